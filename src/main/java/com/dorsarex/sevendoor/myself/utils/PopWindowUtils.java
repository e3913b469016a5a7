/*
 * Builds a full-screen single-choice popup dropped below an anchor view and reports picks through
 * the onclik callback. The type chosen at construction selects the content. Type 1 loads a region
 * list from the server, while types 2, 3 and 4 show the fixed property-type, total-price and
 * commission lists from RecomdataUtils in 4-, 3- and 2-column grids. typeString is the id of the
 * current choice, used to mark it checked. Picking an item calls onclik with its position, id and
 * name and then dismisses the window, which in turn triggers dismis.
 */
package com.dorsarex.sevendoor.myself.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.adapter.PopwinAdapter;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopWindowUtils {
    private final onclik onc;
    private PopupWindow window;
    private final int type;
    private final String typeString;
    private final View bt;
    private final Context context;
    private RecyclerView recyclerView;
    private PopwinAdapter popwinAdapter;
    /**
     * Filled only by a successful type 1 response and exposed through getlocationdata; it stays
     * empty for other types or when no request is sent.
     */
    List<LocationCitySuccessEntity.DataEntity.ListEntity> datalist=new ArrayList<LocationCitySuccessEntity.DataEntity.ListEntity>();
    /**
     * Id of the 不限 entry prepended to server lists; RecomdataUtils uses the same literal for the
     * first entry of each of its lists.
     */
    public final static String ALL_DATA="nullid";
    public PopWindowUtils(Context context,View bt,int type, String typeString, onclik onc) {
        this.context = context;
        this.bt = bt;
        this.type=type;
        this.onc=onc;
        this.typeString = typeString;
    }
    public void newwindow() {

                View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_layout, null);
                window = new MyPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                window.setContentView(inflate);
                //实例化一个ColorDrawable颜色为透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                // The window is shown before its listeners and list are set up; the content is
                // filled in afterwards on the visible window.
                window.showAsDropDown(bt);
                // Every dismissal, including the one that follows an item pick, reaches
                // onc.dismis, so a pick reports onclik first and dismis second.
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        onc.dismis();
                    }
                });
                // Tapping this area closes the popup and also calls dismis directly.
                LinearLayout popwindou_dismis = (LinearLayout) inflate.findViewById(R.id.popwindou_dismis);
                popwindou_dismis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                        onc.dismis();
                    }
                });
                TextView type_title = (TextView) inflate.findViewById(R.id.popwindou_title);

                // Assigned before http() runs, because setdata sets the adapter on this view when
                // the response arrives.
                recyclerView = (RecyclerView) inflate.findViewById(R.id.popwindou_recycle);
                // Type 1 hides the title and uses a vertical list, and its adapter is set only
                // once the server answers, so the list starts empty. A type other than 1 to 4
                // leaves the recycler with no adapter or layout manager.
                if (type==1) {
                    http();
                    type_title.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                } else if (type==2) {
                    type_title.setVisibility(View.VISIBLE);
                    type_title.setText("物业类型（单选）");
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    // The list is final so the click callback can read the entry at the tapped
                    // position from the same list the adapter shows.
                    final List<LocationCitySuccessEntity.DataEntity.ListEntity> hotdata = new RecomdataUtils().hotdata(typeString);
                    popwinAdapter = new PopwinAdapter(context, hotdata, type, new PopwinAdapter.OnClickListener() {
                        @Override
                        public void clicklistener(int position) {
                            onc.onclik(position,hotdata.get(position).getId(),hotdata.get(position).getName());
                            window.dismiss();
                        }
                    });
                    recyclerView.setAdapter(popwinAdapter);
                } else if (type==3) {
                    type_title.setVisibility(View.VISIBLE);
                    type_title.setText("总价（单选）");
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    final List<LocationCitySuccessEntity.DataEntity.ListEntity>  prices= new RecomdataUtils().totalprices(typeString);
                    popwinAdapter = new PopwinAdapter(context, prices, type, new PopwinAdapter.OnClickListener() {
                        @Override
                        public void clicklistener(int position) {
                            onc.onclik(position,prices.get(position).getId(),prices.get(position).getName());
                            window.dismiss();
                        }
                    });
                    recyclerView.setAdapter(popwinAdapter);
                } else if (type==4) {
                    type_title.setVisibility(View.VISIBLE);
                    type_title.setText("佣金（单选）");
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    final List<LocationCitySuccessEntity.DataEntity.ListEntity>  commission= new RecomdataUtils().commission(typeString);
                    popwinAdapter = new PopwinAdapter(context, commission, type, new PopwinAdapter.OnClickListener() {
                        @Override
                        public void clicklistener(int position) {
                            onc.onclik(position,commission.get(position).getId(),commission.get(position).getName());
                            window.dismiss();
                        }
                    });
                    recyclerView.setAdapter(popwinAdapter);
                }
    }
    private void http() {

        // No request is sent when the stored level is empty, which leaves the type 1 list empty.
        if (!TextUtils.isEmpty(com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(context, "level"))) {
            // A stored level that is not a number makes Integer.valueOf throw
            // NumberFormatException.
            int level = Integer.valueOf(com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(context, "level"));

            // Requests the level one below the stored one: a stored 2 asks for level 3, under the
            // parent id saved as city_id.
            level = level + 1;
            String levelstr = String.valueOf(level);
            if ("".equals(levelstr)) {
                levelstr = "1";
            } else {
                levelstr = String.valueOf(level);
            }
            /*默认*/
            LocationCityParam p = new LocationCityParam();
            p.setLevel(levelstr);
            p.setUpid(com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(context, "city_id"));
            // Posts the parameters as a single data form field, with a bearer token taken from the
            // app_id preference.
            OkHttpUtils.post().url(Urls.WEB_SERVER_PATH+ "v3/3195/android").addHeader("Authorization", "Bearer " + com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(context, "app_id")).addParams("data", p.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Network failures are only printed, and the list stays empty.
                            System.out.println(e);

                        }

                        @Override
                        public void onResponse(String response) {
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                String s = jsonObject.getString("status");
                                // Only status 100000 fills the list; any other status leaves it
                                // empty. A response without a status field throws JSONException,
                                // which is caught below.
                                if (s.equals("100000")) {
                                    Gson gson = new Gson();
                                    LocationCitySuccessEntity o = gson.fromJson(response, LocationCitySuccessEntity.class);
                                    LocationCitySuccessEntity.DataEntity data = o.getData();
                                    final List<LocationCitySuccessEntity.DataEntity.ListEntity> list = data.getList();
                                    LocationCitySuccessEntity.DataEntity.ListEntity listEntity = new LocationCitySuccessEntity.DataEntity.ListEntity();
                                    listEntity.setName("不限");
                                    listEntity.setId(ALL_DATA);
                                    listEntity.setChecked(false);
                                    // The 不限 entry goes to position 0 and shifts the server
                                    // entries by one, so a click at position 0 reports id nullid.
                                    list.add(0,listEntity);
                                    // The entry whose id equals typeString is replaced by a
                                    // checked copy that carries only its name and id; if no id
                                    // matches, nothing is checked.
                                    if (type == 1 && !TextUtils.isEmpty(typeString)) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (typeString.equals(list.get(j).getId())) {
                                                LocationCitySuccessEntity.DataEntity.ListEntity e = new LocationCitySuccessEntity.DataEntity.ListEntity();
                                                String name = list.get(j).getName();
                                                String id = list.get(j).getId();
                                                e.setName(name);
                                                e.setId(id);
                                                e.setChecked(true);
                                                list.set(j, e);
                                            }
                                        }
                                    }
                                    // Entries are appended to datalist, which the adapter reads
                                    // through setdata.
                                    datalist.addAll(list);
                                    setdata(list);

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    });

        }
    }

    /**
     * Returns the live list, which is empty until a type 1 response has been processed.
     */
    public List<LocationCitySuccessEntity.DataEntity.ListEntity> getlocationdata(){
        return datalist;
    }

    /**
     * Builds the adapter over datalist rather than over the passed list; both hold the same
     * entries after the addAll above. Clicks read id and name from datalist by position.
     */
    private void setdata(List<LocationCitySuccessEntity.DataEntity.ListEntity> list) {
        if (datalist!=null){
            popwinAdapter = new PopwinAdapter(context, datalist, type, new PopwinAdapter.OnClickListener() {
                @Override
                public void clicklistener(int position) {
                    onc.onclik(position,datalist.get(position).getId(),datalist.get(position).getName());
                    window.dismiss();
                }
            });
            recyclerView.setAdapter(popwinAdapter);
        }
    }


    /**
     * onclik receives the tapped position with its id and name; dismis signals that the popup has
     * closed.
     */
    public interface onclik{
        void onclik(int poi,String id,String name);
        void dismis();
    }
}
