/*
 * Lets the user choose between two rows, one that highlights the current address and one that
 * highlights the no-address text, and reports the choice through EventBus. onCreate binds the
 * views and reads the initial choice from the "ischeck" intent extra. It then marks that choice
 * with judge() and, once location permission is granted, fills the address text from the device's
 * position. Tapping either row stores the choice in ischeck and closes the screen. A BusLocation
 * carrying locationBean and ischeck is posted whenever the window loses focus.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.LocationAndGeocoderUtil;
import com.dorsarex.sevendoor.LocationBean;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.myself.acp.PermisionUtils;
import com.dorsarex.sevendoor.wheadline.bean.BusLocation;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class MapActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.iv_no_check)
    ImageView ivNoCheck;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.rl_no_normal)
    RelativeLayout rlNoNormal;
    /**
     * Colour ints resolved once in onCreate; judge() swaps them between the two text views.
     */
    private int black;
    private int blue;
    /**
     * True when the address row is selected: judge(true) shows ivCheck and colours tvAddress blue.
     */
    private boolean ischeck;
    Unbinder unbinder;
    /**
     * Stays null until initLocation() gets a non-null Location, so the posted BusLocation can
     * carry null.
     */
    LocationBean locationBean;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        unbinder= ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Defaults to false when the caller passes no extra, which starts the screen with the
        // no-address row marked.
        ischeck = getIntent().getBooleanExtra("ischeck", false);
        blue = getResources().getColor(R.color.colorPrimary);
        black = getResources().getColor(R.color.tv_Black);
        rlNoNormal.setOnClickListener(this);
        rlNormal.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        judge(ischeck);
        // initLocation() runs only from the granted callback. Without the permission, the address
        // text keeps its layout value and locationBean stays null.
        PermisionUtils.newInstance().checkLocationPermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                initLocation();

            }
        });

    }

    private void initLocation() {
        Location location = LocationAndGeocoderUtil.getInstance(this).getLocation();
        if (location!=null){
            locationBean = LocationAndGeocoderUtil.getInstance(this).getAddressByLocation(location);
            // The shown text is the province followed directly by the feature name, with no
            // separator between them.
            tvAddress.setText(locationBean.getProvince()+locationBean.getFeatureName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
              finish();
                break;
            case R.id.rl_no_normal:
                // Setting the field, not only redrawing, matters: onWindowFocusChanged reads
                // ischeck, not the views.
                ischeck = true;
                judge(true);

                // The screen closes right after the highlight changes. The choice reaches other
                // code only through the focus-loss post below.
                finish();
                break;
            case R.id.rl_normal:
                ischeck = false;
                judge(false);
                finish();
                break;
        }
    }

    /**
     * Only the check icons and the two text colours change here; ischeck itself is set by the
     * caller.
     */
    private void judge(boolean isc) {
        if (isc){
            ivNoCheck.setVisibility(View.GONE);
            ivCheck.setVisibility(View.VISIBLE);
            tvNoAddress.setTextColor(black);
            tvAddress.setTextColor(blue);
        }else {
            ivNoCheck.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.GONE);
            tvNoAddress.setTextColor(blue);
            tvAddress.setTextColor(black);
        }
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clears the Butter Knife bindings, so the view fields are null from here on.
        unbinder.unbind();
    }
    /**
     * Posting on focus loss rather than in onClick means the event also fires when a dialog or
     * another window takes focus while this screen stays open. Subscribers can therefore receive
     * it more than once, and before any row is tapped.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus){
            EventBus.getDefault().post(new BusLocation(locationBean,ischeck));
        }
    }
}
