/*
 * Holds a list of content items. Each item has text (title, content, substring), a share link, a
 * type string, image URLs, thumbnail records and video fields (cover, duration, URL, id). The
 * outer class and each nested type implement Serializable, so a whole list can go through Java
 * serialization provided the list implementation is serializable. Nothing in this class links type
 * to which of the image or video fields are filled.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;
import java.util.List;

public class HoustActListEntity implements Serializable {

    /**
     * Null until setData is called; getData returns that same reference, not a copy.
     */
    private List<DataListBean> data;

    public List<DataListBean> getData() {
        return data;
    }

    public void setData(List<DataListBean> data) {
        this.data = data;
    }

    public static class DataListBean implements Serializable {
        /**
         * int fields such as id, image_width, image_height and duration read as 0 when never set,
         * which cannot be told apart from a real zero.
         */
        private int id;
        private String content;
        private String title;
        private String share_url;
        private String type;
        /**
         * images holds plain URL strings while thumbs holds Thumbnails records; the two lists are
         * separate, and this class does not keep their sizes in step.
         */
        private List<String> images;
        private String created_at;
        /**
         * Each Thumbnails carries its own image_width and image_height, separate from the
         * item-level pair, so code that sizes an image must choose which pair to read.
         */
        private List<Thumbnails> thumbs;
        private int image_width;
        private int image_height;
        private String cover_url;
        private int duration;
        private String video_url;
        private String video_id;
        /**
         * substring is stored on its own; nothing here derives it from content, so it changes only
         * through setSubstring.
         */
        private String substring;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public List<Thumbnails> getThumbs() {
            return thumbs;
        }

        public void setThumbs(List<Thumbnails> thumbs) {
            this.thumbs = thumbs;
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

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getSubstring() {
            return substring;
        }

        public void setSubstring(String substring) {
            this.substring = substring;
        }

        /**
         * Describes one image: thumb and url strings, a pixel width and height, and a GIF flag.
         */
        public static class Thumbnails implements Serializable {
            private String thumb;
            /**
             * Exposed as isGIF()/setGIF(); false by default.
             */
            private boolean gIF;
            private int image_height;
            private int image_width;
            private String url;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public boolean isGIF() {
                return gIF;
            }

            public void setGIF(boolean gIF) {
                this.gIF = gIF;
            }

            public int getImage_height() {
                return image_height;
            }

            public void setImage_height(int image_height) {
                this.image_height = image_height;
            }

            public int getImage_width() {
                return image_width;
            }

            public void setImage_width(int image_width) {
                this.image_width = image_width;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

    }

}
