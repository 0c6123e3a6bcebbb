package com.solnelia.baseapp;

/**
 * Build settings of this app: a custom first link for the store screen and a fixed referral id
 * for sign-up. This build has neither.
 */
public final class AppConfig {
    public static boolean isCustomLink = false;
    public static String customLink = "";
    /**
     * A value above 0 hides the referral field of sign-up and sends this id.
     */
    public static int refId = 0;
}
