/*
 * Connects LoginActivity's annotated fields to views in its layout and sends clicks from seven
 * views to its single onClick method. Each clickable view gets its own debouncing listener and is
 * kept in a private field of this class. That lets unbind null every activity field and then
 * remove those listeners. The fields are usable only after construction, and unbind ends the
 * binding, throwing if it is called twice.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One field per view with a click listener, in binding order: loginBtnQQ, loginBtnWx,
     * loginBtnZfb, login_usepassword, log_login_btn, passwordReget and pageBack; unbind uses them
     * to detach the listeners.
     */
    private View view2131231346;
    private View view2131231347;
    private View view2131231348;
    private View view2131231353;
    private View view2131231342;
    private View view2131231481;
    private View view2131231457;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so IDs are searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The field names differ from the IDs here: username is bound to edit_username and
        // password to edit_password; the quoted text only names the field in error messages.
        target.username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'username'", EditTextBlueWithDel.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'password'", EditTextBlueWithDel.class);
        // A view that is both a field and a click source is fetched once, cast to its field type,
        // stored here for unbind, and then given a listener that passes the clicked view to
        // onClick.
        view = Utils.findRequiredView(source, R.id.login_btn_qq, "field 'loginBtnQQ' and method 'onClick'");
        target.loginBtnQQ = Utils.castView(view, R.id.login_btn_qq, "field 'loginBtnQQ'", ImageView.class);
        view2131231346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, which is why unbind must remove it.
                target.onClick(p0);
            }
        });
        // Same pattern as loginBtnQQ, with its own listener and stored view.
        view = Utils.findRequiredView(source, R.id.login_btn_wx, "field 'loginBtnWx' and method 'onClick'");
        target.loginBtnWx = Utils.castView(view, R.id.login_btn_wx, "field 'loginBtnWx'", ImageView.class);
        view2131231347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern again; loginBtnZfb also forwards to the shared onClick.
        view = Utils.findRequiredView(source, R.id.login_btn_zfb, "field 'loginBtnZfb' and method 'onClick'");
        target.loginBtnZfb = Utils.castView(view, R.id.login_btn_zfb, "field 'loginBtnZfb'", ImageView.class);
        view2131231348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // login_usepassword is a TextView but is bound and listened to like the image buttons.
        view = Utils.findRequiredView(source, R.id.login_usepassword, "field 'login_usepassword' and method 'onClick'");
        target.login_usepassword = Utils.castView(view, R.id.login_usepassword, "field 'login_usepassword'", TextView.class);
        view2131231353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without listeners are only looked up and cast; a missing ID or wrong type throws
        // at once, so the layout must contain each of them.
        target.ll_login_protocol = Utils.findRequiredViewAsType(source, R.id.ll_login_protocol, "field 'll_login_protocol'", LinearLayout.class);
        target.login_protocol = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'login_protocol'", TextView.class);
        // log_login_btn follows the same field-plus-listener pattern as the buttons above.
        view = Utils.findRequiredView(source, R.id.log_login_btn, "field 'log_login_btn' and method 'onClick'");
        target.log_login_btn = Utils.castView(view, R.id.log_login_btn, "field 'log_login_btn'", TextView.class);
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both the field and the ID are spelled passowordFrame; the ID must match the layout and
        // the field name must match the activity.
        target.passowordFrame = Utils.findRequiredViewAsType(source, R.id.passowordFrame, "field 'passowordFrame'", LinearLayout.class);
        target.logTypeName = Utils.findRequiredViewAsType(source, R.id.logTypeName, "field 'logTypeName'", TextView.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        // passwordReget is bound as a field and also forwards its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.passwordReget, "field 'passwordReget' and method 'onClick'");
        target.passwordReget = Utils.castView(view, R.id.passwordReget, "field 'passwordReget'", TextView.class);
        view2131231481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.user_name_error = Utils.findRequiredViewAsType(source, R.id.user_name_error, "field 'user_name_error'", LinearLayout.class);
        target.password_error = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'password_error'", LinearLayout.class);
        target.tag86 = Utils.findRequiredViewAsType(source, R.id.tag86, "field 'tag86'", TextView.class);
        target.password_error_tip = Utils.findRequiredViewAsType(source, R.id.password_error_tip, "field 'password_error_tip'", TextView.class);
        // These two lines are bound as plain View with no cast, since only the base type is
        // needed.
        target.user_name_error_line = Utils.findRequiredView(source, R.id.user_name_error_line, "field 'user_name_error_line'");
        target.password_error_line = Utils.findRequiredView(source, R.id.password_error_line, "field 'password_error_line'");
        target.globalContainer = Utils.findRequiredViewAsType(source, R.id.globalContainer, "field 'globalContainer'", RelativeLayout.class);
        target.loginPageHeadContainer = Utils.findRequiredViewAsType(source, R.id.loginPageHeadContainer, "field 'loginPageHeadContainer'", RelativeLayout.class);
        target.login_bottom = Utils.findRequiredViewAsType(source, R.id.login_bottom, "field 'login_bottom'", LinearLayout.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
        target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'agreeButton'", CheckBox.class);
        // pageBack is looked up only to attach a listener; no field in LoginActivity receives it,
        // so nothing is assigned to target.
        view = Utils.findRequiredView(source, R.id.pageBack, "method 'onClick'");
        view2131231457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled first; the stored views can still be reached afterwards
        // because they are held here, not read back from the activity.
        target.username = null;
        target.password = null;
        target.loginBtnQQ = null;
        target.loginBtnWx = null;
        target.loginBtnZfb = null;
        target.login_usepassword = null;
        target.ll_login_protocol = null;
        target.login_protocol = null;
        target.log_login_btn = null;
        target.passowordFrame = null;
        target.logTypeName = null;
        target.pageTitle = null;
        target.passwordReget = null;
        target.user_name_error = null;
        target.password_error = null;
        target.tag86 = null;
        target.password_error_tip = null;
        target.user_name_error_line = null;
        target.password_error_line = null;
        target.globalContainer = null;
        target.loginPageHeadContainer = null;
        target.login_bottom = null;
        target.tab2 = null;
        target.agreeButton = null;

        // Removing each listener drops its captured reference to target, so the activity can be
        // freed even if the views outlive it.
        view2131231346.setOnClickListener(null);
        view2131231346 = null;
        view2131231347.setOnClickListener(null);
        view2131231347 = null;
        view2131231348.setOnClickListener(null);
        view2131231348 = null;
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
        view2131231342.setOnClickListener(null);
        view2131231342 = null;
        view2131231481.setOnClickListener(null);
        view2131231481 = null;
        view2131231457.setOnClickListener(null);
        view2131231457 = null;
    }
}
