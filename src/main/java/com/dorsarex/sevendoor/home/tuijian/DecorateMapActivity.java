/*
 * Shows one location on an AMap map. The coordinates arrive as string extras on the launching
 * Intent; the camera is centred on them and a marker is placed there. The marker can be drawn from
 * an inflated layout that carries a name. Each lifecycle callback is passed on to the bound
 * MapView, and the back icon closes the screen.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;

public class DecorateMapActivity extends BaseActivity {

    /**
     * Raw coordinate strings taken from the Intent; in this class they are only read inside
     * initViews.
     */
    String lat;
    String lng;


    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.activity_decorate_map)
    RelativeLayout mActivityDecorateMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_map);
        ButterKnife.bind(this);
        // MapView.onCreate needs the saved state before its map is used, and it can only run once
        // ButterKnife.bind has filled mvMap; initViews depends on both having happened.
        mvMap.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle by itself, so resume, pause, save-state
        // and destroy are each forwarded from the matching callback.
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
    }

    public void initViews() {
        Intent intent = getIntent();

        if (intent != null) {
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            // Both extras must be present and hold decimal text such as "31.23", because
            // Double.valueOf is applied to them directly.
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            AMap aMap = mvMap.getMap();
            // changeLatLng only moves the map centre to the point; the zoom level stays as it was.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            // The marker keeps the default pin unless one of the branches below replaces its icon.
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng));
            // If both extras are present, the house_name branch runs second and its icon replaces
            // the one set here.
            if (intent.hasExtra("project")) {
                View view = LayoutInflater.from(this).inflate(R.layout.map_house_third, null);
                TextView tv_text = view.findViewById(R.id.tv_text);
                marker.setIcon(BitmapDescriptorFactory.fromView(view));

            }

            if (intent.hasExtra("house_name")) {
                String house_name = intent.getStringExtra("house_name");
                //第三种窗体样式
                View view = LayoutInflater.from(this).inflate(R.layout.map_house_third, null);
                TextView tv_text = view.findViewById(R.id.tv_text);
                tv_text.setText(house_name);
                // fromView turns the view into a bitmap at this moment, so the text must be set
                // before this call; later edits to the view do not reach the marker.
                marker.setIcon(BitmapDescriptorFactory.fromView(view));

            }


        }

        // The back icon only closes this activity; no result is returned to the caller.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
