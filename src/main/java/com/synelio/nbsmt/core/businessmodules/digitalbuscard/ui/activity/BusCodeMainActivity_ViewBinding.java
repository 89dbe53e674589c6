/*
 * Connects BusCodeMainActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each view by id in a source view, assigns typed references to the
 * activity's fields, and attaches a debouncing click listener to each clickable view; every
 * listener forwards to the activity's single onClick(View). The binder keeps its own reference to
 * each clickable view, including five views that have no activity field, so that unbind() can
 * later detach those listeners. Construct it only after the activity's content view is in place,
 * because a missing view makes construction throw. Call unbind() at most once, since a second call
 * throws.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BusCodeMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() nulls it, and that null is what makes a
   * second unbind() throw.
   */
  private BusCodeMainActivity target;

  /**
   * This field and the other View fields below hold the views that received a click listener, so
   * unbind() can remove each listener without going through the activity's fields.
   */
  private View activeBusCodeButton;

  private View buscodeTitle;

  private View busCodeQRImageView;

  private View accountMoney;

  private View openLineButton;

  private View activeNBSMTIDButton;

  private View NBSMTIdCodeQRImageView;

  private View switchToBusCodeButton;

  private View switchToNBSMTIDButton;

  private View pageRightTextButton1;

  private View switchToSubwayButton;

  private View activeSubwayButton;

  private View subwayQRImageView;

  private View addBankButton;

  /**
   * From here to pageBack, these views have a click listener but no matching activity field, so
   * these private references are the only place the binder keeps them.
   */
  private View subwayUnpayButton;

  private View subwayIcon;

  private View coreArea;

  private View healthQuestion;

  private View pageBack;

  /**
   * Searches the whole window through the decor view. It must run after the activity has set its
   * content view, or the required lookups fail.
   */
  public BusCodeMainActivity_ViewBinding(BusCodeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form when the layout root is known. The lookup order does not matter for correctness,
   * but any id missing from source stops binding partway through with an exception.
   */
  public BusCodeMainActivity_ViewBinding(BusCodeMainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed twice: once for the typed field
    // and once to attach the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageView. The quoted description goes into that error message.
    target.backgroundADImage = Utils.findRequiredViewAsType(source, R.id.backgroundADImage, "field 'backgroundADImage'", ImageView.class);
    target.headPlaceHolder = Utils.findRequiredView(source, R.id.headPlaceHolder, "field 'headPlaceHolder'");
    target.buscodeViewContainer = Utils.findRequiredViewAsType(source, R.id.buscodeViewContainer, "field 'buscodeViewContainer'", RelativeLayout.class);
    target.needBusCodeActiveUIContainer = Utils.findRequiredViewAsType(source, R.id.needBusCodeActiveUIContainer, "field 'needBusCodeActiveUIContainer'", LinearLayout.class);
    // Looking up the view and casting it are separate steps. The description names both the field
    // and the onClick method, so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.activeBusCodeButton, "field 'activeBusCodeButton' and method 'onClick'");
    target.activeBusCodeButton = Utils.castView(view, R.id.activeBusCodeButton, "field 'activeBusCodeButton'", TextView.class);
    // Keeps the same View that gets the listener, so unbind() can clear it even after the
    // activity's field has been set to null.
    activeBusCodeButton = view;
    // Butterknife's debouncing listener passes on one click and ignores further clicks until it
    // re-enables itself on a later main-thread message. That enabled flag is shared by all such
    // listeners, so a fast double tap across two of these views reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same target.onClick, so the activity must tell the source apart
        // by p0.getId(). Capturing target here keeps the activity reachable from the view until
        // unbind() removes the listener.
        target.onClick(p0);
      }
    });
    target.busCodeActivedUIContainer = Utils.findRequiredViewAsType(source, R.id.busCodeActivedUIContainer, "field 'busCodeActivedUIContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buscodeTitle, "field 'buscodeTitle' and method 'onClick'");
    target.buscodeTitle = Utils.castView(view, R.id.buscodeTitle, "field 'buscodeTitle'", TextView.class);
    buscodeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busCodeQRImageView, "field 'busCodeQRImageView' and method 'onClick'");
    target.busCodeQRImageView = Utils.castView(view, R.id.busCodeQRImageView, "field 'busCodeQRImageView'", ImageView.class);
    busCodeQRImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buscodeTipInfo = Utils.findRequiredViewAsType(source, R.id.buscodeTipInfo, "field 'buscodeTipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountMoney, "field 'accountMoney' and method 'onClick'");
    target.accountMoney = Utils.castView(view, R.id.accountMoney, "field 'accountMoney'", TextView.class);
    accountMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openLineButton, "field 'openLineButton' and method 'onClick'");
    target.openLineButton = Utils.castView(view, R.id.openLineButton, "field 'openLineButton'", TextView.class);
    openLineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nbsmtIDViewContainer = Utils.findRequiredViewAsType(source, R.id.nbsmtIDViewContainer, "field 'nbsmtIDViewContainer'", RelativeLayout.class);
    target.needNBSMTIDActiveUIContainer = Utils.findRequiredViewAsType(source, R.id.needNBSMTIDActiveUIContainer, "field 'needNBSMTIDActiveUIContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activeNBSMTIDButton, "field 'activeNBSMTIDButton' and method 'onClick'");
    target.activeNBSMTIDButton = Utils.castView(view, R.id.activeNBSMTIDButton, "field 'activeNBSMTIDButton'", TextView.class);
    activeNBSMTIDButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.NBSMTIDActivedUIContainer = Utils.findRequiredViewAsType(source, R.id.NBSMTIDActivedUIContainer, "field 'NBSMTIDActivedUIContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.NBSMTIdCodeQRImageView, "field 'NBSMTIdCodeQRImageView' and method 'onClick'");
    target.NBSMTIdCodeQRImageView = Utils.castView(view, R.id.NBSMTIdCodeQRImageView, "field 'NBSMTIdCodeQRImageView'", ImageView.class);
    NBSMTIdCodeQRImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.NBSMTIdCodeTipUIContainer = Utils.findRequiredViewAsType(source, R.id.NBSMTIdCodeTipUIContainer, "field 'NBSMTIdCodeTipUIContainer'", LinearLayout.class);
    target.NBSMTIdCodeUseLink = Utils.findRequiredViewAsType(source, R.id.NBSMTIdCodeUseLink, "field 'NBSMTIdCodeUseLink'", TextView.class);
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.contentArea, "field 'contentArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchToBusCodeButton, "field 'switchToBusCodeButton' and method 'onClick'");
    // The cast type must match the activity's field and the layout. Here the switch buttons are
    // LinearLayouts, not TextViews, and a mismatch throws at bind time.
    target.switchToBusCodeButton = Utils.castView(view, R.id.switchToBusCodeButton, "field 'switchToBusCodeButton'", LinearLayout.class);
    switchToBusCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchToNBSMTIDButton, "field 'switchToNBSMTIDButton' and method 'onClick'");
    target.switchToNBSMTIDButton = Utils.castView(view, R.id.switchToNBSMTIDButton, "field 'switchToNBSMTIDButton'", LinearLayout.class);
    switchToNBSMTIDButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.busCodeImage = Utils.findRequiredViewAsType(source, R.id.busCodeImage, "field 'busCodeImage'", ImageView.class);
    target.NBSMTIDImage = Utils.findRequiredViewAsType(source, R.id.NBSMTIDImage, "field 'NBSMTIDImage'", ImageView.class);
    // As with the other clickable fields, a wrong view type in the layout makes castView throw
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.healthTipContainer = Utils.findRequiredViewAsType(source, R.id.healthTipContainer, "field 'healthTipContainer'", LinearLayout.class);
    target.healthTipContent = Utils.findRequiredViewAsType(source, R.id.healthTipContent, "field 'healthTipContent'", TextView.class);
    target.healthUpdateTime = Utils.findRequiredViewAsType(source, R.id.healthUpdateTime, "field 'healthUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchToSubwayButton, "field 'switchToSubwayButton' and method 'onClick'");
    target.switchToSubwayButton = Utils.castView(view, R.id.switchToSubwayButton, "field 'switchToSubwayButton'", LinearLayout.class);
    switchToSubwayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subwayImage = Utils.findRequiredViewAsType(source, R.id.subwayImage, "field 'subwayImage'", ImageView.class);
    target.subwayViewContainer = Utils.findRequiredViewAsType(source, R.id.subwayViewContainer, "field 'subwayViewContainer'", RelativeLayout.class);
    target.needSubwayActiveUIContainer = Utils.findRequiredViewAsType(source, R.id.needSubwayActiveUIContainer, "field 'needSubwayActiveUIContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activeSubwayButton, "field 'activeSubwayButton' and method 'onClick'");
    target.activeSubwayButton = Utils.castView(view, R.id.activeSubwayButton, "field 'activeSubwayButton'", TextView.class);
    activeSubwayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subwayActivedUIContainer = Utils.findRequiredViewAsType(source, R.id.subwayActivedUIContainer, "field 'subwayActivedUIContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subwayQRImageView, "field 'subwayQRImageView' and method 'onClick'");
    target.subwayQRImageView = Utils.castView(view, R.id.subwayQRImageView, "field 'subwayQRImageView'", ImageView.class);
    subwayQRImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBankButton, "field 'addBankButton' and method 'onClick'");
    target.addBankButton = Utils.castView(view, R.id.addBankButton, "field 'addBankButton'", LinearLayout.class);
    addBankButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.masterBankInfo = Utils.findRequiredViewAsType(source, R.id.masterBankInfo, "field 'masterBankInfo'", TextView.class);
    target.subwayFunctionText = Utils.findRequiredViewAsType(source, R.id.subwayFunctionText, "field 'subwayFunctionText'", TextView.class);
    target.codeSuccessViewContainer = Utils.findRequiredViewAsType(source, R.id.codeSuccessViewContainer, "field 'codeSuccessViewContainer'", LinearLayout.class);
    target.codeUnPayViewContainer = Utils.findRequiredViewAsType(source, R.id.codeUnPayViewContainer, "field 'codeUnPayViewContainer'", LinearLayout.class);
    // Only a click route is wanted here, so there is no field cast. The view must still exist in
    // the layout, because findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.subwayUnpayButton, "method 'onClick'");
    subwayUnpayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subwayIcon, "method 'onClick'");
    subwayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coreArea, "method 'onClick'");
    coreArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthQuestion, "method 'onClick'");
    healthQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. If any earlier lookup fails, this listener and the ones before it
    // that were not yet attached are never installed.
    view = Utils.findRequiredView(source, R.id.pageBack, "method 'onClick'");
    pageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor created: first the activity's view fields, then the listeners.
   * After it returns, activity code that reads any of these fields gets null.
   */
  @Override
  public void unbind() {
    BusCodeMainActivity target = this.target;
    // This guard makes a second call fail loudly instead of silently dereferencing the binder
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own field is cleared before the rest of the work, so even a partial failure
    // below leaves the binder marked as unbound.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding the old view tree. The nulling
    // covers the fields assigned in the constructor, while the five listener-only views have no
    // field to clear.
    target.backgroundADImage = null;
    target.headPlaceHolder = null;
    target.buscodeViewContainer = null;
    target.needBusCodeActiveUIContainer = null;
    target.activeBusCodeButton = null;
    target.busCodeActivedUIContainer = null;
    target.buscodeTitle = null;
    target.busCodeQRImageView = null;
    target.buscodeTipInfo = null;
    target.accountMoney = null;
    target.openLineButton = null;
    target.nbsmtIDViewContainer = null;
    target.needNBSMTIDActiveUIContainer = null;
    target.activeNBSMTIDButton = null;
    target.NBSMTIDActivedUIContainer = null;
    target.NBSMTIdCodeQRImageView = null;
    target.NBSMTIdCodeTipUIContainer = null;
    target.NBSMTIdCodeUseLink = null;
    target.contentArea = null;
    target.switchToBusCodeButton = null;
    target.switchToNBSMTIDButton = null;
    target.busCodeImage = null;
    target.NBSMTIDImage = null;
    target.pageRightTextButton1 = null;
    target.healthTipContainer = null;
    target.healthTipContent = null;
    target.healthUpdateTime = null;
    target.switchToSubwayButton = null;
    target.subwayImage = null;
    target.subwayViewContainer = null;
    target.needSubwayActiveUIContainer = null;
    target.activeSubwayButton = null;
    target.subwayActivedUIContainer = null;
    target.subwayQRImageView = null;
    target.addBankButton = null;
    target.masterBankInfo = null;
    target.subwayFunctionText = null;
    target.codeSuccessViewContainer = null;
    target.codeUnPayViewContainer = null;

    // The listeners are removed from the binder's own View references. Each anonymous listener
    // holds the activity, so leaving them attached would keep the activity reachable from the
    // views.
    activeBusCodeButton.setOnClickListener(null);
    activeBusCodeButton = null;
    buscodeTitle.setOnClickListener(null);
    buscodeTitle = null;
    busCodeQRImageView.setOnClickListener(null);
    busCodeQRImageView = null;
    accountMoney.setOnClickListener(null);
    accountMoney = null;
    openLineButton.setOnClickListener(null);
    openLineButton = null;
    activeNBSMTIDButton.setOnClickListener(null);
    activeNBSMTIDButton = null;
    NBSMTIdCodeQRImageView.setOnClickListener(null);
    NBSMTIdCodeQRImageView = null;
    switchToBusCodeButton.setOnClickListener(null);
    switchToBusCodeButton = null;
    switchToNBSMTIDButton.setOnClickListener(null);
    switchToNBSMTIDButton = null;
    pageRightTextButton1.setOnClickListener(null);
    pageRightTextButton1 = null;
    switchToSubwayButton.setOnClickListener(null);
    switchToSubwayButton = null;
    activeSubwayButton.setOnClickListener(null);
    activeSubwayButton = null;
    subwayQRImageView.setOnClickListener(null);
    subwayQRImageView = null;
    addBankButton.setOnClickListener(null);
    addBankButton = null;
    // The listener-only views are cleared here and nowhere else, because the activity has no field
    // that points to them.
    subwayUnpayButton.setOnClickListener(null);
    subwayUnpayButton = null;
    subwayIcon.setOnClickListener(null);
    subwayIcon = null;
    coreArea.setOnClickListener(null);
    coreArea = null;
    healthQuestion.setOnClickListener(null);
    healthQuestion = null;
    pageBack.setOnClickListener(null);
    pageBack = null;
  }
}
