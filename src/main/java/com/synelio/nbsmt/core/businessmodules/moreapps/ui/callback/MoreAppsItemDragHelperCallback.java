/*
 * Refuses a drag move whose target is a placeholder slot, meaning a MyInnerAppViewHolder with an
 * empty innerAppId. Every other move goes to ItemDragHelperCallback.onMove.
 */
package com.synelio.nbsmt.core.businessmodules.moreapps.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.synelio.nbsmt.core.businessmodules.moreapps.ui.adapter.MyInnerAppRecycleViewAdapter;
import com.synelio.repository.base.component.recycleviewdrag.callback.ItemDragHelperCallback;

public class MoreAppsItemDragHelperCallback extends ItemDragHelperCallback {

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,RecyclerView.ViewHolder target) {
        if(target instanceof MyInnerAppRecycleViewAdapter.MyInnerAppViewHolder  && TextUtils.isEmpty(((MyInnerAppRecycleViewAdapter.MyInnerAppViewHolder)target).innerAppId)){
            // Returning false leaves both rows in place.
            return false;
        }
        return super.onMove(recyclerView, source, target);
    }
}
