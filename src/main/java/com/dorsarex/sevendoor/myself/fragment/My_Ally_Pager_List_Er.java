/*
 * Shows a paged list of allies for one level, fetched by POST from the server, and opens a broker
 * detail screen when a row is tapped. onCreateView binds the views, requests page 1 and installs
 * the listeners. The scroll listener asks for the next page when the list comes to rest on its
 * last row. A page-1 response replaces the shared entity list and installs a new adapter, while
 * later pages are appended and the adapter is notified. Each row can send a reminder for its
 * broker, and the server's message is shown as a toast.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.MyAllyEntity;
import com.dorsarex.sevendoor.commonality.base.MyAllyParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.TimeChange;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.bean.Remind;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.RankUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class My_Ally_Pager_List_Er extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; it clears mLv, so the list must not be
     * touched after the view is destroyed.
     */
    Unbinder unbinder;

    @BindView(R.id.my_ally_lv)
    ListView mLv;
    /**
     * The adapter reads this list directly. A page-1 response replaces it with the parsed list,
     * and later pages append to it.
     */
    private List<MyAllyEntity.DataEntity.ListEntity> mListEntities = new ArrayList<>();
    /**
     * Page number sent to the server. It is set back to 1 whenever the view is created; the scroll
     * listener raises it before each later request.
     */
    private int isLastisNext=1;
    /**
     * Sent as the level parameter with every list request, including each next-page request.
     */
    public int level=2;
    private MyTestAdapter mMyTestAdapter;
    /**
     * Set true when a list request starts and false in both callbacks, so the scroll listener
     * sends at most one request at a time.
     */
    private boolean isLoading=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_ally_pager_list, null);
        // Binding must come before http and addListener, because both use mLv.
        unbinder = ButterKnife.bind(this, view);
        MyAllyParams params=new MyAllyParams();
        params.setLevel(level);
        isLastisNext=1;
        params.setPage(isLastisNext);
        http(params.toString(),false);
        addListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    //盟友列表接口
    public void http(final String data,final boolean prompt) {
        isLoading=true;
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH+"v3/3035/android")
                .addHeader("Authorization", "Bearer "+PreferencesUtils.getString(getActivity(),"app_id"))
                .addParams("data",data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        isLoading=false;
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        isLoading=false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.getString("status").equals("100000")) {
                                // This checks the counter's value when the reply arrives, not the
                                // page in the request. For example, after two scroll loads the
                                // counter is 3, so the reply is appended.
                                if(isLastisNext>1){
                                    List<MyAllyEntity.DataEntity.ListEntity> isLastData = new ArrayList<>();
                                    isLastData = new Gson().fromJson(response, MyAllyEntity.class).getData().getList();
                                    // On an empty page the counter keeps its raised value, so the
                                    // next scroll asks for the page after it.
                                    if(isLastData.size() == 0){
                                        ToastMessage.showCustomDialog(getActivity(),"没有更多数据");
                                    }else {
                                        for (int i = 0; i<isLastData.size(); i++){
                                            mListEntities.add(isLastData.get(i));
                                        }
                                        mMyTestAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // Each page-1 reply builds a new adapter over the new list,
                                    // which also resets the list's scroll position.
                                    mListEntities=new Gson().fromJson(response, MyAllyEntity.class).getData().getList();
                                    mMyTestAdapter=new MyTestAdapter();
                                    mLv.setAdapter(mMyTestAdapter);
                                }
                            }else if(jsonObject.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            }


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        System.out.println(response);
                    }
                });
    }
    //提醒经纪人接口
    public void httpredmind(int broker_uid) {
        Remind remind=new Remind();
        remind.setBroker_id(broker_uid);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH+"v3/4073/android")
                .addHeader("Authorization", "Bearer "+PreferencesUtils.getString(getActivity(),"app_id"))
                .addParams("data",remind.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast("提醒失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastMessage.showToast(getActivity(),jsonObject.getString("msg"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        System.out.println(response);
                    }
                });
    }



    /**
     * A list adapter over the enclosing fragment's mListEntities. After appending, the caller must
     * call notifyDataSetChanged so that getCount picks up the new size.
     */
    class MyTestAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListEntities.size();
        }

        @Override
        public Object getItem(int i) {
            return mListEntities.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, so ids shift if the list is replaced.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row view and holder are made on every call, and the recycled view passed in
            // is ignored.
            view = View.inflate(getActivity(), R.layout.activity_my_ally_item, null);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            try {
                final MyAllyEntity.DataEntity.ListEntity listEntity=mListEntities.get(i);
                // With no favicon no load starts, and the icon keeps whatever image the layout
                // gives it.
                if(!TextUtil.isEmpty(listEntity.getFavicon())) {
                    ImageLoader.getInstance().displayImage(listEntity.getFavicon(), holder.mMyAllyItemIcon, getWholeOptions());

                }

                holder.mNickname.setText(listEntity.getStage_name());

                // A create_time or level that is not numeric leaves only that field unset.
                try {
                    // create_time is read as a Unix time and formatted as yyyy-MM-dd HH:mm:ss.
                    Long create_time =Long.valueOf(listEntity.getCreate_time());
                    holder.mTime.setText(TimeChange.formatUnixTime(create_time,"yyyy-MM-dd HH:mm:ss"));
                }catch (NumberFormatException e){
                }
                try {
                    if(!TextUtil.isEmpty(listEntity.getLevel())) {
                        RankUtils.selectRank( Integer.valueOf(listEntity.getLevel()),holder.mLevel);
                    }
                }catch (NumberFormatException e){
                }
                // Only the status "audited" hides the status label and the remind button. A null
                // or any other status shows both.
                if(listEntity.getStatus()!=null&&listEntity.getStatus().equals("audited")){
                    holder.nickstatus.setVisibility(View.GONE);
                    holder.remind.setVisibility(View.GONE);
                } else {
                    holder.nickstatus.setVisibility(View.VISIBLE);
                    holder.remind.setVisibility(View.VISIBLE);
                }


                // broker_uid is turned into an int only when the button is clicked, not while the
                // row is built.
                holder.remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpredmind(Integer.valueOf(listEntity.getBroker_uid()));
                    }
                });
            }catch (Exception e){

            }
            return view;

        }

        /**
         * Builds new options on each call. The same default avatar is shown while loading, for an
         * empty URI and on failure, and loaded images are cached in memory and on disk.
         */
        private DisplayImageOptions getWholeOptions() {
            return new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.my_morentouxiang_icon) //设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.mipmap.my_morentouxiang_icon) //设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.mipmap.my_morentouxiang_icon) //设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT) //设置图片以如何的编码方式显示
                    .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型
                    .delayBeforeLoading(0)  //int delayInMillis为你设置的下载前的延迟时间
                    .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                    .displayer(new RoundedBitmapDisplayer(20)) //是否设置为圆角，弧度为多少
                    .displayer(new FadeInBitmapDisplayer(100)) //是否图片加载好后渐入的动画时间
                    .build(); //构建完成
        }

        /**
         * The six fields are filled when ButterKnife.bind runs in the constructor, through the
         * matching binding class.
         */
        class ViewHolder{
            @BindView(R.id.my_ally_item_icon)
            CircleImageView mMyAllyItemIcon;
            @BindView(R.id.nickname)
            TextView mNickname;
            @BindView(R.id.level)
            ImageView mLevel;
            @BindView(R.id.time)
            TextView mTime;
            @BindView(R.id.remind)
            TextView remind;
            @BindView(R.id.nickstatus)
            TextView nickstatus;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }



    /**
     * A tap opens BrokerDetialActivity with that row's broker_uid as the "broker_uid" extra. The
     * position indexes mListEntities directly.
     */
    private void addListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent=new Intent(getContext(),BrokerDetialActivity.class);
                mIntent.putExtra("broker_uid",mListEntities.get(position).getBroker_uid());
                startActivity(mIntent);

            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Each idle stop with the last row visible advances the page by one and sends a
                // request, once the previous request has answered and the adapter exists. A list
                // that fits on screen meets this on any idle stop.
                if(i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && mMyTestAdapter != null
                        && absListView.getLastVisiblePosition() == (absListView.getCount()-1)) {
                    // For example, once page 1 has loaded and the list rests at its end, the
                    // counter becomes 2 and page 2 is requested.
                    isLastisNext++;
                    MyAllyParams params=new MyAllyParams();
                    params.setLevel(level);
                    params.setPage(isLastisNext);
                    http(params.toString(),true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }

        });

    }






}
