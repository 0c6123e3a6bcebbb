/*
 * Saves a string list into the default shared preferences of the given context as one string
 * joined by a fixed separator.
 */
package com.solnelia.baseapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class PreferenceListStore {

    public SharedPreferences prefs;
    private String placeholder = "";
    private Context context;

    public PreferenceListStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    /**
     * A null key fails here with NullPointerException before any editor is opened.
     */
    private static void checkKey(String key) {
        Objects.requireNonNull(key);
    }

    // Stores the list as a single string joined by a separator sequence
    public final void putStringList(String key, ArrayList<String> values) {
        checkKey(key);
        String[] myStringList = values.toArray(new String[values.size()]);
        // An empty list becomes an empty string; apply() updates memory at once and writes to disk
        // in the background.
        prefs.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", myStringList)).apply();
    }
}
