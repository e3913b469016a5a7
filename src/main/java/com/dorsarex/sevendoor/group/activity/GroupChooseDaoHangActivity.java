/*
 * Lets the user pick items for one of two lists on one screen, chosen by whether a circle_id extra
 * arrives: with it, a circle's tags (at most three), without it, the user's navigation entries,
 * whose first three stay fixed. initView fills the upper "had" grid from an intent extra.
 * httpGroupTag loads every offered item into the lower grid and marks those already held. Taps on
 * either grid move items between the two lists and keep the lower adapter's id-keyed selection map
 * in step. The next button sends the chosen ids through httpChangeGroupTag, which on success
 * broadcasts "refresh" and closes the screen.
 */
package com.dorsarex.sevendoor.group.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.group.adapter.GroupChooseDaoHangAllAdapter;
import com.dorsarex.sevendoor.group.adapter.GroupChooseDaoHangHadAdapter;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;
import com.dorsarex.sevendoor.group.bean.GroupTagParams;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChooseDaoHangActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.gridview_had)
    CustomGridView mGridviewHad;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.text3)
    TextView mText3;
    @BindView(R.id.gridview_add)
    CustomGridView mGridviewAdd;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.activity_group_choose_dao_hang)
    LinearLayout mActivityGroupChooseDaoHang;
    @BindView(R.id.text_tag)
    TextView mTextTag;
    GroupMenuEntity mGroupAllMenuEntity;
    /**
     * Every item the server offers; positions in the lower grid index straight into this list, and
     * it is filled only in httpGroupTag's success branch.
     */
    List<GroupMenuEntity.DataBean> mGroupAllMenuEntityList = new ArrayList<>();
    /**
     * Items currently held and shown in the upper grid; both adapters receive this same list, so
     * adds and removes made here show once notifyDataSetChanged runs.
     */
    List<GroupMenuEntity.DataBean> mGroupMenuEntityList = new ArrayList<>();
    /**
     * Navigation entries read from the intent in navigation mode, then copied into
     * mGroupMenuEntityList so edits here leave this list as it was.
     */
    List<GroupMenuEntity.DataBean> getmGroupMenuEntityList = new ArrayList<>();
    /**
     * Tags read from the intent in tag mode before they are turned into DataBean entries.
     */
    List<GroupInfoEntity.DataBean.TagsBean> mTagsBeanList = new ArrayList<>();
    /**
     * Ids sent by httpChangeGroupTag, cleared and rebuilt on each call.
     */
    List<Integer> mList = new ArrayList<>();
    /**
     * When TextUtil.isEmpty reports this empty the screen works in navigation mode, otherwise in
     * tag mode; every listener and the save step branch on it.
     */
    String circle_id;

    GroupChooseDaoHangHadAdapter mGroupChooseDaoHangHadAdapter;
    GroupChooseDaoHangAllAdapter mGroupChooseDaoHangAllAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_choose_dao_hang);
        // 侵入式状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        // Views must be bound before the init calls below, because each of them touches the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        whitetitle();
    }

    private void whitetitle() {
        // Only the decorate and finance identities get a white title bar with dark status-bar text
        // and a black back arrow; other identities keep the layout's colours.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE ||
                MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            mLinearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);
            mTextTitle.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void initView() {
        mTextTitle.setText("添加导航");
        if (mGroupMenuEntityList.size() > 0) {
            mGroupMenuEntityList.clear();
        }
        circle_id = getIntent().getStringExtra("circle_id");
        setListViewHeightBasedOnChildren(mGridviewHad);
        if (!TextUtil.isEmpty(circle_id)) {
            // Held tags arrive as TagsBean objects and are copied into DataBean entries carrying
            // only id and Chinese name, so both modes feed the same upper list.
            mTagsBeanList = (List<GroupInfoEntity.DataBean.TagsBean>) getIntent().getSerializableExtra("mGroupInfoEntity");
            mTextTitle.setText("添加标签");
            mText1.setText("已添加标签");
            mText2.setText("可添加标签");
            mText3.setVisibility(View.VISIBLE);
            // With no held tags the grid is hidden and the placeholder text is shown instead.
            if (mTagsBeanList.size() > 0) {
                for (int i = 0; i < mTagsBeanList.size(); i++) {
                    GroupMenuEntity.DataBean dataBean = new GroupMenuEntity.DataBean();
                    dataBean.setId(mTagsBeanList.get(i).getId());
                    dataBean.setTag_name_zh(mTagsBeanList.get(i).getTag_name_zh());
                    mGroupMenuEntityList.add(dataBean);
                }
                mGridviewHad.setVisibility(View.VISIBLE);
                mTextTag.setVisibility(View.GONE);
            } else {
                mGridviewHad.setVisibility(View.GONE);
                mTextTag.setVisibility(View.VISIBLE);
            }
        } else {
            getmGroupMenuEntityList = (List<GroupMenuEntity.DataBean>) getIntent().getSerializableExtra("mGroupMenuEntity");

            mGroupMenuEntityList.addAll(getmGroupMenuEntityList);

            mTextTitle.setText("添加导航");
            mText1.setText("我的导航");
            mText2.setText("可添加导航");
            mText3.setVisibility(View.GONE);
        }

        // The adapter works on mGroupMenuEntityList itself, which is why the listeners only need
        // notifyDataSetChanged after changing it.
        mGroupChooseDaoHangHadAdapter = new GroupChooseDaoHangHadAdapter(mGroupMenuEntityList, this, circle_id);

        mGridviewHad.setAdapter(mGroupChooseDaoHangHadAdapter);

    }

    public void initListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGridviewHad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // In tag mode any held item can be removed; its id is first set false in the lower
                // selection map so the lower grid shows it as available again.
                if (!TextUtil.isEmpty(circle_id)) {
                    mGroupChooseDaoHangAllAdapter.getIsSelected().put("" + mGroupMenuEntityList.get(position).getId(), false);
                    mGroupMenuEntityList.remove(mGroupMenuEntityList.get(position));
                    if (mGroupMenuEntityList.size() == 0) {
                        mGroupMenuEntityList.clear();
                    }
                    if (mGroupMenuEntityList.size() > 0) {
                        mGroupChooseDaoHangHadAdapter.notifyDataSetChanged();
                        mGridviewHad.setVisibility(View.VISIBLE);
                        mTextTag.setVisibility(View.GONE);
                    } else {
                        mGridviewHad.setVisibility(View.GONE);
                        mTextTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 前三个导航固定，不可移除
                    if (position >= 3) {
                        // Example: with five entries, taps at positions 3 and 4 remove those
                        // entries, while taps at positions 0 to 2 change nothing.
                        mGroupChooseDaoHangAllAdapter.getIsSelected().put("" + mGroupMenuEntityList.get(position).getId(), false);
                        mGroupMenuEntityList.remove(mGroupMenuEntityList.get(position));
                        if (mGroupMenuEntityList.size() == 0) {
                            mGroupMenuEntityList.clear();
                        }
                        if (mGroupMenuEntityList.size() > 0) {
                            mGroupChooseDaoHangHadAdapter.notifyDataSetChanged();
                            mGridviewHad.setVisibility(View.VISIBLE);
                            mTextTag.setVisibility(View.GONE);
                        } else {
                            mGridviewHad.setVisibility(View.GONE);
                            mTextTag.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The lower grid is redrawn so a freed item shows as unselected; before the list
                // has loaded it has no adapter yet, and its adapter marks the freed item when built.
                if (mGroupChooseDaoHangAllAdapter != null) mGroupChooseDaoHangAllAdapter.notifyDataSetChanged();

            }
        });
        mGridviewAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped cell's selected state tells whether its item is already held; tapping
                // a selected cell adds nothing.
                GroupChooseDaoHangAllAdapter.ViewHolder holder = (GroupChooseDaoHangAllAdapter.ViewHolder) view.getTag();
                if (holder.mTextTag.isSelected()) {

                } else {
                    if (!TextUtil.isEmpty(circle_id)) {
                        // Tag mode caps the held list at three: with two held a third is added,
                        // while with three held the toast is shown and nothing changes.
                        if (mGroupMenuEntityList.size() < 3) {
                            holder.mTextTag.setSelected(true);
                            mGroupMenuEntityList.add(mGroupAllMenuEntityList.get(position));
                            if (mGroupMenuEntityList.size() > 0) {
                                mGridviewHad.setVisibility(View.VISIBLE);
                                mTextTag.setVisibility(View.GONE);
                            } else {
                                mGridviewHad.setVisibility(View.GONE);
                                mTextTag.setVisibility(View.VISIBLE);
                            }
                            mGroupChooseDaoHangHadAdapter.notifyDataSetChanged();
                            mGroupChooseDaoHangAllAdapter.notifyDataSetChanged();
                        } else {
                            ToastMessage.showToast(GroupChooseDaoHangActivity.this, "最多可以选择3个频道，请重新选择...");
                        }
                    } else {
                        // Navigation mode has no cap on how many entries can be added.
                        holder.mTextTag.setSelected(true);
                        mGroupMenuEntityList.add(mGroupAllMenuEntityList.get(position));
                        if (mGroupMenuEntityList.size() > 0) {
                            mGridviewHad.setVisibility(View.VISIBLE);
                            mTextTag.setVisibility(View.GONE);
                        } else {
                            mGridviewHad.setVisibility(View.GONE);
                            mTextTag.setVisibility(View.VISIBLE);
                        }
                        mGroupChooseDaoHangHadAdapter.notifyDataSetChanged();
                        mGroupChooseDaoHangAllAdapter.notifyDataSetChanged();
                    }
                }

                // Runs on every tap, so the map stores the cell's state after the tap; a tap on a
                // held cell writes true again, and a tap refused at the cap writes false.
                mGroupChooseDaoHangAllAdapter.getIsSelected().put("" + mGroupAllMenuEntityList.get(position).getId(), holder.mTextTag.isSelected());
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes are saved only from here; leaving through the back arrow finishes
                // without sending them.
                httpChangeGroupTag();
            }
        });
    }

    /**
     * Sums one measured item height per row of four and sets that total as the grid's height with
     * 10-pixel margins on each side. With nine items, positions 0, 4 and 8 are measured, giving
     * three rows. Returns with no change when the grid has no adapter.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i += 4) {// 每行4项，每行取一项计算
            View listItem = listAdapter.getView(i, null, gridView);
            // Zero specs mean unspecified, so each item reports its own preferred height.
            listItem.measure(0, 0);// 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有行的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        // params.height最后得到整个GridView完整显示需要的高度
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    public void initData() {
        // Only the full item list is fetched here; the held items were already read from the
        // intent by initView, which runs earlier in onCreate.
        httpGroupTag();
    }

    public void httpGroupTag() {
        // Posts with a bearer token read from the app_id preference; network errors are ignored,
        // so on failure the lower grid stays empty.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3404/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    // Status 100000 means success and 600001 logs the user out; any other status
                    // leaves the screen unchanged.
                    if (object.getString("status").equals("100000")) {
                        mGroupAllMenuEntity = new Gson().fromJson(response, GroupMenuEntity.class);
                        mGroupAllMenuEntityList.addAll(mGroupAllMenuEntity.getData());

                        mGroupChooseDaoHangAllAdapter = new GroupChooseDaoHangAllAdapter(mGroupAllMenuEntityList, GroupChooseDaoHangActivity.this, mGroupMenuEntityList);

                        // 已添加的项标记为选中
                        HashMap<String, Boolean> mIsSelected = GroupChooseDaoHangAllAdapter.getIsSelected();
                        for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                            mIsSelected.put("" + mGroupMenuEntityList.get(i).getId(), true);
                        }

                        mGridviewAdd.setAdapter(mGroupChooseDaoHangAllAdapter);
                        mGroupChooseDaoHangAllAdapter.notifyDataSetChanged();
                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void httpChangeGroupTag() {
        // Cleared first so that repeated taps on next never send the same ids twice.
        mList.clear();
        if (mGroupMenuEntityList.size() > 0) {
            String tag_name = "";
            for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                if (TextUtil.isEmpty(circle_id)) {
                    // In navigation mode indexes 0 to 2, the fixed entries, are left out; with
                    // five entries only the ids at 3 and 4 are sent.
                    if (i > 2) {
                        mList.add(Integer.valueOf(mGroupMenuEntityList.get(i).getId()));
                        if (i == mGroupMenuEntityList.size() - 1) {
                            // tag_name joins the chosen names with commas and no trailing comma,
                            // so two names A and B give "A,B".
                            tag_name = tag_name + mGroupMenuEntityList.get(i).getTag_name_zh();
                        } else {
                            tag_name = tag_name + mGroupMenuEntityList.get(i).getTag_name_zh() + ",";
                        }
                    }
                } else {
                    mList.add(Integer.valueOf(mGroupMenuEntityList.get(i).getId()));
                    if (i == mGroupMenuEntityList.size() - 1) {
                        tag_name = tag_name + mGroupMenuEntityList.get(i).getTag_name_zh();
                    } else {
                        tag_name = tag_name + mGroupMenuEntityList.get(i).getTag_name_zh() + ",";
                    }
                }

            }
        }

        GroupTagParams groupTagParams = new GroupTagParams();
        // In navigation mode this carries whatever empty value the intent gave for circle_id.
        groupTagParams.setCircles_id(circle_id);
        groupTagParams.setGroup_tag(mList);

        // The parameter object travels as one form field named data, as the text its toString
        // produces.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3405/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", groupTagParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    if (object.getString("status").equals("100000")) {
                        // "refresh" is posted on the default EventBus before the screen closes;
                        // any other status keeps the screen open.
                        EventBus.getDefault().post("refresh");
                        finish();
                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
