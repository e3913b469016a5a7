/*
 * Only nests types. DataEntity holds CampaignPopEntity, which gives a campaign id, a detail id,
 * and a houses id and name. Neither the outer class nor DataEntity has fields.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Home shake answer.
 */
public class HomeShakeBean {

    public static class DataEntity {

        /**
         * All four values are strings read through getters; there are no setters.
         */
        public static class CampaignPopEntity {
            private String campaign_id;
            private String detail_id;
            private String houses_id;
            private String houses_name;

            public String getCampaign_id() {
                return campaign_id;
            }

            public String getDetail_id() {
                return detail_id;
            }

            public String getHouses_id() {
                return houses_id;
            }

            public String getHouses_name() {
                return houses_name;
            }
        }
    }
}
