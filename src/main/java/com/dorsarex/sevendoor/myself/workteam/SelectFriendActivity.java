/*
 * Shows the current broker's friends for one house, lets the user tick several of them and submits
 * the ticked ones as counselors for that house. initView wires the list adapter and calls
 * requestFriend, which loads friends for the intent's checked_id, tags each with a pinyin initial
 * and sorts them. Row taps toggle a friend and enable the confirm button only while at least one
 * is ticked. Confirm opens a reused dialog whose OK button calls submit, and a successful submit
 * posts AddCouseBean on EventBus and closes the screen.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.AddCouseBean;
import com.dorsarex.sevendoor.messagefriend.AllFriend;
import com.dorsarex.sevendoor.messagefriend.Friend;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 选择好友的界面
 */
public class SelectFriendActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Backing list shared with mAdapter; it is changed in place by clear, addAll and sort and
     * never reassigned, so the adapter always sees the same instance.
     */
    private List<Friend> mFriends = new ArrayList<>();
    private FriendAdapter mAdapter;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Created lazily by getRoundDialog and reused for every later confirm tap.
     */
    RoundDialog mDialog;
    @Override
    public int bindLayout() {
        return R.layout.activity_select_firend;
    }

    /**
     * Dispatches clicks by view id: the back arrow closes the screen, while the confirm button
     * only asks for confirmation before anything is sent.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                finish();
                break;
            case R.id.tv_sure:
                showSubDialog();
                break;
        }
    }
    private void showSubDialog() {
        RoundDialog dialog = getRoundDialog();
        // Guards against showing the same dialog twice when confirm is tapped again while it is
        // already open.
        if (dialog != null&&!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * 关闭对话框
     */
    private void closeDialog() {
        RoundDialog dialog = getRoundDialog();
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Builds the dialog on the first call only; later calls return the cached instance, so the
     * title and both button listeners are set up once.
     */
    private RoundDialog getRoundDialog() {
        if (mDialog == null) {
            View layout = View.inflate(this, R.layout.dialog_submit, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            tv_title.setText("添加为置业顾问");
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();

                }
            });
            layout.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before submitting so the dialog is gone while the request runs.
                    closeDialog();
                    submit();

                }
            });
            mDialog = new RoundDialog(this, layout, 245, 130);
            // A tap outside does not dismiss the dialog; its cancel and OK buttons are the way to
            // close it.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }
    /**
     * Reused buffer for the counselor id list; submit resets its length first so ids from an
     * earlier attempt do not carry over.
     */
    StringBuilder mBuider=new StringBuilder();
    private void submit() {
        mBuider.setLength(0);
        mBuider.append("[");
        // Appends each ticked friend's id followed by a comma, so ids 3 and 7 give "[3,7,]"; with
        // nothing ticked the result is "[]".
        for (Friend friend : mFriends) {
            if (friend.isChecked()){
                mBuider.append(friend.getRelator_id()).append(",");
            }
        }
        mBuider.append("]");
        // Trace: with ids 3 and 7 the JSON first holds "counselor_ids":"[3,7,]", the two quote
        // replacements unwrap it to [3,7,], and the last replace turns it into [3,7].
        String couselorId = mBuider.toString().trim();
        mParams.clear();
        // Falls back to -1 when the extra is absent, and that value is sent unchanged as house_id.
        int checkedId = getIntent().getIntExtra("checked_id", -1);
        mParams.put("house_id",checkedId);
        mParams.put("counselor_ids", couselorId);
        // 把 counselor_ids 从字符串改成 JSON 数组，并去掉末尾多余的逗号
        addTomSubscriptions(NetWork.json("v3/4039/android",
                new JSONObject(mParams).toString().replace("\"[", "[").replaceFirst("]\"", "]").replace(",]", "]"))
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // On success the user is told, EventBus subscribers of AddCouseBean get
                        // the event, and the screen closes.
                        ToastUtils.show("您已成功添加，请去查看！");
                        EventBus.getDefault().post(new AddCouseBean());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("添加失败，请稍后重试！");
                    }
                }));
    }

    @Override
    public void initView() {
        mainTitle.setText("好友列表");
        mAdapter = new FriendAdapter(this, mFriends, R.layout.item_commpator_couselor);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnAllItemClickListener(new FriendAdapter.OnAllItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles only the tapped friend without clearing the others, so several friends
                // can be ticked at once.
                Friend friend = mFriends.get(position);
                boolean checked = friend.isChecked();
                friend.setChecked(!checked);
                mAdapter.notifyDataSetChanged();

                // Rescans the whole list after each toggle; the confirm button is green and
                // enabled while at least one friend is ticked, grey and disabled otherwise.
                boolean isChecked=false;
                for (Friend f : mFriends) {
                    if (f.isChecked()){
                        isChecked=true;
                        break;
                    }
                }
                tvSure.setBackgroundColor(getResources().getColor(isChecked?R.color.green_main:R.color.bg_Gray));
                tvSure.setClickable(isChecked);
                tvSure.setEnabled(isChecked);

            }
        });
        newsInfoReturn.setOnClickListener(this);
        // Fetched after the adapter is attached, so the response can refresh it.
        requestFriend();

    }
    private void resetOtherUnChecked(int checkedPosition) {
        for (int i = 0; i < mFriends.size(); i++) {
            if (i==checkedPosition) continue;
            Friend friend = mFriends.get(i);
            friend.setChecked(false);
        }
    }

    private void requestFriend() {
        mParams.clear();
        // Same house id that submit later sends.
        mParams.put("house_id",getIntent().getIntExtra("checked_id",-1));
        addTomSubscriptions(NetWork.json("v3/4046/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // A null parse shows the empty view with a prompt to add friends instead of the
                // list.
                AllFriend allFriend = FastJsonUtils.json2Bean(s, AllFriend.class);
                if (allFriend!=null) {
                    List<Friend> list = allFriend.getList();
                    mFriends.clear();
                    mFriends.addAll(list);
                    // Initials and sort order are set before notifying the adapter, so rows appear
                    // already sorted.
                    getLetter();
                    mAdapter.notifyDataSetChanged();
                    findViewById(R.id.empty_view).setVisibility(View.GONE);
                }else{
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.message_info)).setText("您当前暂未添加好友，快去添加吧！");
                }
            }
        }));
    }

    /**
     * Stores each friend's first pinyin letter from the name, then sorts by it; Collections.sort
     * is stable, so friends sharing a letter keep the server's order.
     */
    private void getLetter() {
        for (Friend friend : mFriends) {
            String pingYin = PinyinUtils.getPingYin(friend.getRelator_name());
            String firstLetter = PinyinUtils.getFirstLetter(pingYin);
            friend.setFirstLetter(firstLetter);
        }
        Collections.sort(mFriends, new Comparator<Friend>() {
            @Override
            public int compare(Friend o1, Friend o2) {

                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        });

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        // The confirm button's listener is registered here, while the back arrow's is set in
        // initView.
        tvSure.setOnClickListener(this);
    }
}
