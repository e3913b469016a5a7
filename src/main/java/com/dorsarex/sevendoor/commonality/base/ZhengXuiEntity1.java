/*
 * Nested types for a decoration company's details. The outer class has no members of its own, so
 * callers use ZhengXuiEntity1.DataBean. DataBean holds the company as a CompanyParam under the
 * name list, an is_favorite int, a StatusBean with code and codeName, and a list of style groups.
 * Each style group has a title, a detail and entries holding a desc and an image url.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import java.util.List;

/**
 * A decoration company's details.
 */
public class ZhengXuiEntity1 {

    public static class DataBean {
        private CompanyParam list;
        private int is_favorite;
        private StatusBean status;
        private List<DecorationStyelListBean> decoration_styel_list;

        public CompanyParam getList() {
            return list;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * is_favorite is the only field in this tree with a setter, so it is the one value callers
         * can change after loading.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public StatusBean getStatus() {
            return status;
        }

        public List<DecorationStyelListBean> getDecoration_styel_list() {
            return decoration_styel_list;
        }

        public static class StatusBean {
            private int code;
            private String codeName;

            public int getCode() {
                return code;
            }

            public String getCodeName() {
                return codeName;
            }
        }

        public static class DecorationStyelListBean {
            private String title;
            private String detail;
            private List<DataBeanX> data;

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public static class DataBeanX {
                private String desc;
                private ImgBean img;

                public String getDesc() {
                    return desc;
                }

                public ImgBean getImg() {
                    return img;
                }

                public static class ImgBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
