package com.synelio.nbsmt.base.entity;

/**
 * A push message as the push service delivers it: what to show (title, content), how to notify
 * (noticeType: sound, vibration, lights), who receives it (receiver), where a tap leads (jumpTo),
 * until when it is valid (expireAt, milliseconds) and whether it was read.
 */
public class PushMessageModel {

    private String pushId;
    private String content;
    private JumpTo jumpTo;
    private int noticeType;
    private int receiver;
    private long expireAt;
    private String title;
    private boolean read;
    private String userId;

    public PushMessageModel(String pushId, String content, JumpTo jumpTo, int noticeType, int receiver,
                            long expireAt, String title, boolean read, String userId) {
        this.pushId = pushId;
        this.content = content;
        this.jumpTo = jumpTo;
        this.noticeType = noticeType;
        this.receiver = receiver;
        this.expireAt = expireAt;
        this.title = title;
        this.read = read;
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public JumpTo getJumpTo() {
        return jumpTo;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getReceiver() {
        return receiver;
    }

    public String getTitle() {
        return title;
    }
}
