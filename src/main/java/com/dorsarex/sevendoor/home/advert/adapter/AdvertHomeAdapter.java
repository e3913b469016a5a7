/*
 * Binds each advert row, showing its text, image, title and status, and wires the row's two
 * buttons. When the advert is on sale, the deliver button opens an editor screen chosen by the
 * advert's type code. When it is sold out, the remind button asks a presenter to turn the start
 * reminder on or off. A callback created in the same bind writes the new reminder flag back into
 * the item and refreshes the list, so the button label follows the server result.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.EditorBannerActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorHotActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorShareActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorStartActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemActivity;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleActivity;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeItemEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

/**
 * 编辑广告首页
 */

public class AdvertHomeAdapter extends CommonRecyclerAdapter<AdvertHomeItemEntity> {

    /**
     * Supplies the context given to the base class, and is handed to every presenter created in
     * onBindViewHolder.
     */
    private ActivityAssistMethods methods;

    public AdvertHomeAdapter(ActivityAssistMethods methods, List<AdvertHomeItemEntity> datas) {
        super(methods.getContext(), datas);
        this.methods = methods;
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.list_item_advert_home;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, final AdvertHomeItemEntity data, final int position) {
        // The image URL is read through getItem(position) and loaded by GlideUtils into
        // advert_img. The text fields come from the bound data object.
        holder.setTextView(R.id.content_tv, data.getAdvertisement_introduce());
        ImageView advert_img = holder.get(R.id.advert_img);
        GlideUtils.loadImageView(getContext(), getItem(position).getAdvertisement_img_url(), advert_img);
        ImageView status_img = holder.get(R.id.status_img);
        TextView deliver_btn = holder.get(R.id.deliver_btn);
        TextView remind_btn = holder.get(R.id.remind_btn);
        // sale_status picks one of two layouts. On sale shows the green icon, "抢位中" and only the
        // deliver button. Sold out shows the gray icon, "已抢空" and only the remind button, whose
        // label depends on is_remind.
        if (data.isSale_status()) {
            status_img.setImageResource(R.mipmap.icon_qingwei);
            holder.setTextView(R.id.status_tv, "抢位中");
            deliver_btn.setVisibility(View.VISIBLE);
            remind_btn.setVisibility(View.GONE);
        } else {
            status_img.setImageResource(R.mipmap.icon_qingwei_gray);
            holder.setTextView(R.id.status_tv, "已抢空");
            deliver_btn.setVisibility(View.GONE);
            remind_btn.setVisibility(View.VISIBLE);
            if (data.isIs_remind()) {
                remind_btn.setText("取消开抢提醒");
            } else {
                remind_btn.setText("设置开抢提醒");
            }
            // The green text and hollow green background are applied only in the sold-out branch,
            // where the remind button is visible.
            remind_btn.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
            remind_btn.setBackgroundResource(R.drawable.green_kong_bg);
        }
        holder.setTextView(R.id.title_tv, data.getTitle());

        deliver_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type codes 1, 2, 3, 4 and 6 each open their own editor activity with no extras.
                // Code 7 opens GetPeopleActivity. Any other value, such as 5, matches no case and
                // the tap does nothing.
                switch (data.getType()) {
                    case 1://分享广告
                        ReadyGo.readyGo(getContext(), EditorShareActivity.class);
                        break;
                    case 2://系统广告
                        ReadyGo.readyGo(getContext(), EditorSystemActivity.class);
                        break;
                    case 3://热盘广告
                        ReadyGo.readyGo(getContext(), EditorHotActivity.class);
                        break;
                    case 4://轮播广告
                        ReadyGo.readyGo(getContext(), EditorBannerActivity.class);
                        break;
                    case 6://启动广告
                        ReadyGo.readyGo(getContext(), EditorStartActivity.class);
                        break;
                    case 7:
                        // For type 7 the bundle carries a "noType" string flag and a
                        // GetPeopleParams prefilled with the current user's phone and broker name.
                        // getCurrentUser().getData() is dereferenced here, so a logged-in user is
                        // required.
                        Bundle bundle = new Bundle();
                        bundle.putString("noType", "noType");
                        GetPeopleParams mDetail = new GetPeopleParams();
                        mDetail.setContact_mobile(MyApplication.getInstance().getCurrentUser().getData().getPhone());
                        mDetail.setContact_name(MyApplication.getInstance().getCurrentUser().getData().getBroker_name());
                        bundle.putParcelable("mDetail", mDetail);
                        ReadyGo.readyGo(getContext(), GetPeopleActivity.class, bundle);
                        break;
                }
            }
        });

        // Created anew on every bind and capturing position. On a successful open or close, it
        // sets is_remind on whatever item sits at that position when the reply arrives. It then
        // calls notifyDataSetChanged, which rebinds the row so the button reads "取消开抢提醒" or
        // "设置开抢提醒".
        AdvertCallbackImpl callback = new AdvertCallbackImpl() {
            @Override
            public void openAdvertAlertSuc(String msg) {
                getItem(position).setIs_remind(true);
                notifyDataSetChanged();
            }

            @Override
            public void closeAdvertAlertSuc(String msg) {
                getItem(position).setIs_remind(false);
                notifyDataSetChanged();
            }
        };

        // Each bind builds its own presenter tied to this row's callback, so replies update this
        // row rather than another one.
        AdvertPresenter presenter = new AdvertPresenterImpl(methods, callback);

        remind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current is_remind flag decides the request: true sends close, false sends
                // open. The type is sent as a decimal string, for example type 4 becomes "4". The
                // flag only changes when the callback reports success.
                if (data.isIs_remind()) {
                    //取消提醒
                    presenter.closeAdvertAlert(data.getType() + "");
                } else {
                    //设置提醒
                    presenter.openAdvertAlert(data.getType() + "");
                }
            }
        });


    }
}
