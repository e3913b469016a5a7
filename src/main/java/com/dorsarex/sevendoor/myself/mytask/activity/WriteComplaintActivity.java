/*
 * Collects a complaint's text and posts it along with the buyer, type and source values from the
 * launching Intent. A TextWatcher keeps a running character count in textsize, shows it in
 * writeComplaintTv2 and recolors it once it passes 300. The submit label checks the same count and
 * either opens a ClearPopOne dialog or calls tijiao. tijiao fills the inherited mParams map and
 * sends it through NetWork.json, keeping the subscription in mSubscriptions. On success it toasts
 * the response and closes the screen; on error it toasts the message.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.myself.pop.ClearPop;
import com.dorsarex.sevendoor.myself.pop.ClearPopOne;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.jaeger.library.StatusBarUtil;
import com.zaaach.citypicker.utils.ToastUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WriteComplaintActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.write_complaint_et)
    EditText writeComplaintEt;
    @BindView(R.id.write_complaint_tv)
    TextView writeComplaintTv;
    @BindView(R.id.write_complaint_tv2)
    TextView writeComplaintTv2;
    @BindView(R.id.linear_title)
    LinearLayout viewTextLl;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    /**
     * Running character count of writeComplaintEt, changed only in the watcher's
     * beforeTextChanged; the 300 limit in textlethen and onClick reads it.
     */
    private int textsize = 0;
    /**
     * Holds the network subscriptions started by tijiao.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private String buyer;
    private String type;
    private String lable;
    private String source;
    private ClearPop clearPop;
    private ClearPopOne mClearPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_complaint);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and every later line uses the bound fields.
        ButterKnife.bind(this);
        // Any extra missing from the Intent comes back null and is put into mParams unchanged at
        // submit time.
        buyer = getIntent().getStringExtra("buyer");
        type = getIntent().getStringExtra("type");
        lable = getIntent().getStringExtra("lable");
        source = getIntent().getStringExtra("source");
        // Title text and the right-hand label, which becomes the submit action through the click
        // listener set below.
        textTitle.setText("投诉");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("提交");
        StatusBarUtil.setTransparentForImageView(this, null);
        titleImgBack.setOnClickListener(this);
        monitor();
        textRight.setOnClickListener(this);
    }

    private void monitor() {
        writeComplaintEt.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // count characters from start are about to be replaced by after new ones, so the net
            // change is after - count. For example, pasting "hello" into an empty field gives
            // count 0 and after 5, so textsize goes 0→5; deleting "lo" then gives count 2 and
            // after 0, so 5→3.
            textsize = textsize + after - count;
            writeComplaintTv2.setText(textsize + "");
            textlethen();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Uses one color when textsize exceeds 300 and the other otherwise, so exactly 300 still shows
     * the normal color.
     */
    private void textlethen() {
        if (textsize > 300) {
            writeComplaintTv2.setTextColor(Color.parseColor("#E03131"));
        } else {
            writeComplaintTv2.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.text_right:
                // Same limit as textlethen: above 300 nothing is sent and ClearPopOne is shown
                // instead. Its give-up button only dismisses the dialog, leaving the text in place
                // for editing.
                if (textsize > 300) {
                    mClearPop = new ClearPopOne(WriteComplaintActivity.this);
                    mClearPop.show();
                    mClearPop.setGiveUpOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mClearPop.dismiss();
                        }
                    });
                } else {
                    tijiao();
                }
                break;
        }
    }

    private void tijiao() {
        // mParams comes from BaseActivity; clearing it first keeps keys from any earlier request
        // out of this one.
        mParams.clear();
        mParams.put("buyer", buyer);
        mParams.put("type", type);
        mParams.put("source", source);
        // The note is the field's full text at the moment of submitting, not anything derived from
        // textsize.
        mParams.put("note", writeComplaintEt.getText().toString());
        Subscription subscription = NetWork.json("v3/4074/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {

                        // The server's response string is shown as-is, and finish runs only on
                        // this success path, so an error leaves the screen open with the text
                        // intact.
                        ToastUtils.showToast(WriteComplaintActivity.this, s.toString());
                        WriteComplaintActivity.this.finish();
                        super.onNext(s);
                    }


                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(WriteComplaintActivity.this, e.getMessage());
                        super.onError(e);
                    }

                });
        mSubscriptions.add(subscription);
    }


    /**
     * Converts dp to pixels using the screen density, adding 0.5 before the int cast so positive
     * results round to the nearest pixel. For example, 10dp at density 1.5 gives 15.5 → 15, and
     * 7dp at density 1.5 gives 11.0 → 11.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
