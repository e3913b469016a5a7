/*
 * Shows a single-choice list of loan or property-tax options and returns the picked text to the
 * caller as an activity result. The mode comes from the launching Intent's project_type extra.
 * initview uses it to pick the option array and title, and to decide whether the custom-rate row
 * and divider show. It then gives a ToyearAdapter a callback that returns the tapped text with
 * result code 2 and closes the screen. In the two interest modes the custom-rate row marks the
 * shared Businessbean and ticks the checkbox, and the back icon and onKeyDown then return the
 * typed rate instead.
 */
package com.dorsarex.sevendoor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.home.adapter.ToyearAdapter;
import com.dorsarex.sevendoor.home.bean.Businessbean;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * Registered as a click listener only on the back icon; every other listener in this class is an
 * anonymous class.
 */
public class ToyearActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.to_year_recycle)
    RecyclerView toYearRecycle;
    @BindView(R.id.to_year_et)
    EditText toYearEt;
    @BindView(R.id.to_year_ll)
    LinearLayout toYearLl;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.line)
    View line;

    /**
     * Bean received as "ad_bean" and passed to every adapter; in the interest modes, tapping the
     * custom row writes the custom-rate label into it through setTorate.
     */
    private Businessbean businessbean;

    //贷款年限
    private String[] years = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",};
    //还款方式
    private String[] types = {"等额本息", "等额本金"};
    //贷款利率
    private String[] rate = {"基准利率8.5折", "基准利率9折", "基准利率9.5折", "基准利率", "基准利率1.1倍", "基准利率1.2倍"};
    /**
     * Shorter rate list used in interest mode when a user_name extra is present; it holds only the
     * last three entries of rate.
     */
    private String[] rate2 = {"基准利率", "基准利率1.1倍", "基准利率1.2倍"};
    //房产属性
    private String[] fangChanItems ={"非普通住宅","普通住宅","经济适用房"};
    //计征方式
    private String[] jiZhengItems ={"总价","差价"};
    /**
     * Mode string from project_type, compared in initview to choose the list, the title and the
     * result shape.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toyear);

        // Binding must follow setContentView so the annotated fields resolve against this layout,
        // and initview must run after both because it uses those fields.
        ButterKnife.bind(this);

        initview();
    }

    /**
     * Launching Intent, kept so the interest branches of initview can read the extra values
     * find_position and user_name.
     */
    private Intent intentget;

    private void initview() {

        StatusBarUtil.setTransparentForImageView(this, null);

        ivBack.setOnClickListener(this);
        intentget = getIntent();
        businessbean = (Businessbean) intentget.getSerializableExtra("ad_bean");
        // Callers must supply project_type: a null value throws at the first equals below, and a
        // value that matches no branch leaves the list without an adapter.
        type = intentget.getStringExtra("project_type");

        toYearRecycle.setLayoutManager(new LinearLayoutManager(this));

        // Every selection callback below sends back the tapped text under project_type with result
        // code 2 and then finishes.
        if(type.equals("year")){
            //贷款时间
            tvTitle.setText("贷款期限");
            toYearLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            toYearRecycle.setAdapter(new ToyearAdapter(this, years, businessbean, type, new ToyearAdapter.itemonclik() {
                @Override
                public void setonitem(String text) {
                    Intent intent = new Intent();
                    intent.putExtra("project_type", text);
                    setResult(2, intent);
                    finish();
                }
            }));
        }else if(type.equals("style")) {
            //还款方式
            tvTitle.setText("还款方式");
            toYearLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            toYearRecycle.setAdapter(new ToyearAdapter(this, types, businessbean, type, new ToyearAdapter.itemonclik() {
                @Override
                public void setonitem(String text) {
                    Intent intent = new Intent();
                    intent.putExtra("project_type", text);
                    setResult(2, intent);
                    finish();
                }
            }));
        }else if(type.equals("interest")){
            // A non-empty find_position means a custom rate was chosen before, so it is put back
            // in the edit text and the checkbox is ticked; leaving again then returns it.
            // Otherwise the box is cleared.
            String find_position = intentget.getStringExtra("find_position");
            if(!TextUtils.isEmpty(find_position)){
                toYearEt.setText(find_position);
                checkbox.setChecked(true);
            }else {
                checkbox.setChecked(false);
            }

            String userName = intentget.getStringExtra("user_name");
            //贷款利率
            tvTitle.setText("贷款利率");
            toYearLl.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            //贷款利率
            if(TextUtils.isEmpty(userName)) {
                ToyearAdapter toyearAdapter = new ToyearAdapter(this, rate, businessbean, type, new ToyearAdapter.itemonclik() {
                    @Override
                    public void setonitem(String text) {
                        Intent intent = new Intent();
                        intent.putExtra("project_type", text);
                        intent.putExtra("uid","");
                        setResult(2, intent);
                        finish();
                    }
                });
                // onclik sets this adapter on the list itself, so no setAdapter call is made in
                // this branch.
                onclik(toyearAdapter);
            }else {
                ToyearAdapter toyearAdapter = new ToyearAdapter(this, rate2, businessbean, type, new ToyearAdapter.itemonclik() {
                    @Override
                    public void setonitem(String text) {
                        Intent intent = new Intent();
                        intent.putExtra("project_type", text);
                        intent.putExtra("uid","");
                        setResult(2, intent);
                        finish();
                    }
                });
                onclik(toyearAdapter);
            }
        }else if(type.equals("interest2")){
            //贷款利率
            String find_position = intentget.getStringExtra("find_position");
            // Same prefill rule as the interest branch, but interest2 always offers the full rate
            // list and wires the custom-row listeners inline instead of calling onclik.
            if(!TextUtils.isEmpty(find_position)){
                toYearEt.setText(find_position);
                checkbox.setChecked(true);
            }else {
                checkbox.setChecked(false);
            }
            tvTitle.setText("贷款利率");
            toYearLl.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            //贷款利率
            final ToyearAdapter toyearAdapter = new ToyearAdapter(this, rate, businessbean, type, new ToyearAdapter.itemonclik() {
                @Override
                public void setonitem(String text) {
                    Intent intent = new Intent();
                    intent.putExtra("project_type", text);
                    intent.putExtra("uid","");
                    setResult(2, intent);
                    finish();
                }
            });
            toYearRecycle.setAdapter(toyearAdapter);
            toYearLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    businessbean.setTorate("自定义利率");
                    checkbox.setChecked(true);
                    toyearAdapter.notifyDataSetChanged();
                }
            });
            toYearEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    businessbean.setTorate("自定义利率");
                    checkbox.setChecked(true);
                    toyearAdapter.notifyDataSetChanged();
                }
            });

        }else if(type.equals("jizheng")){
            //计征方式
            tvTitle.setText("计征方式");
            toYearLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // Passes "style" to the adapter in place of the current mode, as the fangchan branch
            // below also does.
            toYearRecycle.setAdapter(new ToyearAdapter(this, jiZhengItems, businessbean,"style", new ToyearAdapter.itemonclik() {
                @Override
                public void setonitem(String text) {
                    Intent intent = new Intent();
                    intent.putExtra("project_type", text);
                    setResult(2, intent);
                    finish();
                }
            }));
        }else if(type.equals("fangchan")){
            //房产属性
            tvTitle.setText("房产属性");
            toYearLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            toYearRecycle.setAdapter(new ToyearAdapter(this, fangChanItems, businessbean,"style", new ToyearAdapter.itemonclik() {
                @Override
                public void setonitem(String text) {
                    Intent intent = new Intent();
                    intent.putExtra("project_type", text);
                    setResult(2, intent);
                    finish();
                }
            }));
        }

    }

    /**
     * Installs the adapter and makes both the custom-rate row and its edit text select the custom
     * option. Each tap writes the custom-rate label into the bean, ticks the checkbox and calls
     * notifyDataSetChanged so the rows redraw against the bean's new value. Tapping an ordinary
     * row still returns at once through the adapter's callback; the typed value is only returned
     * when the user leaves through back.
     */
    public void onclik(final ToyearAdapter toyearAdapter){

        toYearRecycle.setAdapter(toyearAdapter);
        toYearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessbean.setTorate("自定义利率");
                checkbox.setChecked(true);
                toyearAdapter.notifyDataSetChanged();
            }
        });
        toYearEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessbean.setTorate("自定义利率");
                checkbox.setChecked(true);
                toyearAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Handles only the back icon. With the box ticked and text entered it returns the custom rate.
     * With the box ticked and no text it shows a toast and stays open. With the box unticked it
     * finishes without setResult, so the caller gets the default cancelled result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                String etstr = toYearEt.getText().toString();

                if(checkbox.isChecked()) {
                    if (!TextUtils.isEmpty(etstr)) {
                        Intent intent = new Intent();
                        // For input 4.9 this sends project_type "自定义利率(4.9%)" and uid "4.9", the
                        // bare number.
                        intent.putExtra("project_type", "自定义利率(" + etstr + "%)");
                        intent.putExtra("uid",""+etstr);
                        setResult(2, intent);
                        finish();
                    } else {
                        ToastUtils.show("请输入自定义利率");
                    }
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * Runs for every key, not only back, and repeats the back icon's check without finishing the
     * screen itself. A valid custom rate is set as the result before the inherited handling runs.
     * A ticked box with empty text shows the toast and returns false without calling
     * super.onKeyDown, so the inherited key handling does not run for that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
                String etstr =toYearEt.getText().toString();

                if(checkbox.isChecked()) {
                    if (!TextUtils.isEmpty(etstr)) {
                        Intent intent = new Intent();
                        intent.putExtra("project_type", "自定义利率(" + etstr + "%)");
                        intent.putExtra("uid",""+etstr);
                        setResult(2, intent);
                    } else {
                        ToastUtils.show("请输入自定义利率");
                        return false;
                    }
                }

        // Reached with the custom result already set when the rate is valid, or with no result set
        // here when the box is unticked.
        return super.onKeyDown(keyCode, event);
    }
}
