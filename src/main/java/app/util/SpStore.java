package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Objects and lists kept as Gson JSON strings in one named SharedPreferences file. Reads of a key
 * never written return null.
 */
public class SpStore {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SpStore(Context context, String spFileName) {
        prefs = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    public void putObject(String key, Object object) {
        prefs.edit().putString(key, gson.toJson(object)).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public <T> void putList(String key, List<T> list) {
        putObject(key, list);
    }

    /**
     * Gson builds the list as an ArrayList.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.<List<T>>fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
