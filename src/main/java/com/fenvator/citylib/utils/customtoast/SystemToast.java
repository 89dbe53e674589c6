/*
 * Wraps one platform Toast, created empty in the constructor. Each setter forwards to it and
 * returns this wrapper for chaining.
 */
package com.fenvator.citylib.utils.customtoast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class SystemToast implements IToast {

	private Context mContext;

	private Toast mToast;

	@Override
	public void makeTextShow(String text, long duration) {
		// Works on a new wrapper built from the stored context, so this instance's own toast and
		// settings are left untouched.
		new SystemToast(mContext)
				.setText(text)
				.setDuration(duration)
				.show();

	}

	public SystemToast(Context context) {
		mContext = context;
		// An empty LENGTH_SHORT toast gives setText and setDuration something to update before
		// show.
		mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	/**
	 * Returns a CustomToast, not a SystemToast, holding the given text and duration with its
	 * gravity left at the constructor's center.
	 */
	public static IToast makeText(Context context, String text, long duration) {
		CustomToast customToast = new CustomToast(context);
		customToast.setText(text).setDuration(duration);
		return customToast;
	}

	@Override
	public IToast setGravity(int gravity, int xOffset, int yOffset) {
		mToast.setGravity(gravity, xOffset, yOffset);
		return this;
	}

	@Override
	public IToast setDuration(long durationMillis) {
		// Toast.setDuration takes only LENGTH_SHORT or LENGTH_LONG: a LENGTH_LONG or a time over the
		// short toast's 2000 ms shows long.
		mToast.setDuration(durationMillis == Toast.LENGTH_LONG || durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return this;
	}

	@Override
	public IToast setView(View view) {
		mToast.setView(view);
		return this;
	}

	@Override
	public IToast setMargin(float horizontalMargin, float verticalMargin) {
		mToast.setMargin(horizontalMargin, verticalMargin);
		return this;
	}
	
	@Override
	public IToast setText(String text) {
		mToast.setText(text);
		return this;
	}

	@Override
	public void show() {
		if (mToast != null) {
			mToast.show();
		}

	}

	@Override
	public void cancel() {
		if (mToast != null) {
			mToast.cancel();
		}

	}
}
