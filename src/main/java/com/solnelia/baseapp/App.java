package com.solnelia.baseapp;

import android.app.Application;

import java.util.ArrayList;

/**
 * The application. Its static fields hold the state that the screens and the service share for
 * the life of the process.
 */
public class App extends Application {
    /**
     * PHPSESSID of the last login, sent to the store pages as a cookie.
     */
    public static String sessionId = "";
    /**
     * Session id of a sign-up, from the signup call to its last step.
     */
    public static String phpSessionId = "";
    /**
     * Set when the process starts, so the welcome dialog can show once per start.
     */
    public static boolean isFirstLaunch;
    public static boolean isInBackground;
    /**
     * Store pages visited, the last one at the end.
     */
    public static ArrayList<String> visitedLinks = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        isFirstLaunch = true;
    }
}
