package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook share dialog: it hands the photos to the installed Facebook app, for a
 * result that UiLifecycleHelper.onActivityResult passes on.
 */
public class FacebookDialog {

    public static final String FACEBOOK_APP = "com.facebook.katana";
    public static final String EXTRA_PHOTOS = "com.facebook.platform.extra.PHOTOS";
    public static final int REQUEST_CODE = 0xface;

    public enum ShareDialogFeature {
        PHOTOS
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public static class PhotoShareDialogBuilder {
        private final Activity activity;
        private final ArrayList<Bitmap> photos = new ArrayList<Bitmap>();

        public PhotoShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PhotoShareDialogBuilder addPhotos(Collection<Bitmap> photos) {
            this.photos.addAll(photos);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, photos);
        }
    }

    private final Activity activity;
    private final ArrayList<Bitmap> photos;

    private FacebookDialog(Activity activity, ArrayList<Bitmap> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    /**
     * Whether the Facebook app is installed, the one that presents the dialog.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        // The features passed in are ignored in this stub, which only checks that the Facebook app
        // package is installed, unlike the Facebook SDK, which also checks that the installed app
        // supports each requested feature.
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PendingCall present() {
        PendingCall call = new PendingCall(REQUEST_CODE);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("image/png");
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        activity.startActivityForResult(intent, call.getRequestCode());
        return call;
    }
}
