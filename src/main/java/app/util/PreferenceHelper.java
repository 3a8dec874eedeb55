/*
 * Wraps the app's default SharedPreferences in a lazily created singleton. init(context) must run
 * before any get or put, because preferences stays null until then. Every write goes through one
 * shared editor and is committed synchronously, and the commit result is returned.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    private static PreferenceHelper instance = null;
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    private PreferenceHelper() {
    }

    /**
     * This is a fallback in case editor is still null; it needs preferences to be set already by
     * init.
     */
    private void ensureEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultTo) {
        return preferences.getBoolean(key, defaultTo);
    }


    public String getString(String key, String defaultTo) {
        return preferences.getString(key, defaultTo);
    }


    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // A new init binds the editor to these preferences, so puts land where gets read.
        editor = preferences.edit();
    }


    public boolean putBoolean(String key, boolean value) {
        ensureEditor();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously and returns false if the write fails.
        return editor.commit();
    }

    public boolean putString(String key, String value) {
        ensureEditor();
        editor.putString(key, value);
        return editor.commit();
    }


    public boolean remove(String key) {
        ensureEditor();
        editor.remove(key);
        return editor.commit();
    }

    public void setLogin(Boolean isLogin) {
        // isLogin is unboxed, so it must not be null.
        putBoolean("isLogin", isLogin);
    }
}
