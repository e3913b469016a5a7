/*
 * Shows the details of one customer, identified by the "uid" intent extra, and offers actions on
 * that customer. initView posts the uid to the detail endpoint, parses the reply into the shared
 * zhuangXiu field and passes it to setData, which fills the header, number, address, note and
 * status timeline. The chat, header, permission-dial, reveal and urge handlers read that same
 * field and do nothing while it is null; the back, complaint and call-icon handlers do not check
 * it. Every request reuses the inherited mParams map and clears it first, so keys from one call
 * never reach the next.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.hyphenate.easeui.utils.RankUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ZhuangXiuActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_kehu_type)
    TextView tvKehuType;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_recommand_time)
    TextView tvRecommandTime;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_back_up)
    TextView tvBackUp;
    @BindView(R.id.tv_cui_ban)
    TextView tvCuiBan;
    @BindView(R.id.all_status)
    AutoLinearLayout allStatus;
    @BindView(R.id.all_message)
    AutoLinearLayout allMessage;
    @BindView(R.id.all_phone)
    AutoLinearLayout allPhone;
    @BindView(R.id.tv_tou_su)
    TextView tvtousu;
    @BindView(R.id.tv_build_area)
    TextView tvBuildArea;
    @BindView(R.id.tv_build_money)
    TextView tvBuildMoney;
    @BindView(R.id.tv_build_company)
    TextView tvBuildCompany;
    /**
     * Null until a detail reply parses; most actions test it, so taps before loading or after a
     * failed load do nothing.
     */
    private ZhuangXiu zhuangXiu;
    /**
     * Uid from the launching intent; if the extra is missing it is null, and the complaint screen
     * then receives the text "null".
     */
    String buyerId;
    /**
     * Only the detail request is kept here, so initView can cancel an earlier one and onDestroy
     * can stop its reply from reaching setData; the reveal and urge requests are not stored.
     */
    private Subscription subscribe;

    @Override
    public int bindLayout() {
        return R.layout.activity_zhuang_xiu;
    }

    @Override
    public void initView() {
        // INVISIBLE keeps the icon's space in the layout; setData later passes this view to
        // RankUtils.selectRank.
        ivLevel.setVisibility(View.INVISIBLE);
        mainTitle.setText("客户详情");
        tvText.setText("装修地址：");
        buyerId = getIntent().getStringExtra("uid");
        // mParams is shared with openNumber and cuiBan, so it is cleared first to drop their keys.
        mParams.clear();
        mParams.put("buyer_uid", buyerId);
        // Cancels an earlier detail request so only the newest reply calls setData.
        if (subscribe != null)
            subscribe.unsubscribe();
        subscribe = NetWork.json("v3/4068/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    // Errors go to the base handler and are shown in a toast. The screen keeps
                    // its layout defaults and zhuangXiu stays null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("加载失败");
                    }

                    @Override
                    public void onNext(String s) {
                        // If parsing yields null, setData returns at once and the views keep their
                        // layout defaults.
                        zhuangXiu = FastJsonUtils.json2Bean(s, ZhuangXiu.class);
                        setData(zhuangXiu);
                    }
                });
    }


    /**
     * Copies the record into the views, chooses a full or masked number, loads the avatar and
     * rebuilds the status timeline; calling it again does not duplicate rows because the timeline
     * is cleared first.
     */
    private void setData(ZhuangXiu zhuangXiu) {
        if (zhuangXiu == null)
            return;
        tvBuildArea.setText(zhuangXiu.getProportion());
        tvBuildCompany.setText(zhuangXiu.getCompany_name());
        tvBuildMoney.setText(zhuangXiu.getTotalprice());
        int decorator_level = zhuangXiu.getDecorator_level();
        RankUtils.selectRank(decorator_level, ivLevel);
        String decorator = zhuangXiu.getDecorator();
        tvName.setText("装修顾问：" + decorator);
        String decorator_phone = zhuangXiu.getMobile();
        int is_show_phone = zhuangXiu.getIs_show_phone();
        // A shown number gets the call icon; otherwise the reveal button appears with a masked
        // number.
        if (is_show_phone == 1) {
            tvOpen.setVisibility(View.INVISIBLE);
            ivCall.setVisibility(View.VISIBLE);
            tvNumber.setText(decorator_phone);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.INVISIBLE);
            // A null or empty number leaves tvNumber unchanged. Numbers shorter than 7 characters
            // make substring throw, and the empty catch also leaves tvNumber unchanged. An
            // 11-character number keeps 3 leading and 4 trailing characters around "****".
            if (!TextUtils.isEmpty(decorator_phone))
                try {
                    // mask the middle four digits
                    String replace = decorator_phone.substring(0, 3) + "****" + decorator_phone.substring(7);
                    tvNumber.setText(replace);
                } catch (Exception e) {

                }
        }
        String decoration_favicon = zhuangXiu.getDecoration_favicon();
        // The default avatar shows while loading and when the URL fails.
        Glide.with(this)
                .load(decoration_favicon)
                .error(R.mipmap.my_morentouxiang_icon)
                .placeholder(R.mipmap.my_morentouxiang_icon)
                .into(ivHeader);
        tvBuyerName.setText("客户姓名: " + zhuangXiu.getCustomer_name());
        String address = zhuangXiu.getAddress();
        tvBuildName.setText(address);
        String visit_type = zhuangXiu.getVisit_type();
        tvKehuType.setText(visit_type);
        String create_time_format = zhuangXiu.getCreate_time_format();
        tvRecommandTime.setText(create_time_format);
        String note = zhuangXiu.getNote();
        tvBackUp.setText(note);
        LayoutInflater from = LayoutInflater.from(this);
        // Removes earlier rows so a repeated setData call does not stack a second timeline.
        allStatus.removeAllViews();
        List<ZhuangXiu.BuyerStatusLineBean> buyer_status_line = zhuangXiu.getBuyer_status_line();
        if (buyer_status_line != null) {
            int size = buyer_status_line.size();
            for (int i = 0; i < size; i++) {
                ZhuangXiu.BuyerStatusLineBean buyerStatusLineBean = buyer_status_line.get(i);
                String status_des = buyerStatusLineBean.getStatus_des();
                String created_at = buyerStatusLineBean.getCreated_at();
                View inflate = from.inflate(R.layout.item_status, null);
                TextView tvStatus = (TextView) inflate.findViewById(R.id.tv_status);
                TextView tvTime = (TextView) inflate.findViewById(R.id.tv_time);
                View vLine = inflate.findViewById(R.id.v_line);
                tvStatus.setText(status_des);
                tvTime.setText(created_at);
                // Only the last row gets the green marker and loses its connector line: with three
                // entries that is i == 2, and with one entry it is the single row.
                if (i == size - 1) {
                    View viewById = inflate.findViewById(R.id.iv_img);
                    viewById.setBackgroundResource(R.drawable.shape_green);
                    vLine.setVisibility(View.GONE);
                }
                allStatus.addView(inflate);
            }
        }
    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tvCuiBan, tvtousu, tvOpen and ivCall use the activity itself as their listener, and
        // widgetClick dispatches on their ids.
        tvCuiBan.setOnClickListener(this);
        tvtousu.setOnClickListener(this);
        allMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen is opened with decorator_phone as its user id.
                if (zhuangXiu != null) {
                    Intent intent = new Intent(getApplicationContext(),
                            ChatActivity.class);
                    intent.putExtra("userid", zhuangXiu.getDecorator_phone());
                    startActivity(intent);
                }
            }
        });
        allPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialling waits for the record; the number is read in the permission callback.
                if (zhuangXiu != null)
                    checkPhonePermission();
            }
        });
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zhuangXiu != null) {
                    Intent intent = new Intent(getApplicationContext(),
                            BrokerDetialActivity.class);
                    // Concatenation turns the int counselor id into a string extra.
                    intent.putExtra("broker_uid", "" + zhuangXiu.getCounselor_id());
                    startActivity(intent);
                }
            }
        });
        tvOpen.setOnClickListener(this);
        ivCall.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Opens the dialer with the trimmed text of tvNumber, which is the full number only
            // after it has been shown; ACTION_DIAL only opens the dialer and does not place the
            // call.
            case R.id.iv_call:
                //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tvNumber.getText().toString().trim());
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_cui_ban:
                cuiBan();
                break;
            case R.id.tv_tou_su:
                Intent intent1 = new Intent(this, ComplaintActivity.class);
                // Sends the intent uid, not the record id, together with source "2".
                intent1.putExtra("buyer", "" + buyerId);
                intent1.putExtra("source", "2");
                startActivity(intent1);
                break;
            case R.id.tv_open:
                openNumber();
                break;
        }
    }

    /**
     * Asks the server to reveal the number for this record's id. On success it shows the
     * already-loaded mobile in full, swaps the reveal button for the call icon and posts
     * ShowPhoneNum.ZHUANGXIU on the default EventBus. Errors get only the base subscriber's
     * handling.
     */
    private void openNumber() {
        if (zhuangXiu == null)
            return;
        mParams.clear();
        mParams.put("buyer_uid", zhuangXiu.getId());
        mParams.put("show_mobile", 1);
        mParams.put("buyer_type", "decor");
        NetWork.json("v3/3192/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // View fields become null on unbind and this subscription is never
                        // cancelled, so a late reply checks before touching views.
                        if (tvNumber != null && zhuangXiu != null) {
                            tvNumber.setText(zhuangXiu.getMobile());
                            ivCall.setVisibility(View.VISIBLE);
                            tvOpen.setVisibility(View.INVISIBLE);
                        }
                        // Posted even when the views are gone, so other subscribers still learn of
                        // the reveal.
                        EventBus.getDefault().post(ShowPhoneNum.ZHUANGXIU);
                    }
                });
    }

    /**
     * Sends an urge request for the intent uid and toasts the server's msg field; it needs the
     * record loaded even though it sends only the uid.
     */
    private void cuiBan() {
        if (zhuangXiu == null)
            return;
        mParams.clear();
        mParams.put("buyer_uid", buyerId);
        mParams.put("type", " renovation");
        NetWork.json("v3/4066/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // A reply that is not JSON or has no msg key throws JSONException, which
                        // is only printed, so no toast appears.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only MsgException messages are toasted here; other errors get just the
                        // base handling.
                        if (e instanceof MsgException) {
                            String message = e.getMessage();
                            ToastUtils.show(message);
                        }
                    }
                });
    }

    /**
     * Loading happens in initView, so nothing is done here.
     */
    @Override
    public void doBusiness() {

    }

    /**
     * 权限封装
     */
    private void checkPhonePermission() {
        // Requests the call permission through the activity's RxPermissions instance. Granting
        // dials decorator_phone, not the number shown in tvNumber. Any denial, whether or not
        // never-ask was chosen, only shows a toast.
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                // 允许权限
                if (zhuangXiu != null) {
                    String decorator_phone = zhuangXiu.getDecorator_phone();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + decorator_phone);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean neverAsk, Permission permission) {
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the detail request so its reply cannot reach setData after the activity is
        // destroyed.
        super.onDestroy();
        if (subscribe != null)
            subscribe.unsubscribe();
    }
}
