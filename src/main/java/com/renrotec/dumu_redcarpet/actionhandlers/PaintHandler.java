/*
 * Builds and runs the polish palette interface. initPaintTools must run first: it stores the
 * context used by every resource lookup, creates one chooser button per palette in the top layout,
 * and builds a grid of colour buttons. The scroll view that holds the palette is detached from its
 * parent until a palette is opened. displayingPalette records which palette is open, or -1 for
 * none. Tapping a colour looks up the colour resource "palette<p>_<n>", stores it in the Model,
 * picks the paint mode from the palette number, applies it to the brush, plays a sound and closes
 * the palette.
 */
package com.renrotec.dumu_redcarpet.actionhandlers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.renrotec.dumu_redcarpet.Constants;
import com.renrotec.dumu_redcarpet.PaintingView;
import com.renrotec.dumu_redcarpet.R;
import com.renrotec.dumu_redcarpet.Sounds;
import com.renrotec.dumu_redcarpet.models.Model;

public class PaintHandler {

	/**
	 * Sized rows times columns and indexed by a colour button's id minus one.
	 */
	private static ImageButton colorButtons[];
	private static Context context;
	private static ScrollView polishPaletteScrollView;
	private static ImageView polishPaletteImageView;
	private static View activeChoosePaletteButton;
	private static LinearLayout polishTopScrollViewLayout;
	private static LinearLayout mainLayout;
	
	/**
	 * -1 means no palette is shown; otherwise it holds the id, the 1-based palette number, of the
	 * chooser button whose palette is open.
	 */
	private static int displayingPalette = -1;
	
	public static void initPaintTools(Context c, LinearLayout scrollsMainLayout, ScrollView paletteScrollView, ImageView paletteImageView, LinearLayout polishTopScrollViewLayout, LinearLayout polishPaletteButtonsLayout) {
		context = c;
		polishPaletteScrollView = paletteScrollView;
		polishPaletteImageView = paletteImageView;
		PaintHandler.polishTopScrollViewLayout = polishTopScrollViewLayout; 
		mainLayout = scrollsMainLayout;
		
		// The array must exist before createPolishPaletteScrollView fills it.
		colorButtons = new ImageButton[Constants.kNumberOfColumnsInPolishPalettes * Constants.kNumberOfRowsInPolishPalettes];
		
		createPolishTopScrollView();
		createPolishPaletteScrollView(polishPaletteButtonsLayout);
		
		((ViewGroup) polishPaletteScrollView.getParent()).removeView(polishPaletteScrollView);
		polishPaletteScrollView.setVisibility(View.GONE);
	}
	
	private static void createPolishTopScrollView() {
		
		for (int paletteNumber = 1; paletteNumber <= Constants.kNumberOfPolishPalettes; paletteNumber++) {
			// The literal "0" gives names like "palette03_btn" for palette 3.
			int btnId = getResourceId("palette0" + paletteNumber + "_btn", "drawable");
			ImageButton button = new ImageButton(context); 
			button.setBackgroundResource(btnId);
			// The button id doubles as the palette number used in displayingPalette and in
			// resource names.
			button.setId(paletteNumber);
			
			button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {				
					// Tapping the open palette's chooser closes it. Tapping another chooser while
					// one is open only swaps the image and the highlight. With none open, the
					// palette is attached and shown.
					if (displayingPalette == v.getId()) {
						((ViewGroup) polishPaletteScrollView.getParent()).removeView(polishPaletteScrollView);
						polishPaletteScrollView.setVisibility(View.GONE);
						displayingPalette = -1;
						v.getBackground().setAlpha(255);
					} else if (displayingPalette != -1){
						displayingPalette = v.getId();
						// Alpha 150 marks the active chooser; 255 restores it.
						v.getBackground().setAlpha(150);
						int bgrId = getResourceId("palette0" + v.getId(), "drawable"); 
						polishPaletteImageView.setImageResource(bgrId);
						// activeChoosePaletteButton is always set by the -1 branch before this
						// branch can run, so the previous button is un-highlighted here.
						activeChoosePaletteButton.getBackground().setAlpha(255);
						activeChoosePaletteButton = v;
					} else if (displayingPalette == -1) {
						//show top palette
						activeChoosePaletteButton = v;
						
						displayingPalette = v.getId();
						v.getBackground().setAlpha(150);
						
						int bgrId = getResourceId("palette0" + v.getId(), "drawable"); 
						polishPaletteImageView.setImageResource(bgrId);
						mainLayout.addView(polishPaletteScrollView);
						polishPaletteScrollView.setVisibility(View.VISIBLE);
					}
				}
			});
			
