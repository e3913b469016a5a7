/*
 * Renders the points-task list in a ListView, where row position fixes each task's meaning: 0 is
 * daily sign-in, 6 counts today's shares, and 7 and 8 count today's deals. Each row shows either
 * an action button (titleTx) or a done label (completeTx), chosen from the row's status and
 * position. Taps on the action button go to the caller's Handler as a Message whose what equals
 * the position. Row 0 is the exception: it first posts the sign-in request and sends its message
 * only after the server confirms.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.workteam.IntegralNewParam;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralNewadapter extends BaseAdapter {
    private List<IntegralNewParam.DataBean> dataEntities;
    private Context mContext;
    /**
     * Supplied by the host screen; it receives one Message per tap, with what set to the tapped
     * position.
     */
    Handler mHandler;

    /**
     * The list is kept by reference and must hold the rows in the fixed task order that the
     * positions below assume.
     */
    public IntegralNewadapter(List<IntegralNewParam.DataBean> dataentities, Context mContext, Handler mhandler) {
        this.dataEntities = dataentities;
        this.mContext = mContext;
        this.mHandler = mhandler;
    }

    @Override
    public int getCount() {
        return dataEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return dataEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.activity_my_newintegral_item, null);
            holder = new ViewHolder(convertView);
            // Saves the button's layout-defined text in its tag when the row is first inflated, so
            // a row that reuses a view after row 0 relabelled it can put the original label back.
            holder.titleTx.setTag(holder.titleTx.getText());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(dataEntities.get(position).getLabel());
        holder.getNum.setText(dataEntities.get(position).getValue());
        if (dataEntities.get(position).isStatus()) {
            // Rows 4 and 5 keep the action button even when their status is done; every other done
            // row shows the completed label instead.
            if (position == 4 || position == 5) {
                holder.titleTx.setText((CharSequence) holder.titleTx.getTag());
                holder.titleTx.setVisibility(View.VISIBLE);
                holder.completeTx.setVisibility(View.GONE);
            } else {
                holder.completeTx.setVisibility(View.VISIBLE);
                holder.titleTx.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                // Only row 0 renames its button; other rows restore the saved label, undoing the
                // rename on a recycled view.
                holder.titleTx.setText("签到");
            } else {
                holder.titleTx.setText((CharSequence) holder.titleTx.getTag());
            }
            // Unfinished rows 0 to 5 show the button, while rows 6 and beyond show the completed
            // label with their running count.
            if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
                holder.titleTx.setVisibility(View.VISIBLE);
                holder.completeTx.setVisibility(View.GONE);
            } else {
                holder.completeTx.setVisibility(View.VISIBLE);
                holder.titleTx.setVisibility(View.GONE);
            }
        }
        // Sets the done label text; rows 6 to 8 embed getRecords, so 3 records on row 6 read
        // 今日已分享3次. Positions above 8 get no text here.
        switch (position) {
            case 0:
                holder.completeTx.setText("已签到");
                break;
            case 1:
                holder.completeTx.setText("已完成");
                break;
            case 2:
                holder.completeTx.setText("已完成");
                break;
            case 3:
                holder.completeTx.setText("已完成");
                break;
            case 4:
                holder.completeTx.setText("已完成");
                break;
            case 5:
                holder.completeTx.setText("已完成");
                break;
            case 6:
                holder.completeTx.setText("今日已分享" + dataEntities.get(position).getRecords() + "次");
                break;
            case 7:
                holder.completeTx.setText("今日成交" + dataEntities.get(position).getRecords() + "笔");
                break;
            case 8:
                holder.completeTx.setText("今日成交" + dataEntities.get(position).getRecords() + "笔");
                break;
        }

        ViewHolder vh=holder;
        // A new listener is set on every bind, so a recycled view always dispatches for its
        // current position; vh is the holder captured for row 0's sign-in.
        holder.titleTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        // Row 0's message is only prepared here; QianDao sends it once sign-in
                        // succeeds, so the host hears of it only on success.
                        Message message_zero = Message.obtain(mHandler, 0);
                        QianDao(vh.titleTx, vh.completeTx, message_zero);
                        break;
                    case 1:
                        Message message_one = Message.obtain(mHandler, 1);
                        // sendToTarget delivers the message to mHandler, whose handler code
                        // decides what each position does.
                        message_one.sendToTarget();
                        break;
                    case 2:
                        Message message_two = Message.obtain(mHandler, 2);
                        message_two.sendToTarget();
                        break;
                    case 3:
                        Message message_three = Message.obtain(mHandler, 3);
                        message_three.sendToTarget();
                        break;
                    case 4:
                        Message message_four = Message.obtain(mHandler, 4);
                        message_four.sendToTarget();
                        break;
                    case 5:
                        Message message_five = Message.obtain(mHandler, 5);
                        message_five.sendToTarget();
                        break;
                    case 6:
                        Message message_six = Message.obtain(mHandler, 6);
                        message_six.sendToTarget();
                        break;
                    case 7:
                        Message message_seven = Message.obtain(mHandler, 7);
                        message_seven.sendToTarget();
                        break;
                    case 8:
                        Message message_eight = Message.obtain(mHandler, 8);
                        message_eight.sendToTarget();
                        break;
                }
            }
        });


        return convertView;
    }

    /**
     * Posts the sign-in request with the stored "app_id" as a bearer token. A network error is
     * told in a toast, and any status other than the two below leaves the row unchanged.
     */
    private void QianDao(final TextView titleTx, final TextView completeTx, final Message message) {
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3170/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(mContext, "签到失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not JSON, or that lacks a status or data key, lands
                            // in the catch below and leaves the row unchanged.
                            JSONObject json = new JSONObject(response);
                            if (json.getString("status").equals("100000")) {
                                String data = json.getString("data");
                                JSONObject object = new JSONObject(data);
                                // The inner status is read as an int, so a non-numeric value
                                // throws JSONException before the row changes.
                                int qiandao = object.getInt("status");
                                // On success the row switches to the signed-in state directly,
                                // without waiting for a list refresh, and only then is the host's
                                // message sent.
                                completeTx.setVisibility(View.VISIBLE);
                                titleTx.setVisibility(View.GONE);
                                completeTx.setText("已签到");
                                message.sendToTarget();
                            } else if (json.getString("status").equals("600001")) {
                                // Status 600001 logs the user out through MyApplication instead of
                                // updating the row.
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fields are filled by ButterKnife.bind from the IDs in their annotations when the row is
     * inflated, and a missing ID fails there.
     */
    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.get_num)
        TextView getNum;
        @BindView(R.id.complete_tx)
        TextView completeTx;
        @BindView(R.id.rl_gz)
        RelativeLayout rlGz;
        @BindView(R.id.title_tx)
        TextView titleTx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
