/*
 * Checks PersonalActivity as the Mine tab opens it, against the API server that TestSupport
 * provides. One test renames the user three times through the name dialog: blank input sends
 * nothing, a name already taken leaves the screen unchanged, and a new name padded with spaces is
 * trimmed, shown and cached. Another opens FeedBackAciviy and checks its refusals for empty text
 * and for a missing token, then a submission stored for the account. A third logs out and checks
 * which screens finish, what SPUtils keeps and which screen opens. openProfile is also used by
 * AvatarTest.
 */
package com.belletix.airconditioner.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityFeedbackBinding;
import com.belletix.airconditioner.databinding.ActivityPersonalBinding;
import com.belletix.airconditioner.databinding.ActivityPersonalBindingImpl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.ui.feedback.FeedBackAciviy;
import com.belletix.airconditioner.ui.login.LoginActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import app.util.SpStore;
import app.util.SslUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The profile screen as the Mine tab opens it: rename, feedback and log out against the API server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** The profile screen as the arrow of MainActivity's "我的" tab opens it. */
    static PersonalActivity openProfile(MainActivity main) {
        // Selects the tab with MineTabTest.mineTab and clicks its arrow.
        MineTabTest.mineTab(main).iconImageView.performClick();
        TestSupport.idle();
        // Builds the profile screen from the very intent MainActivity started, so any extras it
        // carries reach PersonalActivity.
        return Robolectric.buildActivity(PersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void nameDialogRenamesOnServerAndScreenIgnoringEmptyName() throws Exception {
        UserInfo user = TestSupport.loggedIn();
        PersonalActivity personal = openProfile(startMain());
        ActivityPersonalBinding binding = TestSupport.binding(personal);
        // Before any rename, the name row shows the username from login.
        assertEquals(user.getUsername(), binding.nicknameView.getText().toString());

        binding.nameLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name_et)).setText("   ");
        // Input of spaces only counts as empty, so confirming it sends no request.
        dialog.findViewById(R.id.name_ok_btn).performClick();
        TestSupport.idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());   // no request, so no progress dialog
        // The name row keeps the username after the blank input.
        assertEquals(user.getUsername(), binding.nicknameView.getText().toString());

        binding.nameLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name_et)).setText("admin");   // the server's own account
        // Cleared so that await waits for the server's answer rather than an older toast.
        ShadowToast.reset();
        dialog.findViewById(R.id.name_ok_btn).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server refuses a name another account already uses, and the screen keeps the old
        // name.
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getUsername(), binding.nicknameView.getText().toString());

        // Prefixing "u" gives a name that differs from the current one; for example, abc becomes
        // uabc.
        String name = "u" + user.getUsername();
        binding.nameLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name_et)).setText(" " + name + " ");
        // The name was entered with a space on each side, so matching name exactly shows that it
        // was trimmed before being sent and shown.
        dialog.findViewById(R.id.name_ok_btn).performClick();
        TestSupport.await(() -> name.equals(binding.nicknameView.getText().toString()));
        assertEquals(name, binding.nicknameView.getText().toString());
        // The trimmed name also replaces the username in the user info cached under user_info.
        UserInfo cached = new SpStore(RuntimeEnvironment.getApplication(), "sp_user_info").getObject("user_info", UserInfo.class);
        assertEquals(name, cached.getUsername());
    }

    @Test
    public void feedbackRefusesEmptyTextThenIsStoredForTheAccountAndClears() throws Exception {
        UserInfo user = TestSupport.loggedIn();
        PersonalActivity personal = openProfile(startMain());
        ((ActivityPersonalBindingImpl) TestSupport.binding(personal)).feedbackTextView.performClick();
        // Idling lets the click start the feedback screen before the started intent is read.
        TestSupport.idle();
        Intent opened = shadowOf(personal).getNextStartedActivity();
        FeedBackAciviy feedback = Robolectric.buildActivity(FeedBackAciviy.class, opened).setup().get();
        ActivityFeedbackBinding binding = TestSupport.binding(feedback);
        assertEquals("意见反馈", binding.toolbar.titleTextView.getText().toString());

        // feedbadkIntputCountTv acts as the submit button. With empty text it only prompts for
        // input.
        binding.feedbadkIntputCountTv.performClick();
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        binding.feedbackEdit.setText("风速档位可以再多一些");
        // With the token cleared through SslUtils, the submission is refused with a please-log-in
        // toast, the progress dialog is hidden and the typed text is kept.
        SslUtils.setToken("");
        binding.feedbadkIntputCountTv.performClick();
        TestSupport.await(() -> "请登录后操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("风速档位可以再多一些", binding.feedbackEdit.getText().toString());

        // Restoring the login token lets the same text through, and success clears the field.
        SslUtils.setToken(user.getToken());
        binding.feedbadkIntputCountTv.performClick();
        TestSupport.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", binding.feedbackEdit.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // TestSupport.server() exposes what the stub server stored: exactly one entry, filed under
        // this username.
        assertEquals(Arrays.asList("风速档位可以再多一些"), TestSupport.server().feedback(user.getUsername()));
        // The toolbar's back arrow finishes the feedback screen.
        binding.toolbar.backImage.performClick();
        TestSupport.idle();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void logoutClosesScreensForgetsPasswordAndOpensLogin() throws Exception {
        UserInfo user = TestSupport.loggedIn();
        MainActivity main = startMain();
        PersonalActivity personal = openProfile(main);
        ((ActivityPersonalBindingImpl) TestSupport.binding(personal)).logoutTextView.performClick();
        TestSupport.idle();
        assertTrue(personal.isFinishing());
        // Logging out finishes both the profile screen and MainActivity beneath it.
        assertTrue(main.isFinishing());
        // The saved password is cleared to an empty string, while the user name stays stored, as
        // checked below.
        assertEquals("", SPUtils.getInstance().getString("password"));
        // LoginActivity is started from the profile screen.
        Intent opened = shadowOf(personal).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(user.getUsername(), SPUtils.getInstance().getString("UserName"));
    }
}
