/*
 * Drives the avatar flow of the profile screen end to end under Robolectric with native graphics,
 * so bitmaps are really encoded and decoded. The test writes a solid blue PNG and picks it twice,
 * first through the gallery chooser and then through the camera path, each time checking that the
 * picture is handed to ClipImageActivity. The crop from the camera round is fed back into
 * PersonalActivity. The test then waits until the user info cached in the sp_user_info store
 * carries a non-empty avatar URL, fetches that URL and compares its bytes with the cropped file,
 * and finally waits for the head image to show blue. choose does the dialog, permission and grant
 * steps that both rounds share.
 */
package com.belletix.airconditioner.ui.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityClipImageBinding;
import com.belletix.airconditioner.databinding.ActivityPersonalBinding;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.ui.other.ClipImageActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;

import app.util.SpStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** A new avatar: picture from the camera or the gallery, cropped, uploaded and set on the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

    /**
     * Red 40 and blue 200 are far apart, so showsBlue can tell this picture from a transparent or
     * black pixel, whose blue channel is 0.
     */
    private static final int BLUE = Color.rgb(40, 90, 200);

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Taps a row of the "拍照 / 从相册中选择" dialog the avatar row opens, then grants what it asks for. */
    private static Intent choose(PersonalActivity personal, int row, String permission) {
        ActivityPersonalBinding binding = TestSupport.binding(personal);
        // Clicking the avatar row opens a list dialog; the test uses row 0 for the camera entry
        // and row 1 for the gallery entry.
        binding.headLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null view is enough here, because the item listener gets the position and id, both set
        // to row.
        dialog.getListView().performItemClick(null, row, row);
        ShadowActivity.PermissionsRequest asked = shadowOf(personal).getLastRequestedPermission();
        // The activity must ask for exactly the one permission that belongs to the chosen row;
        // asking for several or for a different one fails here.
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        // Robolectric does not answer permission requests by itself, so the test grants the
        // permission in the shadow application and delivers the result by hand with the same
        // request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        personal.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Read only after the grant, so this is the picker the activity started in answer to it.
        return shadowOf(personal).getNextStartedActivity();
    }

    @Test
    public void cameraOrGalleryPictureIsCroppedUploadedAndShown() throws Exception {
        TestSupport.loggedIn();
        PersonalActivity personal = PersonalTest.openProfile(Robolectric.buildActivity(MainActivity.class).setup().get());
        ActivityPersonalBinding binding = TestSupport.binding(personal);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        // The picture is 400 by 300 pixels of solid BLUE, saved as PNG, which is lossless and
        // ignores the quality of 100, so both rounds start from the same known pixels.
        Bitmap blue = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        blue.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Row 1 opens a chooser whose EXTRA_INTENT holds the actual GET_CONTENT request for any
        // image type.
        Intent chooser = choose(personal, 1, Manifest.permission.READ_MEDIA_IMAGES);
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // A result is matched to the intent it answers, so receiveResult must get the chooser
        // intent itself.
        shadowOf(personal).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent clip = shadowOf(personal).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture), clip.getData());

        Intent camera = choose(personal, 0, Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Stands for the camera writing to personal.tempFile, and the null data intent matches a
        // capture saved to a given output. Files.copy throws if the target already exists, so
        // tempFile must not have been created yet.
        Files.copy(picture.toPath(), personal.tempFile.toPath());
        shadowOf(personal).receiveResult(camera, Activity.RESULT_OK, null);
        clip = shadowOf(personal).getNextStartedActivity();
        assertEquals(Uri.fromFile(personal.tempFile), clip.getData());

        // Only the camera round's clip intent is actually cropped; the gallery round checks just
        // the handoff.
        ClipImageActivity clipping = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        ActivityClipImageBinding clipBinding = TestSupport.binding(clipping);
        // rightText confirms the crop, and idling lets the crop set its result and finish the
        // activity.
        clipBinding.rightText.performClick();
        TestSupport.idle();
        assertTrue(clipping.isFinishing());
        Intent cropped = shadowOf(clipping).getResultIntent();
        // Passes the crop's own result code and intent back as the answer to the clip request.
        shadowOf(personal).receiveResult(clip, shadowOf(clipping).getResultCode(), cropped);

        SpStore cache = new SpStore(RuntimeEnvironment.getApplication(), "sp_user_info");
        // The avatar URL reaches the cache asynchronously, so await polls until it is non-empty.
        TestSupport.await(() -> !cache.getObject("user_info", UserInfo.class).getAvatar().isEmpty());
        String avatar = cache.getObject("user_info", UserInfo.class).getAvatar();
        // The file behind the URL must equal the cropped file byte for byte, so the server
        // received the crop rather than the 400 by 300 original.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(cropped.getData().getPath()).toPath()), in.readAllBytes());
        }
        // The image view also loads asynchronously; showsBlue looks at the centre pixel only.
        TestSupport.await(() -> showsBlue(binding.headImageView.getDrawable()));
        assertTrue(showsBlue(binding.headImageView.getDrawable()));
    }

    /** The picture shown is the blue one (its JPEG copy, so nearly). */
    private static boolean showsBlue(Drawable shown) {
        // Green is ignored, and red and blue must each lie within 7 of 40 and 200. A missing
        // drawable gives 0, whose blue of 0 fails the check.
        int centre = MineTabTest.centre(shown);
        return Math.abs(Color.red(centre) - Color.red(BLUE)) < 8 && Math.abs(Color.blue(centre) - Color.blue(BLUE)) < 8;
    }
}
