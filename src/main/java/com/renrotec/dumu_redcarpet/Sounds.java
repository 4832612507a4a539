/*
 * Lazily created singleton around a SoundPool. initSounds loads three clips once and maps the
 * public sound ids to pool ids, and playSound plays one of them at the music stream volume.
 * Callers treat a false return from playSound as the signal to call initSounds.
 */
package com.renrotec.dumu_redcarpet;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sounds {
	private static Sounds mInstance = null;

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;

	/**
	 * Set as soon as the loads are queued, not when SoundPool reports that loading has finished.
	 */
	private static boolean mSoundsLoaded = false;

	public int SOUND_NEXT_SCREEN = 1;
	public int SOUND_CHANGE_SKINTONE = 2;
	public int SOUND_CLIP_NAILS = 3;
	public int SOUND_GROW_NAILS = 4;
	public int SOUND_CHOOSE_POLISH = 5;
	public int SOUND_CHOOSE_GEM = 6;
	public int SOUND_CAMERA = 7;

	protected Sounds() {

	}

	public static synchronized Sounds getInstance() {
		if (null == mInstance) {
			mInstance = new Sounds();
		}
		return mInstance;
	}

	public void initSounds(Context aCtx) {
		if (soundPool == null) {
			// Allows up to 7 sounds to play at once; the clips load in the background.
			soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 100);
			soundPoolMap = new HashMap<Integer, Integer>();
			soundPoolMap.put(SOUND_NEXT_SCREEN,
					soundPool.load(aCtx, R.raw.backforwardaudio, 1));

			soundPoolMap.put(SOUND_CHOOSE_POLISH,
					soundPool.load(aCtx, R.raw.nailpolishaudio, 1));
			soundPoolMap.put(SOUND_CAMERA,
					soundPool.load(aCtx, R.raw.cameraaudio, 1));

			mSoundsLoaded = true;
		}
	}

	/**
	 * Returns false only when initSounds has not run; otherwise it returns true. Pass only the
	 * three ids that initSounds loads, because an unmapped id has no entry in soundPoolMap.
	 */
	public boolean playSound(int aSoundId, Context aCtx) {
		boolean lSucc = true;
		if ((soundPool == null) || (soundPoolMap == null)) {
			lSucc = false;
		} else if (mSoundsLoaded == true) {
			AudioManager mgr = (AudioManager) aCtx
					.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(soundPoolMap.get(aSoundId).intValue(), streamVolume,
					streamVolume, 1, 0, 1);
		}

		return lSucc;
	}

}
