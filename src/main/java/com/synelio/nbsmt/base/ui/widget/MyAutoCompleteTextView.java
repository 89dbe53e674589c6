/*
 * Auto-complete text field whose suggestion list is the stored search history, headed by a fixed
 * clear-history entry. The list is read from the history table through AppDataManager, either on
 * demand via addData or on every focus change.
 */
package com.synelio.nbsmt.base.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.utils.db.AppDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义带下拉列表的文本输入框
 */
public class MyAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * Kept for building adapters and set by each constructor.
     */
    private Context context;

    public MyAutoCompleteTextView(Context context) {
        super(context);
        this.context = context;
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 向数据选择列表中添加历史搜索记录
     */
    public void addData() {
        // Entry 0 is always "清除历史", followed by the history in query order. A null query result
        // leaves only that entry. For example, the history ["a", "b"] gives ["清除历史", "a", "b"].
        List<String> listString = new ArrayList<String>();
        ArrayList<String> allListString = AppDataManager.getInstance().getConvenienceHistoryOperator().queryAllHistory();
        if (allListString != null) {
            listString.add("清除历史");
            for (int i = 0; i < allListString.size(); i++) {
                listString.add(allListString.get(i));
            }
        } else
            listString.add("清除历史");
        String[] str = new String[listString.size()];
        listString.toArray(str);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.autocompletetextview_down_layout, R.id.down_textView, str);
        setAdapter(adapter);
    }

    /**
     * Returning true lets filtering and the dropdown run at any text length, including empty text,
     * instead of waiting for the threshold.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Rebuilds the same list both on gaining and on losing focus. It uses the
        // autocompletetextview_down item layout instead of the one addData uses.
        List<String> listString = new ArrayList<String>();
        ArrayList<String> allListString = AppDataManager.getInstance().getConvenienceHistoryOperator().queryAllHistory();
        if (allListString != null) {
            listString.add("清除历史");
            for (int i = 0; i < allListString.size(); i++) {
                listString.add(allListString.get(i));
            }
        } else
            listString.add("清除历史");
        String[] str = new String[listString.size()];
        listString.toArray(str);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.autocompletetextview_down, R.id.down_textView, str);
        setAdapter(adapter);
    }
}
