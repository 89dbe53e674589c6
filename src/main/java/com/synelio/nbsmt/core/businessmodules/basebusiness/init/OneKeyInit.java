/*
 * Starts the one-key login SDK with the app's context and an ID string. Only when the init
 * callback reports code 1022 does it store the one-key status flag as true, so the launcher can
 * skip repeating this setup later. Any other code leaves the stored flag unchanged.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.init;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;

public class OneKeyInit implements IAppInit {

    @Override
    public void init(Context mContext) {
        OneKeyLoginManager.getInstance().init(mContext, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                if (code == 1022) {
                    AppSpecializedInfoStoreManager.setOneKeyStatus(true);
                }
            }
        });
    }
}
