/*
 * Checks the Mine tab of MainActivity for a logged-in user under Robolectric with native graphics.
 * The first test seeds a green avatar through the real repository by uploading it, updating the
 * profile and logging in again. It then caches that user, opens MainActivity, and checks the name,
 * the version label, the avatar pixel, the two rows that are not open yet and the arrow that opens
 * PersonalActivity. The second test changes the installed versionName in the shadow package
 * manager to drive the update check both ways, then follows the download progress dialog through
 * to the installer intent. mineTab and centre are also used by the other profile tests in this
 * package.
 */
package com.belletix.airconditioner.ui.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityMainBinding;
import com.belletix.airconditioner.databinding.FragmentMineBinding;
import com.belletix.airconditioner.databinding.FragmentMineBindingImpl;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import app.data.UserRepository;
import app.di.RepositoryProvider;
import app.util.FileUtils;
import app.util.SpStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The Mine tab of a logged-in user: who is logged in, the app's version, and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Selects the "我的" tab of MainActivity; the tab's binding. */
    static FragmentMineBinding mineTab(MainActivity main) {
        ActivityMainBinding binding = TestSupport.binding(main);
        // Child 2 of the bottom tab bar selects the Mine tab, and idling lets the fragment
        // transaction run before the fragment is looked up.
        binding.pagerBottomTab.getChildAt(2).performClick();
        TestSupport.idle();
        // The fragment is found under the tag "2". DataBindingUtil.getBinding returns the binding
        // already bound to its root view; it does not inflate a new one.
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("2").getView());
    }

    @Test
    public void mineTabShowsUserAndVersionAndOpensProfile() throws Exception {
        UserInfo user = TestSupport.loggedIn();
        // an avatar set earlier: a green picture uploaded and put on the profile, then the login again
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "green.png");
        // A 64 by 64 solid green PNG is lossless, so the centre pixel can be compared with
        // Color.GREEN exactly.
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserRepository repository = RepositoryProvider.provideRepository();
        // Blocks for the first emission of the upload; the full URL of the stored file becomes the
        // avatar.
        String url = repository.uploadFile(picture).blockingFirst().getData().getFullurl();
        repository.updateProfile(url, user.getUsername(), user.getNickname(), "").blockingFirst();
        // Logging in again, with the password from repository.getPassword, returns user info that
        // already carries the new avatar URL.
        user = repository.login(user.getUsername(), repository.getPassword()).blockingFirst().getData().getUserinfo();
        // The user is cached before MainActivity is built, so the tab starts with this user.
        new SpStore(app, "sp_user_info").putObject("user_info", user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMineBinding mine = mineTab(main);
        // The name row shows the username, not the nickname.
        assertEquals(user.getUsername(), mine.nicknameTextView.getText().toString());
        assertEquals("V1.0.0", ((FragmentMineBindingImpl) mine).versionTextView.getText().toString());
        // The avatar loads asynchronously. centre returns 0 while no bitmap is shown, so await
        // keeps polling until the pixel is green.
        TestSupport.await(() -> centre(mine.avatarImageView.getDrawable()) == Color.GREEN);
        assertEquals(Color.GREEN, centre(mine.avatarImageView.getDrawable()));

        mine.praisedTextView.performClick();
        assertEquals("此功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        // Clears the latest toast, so the second assertion cannot pass on the toast left by the
        // first click.
        ShadowToast.reset();
        mine.fansTextView.performClick();
        assertEquals("此功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());

        // The arrow icon of the tab is what opens the profile screen.
        mine.iconImageView.performClick();
        TestSupport.idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void versionRowOffersNewerAppAndHandsDownloadToInstaller() throws Exception {
        TestSupport.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMineBinding mine = mineTab(main);
        Application app = RuntimeEnvironment.getApplication();
        // This returns the shadow package manager's own PackageInfo, so changing versionName
        // changes the version the app sees as installed.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "1.1.0";
        // Cleared so that await waits for the toast of this check and not an older one.
        ShadowToast.reset();
        mine.updateTextView.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // With 1.1.0 installed, the check ends in the already-latest toast.
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());
        // The latest alert dialog may be an unrelated earlier one; this only rules out the
        // MaterialDialog upgrade prompt.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog);

        // At 1.0.0 the installed version is older than the 1.1.0 file downloaded below, so the
        // upgrade question appears.
        installed.versionName = "1.0.0";
        mine.updateTextView.performClick();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到最新版本", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // After the yes, the latest alert dialog must be the download ProgressDialog; the cast
        // fails if another dialog has come on top.
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在下载...", shadowOf(progress).getTitle().toString());
        // The progress dialog closes when the download ends, and the completion toast follows.
        TestSupport.await(() -> !progress.isShowing());
        assertEquals("文件下载完成！", ShadowToast.getTextOfLatestToast());
        // The file is saved as <version>.apk in FileUtils.getDownloadDir and must match, byte for
        // byte, the file the stub API server serves.
        File apk = new File(FileUtils.getDownloadDir(), "1.1.0.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/data/files/app-1.1.0.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        assertEquals(4, progress.getMax());
        // Progress equals max, both 4 on this dialog's scale, so the download ran to the end.
        assertEquals(4, progress.getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();   // after MainActivity's permission request
        while (!Intent.ACTION_VIEW.equals(install.getAction())) install = shadowOf(app).getNextStartedActivity();
        // The install intent shows the APK through the app's FileProvider authority with the
        // package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(app, "com.belletix.airconditioner.fileprovider", apk), install.getData());
    }

    /** The centre pixel of a shown picture, 0 when none. */
    static int centre(Drawable shown) {
        // instanceof is false for null, so both a missing drawable and a non-bitmap one give 0.
        if (!(shown instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // Integer halves, so a 64 by 64 bitmap is read at pixel (32, 32).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
