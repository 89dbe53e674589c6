package com.synelio.nbsmt.base.callback;

/**
 * An action handed to a dialog or a page, run when the user confirms or leaves it.
 */
public interface ActionCallback {

    void doSomething();
}
