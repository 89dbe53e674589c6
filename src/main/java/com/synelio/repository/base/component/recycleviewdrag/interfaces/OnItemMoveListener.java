package com.synelio.repository.base.component.recycleviewdrag.interfaces;

/**
 * Implemented by an adapter whose items can be moved by dragging.
 */
public interface OnItemMoveListener {

    /**
     * Moves the item at fromPosition to toPosition.
     */
    void onItemMove(int fromPosition, int toPosition);
}
