package com.obtevo.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Handle bar that opens and closes a content view placed elsewhere in the layout: tapping the
 * handle toggles it. Open, the content is shown at the given width and height and the handle shows
 * the expanded icon; closed, the content is gone and the handle shows the collapsed icon.
 */
public class ExpandablePanel extends LinearLayout {

	private final View content;
	private final int contentWidth;
	private final int contentHeight;
	private final ImageView handleIcon;
	private final int collapsedIconRes;
	private final int expandedIconRes;
	private boolean isExpanded;

	/**
	 * @param content			the view to open and close
	 * @param width				its width when open (a size or a LayoutParams constant)
	 * @param height			its height when open
	 * @param title				text beside the handle's icon, or null for none
	 * @param collapsedIconRes	handle icon while closed
	 * @param expandedIconRes	handle icon while open
	 * @param expanded			whether the panel starts open
	 */
	public ExpandablePanel(Context context, View content, int width, int height, CharSequence title,
			int collapsedIconRes, int expandedIconRes, boolean expanded) {
		super(context);
		this.content = content;
		this.contentWidth = width;
		this.contentHeight = height;
		this.collapsedIconRes = collapsedIconRes;
		this.expandedIconRes = expandedIconRes;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		if (title != null) {
			TextView titleView = new TextView(context);
			titleView.setText(title);
			addView(titleView);
		}
		handleIcon = new ImageView(context);
		addView(handleIcon);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExpanded) {
					shrink();
				} else {
					expanded();
				}
			}
		});
		if (expanded) {
			expanded();
		} else {
			shrink();
		}
	}

	/**
	 * Opens the panel.
	 */
	public void expanded() {
		ViewGroup.LayoutParams params = content.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(contentWidth, contentHeight);
		} else {
			params.width = contentWidth;
			params.height = contentHeight;
		}
		content.setLayoutParams(params);
		content.setVisibility(View.VISIBLE);
		handleIcon.setImageResource(expandedIconRes);
		isExpanded = true;
	}

	/**
	 * Closes the panel.
	 */
	public void shrink() {
		content.setVisibility(View.GONE);
		handleIcon.setImageResource(collapsedIconRes);
		isExpanded = false;
	}
}
