/*
 * Receives edits as a bare change signal, then filtered text or null.
 */
package com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton;

public interface EditTextWithDelInterface {
    public void onTextChanged();

    public void onAfterChanged(String str);
}
