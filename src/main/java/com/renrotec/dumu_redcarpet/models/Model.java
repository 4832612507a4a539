/*
 * Holds the state of one editable character in a shared instance: an id, two bitmaps, appearance
 * and outfit values stored as ints, a name, a timestamp, an ordering value, and a PaintingView
 * with an active color id. getInstance creates the shared instance on first use. setModelInstance
 * replaces it, so any later getInstance call returns the replacement. Every setter stores its
 * argument as given, with no check and no copy, so callers share the same Bitmap and view objects.
 */
package com.renrotec.dumu_redcarpet.models;

import android.graphics.Bitmap;

import com.renrotec.dumu_redcarpet.PaintingView;

public class Model {

    /**
     * Starts as null. It is filled by the first getInstance call or by setModelInstance. If
     * setModelInstance is passed null, the next getInstance builds a new default Model.
     */
    private static Model modelInstance = null;

    private int modelId;

    private Bitmap titleImage;
    private Bitmap makeupBitmap;

    private int hairType;
    private int skinColor;
    private int eyesColor;

    private String modelName;
    private String timeStamp;
    private long modelsOrder;

    /**
     * A new Model starts each of these outfit and scene values at zero, and the setters accept any
     * int.
     */
    private int shirt;
    private int pants;
    private int shoes;
    private int necklace;
    private int earrings;
    private int glasses;
    private int accessory;
    private int background;

    /**
     * The model keeps a reference to a live view, so the view stays reachable for as long as this
     * instance does.
     */
    private PaintingView paintingView;
    private int activeColorId;

    /**
     * Synchronized so that two threads that find the field null at the same time cannot each build
     * a separate Model. A new Model has every int at zero and every reference at null.
     */
    public static synchronized Model getInstance() {
        if(modelInstance == null){
            modelInstance = new Model();
        }
        return modelInstance;
    }

    /**
     * Callers that fetched the earlier instance keep that reference. Only later getInstance calls
     * see the replacement.
     */
    public static void setModelInstance(Model _modelInstance){
        modelInstance = _modelInstance;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public Bitmap getMakeupBitmap() {
        return makeupBitmap;
    }

    public void setMakeupBitmap(Bitmap makeupBitmap) {
        this.makeupBitmap = makeupBitmap;
    }

    public int getSkinColor() { return skinColor; }

    public void setSkinColor(int skinColor) { this.skinColor = skinColor; }

    public int getHairType() {
        return hairType;
    }

    public void setHairType(int hairType) {
        this.hairType = hairType;
    }

    public int getEyesColor() {
        return eyesColor;
    }

    public void setEyesColor(int eyesColor) {
        this.eyesColor = eyesColor;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getModelsOrder() { return modelsOrder; }

    public void setModelsOrder(long modelsOrder) { this.modelsOrder = modelsOrder; }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Bitmap getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(Bitmap titleImage) {
        this.titleImage = titleImage;
    }

    public PaintingView getPaintingView(){
        return paintingView;
    }

    public void setPaintingView(PaintingView paintingView){
        this.paintingView = paintingView;
    }

    public int getActiveColorId() {
        return activeColorId;
    }

    public void setActiveColorId(int activeColorId) {
        this.activeColorId = activeColorId;
    }

    public int getShirt() { return shirt; }

    public void setShirt(int shirt) { this.shirt = shirt; }

    public int getPants() { return pants; }

    public void setPants(int pants) { this.pants = pants; }

    public int getShoes() { return shoes; }

    public void setShoes(int shoes) { this.shoes = shoes; }

    public int getNecklace() { return necklace; }

    public void setNecklace(int necklace) { this.necklace = necklace; }

    public int getEarrings() { return earrings; }

    public void setEarrings(int earrings) { this.earrings = earrings; }

    public int getGlasses() { return glasses; }

    public void setGlasses(int glasses) { this.glasses = glasses; }

    public int getAccessory() { return accessory; }

    public void setAccessory(int accessory) { this.accessory = accessory; }

    public int getBackground() { return background; }

    public void setBackground(int background) { this.background = background; }
}
