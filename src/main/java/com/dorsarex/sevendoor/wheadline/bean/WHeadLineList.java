/*
 * Holds one headline as flat fields, each with a getter and setter and no logic, plus two nested
 * parts: a BrokerBean for the author and a list of Thumbnails for its pictures. Each field is a
 * String, int, boolean, List or one of the nested classes. Both nested classes are Serializable
 * too, since Java serialization needs that of every object the headline reaches. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * version, and copies written before that change may fail to load.
 */
package com.dorsarex.sevendoor.wheadline.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One micro-headline as the server's list and detail answers give it. The list is kept in ACache,
 * so this bean and its parts are Serializable.
 */
public class WHeadLineList implements Serializable {

    /**
     * An int that reads 0 until set, so any id it takes must fit in 32 bits.
     */
    private int id;
    /**
     * Free text to this class: no value of it is checked or mapped here.
     */
    private String type;
    private String title;
    private String content;
    private String location;
    private String relation;
    /**
     * An int, where CommentsListBean keeps its created as a long, so the two cannot be swapped
     * without a cast.
     */
    private int created_at;
    /**
     * The three counters are plain ints starting at 0. Their setters store any value given,
     * negatives included, and nothing here keeps them in step with thumb_up.
     */
    private int like_num;
    private int comment_num;
    private int share_num;
    /**
     * A primitive, false unless set; setThumb_up does not touch like_num.
     */
    private boolean thumb_up;
    private boolean is_anonymous;
    private String cover_url;
    private int cover_id;
    /**
     * These are ints that read 0 when never set, so a ratio such as image_height / image_width
     * must guard against a 0 width. With a width of 1080 and a height of 720, the float ratio is
     * about 0.667, while int division gives 0.
     */
    private int image_width;
    private int image_height;
    private String video_id;
    private String video_url;
    /**
     * The size is a String while duration is an int; nothing here converts one to the other or
     * fixes a unit.
     */
    private String video_size;
    private int duration;
    private String share_url;
    private String ew_title;
    private String ew_content;
    /**
     * is_broker_v is a boolean but is_broker_detail is a String, so the two are read differently
     * despite the shared prefix.
     */
    private boolean is_broker_v;
    private String is_broker_detail;
    /**
     * images holds bare strings while thumbnails holds full Thumbnails objects. Both are null
     * until set, and nothing here keeps their sizes or order in step.
     */
    private List<String> images;
    private List<Thumbnails> thumbnails;
    /**
     * Null until set; nothing here clears or hides it when is_anonymous is true.
     */
    private BrokerBean broker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public boolean isThumb_up() {
        return thumb_up;
    }

    public void setThumb_up(boolean thumb_up) {
        this.thumb_up = thumb_up;
    }

    public boolean is_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(boolean is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getCover_id() {
        return cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getImage_width() {
        return image_width;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public int getImage_height() {
        return image_height;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getEw_title() {
        return ew_title;
    }

    public void setEw_title(String ew_title) {
        this.ew_title = ew_title;
    }

    public String getEw_content() {
        return ew_content;
    }

    public void setEw_content(String ew_content) {
        this.ew_content = ew_content;
    }

    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }

    public String getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(String is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Thumbnails> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<Thumbnails> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /**
     * The author of a headline.
     */
    public static class BrokerBean implements Serializable {
        /**
         * Serializable because WHeadLineList holds one; without it, writing the outer headline
         * would throw NotSerializableException. It is not the same class as
         * CommentsListBean.BrokerBean, which has no mobile, level or is_micro.
         */
        private String broker_uid;
        private String stage_name;
        private String broker_mobile;
        private String favicon;
        /**
         * A String, so levels compare as text unless parsed first; for example, "10" sorts before
         * "9".
         */
        private String level;
        private boolean is_micro;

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

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public boolean isIs_micro() {
            return is_micro;
        }

        public void setIs_micro(boolean is_micro) {
            this.is_micro = is_micro;
        }
    }

    /**
     * One picture of a headline: its id, small and full url and size. GIF is worked out from
     * the url by the adapters.
     */
    public static class Thumbnails implements Serializable {
        /**
         * Serializable for the same reason as BrokerBean, since each element of thumbnails is
         * written along with the headline.
         */
        private int id;
        /**
         * thumb and url are separate addresses; either may be null, and neither falls back to the
         * other here.
         */
        private String thumb;
        private String url;
        private int image_width;
        private int image_height;
        /**
         * Starts false on each new object and changes only through setGIF. As a plain field, it is
         * also written and restored by serialization along with the rest.
         */
        private boolean GIF;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getImage_width() {
            return image_width;
        }

        public void setImage_width(int image_width) {
            this.image_width = image_width;
        }

        public int getImage_height() {
            return image_height;
        }

        public void setImage_height(int image_height) {
            this.image_height = image_height;
        }

        public boolean isGIF() {
            return GIF;
        }

        public void setGIF(boolean GIF) {
            this.GIF = GIF;
        }
    }
}
