/*
 * Builds the fixed option lists for the property-type, total-price and commission popups in
 * PopWindowUtils. Each method creates entries in a set order, each with a display name and an id,
 * and marks as checked the one whose id equals the argument. A null or empty argument becomes an
 * empty string, which matches no id, so nothing is checked. An id absent from the list also leaves
 * every entry unchecked.
 */
package com.dorsarex.sevendoor.myself.utils;

import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;

import java.util.ArrayList;
import java.util.List;

public class RecomdataUtils {
    /**
     * Returns ten property-type entries, starting with 全部类型 under id nullid, the same value as
     * PopWindowUtils.ALL_DATA; hotdata("villa") marks only index 2 checked.
     */
    public  List<LocationCitySuccessEntity.DataEntity.ListEntity> hotdata(String hot) {

        String type=hot;
        // The empty check must come first because the equals calls below are made on type; a null
        // argument would otherwise throw NullPointerException.
        if (TextUtils.isEmpty(hot)) {
            type="";
        }
        List<LocationCitySuccessEntity.DataEntity.ListEntity> hotdata = new ArrayList<LocationCitySuccessEntity.DataEntity.ListEntity>();
        // The loop index selects the branch, and add(i, e) inserts at the current size, so list
        // order is exactly the branch order 0 to 9 and grid positions match these indices.
        for (int i = 0; i < 10;i++ ) {
            LocationCitySuccessEntity.DataEntity.ListEntity e = new LocationCitySuccessEntity.DataEntity.ListEntity();

            // Each branch sets name and id, then sets checked to whether the argument equals that
            // id, so checked is never left unset.
            if (i==0){
                e.setName("全部类型");
                e.setId("nullid");
                // The comparison is exact and case-sensitive, so NullId would match nothing.
                if (type.equals("nullid")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(0,e);

            }else if (i==1){
                e.setName("商业");
                e.setId("business");
                if (type.equals("business")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(1,e);
            }else if (i==2){
                e.setName("别墅");
                e.setId("villa");
                if (type.equals("villa")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(2,e);
            }else if (i==3){
                e.setName("写字楼");
                e.setId("offices");
                if (type.equals("offices")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(3,e);
            }else if (i==4){
                e.setName("商铺");
                e.setId("shop");
                if (type.equals("shop")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(4,e);
            }else if (i==5){
                e.setName("公寓");
                e.setId("apartment");
                if (type.equals("apartment")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(5,e);
            }else if (i==6){
                e.setName("综合楼");
                e.setId("synthesize");
                if (type.equals("synthesize")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(6,e);
            }else if (i==7){
                e.setName("企业独栋");
                e.setId("enterprise");
                if (type.equals("enterprise")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(7,e);
            }else if (i==8){
                e.setName("经济适用房");
                e.setId("affordable");
                if (type.equals("affordable")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(8,e);
            }else if (i==9){
                e.setName("住宅");
                e.setId("house");
                if (type.equals("house")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(9,e);
            }

        }

        return hotdata;
    }
    /**
     * Returns three sort options for total price: 不限 (nullid), price-desc and price-asc; an
     * argument of price-asc checks only index 2.
     */
    public  List<LocationCitySuccessEntity.DataEntity.ListEntity> totalprices(String totalprices) {

        String type=totalprices;
        if (TextUtils.isEmpty(totalprices)) {
            type="";
        }
        List<LocationCitySuccessEntity.DataEntity.ListEntity> hotdata = new ArrayList<LocationCitySuccessEntity.DataEntity.ListEntity>();
        for (int i = 0; i < 3;i++ ) {
            LocationCitySuccessEntity.DataEntity.ListEntity e = new LocationCitySuccessEntity.DataEntity.ListEntity();

            // Passing nullid checks this 不限 entry, so the no-filter choice shows as selected.
            if (i==0){
                e.setName("不限");
                e.setId("nullid");
                if (type.equals("nullid")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(0,e);

            }else if (i==1){
                // The name 由高到低 pairs with price-desc, so picking high-to-low reports id
                // price-desc.
                e.setName("由高到低");
                e.setId("price-desc");
                if (type.equals("price-desc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(1,e);
            }else if (i==2){
                e.setName("由低到高");
                e.setId("price-asc");
                if (type.equals("price-asc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(2,e);
            }
        }

        return hotdata;
    }
    /**
     * Returns five commission sort options: 不限, then descending and ascending fixed commission,
     * then descending and ascending percentage rebate. Each id pairs a field name with -desc or
     * -asc, e.g. fix_commission-asc at index 2.
     */
    public List<LocationCitySuccessEntity.DataEntity.ListEntity> commission(String  commission) {

        String type=commission;
        if (TextUtils.isEmpty(commission)) {
            type="";
        }
        List<LocationCitySuccessEntity.DataEntity.ListEntity> hotdata = new ArrayList<LocationCitySuccessEntity.DataEntity.ListEntity>();
        // Entries are appended in branch order, indices 0 to 4; at most one can be checked because
        // the ids are distinct.
        for (int i = 0; i < 5;i++ ) {
            LocationCitySuccessEntity.DataEntity.ListEntity e = new LocationCitySuccessEntity.DataEntity.ListEntity();

            if (i==0){
                e.setName("不限");
                e.setId("nullid");
                if (type.equals("nullid")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(0,e);

            }else if (i==1){
                e.setName("固定佣金高到低");
                e.setId("fix_commission-desc");
                if (type.equals("fix_commission-desc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(1,e);
            }else if (i==2){
                e.setName("固定佣金低到高");
                e.setId("fix_commission-asc");
                e.setChecked(false);
                if (type.equals("fix_commission-asc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(2,e);
            }else if (i==3){

                // Percentage entries use ids prefixed percentage_commission, distinct from the
                // fixed ones, so a fixed-commission argument never checks these.
                e.setName("返利百分比高到低");
                e.setId("percentage_commission-desc");
                if (type.equals("percentage_commission-desc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(3,e);
            }else if (i==4){
                e.setName("返利百分比低到高");
                e.setId("percentage_commission-asc");
                if (type.equals("percentage_commission-asc")) {
                    e.setChecked(true);
                } else {
                    e.setChecked(false);
                }
                hotdata.add(4,e);
            }
        }

        return hotdata;

    }


}
