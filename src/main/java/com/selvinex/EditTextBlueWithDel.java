/*
 * A compound view that inflates an edit box with a delete icon. The icon shows while there is text
 * and hides when the text is empty, and tapping it clears the text. While an OnTextChangedListener
 * is set, the internal watcher runs the text through StringFilter.StringFilterS. If filtering
 * changes the text, the watcher detaches itself, writes the filtered string back and reattaches.
 * It then moves the cursor to the end and notifies the listener, unless a one-shot cancel flag is
 * set. Focus changes and clears are forwarded to an optional EditTextTagListener.
 */
package com.selvinex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.util.StringFilter;
import com.ztesoft.frameworklibrary.R;

public class EditTextBlueWithDel extends RelativeLayout {
	
	public EditTextBlueWithDel(Context context) {
		this(context, null);
	}

	public EditTextBlueWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.app_editview_blue_with_del, this, true);
		
		editText = (EditText)v.findViewById(R.id.blue_edit_text);
		delImage = (ImageView)v.findViewById(R.id.edit_blue_del_image);

		delImage.setVisibility(View.GONE);
		delImage.setOnClickListener(delClickListener);
		editText.addTextChangedListener(textWatcher);
		editText.setOnFocusChangeListener(focusListener);
	}
	
	/** 文本框  */
	private EditText editText;
	/** 删除图标  */
	private ImageView delImage;
	/** 监听  */
	private OnTextChangedListener textChangeListener;	// 输入监听
	private EditTextTagListener tagListener;		// 焦点状态监听
	/**
	 * One-shot flag: the next onTextChanged call that sees non-empty text and a listener skips
	 * onTextChanged once and resets the flag; with empty text it stays set.
	 */
	private boolean textChangedCancelled = false;	// 是否取消输入监听
	
	/**
	 * 添加文本输入监听
	 * @param watcher
	 */
	public void addTextChangedListener(TextWatcher watcher){
		// Adds a watcher beside the internal one. It stays attached during the filter rewrite, so
		// it sees both the raw and the filtered change.
		editText.addTextChangedListener(watcher);
	}
	
	/**
	 * 判断是否为空
	 * @return
	 */
	public boolean checkIsEmpty(){
		return editText.length() == 0 || "".equals(editText.getText().toString());
	}
	
	/**
	 * 获取输入框内容
	 * @return
	 */
	public String getEditTextString(){
		return editText.getText().toString();
	}
	
	/**
	 * 获取焦点状态
	 * @return
	 */
	public boolean getFocusedState() {
		return editText.isFocused();
	}
	
	/**
	 * 获取输入框内容长度
	 * @return
	 */
	public int getLength(){
		return editText.length();
	}

	/**
	 * 清除输入监听
	 */
	public void removeTextChangedListener(){
		// Only drops the callback. The internal watcher stays attached, so the icon still toggles,
		// but filtering and the cursor move stop because they run only while a listener is set.
		textChangeListener = null;
	}
	
	/**
	 * 设置取消输入监听，用于TextWatch中
	 */
	public void setCancelTextChangedListenerFlag() {
		textChangedCancelled = true;
	}
	
	/**
	 * 设置样式
	 * @param color	背景颜色
	 */
	public void setEditTextAttribute(int color) {
		editText.setBackgroundColor(color);
		// The padding values are pixels, not dp.
		editText.setPadding(5, 5, 5, 5);
	}
	
	/**
	 * 设置样式
	 * @param d				背景（未使用）
	 * @param textSize		字号（sp）
	 * @param textColor		字体颜色
	 * @param hint			提示
	 * @param inputType		输入类型
	 */
	public void setEditTextAttribute(Drawable d, int textSize, int textColor, int hint, int inputType) {
		editText.setBackgroundColor(Color.WHITE);
		editText.setTextColor(textColor);
		editText.setTextSize(textSize);
		editText.setHint(hint);
		editText.setInputType(inputType);
	}
	
	/**
	 * 设置样式
	 * @param backgroundRes	背景资源
	 * @param padding		上下padding
	 * @param Hint			提示文本
	 */
	public void setEditTextBackgroundAndPadding(int backgroundRes, int padding, String Hint) {
		editText.setPadding(0, padding, 0, padding);
		editText.setBackgroundResource(backgroundRes);
		editText.setHint(Hint);
	}
	
	/**
	 * 设置文本框属性
	 */
	public void setEditTextInputType(int InputType){
		editText.setInputType(InputType);
	}
	
	/**
	 * 设置光标位置
	 * @param position
	 */
	public void setEditTextSelection(int position){
		// The position must lie between 0 and getLength(); EditText throws otherwise.
		editText.setSelection(position);
	}
	
	/**
	 * 设置标识数据监听
	 * @param listener
	 */
	public void setEditTextTagListener(EditTextTagListener listener){
		tagListener = listener;
	}
	
	/**
	 * 设置提示文本
	 * @param text
	 */
	public void setHint(String text){
		editText.setHint(text);
	}
	
	/**  
	 * 设置输入监听回调
	 * @param listener
	 */
	public void setOnTextChangedListener(OnTextChangedListener listener){
		textChangeListener = listener;
	}
	
	/**  
	 * 设置输入框文本
	 * @param text
	 */
	public void setText(String text){
		editText.setText(text);
	}
	
	private OnClickListener delClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == delImage){
				// Clearing fires the internal watcher, which hides the icon because the text is
				// now empty.
				editText.getText().clear();
				if(tagListener != null) {
					// 通知清除Tag对象
					tagListener.onClearTagObj();
				}
			}
		}
	};
	
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if(textChangeListener != null){
				String str = null;
				// Empty text reaches the listener as null, not an empty string; non-empty text
				// goes through the same filter as in onTextChanged.
				if(s.length() != 0){
					str = StringFilter.StringFilterS(s.toString());
				}
				textChangeListener.onAfterChanged(str);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(!"".equals(editText.getText().toString()) && editText.getText().toString() != null){
				delImage.setVisibility(View.VISIBLE);
				if (textChangeListener != null) {
					String textString = editText.getText().toString();
					String filterTxtString = StringFilter.StringFilterS(textString);	// 过滤特殊字符
					// The rewrite happens only when filtering changed something. Detaching first
					// stops setText from re-entering this watcher and starting the rewrite and
					// callback again from inside itself.
					if (! textString.equals(filterTxtString)) {
						// 清除绑定的监听
						editText.removeTextChangedListener(textWatcher);
						// 设置过滤后的字符串
						editText.setText(filterTxtString);
						// 重新绑定监听
						editText.addTextChangedListener(textWatcher);
					}
					// 设置输入框光标位置，放在最后
					editText.setSelection(editText.length());
					
					if(!textChangedCancelled) {
						textChangeListener.onTextChanged();
					} else {
						// 恢复默认状态
						textChangedCancelled = false;
					}
				}
			}else{
				// Here visibility depends only on the text, not on focus, unlike EditTextWithDel.
				delImage.setVisibility(View.GONE);
			}
		}
	};
	
	/** 焦点状态监听  */
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (tagListener != null) {
				// Focus only reaches the tag listener; the icon's visibility is not changed here.
				tagListener.onFocusChange(hasFocus);
			}
		}
	};
}
