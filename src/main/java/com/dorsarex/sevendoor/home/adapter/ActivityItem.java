/*
 * Builds and binds one list row for an event entry: title, time, image, like and comment counts,
 * favorite state, and a sign-up button whose state follows the stop_at deadline and the join flag.
 * The row's view holder is kept in the view's tag. Like, favorite, share and comment taps each
 * first pass getStatus and stop when it returns false; only when mType is "activity" do they
 * record a counter. Sign-up runs showPopUp, then on confirm baoMing, which posts the request and
 * on success sets the item's join flag and refreshes the shared adapter so the row redraws.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ActApplyParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of a list, holding the entity it shows and the adapter that owns the row.
 */
public class ActivityItem implements HotAdapterItem {


    /**
     * Owning adapter; notifyDataSetChanged is called on it after a like, a favorite change and a
     * successful sign-up, so getView runs again with the item's current fields.
     */
    private BaseAdapter adapter;
    private Activity activity;
    private boolean isShowMarkCollection;
    private boolean isShowBottomSpaceView;
    private ActiveEntity item;
    /**
     * Null when the five-argument constructor is used; only the exact value "activity" turns on
     * the like, favorite, share and comment counters.
     */
    private String mType;

    /**
     * Leaves mType null, so no like, favorite, share or comment counter is recorded for this row;
     * the sign-up counter does not depend on mType.
     */
    public ActivityItem(Activity activity, ActiveEntity item, BaseAdapter adapter, boolean isShowMarkCollection, boolean isShowBottomSpaceView) {
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.isShowBottomSpaceView = isShowBottomSpaceView;
    }

    public ActivityItem(Activity activity, ActiveEntity item, BaseAdapter adapter, boolean isShowMarkCollection, boolean isShowBottomSpaceView, String type) {
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.isShowBottomSpaceView = isShowBottomSpaceView;
        mType = type;
    }
    @Override
    public View getView(View convertView) {
        // A new view gets a fresh holder in its tag; a reused convertView must carry an
        // ActivityHolder tag, or the cast fails.
        final ActivityHolder holder;
        if (null == convertView) {
            convertView = View.inflate(activity, R.layout.item_find_new_huodong_list_layout, null);
            holder = new ActivityHolder();
            convertView.setTag(holder);
        } else {
            holder = (ActivityHolder) convertView.getTag();
        }


        // Child views are looked up again on every bind, even for a reused row, so the holder
        // always points into the current convertView.
        holder.name = ((TextView) convertView.findViewById(R.id.name));
        holder.img = ((ImageView) convertView.findViewById(R.id.img));
        holder.shijian = ((TextView) convertView.findViewById(R.id.shijian));

        holder.baomingText = (TextView) convertView.findViewById(R.id.baomingText);
        holder.ll_zan = (RelativeLayout) convertView.findViewById(R.id.ll_zan);
        holder.ll_pinglun = (RelativeLayout) convertView.findViewById(R.id.ll_pinglun);

        holder.zan = (ImageView) convertView.findViewById(R.id.zan);
        holder.zanshu = (TextView) convertView.findViewById(R.id.zanshu);
        holder.pinglun = (ImageView) convertView.findViewById(R.id.pinglun);
        holder.pinglun_count = (TextView) convertView.findViewById(R.id.pinglun_count);
        holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
        holder.ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);

        holder.collect = (ImageView) convertView.findViewById(R.id.collect);
        holder.mMarkCollectionView = convertView.findViewById(R.id.mark_collection_layout);
        holder.bottomSpaceView = convertView.findViewById(R.id.bottom_space_view);

