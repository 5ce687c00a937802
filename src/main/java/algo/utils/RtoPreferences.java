/*
 * Thin helpers over one private SharedPreferences file named rto_up; each call fetches the file
 * from the given Context and reads or writes one string or int key. putInt and getInt spell the
 * file name out again, so it must match getPrefs.
 */
package algo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RtoPreferences {


    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("rto_up", Context.MODE_PRIVATE);
    }


    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }


    public static void putString(Context context, String key, String value) {
        // commit() writes synchronously on the caller's thread, whereas putInt uses apply(),
        // which returns before the write.
        getEditor(context).putString(key, value).commit();
    }


    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent; a key stored as an int would make getString
        // throw ClassCastException.
        return getPrefs(context).getString(key, defaultValue);
    }


    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("rto_up", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }



    public static int getInt(Context context, String key, int defaultValue) {
        // Returns defaultValue when the key is absent.
        return context.getSharedPreferences("rto_up", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

}
