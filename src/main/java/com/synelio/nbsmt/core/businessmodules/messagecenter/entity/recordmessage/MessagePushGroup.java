/*
 * Holds a user's whole message-center state: read flags and change stamps for the discover,
 * customer-assistant and system-notice sections, plus per-app categories ordered most recent
 * first. addMessage files an incoming app message into its category, marks it unread and moves it
 * to the front. The read queries combine these flags so the UI can decide whether to show a red
 * dot.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage;

import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.receivemessage.ReceiveAppCategoryCell;

import java.util.ArrayList;
import java.util.List;

public class MessagePushGroup {

    public boolean isDiscoverMessageReaded = true;
    public boolean isCustomerAssistantReaded = true;
    public boolean isSystemNoticeReaded = true;

    /**
     * Each stamp starts as System.nanoTime() at construction; MessageCenterActivity writes a read
     * flag back only when its in-memory stamp equals the one re-read from storage.
     */
    public long discoverMessageTimestamp = System.nanoTime();
    public long customerAssistantTimestamp = System.nanoTime();
    public long systemNoticeTimestamp = System.nanoTime();


    public List<AppMessageCategory> group = new ArrayList<>(); //最新收到消息的分类在前面

    /**
     * Exact, case-sensitive match on the name; returns the live list of the first matching
     * category, or null when none matches.
     */
    public List<AppMessageCell> getCorrespondingCells(String name) {
        for (AppMessageCategory appMessageCategory : group) {
            if (name.equals(appMessageCategory.name)) {
                return appMessageCategory.message;
            }
        }
        return null;
    }

    public void addMessage(ReceiveAppCategoryCell receiveAppCategoryCell) {
        int indexOfAppCategory = -1;
        for (int j = 0; j < group.size(); j++) {
            // This lookup ignores case, so names differing only in case share one category.
            if (receiveAppCategoryCell.name.equalsIgnoreCase(group.get(j).name)) {
                indexOfAppCategory = j;
                break;
            }
        }

        if (indexOfAppCategory != -1) {
            // Removing, then re-adding at index 0, moves an existing category to the front: for
            // example [A, B, C] receiving a message for B becomes [B, A, C].
            AppMessageCategory appMessageCategory1 = group.remove(indexOfAppCategory);
            appMessageCategory1.isReaded = false;
            appMessageCategory1.timestamp = System.nanoTime();

            appMessageCategory1.add(receiveAppCategoryCell);

            group.add(0, appMessageCategory1);
        } else {
            AppMessageCategory appMessageCategory1 = new AppMessageCategory();
            appMessageCategory1.name = receiveAppCategoryCell.name;
            appMessageCategory1.isReaded = false;
            appMessageCategory1.timestamp = System.nanoTime();

            appMessageCategory1.add(receiveAppCategoryCell);

            group.add(0, appMessageCategory1);
        }
    }

    /**
     * Returns true for an empty group; otherwise returns false at the first unread category.
     */
    public boolean requestAppMessageReaded() {
        for (AppMessageCategory appMessageCategory : group) {
            if (!appMessageCategory.requestAllReaded()) {
                return false;
            }
        }
        return true;
    }

    public boolean requestAllMessageReaded() {
        return isDiscoverMessageReaded && isCustomerAssistantReaded && isSystemNoticeReaded && requestAppMessageReaded();
    }

}
