package com.synelio.nbsmt.base.entity;

import java.util.List;

/**
 * Reply of the feedback topic request: the topics a feedback can be filed under.
 */
public class FeedbackResult {

    private boolean success;
    private List<FeedbackBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<FeedbackBean> getResult() {
        return result;
    }

    /**
     * One topic: its code and the name the user picks.
     */
    public static class FeedbackBean {

        private String topicType;
        private String topicTypeName;

        public String getTopicType() {
            return topicType;
        }

        public String getTopicTypeName() {
            return topicTypeName;
        }
    }
}
