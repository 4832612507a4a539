/*
 * Callback contract that receives an int position through scrollFinished.
 */
package com.renrotec.dumu_redcarpet.picker;

public interface PickerDelegate {
    void scrollFinished(int pos);
}
