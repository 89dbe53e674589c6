/*
 * Stand-in for StationListActivity of the maker's real-time bus module, which is not in this
 * tree: the screen that lists the bus stations of the service named by the "AppId" extra. No bus
 * data service is at hand, so the screen is empty.
 */
package com.selsarel.android.Activity;

import android.app.Activity;

public class StationListActivity extends Activity {
}
