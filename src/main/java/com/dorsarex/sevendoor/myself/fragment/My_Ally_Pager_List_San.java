/*
 * Shows a paged list of the user's allies fetched from the server for a fixed level. Tapping a row
 * opens that ally's broker detail screen, and a remind button sends a reminder request for that
 * ally. onCreateView binds the layout and requests page 1. When scrolling stops at the last row,
 * the scroll listener raises the page counter and requests the next page. Both go through http(),
 * whose callback swaps in a new list and adapter for page 1, or appends rows and notifies the
 * existing adapter for later pages. mListEntities is the state shared by that callback, the click
 * listener and getView.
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

public class My_Ally_Pager_List_San extends Fragment {

    @BindView(R.id.my_ally_lv)
    ListView mLv;
    Unbinder unbinder;
    /**
     * Rows shown by the adapter. A page-1 response replaces this list wholesale, later pages grow
     * it, and the item click listener indexes it by list position.
     */
    private List<MyAllyEntity.DataEntity.ListEntity> mListEntities = new ArrayList<>();
    /**
     * Created only when a page-1 response succeeds; later pages call notifyDataSetChanged on it.
     */
    private MyTestAdapter mMyTestAdapter;
    /**
     * Page number of the latest list request, starting at 1. The response callback uses this
     * counter, not the loadMore flag, to choose between replacing and appending.
     */
    private int isLastisNext = 1;

    /**
     * Sent as the level of every list request from this fragment, first page and later pages
     * alike.
     */
    public int level = 3;


    //fragement和activity建立关联的时回调
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    //fragment创建view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_ally_pager_list, null);

        unbinder = ButterKnife.bind(this, view);
        MyAllyParams params = new MyAllyParams();
        params.setLevel(level);
        // Resetting the counter makes a recreated view start again from page 1, which the callback
        // then treats as a replacement.
        isLastisNext = 1;
        params.setPage(isLastisNext);
        http(params.toString(), false);
        addListener();
        return view;
    }

    private void addListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getContext(), BrokerDetialActivity.class);
                // The click position is used directly as an index into mListEntities, the same
                // list the adapter draws from.
                intent.putExtra("broker_uid", mListEntities.get(position).getBroker_uid());
                startActivity(intent);
            }
        });
        // The scroll listener is always attached; a next page is requested only while more than
        // three entries are held.
            mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // scrollState 0 is SCROLL_STATE_IDLE, so nothing is sent while the list is
                    // still moving. Example: with 10 rows, getCount() is 10, and the request goes
                    // out when getLastVisiblePosition() returns 9.
                    if (scrollState == 0 && mListEntities.size() > 3 && view.getLastVisiblePosition() == view.getCount() - 1) {
                        // The counter is raised before sending. A stop at the bottom while on page
                        // 1 sends page 2, and the callback then sees a value above 1 and appends.
                        isLastisNext++;

                        MyAllyParams params = new MyAllyParams();
                        params.setLevel(level);
                        params.setPage(isLastisNext);
                        http(params.toString(), true);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set when the fragment view is bound
        if (unbinder != null) {
            // Unbinding sets mLv to null; clearing unbinder lets a repeated onDestroyView skip the
            // call.
            unbinder.unbind();
            unbinder = null;
        }
    }

    class MyTestAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mListEntities.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; getView and the click listener read rows from
            // mListEntities by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled: a new row is inflated and bound only when the ListView offers no
            // old one, and its ViewHolder is kept in the view's tag for reuse.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.activity_my_ally_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A non-numeric create_time or level blanks only that field. Any other exception
            // hides the row's status label and remind button and drops its listener.
            try {
                final MyAllyEntity.DataEntity.ListEntity listEntity = mListEntities.get(position);
                // An empty favicon skips the load, so a recycled row keeps whatever image it last
                // showed.
                if (!TextUtil.isEmpty(listEntity.getFavicon())) {
                    ImageLoader.getInstance().displayImage(listEntity.getFavicon(), holder.mMyAllyItemIcon, getWholeOptions());

                }
                holder.mNickname.setText(listEntity.getStage_name());
                try {
                    // A null or non-numeric create_time makes Long.valueOf throw
                    // NumberFormatException, which the catch just below turns into an empty time.
                    Long create_time = Long.valueOf(listEntity.getCreate_time());
                    holder.mTime.setText(TimeChange.formatUnixTime(create_time, "yyyy-MM-dd HH:mm:ss"));
                } catch (NumberFormatException e) {
                    holder.mTime.setText("");
                }

                try {
                    // An empty level leaves a recycled row's badge as it was; a non-numeric level
                    // clears it in the catch below.
                    if (!TextUtil.isEmpty(listEntity.getLevel())) {
                        RankUtils.selectRank(Integer.valueOf(listEntity.getLevel()), holder.mLevel);
                    }
                } catch (NumberFormatException e) {
                    holder.mLevel.setImageDrawable(null);
                }
                // Only the status "audited" hides the status label and the remind button; any
                // other value, or null, shows both.
                if (listEntity.getStatus() != null) {
                    if (listEntity.getStatus().equals("audited")) {
                        holder.nickstatus.setVisibility(View.GONE);
                        holder.remind.setVisibility(View.GONE);
                    } else {
                        holder.nickstatus.setVisibility(View.VISIBLE);
                        holder.remind.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.nickstatus.setVisibility(View.VISIBLE);
                    holder.remind.setVisibility(View.VISIBLE);
                }
                // A new listener is set on every bind and replaces the one from the row's previous
                // position, so a recycled row's button reminds the ally it now shows.
                holder.remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // broker_uid is parsed when the button is clicked and sent as the broker
                        // id of the reminder.
                        httpredmind(Integer.valueOf(listEntity.getBroker_uid()));
                    }
                });


            } catch (Exception e) {
                holder.nickstatus.setVisibility(View.GONE);
                holder.remind.setVisibility(View.GONE);
                holder.remind.setOnClickListener(null);
            }
            return convertView;
        }

        /**
         * Holds one inflated row's six widgets, filled by its generated binding; each row view
         * carries its own holder in its tag.
         */
        class ViewHolder {
            @BindView(R.id.my_ally_item_icon)
            CircleImageView mMyAllyItemIcon;
            @BindView(R.id.nickname)
            TextView mNickname;
            @BindView(R.id.level)
            ImageView mLevel;
            @BindView(R.id.time)
            TextView mTime;
            @BindView(R.id.nickstatus)
            TextView nickstatus;
            @BindView(R.id.remind)
            TextView remind;

            ViewHolder(View view) {
                // Row bindings are not kept; the fragment's unbinder holds only its own view
                // binding.
                ButterKnife.bind(this, view);

            }
        }

        private DisplayImageOptions getWholeOptions() {

            // A new options object is built for each row displayed. The default avatar shows while
            // loading, for an empty uri and on failure. Images are cached in memory and on disk
            // and decoded as RGB_565, and resetViewBeforeLoading clears a recycled row's image
            // before the new one arrives.
            return new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.my_morentouxiang_icon)
                    .showImageForEmptyUri(R.mipmap.my_morentouxiang_icon)
                    .showImageOnFail(R.mipmap.my_morentouxiang_icon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(0)
                    .resetViewBeforeLoading(true)
                    .displayer(new RoundedBitmapDisplayer(20))
                    .displayer(new FadeInBitmapDisplayer(100))
                    .build();
        }
    }

    /**
     * Posts the level and page parameters as the "data" form field, with the stored app_id as a
     * bearer token. Status 100000 is success and 600001 logs the user out. Other statuses and
     * parse errors leave the list as it is. loadMore is not read; isLastisNext decides between
     * replacing and appending.
     */
    public void http(final String data, final boolean loadMore) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3035/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", data)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                System.out.println(e);
                ToastMessage.showToast("网络请求失败");
            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject json = new JSONObject(s);

                    if (json.getString("status").equals("100000")) {
                        // later pages are appended, the first page replaces the list
                        if (isLastisNext > 1) {
                            List<MyAllyEntity.DataEntity.ListEntity> list = new ArrayList<>();
                            MyAllyEntity fromJson = new Gson().fromJson(s, MyAllyEntity.class);
                            list = fromJson.getData().getList();
                            // An empty later page only shows the no-more-data dialog. The counter
                            // stays raised, so the next stop at the bottom asks for the page after
                            // it.
                            if (list.size() == 0) {
                                ToastMessage.showCustomDialog(getActivity(), "没有更多数据");
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    mListEntities.add(list.get(i));
                                }
                                mMyTestAdapter.notifyDataSetChanged();
                            }

                        } else {
                            MyAllyEntity fromJson = new Gson().fromJson(s, MyAllyEntity.class);
                            // A page-1 response swaps in the parsed list object itself and
                            // attaches a new adapter around it, instead of notifying an old one.
                            mListEntities = fromJson.getData().getList();
                            mMyTestAdapter = new MyTestAdapter();
                            mLv.setAdapter(mMyTestAdapter);
                        }
                    } else if (json.getString("status").equals("600001")) {
                        // Status 600001 ends the session through the application.
                        MyApplication.loginOut();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println(s);
            }
        });
    }

    /**
     * Sends a reminder for one broker id to another endpoint with the same auth header and shows
     * the server's "msg" as a toast. A network error produces no message.
     */
    public void httpredmind(int id) {
        Remind remind = new Remind();
        remind.setBroker_id(id);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/4073/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", remind.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    ToastMessage.showToast(getActivity(), json.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
