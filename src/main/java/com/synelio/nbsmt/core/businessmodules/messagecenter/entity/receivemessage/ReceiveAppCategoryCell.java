/*
 * One incoming app message; MessagePushGroup files it by its name.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity.receivemessage;

public class ReceiveAppCategoryCell {
    public String name;
    public String content;
    public String time;
    public String iconUrl;
}
