/*
 * Drives a draggable cleaning tool from its touch events. On down it switches the painting view to
 * clean mode and records the offset between the finger and the view's right and top margins. On
 * move it repositions the view through its RelativeLayout margins, within bounds, and starts the
 * cotton-ball sound if it is not playing. Each move after the first also draws a stroke from the
 * previous touch point to the current one. On up or cancel it restores the previous paint mode,
 * forgets the last point and pauses the sound. All state is static, so it is shared across calls
 * and views.
 */
package com.renrotec.dumu_redcarpet.actionhandlers;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrotec.dumu_redcarpet.Constants;
import com.renrotec.dumu_redcarpet.R;
import com.renrotec.dumu_redcarpet.models.Model;

public class CleanHandler {

	private static int _xDelta; 
	private static int _yDelta;
	private static int previousX = -1; 
	private static int previousY = -1;
	/**
	 * Created lazily on the first event and reused afterwards; its listeners do nothing.
	 */
	private static MediaPlayer cleanPlayer;
	
	public static void cleanMakeup(View view, MotionEvent event, Context context, int topPaletteHeight, int topMargin, int parentWidth, int parentHeight) {
		
		if (cleanPlayer == null) {
			cleanPlayer = MediaPlayer.create(context, R.raw.cottonballaudio); 
			cleanPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

				}
			});

			cleanPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
				}
			});

			cleanPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {

				}
			});
		}
		
		final int X = (int) event.getRawX();
		// The touch point is raised by half the clean brush width, and both the drag and the
		// stroke use this shifted Y.
		final int Y = ((int) event.getRawY()) - (int)Constants.kCleanModeBrushWidth / 2;
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Model.getInstance().getPaintingView().setPaintMode(Constants.PaintMode.PaintModeClean);
			RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			// parentWidth minus rightMargin is the x of the view's right edge. For example, with
			// parentWidth 720, rightMargin 100 and X 600, _xDelta is -20.
			_xDelta = X - (parentWidth - lParams.rightMargin);
			_yDelta = Y - lParams.topMargin;
			
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Model.getInstance().getPaintingView().setLastPaintMode();
			// -1 marks "no previous point", so the next gesture does not join its first stroke to
			// this one.
			previousX = -1;
            previousY = -1;
			
            if (cleanPlayer.isPlaying()) {
            	cleanPlayer.pause();
            }
			
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			break;

		case MotionEvent.ACTION_POINTER_UP:
			break;

		case MotionEvent.ACTION_MOVE:
			
			if (!cleanPlayer.isPlaying()) {
				cleanPlayer.start();
			}
			
			
			boolean shouldMoveX = false;
			boolean shouldMoveY = false;
			
			// The tool is positioned by its right margin. Continuing the example, X moving to 580
			// gives newX = 720 - 580 - 20 = 120, so the view shifts 20 px left with the finger.
			int newX = (parentWidth - X + _xDelta);
			int newY = (Y - _yDelta);
		
			// Each axis is clamped separately: the view may hang at most half its size past either
			// side, and the top limit is pushed down by topPaletteHeight.
			if (newX > -1 * view.getWidth() / 2 && newX < parentWidth - view.getWidth() / 2) {
				shouldMoveX = true;
			}
			
			if (newY > -1 * view.getHeight() / 2 + topPaletteHeight && newY < parentHeight - view.getHeight() / 2) {
				shouldMoveY = true;
			}
			
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (shouldMoveX) {
				layoutParams.rightMargin = newX;
				// The opposite margin is derived so that left margin, width and right margin add
				// up to the parent size.
				layoutParams.leftMargin = parentWidth - newX - view.getWidth();
			}
			
			if (shouldMoveY) {
				layoutParams.topMargin = newY;
				layoutParams.bottomMargin = parentHeight - newY - view.getHeight();
			}
			
			view.setLayoutParams(layoutParams);				
	
			
            // The first move after a down only records the point; drawing starts with the second
            // move. Y values are shifted by topMargin before being passed to the painting view.
            if (previousX != -1 && previousY != -1) {
            	Log.e("", "clen handler");
            	Model.getInstance().getPaintingView().draw(previousX, 
                                                           previousY - topMargin, 
                                                           X,
                                                           Y - topMargin, 
                                                           true);
            }
            
            previousX = X;
            previousY = Y;
			
			break;
		}

	}
}
