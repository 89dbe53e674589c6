/*
 * Binds BikeFragment's views under the fragment's root view into its fields and sends clicks on
 * three views to the fragment's onClick. Only a constructor that takes both the fragment and the
 * root view exists. The caller must therefore pass a view tree that already holds every id, or
 * construction throws. unbind clears the five fields, removes the three listeners, and throws on a
 * repeat call.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class BikeFragment_ViewBinding implements Unbinder {
  private BikeFragment target;

  /**
   * numTxt, collectFolderBtn and backBtn each keep a reference here so that unbind can detach
   * their listeners.
   */
  private View viewNumTxt;

  private View viewCollectFolderBtn;

  private View viewBackBtn;

  public BikeFragment_ViewBinding(final BikeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.numTxt, "field 'numTxt' and method 'onClick'");
    // The view under numTxt is checked to be an ImageView; a different type throws.
    target.numTxt = Utils.castView(view, R.id.numTxt, "field 'numTxt'", ImageView.class);
    viewNumTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field searchEdt is filled from the view with id idnumEdt, so the layout has to use that
    // id for the search input.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.idnumEdt, "field 'searchEdt'", EditText.class);
    target.versionLay = Utils.findRequiredViewAsType(source, R.id.versionLay, "field 'versionLay'", AutoRelativeLayout.class);
    target.nearbyLv = Utils.findRequiredViewAsType(source, R.id.nearbyLv, "field 'nearbyLv'", ListView.class);
    // Field ibCollection comes from id collectFolderBtn; the error text names the field, not the
    // id.
    view = Utils.findRequiredView(source, R.id.collectFolderBtn, "field 'ibCollection' and method 'onClick'");
    target.ibCollection = Utils.castView(view, R.id.collectFolderBtn, "field 'ibCollection'", ImageButton.class);
    viewCollectFolderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backBtn has no field in the fragment; it is bound for clicks only, so viewBackBtn is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTxt = null;
    target.searchEdt = null;
    target.versionLay = null;
    target.nearbyLv = null;
    target.ibCollection = null;

    // The kept references let unbind remove every listener, including backBtn's, which has no
    // field in the fragment.
    viewNumTxt.setOnClickListener(null);
    viewNumTxt = null;
    viewCollectFolderBtn.setOnClickListener(null);
    viewCollectFolderBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
