/*
 * Contract for one startup initialization step that is given a Context.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.init;

import android.content.Context;

public interface IAppInit {
    void init(Context mContext);
}
