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

/**
 * List adapter for group system notices. Each row shows the sender, the message, the time and an
 * agree button, and rows are grouped under a time-range header.
 */
public class GroupSystemAdapter extends BaseAdapter {

    Context mContext;
    List<GroupSystemEntity> mList;
    private Handler handler;

    /**
     * The list is kept by reference, so changes the caller makes appear after
     * notifyDataSetChanged. The handler is sent a message after a successful agree.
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
        return position;
    }
ArrayList<String> phoneList=new ArrayList<>();

    /**
     * Per-range header counters: 1 means no row in that range has claimed the header yet. Each m*
     * string holds the created_at+broker_id key of the row that claimed it, and stays empty until
     * then.
     */
    private int onein=1;
    private int twoout=1;
    private int threeout=1;
    private int fors=1;
    private String mOne="";
    private String mTwo="";
    private String mThree="";
    private String mFors="";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_system, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //头像和姓名
        Glide.with(mContext).load(mList.get(position).getFavicon()).into(holder.mImageHeader);
        holder.mTextLabel.setText(""+mList.get(position).getLabel());
        //信息
          holder.mTextMsg.setText(mList.get(position).getMsg());
        //时间
        holder.mTextTime.setText(TimeChange.getStrTimesf(String.valueOf( mList.get(position).getCreated_at())));
        // Only status 0 and 1 restyle the button. Any other value keeps whatever a recycled row
        // last set.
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
        // The listener is replaced on every bind, so a recycled row always acts on its current
        // position.
        holder.mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneList.clear(); // this row's applicant only, not those agreed to before
                phoneList.add(mList.get(position).getBroker_mobile());
            http(mList.get(position).getCircles_id(),phoneList);
            }
        });
        holder.mImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker id is passed as a string extra under "broker_uid".
                String belongFron = String.valueOf(mList.get(position).getBroker_id());
                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                intent.putExtra("broker_uid", belongFron);
                mContext.startActivity(intent);
            }
        });

        //时间
        String timeRange = FormatCurrentData.getTimeRange(mList.get(position).getCreated_at());
        // The label is compared as an exact string below, so these literals must match what
        // getTimeRange returns.
        holder.mtv.setText(timeRange);
        if (timeRange.equals("一天之内")) {
            // The first row bound in a range claims its header. The counters only ever grow, so
            // that claim holds for the adapter's lifetime.
            if (onein == 1) {
                holder.mtv.setVisibility(View.VISIBLE);
                mOne = mList.get(position).getCreated_at()+""+mList.get(position).getBroker_id();
                holder.sysview.setVisibility(View.GONE);
                onein++;
            } else {
                holder.mtv.setVisibility(View.GONE);
                holder.sysview.setVisibility(View.VISIBLE);
            }
        }

        if (timeRange.equals("一天前")) {
            if (fors == 1) {
                holder.mtv.setVisibility(View.VISIBLE);
                holder.sysview.setVisibility(View.GONE);
                mFors =mList.get(position).getCreated_at()+""+mList.get(position).getBroker_id();
                fors++;
            } else {
                holder.mtv.setVisibility(View.GONE);
                holder.sysview.setVisibility(View.VISIBLE);
            }
        }

        if (timeRange.equals("两天前")) {
            if (twoout == 1) {
                holder.mtv.setVisibility(View.VISIBLE);
                holder.sysview.setVisibility(View.GONE);
                mTwo = mList.get(position).getCreated_at()+""+mList.get(position).getBroker_id();
                twoout++;
            } else {
                holder.mtv.setVisibility(View.GONE);
                holder.sysview.setVisibility(View.VISIBLE);
            }
        }
        if (timeRange.equals("三天前")) {
            if (threeout == 1) {
                holder.mtv.setVisibility(View.VISIBLE);
                holder.sysview.setVisibility(View.GONE);
                mThree = mList.get(position).getCreated_at()+""+mList.get(position).getBroker_id();
                threeout++;
            } else {
                holder.mtv.setVisibility(View.GONE);
                holder.sysview.setVisibility(View.VISIBLE);
            }
        }
        // This check overrides the branches above. The header shows only on a row whose key equals
        // a recorded one. For example, created_at 1500 and broker_id 7 give the key "15007".
        String vaule =mList.get(position).getCreated_at()+""+mList.get(position).getBroker_id();
        if(mOne.equals(vaule)||mTwo.equals(vaule)||mThree.equals(vaule)||mFors.equals(vaule)) {
            holder.mtv.setVisibility(View.VISIBLE);
            holder.sysview.setVisibility(View.GONE);
        }else{
            holder.mtv.setVisibility(View.GONE);
            holder.sysview.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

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
        GroupDelParams params = new GroupDelParams();
        params.setMember_mobile(phoneList);
        params.setCircles_id(position);
        params.setType("agree");

        String url = Urls.WEB_SERVER_PATH + "v3/3409/android";
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Status "100000" shows the server message and sends what=100304 to the
                        // handler. "600001" logs out. Any other status, or a body that fails to
                        // parse, only prints the response.
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.getString("status").equals("100000")) {
                                ToastMessage.showCustomDialog(mContext, jsonObj.getString("msg"));
                           Message message=new Message();
                                message.what=100304;
                                handler.sendMessage(message);
                            } else if (jsonObj.getString("status").equals("600001")) {
                                MyApplication.loginOut();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println(response);

                    }
                });


    }
}
