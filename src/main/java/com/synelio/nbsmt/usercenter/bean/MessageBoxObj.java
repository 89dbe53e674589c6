/*
 * Models a message-center reply: a count, a timestamp, a nested JsonBean carrying the success
 * flag, and a list of MSGLISTBean entries, one per notice. The field names repeat the keys in the
 * sample response above, including the upper-case MSGNUM and MSGLIST, so any mapping that binds by
 * field name depends on them staying unchanged. MSGLISTBean adds userId, pubUserId and isSelect,
 * which do not appear in that sample; isSelect is plain per-entry state that callers can toggle.
 */
package com.synelio.nbsmt.usercenter.bean;

import java.util.List;

/**
 * 消息中心
 */

public class MessageBoxObj{

    /**
     * MSGLIST : [{"createDate":"2017-07-02 05:13:10","type":"1","content":"aaaaaa","ntcCatgName":"优惠活动","ntcCatg":"02","jumpValue":"","isunread":"1","title":"aa","noticeId":"40288069d0086f0d015d7a11f95a0013","jumpId":"","msgParam":"","deviceId":""},{"createDate":"2017-06-27 02:14:08","type":"0","content":"L4","ntcCatgName":"风险提示","ntcCatg":"04","jumpValue":"","isunread":"0","title":"L2","noticeId":"8aad0b195c7719f9015c77206e420025","jumpId":"","msgParam":"","deviceId":""},{"createDate":"2017-06-26 10:35:48","type":"1","content":"L1","ntcCatgName":"风险提示","ntcCatg":"04","jumpValue":"","isunread":"0","title":"L2","noticeId":"8aad0b195c7719f9015c771fcbeb0021","jumpId":"","msgParam":"","deviceId":""}]
     * MSGNUM : 3
     * timeStamp : 1499011751739
     * json : {"success":true}
     */

    private int MSGNUM;
    /**
     * timeStamp is kept as a String even though the sample holds a number, so parse it before
     * doing any time arithmetic.
     */
    private String timeStamp;
    private JsonBean json;
    /**
     * MSGLIST is null until setMSGLIST runs, so iterating it without a null check can throw. The
     * setter stores the given list reference itself, so later changes to that list show through
     * getMSGLIST.
     */
    private List<MSGLISTBean> MSGLIST;

    /**
     * MSGNUM is an int kept apart from MSGLIST; nothing here keeps it equal to the list size, and
     * it reads 0 when never set.
     */
    public int getMSGNUM() {
        return MSGNUM;
    }

    public void setMSGNUM(int MSGNUM) {
        this.MSGNUM = MSGNUM;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public List<MSGLISTBean> getMSGLIST() {
        return MSGLIST;
    }

    public void setMSGLIST(List<MSGLISTBean> MSGLIST) {
        this.MSGLIST = MSGLIST;
    }

    /**
     * JsonBean wraps only the success flag; as a primitive boolean it reads false if the reply
     * omits it.
     */
    public static class JsonBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * One notice entry. Every field except isSelect is a String, so flags such as isunread and
     * type are compared as text, for example "1" rather than true.
     */
    public static class MSGLISTBean {
        /**
         * createDate : 2017-07-02 05:13:10
         * type : 1
         * content : aaaaaa
         * ntcCatgName : 优惠活动
         * ntcCatg : 02
         * jumpValue :
         * isunread : 1
         * title : aa
         * noticeId : 40288069d0086f0d015d7a11f95a0013
         * jumpId :
         * msgParam :
         * deviceId :
         */

        private String createDate;
        private String type;
        private String content;
        private String ntcCatgName;
        private String ntcCatg;
        private String jumpValue;
        private String isunread;
        /**
         * userId and pubUserId are absent from the sample above, so they stay null unless set.
         */
        private String userId;
        private String title;
        private String noticeId;
        private String jumpId;
        private String msgParam;
        private String deviceId;
        private boolean isSelect;
        private String pubUserId;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgParam() {
            return msgParam;
        }

        public void setMsgParam(String msgParam) {
            this.msgParam = msgParam;
        }

        public String getJumpId() {
            return jumpId;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public String getJumpValue() {
            return jumpValue;
        }

        public void setJumpValue(String jumpValue) {
            this.jumpValue = jumpValue;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getNtcCatg() {
            return ntcCatg;
        }

        public void setNtcCatg(String ntcCatg) {
            this.ntcCatg = ntcCatg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNtcCatgName() {
            return ntcCatgName;
        }

        public void setNtcCatgName(String ntcCatgName) {
            this.ntcCatgName = ntcCatgName;
        }

        public String getIsunread() {
            return isunread;
        }

        public void setIsunread(String isunread) {
            this.isunread = isunread;
        }

        /**
         * The accessor pair isSelect and setSelect names the bean property select, not isSelect,
         * so a lookup by property name must use select; the field starts false for each new entry.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getPubUserId() {
            return pubUserId;
        }

        public void setPubUserId(String pubUserId) {
            this.pubUserId = pubUserId;
        }
    }
}
