/*
 * Fills each row of a list of published buildings from a BuildingEntity and wires the row's
 * buttons. The base CommonListAdapter calls convert for each row it shows, passing a
 * ListViewHolder and the item. Each click handler captures that item, so toggling like or
 * favourite writes the new flag back into the item, sends the request through ChoucangHttp and
 * calls notifyDataSetChanged, and the next bind repaints from the item. Delete goes through a new
 * MyPublishPresenterImpl whose success callback removes the item from getDatas. Which owner
 * controls show depends on whether the item's uid matches the current user and on the app's
 * current identity.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.popupwindow.PopHouseShare;
import com.dorsarex.sevendoor.popupwindow.PopMyPublishHouseBroker;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingPropertyEntity;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.TagCloudView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class MyPubBuildingListAdapter extends CommonListAdapter<BuildingEntity> {

    /**
     * Gives the Context to the base adapter and is handed to each MyPublishPresenterImpl created
     * for a delete.
     */
    private ActivityAssistMethods methods;

    /**
     * methods must be non-null, because its context is read before the field is stored. Every row
     * uses the list_item_my_pub_building layout.
     */
    public MyPubBuildingListAdapter(ActivityAssistMethods methods, List<BuildingEntity> dataSource) {
        super(methods.getContext(), dataSource, R.layout.list_item_my_pub_building);
        this.methods = methods;
    }

    @Override
    protected void convert(final ListViewHolder helper, final BuildingEntity item) {
        helper.setText(R.id.create_time_tv, item.getCreate_time_format());
        helper.setText(R.id.custom_name_tv, item.getCustom_source());
        helper.setText(R.id.address_tv, item.getArea());
        helper.setText(R.id.name_tv, item.getHouses_name());
        helper.setText(R.id.price_tv, item.getPrice());
        helper.setText(R.id.visit_money_tv, item.getVisit_money());

        // With no status object, the status text and tag are left untouched. Codes 0 and 3 get the
        // green tag and -3 and -1 the grey one; any other code sets no background, so the view
        // keeps whatever background it already had.
        if (item.getHouse_status() != null) {
            helper.setText(R.id.create_time_status, item.getHouse_status().getCodeName());
            TextView create_time_status = helper.getView(R.id.create_time_status);
            switch (item.getHouse_status().getCode()) {
                case 0:
                case 3:
                    create_time_status.setBackgroundResource(R.mipmap.mine_greentag_icon);
                    break;
                case -3:
                case -1:
                    create_time_status.setBackgroundResource(R.mipmap.mine_greytag_icon);
                    break;
            }
        }

        ImageView imageView = helper.getView(R.id.img);
        GlideUtils.loadImageView(getContext(), item.getImg_url(), imageView, R.mipmap.placeholder_img_16_9);

        // Return type "0" shows the fixed return price. Any other value shows the return
        // percentage, including null, since the constant is the receiver of equals.
        if ("0".equals(item.getReturn_type())) {
            helper.setText(R.id.return_price_tv, item.getReturn_price());
        } else {
            helper.setText(R.id.return_price_tv, item.getReturn_percentage());
        }

        //楼盘特色
        TagCloudView tagCloudView = helper.getView(R.id.property_tag_view);
        // At most four labels become tags, because the size check runs after each add: six labels
        // give the first four. With no labels the tag view is hidden.
        if (!CommonUtil.isEmpty(item.getLabels())) {
            tagCloudView.setVisibility(View.VISIBLE);
            List<String> tags = new ArrayList<>();
            for (BuildingPropertyEntity property : item.getLabels()) {
                tags.add(property.getProperty_value());
                if (tags.size() >= 4) {
                    break;
                }
            }
            tagCloudView.setTags(tags);
        } else {
            tagCloudView.setVisibility(View.GONE);
        }

        HorizontalListView consultantListView = helper.getView(R.id.consultant_list_view);
        // A new BuildingConsultantListAdapter is built on every bind, so the strip is filled from
        // this item's counselor_list.
        consultantListView.setAdapter(new BuildingConsultantListAdapter(getContext(), item.getCounselor_list()));
        consultantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i picks the tapped counselor from the same counselor_list the strip was
                // built from. The house id is saved under "house_id" in preferences before the
                // popup shows.
                PopMyPublishHouseBroker popMyPublishHouseBroker = new PopMyPublishHouseBroker(getContext(), item.getHouses_id(), i, item.getCounselor_list().get(i), item.getHouses_name());
                PreferencesUtils.putString(getContext(), "house_id", String.valueOf(item.getHouses_id()));
                popMyPublishHouseBroker.show(view);
            }
        });

        View consultant_elevation_view = helper.getView(R.id.consultant_elevation_view);
        // The elevation view appears only past eight counselors: nine shows it, and eight or fewer
        // hide it.
        if (!CommonUtil.isEmpty(item.getCounselor_list()) && item.getCounselor_list().size() > 8) {
            consultant_elevation_view.setVisibility(View.VISIBLE);
        } else {
            consultant_elevation_view.setVisibility(View.GONE);
        }
        TextView pinglunCountTv = helper.getView(R.id.pinglun_count);
        pinglunCountTv.setText(item.getComment_count());
        // The comment count badge is hidden at zero and shown otherwise.
        if (Integer.valueOf(item.getComment_count()) == 0) {
            pinglunCountTv.setVisibility(View.GONE);
        } else {
            pinglunCountTv.setVisibility(View.VISIBLE);
        }

        RelativeLayout ll_pinglun = helper.getView(R.id.ll_pinglun);
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the comment area opens PanXiangqingInfo with is_comment set to true and
                // the house id, as a string, under "id".
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_comment", true);
                bundle.putString("id", "" + item.getHouses_id());
                ReadyGo.readyGo(mContext, PanXiangqingInfo.class, bundle);
            }
        });

        final TextView zanshu = helper.getView(R.id.zanshu);
        final ImageView zan = helper.getView(R.id.zan);
        // Only is_like == 1 counts as liked. The count text is the same in both branches; only the
        // icon and the background differ.
        if (item.getIs_like() == 1) {
            zan.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            zanshu.setText("" + item.getLike_count());
            zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan_yes));
        } else {
            zan.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            zanshu.setText("" + item.getLike_count());
            zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan));
        }

        // The like count badge is hidden at zero, whatever the liked state.
        if (item.getLike_count() == 0) {
            zanshu.setVisibility(View.GONE);
        } else {
            zanshu.setVisibility(View.VISIBLE);
        }
        View ll_zan = helper.getView(R.id.ll_zan);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped on the item before notifyDataSetChanged, so the rebind shows
                // the new state. like_count is not changed here: MyPubBuildingFragment's
                // building_like and building_del_like subscribers change it once the server agrees.
                if (item.getIs_like() == 0) {
                    item.setIs_like(1);
                    ChoucangHttp.dianZan(getContext(), item.getHouses_id(), 0);
                    zan.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan_yes));
                } else {
                    item.setIs_like(0);
                    zan.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan));
                    ChoucangHttp.deleteZan(getContext(), item.getHouses_id(), 0);
                }
                notifyDataSetChanged();
            }
        });

        final ImageView collect = (ImageView) helper.getView(R.id.collect);

        View collect_layout = helper.getView(R.id.ll_collect);
        // Any non-zero is_favorite shows the filled favourite icon.
        if (item.getIs_favorite() == 0) {
            collect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            collect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }
        collect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the like toggle: flip is_favorite on the item, swap the icon at
                // once, send the add or delete request with the house id, then rebind from the
                // item.
                if (item.getIs_favorite() == 0) {
                    item.setIs_favorite(1);
                    collect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                    ChoucangHttp.shoucang(getContext(), item.getHouses_id(), 0);
                } else {
                    item.setIs_favorite(0);
                    collect.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                    ChoucangHttp.delect_collect(getContext(), item.getHouses_id(), 0);
                }
                notifyDataSetChanged();
            }
        });

        final View ll_share = helper.getView(R.id.ll_share);
        ll_share.setOnClickListener(view -> {
            // getContext() is cast to Activity here, so the adapter must be built from an Activity
            // context or this tap throws ClassCastException. The share link carries houses_id and,
            // as uid, the md5 of the phone number stored in preferences.
            PopHouseShare popHouseShare = new PopHouseShare((Activity) getContext(), item.getEw_content(), item.getHouses_name(), "http://share.example/wechat/houses_share?houses_id=" + item.getHouses_id() + "&uid=" + com.dorsarex.sevendoor.commonality.utils.CommonUtil.md5(PreferencesUtils.getString(getContext(), "phone")),
                    item.getImg_url(), "buliding", PreferencesUtils.getString(getContext(), "broker_uid"), String.valueOf(item.getHouses_id()), "image");

            popHouseShare.show(ll_share);
        });
        final View markCollectionLayout = helper.getView(R.id.mark_collection_layout);
        final View delTv = helper.getView(R.id.del_tv);
        final View relaveDel = helper.getView(R.id.relave_del);
        final View recommendCustomerImg = helper.getView(R.id.recommend_customer_img);
        final View divider1 = helper.getView(R.id.view1);
        // A null uid throws here. For the user's own building, the collection mark, del_tv,
        // relave_del and the recommend button are hidden. For anyone else's building, relave_del,
        // the mark and recommend show. del_tv stays hidden in both cases.
        if (item.getUid().equals(MyApplication.getInstance().getUserId())) {
            markCollectionLayout.setVisibility(View.GONE);
            delTv.setVisibility(View.GONE);
            relaveDel.setVisibility(View.GONE);
            recommendCustomerImg.setVisibility(View.GONE);
        } else {
            relaveDel.setVisibility(View.VISIBLE);
            markCollectionLayout.setVisibility(View.VISIBLE);
            delTv.setVisibility(View.GONE);
            recommendCustomerImg.setVisibility(View.VISIBLE);
        }

        // This check runs after the ownership check and sets recommendCustomerImg again, so the
        // identity alone decides its final visibility. It is hidden together with divider1 for
        // APP_DECORATE and shown otherwise.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            recommendCustomerImg.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        } else {
            recommendCustomerImg.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        }
        recommendCustomerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RecommendFloorClientActivity gets the building's id through preferences, under
                // "house_id" and written before the start, and its name as the "loupan_name"
                // extra. No id travels in the Intent.
                Intent intent = new Intent(getContext(), RecommendFloorClientActivity.class);
                intent.putExtra("loupan_name", item.getName());
                PreferencesUtils.putString(getContext(), "house_id", item.getHouses_id() + "");
                getContext().startActivity(intent);
            }
        });
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates its own presenter. delMyPublish gets the house id as a string
                // and type code "0", and the callback keeps the base delSuc behaviour by calling
                // super first.
                new MyPublishPresenterImpl(methods, new MyPublishCallbackImpl() {
                    @Override
                    public void delSuc(Object data, String method) {
                        super.delSuc(data, method);
                        // The deleted item is removed, wherever it sits when the delete succeeds.
                        getDatas().remove(item);
                        notifyDataSetChanged();
                    }
                }).delMyPublish(item.getHouses_id() + "", "0");
            }
        });
        // The advert button opens AdvertHomeActivity with no extras, so nothing about this
        // building is passed along.
        View send_advert_tv = helper.getView(R.id.send_advert_tv);
        send_advert_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadyGo.readyGo(getContext(), AdvertHomeActivity.class);
            }
        });

    }
}
