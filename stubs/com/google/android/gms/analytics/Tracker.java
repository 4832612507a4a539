package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker: send logs the hit and its screen name.
 */
public class Tracker {

    private String appName;
    private String screenName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * These three enable switches do nothing in this stub, while the real tracker turns each
     * feature on.
     */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", appName + " " + hit.get("&t") + ": " + screenName);
    }
}
