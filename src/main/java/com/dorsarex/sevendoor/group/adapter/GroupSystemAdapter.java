/*
 * Binds a list of GroupSystemEntity items into ListView rows showing an avatar, label, message,
 * creation time and an accept button whose look follows the item's status. Rows are grouped under
 * time-range headers computed from created_at. Tapping the button posts an "agree" request to the
 * server for that row's broker mobile and circle id. On success it shows the server's message and
 * sends a Message with what 100304 to the handler given by the owner, which decides what happens
 * next. The adapter holds the caller's list reference as given, so rows reflect that list's
 * current contents.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TimeChange;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupSystemEntity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.utils.FormatCurrentData;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupSystemAdapter extends BaseAdapter {

    Context mContext;
    List<GroupSystemEntity> mList;
    private Handler handler;

    /**
     * The handler is used only after a successful agree request, to receive message 100304.
     */
    public GroupSystemAdapter(Context context, List<GroupSystemEntity> entityList,Handler handler) {
        this.mContext = context;
        this.mList = entityList;
        this.handler=handler;
    }


    @Override
    public int getCount() {
        return mList.size();
    }


    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed above
        // an item.
        return position;
    }
/**
 * This buffer is shared by every row's click listener and reused on each tap.
 */
ArrayList<String> phoneList=new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. The holder is kept in the
            // view's tag so reused rows skip the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_system, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //头像和姓名
        Glide.with(mContext).load(mList.get(position).getFavicon()).into(holder.mImageHeader);
        // Concatenating with "" turns whatever getLabel returns into text for setText.
        holder.mTextLabel.setText(""+mList.get(position).getLabel());
        //信息
          holder.mTextMsg.setText(mList.get(position).getMsg());
        //时间
        holder.mTextTime.setText(TimeChange.getStrTimesf(String.valueOf( mList.get(position).getCreated_at())));
        // Status 0 gives an enabled green "同意" button with white centred text. Status 1 gives a
        // disabled, backgroundless "已接受" label aligned right in a light colour.
        if(mList.get(position).getStatus()==0){
        holder.mTextSure.setEnabled(true);
            holder.mTextSure.setBackgroundResource(R.drawable.shape_green_shi_radio3);
            holder.mTextSure.setText("同意");
            holder.mTextSure.setGravity(Gravity.CENTER);
            holder.mTextSure.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if (mList.get(position).getStatus()==1){
            holder.mTextSure.setText("已接受");
            holder.mTextSure.setBackgroundDrawable(null);
            holder.mTextSure.setEnabled(false);
            holder.mTextSure.setTextColor(mContext.getResources().getColor(R.color.tv_light));
            holder.mTextSure.setGravity(Gravity.RIGHT);
        }
        // The listener is set again on every bind so that a recycled view acts on the position it
        // currently shows, which is captured as the final parameter.
        holder.mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneList.clear(); // this row's applicant only, not those agreed to before
                phoneList.add(mList.get(position).getBroker_mobile());
            // The circle id is passed as http's first argument, the one named position there.
            http(mList.get(position).getCircles_id(),phoneList);
            }
        });
        // Tapping the avatar opens BrokerDetialActivity with the row's broker id as a string extra
        // under "broker_uid".
        holder.mImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String belongFron = String.valueOf(mList.get(position).getBroker_id());
                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                intent.putExtra("broker_uid", belongFron);
                mContext.startActivity(intent);
            }
        });

        //时间
        String timeRange = FormatCurrentData.getTimeRange(mList.get(position).getCreated_at());
        // mtv shows the range label that also serves as the group header.
        holder.mtv.setText(timeRange);
        // A row heads its range when it is the first row or the row above falls in another
        // range, so the headers follow the list as it is now, whatever order rows are bound in.
        boolean head = position == 0 || !timeRange.equals(FormatCurrentData.getTimeRange(mList.get(position - 1).getCreated_at()));
        holder.mtv.setVisibility(head ? View.VISIBLE : View.GONE);
        // Exactly one of the header and the divider view is visible in each row. For rows in
        // ranges A, A, B, row 0 shows its header, row 1 shows the divider, and row 2 shows its
        // header.
        holder.sysview.setVisibility(head ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor from the ids in its annotation.
     */
    static class ViewHolder {
        @BindView(R.id.image_header)
        CircleImageView mImageHeader;
        @BindView(R.id.text_label)
        TextView mTextLabel;
        @BindView(R.id.text_msg)
        TextView mTextMsg;
        @BindView(R.id.text_sure)
        TextView mTextSure;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.group_system_tv)
        TextView mtv;
        @BindView(R.id.group_system_view)
        View sysview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //同意接受
    public void http(final int position,ArrayList<String> phoneList) {
        // The request carries the mobile list, the circle id and the action type "agree". It is
        // serialised through params.toString() into a single form field named "data".
        GroupDelParams params = new GroupDelParams();
        params.setMember_mobile(phoneList);
        params.setCircles_id(position);
        params.setType("agree");

        String url = Urls.WEB_SERVER_PATH + "v3/3409/android";
        // The Authorization header is a bearer token read from preferences under the key "app_id".
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the exception is only printed. The UI is left
                        // unchanged, so the button stays as it was.
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Status "100000" is success and "600001" logs the user out. Any other
                            // status leads to nothing beyond printing the response below.
                            if (jsonObj.getString("status").equals("100000")) {
                                ToastMessage.showCustomDialog(mContext, jsonObj.getString("msg"));
                           Message message=new Message();
                                // The owner's handler must check what against 100304 to recognise
                                // that the agree request succeeded.
                                message.what=100304;
                                handler.sendMessage(message);
                            } else if (jsonObj.getString("status").equals("600001")) {
                                MyApplication.loginOut();

                            }
                        } catch (Exception e) {
                            // A parse failure or a missing "status" or "msg" key lands here. The
                            // raw response is still printed afterwards.
                            e.printStackTrace();
                        }
                        System.out.println(response);

                    }
                });


    }
}
