/*
 * Holds the dress-up editor's current selections in one shared, lazily created object and drives
 * which buttons and picker views on the attached ModelActivity are shown or marked selected. Each
 * of the four categories stores which of its sub-pickers is active. setEditMode hides every
 * control, then reveals one category's buttons and the picker matching that category's stored
 * mode, zooming in or out when makeup mode is entered or left. Every setter reaches into
 * modelActivity, so it must be assigned first, and createNewSelection sets the picker modes before
 * the edit mode. setPickersSelection scrolls each picker to the value held by Model's shared
 * instance.
 */
package com.renrotec.dumu_redcarpet.utils;

import android.view.View;

import com.renrotec.dumu_redcarpet.Enums;
import com.renrotec.dumu_redcarpet.ModelActivity;
import com.renrotec.dumu_redcarpet.models.Model;

public class GameSelections {

    /***
     * Singleton GameSelections
     */
    private static GameSelections instance = null;
    /**
     * Protected, so objects come from getInstance, from subclasses or from code in the same
     * package.
     */
    protected GameSelections() {
    }
    public static GameSelections getInstance() {
        // Built on the first request; later calls return the same object until destroyInstance
        // clears the reference.
        if(instance == null) {
            instance = new GameSelections();
        }
        return instance;
    }
    public static void destroyInstance() {
        // The next getInstance builds a fresh object with every index at 0, every mode null and
        // modelActivity unset, so modelActivity has to be assigned again before any setter runs.
        instance = null;
    }

    /**
     * Static, so unlike the instance fields it keeps its value across destroyInstance.
     */
    public static boolean isFirstLaunch = true;
    public boolean stuffModelVisible = true;
    public boolean stuffClothesVisible = true;
    public boolean stuffMakeupVisible = true;
    public boolean stuffJewelryVisible = true;
    public boolean stuffSceneryVisible = true;
    /**
     * Must be assigned before createNewSelection or any setter is called, because each of them
     * dereferences it with no null check.
     */
    public ModelActivity modelActivity;
    /**
     * Starts null, so the first setEditMode call counts as entering makeup only when the new mode
     * is makeup.
     */
    private Enums.EditMode editMode;
    /**
     * Each category keeps its active sub-picker while another edit mode is shown, so returning to
     * that category reopens the same picker.
     */
    private Enums.ModelPickerMode modelPickerMode;
    private Enums.ClothesPickerMode clothesPickerMode;
    private Enums.JewelryPickerMode jewelryPickerMode;
    private Enums.SceneryPickerMode sceneryPickerMode;

    // Pickers selection.
    public int modelIndex = 0;
    public int hairIndex = 0;
    public int eyeIndex = 0;
    public int shirtIndex = 0;
    public int pantsIndex = 0;
    public int shoesIndex = 0;
    public int earringsIndex = 0;
    public int necklaceIndex = 0;
    public int glassesIndex = 0;
    public int backgroundIndex = 0;
    public int accessoryIndex = 0;

    /**
     * Picker modes come first because setEditMode switches on the chosen category's stored picker
     * mode, and a Java switch on a null enum throws NullPointerException. Each picker setter also
     * shows its own picker, and setEditMode then hides all of them except the skin picker through
     * hideAllControls.
     */
    public void createNewSelection(){
        setModelPickerMode(Enums.ModelPickerMode.ModelPickerModeSkin);
        setClothesPickerMode(Enums.ClothesPickerMode.ClothesPickerModeShirt);
        setJewelryPickerMode(Enums.JewelryPickerMode.JewelryPickerModeEarrings);
        setSceneryPickerMode(Enums.SceneryPickerMode.SceneryPickerModeBackground);
        setEditMode(Enums.EditMode.EditModeSkintone);
    }

