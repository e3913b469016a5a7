/*
 * Binds each house listing to a RecyclerView row from a LoupanResponse.DataBean.ListBean: name,
 * price, labels, commission figures, like and comment counts, a horizontal strip of counselors and
 * an optional share badge. Clicks on the row's action views go to MyAdapterListener. It first
 * calls UserUtils.checkAndShowDialog, then changes the item model and the visible views in place
 * and posts requests through OkHttpUtils, Collect or PingLun. The share badge calls httpLoction,
 * which stores the server's money_flag in an adapter field and then either opens
 * ShareAwardsActivity or shows PopWindowShareCount, whose confirm button reads that same field.
 * Action listeners are attached only when the stored status is not "pending", "noaudit" or empty.
 */
package com.dorsarex.sevendoor.houses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddCollectionParam;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DelectCollectParams;
import com.dorsarex.sevendoor.commonality.base.ShareCountEntity;
import com.dorsarex.sevendoor.commonality.base.ShareCountParam;
import com.dorsarex.sevendoor.commonality.utils.Collect;
import com.dorsarex.sevendoor.commonality.utils.ImageViewChange;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PingLun;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.adapter.HouseBrokerRecycerListAdapter;
import com.dorsarex.sevendoor.home.issue.adapter.FloorLabelAdapter2;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.popupwindow.PopHouseBroker;
import com.dorsarex.sevendoor.popupwindow.PopHouseShare;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专用于楼盘列表
 */
public class BuildingListAdapter extends CommonRecyclerAdapter<LoupanResponse.DataBean.ListBean> {

    /**
     * Host screen's window; httpLoction hands it to PopWindowShareCount, which lowers its alpha to
     * dim the screen while the prompt is open.
     */
    private Window mWindow;
    private PopWindowLogin pop;
    /**
     * Row mode compared with "hot" on every bind; it must not be null, because equals is called on
     * it directly.
     */
    private String mType;
    /**
     * Same object the superclass receives as context, kept typed as Activity because
     * UserUtils.checkAndShowDialog is given it before any click or counselor popup is handled.
     */
    Activity mActivity;

    public BuildingListAdapter(Activity context, List<LoupanResponse.DataBean.ListBean> datas, String mType, Window window) {
        super(context, datas);
        mWindow = window;
        this.mType = mType;
        mActivity = context;
    }

