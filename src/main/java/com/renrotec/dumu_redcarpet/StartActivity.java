/*
 * Runs the start screen. On create it stores display metrics and brush widths in Constants,
 * prepares sounds, sets the default model, mutes the system audio stream and adds an ad banner. It
 * also schedules a 1500 ms delayed task that swaps the background and sets appLoaded. Only after
 * that task has run does the start button play a sound and launch ModelActivity. On the first
 * click it also stores the measured size of the main layout. The ad view is paused, resumed and
 * destroyed along with the activity.
 */
package com.renrotec.dumu_redcarpet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.renrotec.dumu_redcarpet.models.Model;
import com.renrotec.dumu_redcarpet.utils.CustomizeActivity;
import com.renrotec.dumu_redcarpet.utils.ModelsUtil;

public class StartActivity extends Activity {

	/**
	 * Stays false until the delayed runnable in onCreate runs, so taps during the first 1500 ms do
	 * not launch the next screen.
	 */
	boolean appLoaded = false;
	/**
	 * Ensures the main layout's measured size is copied into Constants only once, on the first
	 * click, when layout has already happened.
	 */
	boolean activitySizeSaved = false; 
	private AdView adView;

	Intent modelActivity;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		// Fills the display size, density and per-mode brush widths in Constants before the rest
		// of startup.
		setScreenConstants();
		
		//init sounds 
		Sounds.getInstance().initSounds(getBaseContext());
		
		ModelsUtil modelUtil = new ModelsUtil(this, Model.getInstance());
	 	modelUtil.setDefaultModel();
	 	
	 	modelActivity = new Intent(getBaseContext(), ModelActivity.class);
		// The intent is started from the application context rather than the activity, and Android
		// requires FLAG_ACTIVITY_NEW_TASK for that.
		modelActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	 	
	 	Button btn = (Button) findViewById(R.id.startButton);
	 	btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (appLoaded) {
					// A false result from playSound triggers a fresh initSounds; this click stays
					// silent, but the next one can play.
					if (!Sounds.getInstance().playSound(Sounds.getInstance().SOUND_NEXT_SCREEN, getBaseContext()))
					{
						Sounds.getInstance().initSounds(getBaseContext());
					}
					
					getApplicationContext().startActivity(modelActivity);
				}
				
				//save screen size
			 	if (!activitySizeSaved) {
			 		LinearLayout layout = (LinearLayout) findViewById(R.id.main);
			 		Constants.kActivityWidth = layout.getMeasuredWidth();
			 		Constants.kActivityHeight = layout.getMeasuredHeight();
			 		activitySizeSaved = true;
			 	}
				
			}
		});
	 	
	 	AudioManager mgr = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	 	mgr.setStreamMute(AudioManager.STREAM_SYSTEM, true);
	 
	 	
	 	LinearLayout layout = (LinearLayout) findViewById(R.id.main);
	 	// The banner is appended as the last child of the main layout.
	 	adView = CustomizeActivity.loadAd(this);
	 	layout.addView(adView);
	 	
	 	Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() { 
	         public void run() { 
	        	 LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main);
	        	 
	        	 // Looks up the "play" drawable by name; getIdentifier returns 0 if no such
	        	 // resource exists.
	        	 int playImg = getResourceId(StartActivity.this, "play", "drawable");
				 
	        	 mainLayout.setBackgroundResource(playImg);
	        	 
	        	 appLoaded = true;
	        } 
	   }, 1500); 
	 	
	}
	
	private void setScreenConstants() {
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    Constants.kDisplayWidth = displaymetrics.widthPixels;
		    Constants.kDisplayHeight = displaymetrics.heightPixels;
		    Constants.kScreenDensity = displaymetrics.densityDpi;
		    
		    // Widths scale from a 320-pixel baseline, e.g. a 720-pixel-wide display gives a
		    // coefficient of 2.25, so lipstick is 58.5 px and eyeliner 18 px.
		    float screenWidthCoefficient = ((float)Constants.kDisplayWidth) / 320;
		    Constants.kLipstickModeBrushWidth = screenWidthCoefficient * 26;
		    Constants.kBlushModeBrushWidth = screenWidthCoefficient * 30;
		    Constants.kEyeshadowModeBrushWidth = screenWidthCoefficient * 26;
		    Constants.kEyelinerModeBrushWidth = screenWidthCoefficient * 8;
		    Constants.kCleanModeBrushWidth = screenWidthCoefficient * 26;
	}
	
	public static int getResourceId(Context context, String name, String resourceType) {
		return context.getResources().getIdentifier( name, resourceType , context.getPackageName() );	
 } 

	@Override
    public void onDestroy() {
    	// Child views are removed and the ad destroyed before the activity's own teardown.
    	if (adView != null) {
    		adView.removeAllViews();
    		adView.destroy();
    	}
    	super.onDestroy();
    }
	
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	  super.onPause();
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
	    adView.resume();
	  }
	 
	}
	
}
