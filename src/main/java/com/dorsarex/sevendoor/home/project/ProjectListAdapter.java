/*
 * Feeds a list of ProjectEntity.DataBean posts into a BaseAdapter, building one row per item from
 * project_item_layout. getView reuses a tagged ViewHolder and fills the text fields according to
 * the item's type string. It also shows the broker's avatar, rank, name and friendship state, and
 * wires click handlers that open a call, a friend request, the broker's page, the full
 * introduction and the image viewer. The image area is then handed to onSwitch, which picks a
 * layout from the number of images: none, one large picture, a 2-column grid for exactly four, or
 * a 3-column grid otherwise. The list passed to the constructor is stored by reference, so callers
 * who change it must notify the adapter themselves.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends BaseAdapter {

    /**
     * Stores the caller's list by reference, replacing the empty default from the field
     * initializer; a null list makes getCount throw.
     */
    public ProjectListAdapter(List<ProjectEntity.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    List<ProjectEntity.DataBean> mList = new ArrayList<>();

    Context mContext;

    private String BIGPIC="BIGPIC";
    private static final String FOUR = "FOUR";
    private String MANYPIC="MANYPIC";
    private String SINGLE="SINGLE";
    private Window window;
    private View mMFmNetUnconn;


    public void judge(Window window, View mFmNetUnconn) {
        this.window=window;
        this.mMFmNetUnconn=mFmNetUnconn;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across insertions or removals.
        return i;
    }

    /**
     * Holds the image-grid adapter most recently built by onSwitch; each FOUR or MANYPIC call
     * creates a new instance and overwrites this field.
     */
    private ProjectManyImageAdapter adapter;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A recycled row already carries its holder in the tag, so view lookups happen only when a
        // new row is inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.project_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ViewHolder viewHolder=holder;
        // Square and land type are shown only for land_sell, so they are hidden first, because a
        // recycled row may still show them from a land item.
        holder.mProjectSquare.setVisibility(View.GONE);
        holder.mProjectLandType.setVisibility(View.GONE);
        holder.mProjectName.setText("项目名称：" + mList.get(i).getName());//项目名称

        // Each branch relabels the same text views for its type. For example,
        // investor_find_project shows capital in the address slot as 公司资金 with a 万 suffix.
        // Commission visibility is set in every branch because a recycled row may carry the
        // opposite state. getType() is dereferenced, so a null type throws.
        if (mList.get(i).getType().equals("project_find_agent")) {
            //项目找代理标签
            holder.mProjectName.setText("项目名称：" + mList.get(i).getName());//项目名称
            holder.mProjectAdress.setText("项目位置：" + mList.get(i).getLocation()+mList.get(i).getAddress());//属地
            holder.mProjectCommission.setText("代理佣金：" + mList.get(i).getCommission_name());//代理佣金
            holder.mProjectCommission.setVisibility(View.VISIBLE);
            holder.mProjectIntroduce.setText("项目介绍：" + mList.get(i).getIntroduce());//项目介绍
            holder.mProjectContact.setText("联 系 人：" + mList.get(i).getContact());//联系人
            holder.mProjectMobile.setText("" + mList.get(i).getMobile());//电话

        } else if (mList.get(i).getType().equals("agent_find_project")) {
            //代理找项目标签
            holder.mProjectName.setText("公司名称：" + mList.get(i).getName());//公司名称
            holder.mProjectAdress.setText("公司规模：" + mList.get(i).getSize_name());//公司规模
            holder.mProjectIntroduce.setText("公司介绍：" + mList.get(i).getIntroduce());//公司介绍
            holder.mProjectContact.setText("联 系 人：" + mList.get(i).getContact());//联系人
            holder.mProjectMobile.setText("" + mList.get(i).getMobile());//电话
            holder.mProjectCommission.setVisibility(View.GONE);
        } else if (mList.get(i).getType().equals("project_find_investor")) {
            //项目找资金标签
            holder.mProjectName.setText("项目名称：" + mList.get(i).getName());//项目名称
            holder.mProjectAdress.setText("项目位置：" + mList.get(i).getLocation()+mList.get(i).getAddress());//属地
            holder.mProjectCommission.setText("需求资金：" + mList.get(i).getCapital()+"万");//资金
            holder.mProjectCommission.setVisibility(View.VISIBLE);
            holder.mProjectIntroduce.setText("项目介绍：" + mList.get(i).getIntroduce());//项目介绍
            holder.mProjectContact.setText("联 系 人：" + mList.get(i).getContact());//联系人
            holder.mProjectMobile.setText("" + mList.get(i).getMobile());//电话

        } else if (mList.get(i).getType().equals("investor_find_project")) {
            //资金找项目标签
            holder.mProjectName.setText("公司名称：" + mList.get(i).getName());//公司名称
            holder.mProjectAdress.setText("公司资金：" + mList.get(i).getCapital()+"万");//公司资金
            holder.mProjectCommission.setText("合作意向：" + mList.get(i).getIntention_name());//合作意向
            holder.mProjectCommission.setVisibility(View.VISIBLE);
            holder.mProjectIntroduce.setText("公司介绍：" + mList.get(i).getIntroduce());//公司介绍
            holder.mProjectContact.setText("联 系 人：" + mList.get(i).getContact());//联系人
            holder.mProjectMobile.setText("" + mList.get(i).getMobile());//电话

        } else if (mList.get(i).getType().equals("land_sell")) {
            //土地出售
            holder.mProjectName.setText("土地位置：" + mList.get(i).getLocation());//土地位置
            holder.mProjectAdress.setText("详细地址：" + mList.get(i).getAddress());//详细地址

            holder.mProjectLandType.setText("土地性质：" + mList.get(i).getLand_type_name());//土地性质
            holder.mProjectSquare.setText("土地面积：" + mList.get(i).getSquare()+"亩");//土地面积
            holder.mProjectCommission.setText("土地价格：" + mList.get(i).getCapital()+"万/亩");//土地价格
            holder.mProjectCommission.setVisibility(View.VISIBLE);

            holder.mProjectIntroduce.setText("土地介绍：" + mList.get(i).getIntroduce());//土地介绍
            holder.mProjectContact.setText("联 系 人：" + mList.get(i).getContact());//联系人
            holder.mProjectMobile.setText("" + mList.get(i).getMobile());//电话
            holder.mProjectSquare.setVisibility(View.VISIBLE);
            holder.mProjectLandType.setVisibility(View.VISIBLE);
        }
        // The complete introduction also goes to a separate view, independent of the single-line
        // toggle applied to mProjectIntroduce.
        holder.mTvTntroduceAll.setText(""+mList.get(i).getIntroduce());

        GlideUtils.newInstance();
        GlideUtils.loadCircleImageView(mContext, mList.get(i).getBroker().getFavicon(), holder.mIvHead);

        // The broker's level is parsed from a string; a non-numeric value throws
        // NumberFormatException and breaks the row.
        RankUtils.selectRank(Integer.parseInt(mList.get(i).getBroker().getLevel()), holder.mTvLevel);

        holder.mTvName.setText("" + mList.get(i).getBroker().getStage_name());

        holder.mTvTime.setText("" + mList.get(i).getTime());

        // The add-friend button is hidden when the broker is already a friend, and the else branch
        // restores it on recycled rows.
        if(mList.get(i).getBroker().isIs_friend()){
            holder.mTvAddFriend.setVisibility(View.GONE);
        }else {
            holder.mTvAddFriend.setVisibility(View.VISIBLE);
        }

        /** 打电话 */
        holder.mProjectMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the broker's mobile, not the item's own mobile shown in mProjectMobile,
                // and does nothing when the broker has none. The same number is passed as the tel:
                // URI and twice more as plain text.
                if(mList.get(i).getBroker().getBroker_mobile()!=null){
                    RingUp.getInstance().call(mContext, "tel:"+mList.get(i).getBroker().getBroker_mobile(),mList.get(i).getBroker().getBroker_mobile(),mList.get(i).getBroker().getBroker_mobile());
                }
            }
        });

        /**
         * 加好友
         */
        holder.mTvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddVerifyActivity.class);

                intent.putExtra("phone",mList.get(i).getBroker().getBroker_mobile());

                mContext.startActivity(intent);
            }
        });

        holder.mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker uid is converted to a string before it goes into the intent under
                // broker_uid.
                OpenActivity.start(mContext, BrokerDetialActivity.class,"broker_uid",""+mList.get(i).getBroker().getBroker_uid());
            }
        });

        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag means collapsed: a tap expands the introduction to multiple lines
                // and relabels the button 收起, and a second tap returns to a single line and 全文.
                // The flag lives in the holder, so every listener created for this row reads the
                // same state.
                if (viewHolder.flag){
                    viewHolder.flag=false;
                    viewHolder.tvAll.setText("收起");
                    viewHolder.mProjectIntroduce.setSingleLine(false);
                }else {
                    viewHolder.flag=true;
                    viewHolder.mProjectIntroduce.setSingleLine(true);
                    viewHolder.tvAll.setText("全文");
                }
            }
        });

        holder.mIvBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Builds a one-element list with the first image's full url for the viewer. This
                // view is shown only in onSwitch's BIGPIC case, where the list has exactly one
                // image.
                ArrayList<String> imglist=new ArrayList<>();
                intent = new Intent(mContext, ImagePhotosActivity.class);
                intent.putExtra("tag","gone");
                imglist.clear();
                imglist.add(mList.get(i).getImages().get(0).getUrl());
                intent.putStringArrayListExtra("imageshow",imglist);
                mContext.startActivity(intent);
            }
        });

        //判断图片的展示
        if (mList.get(i).getImages()!=null){
            // Order matters: the size-4 test precedes the greater-than-1 test, so four images get
            // the 2-column grid while 2, 3 or 5 images fall to MANYPIC. Zero images or a null list
            // get SINGLE.
            if (mList.get(i).getImages().size()==4){
                onSwitch(holder, FOUR,i);
            }else if (mList.get(i).getImages().size()==1){
                onSwitch(holder,BIGPIC,i);
            }else if (mList.get(i).getImages().size()>1){
                onSwitch(holder,MANYPIC,i);
            }else {
                onSwitch(holder,SINGLE,i);
            }
        }else {
            onSwitch(holder,SINGLE,i);
        }
        return view;
    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor, plus flag, the
     * introduction's collapsed state, which starts true for each new row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_level)
        ImageView mTvLevel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_add_friend)
        TextView mTvAddFriend;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_detailed_add_friend)
        TextView mTvDetailedAddFriend;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_adress)
        TextView mProjectAdress;
        @BindView(R.id.project_commission)
        TextView mProjectCommission;
        @BindView(R.id.project_introduce)
        TextView mProjectIntroduce;
        @BindView(R.id.project_contact)
        TextView mProjectContact;
        @BindView(R.id.project_mobile)
        TextView mProjectMobile;
        @BindView(R.id.rv_many_pic)
        RecyclerView mRvManyPic;
        @BindView(R.id.iv_big_pic)
        ImageView mIvBigPic;
        @BindView(R.id.iv_big_pic_gif)
        TextView mIvBigPicGif;
        @BindView(R.id.fm_contain)
        FrameLayout mFmContain;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.tv_introduce_all)
        TextView mTvTntroduceAll;
        @BindView(R.id.project_square)
        TextView mProjectSquare;
        @BindView(R.id.project_land_type)
        TextView mProjectLandType;
        @BindView(R.id.linear_introduce)
        LinearLayout mLinearIntroduce;
        boolean flag = true;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Shows the image area that matches type. The container is made visible first so that only the
     * SINGLE case ends up hiding it on a reused row. type must equal one of the case labels: FOUR
     * matches by the constant, and the others by literals equal to the BIGPIC, MANYPIC and SINGLE
     * field values.
     */
    private void onSwitch(final ViewHolder holder, String type, final int i) {
        holder.mFmContain.setVisibility(View.VISIBLE);
        switch (type) {
            case "SINGLE":
                holder.mFmContain.setVisibility(View.GONE);
                holder.mIvBigPic.setVisibility(View.GONE);
                holder.mIvBigPicGif.setVisibility(View.GONE);
                holder.mRvManyPic.setVisibility(View.GONE);
                break;
            case FOUR:
                holder.mIvBigPic.setVisibility(View.GONE);
                holder.mIvBigPicGif.setVisibility(View.GONE);
                holder.mRvManyPic.setVisibility(View.VISIBLE);

                // Two columns lay four images out as 2 by 2. Vertical scrolling is turned off so
                // the grid does not scroll on its own inside the list row.
                holder.mRvManyPic.setLayoutManager(new GridLayoutManager(mContext, 2){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new ProjectManyImageAdapter(mContext, mList.get(i));
                holder.mRvManyPic.setAdapter(adapter);
                break;
            case "MANYPIC":
                holder.mIvBigPic.setVisibility(View.GONE);
                holder.mIvBigPicGif.setVisibility(View.GONE);
                holder.mRvManyPic.setVisibility(View.VISIBLE);

                holder.mRvManyPic.setLayoutManager(new GridLayoutManager(mContext, 3){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new ProjectManyImageAdapter(mContext, mList.get(i));
                // setHasStableIds must run before setAdapter, because RecyclerView throws
                // IllegalStateException if the adapter already has observers.
                adapter.setHasStableIds(true);
                holder.mRvManyPic.setAdapter(adapter);
                break;
            case "BIGPIC":
                holder.mIvBigPic.setVisibility(View.VISIBLE);
                holder.mRvManyPic.setVisibility(View.GONE);

                holder.mIvBigPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Sizes the big image view from the first image's width and height via GlideUtils,
                // passing 150 as well. The placeholder below is then chosen by orientation:
                // 800x600 is wider than tall and gets placeholder_220_130, 600x800 gets
                // placeholder_130_220, and equal sides get the square one.
                GlideUtils.anewImageview(mList.get(i).getImages().get(0).getImage_width(), mList.get(i).getImages().get(0).getImage_height(),
                        holder.mIvBigPic, 150);

                if (mList.get(i).getImages().get(0).getImage_width() > mList.get(i).getImages().get(0).getImage_height()) {
                    //横着的大图
                    GlideUtils.loadImageView(mContext, mList.get(i).getImages().get(0).getThumb(), holder.mIvBigPic, R.mipmap.placeholder_220_130);
                } else if (mList.get(i).getImages().get(0).getImage_width() < mList.get(i).getImages().get(0).getImage_height()) {
                    //竖着的大图
                    GlideUtils.loadImageView(mContext, mList.get(i).getImages().get(0).getThumb(), holder.mIvBigPic, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(mContext, mList.get(i).getImages().get(0).getThumb(), holder.mIvBigPic, R.mipmap.placeholder_img_1_1);
                }

                String url = mList.get(i).getImages().get(0).getUrl();
                // getFileExtensionFromUrl reads the extension from the url. A path ending in
                // photo.gif gives gif and shows the gif marker, and any other non-empty extension
                // hides it.
                String extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(url);
                if (!TextUtils.isEmpty(extensionFromMimeType)) {
                    if (extensionFromMimeType.equals("gif")) {
                        holder.mIvBigPicGif.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIvBigPicGif.setVisibility(View.GONE);
                    }
                }
        }
    }
}
