/*
 * Holds the editor's enums: EditMode orders five editing steps in a ring that can be walked both
 * ways, and the picker enums name the choices inside each picker.
 */
package com.renrotec.dumu_redcarpet;

public class Enums {

	
	public  enum EditMode {EditModeSkintone,EditModeDressUp,EditModeJewelry,EditModeMakeup,EditModeBackground;
		/**
		 * Steps forward through the declared order, and wraps from EditModeBackground back to
		 * EditModeSkintone.
		 */
		public EditMode nextMode() {
		return equals(EditModeSkintone)?EditModeDressUp:equals(EditModeDressUp)?EditModeJewelry:equals(EditModeJewelry)?EditModeMakeup:equals(EditModeMakeup)?EditModeBackground:EditModeSkintone; 
		}
		/**
		 * Reverse of nextMode: the final fallback catches EditModeSkintone and wraps it to
		 * EditModeBackground.
		 */
		public EditMode previousMode() {
		return equals(EditModeDressUp)?EditModeSkintone:equals(EditModeJewelry)?EditModeDressUp:equals(EditModeMakeup)?EditModeJewelry:equals(EditModeBackground)?EditModeMakeup:EditModeBackground; 
		}}
	public  enum ModelPickerMode {ModelPickerModeSkin,ModelPickerModeHair,ModelPickerModeEyes}
	public  enum ClothesPickerMode {ClothesPickerModeShirt,ClothesPickerModePants,ClothesPickerModeShoes}
	public  enum SceneryPickerMode {SceneryPickerModeBackground,SceneryPickerModeAccessory}
	public  enum JewelryPickerMode {JewelryPickerModeEarrings,JewelryPickerModeNecklace,JewelryPickerModeGlasses}

	
	
	
}
