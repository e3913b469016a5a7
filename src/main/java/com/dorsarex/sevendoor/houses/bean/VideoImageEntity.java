/*
 * Holds a building's media: a list of video or image items and a list of text snippets. The two
 * nested bean types carry the per-item fields. Every class here implements Serializable so the
 * whole tree can travel in an Intent or Bundle, since Java serialization needs every nested field
 * type to be serializable too.
 */
package com.dorsarex.sevendoor.houses.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A building's videos, images and copy texts (GETTEXT).
 */
public class VideoImageEntity implements Serializable {
    /**
     * Both lists stay null until set, so callers must check for null as well as for empty.
     */
    private List<VideoDataBean> video_data;
    private List<TextContentBean> text_content;

    public static class VideoDataBean implements Serializable {
        private String type;
        private String img_url;
        private String video_id;
        private String video_url;
        /**
         * A separate object whose own img_url is the cover picture, distinct from the item's
         * top-level img_url.
         */
        private CoverUrlBean cover_url;
        /**
         * A plain flag with no server key shown; it starts false and changes only through
         * setChoose.
         */
        private boolean choose;

        public static class CoverUrlBean implements Serializable {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        public CoverUrlBean getCover_url() {
            return cover_url;
        }

        public void setCover_url(CoverUrlBean cover_url) {
            this.cover_url = cover_url;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    public static class TextContentBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Returns the held list itself, so adding or removing items through it changes this object.
     */
    public List<VideoDataBean> getVideo_data() {
        return video_data;
    }

    public void setVideo_data(List<VideoDataBean> video_data) {
        this.video_data = video_data;
    }

    public List<TextContentBean> getText_content() {
        return text_content;
    }

    public void setText_content(List<TextContentBean> text_content) {
        this.text_content = text_content;
    }
}
