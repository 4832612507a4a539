/*
 * Runs the dress-up editing screen. onCreate wires eleven picker views to their item lists and
 * category buttons, adjusts the layout for screen density and size, starts a selection in the
 * GameSelections singleton and copies the Model singleton's look into the stacked image layers.
 * When a picker stops, scrollFinished reads the edit mode and sub-mode from GameSelections, stores
 * the picked index in Model and GameSelections, and loads the drawable named after the stored
 * value. pushNextScreen and backClick step the edit mode, first capturing the makeup painting when
 * leaving makeup mode, and modeWasChanged rebuilds the tool area. Sharing runs through a context
 * menu that checks the network first, and the ads and the Facebook UI helper follow the activity
 * lifecycle callbacks.
 */
package com.renrotec.dumu_redcarpet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renrotec.dumu_redcarpet.actionhandlers.CleanHandler;
import com.renrotec.dumu_redcarpet.actionhandlers.PaintHandler;
import com.renrotec.dumu_redcarpet.models.Model;
import com.renrotec.dumu_redcarpet.picker.AccessoryItemsProvider;
import com.renrotec.dumu_redcarpet.picker.BackgroundItemsProvider;
import com.renrotec.dumu_redcarpet.picker.EarringsItemsProvider;
import com.renrotec.dumu_redcarpet.picker.EyeItemsProvider;
import com.renrotec.dumu_redcarpet.picker.GlassesItemsProvider;
import com.renrotec.dumu_redcarpet.picker.HairItemsProvider;
import com.renrotec.dumu_redcarpet.picker.ModelItemsProvider;
import com.renrotec.dumu_redcarpet.picker.NecklaceItemsProvider;
import com.renrotec.dumu_redcarpet.picker.PantsItemsProvider;
import com.renrotec.dumu_redcarpet.picker.PickerDelegate;
import com.renrotec.dumu_redcarpet.picker.PickerListAdapter;
import com.renrotec.dumu_redcarpet.picker.PickerView;
import com.renrotec.dumu_redcarpet.picker.ShirtItemsProvider;
import com.renrotec.dumu_redcarpet.picker.ShoesItemsProvider;
import com.renrotec.dumu_redcarpet.utils.CustomizeActivity;
import com.renrotec.dumu_redcarpet.utils.GameSelections;
import com.renrotec.dumu_redcarpet.utils.SaveModelTools;

import java.util.Arrays;

public class ModelActivity extends Activity implements PickerDelegate, View.OnTouchListener {

	/**
	 * One picker per item category. setupActualView assigns each of them and gives it a
	 * PickerListAdapter over its provider's pickerItems.
	 */
	public  PickerView modelPickerView;
	public  PickerView hairPickerView;
	public  PickerView eyesPickerView;
    public  PickerView shirtPickerView;
    public  PickerView pantsPickerView;
    public  PickerView shoesPickerView;
    public  PickerView earringsPickerView;
    public  PickerView necklacePickerView;
    public  PickerView glassesPickerView;
    public  PickerView backgroundPickerView;
    public  PickerView accessoryPickerView;

    /**
     * Category buttons. Each one only changes a sub-mode stored in GameSelections, and
     * scrollFinished reads that sub-mode to decide which Model property a picker stop changes.
     */
    public  ImageButton modelSelectButton;
    public  ImageButton hairSelectButton;
    public  ImageButton eyesSelectButton;
    public  ImageButton shirtSelectButton;
    public  ImageButton pantsSelectButton;
    public  ImageButton shoesSelectButton;
    public  ImageButton earringsSelectButton;
    public  ImageButton necklaceSelectButton;
    public  ImageButton glassesSelectButton;
    public  ImageButton backgroundSelectButton;
    public  ImageButton accessorySelectButton;
    /**
     * paintTool is inflated the first time makeup mode is entered and reused after that.
     * modeWasChanged detaches it with removeAllViews and adds it again on each later entry.
     */
    RelativeLayout paintTool,decorateTool;
    /**
     * Set in setupActualView when density is below DENSITY_HIGH. The zoom methods read it to
     * decide whether to show or hide the small-screen save, album and share buttons.
     */
    boolean smallScreen;
	
	/**
	 * Shared selection state. onCreate points its modelActivity back at this activity, and
	 * onDestroy discards the instance.
	 */
	public  GameSelections  gameSelections;
	/**
	 * The same Model singleton that CustomizeActivity, SaveModelTools and the paint handlers
	 * receive or reach. scrollFinished writes picked values into it, and the view-building methods
	 * read them back.
	 */
	private Model model = Model.getInstance();

    /**
     * Receives onCreate, onResume, onPause, onSaveInstanceState, onDestroy and onActivityResult so
     * that Facebook session and dialog state follow this activity.
     */
    private UiLifecycleHelper uiHelper;
    private AdView adView;
    private InterstitialAd interstitial;

