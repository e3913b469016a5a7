/*
 * Holds a list of navigation entries. Each has a display name, a mark note, an icon given either
 * as an int icon_id or as a string, and a call target naming one screen per platform. Two extra
 * fields, a count string and a showTask flag, are not in the sample payload and default to null
 * and false until set.
 */
package com.dorsarex.sevendoor.home.bean;

import java.util.List;

public class FunctionBean {


    private List<NavigateEntity> navigate;

    public void setNavigate(List<NavigateEntity> navigate) {
        this.navigate = navigate;
    }

    public List<NavigateEntity> getNavigate() {
        return navigate;
    }

    /**
     * This is a static nested class, so it can be created without a FunctionBean instance. Its
     * inner CallEntity, by contrast, needs an enclosing NavigateEntity.
     */
    public static class NavigateEntity {

        /**
         * call : {"android":"com.dorsarex.sevendoor.customer.activity.CouponsActivity","ios":"DoorXQActivityViewController"}
         * icon_id : 0
         * name : 优惠券
         * mark : 优惠券的页面跳转
         */

        private CallEntity call;
        private int icon_id;
        private String icon;
        private String name;
        private String mark;

        private boolean showTask = false;

        public boolean isShowTask() {
            return showTask;
        }

        public void setShowTask(boolean showTask) {
            this.showTask = showTask;
        }



        /**
         * Held as a string, so any number it carries must be parsed by the caller; it is null
         * until setCount runs.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }


        public int getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(int icon_id) {
            this.icon_id = icon_id;
        }

        public void setCall(CallEntity call) {
            this.call = call;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public CallEntity getCall() {
            return call;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getMark() {
            return mark;
        }

        public class CallEntity {
            /**
             * android : com.dorsarex.sevendoor.customer.activity.CouponsActivity
             * ios : DoorXQActivityViewController
             */

            private String android;
            /**
             * The sample puts a fully qualified Android Activity class name in android and a view
             * controller name in ios; this class only stores both strings.
             */
            private String ios;

            public void setAndroid(String android) {
                this.android = android;
            }

            public void setIos(String ios) {
                this.ios = ios;
            }

            public String getAndroid() {
                return android;
            }

            public String getIos() {
                return ios;
            }
        }
    }
}
