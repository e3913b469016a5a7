package com.dorsarex.sevendoor.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.MyGroupAdapter;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.group.bean.GroupDataParams;
import com.dorsarex.sevendoor.group.bean.GroupMemberParams;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.view.SevenListView;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupMyFragment extends BaseFragment implements XListView.IXListViewListener {
    GroupDataEntity mGroupDataEntity;
    @BindView(R.id.seven_listview)
    SevenListView mListview;
    private View view;
    MyGroupAdapter myGroupAdapter;
    ArrayList<GroupDataEntity.DataBean> mGroupDataList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;
    @BindView(R.id.text_no)
    TextView mTextNo;

    int tag_type;
    String easemob_groupid;
    protected long lastNotifiyTime;
    /***新消息监听***/
    EMMessageListener msgListener;
    MProgressDialog mMProgressDialog;
    private List<GroupDataEntity.DataBean> topMessage = new ArrayList<>();
    private List<GroupDataEntity.DataBean> notTopMessage = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SharedPreferences sp;
    public static final String EVENT_MY_GROUP_IS_EMPTY = "my_group_is_empty";

    /**
     * 这个参数就是缓存 网络有问题时候使用
     **/
    List<GroupDataEntity.DataBean> read = new ArrayList<>();
    private ACache mCache;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10030) {
                List<GroupDataEntity.DataBean> mDataBeans = getEaseData(mGroupDataEntity.getData());
                try {
                    read = read();
                    if (read != null && read.size() > 0) read.clear();
                    mGroupDataList.clear();
                    mGroupDataList.addAll(mDataBeans);
                    myGroupAdapter.notifyDataSetChanged();
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                    save(mDataBeans);
                } catch (Exception e) {

                }
            } else if (msg.what == 10031) {
                try {
                    if (mGroupDataEntity != null) {
                        List<GroupDataEntity.DataBean> mDataBeans = getEaseData(mGroupDataEntity.getData());
                        mGroupDataList.clear();
                        mGroupDataList.addAll(mDataBeans);
                        myGroupAdapter.notifyDataSetChanged();
                        save(mDataBeans);
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        httpGroupData();
        initListener();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.seven_listview);
    }


    public void initView() {
        mCache = ACache.get(getActivity());
        PreferencesUtils.putString(getActivity(), "easemob_groupid", "");
        Bundle mBundle = getArguments();
        tag_type = mBundle.getInt("tag_type");
        mListview.setPullRefreshEnable(true);
        mListview.setXListViewListener(this);
        myGroupAdapter = new MyGroupAdapter(getActivity(), mGroupDataList);
        mListview.setAdapter(myGroupAdapter);
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        read = read();
        if (read != null) {
            mGroupDataList.addAll(read);
            myGroupAdapter.notifyDataSetChanged();
            httpGroupData();
        } else {
            httpGroupData();
        }

        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                EaseUI.getInstance().getNotifier().onNewMesg(messages);
                EMClient.getInstance().chatManager().getAllConversations();
                mHandler.sendEmptyMessageDelayed(10031, 2 * 1000);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                httpGroupData();
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };
    }

    public void initListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**头位置存在   跳过  0点**/
                if (position == 0) {
                    return;
                }
                mMProgressDialog.show();
                easemob_groupid = mGroupDataList.get(position - 1).getEasemob_groupid();
                PreferencesUtils.putString(getActivity(), "easemob_groupid", easemob_groupid);
                httpGroupMemberData(mGroupDataList.get(position - 1).getId(), mGroupDataList.get(position - 1));
            }
        });
    }


    /***
     * 聊天室获取群聊成员
     **/
    public void httpGroupMemberData(final int id, final GroupDataEntity.DataBean mDataBean) {
        GroupMemberParams mGroupMemberParams = new GroupMemberParams();
        mGroupMemberParams.setCircles_id(id);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", mGroupMemberParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastMessage.showToast(getActivity(), "网络异常");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            mMProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                PreferencesUtils.putString(getActivity(), "mGroupMemberEntity", response);

                                Intent mIntent = new Intent(getActivity(), ChatActivity.class);
                                mIntent.putExtra("unreadCount", mDataBean.getUnreadMsgCount());
                                mIntent.putExtra("chatType", 2);
                                mIntent.putExtra("userid", mDataBean.getEasemob_groupid());
                                mIntent.putExtra("circle_id", mDataBean.getId());
                                mIntent.putExtra("ismaster", mDataBean.getIs_master());
                                mIntent.putExtra("total_member_count", mDataBean.getTotal_member_count());
                                mIntent.putExtra("isNotification", mDataBean.isIs_remind());
                                mIntent.putExtra("groupname", "" + mDataBean.getGroup_name());
                                mDataBean.setTotal_member_count(0);
                                if (mDataBean.getActivity_info() != null) {
                                    mIntent.putExtra("activity_info", mDataBean.getActivity_info());
                                }
                                startActivity(mIntent);
                                myGroupAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 群列表数据
     **/
    public void httpGroupData() {
        GroupDataParams mGroupData = new GroupDataParams();
        mGroupData.setCircle_type_id(tag_type);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3401/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", mGroupData.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (!CommonUtil.isEmpty(read)) {
                            restore();
                        } else
                            showNetworkError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    httpGroupData();
                                }
                            });
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            restore();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                mGroupDataEntity = new Gson().fromJson(response, GroupDataEntity.class);
                                if (mListview != null) {
                                    if (mGroupDataEntity.getData().size() > 0) {

                                        mListview.setVisibility(View.VISIBLE);
                                        mAllEmpty.setVisibility(View.GONE);
                                        Message message = new Message();
                                        message.what = 10030;
                                        mHandler.sendMessage(message);
                                    } else {
                                        read = read();
                                        if (read != null && read.size() > 0) read.clear();
                                        save(new ArrayList<GroupDataEntity.DataBean>());
                                        EventBus.getDefault().post("noData", EVENT_MY_GROUP_IS_EMPTY);
                                        org.greenrobot.eventbus.EventBus.getDefault().post("noData");
                                        mListview.setVisibility(View.GONE);
                                        mAllEmpty.setVisibility(View.VISIBLE);
                                        mTextNo.setText("抱歉！\n您还没有与您相关的圈子");
                                    }
                                    if (mGroupDataEntity.getData().size() <= 5) {
                                        mListview.setPullLoadEnable(false, false);
                                    } else {
                                        mListview.setPullLoadEnable(false);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CommonUtil.isEmpty(read)) {
                                showNetworkError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        httpGroupData();
                                    }
                                });
                            }
                        }
                    }

                });
    }

    public List<GroupDataEntity.DataBean> getEaseData(List<GroupDataEntity.DataBean> data) {
        List<GroupDataEntity.DataBean> mDataBeanList = new ArrayList<>();
        if (getActivity() != null) {
            sp = getActivity().getSharedPreferences("itTop", Context.MODE_PRIVATE);
            sharedPreferences = getActivity().getSharedPreferences("door_sp", Context.MODE_PRIVATE);
        }
        topMessage.clear();
        notTopMessage.clear();
        for (int i = 0; i < data.size(); i++) {
            GroupDataEntity.DataBean mDataBean = new GroupDataEntity.DataBean();
            mDataBean.setId(data.get(i).getId());
            mDataBean.setGroup_name(data.get(i).getGroup_name());
            mDataBean.setGroup_desc(data.get(i).getGroup_desc());
            mDataBean.setImage(data.get(i).getImage());
            mDataBean.setEasemob_groupid(data.get(i).getEasemob_groupid());
            mDataBean.setDistance(data.get(i).getDistance());
            mDataBean.setIs_master(data.get(i).getIs_master());
            mDataBean.setIs_join(data.get(i).getIs_join());
            mDataBean.setTotal_member_count(data.get(i).getTotal_member_count());
            mDataBean.setIs_remind(data.get(i).isIs_remind());
            mDataBean.setIs_up(data.get(i).isIs_up());
            GroupDataEntity.DataBean.ActivityInfoBean activityBean = new GroupDataEntity.DataBean.ActivityInfoBean();
            if (data.get(i).getActivity_info() != null) {
                activityBean.setId(data.get(i).getActivity_info().getId());
                activityBean.setBegin_time(data.get(i).getActivity_info().getBegin_time());
                activityBean.setTopic(data.get(i).getActivity_info().getTopic());
                mDataBean.setActivity_info(activityBean);

            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(data.get(i).getEasemob_groupid());
            if (conversation != null) {
                conversation.getUnreadMsgCount();
                if (conversation.getUnreadMsgCount() > 0) {
                    mDataBean.setUnreadMsgCount(conversation.getUnreadMsgCount());
                } else {
                    mDataBean.setUnreadMsgCount(0);
                }
            /*
             * 更新消息列表
             */
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    mDataBean.setMsgTime(lastMessage.getMsgTime());
                } else {
                    mDataBean.setMsgTime(data.get(i).getCreated_at_format() * 1000L);
                }
            } else {
                mDataBean.setMsgTime(data.get(i).getCreated_at_format() * 1000L);
            }
            if (mDataBean.isIs_up()) {
                topMessage.add(mDataBean);
            } else {
                notTopMessage.add(mDataBean);
            }


        }

        if (topMessage.size() > 0) {
            Collections.sort(topMessage, new Comparator<GroupDataEntity.DataBean>() {
                @Override
                public int compare(GroupDataEntity.DataBean o1, GroupDataEntity.DataBean o2) {
                    return Long.compare(o2.getMsgTime(), o1.getMsgTime());
                }
            });

        }

        if (notTopMessage.size() > 0) {
            Collections.sort(notTopMessage, new Comparator<GroupDataEntity.DataBean>() {
                @Override
                public int compare(GroupDataEntity.DataBean o1, GroupDataEntity.DataBean o2) {
                    return Long.compare(o2.getMsgTime(), o1.getMsgTime());
                }
            });

        }

        mDataBeanList.addAll(topMessage);
        mDataBeanList.addAll(notTopMessage);

        return mDataBeanList;
    }

    @Override
    public void onResume() {
        super.onResume();
        httpGroupData();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Subscriber(tag = "draft")
    private void refreshList(String data) {
        myGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    /**
     * 存缓存  tag_type 为键  list为值
     **/
    public void save(List<GroupDataEntity.DataBean> list) {
        mCache.put("" + tag_type, list);
    }

    /**
     * 取缓存 按 tag_type 取
     **/
    public List<GroupDataEntity.DataBean> read() {
        return mCache.getAsList("" + tag_type);
    }

    //刷新
    @Override
    public void onRefresh() {
        httpGroupData();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = format.format(new Date());
        mListview.setRefreshTime(date);
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }
}
