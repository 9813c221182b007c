package com.belletix.airconditioner.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityForgetPwdBinding;
import com.belletix.airconditioner.databinding.ActivityLoginBinding;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpStore;
import app.util.SslUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Account jobs from the launcher against the API server stand-in: register, log in, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        // Stored before any LoginActivity is built; LaunchTest covers the launch where this key is
        // not set.
        SPUtils.getInstance().put("IsFirstIn", false);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // A new number per test keeps the server from answering that the phone is already
        // registered.
        String phone = TestSupport.freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = TestSupport.binding(login);
        register(b, phone, "ABC12345");
        // Shows the keyboard on the password field so the test can check that submitting hides it.
        InputMethodManager imm = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(b.confirmPasswordEditText, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        b.submitButton.performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        awaitToast("登录成功");
        // A successful login starts MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The login leaves a token, the name and password in preferences, and the user object
        // under "sp_user_info".
        assertNotNull(SslUtils.getToken());
        assertEquals(phone, SPUtils.getInstance().getString("UserName"));
        assertEquals("ABC12345", SPUtils.getInstance().getString("password"));
        assertEquals(phone, new SpStore(login, "sp_user_info").getObject("user_info", UserInfo.class).getUsername());
    }

    @Test
    public void resetThenLogIn() throws Exception {
        String phone = TestSupport.freshPhone();
        // The account is created directly on the server, so only the reset path goes through the
        // UI.
        TestSupport.register(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = TestSupport.binding(login);
        b.phoneEditText.setText(phone);

        b.forgetPasswordLabel.performClick();
        // Builds the reset screen from the intent the forget-password link started.
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ActivityForgetPwdBinding f = TestSupport.binding(reset);
        assertEquals(View.VISIBLE, f.toolbar.backImage.getVisibility());
        f.phoneEdit.setText(phone);
        f.sendCodeButton.performClick();
        awaitToast("发送成功");
        // The send button stays disabled after a code is sent, while its countdown runs.
        assertFalse(f.sendCodeButton.isEnabled());
        f.codeEdit.setText(TestSupport.server().lastCode(phone, "resetpwd"));
        f.passwordEdit.setText("xyz789");
        f.confirmPasswordEdit.setText("xyz789");
        // The submit view is reached by id, not through the binding.
        reset.findViewById(R.id.submit_tv).performClick();
        awaitToast("修改密码成功");
        assertTrue(reset.isFinishing());

        // The login form still holds the phone typed before the reset, so only the new password is
        // needed.
        b.confirmPasswordEditText.setText("xyz789");
        b.submitButton.performClick();
        awaitToast("登录成功");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksAndRefusalsShowTheirMessages() throws Exception {
        String phone = TestSupport.freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = TestSupport.binding(login);
        b.registerTabView.performClick();
        TestSupport.idle();
        submit(b, "", "", "", "", "请输入手机号");
        // An empty phone is refused locally, so the toast is already there without waiting.
        b.sendCodeButton.performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        // The cases run in the order the form checks them: phone, then code length, then password
        // rule, then confirmation match.
        submit(b, "12345", "1234", "abc123", "abc123", "请输入有效的手机号");
        submit(b, phone, "12", "abc123", "abc123", "请输入有效验证码");
        submit(b, phone, "1234", "abcdef", "abcdef", "请输入8-16位数字与字母组合密码");
        submit(b, phone, "1234", "abc123", "abc124", "两次输入密码不一致,请重新输入");
        // Every local check passes here, so the request reaches the server, which rejects the
        // made-up code.
        submit(b, phone, "1234", "abc123", "abc123", null);
        awaitToast("验证码不正确");

        // Once the phone is registered, asking for a code is refused and the send button is
        // enabled again.
        TestSupport.register(phone, "abc123");
        b.phoneEditText.setText(phone);
        b.sendCodeButton.performClick();
        awaitToast("手机号已被注册");
        assertTrue(b.sendCodeButton.isEnabled());

        b.loginTabView.performClick();
        b.confirmPasswordEditText.setText("abc999");
        // With the agreement unticked, login is refused locally, before any request.
        b.agreedCheckBox.setChecked(false);
        b.submitButton.performClick();
        assertEquals("您需勾选同意《隐私协议》才能登录！", ShadowToast.getTextOfLatestToast());
        b.agreedCheckBox.setChecked(true);
        b.submitButton.performClick();
        // Ticked, the request goes out, and the wrong password leaves the login screen open.
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    /** Registers phone on the register tab and checks the form on the way back to the login tab. */
    private static void register(ActivityLoginBinding b, String phone, String password) throws Exception {
        b.registerTabView.performClick();
        TestSupport.idle();
        // scaledDensity turns the pixel text size back into sp, so the selected tab is checked at
        // 16sp.
        float sp = b.getRoot().getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16f, b.registerTabView.getTextSize() / sp, 0.01);
        assertEquals("注册", b.submitButton.getText().toString());
        for (View v : new View[] {b.phoneEditText, b.codeEditText, b.sendCodeButton, b.passwordEditText, b.confirmPasswordEditText}) assertEquals(View.VISIBLE, v.getVisibility());
        // The register tab shows every field and hides the forget-password link.
        assertEquals(View.GONE, b.forgetPasswordLabel.getVisibility());
        b.phoneEditText.setText(phone);
        b.sendCodeButton.performClick();
        awaitToast("发送成功");
        assertFalse(b.sendCodeButton.isEnabled());
        // The button shows its countdown, starting at 60s.
        assertEquals("60s", b.sendCodeButton.getText().toString());
        submit(b, phone, TestSupport.server().lastCode(phone, "register"), password, password, null);
        awaitToast("注册成功");
        // After registering, the form switches back to the login tab: the code field is hidden and
        // the login tab is 16sp.
        assertEquals("登录", b.submitButton.getText().toString());
        assertEquals(View.GONE, b.codeEditText.getVisibility());
        assertEquals(16f, b.loginTabView.getTextSize() / sp, 0.01);
        // Leaves the password in the field the login tab reads, ready for the caller's submit.
        b.confirmPasswordEditText.setText(password);
    }

    private static void submit(ActivityLoginBinding b, String phone, String code, String password, String confirm, String toast) {
        // Resetting first means a toast found afterwards came from this submit; passing null skips
        // the check when the answer is asynchronous.
        ShadowToast.reset();
        b.phoneEditText.setText(phone);
        b.codeEditText.setText(code);
        b.passwordEditText.setText(password);
        b.confirmPasswordEditText.setText(confirm);
        b.submitButton.performClick();
        if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits (up to 5 s) for the HTTP answer to reach the main looper and show its toast. */
    private static void awaitToast(String text) throws InterruptedException {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // The result of await is not checked, so this assert reports the timeout; the reset keeps
        // a later wait from matching this toast again.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}
