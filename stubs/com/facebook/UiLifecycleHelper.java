package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Stand-in for the Facebook lifecycle helper. No session is kept, so the lifecycle calls do
 * nothing; the result of a tracked share dialog is handed to the callback.
 */
public class UiLifecycleHelper {

    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    /**
     * Results of other requests are left alone; the share's result completes it, unless the
     * Facebook app did not answer RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
        if (pendingCall == null || requestCode != pendingCall.getRequestCode()) {
            return;
        }
        FacebookDialog.PendingCall call = pendingCall;
        pendingCall = null;
        Bundle result = data != null ? data.getExtras() : null;
        if (resultCode == Activity.RESULT_OK) {
            callback.onComplete(call, result);
        } else {
            callback.onError(call, new Exception("The share was not completed"), result);
        }
    }
}
