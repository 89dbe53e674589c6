package com.synelio.nbsmt.base.ui.widget;

/**
 * Receives the item chosen in a drop-down window such as MapAppSelectWindow.
 */
public interface WindowItemClickListener {

    void windowItemClickListener(Object object);
}
