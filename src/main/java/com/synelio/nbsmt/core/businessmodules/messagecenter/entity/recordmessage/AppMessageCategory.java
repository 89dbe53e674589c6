/*
 * Stores one app's message history, newest first, with a read flag and a timestamp that
 * MessagePushGroup refreshes on each arrival.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage;

import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.receivemessage.ReceiveAppCategoryCell;

import java.util.ArrayList;
import java.util.List;

public class AppMessageCategory {
    public boolean isReaded = true;
    public String name;
    /**
     * A System.nanoTime() value, only compared for equality with a re-read copy before a read flag
     * is written back.
     */
    public long timestamp = System.nanoTime();

    public List<AppMessageCell> message = new ArrayList<>(); //排放顺序后面的在前面

    public void add(ReceiveAppCategoryCell receiveAppCategoryCell) {
        AppMessageCell appMessageCell = new AppMessageCell();
        appMessageCell.content = receiveAppCategoryCell.content;
        appMessageCell.time = receiveAppCategoryCell.time;
        appMessageCell.iconUrl = receiveAppCategoryCell.iconUrl;

        // Inserting at index 0 keeps the newest message first; the name is not copied because the
        // category already holds it.
        message.add(0, appMessageCell);
    }

    public boolean requestAllReaded() {
        return isReaded;
    }
}
