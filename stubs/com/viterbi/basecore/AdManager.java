/*
 * Stand-in for the maker's ad SDK (not served): it shows no ads. The personalised-ads setting is
 * real: it is stored in the app's preferences, on by default.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    public void loadBanner(Activity activity, ViewGroup container) {
    }

    public void loadFeed(Activity activity, ViewGroup container) {
    }

    public void showAd(Activity activity, AdPosition position) {
    }

    public boolean isAdEnabled(Context context) {
        return context.getSharedPreferences("ad", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }

    public void setAdEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("ad", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
