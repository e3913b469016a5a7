package com.dorsarex.severdoor.home.jifenshop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ImageOption;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowJiFen;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Backs a RecyclerView of shop items from the same DataBean list and row layout as
 * JinfenShopAdapter, showing only the name, score and image. Each bind sets two click handlers
 * that first pass UserUtils.checkAndShowDialog. The image opens JifenDetailsInfo and the redeem
 * button opens JifenDuhActivity, both with the item id under "id". Unlike the list adapter, it
 * applies no level, discount or balance check.
 */
public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.ViewHolder> {
    private Activity context;
    private ArrayList<CardItemDataEntity.DataBean> mDataset = new ArrayList<>();
    private PopWindowJiFen pop;
    private PopWindowLogin pop1;
    private Window mWindow;

    public MyRecycleViewAdapter(Activity context, ArrayList<CardItemDataEntity.DataBean> mDataset, Window mWindow) {
        this.context = context;
        this.mDataset = mDataset;
        this.mWindow = mWindow;
    }

    @Override
    public MyRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent supplies the layout parameters, while attachToRoot false leaves adding the
        // view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new MyRecycleViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecycleViewAdapter.ViewHolder holder, final int position) {

        holder.mTextView.setText(mDataset.get(position).getName());
        // The score is shown as its plain value, with no discount applied.
        holder.score.setText("" + mDataset.get(position).getScore());
        ImageLoader.getInstance().displayImage(mDataset.get(position).getImage(), holder.imageView, ImageOption.getListOptions());

        String status = PreferencesUtils.getString(context, "status");

        //跳转商品详情
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkAndShowDialog = UserUtils.checkAndShowDialog(context, v);
                if (checkAndShowDialog) {
                    Intent intent = new Intent(context, JifenDetailsInfo.class);
                    // This passes getId's value as is, whereas the redeem handler below sends
                    // Integer.valueOf of it.
                    intent.putExtra("id", mDataset.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

        //跳转兑换页面
        holder.me_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkAndShowDialog = UserUtils.checkAndShowDialog(context, v);
                if (checkAndShowDialog) {
                    Intent intentR = new Intent(context, JifenDuhActivity.class);
                    intentR.putExtra("id", Integer.valueOf(mDataset.get(position).getId()));
                    context.startActivity(intentR);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list rather than a copy, so changes to it show after the
        // caller notifies the adapter.
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView imageView;
        public TextView me_duihuan;
        public TextView total;
        public TextView score;

        /**
         * Looks up the views once per holder so that each bind only sets content; the image id
         * comes from com.cjj.R.
         */
        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv_userName);
            imageView = (ImageView) view.findViewById(com.cjj.R.id.image);
            me_duihuan = (TextView) view.findViewById(R.id.me_duihuan);
            score = (TextView) view.findViewById(R.id.score);
        }
    }
}