    /**
     * The order matters. The picker fields and click listeners exist before createNewSelection and
     * customizeActivity run, and smallScreen is set before showZoomedOutView reads it.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model);

        // callback is a field initializer, and those run before onCreate, so the helper never
        // receives null here.
        uiHelper = new UiLifecycleHelper(this, callback);
        uiHelper.onCreate(savedInstanceState);
		
		// The delegate is set through a static method, so picker stops from every PickerView
		// arrive in this activity's scrollFinished.
		PickerView.setDelegate(this);
		gameSelections = GameSelections.getInstance();
		gameSelections.modelActivity = this;

		setupActualView();

        gameSelections.createNewSelection();

        SaveModelTools.initSaveModelTools(this);
		showZoomedOutView();
		
		// Builds the tool area for the edit mode that is current when the screen opens. Only
		// makeup mode adds tools.
		modeWasChanged();
		
		// Applies the Model's current values to the image layers and picker positions. If it
		// throws, the activity closes.
		customizeActivity();

        adView = CustomizeActivity.loadAd(this);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // onAdLoaded can run again when the banner refreshes. The parent check avoids
                // adding the same view twice, which ViewGroup.addView rejects for a view that
                // already has a parent.
                LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.buttonsMainLayout);
                if (adView.getParent() != buttonsLayout) {
                    buttonsLayout.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load takes the banner out of the buttons row so it leaves no empty
                // space. A later successful load adds it back.
                LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.buttonsMainLayout);
                buttonsLayout.removeView(adView);
            }
        });
	}

	/**
	 * Sets up all eleven pickers the same way, then adjusts the layout for density, smallest
	 * screen width and aspect ratio.
	 */
	protected void setupActualView() {
        int pickerHeight,actualHeight,yPosition;
        View pickerBackgroundActual = findViewById(R.id.PickerBackgroundActual);
        View pickerCenterActual = findViewById(R.id.PickerCenterActual);
        pickerHeight  =  pickerBackgroundActual.getLayoutParams().height;
        actualHeight  =  pickerCenterActual.getLayoutParams().height;
        // Vertical offset that centres the highlight band inside the picker background. For
        // example, a background height of 300 and a centre height of 100 give (300 - 100) / 2 =
        // 100. Every picker gets the same offset.
        yPosition = (pickerHeight - actualHeight) / 2;
		
		// initItems runs before the adapter is built, so the adapter receives the provider's
		// filled pickerItems list.
		ModelItemsProvider.initItems();
		modelPickerView = (PickerView) findViewById(R.id.ModelPickerView);
        modelPickerView.ITEM_OFFSET_POSITION = yPosition;
		modelPickerView.setAdapter(new PickerListAdapter(this, ModelItemsProvider.pickerItems));        
        // The model picker's button uses the SkinSelectButton id and switches to the skin sub-mode
        // of the model edit mode.
        modelSelectButton = (ImageButton) findViewById(R.id.SkinSelectButton);
        modelSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setModelPickerMode(Enums.ModelPickerMode.ModelPickerModeSkin);
            }
        });

		HairItemsProvider.initItems();
		hairPickerView = (PickerView) findViewById(R.id.HairPickerView);
        hairPickerView.ITEM_OFFSET_POSITION = yPosition;
		hairPickerView.setAdapter(new PickerListAdapter(this, HairItemsProvider.pickerItems));
        hairSelectButton = (ImageButton) findViewById(R.id.HairSelectButton);
        hairSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setModelPickerMode(Enums.ModelPickerMode.ModelPickerModeHair);
            }
        });

		EyeItemsProvider.initItems();
		eyesPickerView = (PickerView) findViewById(R.id.EyesPickerView);
        eyesPickerView.ITEM_OFFSET_POSITION = yPosition;
		eyesPickerView.setAdapter(new PickerListAdapter(this, EyeItemsProvider.pickerItems));
        eyesSelectButton = (ImageButton) findViewById(R.id.EyesSelectButton);
        eyesSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setModelPickerMode(Enums.ModelPickerMode.ModelPickerModeEyes);
            }
        });

        // Shirt, pants and shoes share the clothes sub-mode, so scrollFinished handles them under
        // EditModeDressUp.
        ShirtItemsProvider.initItems();
        shirtPickerView = (PickerView) findViewById(R.id.ShirtPickerView);
        shirtPickerView.ITEM_OFFSET_POSITION = yPosition;
        shirtPickerView.setAdapter(new PickerListAdapter(this, ShirtItemsProvider.pickerItems));
        shirtSelectButton = (ImageButton) findViewById(R.id.ShirtSelectButton);
        shirtSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setClothesPickerMode(Enums.ClothesPickerMode.ClothesPickerModeShirt);
            }
        });

        PantsItemsProvider.initItems();
        pantsPickerView = (PickerView) findViewById(R.id.PantsPickerView);
        pantsPickerView.ITEM_OFFSET_POSITION = yPosition;
        pantsPickerView.setAdapter(new PickerListAdapter(this, PantsItemsProvider.pickerItems));
        pantsSelectButton = (ImageButton) findViewById(R.id.PantsSelectButton);
        pantsSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setClothesPickerMode(Enums.ClothesPickerMode.ClothesPickerModePants);
            }
        });

        ShoesItemsProvider.initItems();
        shoesPickerView = (PickerView) findViewById(R.id.ShoesPickerView);
        shoesPickerView.ITEM_OFFSET_POSITION = yPosition;
        shoesPickerView.setAdapter(new PickerListAdapter(this, ShoesItemsProvider.pickerItems));
        shoesSelectButton = (ImageButton) findViewById(R.id.ShoesSelectButton);
        shoesSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setClothesPickerMode(Enums.ClothesPickerMode.ClothesPickerModeShoes);
            }
        });

        // Earrings, necklace and glasses share the jewelry sub-mode, which scrollFinished handles
        // under EditModeJewelry.
        EarringsItemsProvider.initItems();
        earringsPickerView = (PickerView) findViewById(R.id.EarringsPickerView);
        earringsPickerView.ITEM_OFFSET_POSITION = yPosition;
        earringsPickerView.setAdapter(new PickerListAdapter(this, EarringsItemsProvider.pickerItems));
        earringsSelectButton = (ImageButton) findViewById(R.id.EarringsSelectButton);
        earringsSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setJewelryPickerMode(Enums.JewelryPickerMode.JewelryPickerModeEarrings);
            }
        });

        NecklaceItemsProvider.initItems();
        necklacePickerView = (PickerView) findViewById(R.id.NecklacePickerView);
        necklacePickerView.ITEM_OFFSET_POSITION = yPosition;
        necklacePickerView.setAdapter(new PickerListAdapter(this, NecklaceItemsProvider.pickerItems));
        necklaceSelectButton = (ImageButton) findViewById(R.id.NecklaceSelectButton);
        necklaceSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setJewelryPickerMode(Enums.JewelryPickerMode.JewelryPickerModeNecklace);
            }
        });

        GlassesItemsProvider.initItems();
        glassesPickerView = (PickerView) findViewById(R.id.GlassesPickerView);
        glassesPickerView.ITEM_OFFSET_POSITION = yPosition;
        glassesPickerView.setAdapter(new PickerListAdapter(this, GlassesItemsProvider.pickerItems));
        glassesSelectButton = (ImageButton) findViewById(R.id.GlassesSelectButton);
        glassesSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setJewelryPickerMode(Enums.JewelryPickerMode.JewelryPickerModeGlasses);
            }
        });

        // Background and accessory share the scenery sub-mode, which scrollFinished handles under
        // EditModeBackground.
        BackgroundItemsProvider.initItems();
        backgroundPickerView = (PickerView) findViewById(R.id.BackgroundPickerView);
        backgroundPickerView.ITEM_OFFSET_POSITION = yPosition;
        backgroundPickerView.setAdapter(new PickerListAdapter(this, BackgroundItemsProvider.pickerItems));
        backgroundSelectButton = (ImageButton) findViewById(R.id.BackgroundSelectButton);
        backgroundSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setSceneryPickerMode(Enums.SceneryPickerMode.SceneryPickerModeBackground);
            }
        });

        AccessoryItemsProvider.initItems();
        accessoryPickerView = (PickerView) findViewById(R.id.AccessoryPickerView);
        accessoryPickerView.ITEM_OFFSET_POSITION = yPosition;
        accessoryPickerView.setAdapter(new PickerListAdapter(this, AccessoryItemsProvider.pickerItems));
        accessorySelectButton = (ImageButton) findViewById(R.id.AccessorySelectButton);
        accessorySelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelections.setSceneryPickerMode(Enums.SceneryPickerMode.SceneryPickerModeAccessory);
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Below high density, the small-screen buttons (save_btn and its siblings) are used and
        // the "A" buttons are hidden; otherwise the reverse. The context menu is registered on
        // whichever share button stays visible. smallScreen records the choice for the
        // zoom toggles.
        if (metrics.densityDpi < DisplayMetrics.DENSITY_HIGH){
            AbsoluteLayout.LayoutParams params;
            ImageButton imageButton;

            //HideInterfaceButtonActual
            imageButton = (ImageButton) findViewById(R.id.HideInterfaceButtonActual);
            // The params are changed in place without setLayoutParams. This runs in onCreate
            // before the first layout pass, so the button still moves 30 pixels left.
            params = (AbsoluteLayout.LayoutParams)imageButton.getLayoutParams();
            params.x = params.x - 30;

            registerForContextMenu(findViewById(R.id.share_btn));
            findViewById(R.id.SaveAButton).setVisibility(View.INVISIBLE);
            findViewById(R.id.ShareAButton).setVisibility(View.INVISIBLE);
            findViewById(R.id.AlbumAButton).setVisibility(View.INVISIBLE);

            smallScreen = true;
        } else{
            registerForContextMenu(findViewById(R.id.ShareAButton));
            findViewById(R.id.save_btn).setVisibility(View.INVISIBLE);
            findViewById(R.id.share_btn).setVisibility(View.INVISIBLE);
            findViewById(R.id.album_btn).setVisibility(View.INVISIBLE);

            smallScreen = false;
        }

        // Converts pixels to dp by dividing by density. For example, 1200 x 1920 pixels at density
        // 2 gives 600 x 960 dp, so the smallest width is 600 and the branch below runs.
        float density = metrics.density;
        float dpWidth = metrics.widthPixels / density;
        float dpHeight = metrics.heightPixels / density;
        float smallestWidth = min(dpWidth, dpHeight);
        if (smallestWidth >= 600){
            RelativeLayout.LayoutParams params;
            AbsoluteLayout layout;

            layout = (AbsoluteLayout) findViewById(R.id.InterfaceLayout);
            params = (RelativeLayout.LayoutParams)layout.getLayoutParams();
            // Layout margins are in pixels, so the interface is pushed down by 130 pixels whatever
            // the density.
            params.topMargin = 130;
            layout.setLayoutParams(params);
        }

        // The width a 768-by-1024 frame has at the activity height. For example, a height of 1280
        // gives 960.
        float width = Constants.kActivityHeight * 768 / 1024;
        if (width > Constants.kActivityWidth){
            RelativeLayout layout;
            RelativeLayout.LayoutParams params;
            float diff;

            layout = (RelativeLayout) findViewById(R.id.modelLayout);
            params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // diff is negative here because width is larger than kActivityWidth. For example, a
            // frame width of 960 and an activity width of 800 give the model layout a right margin
            // of -160, so it extends past the right edge, and give the interface layout a right
            // margin of +160.
            diff = Constants.kActivityWidth - width;
            params.rightMargin = (int)diff;
            layout.setLayoutParams(params);

            AbsoluteLayout interfaceLayout = (AbsoluteLayout) findViewById(R.id.InterfaceLayout);
            RelativeLayout.LayoutParams interfaceParams = (RelativeLayout.LayoutParams) interfaceLayout.getLayoutParams();
            diff = width - Constants.kActivityWidth;
            interfaceParams.rightMargin = (int) diff;
            interfaceLayout.setLayoutParams(interfaceParams);
        }
	}
	
	/**
	 * Returns the smaller value, or b when the two are equal.
	 */
	private float min(float a,float b){
		if (a < b)
			return a;
		else
			return b;
	}
	
	/**
	 * Called when a picker stops at index n. The Model gets n + 1 for skin, hair, eyes, shirt and
	 * background, and n unchanged for pants, shoes, earrings, necklace, glasses and accessory.
	 * GameSelections always stores n. Each drawable name is built from the Model's stored value
	 * padded to two digits.
	 */
	@Override
	public  void scrollFinished(int n) {

        DressUpApplication application = (DressUpApplication) getApplication();
        // Sends an event on every picker stop, including stops in modes the switch below does not
        // handle.
        application.sendEvent("Mode: " + gameSelections.editMode());

        // There is no case for EditModeMakeup and no default, so a stop in any other mode changes
        // no layer.
        switch ( gameSelections.editMode() ) {
            case EditModeSkintone:
                switch ( gameSelections.modelPickerMode() ) {
                    case ModelPickerModeSkin:
                    {
                        // For example, a stop at n = 2 sets skin color 3, so the layers become
                        // model_base03, model_mask03, model_base_zoom03 and model_mask_zoom03.
                        model.setSkinColor(n + 1);
                        gameSelections.modelIndex = n;
                        ImageView modelImageView = (ImageView) findViewById(R.id.modelBaseImageView);
                        String skinImg = "model_base" + String.format("%02d", model.getSkinColor());
                        // getIdentifier returns 0 when no drawable has that name, and
                        // setBackgroundResource(0) removes the background, so a missing name
                        // leaves the layer empty.
                        int skinImgId = this.getResources().getIdentifier(skinImg, "drawable", this.getPackageName());
                        modelImageView.setBackgroundResource(skinImgId);

                        ImageView modelMaskImageView = (ImageView) findViewById(R.id.modelMaskImageView);
                        String skinImgMask = "model_mask" + String.format("%02d", model.getSkinColor());
                        int skinMaskImgId = this.getResources().getIdentifier(skinImgMask, "drawable", this.getPackageName());
                        modelMaskImageView.setBackgroundResource(skinMaskImgId);

                        // The zoomed base and mask are updated here as well, so the zoomed view
                        // matches the full-body view without waiting for showZoomedInView.
                        ImageView modelZoomImageView = (ImageView) findViewById(R.id.ModelBaseZoomImageView);
                        String skinZoomImg = "model_base_zoom" + String.format("%02d", model.getSkinColor());
                        int skinZoomImgId = this.getResources().getIdentifier(skinZoomImg, "drawable", this.getPackageName());
                        modelZoomImageView.setBackgroundResource(skinZoomImgId);

                        ImageView modelMaskZoomImageView = (ImageView) findViewById(R.id.ModelMaskZoomImageView);
                        String skinZoomImgMask = "model_mask_zoom" + String.format("%02d", model.getSkinColor());
                        int skinMaskZoomImgId = this.getResources().getIdentifier(skinZoomImgMask, "drawable", this.getPackageName());
                        modelMaskZoomImageView.setBackgroundResource(skinMaskZoomImgId);
                    }
                    break;
                    case ModelPickerModeHair:
                    {
                        model.setHairType(n + 1);
                        gameSelections.hairIndex = n;
                        ImageView hairImageView = (ImageView) findViewById(R.id.hairImageView);
                        String hairImg = "hair_" + String.format("%02d", model.getHairType());
                        int hairImgId = this.getResources().getIdentifier(hairImg, "drawable", this.getPackageName());
                        hairImageView.setBackgroundResource(hairImgId);

                        // Hair has a zoomed layer too. Its name has an underscore before the
                        // number (hair_zoom_), unlike the skin and eye zoom names.
                        ImageView hairZoomImageView = (ImageView) findViewById(R.id.HairZoomImageView);
                        String hairZoomImg = "hair_zoom_" + String.format("%02d", model.getHairType());
                        int hairZoomImgId = this.getResources().getIdentifier(hairZoomImg, "drawable", this.getPackageName());
                        hairZoomImageView.setBackgroundResource(hairZoomImgId);
                    }
                    break;
                    case ModelPickerModeEyes:
                    {
                        model.setEyesColor(n + 1);
                        gameSelections.eyeIndex = n;
                        ImageView eyesImageView = (ImageView) findViewById(R.id.eyesImageView);
                        String eyesImg = "eyes" + String.format("%02d", model.getEyesColor());
                        int eyesImgId = this.getResources().getIdentifier(eyesImg, "drawable", this.getPackageName());
                        eyesImageView.setBackgroundResource(eyesImgId);

                        ImageView eyesZoomImageView = (ImageView) findViewById(R.id.EyesZoomImageView);
                        String eyesZoomImg = "eyes_zoom" + String.format("%02d", model.getEyesColor());
                        int eyesZoomImgId = this.getResources().getIdentifier(eyesZoomImg, "drawable", this.getPackageName());
                        eyesZoomImageView.setBackgroundResource(eyesZoomImgId);
                    }
                    break;
                }
            break;
            case EditModeDressUp:
                switch ( gameSelections.clothesPickerMode() ) {
                    case ClothesPickerModeShirt:
                    {
                        model.setShirt(n + 1);
                        gameSelections.shirtIndex = n;
                        ImageView shirtImageView = (ImageView) findViewById(R.id.shirtImageView);
                        String shirtImg = "shirt_" + String.format("%02d", model.getShirt());
                        int shirtImgId = this.getResources().getIdentifier(shirtImg, "drawable", this.getPackageName());
                        shirtImageView.setBackgroundResource(shirtImgId);
                    }
                    break;
                    case ClothesPickerModePants:
                    {
                        // Pants store the picker index itself, so index 0 asks for pants_00,
                        // whereas shirt index 0 asks for shirt_01.
                        model.setPants(n);
                        gameSelections.pantsIndex = n;
                        ImageView pantsImageView = (ImageView) findViewById(R.id.pantsImageView);
                        String pantsImg = "pants_" + String.format("%02d", model.getPants());
                        int pantsImgId = this.getResources().getIdentifier(pantsImg, "drawable", this.getPackageName());
                        pantsImageView.setBackgroundResource(pantsImgId);
                    }
                    break;
                    case ClothesPickerModeShoes:
                    {
                        model.setShoes(n);
                        gameSelections.shoesIndex = n;
                        ImageView shoesImageView = (ImageView) findViewById(R.id.shoesImageView);
                        String shoesImg = "shoes_" + String.format("%02d", model.getShoes());
                        int shoesImgId = this.getResources().getIdentifier(shoesImg, "drawable", this.getPackageName());
                        shoesImageView.setBackgroundResource(shoesImgId);
                    }
                    break;
                }
            break;
            case EditModeJewelry:
                switch ( gameSelections.jewelryPickerMode() ) {
                    case JewelryPickerModeEarrings:
                    {
                        model.setEarrings(n);
                        gameSelections.earringsIndex = n;
                        ImageView earringsImageView = (ImageView) findViewById(R.id.earringsImageView);
                        String earringsImg = "earrings_" + String.format("%02d", model.getEarrings());
                        int earringsImgId = this.getResources().getIdentifier(earringsImg, "drawable", this.getPackageName());
                        earringsImageView.setBackgroundResource(earringsImgId);

                        // Earrings are the only jewelry item with a zoomed layer. Necklace and
                        // glasses update only the full-body view.
                        ImageView earringsZoomImageView = (ImageView) findViewById(R.id.EarringsZoomImageView);
                        String earringsZoomImg = "earrings_zoom_" + String.format("%02d", model.getEarrings());
                        int earringsZoomImgId = this.getResources().getIdentifier(earringsZoomImg, "drawable", this.getPackageName());
                        earringsZoomImageView.setBackgroundResource(earringsZoomImgId);
                    }
                    break;
                    case JewelryPickerModeNecklace:
                    {
                        model.setNecklace(n);
                        gameSelections.necklaceIndex = n;
                        ImageView necklaceImageView = (ImageView) findViewById(R.id.necklaceImageView);
                        String necklaceImg = "necklace_" + String.format("%02d", model.getNecklace());
                        int necklaceImgId = this.getResources().getIdentifier(necklaceImg, "drawable", this.getPackageName());
                        necklaceImageView.setBackgroundResource(necklaceImgId);
                    }
                    break;
                    case JewelryPickerModeGlasses:
                    {
                        model.setGlasses(n);
                        gameSelections.glassesIndex = n;
                        ImageView glassesImageView = (ImageView) findViewById(R.id.glassesImageView);
                        String glassesImg = "glasses_" + String.format("%02d", model.getGlasses());
                        int glassesImgId = this.getResources().getIdentifier(glassesImg, "drawable", this.getPackageName());
                        glassesImageView.setBackgroundResource(glassesImgId);
                    }
                    break;
                }
            break;
            case EditModeBackground:
                switch ( gameSelections.sceneryPickerMode() ) {
                    case SceneryPickerModeBackground:
                    {
                        // Only the full-body background is set here. showZoomedInView builds the
                        // bg_zoom_ name from getBackground when the zoomed view opens.
                        model.setBackground(n + 1);
                        gameSelections.backgroundIndex = n;
                        ImageView backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
                        String backgroundImg = "bg_" + String.format("%02d", model.getBackground());
                        int backgroundImgId = this.getResources().getIdentifier(backgroundImg, "drawable", this.getPackageName());
                        backgroundImageView.setBackgroundResource(backgroundImgId);
                    }
                    break;
                    case SceneryPickerModeAccessory:
                    {
                        model.setAccessory(n);
                        gameSelections.accessoryIndex = n;
                        ImageView accessoryImageView = (ImageView) findViewById(R.id.accessoriesImageView);
                        String accessoryImg = "accessory_" + String.format("%02d", model.getAccessory());
                        int accessoryImgId = this.getResources().getIdentifier(accessoryImg, "drawable", this.getPackageName());
                        accessoryImageView.setBackgroundResource(accessoryImgId);

                        RelativeLayout glassesAndAccessoriesLayout = (RelativeLayout) findViewById(R.id.glassesAndAccessoriesLayout);
                        LinearLayout glassesLayout = (LinearLayout) findViewById(R.id.glassesLayout);
                        // Accessory indexes 6 and 7 put the glasses layer above the accessory; any
                        // other index puts the accessory on top. bringChildToFront moves the child
                        // to the end of the draw order. customizeActivity applies the same rule to
                        // the stored accessory, so change both together.
                        if (n == 6 || n == 7){
                            glassesAndAccessoriesLayout.bringChildToFront(glassesLayout);
                        } else {
                            glassesAndAccessoriesLayout.bringChildToFront(accessoryImageView);
                        }
                        // The child order changed without any size change, so a redraw is
                        // requested explicitly.
                        glassesAndAccessoriesLayout.invalidate();
                    }
                    break;
                }
            break;
        }

        // Asks the runtime to collect garbage after drawables are swapped. It is only a request
        // and may not run at once.
        System.gc();
	}
	
	/**
	 * INVISIBLE keeps the interface and buttons in the layout, so showInterface brings them back
	 * in the same places without a relayout.
	 */
	public void hideInterface(View v){
		
		findViewById(R.id.InterfaceLayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.buttonsLayout).setVisibility(View.INVISIBLE);
	}
	
	public void showInterface(View v){
		findViewById(R.id.InterfaceLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
	}
	
	/**
	 * The same name-to-id lookup used inline elsewhere. It returns 0 when the resource does not
	 * exist.
	 */
	public static int getResourceId(Context context, String name, String resourceType) {
	    return context.getResources().getIdentifier(name, resourceType, context.getPackageName());
	}

    /**
     * Pushes the Model's stored values into every full-body layer through CustomizeActivity,
     * applies the glasses/accessory order, then asks GameSelections to position the pickers. It
     * also runs after ModelsListActivity returns. Any exception closes the activity.
     */
    public void customizeActivity(){

		try {
		
			//model
			ImageView modelImageView = (ImageView) findViewById(R.id.modelBaseImageView);
			ImageView modelMaskImageView = (ImageView) findViewById(R.id.modelMaskImageView);
			ImageView hairImageView = (ImageView) findViewById(R.id.hairImageView);
            ImageView eyesImageView = (ImageView) findViewById(R.id.eyesImageView);
            ImageView shirtImageView = (ImageView) findViewById(R.id.shirtImageView);
            ImageView pantsImageView = (ImageView) findViewById(R.id.pantsImageView);
            ImageView shoesImageView = (ImageView) findViewById(R.id.shoesImageView);
            ImageView earringsImageView = (ImageView) findViewById(R.id.earringsImageView);
            ImageView necklaceImageView = (ImageView) findViewById(R.id.necklaceImageView);
            ImageView glassesImageView = (ImageView) findViewById(R.id.glassesImageView);
            ImageView accessoryImageView = (ImageView) findViewById(R.id.accessoriesImageView);
            ImageView backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
            ImageView makeupImageView = (ImageView) findViewById(R.id.makeupImageView);
            LinearLayout makeupLayout =(LinearLayout) findViewById(R.id.paintZoomLayout);

            // The same model and views go to the helper that sets each layer's starting drawable.
            // The makeup layout and makeup image go with them.
            new CustomizeActivity(this).setInitialViewsParameters(model, modelImageView,
                    modelMaskImageView, hairImageView, eyesImageView, shirtImageView, pantsImageView, shoesImageView,
                    earringsImageView, necklaceImageView, glassesImageView, accessoryImageView, backgroundImageView,
                    makeupLayout, makeupImageView);

            RelativeLayout glassesAndAccessoriesLayout = (RelativeLayout) findViewById(R.id.glassesAndAccessoriesLayout);
            LinearLayout glassesLayout = (LinearLayout) findViewById(R.id.glassesLayout);
            if (model.getAccessory() == 6 || model.getAccessory() == 7){
                glassesAndAccessoriesLayout.bringChildToFront(glassesLayout);
            } else {
                glassesAndAccessoriesLayout.bringChildToFront(accessoryImageView);
            }
            glassesAndAccessoriesLayout.invalidate();

			gameSelections.setPickersSelection();
		
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * Handles touches only for the cotton view in makeup mode. It passes CleanHandler the height
	 * of the palette strip above the model, the zoom layout's top margin and the size of the tool
	 * area. Returning true keeps the rest of that gesture's events coming here; returning false
	 * leaves other touches to normal handling.
	 */
	@Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gameSelections.editMode() == Enums.EditMode.EditModeMakeup){
            ImageView cottonImgView = (ImageView) findViewById(R.id.cottonImgView);
            if (v.equals(cottonImgView)){
                RelativeLayout modelZoomLayout = (RelativeLayout) findViewById(R.id.ModelZoomLayout);
                RelativeLayout.LayoutParams modelZoomLayoutParams = (RelativeLayout.LayoutParams) modelZoomLayout.getLayoutParams();
                RelativeLayout toolsTopLayout = (RelativeLayout) findViewById(R.id.toolsTopLayout);
                CleanHandler.cleanMakeup(v, event, this, findViewById(R.id.polishTopScrollViewLayout).getHeight(), modelZoomLayoutParams.topMargin, toolsTopLayout.getWidth(), toolsTopLayout.getHeight());
                return true;
            }
        }
        return false;
    }

	/**
	 * Clears the tool area on every mode change, so only makeup mode shows tools. Each entry into
	 * makeup mode requests a new interstitial ad.
	 */
	private void modeWasChanged(){

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.toolsTopLayout);

        mainLayout.removeAllViews();
        if (gameSelections.editMode().equals(Enums.EditMode.EditModeMakeup)){
            showInterstitialAd();

            if (paintTool == null) {
                paintTool = (RelativeLayout) getLayoutInflater().inflate(R.layout.tools_paint, null);
                mainLayout.addView(paintTool);
                // These lookups come after paintTool is added, because findViewById on the
                // activity finds only views that are attached to its hierarchy.
                LinearLayout topScrollViewLayout = (LinearLayout) findViewById(R.id.polishTopScrollViewLayout);
                ImageView polishPaletteImageView = (ImageView) findViewById(R.id.polishPaletteImageView);
                LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.polishPaletteScrollViewLayout);
                ScrollView polishPaletteScrollView = (ScrollView) findViewById(R.id.polishPaletteScrollView);
                LinearLayout scrollsLayout = (LinearLayout) findViewById(R.id.polishScrollsLayout);
                PaintHandler.initPaintTools(this, scrollsLayout, polishPaletteScrollView, polishPaletteImageView, topScrollViewLayout, buttonsLayout);

                // With inTargetDensity at medium density, the palette image is decoded as at 160
                // dpi. Its height is read and the bitmap is freed at once, because only the height
                // is needed.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inTargetDensity = DisplayMetrics.DENSITY_MEDIUM;

                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.palette01_btn, options);
                int topPalettesHeight = bmp.getHeight();
                if (bmp != null) {
                    bmp.recycle();
                }

                // Height of a 768-by-1024 frame at the activity width. For example, a width of 720
                // gives 960.
                int newHeight = Constants.kActivityWidth * 1024 / 768;

                RelativeLayout modelZoomLayout = (RelativeLayout) findViewById(R.id.ModelZoomLayout);
                RelativeLayout.LayoutParams modelZoomLayoutParams = (RelativeLayout.LayoutParams) modelZoomLayout.getLayoutParams();
                // If the frame is shorter than the activity, the zoom layout is pushed down. With
                // an activity height of 1184 and a palette height of 250, 960 >= 934, so the top
                // margin is 224, which ends the frame at the bottom. With a palette height of 200,
                // 960 < 984, so the margin is 200, just below the palettes. If the frame is not
                // shorter, the margin is left as it was.
                if (newHeight < Constants.kActivityHeight) {
                    if (newHeight >= Constants.kActivityHeight - topPalettesHeight) {
                        modelZoomLayoutParams.topMargin = Constants.kActivityHeight - newHeight;
                    } else {
                        modelZoomLayoutParams.topMargin = topPalettesHeight;
                    }
                }
                modelZoomLayout.setLayoutParams(modelZoomLayoutParams);
            } else {
                mainLayout.addView(paintTool);
            }

            // Runs on every entry into makeup mode, not only the first, so the paint mode and
            // brush are restored after leaving and coming back.
            model.getPaintingView().setLastPaintMode();
            PaintHandler.setBrush();

            ImageView cottonImgView = (ImageView) findViewById(R.id.cottonImgView);
            cottonImgView.setOnTouchListener(this);
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view is laid out at 0,0
     * so its drawing starts at the canvas origin. A view with zero width or height makes
     * createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Replaces the stored makeup bitmap with a fresh capture of the painting view and shows it in
     * the full-body makeup layer. The old bitmap is recycled first, so nothing may still be
     * drawing it. pushNextScreen and backClick call this when they leave makeup mode.
     */
    private void setMakeupBitmap(){
        if (Model.getInstance().getMakeupBitmap() != null){
            Model.getInstance().getMakeupBitmap().recycle();
        }
        Model.getInstance().setMakeupBitmap(loadBitmapFromView(Model.getInstance().getPaintingView()));

        if (Model.getInstance().getMakeupBitmap() != null){
            ImageView makeupImageView = (ImageView) findViewById(R.id.makeupImageView);
            makeupImageView.setImageBitmap(Model.getInstance().getMakeupBitmap());
        }
    }

    /**
     * Opens the share menu that setupActualView registered on whichever share button is visible.
     */
    public void shareClicked(View view){
        openContextMenu(view);
    }

    /**
     * Inflates a new save dialog layout on each click and hands it to SaveModelTools, which
     * handles the save.
     */
    public void saveModel(View view){
        LinearLayout saveDialog = (LinearLayout) getLayoutInflater().inflate(R.layout.save_dialog, null);
        SaveModelTools.saveModel(saveDialog);
    }

    /**
     * Checks the network before every share choice. Offline, it shows an alert and shares nothing.
     * Items that are not recognised go to super.onOptionsItemSelected.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;

        if (isNetworkAvailable()) {
            switch (item.getItemId()) {
                case R.id.mail:
                    SaveModelTools.sendMail(item);
                    break;
                case R.id.facebook:
                    postPhotoOnFacebook();
                    break;
                case R.id.instagram:
                    SaveModelTools.shareInstagram();
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
            }
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.offline))
                        .setMessage(getResources().getString(R.string.check_connection))
                        .setPositiveButton(getResources().getString(R.string.btnMessageOK), null)
                    .show();
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so null counts as
     * offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Uses the same share menu for every view registered in setupActualView.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share, menu);
    }

    /**
     * Runs for every result, including a cancelled one, and reapplies the Model to the layers.
     * uiHelper then gets the result with dialogCallback so a pending Facebook share can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);  
        customizeActivity();     
        uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }
    
    /**
     * The makeup capture must happen before setEditMode, because the check reads the mode that is
     * being left.
     */
    public void pushNextScreen(View v){
        playNextScreenAudio();

        if (gameSelections.editMode().equals(Enums.EditMode.EditModeMakeup)){
            setMakeupBitmap();
        }

        gameSelections.setEditMode(gameSelections.editMode().nextMode());

        modeWasChanged();
    }
    
    /**
     * Opens ModelsListActivity with request code 0. Its result comes back through
     * onActivityResult, which reapplies the model.
     */
    public void startListActivity(View v){
    	Intent intent = new Intent(getBaseContext(), ModelsListActivity.class);
    	startActivityForResult(intent, 0);
    }

    /**
     * The back key is always consumed and sent to backClick, so the default back behaviour never
     * runs. backClick decides whether to close the screen or step back a mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backClick(null);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * In the first mode, skintone, this closes the activity. In any other mode it captures the
     * makeup painting if makeup is current, then steps to the previous mode and rebuilds the
     * tools. finish does not return early, so the second check is what stops a mode change after
     * closing.
     */
    public void backClick(View v){

        playNextScreenAudio();

        if ( gameSelections.editMode().equals(Enums.EditMode.EditModeSkintone) ) {
            finish();
        } else {
            if ( gameSelections.editMode().equals(Enums.EditMode.EditModeMakeup) ) {
                setMakeupBitmap();
            }
        }

        if (!gameSelections.editMode().equals(Enums.EditMode.EditModeSkintone)){
            gameSelections.setEditMode(gameSelections.editMode().previousMode());
            modeWasChanged();
        }
    }
    
    /**
     * Reloads every zoomed layer from the Model's current values before showing the zoomed layout:
     * base, mask, background, hair, eyes and earrings. On small screens it also hides the save,
     * album and share buttons.
     */
    public void showZoomedInView(){
    	ImageView modelZoomImageView = (ImageView) findViewById(R.id.ModelBaseZoomImageView);
        String skinZoomImg = "model_base_zoom" + String.format("%02d", model.getSkinColor());
        int skinZoomImgId = this.getResources().getIdentifier(skinZoomImg, "drawable", this.getPackageName());
        modelZoomImageView.setBackgroundResource(skinZoomImgId);

        ImageView modelMaskZoomImageView = (ImageView) findViewById(R.id.ModelMaskZoomImageView);
        String skinZoomImgMask = "model_mask_zoom" + String.format("%02d", model.getSkinColor());
        int skinMaskZoomImgId = this.getResources().getIdentifier(skinZoomImgMask, "drawable", this.getPackageName());
        modelMaskZoomImageView.setBackgroundResource(skinMaskZoomImgId);

        ImageView backgroundZoomImageView = (ImageView) findViewById(R.id.BackgroundZoomImageView);
        String bgZoomImgMask = "bg_zoom_" + String.format("%02d", model.getBackground());
        int bgMaskZoomImgId = this.getResources().getIdentifier(bgZoomImgMask, "drawable", this.getPackageName());
        backgroundZoomImageView.setBackgroundResource(bgMaskZoomImgId);

        ImageView hairZoomImageView = (ImageView) findViewById(R.id.HairZoomImageView);
        String hairZoomImg = "hair_zoom_" + String.format("%02d", model.getHairType());
        int hairZoomImgId = this.getResources().getIdentifier(hairZoomImg, "drawable", this.getPackageName());
        hairZoomImageView.setBackgroundResource(hairZoomImgId);
    	
    	ImageView eyesZoomImageView = (ImageView) findViewById(R.id.EyesZoomImageView);
        String eyesZoomImg = "eyes_zoom" + String.format("%02d", model.getEyesColor());
        int eyesZoomImgId = this.getResources().getIdentifier(eyesZoomImg, "drawable", this.getPackageName());
        eyesZoomImageView.setBackgroundResource(eyesZoomImgId);

        ImageView earringsZoomImageView = (ImageView) findViewById(R.id.EarringsZoomImageView);
        String earringsZoomImg = "earrings_zoom_" + String.format("%02d", model.getEarrings());
        int earringsZoomImgId = this.getResources().getIdentifier(earringsZoomImg, "drawable", this.getPackageName());
        earringsZoomImageView.setBackgroundResource(earringsZoomImgId);
    	
        findViewById(R.id.modelLayout).setVisibility(View.INVISIBLE);
    	findViewById(R.id.ModelZoomLayout).setVisibility(View.VISIBLE);
        if (smallScreen){
            findViewById(R.id.save_btn).setVisibility(View.INVISIBLE);
            findViewById(R.id.album_btn).setVisibility(View.INVISIBLE);
            findViewById(R.id.share_btn).setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Shows the full-body layout again and, on small screens, brings back the buttons that
     * showZoomedInView hid.
     */
    public void showZoomedOutView(){
    	findViewById(R.id.modelLayout).setVisibility(View.VISIBLE);
    	findViewById(R.id.ModelZoomLayout).setVisibility(View.INVISIBLE);
        if (smallScreen){
            findViewById(R.id.save_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.album_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
        }
    }

    /**
     * When playSound returns false, the sounds are initialised instead. This call plays nothing in
     * that case, and a later call can.
     */
    private void playNextScreenAudio(){
        if(!Sounds.getInstance().playSound(Sounds.getInstance().SOUND_NEXT_SCREEN, getBaseContext())){
            Sounds.getInstance().initSounds(getBaseContext());
        }
    }

    /**
     * Destroys the banner, then discards the GameSelections singleton, which holds a reference
     * back to this activity through modelActivity. The next ModelActivity then gets a new
     * instance.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
        }

        GameSelections.destroyInstance();
        super.onDestroy();
        uiHelper.onDestroy();
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume, so ad activity
     * stops while the screen is in the background.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Lets the Facebook helper save its pending-call state into the same bundle that onCreate
     * later passes to uiHelper.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    /**
     * Session state changes are received but ignored.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
        }
    };

    /**
     * Takes a screenshot and shares it through the Facebook app's photo share dialog when that
     * dialog is available. The pending call is tracked, so its result returns through
     * onActivityResult to dialogCallback. If the dialog is not available, an alert offers to open
     * the store page for the app.
     */
    private void postPhotoOnFacebook() {

        Bitmap image = SaveModelTools.makeScreenshot();

        // Check for FB app installed
        boolean canPresentShareDialogWithPhotos = FacebookDialog.canPresentShareDialog(this,FacebookDialog.ShareDialogFeature.PHOTOS);
        if (canPresentShareDialogWithPhotos) {

            FacebookDialog shareDialog = createShareDialogBuilderForPhoto(image).build();
            uiHelper.trackPendingDialogCall(shareDialog.present());

        } else {

            new AlertDialog.Builder(this)
                    .setTitle("Facebook app not installed")
                    .setMessage("Please install native Facebook app for sharing")
                    .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Wraps the varargs array in a list for addPhotos. postPhotoOnFacebook passes a single
     * screenshot.
     */
    private FacebookDialog.PhotoShareDialogBuilder createShareDialogBuilderForPhoto(Bitmap... photos){
        return new FacebookDialog.PhotoShareDialogBuilder(this).addPhotos(Arrays.asList(photos));
    }

    /**
     * Only logs the result of a Facebook share; neither outcome changes any state on this screen.
     */
    private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
        @Override
        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
            Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
        }

        @Override
        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
            Log.d("HelloFacebook", "Success!");
        }
    };

    /**
     * Makes a new interstitial on every call, sets its unit id from a string resource and loads it
     * right away.
     */
    public void showInterstitialAd(){
        final InterstitialAd ad = new InterstitialAd(this);
        interstitial = ad;
        interstitial.setAdUnitId(getResources().getString(R.string.interstitialUnitID));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is shown as soon as it loads. Each call replaces the previous
                // instance held in interstitial, so the listener shows its own ad.
                ad.show();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