    // Selections Methods.
    public Enums.EditMode editMode() {
        return editMode;
    }
    public void setEditMode(Enums.EditMode editMode) {
        // Zoom changes only when crossing the makeup boundary: entering makeup from any mode zooms
        // in, leaving it zooms out, and every other transition leaves zoom alone. The test reads
        // the old value, so it has to run before this.editMode is overwritten.
        if(editMode == Enums.EditMode.EditModeMakeup && this.editMode != Enums.EditMode.EditModeMakeup)
            modelActivity.showZoomedInView();
        else if(this.editMode == Enums.EditMode.EditModeMakeup && editMode != Enums.EditMode.EditModeMakeup)
            modelActivity.showZoomedOutView();
        this.editMode = editMode;
        // Clears the controls of every category first, so only the category chosen below ends up
        // visible.
        hideAllControls();
        // EditModeMakeup has no case, so in makeup mode every button and picker stays hidden.
        switch (editMode){
            case EditModeSkintone:
                modelActivity.modelSelectButton.setVisibility(View.VISIBLE);
                modelActivity.hairSelectButton.setVisibility(View.VISIBLE);
                modelActivity.eyesSelectButton.setVisibility(View.VISIBLE);
                 // Only the picker view is shown here; the buttons' selected state is left as the
                 // last setModelPickerMode call set it, since hideAllControls does not touch it.
                 switch (modelPickerMode) {
                     case ModelPickerModeSkin:
                         modelActivity.modelPickerView.setVisibility(View.VISIBLE);
                         break;
                     case ModelPickerModeHair:
                         modelActivity.hairPickerView.setVisibility(View.VISIBLE);
                         break;
                     case ModelPickerModeEyes:
                         modelActivity.eyesPickerView.setVisibility(View.VISIBLE);
                         break;
                     default:
                         break;
                }
                break;
            case EditModeDressUp:
                modelActivity.shirtSelectButton.setVisibility(View.VISIBLE);
                modelActivity.pantsSelectButton.setVisibility(View.VISIBLE);
                modelActivity.shoesSelectButton.setVisibility(View.VISIBLE);
                switch (clothesPickerMode) {
                    case ClothesPickerModeShirt:
                        modelActivity.shirtPickerView.setVisibility(View.VISIBLE);
                        break;
                    case ClothesPickerModePants:
                        modelActivity.pantsPickerView.setVisibility(View.VISIBLE);
                        break;
                    case ClothesPickerModeShoes:
                        modelActivity.shoesPickerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            case EditModeJewelry:
                modelActivity.earringsSelectButton.setVisibility(View.VISIBLE);
                modelActivity.necklaceSelectButton.setVisibility(View.VISIBLE);
                modelActivity.glassesSelectButton.setVisibility(View.VISIBLE);
                switch (jewelryPickerMode) {
                    case JewelryPickerModeEarrings:
                        modelActivity.earringsPickerView.setVisibility(View.VISIBLE);
                        break;
                    case JewelryPickerModeNecklace:
                        modelActivity.necklacePickerView.setVisibility(View.VISIBLE);
                        break;
                    case JewelryPickerModeGlasses:
                        modelActivity.glassesPickerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            // Scenery has two sub-pickers, so only two buttons appear in this mode.
            case EditModeBackground:
                modelActivity.backgroundSelectButton.setVisibility(View.VISIBLE);
                modelActivity.accessorySelectButton.setVisibility(View.VISIBLE);
                switch (sceneryPickerMode) {
                    case SceneryPickerModeBackground:
                        modelActivity.backgroundPickerView.setVisibility(View.VISIBLE);
                        break;
                    case SceneryPickerModeAccessory:
                        modelActivity.accessoryPickerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
    /**
     * INVISIBLE keeps each control's layout space, unlike GONE; the buttons' selected flags are
     * not changed.
     */
    private void hideAllControls() {
        modelActivity.modelSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.hairSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.eyesSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.shirtSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.pantsSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.shoesSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.earringsSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.necklaceSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.glassesSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.backgroundSelectButton.setVisibility(View.INVISIBLE);
        modelActivity.accessorySelectButton.setVisibility(View.INVISIBLE);
        modelActivity.modelPickerView.setVisibility(View.INVISIBLE);
        modelActivity.hairPickerView.setVisibility(View.INVISIBLE);
        modelActivity.eyesPickerView.setVisibility(View.INVISIBLE);
        modelActivity.shirtPickerView.setVisibility(View.INVISIBLE);
        modelActivity.pantsPickerView.setVisibility(View.INVISIBLE);
        modelActivity.shoesPickerView.setVisibility(View.INVISIBLE);
        modelActivity.earringsPickerView.setVisibility(View.INVISIBLE);
        modelActivity.necklacePickerView.setVisibility(View.INVISIBLE);
        modelActivity.glassesPickerView.setVisibility(View.INVISIBLE);
        modelActivity.backgroundPickerView.setVisibility(View.INVISIBLE);
        modelActivity.accessoryPickerView.setVisibility(View.INVISIBLE);
    }


    public Enums.ModelPickerMode modelPickerMode() {
        return modelPickerMode;
    }

    /**
     * Clears all three model buttons and pickers, then selects and shows only the chosen one. It
     * does not check the edit mode, so a call while another category is active shows this picker
     * alongside that category's controls. A null mode throws at the switch after the buttons have
     * already been cleared.
     */
    public void setModelPickerMode(Enums.ModelPickerMode modelPickerMode) {
        this.modelPickerMode = modelPickerMode;
        modelActivity.modelSelectButton.setSelected(false);
        modelActivity.hairSelectButton.setSelected(false);
        modelActivity.eyesSelectButton.setSelected(false);
        modelActivity.modelPickerView.setVisibility(View.INVISIBLE);
        modelActivity.hairPickerView.setVisibility(View.INVISIBLE);
        modelActivity.eyesPickerView.setVisibility(View.INVISIBLE);
        switch (modelPickerMode){
            case ModelPickerModeSkin:
                modelActivity.modelSelectButton.setSelected(true);
                modelActivity.modelPickerView.setVisibility(View.VISIBLE);
                break;
            case ModelPickerModeHair:
                modelActivity.hairSelectButton.setSelected(true);
                modelActivity.hairPickerView.setVisibility(View.VISIBLE);
                break;
            case ModelPickerModeEyes:
                modelActivity.eyesSelectButton.setSelected(true);
                modelActivity.eyesPickerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public Enums.ClothesPickerMode clothesPickerMode() {
        return clothesPickerMode;
    }

    /**
     * Same clear-then-select pattern as setModelPickerMode, for shirt, pants and shoes.
     */
    public void setClothesPickerMode(Enums.ClothesPickerMode clothesPickerMode) {
        this.clothesPickerMode = clothesPickerMode;
        modelActivity.shirtSelectButton.setSelected(false);
        modelActivity.pantsSelectButton.setSelected(false);
        modelActivity.shoesSelectButton.setSelected(false);
        modelActivity.shirtPickerView.setVisibility(View.INVISIBLE);
        modelActivity.pantsPickerView.setVisibility(View.INVISIBLE);
        modelActivity.shoesPickerView.setVisibility(View.INVISIBLE);
        switch (clothesPickerMode){
            case ClothesPickerModeShirt:
                modelActivity.shirtSelectButton.setSelected(true);
                modelActivity.shirtPickerView.setVisibility(View.VISIBLE);
                break;
            case ClothesPickerModePants:
                modelActivity.pantsSelectButton.setSelected(true);
                modelActivity.pantsPickerView.setVisibility(View.VISIBLE);
                break;
            case ClothesPickerModeShoes:
                modelActivity.shoesSelectButton.setSelected(true);
                modelActivity.shoesPickerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public Enums.JewelryPickerMode jewelryPickerMode() {
        return jewelryPickerMode;
    }

    /**
     * Same clear-then-select pattern, for earrings, necklace and glasses.
     */
    public void setJewelryPickerMode(Enums.JewelryPickerMode jewelryPickerMode) {
        this.jewelryPickerMode = jewelryPickerMode;
        modelActivity.earringsSelectButton.setSelected(false);
        modelActivity.necklaceSelectButton.setSelected(false);
        modelActivity.glassesSelectButton.setSelected(false);
        modelActivity.earringsPickerView.setVisibility(View.INVISIBLE);
        modelActivity.necklacePickerView.setVisibility(View.INVISIBLE);
        modelActivity.glassesPickerView.setVisibility(View.INVISIBLE);
        switch (jewelryPickerMode){
            case JewelryPickerModeEarrings:
                modelActivity.earringsSelectButton.setSelected(true);
                modelActivity.earringsPickerView.setVisibility(View.VISIBLE);
                break;
            case JewelryPickerModeNecklace:
                modelActivity.necklaceSelectButton.setSelected(true);
                modelActivity.necklacePickerView.setVisibility(View.VISIBLE);
                break;
            case JewelryPickerModeGlasses:
                modelActivity.glassesSelectButton.setSelected(true);
                modelActivity.glassesPickerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public Enums.SceneryPickerMode sceneryPickerMode() {
        return sceneryPickerMode;
    }

    /**
     * Same clear-then-select pattern over the two scenery sub-pickers.
     */
    public void setSceneryPickerMode(Enums.SceneryPickerMode sceneryPickerMode) {
        this.sceneryPickerMode = sceneryPickerMode;
        modelActivity.backgroundSelectButton.setSelected(false);
        modelActivity.accessorySelectButton.setSelected(false);
        modelActivity.backgroundPickerView.setVisibility(View.INVISIBLE);
        modelActivity.accessoryPickerView.setVisibility(View.INVISIBLE);
        switch (sceneryPickerMode){
            case SceneryPickerModeBackground:
                modelActivity.backgroundSelectButton.setSelected(true);
                modelActivity.backgroundPickerView.setVisibility(View.VISIBLE);
                break;
            case SceneryPickerModeAccessory:
                modelActivity.accessorySelectButton.setSelected(true);
                modelActivity.accessoryPickerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Skin, hair, eyes, shirt and background values start at 1 in ModelsUtil.setDefaultModel and
     * are shifted down by one to a zero-based position; pants, shoes, earrings, necklace, glasses
     * and accessory default to 0 and are passed unshifted. Example: default skin 1 scrolls the
     * skin picker to position 0, and default pants 0 scrolls the pants picker to position 0 as
     * well.
     */
    public void setPickersSelection(){

        // Reads Model's shared instance rather than a model passed in, so the pickers follow
        // whatever that instance holds at call time.
        Model model = Model.getInstance();

            modelActivity.modelPickerView.scrollToItemInPosition(model.getSkinColor() - 1);

            modelActivity.hairPickerView.scrollToItemInPosition(model.getHairType() - 1);

            modelActivity.eyesPickerView.scrollToItemInPosition(model.getEyesColor() - 1);

            modelActivity.shirtPickerView.scrollToItemInPosition(model.getShirt() - 1);

            modelActivity.pantsPickerView.scrollToItemInPosition(model.getPants());

            modelActivity.shoesPickerView.scrollToItemInPosition(model.getShoes());

            modelActivity.earringsPickerView.scrollToItemInPosition(model.getEarrings());

            modelActivity.necklacePickerView.scrollToItemInPosition(model.getNecklace());

           modelActivity.glassesPickerView.scrollToItemInPosition(model.getGlasses());

            modelActivity.backgroundPickerView.scrollToItemInPosition(model.getBackground() - 1);

            modelActivity.accessoryPickerView.scrollToItemInPosition(model.getAccessory());

    }

}
