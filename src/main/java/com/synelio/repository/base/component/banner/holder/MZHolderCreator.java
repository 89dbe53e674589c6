package com.synelio.repository.base.component.banner.holder;

/**
 * Gives the banner a holder for each page it creates.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
