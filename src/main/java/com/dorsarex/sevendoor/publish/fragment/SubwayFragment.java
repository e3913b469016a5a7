/*
 * Lets the user pick a subway location from three lists: city, then line, then station. The
 * presenter is built around the callback field, and its results fill the three adapters. Cities
 * are requested once the fragment is first shown. Tapping a city requests its lines, and tapping a
 * line other than the first requests its stations. Choosing the first line row, or any station,
 * packs the chosen ids and names into an AreaEntity, returns it to the calling activity as the
 * "address" extra with RESULT_OK, and finishes that activity.
 */
package com.dorsarex.sevendoor.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.StationLineListAdapter;
import com.dorsarex.sevendoor.publish.adapter.StationListAdapter;
import com.dorsarex.sevendoor.publish.adapter.SubwayAddressListAdapter;
import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.callback.impl.AddressCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.LineEntity;
import com.dorsarex.sevendoor.publish.entity.StationEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.AddressPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.AddressPresenterImpl;

import java.util.List;

/**
 * Function:  地铁搜索城市
 */

public class SubwayFragment extends BaseFragment {

    private RecyclerView mCityRV, mStationLineRV, mStationRV;
    private View mLine1, mLine2;
    private SubwayAddressListAdapter mCityAdapter;
    private StationListAdapter mStationAdapter;
    private StationLineListAdapter mStationLineLineAdapter;

    private AddressPresenter mPresenter;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_subway, null);
    }

    @Override
    protected void initViewsAndEvents() {
        // The callback field is set by its initializer when the fragment is constructed, so it is
        // already non-null here.
        mPresenter = new AddressPresenterImpl(callback);
        mRootView = findViewById(R.id.root);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        // The ids do not match the content: province_rv holds cities, city_rv holds lines and
        // district_rv holds stations.
        mCityRV = (RecyclerView) findViewById(R.id.province_rv);
        mStationLineRV = (RecyclerView) findViewById(R.id.city_rv);
        mStationRV = (RecyclerView) findViewById(R.id.district_rv);

        // All three adapters start with no data and are filled only by the callback's updateList
        // calls.
        mCityAdapter = new SubwayAddressListAdapter(getContext(), null);
        mStationLineLineAdapter = new StationLineListAdapter(getContext(), null);
        mStationAdapter = new StationListAdapter(getContext(), null);

        mCityRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRV.setAdapter(mCityAdapter);
        mStationLineRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mStationLineRV.setAdapter(mStationLineLineAdapter);
        mStationRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mStationRV.setAdapter(mStationAdapter);

        mCityAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped city; the request below takes the id from getItem(position) and
                // the name from getSelectName.
                mCityAdapter.setSelectPos(position);
                mPresenter.loadStationLine(String.valueOf(mCityAdapter.getItem(position).getCity_id()), mCityAdapter.getSelectName());
                mLine1.setVisibility(View.VISIBLE);
                mStationLineRV.setVisibility(View.VISIBLE);
                // A new city makes any shown station list stale, so it and its divider are hidden,
                // and the line selection is cleared with -1.
                mLine2.setVisibility(View.GONE);
                mStationRV.setVisibility(View.GONE);
                mStationLineLineAdapter.setSelectPos(-1);
                // Each tap re-applies equal weights, so the lists that are still visible split the
                // space again.
                reset();
            }
        });
        mStationLineLineAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStationLineLineAdapter.setSelectPos(position);
                // Row 0 is the 全部 entry that getStationLine inserts, so choosing it returns the
                // city and line without loading any stations.
                if(position == 0){
                    AreaEntity entity = new AreaEntity();
                    entity.setArea(false);
                    // The "" + concatenation turns the selected id into a String for the entity.
                    entity.setSubway_city_type(""+ mCityAdapter.getSelectId());
                    entity.setSubway_line_num_id(""+mStationLineLineAdapter.getSelectId());
                    // The address is city name and line name joined by a tab, with no trailing
                    // tab.
                    entity.setAddress(mCityAdapter.getSelectName().concat("\t").concat(mStationLineLineAdapter.getSelectName()));
                    Intent intent = new Intent();
                    // putExtra needs AreaEntity to be Serializable or Parcelable; the caller reads
                    // it back under the key "address".
                    intent.putExtra("address", entity);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }else{
                    // Requests the stations of the tapped line, then shows the station list and
                    // clears its old selection.
                    mPresenter.loadStation(mStationLineLineAdapter.getSelectId(),mStationLineLineAdapter.getSelectName());
                    mLine2.setVisibility(View.VISIBLE);
                    mStationRV.setVisibility(View.VISIBLE);
                    mStationAdapter.setSelectPos(-1);
                    reset();
                }
            }
        });
        mStationAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not special-cased here, so the leading 全部 entry inserted by
                // getStation is returned like any other station.
                mStationAdapter.setSelectPos(position);
                AreaEntity entity = new AreaEntity();
                entity.setArea(false);
                entity.setSubway_city_type(""+ mCityAdapter.getSelectId());
                entity.setSubway_line_num_id(""+mStationLineLineAdapter.getSelectId());
                entity.setSubway_station_id(""+mStationAdapter.getSelectId());
                // The address joins city, line and station names with tabs and ends with an extra
                // tab, unlike the line-only result.
                entity.setAddress(mCityAdapter.getSelectName()
                        .concat("\t").concat(mStationLineLineAdapter.getSelectName())
                        .concat("\t").concat(mStationAdapter.getSelectName())
                        .concat("\t"));
                Intent intent = new Intent();
                intent.putExtra("address", entity);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * BaseFragment calls this only after both onActivityCreated and the first
     * setUserVisibleHint(true) have run, so cities are never loaded unless something marks this
     * fragment visible.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mPresenter.loadStationCity();
    }

    /**
     * Gives all three lists new weight-1 params; lists set to GONE take no share, so one visible
     * list fills the row and three visible lists take a third each.
     */
    private void reset() {
        mCityRV.setLayoutParams(getLayoutParams());
        mStationLineRV.setLayoutParams(getLayoutParams());
        mStationRV.setLayoutParams(getLayoutParams());
    }

    /**
     * Builds a new object on every call, so the three lists never share one params instance.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        return params;
    }

    /**
     * The presenter reports its loaded lists through these overrides; each one replaces the
     * matching adapter's data.
     */
    AddressCallback callback = new AddressCallbackImpl(){
        @Override
        public void getStationCity(List<AddressEntity> list) {
            mCityAdapter.updateList(list);
        }

        @Override
        public void getStationLine(List<LineEntity> list) {
            // Prepends a 全部 row with an empty id, which is the position 0 that the line click
            // handler checks; list.add needs a modifiable list from the presenter.
            LineEntity entity = new LineEntity();
            entity.setLine_name("全部");
            entity.setLine_id("");
            list.add(0,entity);
            mStationLineLineAdapter.updateList(list);
        }

        @Override
        public void getStation(List<StationEntity> list) {
            // Prepends the same kind of leading row to the stations; the station click handler
            // treats it as an ordinary station.
            StationEntity entity = new StationEntity();
            entity.setStation_name("全部");
            entity.setStation_id("");
            list.add(0,entity);
            mStationAdapter.updateList(list);
        }
    };
}
