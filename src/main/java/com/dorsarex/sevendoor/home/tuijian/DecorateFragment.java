/*
 * Loads pages of list entries from the v3/3359/android endpoint into an XListView. When tag_type
 * is "recomment", it also loads a banner carousel from v3/3169/android and shows it as a list
 * header. onCreateView reads tag_type, city and location, then refresh calls initData, which fills
 * the shared decorateParams from tag_type and the sort filters and posts it. The callback replaces
 * the rows for page 1 or appends them for later pages. Pull-to-refresh, load-more and
 * onNotifyEvent all reuse initData, sharing page and the stored filter fields as state. Tapping a
 * row or a banner starts another activity chosen from the tapped item.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.home.ExposureCountDao;
import com.dorsarex.sevendoor.home.HomeImageResponse;
import com.dorsarex.sevendoor.home.ImageURLActivity;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;
import com.dorsarex.sevendoor.home.tuijian.adapter.DecorateAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateParams;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.messagefriend.ImageShareActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.view.imagecycleview.BitmapImageView;
import com.dorsarex.sevendoor.view.imagecycleview.ImageCycleView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describe: 装修公司列表
 */
public class DecorateFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

    /**
     * 1-based page number sent with the next request; refresh paths reset it to 1, onLoadMore
     * raises it, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Rows shown by the list; handed to DecorateAdapter, then changed in place and always followed
     * by notifyDataSetChanged.
     */
    List<DecorateEntity.DataBean.ListBean> mList = new ArrayList<>();
    DecorateAdapter mDecorateAdapter;
    DecorateEntity mDecorateEntity;
    @BindView(R.id.lv_zhuanxiu)
    XListView mLvZhuanxiu;
    @BindView(R.id.no_data)
    ImageView mNoData;
    Unbinder unbinder;
    /**
     * Set only by onNotifyEvent and returned by getCityName, so it is null until the first filter
     * event.
     */
    String cityName;

    /**
     * One request object reused for every list request; initData overwrites most of its fields
     * each time, but an empty city or location skips its setter and leaves the earlier value.
     */
    DecorateParams decorateParams;
    MProgressDialog mMProgressDialog;
    /**
     * Taken from the "tag_type" argument: "recomment", "near", or any other value, which is sent
     * to the server as the tag filter.
     */
    String tag_type;
    /**
     * Id strings read from preferences; when non-empty each must parse with Integer.valueOf in
     * initData.
     */
    String city,location = "";
    String broker_status;
    /**
     * Filter values last given by onNotifyEvent, resent by onRefresh and onLoadMore; null until
     * onNotifyEvent runs.
     */
    String finish_commission_sort, recommend_sort, visit_money, commission_type_sort;
    int is_near;
    private PopWindowLogin pop1;
    /**
     * Replaced by each banner response; the click and exposure handlers index it by carousel
     * position.
     */
    List<HomeImageResponse.DataBean> dataEntityList = new ArrayList<>();  //轮播图数据
    /**
     * Exists only when tag_type is "recomment"; bannerCallback writes its images.
     */
    private ImageCycleView mImageCycleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.decorate_fragment_page, null);
        // Binding must come before mLvZhuanxiu is used below; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The argument must be present, since every later branch calls equals on tag_type.
        tag_type = getArguments().getString("tag_type");
        city = PreferencesUtils.getString(getActivity(), "city_id");
        location = PreferencesUtils.getString(getActivity(), "share_area");
        // Created before refresh below because initData shows it at once.
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        broker_status = PreferencesUtils.getString(getActivity(), "status");
        mLvZhuanxiu.setXListViewListener(this);
        mLvZhuanxiu.setOnItemClickListener(this);
        mLvZhuanxiu.setPullRefreshEnable(true);
        mLvZhuanxiu.setPullLoadEnable(true);
        mDecorateAdapter = new DecorateAdapter(getActivity(), mList, getActivity().getWindow(), tag_type,false);
        mLvZhuanxiu.setAdapter(mDecorateAdapter);
        // Only the "recomment" tab gets the banner header; it takes list position 0, which
        // onItemClick allows for by subtracting the header count.
        if (tag_type.equals("recomment")) {
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.image_headerview, null);
            mLvZhuanxiu.addHeaderView(view1);
            mImageCycleView = (ImageCycleView) view1.findViewById(R.id.hot_imagecycle);
            view1.findViewById(R.id.hot_view).setVisibility(View.GONE);
            getImage();
        }
        // decorateParams must exist before refresh, since initData writes into it.
        decorateParams = new DecorateParams();
        // First load: page 1 with all four sort values empty.
        refresh();
        return view;
    }

    /**
     * 获取轮播图
     */
    public void getImage() {
        // Posts a JSON string holding is_decorator "1" and location set to the city_id preference
        // as the "data" form field, with a bearer token from the "app_id" preference;
        // bannerCallback handles the reply.
        String url = Urls.WEB_SERVER_PATH + "v3/3169/android";
        Map<String, Object> map = new HashMap<>();
        // Read again from preferences rather than from the city field, so a city chosen through
        // onNotifyEvent does not change the banner request.
        String city = PreferencesUtils.getString(getActivity(), "city_id");
        map.put("is_decorator", "1");
        map.put("location", city);
        String data = new JSONObject(map).toString();
        OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " +
                PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", data).build().execute(new bannerCallback());
    }

    /**
     * 轮播图点击事件
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Sends an analytics event, then routes by the type of the banner at that position. "0"
        // opens ImageShareActivity with the image and its size, and "1" opens ImageURLActivity
        // with h5url. "2" and "3" open ShareAwardsActivity with share_content "floor" or "fit".
        // "4" opens PanXiangqingInfo and "5" opens FindNewActivityInfoDataActivity; any other type
        // does nothing.
        @Override
        public void onImageClick(HomeImageResponse.DataBean data, int position, View imageView) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("banner", data.getId() + "");
            MobclickAgent.onEvent(getActivity(), "e_banner");
            if ("0".equals(dataEntityList.get(position).getType())) {
                Intent intent = new Intent(getContext(), ImageShareActivity.class);
                String inurl = data.getImage();
                // Integer.valueOf throws NumberFormatException if width or height is not an
                // integer string, and nothing here catches it.
                Integer width = Integer.valueOf(data.getWidth());
                Integer height = Integer.valueOf(data.getHeight());
                intent.putExtra("width", width);
                intent.putExtra("height", height);
                intent.putExtra("image_cover", inurl);
                startActivity(intent);
            } else if ("1".equals(dataEntityList.get(position).getType())) {
                Intent intent = new Intent(getActivity(), ImageURLActivity.class);
                intent.putExtra("h5url", dataEntityList.get(position).getH5url());
                startActivity(intent);
            } else if ("2".equals(dataEntityList.get(position).getType())) {
                Intent it = new Intent(getActivity(), ShareAwardsActivity.class);
                it.putExtra("share_content", "floor");
                it.putExtra("obj_type", "ImageFragment");
                it.putExtra("share_id", dataEntityList.get(position).getHouseordecorationid());
                startActivity(it);
            } else if ("3".equals(dataEntityList.get(position).getType())) {
                Intent it = new Intent(getActivity(), ShareAwardsActivity.class);
                it.putExtra("share_content", "fit");
                it.putExtra("obj_type", "ImageFragment");
                it.putExtra("share_id", dataEntityList.get(position).getHouseordecorationid());
                startActivity(it);
            } else if ("4".equals(dataEntityList.get(position).getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataEntityList.get(position).getHouseordecorationid());
                ReadyGo.readyGo(getActivity(), PanXiangqingInfo.class, bundle);
            } else if ("5".equals(dataEntityList.get(position).getType())) {
                Intent it = new Intent(getActivity(), FindNewActivityInfoDataActivity.class);
                it.putExtra("id", dataEntityList.get(position).getHouseordecorationid() + "");
                startActivity(it);
            }
        }

        // Loads each banner image with Glide; any exception it throws is swallowed here.
        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            try {
                Glide.with(getActivity()).load(imageURL).into(imageView);
            } catch (Exception o) {
            }
        }
    };

    /**
     * Initial load with empty sort values; unlike onRefresh it does not use the stored filter
     * fields.
     */
    private void refresh() {
        initData("", "", "", "", 0);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Gives BaseFragment the list view as the target for its loading view.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_zhuanxiu);
    }

    /**
     * Shows the progress dialog, fills decorateParams and posts it as the "data" field to
     * v3/3359/android; both callbacks dismiss the dialog. is_rec, is_near, the tag filter and the
     * coordinates are decided by tag_type, not by the arguments.
     */
    public void initData(String finish_commission_sort, String recommend_sort, String visit_money, String commission_type_sort, int is_near) {
        mMProgressDialog.show();
        decorateParams.setPage(page);
        // A non-numeric city or location makes Integer.valueOf throw here, before any request is
        // sent.
        if(!city.equals("")){
            decorateParams.setCity(Integer.valueOf(city));
        }
        if(!location.equals("")){
            decorateParams.setLocation(Integer.valueOf(location));
        }
        // Example: "recomment" sends is_rec 1 with load-more on; "near" sends is_near 1 with the
        // stored latitude and longitude and turns load-more off; any other value is sent as
        // tag_type.
        if (tag_type.equals("recomment")) {
            decorateParams.setIs_rec(1);
            decorateParams.setIs_near(0);
            decorateParams.setTag_type("");
            decorateParams.setLat("");
            decorateParams.setLng("");
            mLvZhuanxiu.setPullLoadEnable(true);
        } else if (tag_type.equals("near")) {
            decorateParams.setIs_rec(0);
            decorateParams.setTag_type("");
            decorateParams.setIs_near(1);
            decorateParams.setLat(PreferencesUtils.getString(getActivity(), "latitude"));
            decorateParams.setLng(PreferencesUtils.getString(getActivity(), "longitude"));
            // Any non-empty response turns load-more back on.
            mLvZhuanxiu.setPullLoadEnable(false);
        } else {
            decorateParams.setIs_near(0);
            decorateParams.setIs_rec(0);
            decorateParams.setTag_type(tag_type);
            decorateParams.setLat("");
            decorateParams.setLng("");
            mLvZhuanxiu.setPullLoadEnable(true);
        }
        decorateParams.setFinish_commission_sort(finish_commission_sort);
        decorateParams.setRecommend_sort(recommend_sort);
        decorateParams.setVisit_money(visit_money);
        decorateParams.setCommission_type_sort(commission_type_sort);
        // Captures the page this request asked for, because page can change through another pull
        // or onNotifyEvent before the callback runs.
        final int requestedPage = page;
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3359/android")
                .addParams("data", decorateParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        // Rolls back only a failed load-more that is still current. Example: page
                        // is 2, onLoadMore sets 3, the request fails, and page returns to 2 so the
                        // next pull asks for 3 again. If a refresh has already set page to 1,
                        // nothing changes.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                        // showError and restore are called only when the host is DecorateActivity;
                        // other hosts get no error view.
                        if (getActivity() instanceof DecorateActivity) {
                            ((DecorateActivity) getActivity()).showError();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        // restore runs before parsing, so a parse failure below still reaches
                        // showError after it.
                        if (getActivity() instanceof DecorateActivity) {
                            ((DecorateActivity) getActivity()).restore();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only status "100000" leads to parsing the list; any other status
                            // shows the server's msg text as a toast.
                            if (object.getString("status").equals("100000")) {
                                mDecorateEntity = new Gson().fromJson(response, DecorateEntity.class);
                                if (mDecorateEntity.getData().getList().size() > 0) {
                                    mLvZhuanxiu.setPullLoadEnable(true);
                                    mLvZhuanxiu.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the rows and later pages append; example: 10
                                    // rows shown, page 2 returns 10 more, list holds 20.
                                    if (requestedPage == 1) {
                                        if (mList.size() > 0) {
                                            mList.clear();
                                        }
                                        mList.addAll(mDecorateEntity.getData().getList());
                                        mDecorateAdapter.notifyDataSetChanged();
                                    } else if (requestedPage > 1) {
                                        mList.addAll(mDecorateEntity.getData().getList());
                                        mDecorateAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page stops load-more. On page 1 the list is hidden
                                    // behind the no_data image; on later pages a toast says there
                                    // is no more data and the rows stay.
                                    mLvZhuanxiu.setPullLoadEnable(false);
                                    if (requestedPage == 1) {
                                        mLvZhuanxiu.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ToastMessage.showToast(getActivity(), "没有更多数据");
                                    }
                                }
                            } else {
                                ToastMessage.showToast(getActivity(), object.getString("msg"));
                            }

                        } catch (Exception e) {
                            // JSON or Gson errors, including a missing data or list, land here and
                            // show the error view on a DecorateActivity host.
                            e.printStackTrace();
                            if (getActivity() instanceof DecorateActivity) {
                                ((DecorateActivity) getActivity()).showError();
                            }
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Subtracts the header rows because mList indexes exclude them; example: with the banner
     * header, position 1 opens mList.get(0). Passes the row's id as "commpy_id" and its tag as a
     * Serializable extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(getActivity(), ZhuangxiuDetailsInfoActivity.class);
        it.putExtra("commpy_id", mList.get(position - mLvZhuanxiu.getHeaderViewsCount()).getId());
        it.putExtra("tag", (Serializable) mList.get(position - mLvZhuanxiu.getHeaderViewsCount()).getTag());
        startActivity(it);
    }

    /**
     * Applies a new filter and stores it so onRefresh and onLoadMore resend it, then reloads page
     * 1. mList is not cleared here: the page-1 response replaces it, and a failed request leaves
     * the old rows.
     */
    public void onNotifyEvent(DecorateParams params) {
        page = 1;  //重置page
        finish_commission_sort = params.getFinish_commission_sort();
        recommend_sort = params.getRecommend_sort();
        visit_money = params.getVisit_money();
        commission_type_sort = params.getCommission_type_sort();
        is_near = params.getIs_near();   //附近
        // Kept as a string so initData can parse it back with Integer.valueOf; location keeps its
        // preference value.
        city = params.getCity() + "";  //城市id
        cityName = params.getCityName(); //城市名称
        initData(params.getFinish_commission_sort(), params.getRecommend_sort(), params.getVisit_money(), params.getCommission_type_sort(), params.getIs_near());

    }

    public String getCityId() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns commission_type_sort as last set by onNotifyEvent.
     */
    public String getCommission() {
        return commission_type_sort;
    }

    public String getRecommend() {
        return recommend_sort;
    }

    public String getVisitMoney() {
        return visit_money;
    }

    /**
     * Returns finish_commission_sort as last set by onNotifyEvent.
     */
    public String getCommissionType() {
        return finish_commission_sort;
    }

    /**
     * Resets to page 1 and empties the rows at once, so the list is blank until the response
     * arrives, then resends the stored filters. Before any onNotifyEvent those fields are null,
     * not the empty strings refresh sends.
     */
    @Override
    public void onRefresh() {
        page = 1;
        mList.clear();
        mDecorateAdapter.notifyDataSetChanged();
        initData(finish_commission_sort, recommend_sort, visit_money, commission_type_sort, is_near);
        // The refresh time and stopRefresh are set right after the request is sent, without
        // waiting for its callback.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = dateFormat.format(new Date());
        mLvZhuanxiu.setRefreshTime(format);
        mLvZhuanxiu.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError lowers it again if this load fails.
        page++;
        initData(finish_commission_sort, recommend_sort, visit_money, commission_type_sort, is_near);
        mLvZhuanxiu.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls mLvZhuanxiu and mNoData, which stay null until onCreateView binds a new
        // view.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the reply to getImage and fills the carousel.
     */
    private class bannerCallback extends StringCallback {
        public bannerCallback() {
        }

        @Override
        public void onError(Request request, Exception e) {
            // Only an unknown-host failure is reported, as a dialog; other errors are ignored.
            if (e instanceof UnknownHostException) {
                ToastMessage.showCustomDialog(getActivity(), "网络异常");
            }
        }

        @Override
        public void onResponse(String response) {
            // Any parse or view error is swallowed, leaving the carousel as it was.
            try {
                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                if (status.equals("100000")) {
                    HomeImageResponse response1 = new Gson().fromJson(response.toString(), HomeImageResponse.class);
                    if (dataEntityList.size() > 0) {
                        dataEntityList.clear();
                    }
                    // The field now points at the response's list, so carousel positions used by
                    // the click and exposure handlers match what setImageResources receives.
                    dataEntityList = response1.getData();
                    mImageCycleView.setImageResources((ArrayList<?>) dataEntityList, mAdCycleViewListener);

                    // Each selected page saves an exposure record with the values "3" and 1 and
                    // that banner's id, through a new ExposureCountDao.
                    mImageCycleView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }

                        @Override
                        public void onPageSelected(int arg0) {
                            // 轮播图曝光量
                            ExposureCountDao mExposureCountDao = new ExposureCountDao(getContext());
                            mExposureCountDao.save(new ExposureCountEntity("3",
                                    1, dataEntityList.get(arg0).getId() + "", ""));
                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }
}
