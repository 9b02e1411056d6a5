package cn.forward.androids.base;

import android.content.SharedPreferences;

/**
 * Stands in for the shrunken preferences helper that the code calls as
 * cn.forward.androids.base.a_2 (from the "androids" library, which no registry serves): a stores
 * a text value under a key.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
