package com.renrotec.dumu_redcarpet;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class DressUpApplication extends Application {

	/**
	 * Tracker - used for tracking - Google Analytics
	 */
	private Tracker tracker;

	/**
	 * When application is being loaded- init Tracker
	 */
	@Override
	public void onCreate() {
		// The tracker is created here, so sendEvent must not be called before onCreate has run.
		super.onCreate();
		tracker = GoogleAnalytics.getInstance(this).newTracker(
				R.xml.global_tracker);
		tracker.setAppName(getString(R.string.app_name));
		tracker.enableAutoActivityTracking(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableExceptionReporting(true);
	}

	/**
	 * send tracker projection how many visit in current screen
	 * 
	 * @param screenName
	 *            - which is the current screen
	 */
	public void sendEvent(String screenName) {
		// The screen name stays set on the tracker, so later hits from it also carry this name.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

}
