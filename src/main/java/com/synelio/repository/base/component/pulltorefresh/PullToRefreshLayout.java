package com.synelio.repository.base.component.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.synelio.repository.base.component.pulltorefresh.view.FooterView;
import com.synelio.repository.base.component.pulltorefresh.view.HeadView;

/**
 * Wraps one content view (its only child in the layout). Pulling the content down while it is at
 * its top opens the head view; letting go past the trigger distance starts a refresh. Pulling it
 * up while it is at its bottom opens the footer view the same way and loads more. The head or
 * footer stays open, showing its loading state, until finishRefresh / finishLoadMore is called.
 * Without a head view (or with setCanRefresh(false)) there is no pull down, and without a footer
 * view no pull up.
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;
    /** Springing back after a pull that did not reach the trigger distance. */
    private static final int RESETTING = 5;

    private static final long ANIMATION_DURATION = 250;

    private final float triggerDistance;
    private final float maxDistance;
    private final int touchSlop;

    private View contentView;
    private HeadView headView;
    private FooterView footerView;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;

    private int state = IDLE;
    /** How far the content is moved: positive when pulled down, negative when pulled up. */
    private float offset;
    private float startY;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = 60 * density;
        maxDistance = 150 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    public void setHeaderView(HeadView headView) {
        if (this.headView != null) {
            removeView(this.headView.getView());
        }
        this.headView = headView;
        addView(headView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        headView.normal();
    }

    public void setFooterView(FooterView footerView) {
        if (this.footerView != null) {
            removeView(this.footerView.getView());
        }
        this.footerView = footerView;
        addView(footerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        footerView.normal();
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Closes the head view after a refresh. Does nothing if no refresh is running.
     */
    public void finishRefresh() {
        if (state != REFRESHING) {
            return;
        }
        headView.finishing(offset, triggerDistance);
        animateOffsetTo(0, () -> {
            headView.normal();
            state = IDLE;
        });
    }

    /**
     * Closes the footer view after loading more. Does nothing if no load is running.
     */
    public void finishLoadMore() {
        if (state != LOADING_MORE) {
            return;
        }
        footerView.finishing(-offset, triggerDistance);
        animateOffsetTo(0, () -> {
            footerView.normal();
            state = IDLE;
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return tryStartPull(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    tryStartPull(ev.getY());
                }
                // Half the finger's travel, held to maxDistance.
                float distance = (ev.getY() - startY) / 2;
                if (state == PULLING_DOWN) {
                    setOffset(Math.max(0, Math.min(distance, maxDistance)));
                    headView.progress(offset, triggerDistance);
                } else if (state == PULLING_UP) {
                    setOffset(Math.min(0, Math.max(distance, -maxDistance)));
                    footerView.progress(-offset, triggerDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull if the finger has moved far enough from startY in a direction the content can
     * no longer scroll to.
     */
    private boolean tryStartPull(float y) {
        if (state != IDLE || contentView == null) {
            return false;
        }
        float dy = y - startY;
        if (dy > touchSlop && canRefresh && headView != null && !contentView.canScrollVertically(-1)) {
            state = PULLING_DOWN;
            startY = y;
            headView.begin();
            return true;
        }
        if (dy < -touchSlop && footerView != null && !contentView.canScrollVertically(1)) {
            state = PULLING_UP;
            startY = y;
            footerView.begin();
            return true;
        }
        return false;
    }

    private void release() {
        if (state == PULLING_DOWN) {
            if (offset >= triggerDistance) {
                state = REFRESHING;
                headView.loading();
                animateOffsetTo(triggerDistance, null);
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            } else {
                state = RESETTING;
                headView.finishing(offset, triggerDistance);
                animateOffsetTo(0, () -> {
                    headView.normal();
                    state = IDLE;
                });
            }
        } else if (state == PULLING_UP) {
            if (-offset >= triggerDistance) {
                state = LOADING_MORE;
                footerView.loading();
                animateOffsetTo(-triggerDistance, null);
                if (refreshListener != null) {
                    refreshListener.loadMore();
                }
            } else {
                state = RESETTING;
                footerView.finishing(-offset, triggerDistance);
                animateOffsetTo(0, () -> {
                    footerView.normal();
                    state = IDLE;
                });
            }
        }
    }

    private void animateOffsetTo(float target, final Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    /**
     * Moves the content by value and opens the head (value > 0) or footer (value < 0) to fill
     * the gap.
     */
    private void setOffset(float value) {
        offset = value;
        if (contentView != null) {
            contentView.setTranslationY(value);
        }
        if (headView != null) {
            setViewHeight(headView.getView(), value > 0 ? (int) value : 0);
        }
        if (footerView != null) {
            setViewHeight(footerView.getView(), value < 0 ? (int) -value : 0);
        }
    }

    private void setViewHeight(View view, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
