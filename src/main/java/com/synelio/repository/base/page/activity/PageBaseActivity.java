package com.synelio.repository.base.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.page.manager.PageManager;
import com.synelio.repository.base.utils.ScreenUtil;

import butterknife.ButterKnife;

/**
 * Base of all pages. It draws behind a transparent status bar and builds the page from a head
 * container (a view standing in for the status bar, then the default title bar unless hidden)
 * above the content that onInitContentView returns. Views are bound with ButterKnife before
 * onFinishBindView runs. Pages register with PageManager while they exist.
 */
public abstract class PageBaseActivity extends AppCompatActivity {

    /**
     * Receives activity results on behalf of helpers that started an activity for this page.
     */
    public interface IActivityResultEventListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private IActivityResultEventListener activityResultEventListener;

    private ViewGroup headContainer;

    private View statusBar;

    /**
     * Parent for the content while onInitContentView runs, so inflateViewGroup keeps the root
     * layout parameters of the content layout.
     */
    private ViewGroup contentContainer;

    /**
     * Returns the page's content; usually inflateViewGroup(this, R.layout.x).
     */
    protected abstract ViewGroup onInitContentView();

    /**
     * Runs once the content is set and its views are bound.
     */
    protected abstract void onFinishBindView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageManager.getInstance().addActivity(this);
        makeStatusBarTransparent();

        ViewGroup pageRoot = (ViewGroup) getLayoutInflater().inflate(R.layout.page_base_activity, null);
        headContainer = pageRoot.findViewById(R.id.pageBaseHeadContainer);
        headContainer.setBackground(getHeadContainerBackgroundDrawable());
        statusBar = pageRoot.findViewById(R.id.pageBaseStatusBar);
        mockStatusBar(statusBar);
        statusBar.setVisibility(isMockStatusBar() ? View.VISIBLE : View.GONE);
        // A hidden head is left out entirely, so a page can carry its own views with the head's ids.
        if (!isHiddenDefaultHead()) {
            View defaultHead = getLayoutInflater().inflate(R.layout.page_base_default_head, headContainer, false);
            defaultHead.findViewById(R.id.pageBack).setOnClickListener(v -> onBackPressed());
            headContainer.addView(defaultHead);
        }

        contentContainer = pageRoot.findViewById(R.id.pageBaseContentContainer);
        ViewGroup contentView = onInitContentView();
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        setContentView(pageRoot);
        if (isNeedBuildSoftKeyboardListener()) {
            buildSoftKeyboardListener(pageRoot);
        }
        // Listeners bound here replace the default back listener of the head.
        ButterKnife.bind(this);
        onFinishBindView();
    }

    @Override
    protected void onDestroy() {
        PageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Inflates a layout as the page content, keeping its root layout parameters.
     */
    public ViewGroup inflateViewGroup(Context context, int layoutId) {
        return (ViewGroup) LayoutInflater.from(context).inflate(layoutId, contentContainer, false);
    }

    /**
     * An intent from context to the page class clazz.
     */
    public Intent getForwardIntent(Context context, Class<?> clazz) {
        return new Intent(context, clazz);
    }

    /**
     * False by default: pages return true to leave out the default title bar.
     */
    public boolean isHiddenDefaultHead() {
        return false;
    }

    /**
     * True by default: the head container starts with a view as tall as the status bar, so the
     * page content is not drawn under it. Pages that return false place the status bar over
     * their own content, usually padding it with mockStatusBar.
     */
    protected boolean isMockStatusBar() {
        return true;
    }

    /**
     * The view that stands in for the status bar at the top of the head container.
     */
    public View getStatusBar() {
        return statusBar;
    }

    /**
     * Makes the given view exactly as tall as the status bar, as a placeholder under it.
     */
    public void mockStatusBar(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Background of the head container (status bar area and default head); white by default.
     */
    protected Drawable getHeadContainerBackgroundDrawable() {
        return new ColorDrawable(Color.WHITE);
    }

    public void setHeadContainerBackgroundDrawable(Drawable drawable) {
        headContainer.setBackground(drawable);
    }

    /**
     * False by default. Pages returning true get onSoftkeyboardChange calls; they need them
     * because a window drawn behind the status bar is not resized for the keyboard.
     */
    protected boolean isNeedBuildSoftKeyboardListener() {
        return false;
    }

    /**
     * Called when the soft keyboard opens, closes or changes height; keyboardHeight is 0 when it is
     * closed.
     */
    protected void onSoftkeyboardChange(boolean isShow, View rootView, int keyboardHeight) {
    }

    public void hiddenSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * Focuses the view and opens the keyboard for it. The keyboard is asked for a moment later,
     * because pages call this while their window is still gaining focus.
     */
    public void showSoftKeyboard(final View view) {
        view.requestFocus();
        view.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /**
     * The listener gets every later activity result of this page until it is replaced or set to
     * null.
     */
    public void setActivityResultEventListener(IActivityResultEventListener listener) {
        activityResultEventListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IActivityResultEventListener listener = activityResultEventListener;
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lets the page draw behind a transparent status bar with dark icons.
     */
    private void makeStatusBarTransparent() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Watches the visible part of the window: when more than a quarter of the screen is covered
     * from below, the keyboard counts as open.
     */
    private void buildSoftKeyboardListener(final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean isShow = false;
            private int lastKeyboardHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = rootView.getRootView().getHeight();
                int coveredHeight = screenHeight - visibleFrame.bottom;
                boolean show = coveredHeight > screenHeight / 4;
                int keyboardHeight = show ? coveredHeight : 0;
                if (show != isShow || keyboardHeight != lastKeyboardHeight) {
                    isShow = show;
                    lastKeyboardHeight = keyboardHeight;
                    onSoftkeyboardChange(show, rootView, keyboardHeight);
                }
            }
        });
    }
}
