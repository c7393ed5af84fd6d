/*
 * Stores and reads single string, boolean, int and float values in Android shared preferences,
 * reached through the application instance from Base_Application. Every call opens a private
 * preferences file named after the key itself and keeps one entry under that same key. So each key
 * lives in its own file, and a put and a get meet only when they are given the same key.
 */
package rd.common.utils;

import android.content.SharedPreferences;

import rd.common.base.Base_Application;

import static android.content.Context.MODE_PRIVATE;

public class Util_Sp {

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following get for the same key sees the new value but no write error is ever reported.
     */
    public static void putStringToSp(String key, String value) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getSpString(String key) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        // A key that was never written reads as the empty string.
        return settings.getString(key, "");
    }

    public static void putBooleanToSp(String key, Boolean value) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static Boolean getSpBoolean(String key) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        // Unlike the other one-argument getters, a boolean key that was never written reads as
        // true, not false.
        return settings.getBoolean(key, true);
    }

    public static Boolean getSpBoolean(String key, boolean defValue) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        return settings.getBoolean(key, defValue);
    }

    public static void putIntToSp(String key, int value) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getSpInt(String key) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        // A key that was never written reads as 0, which callers cannot tell apart from a stored
        // 0.
        return settings.getInt(key, 0);
    }

    public static int getSpInt(String key, int defaultValue) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    public static void putFloatToSp(String key, float value) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float getSpFloat(String key) {
        SharedPreferences settings = Base_Application.getInstance().getSharedPreferences(key,
                MODE_PRIVATE);
        return settings.getFloat(key, 0.0f);
    }

}
