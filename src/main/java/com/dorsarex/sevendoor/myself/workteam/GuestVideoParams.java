/*
 * Carries a house id and a list of video entries on top of what it inherits from BaseHttpParam.
 * Each entry has an id, info text, a duration, a video URL and a cover URL.
 */
package com.dorsarex.sevendoor.myself.workteam;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuestVideoParams extends BaseHttpParam implements Serializable {

    private String house_id;
    /**
     * Typed as ArrayList rather than List, so setVideo_data accepts only an ArrayList, and
     * getVideo_data hands back the same instance that was set.
     */
    private ArrayList<VideoBean> video_data;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public ArrayList<VideoBean> getVideo_data() {
        return video_data;
    }

    public void setVideo_data(ArrayList<VideoBean> video_data) {
        this.video_data = video_data;
    }

    /**
     * Implements Serializable, so an ArrayList of these entries can be serialized along with the
     * object holding it.
     */
    public static class VideoBean implements Serializable {
        private String video_id;
        private String video_info;
        /**
         * A String, so a numeric duration has to be converted to text before it is stored.
         */
        private String video_duration;
        private String video_url;
        private String cover_url;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_info() {
            return video_info;
        }

        public void setVideo_info(String video_info) {
            this.video_info = video_info;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

    }

}