			polishTopScrollViewLayout.addView(button);
		}
	}
	
	private static void createPolishPaletteScrollView( LinearLayout buttonsLayout) {
		//Polish Palette
		BitmapDrawable drawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.palette01);
		int height = drawable.getBitmap().getHeight();
		int width = drawable.getBitmap().getWidth();
		
		BitmapDrawable colorButtonDrawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.unlock);
		int colorButtonHeight = colorButtonDrawable.getBitmap().getHeight();
		int colorButtonWidth = colorButtonDrawable.getBitmap().getWidth();
		
		// Each cell gets an equal share of the bitmap, and the margin fills the part of the cell
		// the button does not cover. For example, a 600 px width, 5 columns and an 80 px button
		// give a 40 px left margin.
		int leftMargin = (width / Constants.kNumberOfColumnsInPolishPalettes) - colorButtonWidth;
		int topMargin = (height / Constants.kNumberOfRowsInPolishPalettes) - colorButtonHeight;
		
		for (int i = 0; i < Constants.kNumberOfRowsInPolishPalettes; ++i) {
			LinearLayout rowLayout = new LinearLayout(context);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			for (int j = 0; j < Constants.kNumberOfColumnsInPolishPalettes; ++j) {
				ImageButton button = new ImageButton(context);			
				// Ids run 1-based in row-major order; with 4 columns, row i=1 and column j=2 get
				// id 7.
				button.setId(j+1+i*Constants.kNumberOfColumnsInPolishPalettes);
				button.setBackgroundColor(Color.TRANSPARENT);
				
				colorButtons[button.getId()-1] = button;
				int btnId = getResourceId("unlock", "drawable");
				button.setBackgroundResource(btnId);
				
				button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//set color
						int colorID = getResourceId("palette" + displayingPalette + "_" + v.getId(), "color");
						Model.getInstance().setActiveColorId(colorID);	
						
						PaintingView pv = Model.getInstance().getPaintingView();
						// Palettes 1 to 4 select lipstick, blush, eyeshadow and eyeliner; any
						// other number keeps the current mode.
						if (displayingPalette == 1) {
							pv.setPaintMode(Constants.PaintMode.PaintModeLipstick);
						} else if (displayingPalette == 2) {
							pv.setPaintMode(Constants.PaintMode.PaintModeBlush);
						} else if (displayingPalette == 3) {
							pv.setPaintMode(Constants.PaintMode.PaintModeEyeshadow);
						} else if (displayingPalette == 4) {
							pv.setPaintMode(Constants.PaintMode.PaintModeEyeliner);
						}
						
						setBrush();

						if (!Sounds.getInstance().playSound(Sounds.getInstance().SOUND_CHOOSE_POLISH, context))
						{
							Sounds.getInstance().initSounds(context);
						}
						
						((ViewGroup) polishPaletteScrollView.getParent()).removeView(polishPaletteScrollView);
						polishPaletteScrollView.setVisibility(View.GONE);
						displayingPalette = -1;
						activeChoosePaletteButton.getBackground().setAlpha(255);
					}
				});
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
				layoutParams.setMargins(leftMargin, topMargin, 0, 0);
				rowLayout.addView(button, layoutParams);
				
			}
			
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
			buttonsLayout.addView(rowLayout, rowParams);
		}
	}

	public static void setBrush() {
		// An id of 0, meaning nothing chosen or a failed lookup, falls back to the first colour of
		// palette 1.
		if (Model.getInstance().getActiveColorId() == 0) {
			Model.getInstance().setActiveColorId( getResourceId("palette1_1", "color"));
		}
		
		// getColor resolves the stored resource id to the actual colour value used by the paint.
		Model.getInstance().getPaintingView().getPaint().setColor(context.getResources().getColor(Model.getInstance().getActiveColorId()));
	}
	
	/**
	 * Uses the static context, so it works only after initPaintTools has stored one; getIdentifier
	 * returns 0 for unknown names.
	 */
	public static int getResourceId(String name, String resourceType) {
		return context.getResources().getIdentifier( name, resourceType , context.getPackageName() );	
	} 
	
}
