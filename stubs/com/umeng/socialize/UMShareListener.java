/*
 * Stand-in for the Umeng share SDK's UMShareListener: hears how a share went. The stand-in only
 * ever cancels a share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onCancel(SHARE_MEDIA platform);
}
