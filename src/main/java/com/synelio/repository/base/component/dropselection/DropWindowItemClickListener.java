package com.synelio.repository.base.component.dropselection;

/**
 * Told which item of a {@link DropSelectionWindow} was picked.
 */
public interface DropWindowItemClickListener {

    /**
     * @param data the picked item, as it was given to showDropWindow
     */
    void windowItemClickListener(Object data);
}
