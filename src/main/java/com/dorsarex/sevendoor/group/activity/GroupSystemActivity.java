/*
 * Shows a paged list of GroupSystemEntity items in an XListView and lets the user delete an entry
 * or open its detail screen. httpGroupSystemData fetches the page number held in page and parses
 * the JSON reply. Page 1 replaces the contents of mList, and later pages are appended to it. The
 * adapter shares mList, so each change is followed by notifyDataSetChanged. Pull-to-refresh,
 * onResume, a delete reply and a 100304 message from the adapter all reset page to 1 and fetch
 * again. Pull-to-load increments page first. Both request methods reuse mParams and clear it
 * before filling it.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.GroupSystemAdapter;
import com.dorsarex.sevendoor.group.bean.GroupSystemEntity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class GroupSystemActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.listview)
    XListView mListview;
    /**
     * Backing list handed to the adapter as the same object. It is always changed in place, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    List<GroupSystemEntity> mList = new ArrayList<>();
    GroupSystemAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 by refresh, resume, delete and the handler, and only
     * onLoadMore raises it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_system;
    }

    @Override
    public void initView() {
        mTextTitle.setText("圈子系统消息");

        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);

        httpGroupSystemData();

        // mHandler is a field initializer, so it already exists when the adapter receives it here;
        // the adapter can post 100304 through it to trigger a reload.
        mAdapter = new GroupSystemAdapter(this, mList ,mHandler);
        mListview.setAdapter(mAdapter);
    }

    /**
     * A message with what 100304 reloads from page 1. Any other message is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100304:
                    page = 1;
                    httpGroupSystemData();
                    break;
            }
        }
    };

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A long press asks for confirmation first, and only the positive button sends the delete
        // request.
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(GroupSystemActivity.this)
                        .setTitle("删除此申请")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Row positions are taken as one ahead of mList indices, so the
                                // row at position 3 deletes mList.get(2).
                                delect(mList.get(position - 1).getId());
                            }
                        }).setNegativeButton("取消", null)
                        .create().show();
                // Returning true consumes the long press, so the item click listener below does
                // not also fire for it.
                return true;
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose status is 0 open the detail screen; tapping any other entry
                // does nothing.
                if (mList.get(position - 1).getStatus() == 0) {
                    Intent intent = new Intent(GroupSystemActivity.this, GroupSystemApplyActivity.class);
                    // These extra keys must match the ones GroupSystemApplyActivity.initView
                    // reads, or that screen falls back to 0 or null.
                    intent.putExtra("circles_id", mList.get(position - 1).getCircles_id());
                    intent.putExtra("id", mList.get(position - 1).getId());
                    intent.putExtra("broker_mobile", mList.get(position - 1).getBroker_mobile());
                    startActivity(intent);
                }
            }
        });
    }

    public void httpGroupSystemData() {
        // Clearing stops an "id" key left over from delect from being sent with the page request.
        mParams.clear();
        mParams.put("page", page);
        Subscription subscription = NetWork.json("v3/3420/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        List<GroupSystemEntity> list = FastJsonUtils.json2BeanList(s, GroupSystemEntity.class);
                        // Example: a reply with 0 items while page is 3 leaves mList unchanged,
                        // turns off pull-to-load and shows the no-more-data toast. The same empty
                        // reply on page 1 empties the list instead.
                        if (list.size() != 0) {
                            mListview.setPullLoadEnable(true);
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mListview.setPullLoadEnable(false);
                            if (page == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastMessage.showCustomDialog(GroupSystemActivity.this, "没有更多数据");
                            }
                        }
                        mListview.stopLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Deletes one request by id, then reloads from page 1 once the server answers.
     */
    private void delect(int id) {
        mParams.clear();
        mParams.put("id", id);
        Subscription subscription = NetWork.json("v3/3422/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        page = 1;
                        httpGroupSystemData();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * The refresh indicator is stopped as soon as the request is sent, without waiting for the
     * reply; the list itself changes later in onNext.
     */
    @Override
    public void onRefresh() {
        page = 1;
        httpGroupSystemData();
        mAdapter.notifyDataSetChanged();
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // page stays at the raised value even if that page comes back empty; only a later reset
        // returns it to 1.
        page = page + 1;
        httpGroupSystemData();
        mListview.stopLoadMore();
    }

    /**
     * Reloads from page 1 each time the screen comes back to the front, for example after
     * GroupSystemApplyActivity finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        httpGroupSystemData();
    }
}
