/*
 * Collects one work-experience entry: a name, a free-text description, and a start and end month
 * chosen from pickers. Each edit to either text field and each month pick runs the same four-part
 * check and stores the result in isBaocun. The check also colours the save button green when it
 * passes and grey when it fails. Save reads isBaocun rather than checking again, and only then
 * copies the four displayed values into a JIngliBean.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.findbean.JIngliBean;
import com.dorsarex.sevendoor.publish.util.TimeDialog;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.Date;

public class FindNewJobJingliActivity extends Activity implements View.OnClickListener{
    private TextView jingli_baocun;
    private TextView jingliStart;
    private TextView jingliEnd;
    private EditText jingliName;
    private EditText jingli_content;
    /**
     * Each flag turns true once a month has been picked for that end of the range, and no shown
     * path sets it back to false.
     */
    Boolean isEnd = false;
    Boolean isStart = false;
    /**
     * Holds the result of the most recent save check; the save click relies on it being kept
     * current by the watchers and the picker callbacks.
     */
    Boolean isBaocun = false;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_findnew_jobjingli_layout);
        StatusBarUtil.setTransparentForImageView(this,null);
        init();
    }

    private void init() {

        // The shared header layout also carries collect and share icons, which this screen hides
        // so only back and the title remain.
        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        TextView title = (TextView) findViewById(R.id.find_new_title);
        ImageView choucang = (ImageView) findViewById(R.id.find_new_choucang);
        ImageView share = (ImageView) findViewById(R.id.find_new_share);
        choucang.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        title.setText("工作经历");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        jingliStart = (TextView) findViewById(R.id.jingli_start);
        jingliEnd = (TextView) findViewById(R.id.jingli_end);
        jingliStart.setOnClickListener(this);
        jingliEnd.setOnClickListener(this);
        jingli_content = (EditText) findViewById(R.id.jingli_content);//内容
        jingli_baocun = (TextView) findViewById(R.id.jingli_baocun);
        jingli_baocun.setOnClickListener(this);
        jingliName = (EditText) findViewById(R.id.jingli_name);
        // Checking in afterTextChanged means that emptying the name after both months are set
        // turns the button grey and blocks save again.
        jingliName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes only when both months were picked and neither field is empty; for
                // example, with the start picked, the end not picked and both fields filled,
                // isBaocun becomes false and the button stays grey.
                if (isStart && isEnd && !jingliName.getText().toString().equals("")&&!jingli_content.getText().toString().equals("")){
                    isBaocun = true;
                    jingli_baocun.setBackgroundColor(getResources().getColor(R.color.green_5fad3a));
                }else {
                    isBaocun = false;
                    jingli_baocun.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
                }
            }
        });
        // This watcher mirrors the name watcher, so an edit to either field gives the same result.
        jingli_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isStart && isEnd && !jingliName.getText().toString().equals("")&&!jingli_content.getText().toString().equals("")){
                    isBaocun = true;
                    jingli_baocun.setBackgroundColor(getResources().getColor(R.color.green_5fad3a));
                }else {
                    isBaocun = false;
                    jingli_baocun.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each picker click creates a fresh dialog, so the start and end pickers keep no state
        // between clicks.
        TimeDialog dialog;
        switch (view.getId()){
            case R.id.jingli_start :
                dialog = new TimeDialog(this, 1);
                dialog.setListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The flag is set before the check so that this pick can itself complete
                        // the condition when the other three parts already hold.
                        isStart = true;
                        // The year-month text shown here is what save later copies into the bean,
                        // so the displayed format is the stored format.
                        jingliStart.setText(DateUtil.date2Str(date,DateUtil.FORMAT_YM));
                        if (isStart && isEnd && !jingliName.getText().toString().equals("")&&!jingli_content.getText().toString().equals("")){
                            isBaocun = true;
                            jingli_baocun.setBackgroundColor(getResources().getColor(R.color.green_5fad3a));
                        }else {
                            isBaocun = false;
                            jingli_baocun.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.jingli_end :
                dialog = new TimeDialog(this, 1);
                dialog.setListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Same flow as the start picker, applied to the end month.
                        isEnd = true;
                        jingliEnd.setText(DateUtil.date2Str(date,DateUtil.FORMAT_YM));
                        if (isStart && isEnd && !jingliName.getText().toString().equals("")&&!jingli_content.getText().toString().equals("")){
                            isBaocun = true;
                            jingli_baocun.setBackgroundColor(getResources().getColor(R.color.green_5fad3a));
                        }else {
                            isBaocun = false;
                            jingli_baocun.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
                        }
                    }
                });
                dialog.show();
                break;
            case  R.id.jingli_baocun:
                // If the check has not passed, the click does nothing and shows no message.
                if (isBaocun){
                    JIngliBean jIngliBean = new JIngliBean();
                    // Values are read from the views at click time, so the dates go into the bean
                    // as the formatted year-month strings, not as Date objects.
                    jIngliBean.setCompany_name(jingliName.getText().toString());
                    jIngliBean.setJob_start(jingliStart.getText().toString());
                    jIngliBean.setJob_end(jingliEnd.getText().toString());
                    jIngliBean.setJob_note(jingli_content.getText().toString());

                }

                break;


        }
    }
}
