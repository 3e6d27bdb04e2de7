/*
 * Static helpers that read and write ints, strings and booleans in one private preferences file
 * named by PREFS_NAME. The context they use is a static field set only by the constructor, so an
 * instance must be created before any call, or the lookups throw. Missing keys read as 0, "DNF" or
 * false.
 */
package welsalia.com.doctorandpharmacyfinder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrence {

    public static final String PREFS_NAME = "appname_prefs";
    private static Context context;

    /**
     * Each new instance replaces the shared context for all later calls.
     */
    public SharedPrefrence(Context context){
        SharedPrefrence.context = context;
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
        e.putInt(key, value);
        // apply saves in the background, so the call returns before the write reaches storage.
        e.apply();
    }
    public static int getInt(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        return prefs.getInt(key, 0);

    }

    public static void setStr(String key, String value) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
        e.putString(key, value);
        e.apply();
    }

    public static String getStr(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        return prefs.getString(key, "DNF");

    }

    public static void setBool(String key, boolean check) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
        e.putBoolean(key, check);
        e.apply();
    }

    public static boolean getBool(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

}
