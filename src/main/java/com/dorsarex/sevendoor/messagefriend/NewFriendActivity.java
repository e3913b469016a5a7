/*
 * Shows the paged list of friend requests and lets the user approve or delete them. reqeustFriends
 * loads the page held in the shared page field, replacing mFriends on page 1 and appending
 * otherwise. Refresh, load-more, approval and deletion all set page and then call it. Approval
 * posts a NewFriendBackUp event before reloading from page 1. The adapter callbacks and the
 * long-click handler index mFriends by position, so the list must stay in step with what the
 * adapter shows.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:新朋友界面
 */
public class NewFriendActivity extends TitleActivity implements XListView.IXListViewListener{
    /**
     * Page to request next. It starts at 1, load-more raises it, and refresh, approval and
     * deletion reset it to 1. It drops back by one when a later-page request fails.
     */
    private int page = 1;
    private NewFriendAdapter newFriendAdapter;
    @BindView(R.id.lv_list)
    XListView lvList;
    /**
     * Backing list shared with NewFriendAdapter. It is only cleared or appended in place, never
     * reassigned, so the adapter always sees the same list object.
     */
    private List<VerfiyFriend> mFriends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_new_friend, "新的好友");
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    public void initView() {
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.setXListViewListener(this);
        newFriendAdapter = new NewFriendAdapter(this, mFriends, R.layout.item_new_friend);
        newFriendAdapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void agreeClick(int position) {
                // Approval sends the requester's broker mobile and the request's source, not the
                // broker uid.
                String phone = mFriends.get(position).getBroker().getBroker_mobile();
                String source = mFriends.get(position).getSource();
                agreeVerify(phone, source);
            }

            @Override
            public void headClick(int position) {
                String broker_uid = mFriends.get(position).getBroker().getBroker_uid();
                Intent intent = new Intent(NewFriendActivity.this,BrokerDetialActivity.class );
                intent.putExtra("broker_uid",broker_uid);
                startActivity(intent);
            }
        });
        lvList.setAdapter(newFriendAdapter);
        reqeustFriends();
    }

    //获取添加的朋友
    private void reqeustFriends() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        NetWork.json("v3/3312/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                List<VerfiyFriend> list = FastJsonUtils.json2BeanList(s, VerfiyFriend.class);
                // The page size is taken as 10. A short page, e.g. 7 rows, turns load-more off,
                // while a full page of 10 leaves it on.
                if (list.size() != 0) {
                    lvList.setPullLoadEnable(true);
                    if (page == 1) {
                        mFriends.clear();
                        mFriends.addAll(list);
                        newFriendAdapter.notifyDataSetChanged();
                    } else {
                        mFriends.addAll(list);
                        newFriendAdapter.notifyDataSetChanged();
                    }
                    if (list.size() < 10) {
                        lvList.setPullLoadEnable(false);
                    }
                } else {
                    // An empty page 1 empties the list. An empty later page keeps the current rows
                    // and shows a no-more-data notice.
                    lvList.setPullLoadEnable(false);
                    if (page == 1) {
                        mFriends.clear();
                        newFriendAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showCustomDialog(NewFriendActivity.this, "没有更多数据");
                    }
                }
                lvList.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps page back by one. If page 3 fails, page is left at 2
                // and the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    //同意验证
    private void agreeVerify(String phone, String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("source", source);
        NetWork.json("v3/3023/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Posts NewFriendBackUp so EventBus subscribers can update, then reloads from
                // page 1.
                EventBus.getDefault().post(new NewFriendBackUp());
                page = 1;
                reqeustFriends();
            }
        });
    }

    public void setListener() {
        lvList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(NewFriendActivity.this).setTitle("确定删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike agreeClick, which receives the adapter's position, this list
                        // position is reduced by one before indexing mFriends. The request's own
                        // broker uid, not the nested broker's, is sent as relator_id.
                        delect(String.valueOf(mFriends.get(position - 1).getBroker_uid()));
                    }
                }).setNegativeButton("取消", null).create().show();
                return true;
            }
        });
    }

    //删除朋友
    private void delect(String relator_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("relator_id", relator_id);
        NetWork.json("v3/4067/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                page = 1;
                reqeustFriends();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        reqeustFriends();
        newFriendAdapter.notifyDataSetChanged();
        lvList.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // As with refresh, stopLoadMore runs before the reply comes back; onNext calls it again
        // once the page has been applied.
        page++;
        reqeustFriends();
        newFriendAdapter.notifyDataSetChanged();
        lvList.stopLoadMore();
    }
}
