package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asking for the permission to read pictures or to use the camera, and sorting the answer.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * True when the app may already read pictures (READ_MEDIA_IMAGES from Android 13, else
     * READ_EXTERNAL_STORAGE). Otherwise asks for it and returns false; the answer arrives in the
     * activity's onRequestPermissionsResult.
     */
    public static boolean requestStoragePermissions(Activity activity, int requestCode) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** True when the app may already use the camera. Otherwise asks for it and returns false. */
    public static boolean requestCameraPermissions(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    /**
     * onGranted gets the granted permissions and onDenied the denied ones; each is called only
     * when its list is not empty. A cancelled request (empty arrays) calls neither.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(requestCode, denied, granted.isEmpty());
        }
    }
}
