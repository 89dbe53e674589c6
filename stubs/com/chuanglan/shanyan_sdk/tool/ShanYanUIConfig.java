/*
 * Stand-in for the one-key login SDK's ShanYanUIConfig: the look of the authorisation page, kept
 * as named values (the page itself never opens with the stand-in SDK).
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each page setting in a map under a fixed name and each added view in a list, and build()
 * copies both into read-only collections; a setting given twice keeps its last value.
 */
public class ShanYanUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavColor(int navColor) {
            return put("navColor", navColor);
        }

        public Builder setNavText(String navText) {
            return put("navText", navText);
        }

        public Builder setNavTextColor(int navTextColor) {
            return put("navTextColor", navTextColor);
        }

        public Builder setNavReturnBtnOffsetX(int navReturnBtnOffsetX) {
            return put("navReturnBtnOffsetX", navReturnBtnOffsetX);
        }

        public Builder setNavReturnImgPath(Drawable navReturnImg) {
            return put("navReturnImg", navReturnImg);
        }

        public Builder setLogoImgPath(Drawable logoImg) {
            return put("logoImg", logoImg);
        }

        public Builder setLogoWidth(int logoWidth) {
            return put("logoWidth", logoWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return put("logoHeight", logoHeight);
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            return put("logoOffsetY", logoOffsetY);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return put("logoHidden", logoHidden);
        }

        public Builder setNumberColor(int numberColor) {
            return put("numberColor", numberColor);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return put("numFieldOffsetY", numFieldOffsetY);
        }

        public Builder setNumberSize(int numberSize) {
            return put("numberSize", numberSize);
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            return put("sloganTextColor", sloganTextColor);
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            return put("sloganOffsetY", sloganOffsetY);
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            return put("sloganTextSize", sloganTextSize);
        }

        public Builder setLogBtnText(String logBtnText) {
            return put("logBtnText", logBtnText);
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            return put("logBtnTextColor", logBtnTextColor);
        }

        public Builder setLogBtnImgPath(Drawable logBtnImg) {
            return put("logBtnImg", logBtnImg);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return put("logBtnOffsetY", logBtnOffsetY);
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            return put("logBtnTextSize", logBtnTextSize);
        }

        public Builder setPrivacyOffsetBottomY(int privacyOffsetBottomY) {
            return put("privacyOffsetBottomY", privacyOffsetBottomY);
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            return put("privacyTextSize", privacyTextSize);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return put("privacyState", privacyState);
        }

        public Builder setPrivacyCustomToast(Toast privacyCustomToast) {
            return put("privacyCustomToast", privacyCustomToast);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean privacyOffsetGravityLeft) {
            return put("privacyOffsetGravityLeft", privacyOffsetGravityLeft);
        }

        public Builder setUncheckedImgPath(Drawable uncheckedImg) {
            return put("uncheckedImg", uncheckedImg);
        }

        public Builder setCheckedImgPath(Drawable checkedImg) {
            return put("checkedImg", checkedImg);
        }

        public Builder setLoadingView(View loadingView) {
            return put("loadingView", loadingView);
        }

        /** A privacy agreement shown on the page: its title and url. */
        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", Arrays.asList(name, url));
        }

        /** Colours of the privacy text and of the agreements' titles in it. */
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", Arrays.asList(baseColor, linkColor));
        }

        /** Adds a view of the app's own to the page; as the page never opens, it is never clicked. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavigationBar, ShanYanCustomInterface listener) {
            // This stub keeps only the view and drops finishOnClick, inNavigationBar and the
            // listener, whereas the SDK uses them to place the view, close the page on a click and
            // call the listener.
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
