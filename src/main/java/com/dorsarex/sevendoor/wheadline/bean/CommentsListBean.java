/*
 * Holds one comment as plain fields, each with a getter and setter and no logic. Its replies are a
 * flat list of CommentLevelBean, and each comment and each reply carries its own BrokerBean for
 * the writer. None of these classes is Serializable, unlike WHeadLineList, so they cannot travel
 * as a Serializable extra.
 */
package com.dorsarex.sevendoor.wheadline.bean;

import java.util.List;

/**
 * One comment of a headline (3382) with its replies in comment_level. expanded is kept here only
 * for the list's expand state; the server does not send it.
 */
public class CommentsListBean {
    /**
     * An int that reads 0 until set; a reply's parent_id refers to one of these ids.
     */
    private int id;
    private String content;
    /**
     * A long, unlike the int created_at of WHeadLineList; no unit is fixed here.
     */
    private long created;
    /**
     * A primitive, so it reads false whenever it was never set.
     */
    private boolean is_hot;
    private BrokerBean broker;
    /**
     * Null until set, so code that walks the replies must check for null as well as for an empty
     * list.
     */
    private List<CommentLevelBean> comment_level;
    /**
     * Starts false on every new instance and lives only in this object, so a fresh copy of the
     * same comment reads false again.
     */
    private boolean expanded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public List<CommentLevelBean> getComment_level() {
        return comment_level;
    }

    public void setComment_level(List<CommentLevelBean> comment_level) {
        this.comment_level = comment_level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * A reply under a comment: parent_id is the comment or reply it answers.
     */
    public static class CommentLevelBean {
        private int id;
        private int parent_id;
        private String content;
        private long created;
        private BrokerBean broker;
        /**
         * A reply keeps its own expand flag, separate from the flag of the comment that holds it.
         */
        private boolean expanded;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * The writer of a comment; reply_stage_name names the one a reply answers.
     */
    public static class BrokerBean {
        /**
         * A different class from WHeadLineList.BrokerBean with the same simple name and fewer
         * fields, so an import must pick the right one.
         */
        private String broker_uid;
        private String stage_name;
        private String favicon;
        private String reply_stage_name;

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getReply_stage_name() {
            return reply_stage_name;
        }

        public void setReply_stage_name(String reply_stage_name) {
            this.reply_stage_name = reply_stage_name;
        }
    }
}
