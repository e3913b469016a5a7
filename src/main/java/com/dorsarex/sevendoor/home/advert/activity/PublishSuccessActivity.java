/*
 * Confirmation screen reached after publishing, offering two buttons that both lead to
 * AdvertHomeActivity. continueBtn posts the "down" event on the default EventBus and opens it with
 * position 0; knowBtn opens it with position 1 and posts nothing. The back key posts "down" and
 * closes the screen without opening anything.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import org.greenrobot.eventbus.EventBus;

public class PublishSuccessActivity extends AppCompatActivity {

    /**
     * Holds "down", the same text posted literally as the event in onClick and onKeyDown.
     */
    public static final String EVENT_MONEY_CHANGE ="down";

    @BindView(R.id.continue_btn)
    TextView continueBtn;
    @BindView(R.id.know_btn)
    TextView knowBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        // Must come after setContentView so that continueBtn and knowBtn can be found in the
        // layout.
        ButterKnife.bind(this);


        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("down");
                //跳转
                Bundle bundle =new Bundle();
                // Position 0 is the value passed for the continue path; the other button passes 1.
                bundle.putInt("position",0);
                ReadyGo.readyGo(PublishSuccessActivity.this, AdvertHomeActivity.class,bundle);
                // finish removes this confirmation screen so going back from AdvertHomeActivity
                // does not return to it.
                finish();
            }
        });

        knowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                Bundle bundle =new Bundle();
                bundle.putInt("position",1);
                ReadyGo.readyGo(PublishSuccessActivity.this, AdvertHomeActivity.class,bundle);
                finish();
            }
        });

        


    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, by returning true; every other key is passed on to super.
        if (keyCode == event.KEYCODE_BACK){
            EventBus.getDefault().post("down");
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
