/*
 * Captures the ModelActivity window as a bitmap and uses it to save the current Model to the
 * database or to share it by email or Instagram. Every method works through the static context set
 * by initSaveModelTools, which must run first, and that context must be a ModelActivity for the
 * screenshot and dialog code to work. saveModel shrinks a screenshot into the model's title image.
 * It then shows a name dialog whose Save button stores the model, asking through a second dialog
 * before overwriting a model with the same name. The last capture is held in a static field and
 * recycled before the next one.
 */
package com.renrotec.dumu_redcarpet.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrotec.dumu_redcarpet.Constants;
import com.renrotec.dumu_redcarpet.ModelActivity;
import com.renrotec.dumu_redcarpet.R;
import com.renrotec.dumu_redcarpet.Sounds;
import com.renrotec.dumu_redcarpet.dao.DatabaseHelper;
import com.renrotec.dumu_redcarpet.models.Model;

import java.util.List;

public class SaveModelTools {

	/**
	 * Set once by initSaveModelTools and cast to ModelActivity wherever views or the window are
	 * needed.
	 */
	private static Context context;
	/**
	 * Latest capture from makeScreenshot, cleared by cleanScreenshotBitmap before a new capture
	 * and after the mail chooser starts.
	 */
	private static Bitmap screenshot;

	public static void initSaveModelTools(Context ctx) {
		context = ctx;
	}

	/**
	 * Looks up a resource ID by name and type in this app's package; getIdentifier returns 0 when
	 * no such resource exists.
	 */
	public static int getResourceId(String name, String resourceType) {
		return context.getResources().getIdentifier(name, resourceType,
				context.getPackageName());
	}

