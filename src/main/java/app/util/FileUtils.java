package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
     * A file path for the uri: the path itself for file://, the media "_data" column for a
     * content:// uri that has one, else a copy of the content in the cache folder. Null if the
     * content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        File copy = new File(context.getCacheDir(), "content_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The "download" folder of the app's external files (an <external-files-path> for the
     * FileProvider), or of its cache folder when there is no external storage.
     */
    public static String getDownloadDir() {
        Context context = ContextHolder.getContext();
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getCacheDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
