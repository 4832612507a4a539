/*
 * Wraps a Model and an Android Context to reset the model to its default look and to hold the
 * PaintingView attached to it.
 */
package com.renrotec.dumu_redcarpet.utils;

import android.content.Context;

import com.renrotec.dumu_redcarpet.PaintingView;
import com.renrotec.dumu_redcarpet.models.Model;

public class ModelsUtil {

    private Model model;
    private Context context;
    private PaintingView paintView;


    public ModelsUtil(Context aContext, Model aModel){
        this.context = aContext;
        this.model = aModel;
    }

    /**
     * Values that setPickersSelection shifts down by one are reset to 1 and the rest to 0, so
     * every picker lands on position 0.
     */
    public void setDefaultModel(){
        model.setMakeupBitmap(null);

        model.setSkinColor(1);
        model.setEyesColor(1);
        model.setHairType(1);

        model.setActiveColorId(0);

        model.setShirt(1);
        model.setPants(0);
        model.setShoes(1);

        model.setEarrings(0);
        model.setNecklace(0);
        model.setGlasses(0);
        model.setAccessory(0);

        model.setBackground(1);

        // A new view built from the stored context replaces any earlier one, both here and in the
        // model.
        this.paintView = new PaintingView(this.context);
        model.setPaintingView(paintView);
    }

    /**
     * Replaces only this holder's reference; the model keeps the view setDefaultModel gave it.
     */
    public void setPaintView(PaintingView aPaintView){
        this.paintView = aPaintView;
    }

    public PaintingView getPaintView() {
        return this.paintView;
    }

    public void setModel(Model aModel){
        this.model = aModel;
    }

    public Model getModel(){
        return this.model;
    }

}
