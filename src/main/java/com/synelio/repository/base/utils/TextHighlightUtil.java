package com.synelio.repository.base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours the searched words inside result titles.
 */
public class TextHighlightUtil {

    /**
     * Returns the title with every occurrence of keyword (ignoring case) drawn in color. An empty
     * keyword leaves the title plain; a null title gives empty text.
     */
    public static SpannableString matcherSearchTitle(Context context, int color, String title, String keyword) {
        SpannableString spannableString = new SpannableString(title == null ? "" : title);
        if (title == null || TextUtils.isEmpty(keyword)) {
            return spannableString;
        }
        String lowerTitle = title.toLowerCase(Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
        int start = lowerTitle.indexOf(lowerKeyword);
        while (start >= 0) {
            int end = start + lowerKeyword.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerTitle.indexOf(lowerKeyword, end);
        }
        return spannableString;
    }
}
