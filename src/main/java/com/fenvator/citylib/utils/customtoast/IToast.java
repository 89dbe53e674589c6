/*
 * Builder-style contract for both toast types: each setter returns the instance, so calls chain
 * before show or cancel.
 */
package com.fenvator.citylib.utils.customtoast;

import android.view.View;

public interface IToast {

	void makeTextShow(String text, long duration);

	IToast setGravity(int gravity, int xOffset, int yOffset);

	IToast setDuration(long durationMillis);

	IToast setView(View view);

	IToast setMargin(float horizontalMargin, float verticalMargin);
	
	IToast setText(String text);

	void show();

	void cancel();
}
