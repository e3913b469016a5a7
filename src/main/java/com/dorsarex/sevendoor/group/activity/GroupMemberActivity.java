/*
 * Lists every member of a circle, ordered by the first pinyin letter of each member's stage name,
 * with a letter side bar that scrolls the list. initView reads the circle id from the intent and
 * posts it to the member endpoint with the stored token. On success it tags and sorts the members
 * and sets the adapter. Tapping a row opens that member's detail screen. mlistEntity and the
 * adapter stay null until the response arrives, which is why the side bar listener checks the list
 * first.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.adapter.GroupAllMemberAdapter;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.dorsarex.sevendoor.group.bean.GroupMemberParams;
import com.dorsarex.sevendoor.group.bean.PinyinGroupComparator;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberActivity extends BaseActivity {


    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.text_logout)
    TextView mTextLogout;
    @BindView(R.id.list_tongxunlu)
    ListView mListTongxunlu;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    int circles_id;
    @BindView(R.id.activity_group_member2)
    LinearLayout mActivityGroupMember2;
    String easemob_groupid;
    GroupMemberEntity groupMemberEntity;
    GroupAllMemberAdapter mGroupChangeAdapter;
    /**
     * 汉字转换成拼音的类
     */

    private CharacterParser characterParser;
    /**
     * The same list object that is sorted and handed to the adapter, so row positions index it
     * directly.
     */
    private List<GroupMemberEntity.DataBean> mlistEntity;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinGroupComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_member2;
    }

    @Override
    public void initView() {
        mMainTitle.setText("全部成员");
        // A missing extra gives 0, which is sent as the circle id.
        circles_id = getIntent().getIntExtra("circles_id", 0);
        easemob_groupid = getIntent().getStringExtra("easemob_groupid");
        characterParser = CharacterParser.getInstance();
        httpGroupMember();
    }

    @Override
    public void setListener() {
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转到成员详情界面
        mListTongxunlu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                final Intent intent = new Intent(GroupMemberActivity.this,
                        BrokerDetialActivity.class);

                // position indexes the sorted list the adapter shows, so the row and the member
                // match; the uid is sent as a string.
                intent.putExtra("broker_uid", "" + mlistEntity.get(position).getBroker_uid());
                GroupMemberActivity.this.startActivity(intent);

            }
        });
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Before the response there is no list or adapter, so letter touches are ignored.
                if (mlistEntity != null && mlistEntity.size() > 0) {
                    // The touched letter's first character is used as the section key; -1 means no
                    // member has that letter and the selection is left as it is.
                    int position = mGroupChangeAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListTongxunlu.setSelection(position);
                    }
                }
            }
        });

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }

    public void httpGroupMember() {
        GroupMemberParams groupMemberParams = new GroupMemberParams();
        groupMemberParams.setCircles_id(circles_id);
        // The request is built directly with OkHttpUtils: a bearer header from the stored
        // "app_id", and the params' string form sent under "data".
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", groupMemberParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure only a toast appears; the list stays empty.
                        Toast.makeText(GroupMemberActivity.this, "成员加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                groupMemberEntity = new Gson().fromJson(response, GroupMemberEntity.class);
                                // The count comes from the raw response list, before sorting,
                                // which does not change its size.
                                mTextLogout.setText("成员：" + groupMemberEntity.getData().size() + "人");
                                pinyinComparator = new PinyinGroupComparator();
                                // filledData changes the members in place and returns the same
                                // list, which is then sorted by sort letter.
                                mlistEntity = filledData(groupMemberEntity.getData());
                                // 根据a-z进行排序源数据
                                Collections.sort(mlistEntity, pinyinComparator);
                                mGroupChangeAdapter = new GroupAllMemberAdapter(GroupMemberActivity.this, mlistEntity);
                                mListTongxunlu.setAdapter(mGroupChangeAdapter);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 为ListView填充数据
     */
    private List<GroupMemberEntity.DataBean> filledData(List<GroupMemberEntity.DataBean> date) {
        // Each member gets a sort letter from the first character of the pinyin of its stage name,
        // or of "#" when the name is empty. For example, pinyin "zhang" becomes "Z", while a name
        // starting with a digit falls outside A–Z and becomes "#". An empty list is returned
        // unchanged.
        for (int i = 0; i < date.size(); i++) {
            // 汉字转换成拼音
            String pinyin = TextUtil.isEmpty(date.get(i).getStage_name()) ? characterParser.getSelling("#") : characterParser
                    .getSelling(date.get(i).getStage_name());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                date.get(i).setSortLetters("#");
            }

        }
        return date;

    }
}
