package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import support.common.android.app.ContextHolder;

/**
 * Folders and file paths for photos and downloads.
 */
public class FileUtils {

    /**
     * Creates the folder and its parents if missing and returns it.
     */
    public static File createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    /**
     * The file path of a file:// uri (ClipImageActivity hands back the cropped image's file).
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        return uri.getPath();
    }

    /**
     * The "download" folder of the app's external files (an <external-files-path> for the
     * FileProvider).
     */
    public static String getDownloadDir() {
        File dir = ContextHolder.getContext().getExternalFilesDir("download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
