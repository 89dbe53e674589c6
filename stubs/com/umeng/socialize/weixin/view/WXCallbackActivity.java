/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity, the page WeChat calls back after a
 * sign-in or share: no WeChat app is at hand to send a result, so it closes as soon as it opens.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
