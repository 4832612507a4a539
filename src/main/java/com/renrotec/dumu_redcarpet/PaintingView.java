/*
 * Transparent overlay that keeps the makeup in a bitmap and draws touch strokes into it.
 * onSizeChanged creates mBitmap and the mCanvas that wraps it. loadBitmap swaps in a saved bitmap,
 * draw and setColor paint through mCanvas, and onDraw copies the bitmap to the screen. The paint
 * mode sets the brush widths, decides whether touches draw, and turns on the clearing pass for
 * eyeshadow. draw and setColor need mCanvas, so they work only after the view has been sized.
 */
package com.renrotec.dumu_redcarpet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class PaintingView extends View {

	/**
	 * CLEAR brush kept at the same width as mPaint; in eyeshadow mode it wipes the segment before
	 * the colour is drawn.
	 */
	private Paint mPaintCleaner;
	private Paint mPaint;
	/**
	 * Blurred eraser at the clean-mode width; draw uses it when asked to clean, and onDraw uses it
	 * in clean mode.
	 */
	private Paint mErase;
	private Bitmap mBitmap;

	/**
	 * -1 means no previous point; ACTION_UP and ACTION_CANCEL reset both coordinates so a new
	 * touch is not joined to the last one.
	 */
	private float previousX = -1f;
	private float previousY = -1f;
	private Path mPath = new Path();

	private Canvas mCanvas;

	private Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);

	private Constants.PaintMode paintMode = Constants.PaintMode.PaintModeNone;
	/**
	 * Remembered so that setLastPaintMode can go back to drawing after a switch to clean or none.
	 */
	private Constants.PaintMode lastDrawingMode = Constants.PaintMode.PaintModeLipstick;

	public PaintingView(Context context) {
		super(context);
		setDefaultBrushes();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A bitmap already set by loadBitmap or setBitmap is kept when the view is resized; only
		// the canvas is rebuilt around it.
		if (mBitmap == null) {
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		mCanvas = new Canvas(mBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT); // needs to be transparent
		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		if (paintMode == Constants.PaintMode.PaintModeClean) { // this is a sign to clean
														// painting view
			canvas.drawPath(mPath, mErase);
		} else { // draw on the canvas the painting view
			canvas.drawPath(mPath, mPaint);
		}
	}

	/**
	 * The previous bitmap is recycled, so any reference obtained earlier from getBitmap can no
	 * longer be used. Copying with mutable=true leaves the caller's bitmap unchanged and gives the
	 * Canvas a bitmap it can draw on.
	 */
	public void loadBitmap(Bitmap bitmap) {
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		if (bitmap != null) {
			mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		} else {
			// no saved makeup: start from an empty bitmap of the view's size
			mBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		// The canvas is rebuilt here only if the view has already been sized; otherwise
		// onSizeChanged builds it around the new bitmap.
		if (mCanvas != null) {
			mCanvas = new Canvas(mBitmap);
		}
	}

	/**
	 * Fills the whole bitmap with one vertical line down the middle whose stroke is as wide as the
	 * view. For a 400 px view the line runs at x=200 and spans x=0 to 400. For TRANSPARENT the
	 * CLEAR mode erases instead, because drawing a transparent colour normally changes nothing.
	 */
	public void setColor(int color) {
		Paint lPaint = new Paint();
		lPaint.setAntiAlias(true);
		lPaint.setDither(true);
		lPaint.setColor(color);
		lPaint.setStyle(Paint.Style.STROKE);
		lPaint.setStrokeJoin(Paint.Join.ROUND);
		lPaint.setStrokeCap(Paint.Cap.ROUND);
		lPaint.setStrokeWidth(getWidth());

		if (color == Color.TRANSPARENT) {
			lPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		}

		mPath.reset();
		mPath.moveTo(getWidth() / 2, 0);
		mPath.lineTo(getWidth() / 2, getHeight());
		mCanvas.drawPath(mPath, lPaint);
		mPath.reset();
	}

	/**
	 * Draws one segment straight into the bitmap. Only the clean branch calls invalidate; for
	 * painting, onTouchEvent invalidates after each move.
	 */
	public void draw(float x1, float y1, float x2, float y2, boolean shouldClean) {
		mPath.reset();
		mPath.moveTo(x1, y1);
		mPath.lineTo(x2, y2);
		if (shouldClean) {
			mCanvas.drawPath(mPath, mErase);
			invalidate();
		} else {
			// Clearing the segment first makes overlapping eyeshadow strokes replace each other
			// instead of building up darker.
			if (paintMode == Constants.PaintMode.PaintModeEyeshadow) {
				mCanvas.drawPath(mPath, mPaintCleaner);
			}
			mCanvas.drawPath(mPath, mPaint);
		}
		mPath.reset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// don't paint only if mode is none and in mode of clean
		if (paintMode.equals(Constants.PaintMode.PaintModeNone)
				|| paintMode.equals(Constants.PaintMode.PaintModeClean)) {
			return true;
		}

		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			// Each segment joins the last move point to this one, so the first move after a
			// touch-down only records a start point. While mPaint is transparent, which it is by
			// default until setPaintColor, nothing is drawn.
			if (previousX != -1f  && previousY != -1f && mPaint.getColor() != Color.TRANSPARENT) {
				draw(previousX, previousY, x, y, false);
			}
			previousX = x;
			previousY = y;
			invalidate();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			previousX = -1f;
			previousY = -1f;
			invalidate();
			break;
		}
		return true;
	}
	
	/**
	 * The brushes start transparent and zero-width; the widths come from paintModeChanged and the
	 * colour from setPaintColor.
	 */
	private void setDefaultBrushes(){
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.TRANSPARENT);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(0);
		mPaint.setMaskFilter(null); 

		mPaintCleaner = new Paint(); 
		mPaintCleaner.setAntiAlias(true); 
		mPaintCleaner.setDither(true); 
		mPaintCleaner.setColor(Color.TRANSPARENT); 
		mPaintCleaner.setStyle(Paint.Style.STROKE); 
		mPaintCleaner.setStrokeJoin(Paint.Join.ROUND); 
		mPaintCleaner.setStrokeCap(Paint.Cap.ROUND); 
		mPaintCleaner.setStrokeWidth(0); 
		mPaintCleaner.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)); 
		mPaintCleaner.setMaskFilter(null); 


		mErase = new Paint();
		mErase.setAntiAlias(true);
		mErase.setDither(true);
		mErase.setStyle(Paint.Style.STROKE);
		mErase.setStrokeJoin(Paint.Join.ROUND);
		mErase.setStrokeCap(Paint.Cap.ROUND);
		mErase.setStrokeWidth(Constants.kCleanModeBrushWidth);
		mErase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// An 8 px normal blur softens the edges of the eraser.
		MaskFilter lBlur = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);

		mErase.setMaskFilter(lBlur);

		setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Clean and None keep the current widths and leave lastDrawingMode unchanged, so
	 * setLastPaintMode returns to the last real drawing mode.
	 */
	private void paintModeChanged() {
		if (paintMode == Constants.PaintMode.PaintModeLipstick) {

			mPaint.setStrokeWidth(Constants.kLipstickModeBrushWidth);
			mPaintCleaner.setStrokeWidth(Constants.kLipstickModeBrushWidth);

			lastDrawingMode = paintMode;
		} else if (paintMode == Constants.PaintMode.PaintModeBlush) {
			mPaint.setStrokeWidth(Constants.kBlushModeBrushWidth);
			mPaintCleaner.setStrokeWidth(Constants.kBlushModeBrushWidth);

			lastDrawingMode = paintMode;
		} else if (paintMode == Constants.PaintMode.PaintModeEyeshadow) {
			mPaint.setStrokeWidth(Constants.kEyeshadowModeBrushWidth);
			mPaintCleaner.setStrokeWidth(Constants.kEyeshadowModeBrushWidth);
			lastDrawingMode = paintMode;
		} else if (paintMode == Constants.PaintMode.PaintModeEyeliner) {
			mPaint.setStrokeWidth(Constants.kEyelinerModeBrushWidth);
			mPaintCleaner.setStrokeWidth(Constants.kEyelinerModeBrushWidth);
			lastDrawingMode = paintMode;
		}
	}

	public void setLastPaintMode() {
		paintMode = lastDrawingMode;
		paintModeChanged();
	}

	public void setPaintMode(Constants.PaintMode pm) {
		paintMode = pm;
		paintModeChanged();
	}

	public void setPaintColor(int color) {
		mPaint.setColor(color);
	}

	public Paint getPaint() {
		return mPaint;
	}

	public void setPaint(Paint mPaint) {
		this.mPaint = mPaint;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	/**
	 * mCanvas is not rebuilt here, so strokes keep going to the old bitmap until onSizeChanged or
	 * loadBitmap runs.
	 */
	public void setBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}
}
