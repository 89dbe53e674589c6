/*
 * A compound view pairing an edit box with a delete icon that is visible only while the box has
 * focus and holds text. The text watcher applies this rule on each edit and the focus listener on
 * each focus change, so the icon stays correct whichever happens last. Tapping the icon clears the
 * text, which fires the watcher and hides the icon again.
 */
package com.selvinex;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ztesoft.frameworklibrary.R;

public class EditTextWithDel extends RelativeLayout {
	
	public EditTextWithDel(Context context)
	{
		this(context, null);
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.app_editview_with_del, this, true);
		
		editText = (EditText)v.findViewById(R.id.app_custom_edit_text);
		delImage = (ImageView)v.findViewById(R.id.app_custom_edit_del_image);

		delImage.setVisibility(View.GONE);
		delImage.setOnClickListener(delClickListener);
		editText.addTextChangedListener(textWatcher);
		editText.setOnFocusChangeListener(focusListener);
	}
	
	private EditText editText;
	private ImageView delImage;
	
	/**
	 * 清空EditText的值
	 */
	public void clearText(){
		// Clearing fires the text watcher, so the icon is hidden as a side effect.
		editText.getText().clear();
	}
	
	public int getEditTextLength(){
		return editText.length();
	}
	
	public String getEditTextString(){
		return editText.getText().toString();
	}
	
	public void setEditTextBackground(){
		editText.setBackgroundResource(R.drawable.rounded_corners_list);
	}
	
	public void setEditTextHint(int id){
		editText.setHint(id);
	}
	
	public void setHint(String text){
		editText.setHint(text);
	}
	
	private OnClickListener delClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == delImage){
				editText.getText().clear();
			}
		}
	};
	
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The check uses the field's current text and its focus. For example, text set from
			// code while the box is unfocused leaves the icon hidden until focus arrives.
			if(!"".equals(editText.getText().toString()) && editText.getText().toString() != null){
				if (editText.isFocused()) {
					delImage.setVisibility(View.VISIBLE);
				} else {
					delImage.setVisibility(View.GONE);
				}
			}
			else{
				delImage.setVisibility(View.GONE);
			}
		}
	};
	
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The check reads editText.isFocused() rather than hasFocus; the listener is attached
			// only to editText, so both give the same answer.
			if (editText.isFocused()) {	// 获得焦点
				if(!"".equals(editText.getText().toString()) && editText.getText().toString() != null){
					delImage.setVisibility(View.VISIBLE);
				}
				else{
					delImage.setVisibility(View.GONE);
				}
			} else {
				delImage.setVisibility(View.GONE);
			}
		}
	};
}
