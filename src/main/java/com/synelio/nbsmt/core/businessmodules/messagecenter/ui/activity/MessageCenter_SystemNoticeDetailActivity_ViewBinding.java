/*
 * Binds pageTitle and recyclerView of the activity from views under a root and releases them in
 * unbind, with no click listeners. A missing id or a view of another class makes the lookup throw
 * IllegalStateException, naming the field.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the two views of MessageCenter_SystemNoticeDetailActivity (the title from the default
 * head, the rest from R.layout.activity_appservcie_systemnotice_customerassistant_detail).
 */
public class MessageCenter_SystemNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageCenter_SystemNoticeDetailActivity target;

  /**
   * Looks up under the decor view, which holds the activity's content only once it has been set.
   */
  public MessageCenter_SystemNoticeDetailActivity_ViewBinding(MessageCenter_SystemNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenter_SystemNoticeDetailActivity_ViewBinding(MessageCenter_SystemNoticeDetailActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageCenter_SystemNoticeDetailActivity target = this.target;
    // The first unbind nulls target, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.recyclerView = null;
  }
}
