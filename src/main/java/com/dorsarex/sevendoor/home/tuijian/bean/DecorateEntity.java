/*
 * Maps a company-list reply: data holds list, and each list item describes one company with its
 * name, images, area, money fields, review status, coordinates, share settings, tags and the users
 * shown with it. Most values are held as strings, including lat, lng and the money amounts, so
 * callers parse them before doing arithmetic. Nested types follow the nesting of the reply, and
 * HorizontalIconAdapter reads the avatars through dec_company_user_info and broker.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import java.util.List;

/**
 * 装修公司列表: 每家公司的佣金, 分享红包, 标签和驻场顾问 (dec_company_user_info).
 */
public class DecorateEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Apart from status.code, id is the only numeric field on a company; everything else
             * is a string, a boolean or a list.
             */
            private int id;
            private String company_name;
            private String logo;
            private String thumb;
            private String areaName;
            private String commission;
            private String visit_money;
            private String finish_commission;
            private String recommend_count;
            private StatusBean status;
            /**
             * lat and lng are strings, so map or distance code must parse them and handle an empty
             * or malformed value.
             */
            private String lat;
            private String lng;
            /**
             * share_in_area reads false when the reply leaves it unset, like any boolean field.
             */
            private boolean share_in_area;
            private String share_type;
            private String share_money;
            private String share_image;
            /**
             * The share image width and height are strings too and need parsing before any size
             * calculation.
             */
            private String share_image_width;
            private String share_image_height;
            private String share_url;
            private String share_content;
            private List<TagBean> tag;
            /**
             * Each element links one user to a company by company_id; its avatar is read through
             * broker.favicon, e.g. by HorizontalIconAdapter, which tolerates a null broker.
             */
            private List<DecCompanyUserInfoBean> dec_company_user_info;

            public int getId() {
                return id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCommission() {
                return commission;
            }

            public String getVisit_money() {
                return visit_money;
            }

            public String getFinish_commission() {
                return finish_commission;
            }

            public String getRecommend_count() {
                return recommend_count;
            }

            public StatusBean getStatus() {
                return status;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public boolean isShare_in_area() {
                return share_in_area;
            }

            public String getShare_type() {
                return share_type;
            }

            public String getShare_money() {
                return share_money;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getShare_image_width() {
                return share_image_width;
            }

            public String getShare_image_height() {
                return share_image_height;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_content() {
                return share_content;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public List<DecCompanyUserInfoBean> getDec_company_user_info() {
                return dec_company_user_info;
            }

            /**
             * 审核状态: code 0/2 审核中, 3 通过, -3 未通过; codeName 是服务端给的文字.
             */
            public static class StatusBean {
                private int code;
                private String codeName;

                /**
                 * code is an int and codeName only the text to show, so decisions compare code,
                 * e.g. 3, and not the text.
                 */
                public int getCode() {
                    return code;
                }

                public String getCodeName() {
                    return codeName;
                }
            }

            /**
             * Each tag carries only house_layout, so a list of tags gives one label per element.
             */
            public static class TagBean {
                private String house_layout;

                public String getHouse_layout() {
                    return house_layout;
                }
            }

            public static class DecCompanyUserInfoBean {
                private int company_id;
                private BrokerBean broker;

                public int getCompany_id() {
                    return company_id;
                }

                public BrokerBean getBroker() {
                    return broker;
                }

                /**
                 * This broker type is separate from the one in DecorateBrokerListEntity and has no
                 * check flag, so selection state cannot be kept on it.
                 */
                public static class BrokerBean {
                    private String broker_uid;
                    private String broker_mobile;
                    private String stage_name;
                    private String favicon;

                    public String getBroker_uid() {
                        return broker_uid;
                    }

                    public String getBroker_mobile() {
                        return broker_mobile;
                    }

                    public String getStage_name() {
                        return stage_name;
                    }

                    public String getFavicon() {
                        return favicon;
                    }
                }
            }
        }
    }
}
