/*
 * Lists the messages of one Hyphenate conversation, newest first, and opens a matching detail
 * screen when a row is tapped. initView sets the title, registers with EventBus and calls
 * initMessage, which takes the conversation id from the Cons.USER_NAME extra, attaches a
 * CommentAdapter over mDatas and loads it. loadMessage rebuilds mDatas from memory and, when
 * needed, from the local database, then sorts it and refreshes the list. Each posted
 * List<EMMessage> event reloads the list on the main thread until onDestroy unregisters.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.util.JudgeIsDeleteUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Created on the first tap of a type "8" row and kept after that.
     */
    JudgeIsDeleteUtils openDetailed;
    /**
     * Caps a database read: loadMessage asks for PAGE_SIZE minus the number of messages already in
     * memory.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * The same list object the adapter was given. loadMessage clears and refills it in place, so
     * the adapter always sees the current contents.
     */
    private List<EMMessage> mDatas = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private String username;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initView() {
        mainTitle.setText("新的动态");
        // Registered here and unregistered in onDestroy, so events arrive only while this activity
        // exists.
        EventBus.getDefault().register(this);
        initMessage();
    }

    private void initMessage() {
        Intent intent = getIntent();
        username = intent.getStringExtra(Cons.USER_NAME);
        commentAdapter = new CommentAdapter(this, mDatas, R.layout.item_comment);
        lvList.setAdapter(commentAdapter);
        lvList.setOnItemClickListener(this);
        loadMessage();


    }

    private void loadMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        int allMsgCount = conversation.getAllMsgCount();
        mDatas.clear();
        List<EMMessage> allMessages = conversation.getAllMessages();
        // Everything is already in memory, so no database read happens. For example, 12 messages
        // in memory out of 12 shows all 12.
        if (allMessages.size() == allMsgCount) {
            mDatas.addAll(allMessages);
        } else {
            int sumMessage = allMessages == null ? 0 : allMessages.size();
            // Reads more messages from the local database, starting from the first in-memory
            // message's id; msgId stays null when memory is empty. Example: 20 in memory out of 80
            // gives a request of 50 - 20 = 30, so at most 50 rows.
            if (sumMessage < allMsgCount) {
                String msgId = null;
                if (allMessages != null && allMessages.size() > 0) {
                    msgId = allMessages.get(0).getMsgId();

                }
                List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE - sumMessage);
                mDatas.addAll(allMessages);
                mDatas.addAll(emMessages);
            }
        }
        // newest first
        Collections.sort(mDatas, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage emMessage, EMMessage t1) {
                // The arguments are swapped to sort by descending time: with times 100 and 200,
                // 200 sorts first.
                return Long.compare(t1.getMsgTime(), emMessage.getMsgTime());
            }
        });
        // Runs after the sort so the adapter redraws in the final order.
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comments_list;
    }

    @Override
    public void setListener() {

        newsInfoReturn.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The event payload is ignored, and any List<EMMessage> post triggers a full reload from the
     * conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listeneMessage(List<EMMessage> emMessages) {
        loadMessage();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        EMMessage item = commentAdapter.getItem(i);
        // object_type defaults to "", so the String switch never gets null. Values such as "", "5"
        // and "7" match no case, and nothing opens.
        String object_type = item.getStringAttribute("object_type", "");
        // Cases "8" and "10" convert system_id with Integer.valueOf, which throws
        // NumberFormatException for null or non-numeric text. The other cases pass it on as a
        // String.
        String system_id = item.getStringAttribute("system_id", null);
        switch (object_type) {
            // Types "0" and "1" open the same screen with the same extra.
            case "0":
                Intent intent = new Intent(this, PanXiangqingInfo.class);
                intent.putExtra("id", system_id);
                startActivity(intent);
                break;
            case "1":
                Intent shoucangintent = new Intent(this, PanXiangqingInfo.class);
                shoucangintent.putExtra("id", system_id);
                startActivity(shoucangintent);
                break;
            case "2":
                Intent recruitIntent = new Intent(this, FindRecruitInfoDataActivity.class);
                recruitIntent.putExtra("id", system_id);
                startActivity(recruitIntent);
                break;
            case "3":
                Intent twoActivityintent = new Intent(this, FindNewActivityInfoDataActivity.class);
                twoActivityintent.putExtra("id", system_id);
                startActivity(twoActivityintent);

                break;

            case "4":
                Intent rencai = new Intent(this, FindNewTalentInfoDataActivity.class);
                rencai.putExtra("id", system_id);
                startActivity(rencai);

                break;

            case "6":
                Intent twoActivityintent6 = new Intent(this, FindClientInfoDataActivity.class);
                twoActivityintent6.putExtra("id", system_id);
                startActivity(twoActivityintent6);
                break;

            case "8":
                if (openDetailed == null) {
                    openDetailed = new JudgeIsDeleteUtils(this);
                }
                    Intent detailedIntent = new Intent(this, DetailedActivity.class);
                    detailedIntent.putExtra("headline_id", Integer.valueOf(system_id));
                    startActivity(detailedIntent);
                break;
            // "9" and "10" differ in target screen and in the "type" extra, which is "1" here and
            // "2" for rentals.
            case "9":  //二手房
                Intent twoIntent = new Intent(this, FindTwoHouseInfoDataActivity.class);
                twoIntent.putExtra("id", system_id);
                twoIntent.putExtra("type", "1");
                startActivity(twoIntent);
                break;
            case "10":  //租房
                Intent rentIntent = new Intent(this, FindnewTenemrntInfoActivity.class);
                rentIntent.putExtra("id", Integer.valueOf(system_id));
                rentIntent.putExtra("type", "2");
                startActivity(rentIntent);
                break;
        }


    }

}
