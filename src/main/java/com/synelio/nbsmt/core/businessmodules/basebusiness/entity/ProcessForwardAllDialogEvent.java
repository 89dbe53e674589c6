package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * Moves the home page's dialog chain on: checkNextDialog is the next step (1 to 4); any other
 * value ends the chain.
 */
public class ProcessForwardAllDialogEvent {
    public int checkNextDialog;

    public ProcessForwardAllDialogEvent(int checkNextDialog) {
        this.checkNextDialog = checkNextDialog;
    }
}