        //判断报名是否过期
        long l = System.currentTimeMillis();
        // Current time in whole seconds, the same unit as stop_at, so the two can be subtracted
        // directly.
        long times = l / 1000;
        String time_now = String.valueOf(times);
        getStrTime(time_now);
        // An empty or "0" stop_at means no deadline, so sign-up stays open.
        boolean hasDeadline = !TextUtils.isEmpty(item.getStop_at()) && !"0".equals(item.getStop_at());
        {
            // stop_at must be a decimal number when set, or Long.valueOf throws NumberFormatException.
            if (hasDeadline) getStrTime(item.getStop_at());
            // Seconds left until the deadline, forced to 1 when there is no deadline so the open
            // branch runs. Example: stop_at 1000 with now at 900 gives 100, open; with now at 1000
            // it gives 0, closed.
            Long aLong = hasDeadline ? Long.valueOf(item.getStop_at()) - times : 1L;
            if (aLong > 0) {//未过期
                // Already joined: grey background and the listener is cleared, since a recycled
                // view may still hold one from an open row.
                if (item.isIs_join()) {//已报名
                    holder.baomingText.setText("已报名");
                    holder.baomingText.setBackground(activity.getResources().getDrawable(R.drawable.findnew_jubao_bg_ccc));
                    holder.baomingText.setOnClickListener(null);
                } else {//未报名
                    holder.baomingText.setText("报名");
                    holder.baomingText.setBackground(activity.getResources().getDrawable(R.drawable.findnew_textview_bg));
                    holder.baomingText.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("all")
                        @Override
                        public void onClick(View v) {
                            // The sign-up counter is recorded before the check, so it counts taps
                            // even when getStatus returns false.
                            Utils.count(v.getContext(),"home_activitysignup");
                            boolean status = getStatus(holder.baomingText);
                            if (status) {
                                showPopUp(holder.baomingText);

                            } else return;

                        }
                    });
                }
            } else {//过期
                // Past the deadline: grey, closed text and no listener, whatever the join flag
                // says.
                holder.baomingText.setText("报名已截止");
                holder.baomingText.setBackground(activity.getResources().getDrawable(R.drawable.findnew_jubao_bg_ccc));
                holder.baomingText.setOnClickListener(null);
            }
        }


        holder.name.setText("主题：" + item.getName());
        holder.shijian.setText("活动时间：" + item.getTime());
        GlideUtils.loadImageView(activity, item.getImage_url(), holder.img,
                R.mipmap.placeholder_0_259,
                true);
        holder.pinglun_count.setText(item.getComment_count());
        // A comment count of 0 hides the badge; any other value shows it, and the value must parse
        // as an integer.
        if (Integer.valueOf(item.getComment_count()) == 0) {
            holder.pinglun_count.setVisibility(View.GONE);
        } else {
            holder.pinglun_count.setVisibility(View.VISIBLE);
        }
        // is_like 1 draws the filled icon and background; any other value draws the empty ones.
        // The count text is set the same way in both branches.
        if (item.getIs_like() == 1) {

            holder.zan.setImageDrawable(activity.getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            holder.zanshu.setText("" + item.getLike_count());
            holder.zanshu.setBackground(activity.getResources().getDrawable(R.drawable.findnew_zan_yes));
        } else {
            holder.zan.setImageDrawable(activity.getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            holder.zanshu.setText("" + item.getLike_count());
            holder.zanshu.setBackground(activity.getResources().getDrawable(R.drawable.findnew_zan));
        }
        // The like badge is hidden at zero, just like the comment badge.
        if (Integer.valueOf(item.getLike_count()) == 0) {
            holder.zanshu.setVisibility(View.GONE);
        } else {
            holder.zanshu.setVisibility(View.VISIBLE);
        }
        // Unlike the favorite handler, this one sends the request without changing is_like itself
        // before notifyDataSetChanged.
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onClick(View v) {
                boolean status = getStatus(holder.ll_zan);
                if (!status) {
                    return;
                }
                if (!TextUtils.isEmpty(mType) && mType.equals("activity")) {
                    Utils.count(activity,"home_activitylike");
                }
                // is_like 0 means not liked, so the tap likes; any other value unlikes. The item
                // id must parse as an int, and 2 is passed as the second argument in both calls.
                if (item.getIs_like() == 0) {
                    ChoucangHttp.dianZan(activity, Integer.valueOf(item.getId()), 2);
                } else {
                    ChoucangHttp.deleteZan(activity, Integer.valueOf(item.getId()), 2);
                }
                adapter.notifyDataSetChanged();
            }
        });
        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onClick(View v) {
                boolean status = getStatus(holder.ll_collect);
                if (!status) {
                    return;
                }
                if (!TextUtils.isEmpty(mType) && mType.equals("activity")) {
                    Utils.count(activity,"home_activitycollection");
                }
                // The flag and icon flip at once, before the request is sent, with 3 as the second
                // argument for both add and remove.
                if (item.getIs_favorite() == 0) {
                    item.setIs_favorite(1);
                    holder.collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                    ChoucangHttp.shoucang(activity, Integer.valueOf(item.getId()), 3);
                } else {
                    item.setIs_favorite(0);
                    holder.collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                    ChoucangHttp.delect_collect(activity, Integer.valueOf(item.getId()), 3);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The favorite icon is set from the flag on every bind, so a recycled row shows this
        // item's state rather than the previous one's.
        if (item.getIs_favorite() == 0) {
            holder.collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            holder.collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onClick(View v) {
                boolean status = getStatus(holder.ll_share);
                if (!status) {
                    return;
                }
                if (!TextUtils.isEmpty(mType) && mType.equals("activity")) {
                    Utils.count(activity,"home_activityforward");
                }
                // The share popup gets a link built from the item id and the broker_uid
                // preference, the item name as title and the item image passed twice.
                Sharefindnew share = new Sharefindnew();
                share.setType("activity");
                share.showPopWindow("activity",
                        activity, v,
                        "http://share.example/find/activity/" + item.getId() + "?uid=" +
                                PreferencesUtils.getString(activity, "broker_uid"), R.mipmap.fangyuan,
                        item.getName(), "地产活动新玩法，据说已经有百名销售牛人围观，你也快来吧！",
                        item.getBroker_id() + "", item.getImage(), item.getImage(),
                        item.getName(), item.getId() + "");
            }
        });
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onClick(View v) {
                boolean status = getStatus(holder.ll_pinglun);
                if (!status) {
                    return;
                }
                if (!TextUtils.isEmpty(mType) && mType.equals("activity")) {
                    Utils.count(activity,"home_activitydiscuss");
                }
                // Opens the detail screen, passing the id as a string plus a fixed log extra.
                Intent intent = new Intent(activity, FindNewActivityInfoDataActivity.class);
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("log", "log");
                activity.startActivity(intent);
            }
        });

        // Both flags are fixed at construction and applied on every bind, so recycled rows never
        // keep another row's visibility.
        if (isShowMarkCollection) {
            holder.mMarkCollectionView.setVisibility(View.VISIBLE);
        } else {
            holder.mMarkCollectionView.setVisibility(View.GONE);
        }

        if (isShowBottomSpaceView) {
            holder.bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpaceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Child views of one row, cached in the convertView tag.
     */
    class ActivityHolder {
        public TextView name;
        public ImageView img;
        public TextView shijian;
        public ImageView message_char;
        public ImageView fd_phone;
        public TextView baomingText;

        public ImageView zan;
        public TextView zanshu;
        public ImageView pinglun;
        public TextView pinglun_count;
        public ImageView collect;
        public LinearLayout ll_collect;
        public LinearLayout ll_share;
        public RelativeLayout ll_zan;
        public RelativeLayout ll_pinglun;
        public View mMarkCollectionView;//收藏标记布局
        public View bottomSpaceView;//底部分割布局
    }

    /**
     * Formats a Unix time in seconds as year-month-day hour:minute in the default time zone.
     * Multiplying by 1000 gives the milliseconds Date expects, e.g. "60" becomes 60000 ms.
     * Non-numeric input makes Long.valueOf throw.
     */
    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

// 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * Posts the sign-up, with params as the "data" field and the app_id preference as the Bearer
     * token. Only status "100000" counts as success. A network error shows the failure message,
     * and a reply without "status" is just printed.
     */
    private void baoMing(ActApplyParams params, final TextView textView) {
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3144/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(activity, "app_id"))
                .addParams("data", params.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showCustomDialog(activity, "报名失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("status");
                    if (code.equals("100000")) {
                        ToastMessage.showCustomDialog(activity, "报名成功");
                        // The button is restyled here directly; the join flag then makes the next
                        // getView draw the joined state and drop the listener.
                        textView.setBackground(activity.getResources().getDrawable(R.drawable.findnew_textview_bg1));
                        textView.setText("已报名");
                        item.setIs_join(true);
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastMessage.showCustomDialog(activity, "报名失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a cancelable confirm dialog; only the confirm button sends a sign-up, built from the
     * stored broker_name and phone preferences, an empty note, a count of 1 and this item's id.
     */
    private void showPopUp(final TextView baomingText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View loginout = View.inflate(activity, R.layout.findnew_baoming_pop, null);
        builder.setView(loginout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView queding = (TextView) loginout.findViewById(R.id.jubao_queding);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActApplyParams params = new ActApplyParams();
                String name = PreferencesUtils.getString(activity, "broker_name");
                String mobile = PreferencesUtils.getString(activity, "phone");
                params.setName(name);
                params.setMobile(mobile);
                params.setNote("");
                params.setNum("1");
                params.setActivity_id(item.getId() + "");
                baoMing(params, baomingText);
                // The dialog closes right after baoMing is called, without waiting for the reply,
                // which arrives later in baoMing's callback.
                dialog.dismiss();
            }
        });
        TextView quxiao = (TextView) loginout.findViewById(R.id.jubao_quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 是否登录
     */
    public boolean getStatus(View view) {
        // Returns what UserUtils.checkAndShowDialog gives for the tapped view; every tap handler
        // here stops on false.
        return UserUtils.checkAndShowDialog(activity, view);
    }
}
