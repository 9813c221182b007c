/*
 * Produces a Glide cache Key for the running package, based on its versionCode, so entries keyed
 * with it change when the installed version changes. The first call for a package builds the key;
 * later calls return the same Key from a concurrent map. If the package info cannot be read, a
 * random UUID is used instead, so the key stays fixed for the life of the process but differs
 * after a restart.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatures {

    /**
     * Maps a package name to its Key; entries are never removed, so a key lasts as long as the
     * process.
     */
    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        final String packageName = context.getPackageName();
        Key result = cache.get(packageName);
        // Two threads may both miss and both build a key; putIfAbsent keeps the first one stored,
        // and the loser switches to it so every caller gets the same Key.
        if (result == null) {
            result = createSignature(context);
            final Key alreadyInCache = cache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        final String versionKey = getVersionKey(packageInfo);
        return new ObjectKey(versionKey);
    }

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            // Logged and turned into null, which getVersionKey maps to a random key rather than
            // failing.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    public static String getVersionKey(@Nullable PackageInfo packageInfo) {
        // For example, versionCode 42 yields the string "42", wrapped as ObjectKey("42"); a null
        // PackageInfo yields a fresh random UUID string instead.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }
}
