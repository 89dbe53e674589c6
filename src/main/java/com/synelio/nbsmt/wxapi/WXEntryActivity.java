package com.synelio.nbsmt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//只需要加这个对应包名类用于微信的回调即可
public class WXEntryActivity extends WXCallbackActivity {
}
