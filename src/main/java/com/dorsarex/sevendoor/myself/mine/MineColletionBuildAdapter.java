/*
 * Fills each list row from a MineColletionBuildBean: time, cover image, source, area, name, price,
 * a return value, visit money, up to four labels, and a horizontal strip of counselor avatars with
 * rank badges. convert binds one row and wires its delete button and row body to the listener set
 * through setOnItemClickListener, passing the row's position. RvAdapter and RvHolder drive the
 * counselor strip inside each row. A fresh RvAdapter is attached on every bind, so the strip
 * always shows the current item's list.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class MineColletionBuildAdapter extends CommonAdapter<MineColletionBuildBean> {
    /**
     * Built once from the adapter's context and reused to inflate label views for every row.
     */
    private final LayoutInflater layoutInflater;

    public MineColletionBuildAdapter(Context context, List<MineColletionBuildBean> datas, int layoutId) {
        super(context, datas, layoutId);
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void convert(ViewHolder helper, MineColletionBuildBean item, final int position) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.getCreate_time_format());
        String img_url = item.getImg_url();
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideUtils.loadImageView(mContext,img_url,ivImage,R.mipmap.placeholder_img_16_9);
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(item.getCustom_source());
        TextView tvLocation = helper.getView(R.id.tv_location);
        tvLocation.setText(item.getArea());
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        tvProjectName.setText(item.getHouses_name());
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText(item.getPrice());
        TextView tvMoney = helper.getView(R.id.tv_money);
        String return_price = item.getReturn_price();
        tvMoney.setText(return_price);
        // return_type 0 shows return_price, and any other value replaces it with
        // return_percentage. For example, type 1 shows the percentage text.
        int return_type = item.getReturn_type();
        if (return_type == 0) {
            tvMoney.setText(return_price);
        } else {
            tvMoney.setText(item.getReturn_percentage());
        }
        TextView tvVisitMoney = helper.getView(R.id.tv_visit_money);
        tvVisitMoney.setText(item.getVisit_money());

        LinearLayout allLableView = helper.getView(R.id.all_labels);
        List<MineColletionBuildBean.LabelsBean> labels = item.getLabels();
        // Cleared first so labels from an earlier bind of a reused row view don't stay behind.
        allLableView.removeAllViews();
        if (labels != null) {
            //最多显示4个
            int labelSize = (labels.size() > 4 ? 4 : labels.size());
            // For example, 6 labels show the first 4 and 3 labels show all 3.
            for (int i = 0; i < labelSize; i++) {
                MineColletionBuildBean.LabelsBean labelsBean = labels.get(i);
                // Inflated without a parent, so its size comes from the params passed to addView
                // below.
                TextView textView = (TextView) layoutInflater.inflate(R.layout.item_labels, null);
                textView.setText(labelsBean.getProperty_value());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each inner edge gets a margin of UiUtils.getShiPeiWidth(2), so neighbours sit
                // two margins apart and the outer edges get none. A single label gets no margins
                // at all.
                if (i != 0) {
                    params.leftMargin = UiUtils.getShiPeiWidth(2);
                }
                if (i != labelSize - 1) {
                    params.rightMargin = UiUtils.getShiPeiWidth(2);
                }
                allLableView.addView(textView, params);
            }
        }

        List<MineColletionBuildBean.CounselorListBean> counselor_list = item.getCounselor_list();
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A new layout manager and adapter are set on each bind, so the strip never keeps a
        // previous item's counselors.
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(new RvAdapter(counselor_list, mContext));

        View tvDelete = helper.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. Clicks do nothing until a listener
                // is set.
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });

        View allRoot = helper.getView(R.id.all_root);
        allRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Shows one avatar and rank badge per counselor. A null list gives zero items instead of
     * failing.
     */
    class RvAdapter extends RecyclerView.Adapter<RvHolder> {
        private List<MineColletionBuildBean.CounselorListBean> data;
        private Context context;
        private final LayoutInflater mInflator;

        public RvAdapter(List<MineColletionBuildBean.CounselorListBean> data, Context context) {
            this.data = data;
            this.context = context;
            mInflator = LayoutInflater.from(context);
        }

        @Override
        public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflator.inflate(R.layout.item_image_level, parent, false);
            return new RvHolder(view);
        }

        @Override
        public void onBindViewHolder(RvHolder holder, int position) {
            MineColletionBuildBean.CounselorListBean counselorListBean = data.get(position);
            String favicon = counselorListBean.getFavicon();
            // Glide loads the favicon URL into the avatar view.
            Glide.with(context).load(favicon).into(holder.ivImage);
            String level = counselorListBean.getLevel();
            // level arrives as a String. A null or non-numeric value throws, the exception is
            // ignored, and the level image is cleared.
            try {
                RankUtils.selectRank(Integer.valueOf(level), holder.ivLevel);
            } catch (Exception e) {
                holder.ivLevel.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    /**
     * Keeps the avatar and badge views of item_image_level so onBindViewHolder doesn't look them
     * up again.
     */
    class RvHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivLevel;

        public RvHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_header);
            ivLevel = (ImageView) itemView.findViewById(R.id.iv_level);

        }
    }

    private OnItemClickListener mListener;

    /**
     * Callbacks for a row's body and delete button. Both receive the row's position in the
     * adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
