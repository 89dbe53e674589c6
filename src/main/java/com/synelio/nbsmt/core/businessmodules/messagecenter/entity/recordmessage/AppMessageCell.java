/*
 * One stored app message: text, time string and icon URL, copied from a received cell.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage;

public class AppMessageCell {
    public String content;
    public String time;
    public String iconUrl;
}
