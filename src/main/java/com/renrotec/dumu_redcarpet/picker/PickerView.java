package com.renrotec.dumu_redcarpet.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A scrollable list that snaps to a single picked item when scrolling stops
 * and reports that item to the delegate.
 */
public class PickerView extends ListView {

	/**
	 * Shared by every PickerView instance. setPickedItem calls it with no null check, so
	 * setDelegate must run before the first snap.
	 */
	public static PickerDelegate pickerDelegate = null;
	
	public int SDK_VERSION_SPECIAL_HANDLE = Build.VERSION_CODES.ECLAIR_MR1;
    
    public int ITEM_HEIGHT = 100;    
    
    public int ITEM_OFFSET_POSITION = -1;
    public int ITEM_OFFSET_COUNT = 3;  
    
    public int ITEMS_COUNT = -1;  
    
    /**
     * Holds the offset from the most recent computeVerticalScrollOffset call. setPickedItem reads
     * it, so snapping uses the offset from the last scroll computation.
     */
    private int verticalScrollOffset = -1;
    private int verticalScrollRange = -1;
    
    private boolean hasFlingOccurred = false;
    
    private boolean loggingEnabled = true;    
   
	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setOnScrollListener(new OnScrollListener() {	
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_FLING:
						if (loggingEnabled) {
								Log.v("PICKER", "ScrollState: SCROLL_STATE_FLING");
						}
						hasFlingOccurred = true;					
						break;
					case OnScrollListener.SCROLL_STATE_IDLE:
						if (loggingEnabled) {
								Log.v("PICKER", "ScrollState: SCROLL_STATE_IDLE");
						}
						setPickedItem();								
						break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						if (loggingEnabled) {
								Log.v("PICKER", "ScrollState: SCROLL_STATE_TOUCH_SCROLL");
						}
						hasFlingOccurred = false;
						break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}		
		});
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {	    
        final boolean onTouchEventResult = super.onTouchEvent(event);
        final int motionAction = event.getAction();
        switch (motionAction) {
	          case MotionEvent.ACTION_DOWN:
				if (loggingEnabled) {
					Log.v("PICKER", "MotionEvent: ACTION_DOWN");
				}
	        	break;
	        case MotionEvent.ACTION_MOVE:
				if (loggingEnabled) {
					Log.v("PICKER", "MotionEvent: ACTION_MOVE");
				}
	        	break;
	        case MotionEvent.ACTION_UP:
	        	if (loggingEnabled) {
					Log.v("PICKER", "MotionEvent: ACTION_UP");
				}

				int sdkVersion = Build.VERSION.SDK_INT;
				// On SDK versions up to SDK_VERSION_SPECIAL_HANDLE, a drag that ends without a
				// fling snaps here on release. It does not wait for the idle state. Each new touch
				// scroll clears hasFlingOccurred.
				if (!hasFlingOccurred && sdkVersion <= SDK_VERSION_SPECIAL_HANDLE) {
					setPickedItem();									
				}	
	        	break;
	        default:
	        	break;
        }
		return onTouchEventResult;
    }
	
	@Override
	protected int computeVerticalScrollOffset() {
		verticalScrollOffset = super.computeVerticalScrollOffset();
		return verticalScrollOffset;
	}
	
	@Override
    protected int computeVerticalScrollRange() {
        // The range is computed once and cached, and ITEM_HEIGHT is derived from it. For example,
        // 4400 / 44 items = 100. At least one item is required, or the division throws.
        if (verticalScrollRange == -1) {
        	verticalScrollRange = super.computeVerticalScrollRange();
        	// getCount() returns total count of items within ListView
        	ITEMS_COUNT = this.getCount();
            ITEM_HEIGHT = verticalScrollRange / ITEMS_COUNT;            
        }
        return verticalScrollRange;
    }	
	
	/**
	 * Snaps the list to the item nearest the current scroll offset and
	 * reports it to the delegate.
	 */
    private void setPickedItem() {
        if (ITEMS_COUNT == -1) {
        	ITEMS_COUNT = this.getCount();
        }
        // This is the offset inside the current row. Past half a row it picks one further. With
        // ITEM_HEIGHT 100, offset 260 gives 60 > 50, so 3 + first visible position.
        int offset = verticalScrollOffset % ITEM_HEIGHT;        
        int position = offset > ( ITEM_HEIGHT / 2 ) ? 3 : 2;
        position += getFirstVisiblePosition();
        // This keeps the pick out of the three padding rows at each end. With 44 items the
        // position is limited to 3..40.
        if (position < ITEM_OFFSET_COUNT) {
        	position = ITEM_OFFSET_COUNT;
        }
        if (position >= ( ITEMS_COUNT - ITEM_OFFSET_COUNT ) ) {
        	position = ITEMS_COUNT - ITEM_OFFSET_COUNT - 1;
        }
        setSelectionFromTop(position, ITEM_OFFSET_POSITION);
        // The delegate gets the index without the leading padding, so the first real item is 0.
        pickerDelegate.scrollFinished(position - ITEM_OFFSET_COUNT);
        if (loggingEnabled) {
    			Log.i("PICKER", "PickerState: SET_PICKED_ITEM");
		}
    }
    
    public void scrollToItemInPosition(int position) {    	
    	// The caller passes an unpadded index; the padding rows are added here.
    	setSelectionFromTop(position + ITEM_OFFSET_COUNT, ITEM_OFFSET_POSITION);
    }
    
    /**
	 * @param pd the delegate notified when scrolling finishes
	 */
	public static void setDelegate(PickerDelegate pd) {
	    pickerDelegate = pd;
	}
}
