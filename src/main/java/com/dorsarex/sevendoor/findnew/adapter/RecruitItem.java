/*
 * Builds and binds one recruitment row for a list adapter. getView inflates or reuses the row
 * layout, keeps a RecruitHolder as the row's tag, and fills texts and icons from the
 * RecruitmentEntity. It also attaches click listeners for like, resume delivery, phone call,
 * favorite, share and comment. Every listener first calls getStatus and acts only when it returns
 * true; the like and favorite handlers send requests through ChoucangHttp and then ask the owning
 * adapter to redraw. Two constructor flags decide whether the mark-collection header and the
 * bottom spacer show, and mType picks the statistics event for delivery.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.home.adapter.HotAdapterItem;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;

/**
 * Each instance wraps exactly one entity; the adapter it receives is used only to trigger a redraw
 * after like or favorite clicks.
 */
public class RecruitItem implements HotAdapterItem {

    /**
     * Used to inflate the row, load drawables, start activities and pass to the preference,
     * statistics, call, share and request helpers.
     */
    private Activity context;
    private RecruitmentEntity item;
    private BaseAdapter adapter;
    //是否显示按标记分类的标题
    private boolean isShowMarkCollection;
    //是否显示列表底部空白View
    private boolean isShowBottomSpaceView;
    /**
     * Only the value "activity" changes behaviour, making the delivery click record
     * "home_recruitdelivery"; null (five-argument constructor) or any other value records
     * "find_recruit_delivery".
     */
    private String mType;