    /**
     * Every view type gets the same row layout, so viewType is not consulted.
     */
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.listview_floorpan_list_new;
    }

    /**
     * Runs each time a recycled holder is bound, so views are set again from the current item; the
     * click listeners made here are new objects that capture this bind's position and holder.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, ViewDataBinding binding, final LoupanResponse.DataBean.ListBean item, final int position) {

        View ll_mark = holder.get(R.id.ll_mark);

        // The mark view is hidden only in "hot" mode and shown for any other mType.
        if (mType.equals("hot")) {
            ll_mark.setVisibility(View.GONE);
        } else {
            ll_mark.setVisibility(View.VISIBLE);
        }
        View consultant_elevation_view = holder.get(R.id.consultant_elevation_view);
        // The elevation view is shown only for 8 or more counselors, for example 5 hides it and 8
        // shows it; the first branch handles what CommonUtil.isEmpty reports as empty, so size()
        // is called only after that check.
        if (CommonUtil.isEmpty(getItem(position).getCounselor_list())) {
            consultant_elevation_view.setVisibility(View.GONE);
        } else if (getItem(position).getCounselor_list().size() >= 8) {
            consultant_elevation_view.setVisibility(View.VISIBLE);
        } else {
            consultant_elevation_view.setVisibility(View.GONE);
        }

//                房源性质
        final CustomGridView house_nature = ( CustomGridView ) holder.get(R.id.house_nature);

        // The label grid is made non-clickable, disabled and non-focusable so it does not take
        // taps or focus inside the row.
        house_nature.setClickable( false );
        house_nature.setPressed( false );
        house_nature.setEnabled( false );
        house_nature.setFocusable ( false );
        house_nature.setFocusableInTouchMode( false );
        // Shows at most four labels: with 6 labels, indexes 0 to 3 are copied into a new list;
        // with 3 labels, the item's list is passed as is. getLabels() must not return null, since
        // size() is called on it.
        if(    getItem(position).getLabels().size()<4){
            FloorLabelAdapter2 floorLabelAdapter = new FloorLabelAdapter2( getItem(position).getLabels(),getContext () );
            house_nature.setAdapter( floorLabelAdapter );
        }else{
       List<LoupanResponse.DataBean.ListBean.LabelsBean> labels = new ArrayList<>(  );

            for(int i = 0 ; i < 4 ; i ++){
                labels.add( item.getLabels().get( i ) );
            }

            FloorLabelAdapter2 floorLabelAdapter = new FloorLabelAdapter2( labels,getContext () );
            house_nature.setAdapter( floorLabelAdapter );
        }

        final ImageView three = (( ImageView ) holder.get(R.id.three));
        // The share badge is visible only when share_in_area is true and share_type is not "0";
        // for example true with "2" shows it, and false hides it whatever the type. "0".equals
        // tolerates a null share_type, which counts as visible.
        if(item.isShare_in_area ()){
            if ("0".equals( item.getShare_type() )) {
                three.setVisibility(View.GONE);
            } else {
                three.setVisibility(View.VISIBLE);
            }
        }else{
            three.setVisibility(View.GONE);
        }

//        自定义标签
        TextView custom_name_tv = ( TextView ) holder.get( R.id.custom_name_tv );
        custom_name_tv.setText( item.getCustom_source ());

        // The GIF is loaded into the badge on every bind, whether or not the badge is visible.
        Glide.with(getContext()).load(R.mipmap.share_red_gif).asGif().into(three);
        final ImageView collect = ( ImageView ) holder.get(R.id.collect);
        final ImageView zan = ( ImageView ) holder.get(R.id.zan);


        //经纪人认证状态
        String status = PreferencesUtils.getString(getContext(), "status");
        // Collect and like icons are drawn from the item's is_favorite and is_like values by
        // ImageViewChange.
        ImageViewChange.getInstance().collectchang(getContext(), collect, item.getIs_favorite());
        ImageViewChange.getInstance().zanchang(getContext(), zan, item.getIs_like());
        //点赞数
        TextView zanshu = ( TextView ) holder.get( R.id.zanshu);
        // The count background follows is_like: 1 gives the liked drawable, 0 the plain one, and
        // any other value leaves whatever background the recycled view already had.
        if (item.getIs_like() == 1) {
            zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan_yes));
        } else if (item.getIs_like() == 0) {
            zanshu.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan));
        }
        //名称
        holder.setTextView(R.id.name_tv, item.getName());
        //id
        holder.setTextView(R.id.loupan_item_id, item.getId() + "");
        //地址
        holder.setTextView(R.id.address_tv, item.getArea() + "");
        //价格
        holder.setTextView(R.id.price_tv, item.getPrice());
        //点赞数量
        zanshu.setText(item.getLike_count() + "");
        //评论数量
        holder.setTextView(R.id.pinglun_count, item.getComment_count() + "");
        // The visit money text set here is replaced below when the status check matches.
        holder.setTextView(R.id.visit_money_tv, item.getVisit_money());// 带看返佣
        TextView returnPriceView = ( TextView ) holder.get(R.id.return_price_tv);
        // return_type 0 shows the fixed return_price; any other value shows return_percentage.
        if (item.getReturn_type() == 0) { // 佣金
            returnPriceView.setText(item.getReturn_price());
        } else { //返佣百分比
            returnPriceView.setText(item.getReturn_percentage());
        }
        // For "pending", "noaudit" or an empty stored status, both commission fields are greyed
        // and their values are overwritten with the text 经纪人认证, and this branch attaches no action
        // listeners.
        if ("pending".equals(status) || "noaudit".equals(status) || "".equals(status)) {
            returnPriceView.setTextColor(getContext().getResources().getColor(R.color.tab_nu_select));
            TextView visitMoneyTextView = ( TextView ) holder.get(R.id.visit_money_tv);
            visitMoneyTextView.setTextColor(getContext().getResources().getColor(R.color.tab_nu_select));
            returnPriceView.setText("经纪人认证");
            visitMoneyTextView.setText("经纪人认证");
        } else {
            // Each action view gets its own MyAdapterListener holding this bind's position and
            // holder; the listener chooses its action from the clicked view's id.
            holder.get(R.id.recommend_customer_img).setOnClickListener ( new MyAdapterListener ( position , holder ) );
            holder.get(R.id.ll_collect).

                    setOnClickListener(new MyAdapterListener(position, holder));
            holder.get(R.id.ll_share).

                    setOnClickListener(new MyAdapterListener(position, holder));
            holder.get(R.id.ll_zan).

                    setOnClickListener(new MyAdapterListener(position, holder));
            holder.get(R.id.ll_pinglun).

                    setOnClickListener(new MyAdapterListener(position, holder));
            holder.get(R.id.send).

                    setOnClickListener(new MyAdapterListener(position, holder));
            // The badge gets a listener even when hidden; a click on it runs the share reward
            // query in httpLoction.
            three.setOnClickListener ( new MyAdapterListener ( position , holder ) );
        }
        //图片
        ImageView img = ( ImageView ) holder.get(R.id.img);
        // Row image comes from img_url through Glide.
        Glide.with(getContext()).

                load(item.getImg_url()).

                into(img);

        //如果当前楼盘的经纪人列表不为空
        final RecyclerView listview_user = ( RecyclerView ) holder.get(R.id.listview_user);
        HouseBrokerRecycerListAdapter recycerListAdapter;
        // A new horizontal layout manager is set on the counselor strip on every bind.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listview_user.setLayoutManager(linearLayoutManager);

        // The counselor strip's existing adapter is reused through updateList when the recycled
        // RecyclerView already has one; otherwise a new adapter is made. Each strip therefore
        // keeps one adapter across binds.
        if (item.getCounselor_list() != null && item.getCounselor_list().size() > 0) {
            listview_user.setVisibility(View.VISIBLE);
            if (listview_user.getAdapter() == null) {
                recycerListAdapter = new HouseBrokerRecycerListAdapter(getContext(), item.getCounselor_list());
                listview_user.setAdapter(recycerListAdapter);
            } else {
                recycerListAdapter = ( HouseBrokerRecycerListAdapter ) listview_user.getAdapter();
                recycerListAdapter.updateList(item.getCounselor_list());
            }
            //如果item子项的头像被点击,弹出popmenu
            recycerListAdapter.setOnItemClickListener (new AdapterView.OnItemClickListener () {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    // The popup opens only when checkAndShowDialog returns true; the house id is
                    // written to preferences under "house_id" before showing, and any exception
                    // raised while building or showing the popup is discarded.
                    if(UserUtils.checkAndShowDialog( mActivity, view )) {
                        try {
                            final PopHouseBroker pop = new PopHouseBroker(getContext(), item.getId(), index, item.getCounselor_list().get(index), item.getName());
                            PreferencesUtils.putString(getContext(), "house_id", String.valueOf(item.getId()));
                            pop.show(view);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        } else {
            // INVISIBLE, not GONE, so the strip keeps its space in the row layout when there are
            // no counselors.
            listview_user.setVisibility ( View.INVISIBLE );
        }
    }


    //点赞
    private void dianZan(int type_id) {
        // Posts ChangeZanParams with the house id and object type 0 as the "data" form field, with
        // a bearer token read from the "app_id" preference. The click handler calls this when
        // is_like is 0 and has already updated the view, so the response is only logged and errors
        // are ignored.
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(type_id);
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3148/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("=============", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.getString("status");
                            if (s.equals("100000")) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //取消赞
    private void changeZan(int type_id) {
        // Same request shape as dianZan, sent to another endpoint; the click handler calls it when
        // is_like is 1.
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(type_id);
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3149/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("=============", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.getString("status");
                            if (s.equals("100000")) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //取消收藏
    private void delect_collect(int type_id) {
        // Same request shape with DelectCollectParams; the toast 取消收藏 appears only when the
        // response status equals "100000", and a body that cannot be parsed as JSON has its stack
        // trace printed.
        DelectCollectParams description = new DelectCollectParams();
        description.setObject_id(type_id);
        description.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3039/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"))
                .addParams("data", description.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("=============", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.getString("status");
                            if (s.equals("100000")) {
                                System.out.println(response);
                                ToastMessage.showCustomDialog(getContext(), "取消收藏");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shared by all rows: httpLoction writes it from each response and PopWindowShareCount reads
     * it on confirm, so it holds the value from the most recent reply.
     */
    private int money_flag;

    /**
     * One instance per clickable view per bind; position and holder are fixed when it is made, so
     * getItem(position) reads the item that was bound at that time.
     */
    class MyAdapterListener implements View.OnClickListener {
        private int position;
        private ViewHolder mViewHolder;

        public MyAdapterListener(int position, ViewHolder holder) {
            this.position = position;
            mViewHolder = holder;
        }

        @Override
        public void onClick(View v) {
            // Every action needs checkAndShowDialog to return true; otherwise the click does
            // nothing here.
            if(UserUtils.checkAndShowDialog( mActivity, v )) {
                switch (v.getId()) {
                    //收藏
                    case R.id.ll_collect:
                        ImageView collect = ( ImageView ) mViewHolder.get(R.id.collect);
                        //is_favorite是否收藏了  ------------------------------------------收藏---------------
                        if (getItem(position).getIs_favorite() == 0) {
                            AddCollectionParam addCollectionParams = new AddCollectionParam();
                            addCollectionParams.setObject_id(Integer.valueOf(getItem(position).getId()));
                            addCollectionParams.setType(0);
                            Collect.getInstance().http("v3/3115/android", PreferencesUtils.getString(getContext(), "app_id", ""), addCollectionParams.toString(), getContext ());
                            getItem(position).setIs_favorite(1);
                            ImageViewChange.getInstance().collectchang(getContext(), collect, getItem(position).getIs_favorite());
                        } else if (getItem(position).getIs_favorite() == 1) {
                            //----------------取消收藏-----------------------------------------------------
                            delect_collect(Integer.valueOf(getItem(position).getId()));
                            getItem(position).setIs_favorite(0);
                            ImageViewChange.getInstance().collectchang(getContext(), collect, getItem(position).getIs_favorite());
                        }
                        break;
                    case R.id.three:
                        // The badge click goes through the share reward query rather than straight
                        // to the share page.
                        httpLoction( position );
                        break;
                    // 推荐客源
                    case R.id.recommend_customer_img:
                        // The house name travels as an intent extra, while the house id is written
                        // to preferences under "house_id" instead of into the intent.
                        Intent intent = new Intent ( getContext (), RecommendFloorClientActivity.class );//点击推荐客户  传递楼盘名称到下一个activity
                        intent.putExtra( "loupan_name", getItem( position ).getName() );
                        PreferencesUtils.putString( getContext(), "house_id", String.valueOf( getItem( position ).getId() ) );
                        getContext().startActivity( intent );

                        break;
                    case R.id.ll_share:

                        final View ll_share = mViewHolder.get( R.id.ll_share );


                        // The share popup opens only when the item has an image URL. It is given a
                        // message containing the house name, a link built from the house id and
                        // the value CommonUtil.md5 returns for the stored phone, and the stored
                        // broker_uid.
                        if (!TextUtils.isEmpty( getItem( position ).getImg_url() )) {
                        new PopHouseShare((Activity) getContext(), "别说我没告诉你，有位少侠在示例应用发现了一个优质楼盘（" + getItem(position).getName() + "）" +
                                "，被我发现了，快来围观吧~",
                                getItem(position).getName(), "http://share.example/wechat/houses_share?houses_id="
                                + getItem(position).getId() + "&uid=" + com.dorsarex.sevendoor.commonality.utils.CommonUtil.md5(PreferencesUtils.
                                getString(getContext(), "phone")), getItem(position).getImg_url(),
                                "buliding", PreferencesUtils.getString(getContext(), "broker_uid"), String.valueOf(getItem(position).getId()), "image").
                                show(ll_share);
                        }

                        break;
                    //------------------------------------------------------点赞---------------------------------------------------------------------
                case R.id.ll_zan:
                    //点赞数
                    TextView zanshuc = ( TextView ) mViewHolder.get(R.id.zanshu);
                    ImageView zan = ( ImageView ) mViewHolder.get(R.id.zan);
                    // Like toggle: the new count is read back from the TextView text, so "12"
                    // becomes "13" on like and "13" becomes "12" on unlike. The text must parse as
                    // an integer, because Integer.valueOf is applied to it. is_like and the icon
                    // switch at once, without waiting for a reply.
                    if (getItem(position).getIs_like() == 0) {
                        dianZan(Integer.valueOf(getItem(position).getId()));
                        zanshuc.setText(((Integer.valueOf(zanshuc.getText().toString())) + 1) + "");
                        getItem(position).setIs_like(1);
                        ImageViewChange.getInstance().zanchang(getContext(), zan, 1);
                        zanshuc.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan_yes));
                    } else if (getItem(position).getIs_like() == 1) {
                        changeZan(Integer.valueOf(getItem(position).getId()));
                        zanshuc.setText(((Integer.valueOf(zanshuc.getText().toString())) - 1) + "");
                        getItem(position).setIs_like(0);
                        ImageViewChange.getInstance().zanchang(getContext(), zan, 0);
                        zanshuc.setBackground(getContext().getResources().getDrawable(R.drawable.findnew_zan));
                    }
                    break;
                //------------------------------------------------------评论----------------------------------------------------------------------
                case R.id.ll_pinglun:
                    // Opens the detail screen with is_comment set to true and the house id passed
                    // as a string.
                    Bundle b = new Bundle();
                    b.putBoolean("is_comment", true);
                    b.putString("id", getItem(position).getId() + "");
                    ReadyGo.readyGo(getContext(), PanXiangqingInfo.class, b);
                    break;

                case R.id.send:
                    // Empty input shows a toast and returns before anything is sent.
                    EditText editText = ( EditText ) mViewHolder.get(R.id.content);
                    View comment = mViewHolder.get(R.id.comment);
                    if (TextUtil.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds the comment with object type "0" and sends it through PingLun with
                    // this listener's mHandler. Then the input row is hidden and cleared and the
                    // item's flage is set, all right after the request is issued.
                    AddPingLun addPingLun = new AddPingLun();
                    addPingLun.setContent(editText.getText().toString());
                    addPingLun.setObject_id(Integer.valueOf(getItem(position).getId()));
                    addPingLun.setObject_type("0");
                    PingLun.getInstance().http("v3/3108/android", PreferencesUtils.getString(getContext(), "app_id", ""), addPingLun.toString(), getContext(), String.valueOf(getItem(position).getId()), mHandler);
                    comment.setVisibility(View.GONE);
                    editText.setText("");
                    getItem(position).setFlage(true);
                    break;

            }
        }
        }


        /**
         * Made with the no-argument Handler constructor while onBindViewHolder builds the
         * listener, so it runs on that thread's Looper. On message code 19999 it sets flage and
         * raises the item's comment_count by one, for example 4 to 5; the new count reaches the
         * pinglun_count text on the next bind.
         */
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 19999:
                        TextView textView1 = ( TextView ) mViewHolder.get(R.id.pinglun_count);
                        int pl = Integer.valueOf(textView1.getText().toString());
                        getItem(position).setFlage(true);
                        getItem(position).setComment_count(getItem(position).getComment_count() + 1);
                        break;
                }
            }
        };
    }

    /**
     * Full-screen prompt that httpLoction shows when money_flag is neither 1 nor 3; it dims the
     * host window to 0.3 while open and restores alpha 1 from either button.
     */
    class PopWindowShareCount implements View.OnClickListener{
        private Context mContext;
        private PopupWindow pop;
        private View mView;
        private Window mWindow;
        private TextView yes,no,content;
        private int position;

        public PopWindowShareCount(Context context, Window window,int position) {
            mContext = context;
            mWindow = window;
            this.position = position;
        }

        /**
         * Inflates the prompt, shows a full-screen PopupWindow with a transparent background at
         * the centre, then wires the buttons and sets the texts. A second call on the same
         * instance replaces the pop field with a new window.
         */
        public void showPopupWindow() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.share_qiangwan_pop_layout, null);
            yes = (TextView) mView.findViewById(R.id.yes);
            no = (TextView) mView.findViewById(R.id.no);
            content = (TextView) mView.findViewById(R.id.content);
            pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setTouchable(true);
            pop.setBackgroundDrawable(new ColorDrawable(0));
            pop.showAtLocation(mView, Gravity.CENTER,0,0);
            pop.setOutsideTouchable(false);
            pop.setFocusable(false);
            backgroundAlpha(0.3f);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            content.setText("今日有奖分享超过三次了,继续分享无奖励呦!");
            yes.setText("继续");
        }

        /**
         * 设置添加屏幕的背景透明度
         */
        public void backgroundAlpha(float bgAlpha)
        {
            // Changes the alpha of the whole host window passed to the constructor, so 0.3 dims
            // everything behind the prompt and 1 restores it.
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            mWindow.setAttributes(lp);
        }


        @Override
        public void onClick(View v) {
            // Confirm restores alpha, dismisses and opens ShareAwardsActivity with the same extras
            // as httpLoction, including the adapter's money_flag; unlike httpLoction, this path
            // does not write share_id to preferences. Cancel only dismisses and restores alpha.
            switch (v.getId()){
                case R.id.yes:
                    backgroundAlpha(1);
                    pop.dismiss();
                    //跳转到分享页面
                    Intent intent = new Intent( getContext(), ShareAwardsActivity.class);
                    intent.putExtra("share_type", getItem(position).getShare_type());
                    PreferencesUtils.putString( getContext(), "share_money", getItem( position ).getShare_money() );
                    intent.putExtra("share_content", "floor");
                    intent.putExtra("money_flag", money_flag);
                    intent.putExtra("share_id", ""+getItem(position).getId());
                    // share_type "1" adds the share image and its width and height, and "2" adds
                    // the image URL, the share URL and the share content as house_name; any other
                    // type sends only the common extras.
                    if ("1".equals(getItem(position).getShare_type())) {
                        intent.putExtra("share_image", getItem(position).getShare_image());
                        intent.putExtra("share_w", getItem(position).getShare_image_width());
                        intent.putExtra("share_h", getItem(position).getShare_image_height());
                    } else if ("2".equals(getItem(position).getShare_type())) {
                        intent.putExtra("img_url", getItem(position).getImg_url());
                        intent.putExtra("share_url", getItem(position).getShare_url());
                        intent.putExtra("house_name", getItem(position).getShare_content());
                    }
                    getContext().startActivity(intent);

                    break;
                case R.id.no:
                    pop.dismiss();
                    backgroundAlpha(1);
                    break;
            }
        }
    }

    /**
     * 查询分享奖励状态，有奖励时跳转分享页面，否则弹出提示
     */
    private void httpLoction(final int position) {
        // Posts type "house" with the house id as the "data" form field, with a bearer token read
        // from the "app_id" preference.
        ShareCountParam shareCountParam = new ShareCountParam();
        shareCountParam.setType("house");
        shareCountParam.setHouse_id(String.valueOf(getItem(position).getId()));
        Log.i("3355", "shareCountParam" + shareCountParam.toString());
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3355/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"))
                .addParams("data", shareCountParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only UnknownHostException shows the network toast; other failures are
                        // silent.
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showToast(getContext(), "网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.getString("status");
                            // A status other than "100000" does nothing. Otherwise the body is
                            // parsed with Gson, and money_flag is stored in the adapter field
                            // before the branch, so a prompt opened below reads the same value on
                            // confirm.
                            if (s.equals("100000")) {
                                Gson gson = new Gson();
                                ShareCountEntity shareCountEntity = gson.fromJson(response, ShareCountEntity.class);
                                money_flag = shareCountEntity.getData().getMoney_flag();
                                // money_flag 1 or 3 opens the share page directly; any other
                                // value, for example 0 or 2, shows the prompt instead.
                                if (money_flag == 1 || money_flag == 3) {
                                    //跳转到分享页面
                                    Intent intent = new Intent( getContext(), ShareAwardsActivity.class);
                                    intent.putExtra("share_type", getItem(position).getShare_type());
                                    PreferencesUtils.putString( getContext(), "share_money", getItem( position ).getShare_money() );
                                    intent.putExtra("share_content", "floor");
                                    intent.putExtra("money_flag", money_flag);
                                    intent.putExtra("share_id", ""+getItem(position).getId());
                                    // This path also writes the house id to preferences under
                                    // "share_id".
                                    PreferencesUtils.putString( getContext(), "share_id", ""+getItem(position).getId() );
                                    if ("1".equals(getItem(position).getShare_type())) {
                                        intent.putExtra("share_image", getItem(position).getShare_image());
                                        intent.putExtra("share_w", getItem(position).getShare_image_width());
                                        intent.putExtra("share_h", getItem(position).getShare_image_height());
                                    } else if ("2".equals(getItem(position).getShare_type())) {
                                        intent.putExtra("img_url", getItem(position).getImg_url());
                                        intent.putExtra("share_url", getItem(position).getShare_url());
                                        intent.putExtra("house_name", getItem(position).getShare_content());
                                    }
                                    getContext().startActivity(intent);
                                } else {
                                    // The prompt gets mWindow for dimming and the row position so
                                    // its confirm button can read the same item.
                                    new PopWindowShareCount(getContext(), mWindow,position).showPopupWindow();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
