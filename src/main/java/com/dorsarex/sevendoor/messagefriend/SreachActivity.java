/*
 * A search screen for contacts. Each non-blank edit of the input, and each search key press, sends
 * the term to the "v3/3307/android" endpoint. Each request records its term in mLatestSay, and a
 * reply is applied only if its term still matches, so late replies to older keystrokes are
 * dropped. A matching reply is parsed into a SreachBean, its entries that have a friend are copied
 * into mFriends, and reset() then shows either the list or the "no result" panel. Tapping a row's
 * avatar opens the broker detail screen, and tapping the row stores the friend locally and opens a
 * chat.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SreachActivity extends BaseActivity implements TextView.OnEditorActionListener {


    /**
     * ButterKnife.bind in onCreate fills these view fields from the layout, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.lv_result)
    ListView mLvResult;
    @BindView(R.id.message_icon)
    ImageView mMessageIcon;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    private RelationSreachAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so it must be cleared and refilled in place,
     * never reassigned, or the list view would stop seeing changes.
     */
    private List<RelationListBean> mFriends = new ArrayList<>();


    /**
     * Shared request parameters, cleared before each request so only the current "search" key is
     * sent.
     */
    Map<String, Object> mParams = new HashMap<>();
    /**
     * The term of the most recent request; responses for any other term are ignored.
     */
    private String mLatestSay;
    /**
     * Created on each row tap rather than once in onCreate.
     */
    private DbUtils mDbUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // initView must run before setListener, because the text watcher calls
        // mAdapter.notifyDataSetChanged and needs the adapter in place.
        initView();
        setListener();
    }

    public void initView() {


        mSearchEtInput.setHint("请输入您要搜索的信息");
        mLinearSearch.setVisibility(View.VISIBLE);
        mTranslucentView.setVisibility(View.VISIBLE);


        mAdapter = new RelationSreachAdapter(SreachActivity.this, mFriends, R.layout.item_tongxunlu_child);
        mLvResult.setAdapter(mAdapter);
        mAdapter.setOnClickList(new RelationSreachAdapter.OnClickList() {
            @Override
            public void onHeaderClick(int position) {
                // The position comes from the adapter and indexes mFriends directly, which holds
                // because the adapter was given this same list.
                String relator_id = mFriends.get(position).getRelator_id();

                Intent intent = new Intent(getContext(), BrokerDetialActivity.class);
                intent.putExtra("broker_uid", relator_id);
                startActivity(intent);

            }

            @Override
            public void onItemClick(int position) {
                RelationListBean.FriendBean friend = mFriends.get(position).getFriend();
                if (friend != null) {
                    UserInfo2 info = new UserInfo2();
                    // If saveOrUpdate throws, the error is only printed and the chat screen still
                    // opens below.
                    mDbUtils = DbUtils.create(SreachActivity.this);
                    try {
                        info.setNick(friend.getStage_name());
                        info.setPhone(friend.getBroker_mobile());
                        info.setPortrait(friend.getFavicon());
                        info.setLevel(friend.getLevel());
                        // The profile is filled from the friend's fields, and saveOrUpdate inserts
                        // the record or updates the stored one.
                        info.setFlag("1");
                        mDbUtils.saveOrUpdate(info);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // The chat screen is keyed by the friend's mobile number, passed as the
                    // "userid" extra.
                    String broker_mobile = friend.getBroker_mobile();
                    Intent intent = new Intent(SreachActivity.this, ChatActivity.class);
                    intent.putExtra("userid", broker_mobile);
                    startActivity(intent);
                }
            }
        });
    }

    public void setListener() {
        //结果监听
        mSearchEtInput.setFocusable(true);
        mSearchEtInput.requestFocus();
        mSearchEtInput.setOnEditorActionListener(this);
        mSearchEtInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text only decides whether to search; the untrimmed text is what is
                // sent, so "ab " and "ab" are sent as different terms.
                String trim = mSearchEtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    sreach(mSearchEtInput.getText().toString());
                } else {
                    //设置空数组
                    mLatestSay = null;
                    mFriends.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //返回点击监听
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SreachActivity.this.onBackPressed();
            }
        });
        //删除输入框内容监听
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTranslucentView.setVisibility(View.VISIBLE);
                mSearchIvDelete.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged with empty input, which empties the
                // results.
                mSearchEtInput.setText("");
            }
        });
        //搜索输入框点击监听
        mSearchEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTranslucentView.setVisibility(View.VISIBLE);
            }
        });
        //搜索点击监听
        mSearchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mTranslucentView.setVisibility(View.GONE);
                hideInput();
                SreachActivity.this.onEditorAction(v, actionId, event);
                return false;
            }
        });

        mTranslucentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTranslucentView.setVisibility(View.GONE);
                hideInput();
            }
        });

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action triggers a request; other editor actions such as done or next are
        // ignored.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            sreach(mSearchEtInput.getText().toString().trim());
        }
        return false;
    }

    private void sreach(final String say) {
        // The term is recorded before the request starts, so any reply that arrives later can be
        // checked against it.
        mLatestSay = say;
        mParams.clear();
        mParams.put("search", say);
        NetWork.json("v3/3307/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Example: typing "a" then "ab" sends two requests; if the reply for "a"
                        // comes back last, "a" no longer equals mLatestSay ("ab"), so it is
                        // dropped.
                        if (!say.equals(mLatestSay)) {
                            return;
                        }
                        SreachBean sreachBean = FastJsonUtils.json2Bean(s, SreachBean.class);
                        setSreachResult(sreachBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only show a toast, and the list keeps its previous
                        // contents.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void setSreachResult(SreachBean bean) {
        // The pipeline clears mFriends before the null checks. So a null bean, or a null relation
        // list, still leaves an empty list, and onCompleted then shows the empty panel. Entries
        // whose getFriend() is null are skipped, so the list can be shorter than the server's
        // relation_list.
        Observable.just(bean).map(new Func1<SreachBean, SreachBean>() {
            @Override
            public SreachBean call(SreachBean bean) {
                //清空之前的数据
                mFriends.clear();
                return bean;
            }
        }).filter(new Func1<SreachBean, Boolean>() {
            @Override
            public Boolean call(SreachBean bean) {
                return bean != null;
            }
        }).map(new Func1<SreachBean, List<RelationListBean>>() {
            @Override
            public List<RelationListBean> call(SreachBean sreachBean) {
                return sreachBean.getRelation_list();
            }
        }).filter(new Func1<List<RelationListBean>, Boolean>() {
            @Override
            public Boolean call(List<RelationListBean> relationListBeen) {
                return relationListBeen != null;
            }
        }).flatMap(new Func1<List<RelationListBean>, Observable<RelationListBean>>() {
            @Override
            public Observable<RelationListBean> call(List<RelationListBean> relationListBeen) {
                return Observable.from(relationListBeen);
            }
        }).filter(new Func1<RelationListBean, Boolean>() {
            @Override
            public Boolean call(RelationListBean relationListBean) {
                return relationListBean.getFriend() != null;
            }
        }).subscribe(new CusSubsciber<RelationListBean>() {
            @Override
            public void onNext(RelationListBean relationListBean) {
                mFriends.add(relationListBean);
            }

            @Override
            public void onCompleted() {
                // The adapter is refreshed once, after all items are added, rather than once per
                // item.
                reset();

            }
        });
    }

    private void reset() {
        mAdapter.notifyDataSetChanged();
        // The count is read after notifyDataSetChanged, so it reflects the list just rebuilt.
        if (mAdapter.getCount() > 0) {
            mLvResult.setVisibility(View.VISIBLE);
            mTranslucentView.setVisibility(View.GONE);
            mLinearEmpty.setVisibility(View.GONE);
        } else {
            mTranslucentView.setVisibility(View.GONE);
            mLvResult.setVisibility(View.GONE);
            mLinearEmpty.setVisibility(View.VISIBLE);
            mMessageInfo.setText("无搜索结果");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives BaseActivity the result list view as this screen's loading target.
        return findViewById(R.id.lv_result);
    }

    /**
     * 让软键盘缩回去
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token belongs to the whole window, so the keyboard closes whichever
        // view has focus.
        View v = getWindow().getDecorView();

        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