    /**
     * Leaves mType null, so delivery clicks from rows built this way always count under the
     * default event.
     */
    public RecruitItem(Activity context, RecruitmentEntity item, BaseAdapter adapter, boolean isShowMarkCollection, boolean isShowBottomSpaceView) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.isShowBottomSpaceView = isShowBottomSpaceView;
    }
    public RecruitItem(Activity context, RecruitmentEntity item, BaseAdapter adapter, boolean isShowMarkCollection, boolean isShowBottomSpaceView,String mType) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.isShowBottomSpaceView = isShowBottomSpaceView;
        this.mType = mType;
    }

    @Override
    public View getView(View convertView) {
        // On first use the new holder is stored as the view's tag; a recycled view gives back the
        // holder stored earlier.
        RecruitHolder h = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_findnew_recrui_list_layout, null);
            h = new RecruitHolder();
            convertView.setTag(h);
        } else {
            h = (RecruitHolder) convertView.getTag();
        }
        //职位名称
        h.name = (TextView) convertView.findViewById(R.id.name);
        //招聘发布时间
        h.shijian = (TextView) convertView.findViewById(R.id.shijian);
        //招聘公司名称
        h.zhaoName = (TextView) convertView.findViewById(R.id.zhaoName);
        //招聘项目
        h.xiangmuName = (TextView) convertView.findViewById(R.id.xiangmuName);
        //招聘工作区域
        h.gongzuoquyu = (TextView) convertView.findViewById(R.id.gongzuoquyu);
        //底薪
        h.dixin = (TextView) convertView.findViewById(R.id.dixin);
        //点击投递
        h.zhaopin_toudi = (TextView) convertView.findViewById(R.id.zhaopin_toudi);
        //点赞ll
        h.ll_zan = (RelativeLayout) convertView.findViewById(R.id.ll_zan);
        //评论ll
        h.ll_pinglun = (RelativeLayout) convertView.findViewById(R.id.ll_pinglun);
        //点赞图片
        h.zan = (ImageView) convertView.findViewById(R.id.zan);
        //点赞人数
        h.zanshu = (TextView) convertView.findViewById(R.id.zanshu);
        //评论图标
        h.pinglun = (ImageView) convertView.findViewById(R.id.pinglun);
        //评论人数
        h.pinglun_count = (TextView) convertView.findViewById(R.id.pinglun_count);
        //拔打电话
        h.fd_phone = (ImageView) convertView.findViewById(R.id.fd_phone);
        //收蔵
        h.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
        //分享ll
        h.ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);
        //收藏的图片
        h.collect = (ImageView) convertView.findViewById(R.id.collect);
        //标记收藏的标题
        h.mMarkCollectionView = convertView.findViewById(R.id.mark_collection_layout);
        //底部空白View
        h.bottomSpaceView = convertView.findViewById(R.id.bottom_space_view);

        //招聘名稱
        h.name.setText("职位名称：" + item.getJob_name());
        //發佈时间
        h.shijian.setText(DateUtil.date2Str(DateUtil.str2Date(item.getCreated_at(), DateUtil.FORMAT_YMDHM), DateUtil.FORMAT_YMDHM));
        //招聘公司名称
        h.zhaoName.setText(item.getCompany());
        //招聘项目
        h.xiangmuName.setText(item.getProject());
        //招聘工作区域
        h.gongzuoquyu.setText(item.getArea());
        //底薪
        h.dixin.setText(item.getSalary());
        //设置评论数
        h.pinglun_count.setText(item.getComment_count());
        //判断是否为0评论
        if (Integer.valueOf(item.getComment_count()) == 0) {
            // A zero comment count hides the badge instead of showing 0.
            h.pinglun_count.setVisibility(View.GONE);
        } else {
            h.pinglun_count.setVisibility(View.VISIBLE);
        }
        //判断是否点赞
        if (item.getIs_like() == 1) {
            // Only is_like equal to 1 gets the filled icon and badge background; any other value
            // takes the not-liked branch, and both branches set the count text.
            h.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            h.zanshu.setText("" + item.getLike_count());
            h.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan_yes));
        } else {
            h.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            h.zanshu.setText("" + item.getLike_count());
            h.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan));
        }
        //赞数为0隐藏 不是0显示
        if (Integer.valueOf(item.getLike_count()) == 0) {
            // Same rule as comments: a like count of 0 hides the badge entirely.
            h.zanshu.setVisibility(View.GONE);
        } else {
            h.zanshu.setVisibility(View.VISIBLE);
        }
        //點贊點擊事件
        final RecruitHolder finalH = h;
        // Sends a like when is_like is 0 and an unlike otherwise, both with the item id and type
        // code 3, then asks the adapter to rebind.
        h.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStatus must pass before anything happens; when it returns false the click
                // does nothing here.
                if (getStatus(finalH.ll_zan)) {
                    if (item.getIs_like() == 0) {//表示未点赞
                        //点赞
                        ChoucangHttp.dianZan(context, Integer.valueOf(item.getId()), 3);
                    } else {
                        //取消点赞
                        ChoucangHttp.deleteZan(context, Integer.valueOf(item.getId()), 3);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The current broker's uid comes from preferences; when it matches the item's broker id,
        // the row belongs to that user.
        String broker_uid = PreferencesUtils.getString(context, "broker_uid");
        //经纪人自己发布的不显示点击投递
        if (!TextUtils.isEmpty(broker_uid) && broker_uid.equals(item.getBroker_id())) {
            // Hidden only when a non-empty uid matches; a missing or empty uid always shows the
            // delivery button.
            h.zhaopin_toudi.setVisibility(View.GONE);
        } else {
            //点击投递
            h.zhaopin_toudi.setVisibility(View.VISIBLE);
        }
        //点击投递的统计
        h.zhaopin_toudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(finalH.zhaopin_toudi)) {
                    // Only an mType of exactly "activity" selects the home event; null or any
                    // other value falls to the find event.
                    if(!TextUtils.isEmpty(mType)&&"activity".equals(mType)){
                        Utils.count(context,"home_recruitdelivery");
                    }else {
                        Utils.count(context, "find_recruit_delivery");
                    }
                    // Integer.valueOf on the id runs before the intent is built, so an id that is
                    // not numeric stops the click before navigation.
                    PreferencesUtils.putInt(context, "findnewJianliid", Integer.valueOf(item.getId()));
                    Intent intent = new Intent(context, FindnewResumeActivity.class);
                    intent.putExtra("project_type", "" + item.getId());
                    context.startActivity(intent);
                }
            }
        });
        //打電話
        h.fd_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(finalH.fd_phone)) {
                    // Passes a "tel:" URI built from the contact mobile together with the raw
                    // number and contact name.
                    RingUp.getInstance().call(context, "tel:" + item.getContacts_mobile(), item.getContacts_mobile(), item.getContacts_name());
                }
            }
        });
        //点击收藏
        h.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(finalH.ll_collect)) {
                    if (item.getIs_favorite() == 0) {   //判断是否收藏，未收藏时
                        // The entity is updated before notifyDataSetChanged, so the rebind below
                        // picks the same icon as the one set on the next line.
                        item.setIs_favorite(1);
                        finalH.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                        ChoucangHttp.shoucang(context, Integer.valueOf(item.getId()), 2);
                    } else { //判断是否收藏，已收藏時
                        item.setIs_favorite(0);
                        finalH.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                        ChoucangHttp.delect_collect(context, Integer.valueOf(item.getId()), 2);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //判断是否收藏
        if (item.getIs_favorite() == 0) {
            h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }
        //分享
        h.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(finalH.ll_share)) {
                    // The share link carries the item id and the current broker uid from
                    // preferences, and the title joins company and job name; phone, area, job name
                    // and id go to the popup as well.
                    Sharefindnew.showPopWindow("recruit", context, v, "http://app.example/find/recruit/" + item.getId() + "?uid=" + PreferencesUtils.getString(context, "broker_uid"), R.mipmap.zhiwei, item.getCompany() + "正在热招" + item.getJob_name() + "，求支持", "别说我没告诉你，知名地产在示例平台招聘啦！快来看看吧~", item.getBroker_mobile(), item.getArea(), "", item.getJob_name(), "" + item.getId());
                }
            }
        });
        //点击评论
        h.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(finalH.ll_pinglun)) {
                    // Opens the recruitment detail screen with the id as a string extra and a
                    // fixed "log" extra.
                    Intent intent = new Intent(context, FindRecruitInfoDataActivity.class);
                    intent.putExtra("id", "" + item.getId());
                    intent.putExtra("log", "log");
                    context.startActivity(intent);
                }
            }
        });
        //是否显示收藏标题
        if (isShowMarkCollection) {
            // The header and spacer flags are fixed when the item is built, so every bind of this
            // row gives the same visibility.
            h.mMarkCollectionView.setVisibility(View.VISIBLE);
        } else {
            h.mMarkCollectionView.setVisibility(View.GONE);
        }
        if (isShowBottomSpaceView) {
            h.bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            h.bottomSpaceView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns the result of UserUtils.checkAndShowDialog for the clicked view; every click handler
     * in getView proceeds only when this is true.
     */
    public boolean getStatus(View view) {
        return UserUtils.checkAndShowDialog(context, view);
    }

    /**
     * Caches the row's child views and lives as the row view's tag across recycling.
     */
    class RecruitHolder {
        //职位名称
        TextView name;
        //招聘时间
        TextView shijian;
        //招聘公司名称
        TextView zhaoName;
        //招聘楼盘名称
        TextView xiangmuName;
        //招聘工作区域
        TextView gongzuoquyu;
        //工资低薪
        TextView dixin;
        //点赞个数
        TextView zanshu;
        //评论个数
        TextView pinglun_count;
        //点击投递
        TextView zhaopin_toudi;
        //拔打电话点击事件
        ImageView fd_phone;
        //点赞
        ImageView zan;
        //评论
        ImageView pinglun;
        //点赞
        RelativeLayout ll_zan;
        //评论
        RelativeLayout ll_pinglun;
        //收藏
        LinearLayout ll_collect;
        //分享
        LinearLayout ll_share;
        //收藏
        ImageView collect;
        //聊天按钮
        ImageView message_char;
        View mMarkCollectionView;

        View bottomSpaceView;
    }

}
