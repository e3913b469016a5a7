/*
 * Runs a four-level address picker with province, city, district and street lists, starting with
 * provinces once the fragment first becomes visible. Tapping a row asks the presenter for the next
 * level, passing a level code and the tapped row's id. The callback puts the reply into the
 * matching adapter and puts an extra entry with id 0 at the top of the city, district and street
 * lists. Tapping that top entry in the city or district list, or tapping any street, builds an
 * AreaEntity from every adapter's current selection and returns it as the activity result.
 * Re-choosing a higher level clears and hides everything below it.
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
import com.dorsarex.sevendoor.publish.adapter.AddressListAdapter;
import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.callback.impl.AddressCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.AddressPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.AddressPresenterImpl;

import java.util.List;

public class AddressFragment extends BaseFragment {
    
    private AddressPresenter mPresenter;
    private RecyclerView mProvinceRV;
    private RecyclerView mCityRV;
    private RecyclerView mDistrictRV;
    private RecyclerView mStreetRV;
    
    private View mRootView;
    /**
     * Each adapter keeps the selected position set through setSelectPos, and the result is built
     * by reading getSelectId and getSelectName from every level, so those selections must stay in
     * step with what is visible.
     */
    private AddressListAdapter mProviceAdapter;
    private AddressListAdapter mCityAdapter;
    private AddressListAdapter mDistrictAdapter;
    private AddressListAdapter mStreetAdapter;
    
    /**
     * The separators go with the city, district and street lists in that order, and each is shown
     * or hidden together with its list.
     */
    private View mLine1;
    private View mLine2;
    private View mLine3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflater ignores the layout_ attributes on the XML root, and the
        // container applies its own params.
        return inflater.inflate(R.layout.fragment_address, null);
    }

    @Override
    protected void initViewsAndEvents() {
        this.mRootView = findViewById(R.id.root);
        this.mLine1 = findViewById(R.id.line1);
        this.mLine2 = findViewById(R.id.line2);
        this.mLine3 = findViewById(R.id.line3);
        this.mProvinceRV = (RecyclerView) findViewById(R.id.province_rv);
        this.mCityRV = (RecyclerView) findViewById(R.id.city_rv);
        this.mDistrictRV = (RecyclerView) findViewById(R.id.district_rv);
        this.mStreetRV = (RecyclerView) findViewById(R.id.street_rv);
        // The callback field is set up when the fragment is constructed, so it is already non-null
        // when it is handed to the presenter here.
        mPresenter = new AddressPresenterImpl(callback);
        // The adapters start with no rows, and the callback fills them later through updateList.
        mProviceAdapter = new AddressListAdapter(getContext(), null);
        mCityAdapter = new AddressListAdapter(getContext(), null);
        mDistrictAdapter = new AddressListAdapter(getContext(), null);
        mStreetAdapter = new AddressListAdapter(getContext(), null);
        
        mProvinceRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mProvinceRV.setAdapter(mProviceAdapter);
        mCityRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRV.setAdapter(mCityAdapter);
        mDistrictRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDistrictRV.setAdapter(mDistrictAdapter);
        mStreetRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mStreetRV.setAdapter(mStreetAdapter);
        mProviceAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Level code "2" with a province id asks for that province's cities.
                mPresenter.loadAddress("2", "" + mProviceAdapter.getItem(position).getId());
                mProviceAdapter.setSelectPos(position);
                mLine1.setVisibility(View.VISIBLE);
                mCityRV.setVisibility(View.VISIBLE);
                // Clearing the city selection and hiding the district and street lists stops a
                // chain picked under an earlier province from staying on screen.
                mCityAdapter.setSelectPos(-1);
                mLine2.setVisibility(View.GONE);
                mDistrictRV.setVisibility(View.GONE);
                mLine3.setVisibility(View.GONE);
                mStreetRV.setVisibility(View.GONE);
                // Fresh weight-1 params go back on every list, so the lists still showing share
                // the space equally; two visible lists get half each, and GONE lists take no
                // space.
                reset();
            }
        });
        mCityAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityAdapter.setSelectPos(position);
                // Position 0 is the id-0 entry put at the top by the callback, and choosing it
                // returns the whole city at once instead of loading districts.
                if (position == 0) {
                    AreaEntity mEntity = new AreaEntity();
                    mEntity.setHouse_province(mProviceAdapter.getSelectId() + "");
                    mEntity.setHouses_city(mCityAdapter.getSelectId() + "");
                    mEntity.setArea(true);
                    // The names are joined with tab characters, giving province, a tab, then city.
                    mEntity.setAddress(mProviceAdapter.getSelectName().concat("\t").concat(mCityAdapter.getSelectName()));
                    Intent intent = new Intent();
                    intent.putExtra("address", mEntity);
                    // The result goes back to the launching activity under the "address" extra,
                    // and then the host activity closes.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }else {
                    // Level code "3" with a city id asks for that city's districts.
                    mPresenter.loadAddress("3", "" + mCityAdapter.getItem(position).getId());
                    mLine2.setVisibility(View.VISIBLE);
                    mDistrictRV.setVisibility(View.VISIBLE);
                    mDistrictAdapter.setSelectPos(-1);
                    mLine3.setVisibility(View.GONE);
                    mStreetRV.setVisibility(View.GONE);
                    reset();
                }
            }
        });
        mDistrictAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDistrictAdapter.setSelectPos(position);
                // This works like the city case: the top entry returns the whole district, and the
                // result carries three ids.
                if (position == 0) {
                    AreaEntity mEntity = new AreaEntity();
                    mEntity.setHouse_province(mProviceAdapter.getSelectId() + "");
                    mEntity.setHouses_city(mCityAdapter.getSelectId() + "");
                    mEntity.setHouses_location(mDistrictAdapter.getSelectId() + "");
                    mEntity.setArea(true);
                    mEntity.setAddress(mProviceAdapter.getSelectName().concat("\t").concat(mCityAdapter.getSelectName())
                        .concat("\t").concat(mDistrictAdapter.getSelectName()));
                    Intent intent = new Intent();
                    intent.putExtra("address", mEntity);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }else {
                    // Level code "4" with a district id asks for the district's streets, which is
                    // the deepest level.
                    mPresenter.loadAddress("4", "" + mDistrictAdapter.getItem(position).getId());
                    mStreetAdapter.setSelectPos(-1);
                    mLine3.setVisibility(View.VISIBLE);
                    mStreetRV.setVisibility(View.VISIBLE);
                    reset();
                }
            }
        });
        mStreetAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every street row ends the selection, including the entry at the top, so no
                // position check is done here.
                mStreetAdapter.setSelectPos(position);
                AreaEntity mEntity = new AreaEntity();
                mEntity.setHouse_province(mProviceAdapter.getSelectId() + "");
                mEntity.setHouses_city(mCityAdapter.getSelectId() + "");
                mEntity.setHouses_location(mDistrictAdapter.getSelectId() + "");
                mEntity.setHouse_street(mStreetAdapter.getSelectId() + "");
                mEntity.setArea(true);
                mEntity.setAddress(mProviceAdapter.getSelectName().concat("\t").concat(mCityAdapter.getSelectName())
                    .concat("\t").concat(mDistrictAdapter.getSelectName()).concat("\t").concat(mStreetAdapter.getSelectName()));
                Intent intent = new Intent();
                intent.putExtra("address", mEntity);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The root level is code "1" with an empty parent id, and the request waits until the
        // fragment is first visible.
        mPresenter.loadAddress("1", "");
    }
    
    private void reset() {
        mProvinceRV.setLayoutParams(getLayoutParams());
        mCityRV.setLayoutParams(getLayoutParams());
        mDistrictRV.setLayoutParams(getLayoutParams());
        mStreetRV.setLayoutParams(getLayoutParams());
    }

    /**
     * Width and height are MATCH_PARENT with weight 1, so inside a LinearLayout the space is
     * shared out by weight and not by measured size.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        return params;
    }
    
    /**
     * Replies are routed by the same type codes passed to loadAddress, and a code that matches no
     * branch is dropped.
     */
    AddressCallback callback = new AddressCallbackImpl() {

        @Override
        public void getAddress(List<AddressEntity> data, String type) {
            if ("1".equals(type)) {
                // The province list gets no top entry because the province level never returns a
                // result; its rows only load cities.
                mProviceAdapter.updateList(data);
            }else if("2".equals(type)){
                AddressEntity mEntity = new AddressEntity();
                mEntity.setCity_name("全部");
                mEntity.setName("全部");
                mEntity.setId(0);
                mEntity.setCity_id(0);
                // The extra entry is inserted into the list the presenter passed in, so that list
                // must accept additions, and it sits at position 0, which the click handlers test
                // for.
                data.add(0, mEntity);
                mCityAdapter.updateList(data);
            }else if("3".equals(type)){
                AddressEntity mEntity = new AddressEntity();
                mEntity.setCity_name("全部");
                mEntity.setName("全部");
                mEntity.setId(0);
                mEntity.setCity_id(0);
                data.add(0, mEntity);
                mDistrictAdapter.updateList(data);
            }else if("4".equals(type)){
                AddressEntity mEntity = new AddressEntity();
                mEntity.setCity_name("全部");
                mEntity.setName("全部");
                mEntity.setId(0);
                mEntity.setCity_id(0);
                data.add(0, mEntity);
                mStreetAdapter.updateList(data);
            }
        }
    };

}
