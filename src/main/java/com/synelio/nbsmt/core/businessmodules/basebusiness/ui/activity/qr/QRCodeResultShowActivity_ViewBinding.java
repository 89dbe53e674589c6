/*
 * Fills QRCodeResultShowActivity's two TextView fields from a view tree, and clears them again in
 * unbind. There are no click bindings, so unbind only nulls fields.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class QRCodeResultShowActivity_ViewBinding implements Unbinder {
  private QRCodeResultShowActivity target;

  /**
   * The decor view of the target's window is used as the root for the lookups.
   */
  public QRCodeResultShowActivity_ViewBinding(QRCodeResultShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if pageTitle or qrCodeResult is missing from the layout or is not a TextView.
   */
  public QRCodeResultShowActivity_ViewBinding(QRCodeResultShowActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.qrCodeResult = Utils.findRequiredViewAsType(source, R.id.qrCodeResult, "field 'qrCodeResult'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeResultShowActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.qrCodeResult = null;
  }
}