	public static void saveModel(LinearLayout saveDialog) {
		// If the camera sound fails to play, the sound system is initialised so later calls can
		// play it; nothing is replayed here.
		if (!Sounds.getInstance().playSound(Sounds.getInstance().SOUND_CAMERA,
				context)) {
			Sounds.getInstance().initSounds(context);
		}
		// The full screenshot is scaled to a fixed 75x110 thumbnail, ignoring its aspect ratio,
		// and set as the title image before the user has chosen a name.
		Bitmap resizedBitmap = Bitmap.createScaledBitmap(makeScreenshot(), 75,
				110, false);
		Model.getInstance().setTitleImage(resizedBitmap);

		final EditText etModelName = (EditText) saveDialog
				.findViewById(R.id.etSaveName);
		etModelName.setHint(R.string.saveModelHint);
		final Button btnSave = (Button) saveDialog
				.findViewById(R.id.btnModelSave);
		Button btnCancel = (Button) saveDialog
				.findViewById(R.id.btnModelCancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle(R.string.saveModelMessage);
		alertDialog.setView(saveDialog);
		// show() returns at once, so the listeners below decide what happens after the user acts.
		alertDialog.show();

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty name only shows a centered toast and leaves the dialog open so the user
				// can retry.
				if ((etModelName.getText().toString() == null)
						|| (etModelName.getText().toString().equals(""))) {
					Toast toast = Toast.makeText(context,
							R.string.saveNoName, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					String modelName = etModelName.getText().toString();
					// A name longer than 50 characters is cut to 47 plus "...", so a 60-character
					// name becomes exactly 50.
					if (modelName.length() > 50) {
						modelName = modelName.subSequence(0, 47)
								+ "...";
					}
					Model.getInstance().setModelName(modelName);
					saveModelToDatabase(Model.getInstance());
					alertDialog.dismiss();
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}

	private static void saveModelToDatabase(Model model) {
		// Compares the model's name with each stored model. On a match the replace dialog is
		// shown, and because it returns true the insert is skipped; otherwise the model is added
		// as a new row.
		Boolean isSameName = false;
		final DatabaseHelper dbInstance = DatabaseHelper.getInstance(context);
		List<Model> modelsList = dbInstance.getAllModels();
		for (Model modelItem : modelsList) {
			if (model.getModelName().equals(modelItem.getModelName())) {
				isSameName = isShowReplaceDialog(modelItem.getModelName());
			}
		}
		if (!isSameName) {
			dbInstance.addModel(model);
		}
	}

	// Asks whether to overwrite the existing model; the update itself happens in the OK handler.
	private static Boolean isShowReplaceDialog(String modelName) {
		final DatabaseHelper dbInstance = DatabaseHelper.getInstance(context);
		LinearLayout messageDialog = (LinearLayout) ((ModelActivity) context)
				.getLayoutInflater().inflate(R.layout.warning_dialog, null);
		TextView message = (TextView) messageDialog
				.findViewById(R.id.tvMessage);
		Button okButton = (Button) messageDialog
				.findViewById(R.id.btnMessageOk);
		Button btnCancel = (Button) messageDialog
				.findViewById(R.id.btnMessageCancel);
		// The message uses the current Model's name, which equals the matched name passed in.
		String text = String.format(
				context.getString(R.string.saveExistingName),
				Model.getInstance().getModelName());
		message.setText(text);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle(R.string.messageTitle);
		alertDialog.setView(messageDialog);
		alertDialog.show();

		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Updates with the singleton Model, the same object saveModel renamed and gave the
				// new title image.
				dbInstance.updateModel(Model.getInstance());
				alertDialog.dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		// Returns true as soon as the dialog is shown, without waiting for a choice, so the caller
		// skips addModel whether the user later picks OK or Cancel.
		return true;
	}

	public static Bitmap makeScreenshot() {
		// Recycles the previous capture first, so a bitmap returned by an earlier call must not be
		// used after this one.
		cleanScreenshotBitmap();

		((ModelActivity) context).hideInterface(null);
		LinearLayout buttons = (LinearLayout) ((ModelActivity) context)
				.findViewById(R.id.buttonsMainLayout);
		buttons.setVisibility(View.GONE);

		View view = ((ModelActivity) context).getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		Bitmap drawingCache = view.getDrawingCache();
		// Crop the status bar off the captured window
		Rect frame = new Rect();
		((ModelActivity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// frame.top is the height above the visible window, usually the status bar. For example, a
		// top of 25 with kDisplayHeight 800 gives a 775-row bitmap starting at row 25.
		// createBitmap throws if kDisplayWidth or that height exceeds the cache's size.
		int statusBarHeight = frame.top;
		screenshot = Bitmap.createBitmap(drawingCache, 0, statusBarHeight,
				Constants.kDisplayWidth, Constants.kDisplayHeight
						- statusBarHeight);
		view.destroyDrawingCache();
		((ModelActivity) context).showInterface(null);
		buttons.setVisibility(View.VISIBLE);

		return screenshot;
	}

	private static void cleanScreenshotBitmap() {
		if (screenshot != null) {
			screenshot.recycle();
			screenshot = null;
		}
	}

	/**
	 * Shows a plain dialog whose OK button only closes it; both share methods use it for
	 * unexpected errors.
	 */
	private static void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setTitle(title);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void sendMail(MenuItem item) {
		String subject = "A pic for you!";
		String messageBody = "Here's a new picture I made with Red Carpet Android app!";
		try {
			// The capture lands in the static screenshot field, which the next line reads instead
			// of the returned value.
			makeScreenshot();
			// insertImage stores the bitmap in the shared image store and returns its content URI
			// as a string, attached below as EXTRA_STREAM. A null result makes Uri.parse throw,
			// which the generic catch turns into the retry alert.
			String path = MediaStore.Images.Media.insertImage(context
					.getContentResolver(), screenshot, "MakeupGames", null);
			Uri screenshotUri = Uri.parse(path);
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			emailIntent
					.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent
					.putExtra(Intent.EXTRA_TEXT, messageBody);
			emailIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			emailIntent.setType("image/png");
			context.startActivity(Intent.createChooser(
					emailIntent, "Send mail..."));
			// Recycling happens only after the image has been written to the store and the chooser
			// started.
			cleanScreenshotBitmap();
		} catch (android.content.ActivityNotFoundException ex) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("There are no email clients installed")
					.setTitle(null);
			builder
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});
			AlertDialog alert = builder.create();
			alert.show();
			Log.e("email", "No email clients installed");
		} catch (Exception e) {
			showAlert("Error!", "Please try again later");
			e.printStackTrace();
		}
	}

	public static void shareInstagram() {
		String imageText = context.getResources().getString(R.string.hashtag);
		String type = "image/*";
		try {
			makeScreenshot();
			String path = MediaStore.Images.Media.insertImage(context
					.getContentResolver(), screenshot, "Red Carpet", null);
			Uri screenshotUri = Uri.parse(path);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType(type);
			share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			share.putExtra(Intent.EXTRA_TEXT, imageText);
			// setPackage limits the intent to the Instagram app; if it is absent, startActivity
			// throws ActivityNotFoundException, handled below with an install message.
			share.setPackage("com.instagram.android");
			context.startActivity(share);
		} catch (android.content.ActivityNotFoundException ex) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("You must have the instagram application installed").setTitle(null);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e) {
			showAlert("Error!", "Please try again later");
			e.printStackTrace();
		}
	}
}
