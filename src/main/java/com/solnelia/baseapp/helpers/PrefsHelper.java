/*
 * Static getters and setters over one private preference file named SHARED_PREFERENCES_BOOLEAN,
 * holding login fields, flags, ids and a last URL. Each method reopens the file from the context
 * it is given. Each setter then writes one key through a fresh editor and calls apply(). Getters
 * return a fixed default when their key is absent. The two static fields are overwritten on every
 * call, so no state carries between calls.
 */
package com.solnelia.baseapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    /**
     * Reassigned by every method to the file it just opened.
     */
    public static SharedPreferences prefs;
    /**
     * Replaced by each setter with a new editor, so no edits from an earlier call are pending on
     * it.
     */
    public static SharedPreferences.Editor editor;

    /**
     * getLastAgahSazId returns 0 until this has stored a value.
     */
    public static void setLastAgahSazId(Context context, int AgahSazId) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("lastAgahSazId", AgahSazId);
        // apply() returns before the write reaches disk, but a getter called right after still
        // sees the new value.
        editor.apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void setShowLoading(Context context, Boolean isShow) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isShowLoading", isShow);
        editor.apply();
    }

    /**
     * As with the Boolean setters, a null Long throws NullPointerException when unboxed.
     */
    public static void setLastLoginedTime(Context context, Long time) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putLong("lastLoginedTime", time);
        editor.apply();
    }

    /**
     * Read back by getMessageId, which yields "0" when nothing was stored.
     */
    public static void setMessageId(Context context, String messageId) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("messageId", messageId);
        editor.apply();
    }

    /**
     * Returns false until setShowLoading has stored true.
     */
    public static boolean isShowLoading(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getBoolean("isShowLoading", false);
    }

    /**
     * A null isWelcome throws on unboxing before anything is written.
     */
    public static void setWelcome(Context context, Boolean isWelcome) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isWelcome", isWelcome);
        editor.apply();
    }

    public static void setUserId(Context context, String userId) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("userId", userId);
        editor.apply();
    }

    /**
     * Returns false until setServiceOn has stored true.
     */
    public static boolean isServiceOn(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getBoolean("isServiceOn", false);
    }

    /**
     * Returns "0" when no name is saved, so a stored name of "0" looks the same as none.
     */
    public static String getUserName(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("userName", "0");
    }

    /**
     * Writes under the key "isfirstQ" with a lowercase f.
     */
    public static void setFirstQ(Context context, Boolean isfirst) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isfirstQ", isfirst);
        editor.apply();
    }

    public static void setUserName(Context context, String userName) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    /**
     * Returns "0" when myCode is absent.
     */
    public static String getMyCode(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("myCode", "0");
    }

    /**
     * A null isOn throws on unboxing.
     */
    public static void setServiceOn(Context context, Boolean isOn) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isServiceOn", isOn);
        editor.apply();
    }

    /**
     * Stored exactly as given and read back by getPassword.
     */
    public static void setPassword(Context context, String password) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("password", password);
        editor.apply();
    }

    /**
     * Returns "0" when no password is saved.
     */
    public static String getPassword(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("password", "0");
    }

    public static void setMobile(Context context, String mobile) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("mobile", mobile);
        editor.apply();
    }

    /**
     * Returns "0" when no mobile number is saved.
     */
    public static String getMobile(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("mobile", "0");
    }

    public static void setLastUrl(Context context, String lastUrl) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("lastUrl", lastUrl);
        editor.apply();
    }

    /**
     * Falls back to the portal index URL when no URL has been saved.
     */
    public static String getLastUrl(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("lastUrl", "https://www.portal.example/index.php");
    }


    public static String getMessageId(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("messageId", "0");
    }

    /**
     * Returns 0 until setLastAgahSazId has run.
     */
    public static int getLastAgahSazId(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getInt("lastAgahSazId", 0);
    }

    public static void setNotifId(Context context, String notifId) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("notifId", notifId);
        editor.apply();
    }

    /**
     * Returns "0" when no notification id is saved.
     */
    public static String getNotifId(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("notifId", "0");
    }

    public static void setLastFriendsPosted_name(Context context, String name) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("lastFriendsPosted_name", name);
        editor.apply();
    }

    /**
     * Returns "0" when no name is saved, matching the other string getters.
     */
    public static String getLastFriendsPosted_name(Context context) {
        prefs = context.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        return prefs.getString("lastFriendsPosted_name", "0");
    }
}
