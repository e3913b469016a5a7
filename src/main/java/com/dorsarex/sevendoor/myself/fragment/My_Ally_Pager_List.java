package com.dorsarex.sevendoor.myself.fragment;

import android.content.Intent;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One page of My_Ally_NewInfoActivity: the allies of the level given in the "level" argument
 * (1 direct, 2 second level), loaded page by page from v3/3035 as the list is scrolled to its end.
 * Allies not yet certified can be reminded (v3/4073); a row opens the ally's detail.
 */
public class My_Ally_Pager_List extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.my_ally_lv)
    ListView mLv;
    private List<MyAllyEntity.DataEntity.ListEntity> mListEntities = new ArrayList<>();
    private int mPage = 1;
    private int mLevel = 1;
    private AllyAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_ally_pager_list, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mLevel = getArguments().getInt("level", 1);
        }
        mPage = 1;
        mAdapter = new AllyAdapter();
        mLv.setAdapter(mAdapter);
        addListener();
        http();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void http() {
        MyAllyParams params = new MyAllyParams();
        params.setLevel(mLevel);
        params.setPage(mPage);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3035/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                List<MyAllyEntity.DataEntity.ListEntity> list =
                                        new Gson().fromJson(response, MyAllyEntity.class).getData().getList();
                                if (mPage == 1) {
                                    mListEntities.clear();
                                } else if (list == null || list.isEmpty()) {
                                    ToastMessage.showCustomDialog(getActivity(), "没有更多数据");
                                }
                                if (list != null) {
                                    mListEntities.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void remind(int brokerUid) {
        Remind remind = new Remind();
        remind.setBroker_id(brokerUid);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/4073/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", remind.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            ToastMessage.showToast(getActivity(), new JSONObject(response).getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), BrokerDetialActivity.class);
                intent.putExtra("broker_uid", mListEntities.get(position).getBroker_uid());
                startActivity(intent);
            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                if (state == SCROLL_STATE_IDLE && absListView.getCount() > 0
                        && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    mPage++;
                    http();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visible, int total) {
            }
        });
    }

    class AllyAdapter extends BaseAdapter {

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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.activity_my_ally_item, null);
            }
            final MyAllyEntity.DataEntity.ListEntity entity = mListEntities.get(i);
            ImageView icon = (ImageView) view.findViewById(R.id.my_ally_item_icon);
            if (!TextUtil.isEmpty(entity.getFavicon())) {
                ImageLoader.getInstance().displayImage(entity.getFavicon(), icon);
            }
            ((TextView) view.findViewById(R.id.nickname)).setText(entity.getStage_name());
            TextView time = (TextView) view.findViewById(R.id.time);
            try {
                time.setText(TimeChange.formatUnixTime(Long.valueOf(entity.getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
                if (!TextUtil.isEmpty(entity.getLevel())) {
                    RankUtils.selectRank(Integer.valueOf(entity.getLevel()), (ImageView) view.findViewById(R.id.level));
                }
            } catch (NumberFormatException e) {
                time.setText("");
            }
            boolean audited = "audited".equals(entity.getStatus());
            view.findViewById(R.id.nickstatus).setVisibility(audited ? View.GONE : View.VISIBLE);
            TextView remind = (TextView) view.findViewById(R.id.remind);
            remind.setVisibility(audited ? View.GONE : View.VISIBLE);
            remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        remind(Integer.valueOf(entity.getBroker_uid()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
            return view;
        }
    }
}
