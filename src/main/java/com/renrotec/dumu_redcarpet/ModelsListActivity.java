/*
 * Lists the saved models in the reverse of the order the database returns them. Tapping a row
 * copies that model into the shared Model singleton and the painting view, then closes the screen.
 * The title bar button switches edit mode on and off, and deleteListItem removes a row after the
 * user confirms. The screen also shows a banner ad, and onDestroy releases the list, empties the
 * app cache directory and frees the ad view.
 */
package com.renrotec.dumu_redcarpet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.renrotec.dumu_redcarpet.adapter.ListAdapter;
import com.renrotec.dumu_redcarpet.dao.DatabaseHelper;
import com.renrotec.dumu_redcarpet.models.Model;
import com.renrotec.dumu_redcarpet.utils.CustomizeActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ModelsListActivity extends Activity {
	private static final String TAG = "ModelsListActivity";
	/**
	 * Activity reference for the delete dialog's callback, where `this` is the listener and not
	 * the activity.
	 */
	Context modelListActivity;
	private List<Model> modelsList;
	private ArrayAdapter<Model> adapter;
	/**
	 * Shared singleton; tapping a row writes into it, so the chosen model is still there after
	 * this activity finishes.
	 */
	private Model model = Model.getInstance();
	/**
	 * Set when the delete dialog opens and read later by its confirm callback.
	 */
	int itemToRemovePosition;
	/**
	 * True while in edit mode; the field is public so other code can read it.
	 */
	public Boolean editButtonClickIndicator = false; // in done mode or edit
														// mode
	private int clickCounter = 1;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_models_list);
		modelListActivity = this;

		ImageButton btnBack = (ImageButton) findViewById(R.id.btnTitlebarBack);

		ImageButton btnEdit = (ImageButton) findViewById(R.id.btnTitlebarEdit);
		btnEdit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickEditButton();
			}
		});

		final ListView modelsListView = (ListView) findViewById(R.id.lvModels);

		// load models
		modelsList = DatabaseHelper.getInstance(this).getAllModels();
		// Reversed in place, so the adapter and every position used by clicks and deletes refer to
		// the reversed order.
		Collections.reverse(modelsList);

		// the adapter builds a custom view for each saved model
		adapter = new ListAdapter(this, R.layout.model_item, modelsList);

		modelsListView.setAdapter(adapter);
		modelsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Fields are copied one by one from the tapped row; a field added to Model must
				// also be copied here, or it keeps its previous value.
				model.setMakeupBitmap(modelsList.get(position)
						.getMakeupBitmap());
				model.setSkinColor(modelsList.get(position).getSkinColor());
				model.setHairType(modelsList.get(position).getHairType());
				model.setEyesColor(modelsList.get(position).getEyesColor());
				model.setShirt(modelsList.get(position).getShirt());
				model.setPants(modelsList.get(position).getPants());
				model.setShoes(modelsList.get(position).getShoes());
				model.setEarrings(modelsList.get(position).getEarrings());
				model.setNecklace(modelsList.get(position).getNecklace());
				model.setGlasses(modelsList.get(position).getGlasses());
				model.setAccessory(modelsList.get(position).getAccessory());
				model.setBackground(modelsList.get(position).getBackground());
				model.setModelName(modelsList.get(position).getModelName());
				model.setModelsOrder(modelsList.get(position).getModelsOrder());
				model.setTimeStamp(modelsList.get(position).getTimeStamp());
				model.setTitleImage(modelsList.get(position).getTitleImage());

				// loadBitmap makes its own mutable copy, so strokes drawn later do not change the
				// bitmap held by this row.
				model.getPaintingView().loadBitmap(
						modelsList.get(position).getMakeupBitmap());

				finish();

			}
		});

		// An empty list has nothing to edit, so the edit button goes away and Back stays visible.
		hideEditButtonIfNeeded();

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backClick();
				// backClick only plays the sound; the normal back handling is what closes the
				// activity.
				onBackPressed();
			}
		});  
		
		//init banner
 		adView = CustomizeActivity.loadAd(this);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				//when we get a banner, show it
				LinearLayout layout = (LinearLayout) findViewById(R.id.advBanner);
				// The parent check stops the same ad view being added twice when a later ad loads;
				// a view can have only one parent.
				if (adView.getParent() != layout)
					layout.addView(adView);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				//non show banner 
				LinearLayout layout = (LinearLayout) findViewById(R.id.advBanner);
				// removeView does nothing if the ad view was never added, so a failure before any
				// ad has loaded has no effect.
				layout.removeView(adView);
			}
		});
		
	}

	/**
	 * play the back sound; if the sounds are not ready yet, load them
	 */
	public void backClick()
	{
		// playSound returns false only when the sound pool has not been built yet; that click
		// stays silent and the pool is built for the next one.
		if( !Sounds.getInstance().playSound(Sounds.getInstance().SOUND_NEXT_SCREEN,getBaseContext()) )
			Sounds.getInstance().initSounds(getBaseContext());
	}

	@Override
	public void onDestroy() {
		// Detaching the adapter and clearing the list drops the references to the model rows and
		// their bitmaps before the activity is destroyed.
		ListView modelsListView = (ListView) findViewById(R.id.lvModels);
		modelsListView.setAdapter(null);
		modelsList.clear();

		// Removes everything under the cache directory, and the directory itself.
		trimCache(this);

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

	/**
	 * This only ever hides the button; nothing on this screen adds rows, so it never has to be
	 * shown again.
	 */
	private void hideEditButtonIfNeeded() {
		if (adapter.getCount() == 0) {
			findViewById(R.id.btnTitlebarEdit).setVisibility(View.GONE);
			findViewById(R.id.btnTitlebarBack).setVisibility(View.VISIBLE);
		}
	}

	public void deleteListItem(int position) {

		itemToRemovePosition = position;

		new AlertDialog.Builder(this).setTitle("Delete entry")
				.setMessage("Are you sure you want to delete this entry?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The database row is removed by name first, then the same index
								// is removed from the in-memory list and the adapter redraws; the
								// edit button hides once the last entry is gone.
								DatabaseHelper
										.getInstance(modelListActivity)
										.removeModel(
												modelsList
														.get(itemToRemovePosition)
														.getModelName());
								modelsList.remove(itemToRemovePosition);
								adapter.notifyDataSetChanged();

								hideEditButtonIfNeeded();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * clickCounter 1 means browse mode. The first press hides Back, shows the done icon, sets the
	 * flag and moves the counter to 2. The next press undoes all of this and resets the counter to
	 * 1. The rows are then redrawn for the new mode.
	 */
	public void clickEditButton() {
		ImageButton editButton = (ImageButton) findViewById(R.id.btnTitlebarEdit);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnTitlebarBack);
		if (clickCounter == 1) {
			backButton.setVisibility(View.GONE);
			editButton.setImageResource(R.drawable.done_bar_button);
			editButtonClickIndicator = true;
			clickCounter++;
		} else {
			backButton.setVisibility(View.VISIBLE);
			editButton.setImageResource(R.drawable.btn_edit);
			editButtonClickIndicator = false;
			clickCounter = 1;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Delete the cache files stored on the device.
	 * 
	 * @param context
	 *            - the context of the activity
	 */
	public void trimCache(Context context) {
		// Failures are only logged, so the activity still closes if the cache cannot be fully
		// removed.
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Iterate through and recursively deletes all files and folders in the
	 * directory provided.
	 * 
	 * @param dir
	 * @return
	 */
	public boolean deleteDir(File dir) {
		// Deletes depth-first, because File.delete fails on a non-empty directory. For
		// cache/a/b.txt this removes b.txt, then a, then cache; the first child that fails stops
		// the walk and returns false.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// A plain file skips the loop and is deleted here.
		return dir.delete();
	}

}
