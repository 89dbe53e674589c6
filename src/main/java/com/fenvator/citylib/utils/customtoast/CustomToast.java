/*
 * Shows toasts by adding a view straight to the WindowManager, one at a time, through a static
 * queue shared by all instances. show enqueues the instance and, when the counter says no loop
 * runs, posts activeQueue to the main-thread handler. activeQueue shows the head, posts its hide
 * after mDurationMillis, and posts itself again after the same delay. The hide removes the view
 * and the instance from the queue, so the next run finds the following toast. An empty queue ends
 * the loop. The displayed view is the default layout of a platform Toast borrowed in setText.
 */
package com.fenvator.citylib.utils.customtoast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomToast implements IToast {

	private Context mContext;

	private View mView;

	private WindowManager.LayoutParams mParams;

	/**
	 * Shared by every instance; its head is the toast on screen or about to be shown.
	 */
	private static BlockingQueue<CustomToast> mQueue = new LinkedBlockingDeque<>();

	private WindowManager mWindowManager;

	/**
	 * Bound to the main looper, whichever thread first loads this class.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Reads 1 while the activeQueue loop is running and 0 once that loop has found the queue
	 * empty.
	 */
	private static AtomicInteger mAtomicInteger = new AtomicInteger(0);

	/**
	 * Time the view stays up before its hide and the next queue run.
	 */
	private long mDurationMillis;
	

	/**
	 * Sets up a centered panel window that cannot take touch or focus and keeps the screen on.
	 * mView stays null until setText or setView.
	 */
	public CustomToast(Context context) {
		mContext = context;
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mParams = new WindowManager.LayoutParams();
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.windowAnimations = android.R.style.Animation_Toast;
		mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		mParams.setTitle("Toast");
		mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mParams.gravity = Gravity.CENTER;
	}

	@Override
	public void makeTextShow(String text, long duration) {
		// Builds a fresh toast instead of reusing this one, so each call queues its own entry at
		// bottom gravity, 180 px up.
		new CustomToast(mContext)
				.setText(text)
				.setDuration(duration)
				.setGravity(Gravity.BOTTOM, 0, 180)
				.show();

	}

	public static IToast makeText(Context context, String text, long duration) {
		CustomToast customToast = new CustomToast(context);
		customToast.setText(text)
				.setDuration(duration)
				.setGravity(Gravity.BOTTOM, 0, 180);
		return customToast;
	}

	@Override
	public IToast setGravity(int gravity, int xOffset, int yOffset) {
		// Reads mView's layout direction, so setText or setView should come first; without a view
		// the gravity is kept as given.
		if (Build.VERSION.SDK_INT >= 14 && mView != null) {
			gravity = Gravity.getAbsoluteGravity(gravity,
					mView.getContext().getResources().getConfiguration().getLayoutDirection());
		}
		mParams.gravity = gravity;
		// A fill gravity also needs a weight of 1 for the window to stretch along that axis.
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
			mParams.horizontalWeight = 1.0f;
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
			mParams.verticalWeight = 1.0f;
		}
		mParams.y = yOffset;
		mParams.x = xOffset;
		return this;
	}

	@Override
	public IToast setDuration(long duration) {
		// Maps Toast.LENGTH_SHORT (0) and LENGTH_LONG (1) to 2000 and 3500 ms. Any other positive
		// value is taken as milliseconds, so 5000 stays 5000. A negative value gives 0.
		if(duration < 0){
			mDurationMillis = 0;
		}else if(duration == 0){
			mDurationMillis = 2000;
		}else if(duration == 1){
			mDurationMillis = 3500;
		}else{
			mDurationMillis = duration ;
		}
		return this;
	}

	@Override
	public IToast setView(View view) {
		mView = view;
		return this;
	}

	@Override
	public IToast setMargin(float horizontalMargin, float verticalMargin) {
		mParams.horizontalMargin = horizontalMargin;
		mParams.verticalMargin = verticalMargin;
		return this;
	}

	@Override
	public IToast setText(String text) {
		// Takes the platform toast's default view and sets the text on its message TextView. If
		// getView returns null, mView is left as it was.
		Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		View view = toast.getView();
		if (view != null) {
			TextView msg = (TextView) view.findViewById(android.R.id.message);
			msg.setText(text);
			setView(view);
		}	
		return this;
	}

	@Override
	public void show() {
		// offer on this unbounded deque does not fail. While the loop runs, later shows just wait
		// in the queue.
		mQueue.offer(this);
		if (mAtomicInteger.get() == 0) {
			mAtomicInteger.incrementAndGet();
			mHandler.post(mActivite);
		}
	}

	@Override
	public void cancel() {
		if (mAtomicInteger.get() == 0 && mQueue.isEmpty()) {
			return;
		}
		// Only the head, the toast showing, is cancelled: the pending runner is dropped, the hide
		// runs, then the runner restarts. A toast further back stays queued.
		if (equals(mQueue.peek())) {
			mHandler.removeCallbacks(mActivite);
			mHandler.post(mHide);
			mHandler.post(mActivite);
		}
	}

	private final Runnable mShow = new Runnable() {
		@Override
		public void run() {
			handleShow();
		}
	};

	private final Runnable mHide = new Runnable() {
		@Override
		public void run() {
			handleHide();
		}
	};

	private void handleShow() {
		if (mView != null) {
			// A view already added must be removed first, since addView rejects a view that has a
			// parent.
			if (mView.getParent() != null) {
				mWindowManager.removeView(mView);
			}
			mWindowManager.addView(mView, mParams);
		}
	}

	private void handleHide() {
		if (mView != null) {
			if (mView.getParent() != null) {
				mWindowManager.removeView(mView);
			}
			// With mView cleared, a later show or hide of this instance adds or removes nothing.
			mView = null;
		}
		// Dropping this instance lets the next activeQueue run see the following toast at the
		// head.
		mQueue.remove(this);
	}

	private static final Runnable mActivite = new Runnable() {
		@Override
		public void run() {
			activeQueue();
		}
	};

	// Shows the head of the queue, hides it after its duration and then re-checks the queue.
	private static void activeQueue() {
		CustomToast customToast = mQueue.peek();
		// An empty queue ends the loop and resets the counter, so the next show starts it again.
		if (customToast == null) {
			mAtomicInteger.decrementAndGet();
			return;
		}
		mHandler.post(customToast.mShow);
		// The hide and the next run share one delay and are posted in this order. On the single
		// main looper, the hide therefore removes this toast from the queue before the runner
		// peeks again.
		mHandler.postDelayed(customToast.mHide, customToast.mDurationMillis);
		mHandler.postDelayed(mActivite, customToast.mDurationMillis);
	}
}
