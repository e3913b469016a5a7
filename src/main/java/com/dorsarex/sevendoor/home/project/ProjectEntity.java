/*
 * Plain holder for the project cooperation list: data is a list of DataBean records, each with its
 * type, descriptive text fields, a BrokerBean for the poster and a list of ImagesBean. No field is
 * checked or derived, so anything the source omits stays null, 0 or false.
 */
package com.dorsarex.sevendoor.home.project;

import java.util.List;

/**
 * 项目合作列表: 每项按 type 分 (项目找经纪人, 经纪人找项目, 投资人找项目 investor_find_project, 土地出让
 * land_sell), 发布人 broker 和图片 images (GIF 由界面按扩展名标记).
 */
public class ProjectEntity {
    /**
     * Null until filled; there is no setter, so it is filled only by direct field writes such as
     * reflection.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text; nothing here maps it to a fixed set of kinds.
         */
        private String type;
        private String name;
        private String location;
        private String address;
        private String commission_name;
        private String size_name;
        /**
         * Capital and square are text, so parse them before any arithmetic.
         */
        private String capital;
        private String intention_name;
        private String land_type_name;
        private String square;
        private String introduce;
        private String contact;
        /**
         * Phone number as text, kept with any formatting the source gives.
         */
        private String mobile;
        /**
         * Text, not a date type; nothing here parses it.
         */
        private String time;
        /**
         * Null if the record has no broker, so readers must check before calling its getters.
         */
        private BrokerBean broker;
        /**
         * May be null when the source gives none; check before iterating.
         */
        private List<ImagesBean> images;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCommission_name() {
            return commission_name;
        }

        public void setCommission_name(String commission_name) {
            this.commission_name = commission_name;
        }

        public String getSize_name() {
            return size_name;
        }

        public void setSize_name(String size_name) {
            this.size_name = size_name;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public void setIntention_name(String intention_name) {
            this.intention_name = intention_name;
        }

        public String getLand_type_name() {
            return land_type_name;
        }

        public void setLand_type_name(String land_type_name) {
            this.land_type_name = land_type_name;
        }

        public String getSquare() {
            return square;
        }

        public void setSquare(String square) {
            this.square = square;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Poster of a record, with contact and display fields.
         */
        public static class BrokerBean {
            private String broker_uid;
            /**
             * Separate from the record's own mobile, so the two can differ.
             */
            private String broker_mobile;
            private String stage_name;
            private String favicon;
            /**
             * Level is text, not a number.
             */
            private String level;
            /**
             * False by default, so a missing flag reads as not a friend.
             */
            private boolean is_friend;

            public String getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(String broker_uid) {
                this.broker_uid = broker_uid;
            }

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public void setBroker_mobile(String broker_mobile) {
                this.broker_mobile = broker_mobile;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public boolean isIs_friend() {
                return is_friend;
            }

            public void setIs_friend(boolean is_friend) {
                this.is_friend = is_friend;
            }
        }

        /**
         * Read-only apart from GIF: thumb, url and the sizes have only getters, so they are filled
         * by direct field writes.
         */
        public static class ImagesBean {
            private String thumb;
            private String url;
            /**
             * 0 when the source omits them, so a ratio such as 600 / 400 = 1.5 must first check
             * that the height is not 0.
             */
            private int image_width;
            private int image_height;
            /**
             * Transient, so Java serialization and serializers that honour the modifier skip it;
             * it changes only through setGIF.
             */
            private transient boolean GIF;

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public int getImage_width() {
                return image_width;
            }

            public int getImage_height() {
                return image_height;
            }

            /**
             * False until setGIF runs, whatever the url holds.
             */
            public boolean isGIF() {
                return GIF;
            }

            public void setGIF(boolean GIF) {
                this.GIF = GIF;
            }
        }
    }
}
