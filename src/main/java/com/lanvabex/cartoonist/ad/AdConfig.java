package com.lanvabex.cartoonist.ad;

/**
 * Shared ad settings. Tests flip hideAd and reset it afterwards.
 */
public class AdConfig {
    // Not final: with it true, no ad is bound and no banner is shown.
    public static boolean hideAd = false;
    // Placeholder: the real Umeng app key is not part of the code.
    public static final String umengAppKey = "umeng-app-key";
}
