/*
 * Applies a Model's choices to a screen's views and creates a banner ad. setInitialViewsParameters
 * turns each numeric attribute of the model into a drawable name and resolves it to a resource id
 * through the context. It sets that id as the matching ImageView's background, then moves the
 * model's painting view into the makeup layout. loadAd is static and needs only a Context, not an
 * instance.
 */
package com.renrotec.dumu_redcarpet.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renrotec.dumu_redcarpet.R;
import com.renrotec.dumu_redcarpet.models.Model;

public class CustomizeActivity {

	private Context context;
	
	public CustomizeActivity(Context context) {
		this.context = context;
	}
	
	public void setInitialViewsParameters( Model model,
										   ImageView ivModel, ImageView ivModelMask,
										   ImageView ivHair, ImageView ivEye,
										   ImageView ivShirt, ImageView ivPants, ImageView ivShoes,
										   ImageView ivEarrings, ImageView ivNecklace, ImageView ivGlasses, ImageView ivAccessory, 
										   ImageView ivBackground,
										   LinearLayout llMakeupLayout,
										   ImageView ivMakeup ) {
		// Each attribute is zero-padded to two digits, so skin color 3 gives model_base03, and
		// values of 100 or more give three digits. The skin and eyes prefixes have no underscore,
		// unlike hair_ and the rest.
		String skinImg = "model_base" + String.format("%02d", model.getSkinColor());
		// getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
		// clears the background, so an out-of-range value leaves that layer blank instead of
		// throwing.
		int skinImgId = this.context.getResources().getIdentifier(skinImg , "drawable", this.context.getPackageName());
		ivModel.setBackgroundResource(skinImgId);
		
		String skinImgMask = "model_mask" + String.format("%02d", model.getSkinColor());
		int skinMaskImgId = this.context.getResources().getIdentifier(skinImgMask, "drawable", this.context.getPackageName());
		ivModelMask.setBackgroundResource(skinMaskImgId);
		
		String hairImg = "hair_" + String.format("%02d", model.getHairType());
		int hairImgId = this.context.getResources().getIdentifier(hairImg, "drawable", this.context.getPackageName());		
		ivHair.setBackgroundResource(hairImgId);
		
		String eyesImg = "eyes" + String.format("%02d", model.getEyesColor());
		int eyesImgId = this.context.getResources().getIdentifier(eyesImg, "drawable", this.context.getPackageName());		
		ivEye.setBackgroundResource(eyesImgId); 
		
		String shirtImg = "shirt_" + String.format("%02d", model.getShirt());
		int shirtImgId = this.context.getResources().getIdentifier(shirtImg, "drawable", this.context.getPackageName());		
		ivShirt.setBackgroundResource(shirtImgId); 

		String pantsImg = "pants_" + String.format("%02d", model.getPants());
		int pantsImgId = this.context.getResources().getIdentifier(pantsImg, "drawable", this.context.getPackageName());		
		ivPants.setBackgroundResource(pantsImgId); 

		String shoesImg = "shoes_" + String.format("%02d", model.getShoes());
		int shoesImgId = this.context.getResources().getIdentifier(shoesImg, "drawable", this.context.getPackageName());		
		ivShoes.setBackgroundResource(shoesImgId); 
		
		String earringsImg = "earrings_" + String.format("%02d", model.getEarrings());
		int earringsImgId = this.context.getResources().getIdentifier(earringsImg, "drawable", this.context.getPackageName());		
		ivEarrings.setBackgroundResource(earringsImgId); 

		String necklaceImg = "necklace_" + String.format("%02d", model.getNecklace());
		int necklaceImgId = this.context.getResources().getIdentifier(necklaceImg, "drawable", this.context.getPackageName());		
		ivNecklace.setBackgroundResource(necklaceImgId); 

		String glassesImg = "glasses_" + String.format("%02d", model.getGlasses());
		int glassesImgId = this.context.getResources().getIdentifier(glassesImg, "drawable", this.context.getPackageName());		
		ivGlasses.setBackgroundResource(glassesImgId); 
		
		String accessoryImg = "accessory_" + String.format("%02d", model.getAccessory());
		int accessoryImgId = this.context.getResources().getIdentifier(accessoryImg, "drawable", this.context.getPackageName());		
		ivAccessory.setBackgroundResource(accessoryImgId); 
		
		String backgroundImg = "bg_" + String.format("%02d", model.getBackground());
		int backgroundImgId = this.context.getResources().getIdentifier(backgroundImg, "drawable", this.context.getPackageName());		
		ivBackground.setBackgroundResource(backgroundImgId); 
		
		// Clears the makeup container first so that repeated calls don't stack painting views.
		llMakeupLayout.removeAllViews();
		// A view can have only one parent, and addView throws if it already has one, so the
		// painting view's old container is emptied first. This removes every child of that
		// container, not just the painting view.
		if (model.getPaintingView().getParent() != null) {
			((ViewGroup)model.getPaintingView().getParent()).removeAllViews();
		}
		llMakeupLayout.addView(model.getPaintingView());
		// The bitmap is read from the Model singleton, not from the model argument, so it reflects
		// the singleton even if a different model was passed in.
		ivMakeup.setImageBitmap(Model.getInstance().getMakeupBitmap());
	}
	
	// load advertisement
	public static AdView loadAd(Context context) {
		
		// SMART_BANNER sizes the banner to the screen width. The unit id comes from the
		// advBannerCode string resource.
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(context.getResources().getString(R.string.advBannerCode));	   
	
		// loadAd starts an asynchronous request and returns at once. The view is not attached to
		// any layout here, so the caller must add it to show the ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		// request an ad for the banner
		adView.loadAd(adRequest);
		return adView;		
	}
}
