/*
 * Notified when the delete icon clears text and on focus changes.
 */
package com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton;

public interface EditTextWithTagInterface {
    public void onClearTagObj();

    public void onFocusChange(boolean focus);
}
