/*
 * Builds one list row for a decoration company entry and wires its taps. getView either reuses a
 * recycled row through the ViewHolder stored in its tag or inflates a new one. It then fills the
 * views from the single ListBean held by this item, with visibility driven by the app-wide current
 * identity, stored preferences, the constructor flags and the entry's own fields. Each tap handler
 * first passes through getStatus and returns early when that is false; the handlers then start
 * screens, open popups or write share values into preferences. The context must be an Activity,
 * since getStatus and the share handler cast it.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Rank;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.tuijian.DecorateMapActivity;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.Tuijian_zxSucceedActivity;
import com.dorsarex.sevendoor.home.tuijian.adapter.HorizontalIconAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.myself.pop.ShareErweimaPop;
import com.dorsarex.sevendoor.popupwindow.PopDecorate;
import com.dorsarex.sevendoor.popupwindow.PopWindowIsShare;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class DecorateItem implements HotAdapterItem {
    /**
     * Used for inflation, resources, preferences and starting activities; it is cast to Activity
     * by getStatus and the share tap.
     */
    private Context mContext;
    /**
     * The one entry this row shows; every listener set in getView reads it when tapped.
     */
    private DecorateEntity.DataBean.ListBean item;
    /**
     * Passed only to PopWindowIsShare for the out-of-area share notice.
     */
    private Window mWindow;
    /**
     * Starts false and can only become true through setIshint; it picks between lineView and
     * viewtop.
     */
    private boolean isShowHint=false;
    /**
     * Only its emptiness matters: it selects the colour of the commission and visit money texts.
     */
    private String mtag_type;
    private boolean isShowLine;
    /**
     * Enables the verify status badge, together with the decorate identity and a non-null status.
     */
    private boolean isShowVerifyStatus;

    public DecorateItem(Context mContext, DecorateEntity.DataBean.ListBean item, Window mWindow, String tag_type, boolean showLine, boolean isShowVerifyStatus) {
        this.mContext = mContext;
        this.item = item;
        this.mWindow = mWindow;
        this.mtag_type = tag_type;
        this.isShowLine=showLine;
        this.isShowVerifyStatus=isShowVerifyStatus;
    }
    /**
     * One-way switch with no reset, so once set, every later bind of this item uses the hint
     * layout.
     */
    public  void setIshint(){
        isShowHint=true;
    }

    @Override
    public View getView(View convertView) {
        View view;
        ViewHolder holder = null;
        // A recycled row already carries its holder as its tag, so the lookups are skipped; a
        // fresh row is inflated without a parent and gets a newly bound holder.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_decorate, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The recommend action and its divider are hidden only for the decorate identity and shown
        // for any other identity.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            holder.mTextTuijian.setVisibility(View.GONE);
            holder.lineTuijian.setVisibility(View.GONE);
        } else {
            holder.mTextTuijian.setVisibility(View.VISIBLE);
            holder.lineTuijian.setVisibility(View.VISIBLE);
        }

        // An empty area name hides the whole address row, not just the text.
        if (!TextUtil.isEmpty(item.getAreaName())) {
            holder.mAddressLl.setVisibility(View.VISIBLE);
            holder.mTextLocation.setText(item.getAreaName());
        } else {
            holder.mAddressLl.setVisibility(View.GONE);
        }
        // A missing status is treated the same as pending or noaudit.
        String status=PreferencesUtils.getString(mContext,"status");
        if ("pending".equals(status) || "noaudit".equals(status) || TextUtil.isEmpty(status)){
            //未通过审核的用户佣金文字颜色
            holder.mTextCommission.setTextColor(mContext.getResources().getColor(R.color.tabIndicator));
            holder.mTextVisitMoney.setTextColor(mContext.getResources().getColor(R.color.tabIndicator));
        }else {
            //审核通过的用户佣金文字颜色
            holder.mTextCommission.setTextColor(mContext.getResources().getColor(R.color.price_text));
            holder.mTextVisitMoney.setTextColor(mContext.getResources().getColor(R.color.price_text));
        }
        Glide.with(mContext).load(item.getLogo()).into(holder.mImageIcon);
        // Appending an empty string turns a null name into the text "null" instead of failing.
        holder.mTextName.setText(item.getCompany_name() + "");
        holder.mTextCommission.setText(item.getCommission() + "");
        // Without a thumb, a local image is shown; otherwise the remote thumb loads with a
        // placeholder drawable while it is pending.
        if (TextUtils.isEmpty(item.getThumb())) {
            GlideUtils.loadImageView(mContext, R.mipmap.rectangle_zx, holder.mIamgeThumb);
        } else
            GlideUtils.loadImageView(mContext, item.getThumb(), holder.mIamgeThumb, R.mipmap.placeholder_370_220);

        holder.mTextVisitMoney.setText(item.getVisit_money() + "");

        holder.mTextFinishCommission.setText(item.getFinish_commission() + "元");
        holder.mTextRecommendCount.setText(item.getRecommend_count() + "");
        // The elevation badge needs at least eight consultants: seven hides it and eight shows it;
        // a null or empty list also hides it.
        if (CommonUtil.isEmpty(item.getDec_company_user_info()) || item.getDec_company_user_info().size() < 8) {
            holder.consultantElevationView.setVisibility(View.GONE);
        } else {
            holder.consultantElevationView.setVisibility(View.VISIBLE);
        }

        // Only the first two tags are ever shown. One tag fills the first label and hides the
        // second, and two or more fill both, so three tags still show only tags 0 and 1.
        if (item.getTag() != null && item.getTag().size() != 0) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            if (item.getTag().size() == 1) {
                Rank.getInstance().houseLayout(item.getTag().get(0).getHouse_layout(), holder.mTextHouseLayoutOne);

                holder.mTextHouseLayoutOne.setVisibility(View.VISIBLE);
                holder.mTextHouseLayoutTwo.setVisibility(View.GONE);
            } else {
                Rank.getInstance().houseLayout(item.getTag().get(0).getHouse_layout(), holder.mTextHouseLayoutOne);
                Rank.getInstance().houseLayout(item.getTag().get(1).getHouse_layout(), holder.mTextHouseLayoutTwo);
                holder.mTextHouseLayoutOne.setVisibility(View.VISIBLE);
                holder.mTextHouseLayoutTwo.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mLinearLayout.setVisibility(View.GONE);
        }

        // The animated share image is loaded on every bind, even when the rules below hide it.
        Glide.with(mContext).load(R.mipmap.share_red_gif).asGif().into(holder.mImageShareRed);

        // The red share image shows only for an in-area entry whose share type is not "0", so a
        // null share type also shows it.
        if (item.isShare_in_area()) {
            if ("0".equals(item.getShare_type())) {
                holder.mImageShareRed.setVisibility(View.GONE);
            } else {
                holder.mImageShareRed.setVisibility(View.VISIBLE);
            }
        } else {
            /**不同城市，隐藏红包动画**/
            holder.mImageShareRed.setVisibility(View.GONE);
        }

        // The colour is chosen by whether the constructor received a non-empty tag type.
        if (TextUtil.isEmpty(mtag_type)) {
            holder.mTextCommission.setTextColor(mContext.getResources().getColor(R.color.text_ff9731));
            holder.mTextVisitMoney.setTextColor(mContext.getResources().getColor(R.color.text_ff9731));
        } else {
            holder.mTextCommission.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            holder.mTextVisitMoney.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
        }

        // A new adapter is made on each bind, so the consultant strip shows this item's list.
        HorizontalIconAdapter adapter = new HorizontalIconAdapter(mContext, item.getDec_company_user_info());
        holder.mListviewUser.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // holder is assigned on two paths and so cannot be captured by the listeners; this final
        // copy can.
        ViewHolder finalHolder = holder;
        // Listeners are set on every bind and replace those of the row's previous item, so each
        // tap acts on the current item.
        holder.mTextTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getStatus(v))
                    return;
                Intent intent = new Intent(mContext, RecommendZhyangXiu.class);
                intent.putExtra("commpyId", item.getId());
                // Any open success screen is finished before the recommend screen starts.
                if (Tuijian_zxSucceedActivity.mTuijian_zxSucceedActivity != null)
                    Tuijian_zxSucceedActivity.mTuijian_zxSucceedActivity.finish();
                mContext.startActivity(intent);
            }
        });

        holder.mListviewUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!getStatus(view))
                    return;
                // The tapped index selects the consultant whose company id and broker are passed
                // to the popup.
                new PopDecorate(mContext, item.getDec_company_user_info().get(i).getCompany_id(), i, item.getDec_company_user_info().get(i).getBroker()).show(view);
            }
        });
        holder.mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getStatus(v))
                    return;
                // Without a logo, the share popup is not opened at all.
                if (TextUtils.isEmpty(item.getLogo()))
                    return;
                // The share link joins the item id with the stored broker uid; the popup is
                // anchored to the share icon through finalHolder.
                new ShareErweimaPop((Activity) mContext, "http://wx.app.example/#/decoration-detail/" + item.getId() + "?uid="
                        + PreferencesUtils.getString(mContext, "broker_uid")
                        , item.getCompany_name(), "别说我没告诉你，有位少侠在示例平台发现了一个优质装修公司，被我发现了，快来围观吧~", item.getLogo(), "decorate").show(finalHolder.mImageShare);
            }
        });

        holder.mTextLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getStatus(v))
                    return;
                // Only latitude is checked, and longitude is passed as stored; the name is read
                // back from the row's name text.
                if (!TextUtil.isEmpty(item.getLat())) {
                    Intent intent = new Intent(mContext, DecorateMapActivity.class);
                    intent.putExtra("lat", item.getLat());
                    intent.putExtra("lng", item.getLng());
                    intent.putExtra("house_name", finalHolder.mTextName.getText().toString().trim());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.mImageShareRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getStatus(v))
                    return;
                // In-area entries open the reward screen with the share data as extras; other
                // entries store the same data in preferences and show a no-reward notice.
                if (item.isShare_in_area()) {
                    Intent intent = new Intent(mContext, ShareAwardsActivity.class);
                    // share_money and share_id are written to preferences even on this path,
                    // alongside the intent extras.
                    PreferencesUtils.putString(mContext, "share_money",
                            item.getShare_money());
                    intent.putExtra("share_type", item.getShare_type());
                    intent.putExtra("share_content", "fit");
                    intent.putExtra("obj_type", "ImageFragment");
                    intent.putExtra("share_id", item.getId() + "");

                    PreferencesUtils.putString(mContext, "share_id", item.getId() + "");
                    // Type "1" sends the image and its size, and type "2" sends the thumb, link
                    // and content; any other type sends neither set.
                    if ("1".equals(item.getShare_type())) {
                        intent.putExtra("share_image", item.getShare_image());
                        intent.putExtra("share_w", item.getShare_image_width());
                        intent.putExtra("share_h", item.getShare_image_height());
                    } else if ("2".equals(item.getShare_type())) {
                        intent.putExtra("img_url", item.getThumb());
                        intent.putExtra("share_url", item.getShare_url());
                        intent.putExtra("house_name", item.getShare_content());
                    }
                    mContext.startActivity(intent);
                } else {
                    /**不同城市，显示无奖励，提示框**/
                    PopWindowIsShare share = new PopWindowIsShare(mContext, mWindow);
                    PreferencesUtils.putString(mContext, "share_type",
                            item.getShare_type());
                    PreferencesUtils.putString(mContext, "share_content", "fit");
                    PreferencesUtils.putString(mContext, "share_money",
                            item.getShare_money());
                    PreferencesUtils.putString(mContext, "share_id", item.getId() + "");
                    if ("1".equals(item.getShare_type())) {
                        PreferencesUtils.putString(mContext, "share_image",
                                item.getShare_image());
                        PreferencesUtils.putString(mContext, "share_w",
                                item.getShare_image_width());
                        PreferencesUtils.putString(mContext, "share_h",
                                item.getShare_image_height());
                    } else if ("2".equals(item.getShare_type())) {
                        PreferencesUtils.putString(mContext, "img_url",
                                item.getThumb());
                        PreferencesUtils.putString(mContext, "share_url",
                                item.getShare_url());
                        PreferencesUtils.putString(mContext, "house_name",
                                item.getShare_content());
                    }
                    // The notice text is set after the popup is shown.
                    share.showPopupWindow();
                    share.setContent("此装修公司不在您所在的城市，分享没有奖励呦！");
                }
            }
        });

        // Hint mode swaps the bottom divider for the top spacer.
        if(isShowHint){
            holder.lineView.setVisibility(View.GONE);
            holder.viewtop.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
            holder.viewtop.setVisibility(View.GONE);
        }
        // The badge needs all three: the flag, the decorate identity and a status object.
        if (isShowVerifyStatus&&MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE&&item.getStatus()!=null){
            holder.mVerifyStatus.setVisibility(View.VISIBLE);
            // Codes 2 and 0 show a fixed pending text, and 3 and -3 show the server's code name,
            // all on green; any other code, for example 1, shows a fixed failure text on gray.
            if (item.getStatus().getCode()==2|| (item.getStatus().getCode()==0)){
                holder.mVerifyStatus.setText("审核中");
                holder.mVerifyStatus.setBackgroundResource(R.drawable.green_samll_radio);
            }else if (item.getStatus().getCode()== 3){
                holder.mVerifyStatus.setText(item.getStatus().getCodeName());
                holder.mVerifyStatus.setBackgroundResource(R.drawable.green_samll_radio);
            }else if (item.getStatus().getCode()==-3){
                holder.mVerifyStatus.setText(item.getStatus().getCodeName());
                holder.mVerifyStatus.setBackgroundResource(R.drawable.green_samll_radio);
            }else {
                holder.mVerifyStatus.setText("审核失败");
                holder.mVerifyStatus.setBackgroundResource(R.drawable.gray_solid_aaa);
            }
        }else {
            holder.mVerifyStatus.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns the result of UserUtils.checkAndShowDialog for this activity and view; every tap
     * handler stops when it is false.
     */
    public boolean getStatus(View v) {
        return UserUtils.checkAndShowDialog((Activity) mContext, v);
    }

    /**
     * Holds the row's views. The constructor's ButterKnife.bind call fills the annotated fields
     * through DecorateItem$ViewHolder_ViewBinding, which throws if an id is missing from the row.
     */
    static
    class ViewHolder {
        @BindView(R.id.image_icon)
        CircleImageView mImageIcon;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_commission)
        TextView mTextCommission;
        @BindView(R.id.text_tuijian)
        View mTextTuijian;
        @BindView(R.id.consultant_elevation_view)
        ImageView consultantElevationView;
        @BindView(R.id.text_visit_money)
        TextView mTextVisitMoney;
        @BindView(R.id.text_recommend_count)
        TextView mTextRecommendCount;
        @BindView(R.id.text_finish_commission)
        TextView mTextFinishCommission;
        @BindView(R.id.iamge_thumb)
        ImageView mIamgeThumb;
        @BindView(R.id.text_location)
        TextView mTextLocation;
        @BindView(R.id.address_ll)
        View mAddressLl;
        @BindView(R.id.text_house_layout_one)
        TextView mTextHouseLayoutOne;
        @BindView(R.id.text_house_layout_two)
        TextView mTextHouseLayoutTwo;
        @BindView(R.id.linear_layout)
        LinearLayout mLinearLayout;
        @BindView(R.id.image_share_red)
        ImageView mImageShareRed;
        @BindView(R.id.image_Share)
        ImageView mImageShare;
        @BindView(R.id.listview_user)
        HorizontalListView mListviewUser;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.view_top)
        View viewtop;
        @BindView(R.id.verify_status)
        TextView mVerifyStatus;
        @BindView(R.id.line_tuijian)
        View lineTuijian;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
