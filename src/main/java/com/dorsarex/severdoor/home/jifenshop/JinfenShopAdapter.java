/*
 * Fills each row of the points-shop list and decides whether its redeem button can be used.
 * getView reuses or inflates a row, then writes the name, total, price, discount badge and image
 * from the DataBean at that position. It also picks a row layout from the item's level and is_show
 * flag, using showLevel and canDuiHuan for level-gated items and the button state. Each bind
 * attaches a Jinfenlistener holding the price that was shown; on click it checks login and
 * compares that price with the balance given to the constructor before opening the redeem screen.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.ImageOption;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.popupwindow.PopWindowJiFen;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class JinfenShopAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<CardItemDataEntity.DataBean> mDataset = new ArrayList<>();

    private PopWindowJiFen pop;
    private PopWindowLogin pop1;
    private Window mWindow;
    /**
     * The user's level, compared against each item's required level in showLevel; it is fixed for
     * the adapter's lifetime.
     */
    private int BrokerLevel;
    /**
     * The balance given at construction, which Jinfenlistener compares with each item's price;
     * this class never updates it.
     */
    private int mScore;

    public JinfenShopAdapter(Activity context, ArrayList<CardItemDataEntity.DataBean> mDataset, Window mWindow, int brokerLevel, int score) {
        this.context = context;
        this.mDataset = mDataset;
        this.mWindow = mWindow;
        this.BrokerLevel = brokerLevel;
        this.mScore = score;
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A recycled row already carries its holder as its tag, so only a fresh inflate creates
        // and binds a new one. Inflating with a null parent means the root's layout parameters
        // from the XML are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item, null);

            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        ViewHolder tag = (ViewHolder) view.getTag();

        // This is set on every bind, so the field holding the undiscounted price is always drawn
        // struck through.
        tag.mDiscountScore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tag.mTvUserName.setText(mDataset.get(position).getName());
        tag.mTotal.setText(mDataset.get(position).getTotal() + "");

        // Example: discount "8", discount_score "80" and score 100 show 80 as the price. With
        // discount empty or "0", the plain score 100 is shown.
        if (TextUtil.isEmpty(mDataset.get(position).getDiscount()) || "0".equals(mDataset.get(position).getDiscount())) {
            tag.mScore.setText(mDataset.get(position).getScore() + "");
        } else {
            tag.mScore.setText(mDataset.get(position).getDiscount_score() + "");
        }

        // The struck-through original price appears only when discount_score is non-empty and not
        // "0"; in the example above it reads 100.
        if (TextUtil.isEmpty(mDataset.get(position).getDiscount_score()) || "0".equals(mDataset.get(position).getDiscount_score())) {
            tag.mDiscountScore.setText("");
        } else {
            tag.mDiscountScore.setText(mDataset.get(position).getScore() + "");
        }

        if (TextUtil.isEmpty(mDataset.get(position).getDiscount()) || "0".equals(mDataset.get(position).getDiscount())) {
            tag.mDiscount.setVisibility(View.GONE);
        } else {
            tag.mDiscount.setVisibility(View.VISIBLE);
            tag.mDiscount.setText(mDataset.get(position).getDiscount() + "折");
        }

        GlideUtils.loadImageView(context, mDataset.get(position).getImage(), tag.mImage, R.mipmap.placeholder_img_1_1);

        ImageLoader.getInstance().displayImage(mDataset.get(position).getImage(), tag.mImage, ImageOption.getListOptions());

        Log.i("aaaaa", "ion).getLevel(===" + mDataset.get(position).getLevel() + "position====" + position);

        // Level 0 or below means no level requirement. A hidden item (is_show false) shows the
        // delisted views and a disabled button, and a shown one gets a usable button. Levels 10 to
        // 70 in steps of ten get a label and go through showLevel, and any other value only hides
        // levelView.
        if (mDataset.get(position).getLevel() <= 0) {

            if (!mDataset.get(position).isIs_show()) {

                tag.mRlHuan.setVisibility(View.VISIBLE);
                tag.mXiajia.setVisibility(View.VISIBLE);
                tag.mCanHuan.setVisibility(View.GONE);
                tag.mSmallLevel.setVisibility(View.GONE);
                tag.levelView.setVisibility(View.GONE);

                canDuiHuan(tag, R.drawable.shop_button_disable, false);
            } else {

                tag.levelView.setVisibility(View.GONE);
                tag.mRlHuan.setVisibility(View.GONE);

                canDuiHuan(tag, R.drawable.shop_button_enable, true);
            }

        } else if (mDataset.get(position).getLevel() == 10) {
            tag.mSmallLevel.setText("10级");
            showLevel(tag, position, 10);
        } else if (mDataset.get(position).getLevel() == 20) {
            tag.mSmallLevel.setText("20级");
            showLevel(tag, position, 20);
        } else if (mDataset.get(position).getLevel() == 30) {
            tag.mSmallLevel.setText("30级");
            showLevel(tag, position, 30);
        } else if (mDataset.get(position).getLevel() == 40) {
            tag.mSmallLevel.setText("40级");
            showLevel(tag, position, 40);
        } else if (mDataset.get(position).getLevel() == 50) {
            tag.mSmallLevel.setText("50级");
            showLevel(tag, position, 50);
        } else if (mDataset.get(position).getLevel() == 60) {
            tag.mSmallLevel.setText("60级");
            showLevel(tag, position, 60);
        } else if (mDataset.get(position).getLevel() == 70) {
            tag.mSmallLevel.setText("70级");
            showLevel(tag, position, 70);
        } else {
            tag.levelView.setVisibility(View.GONE);
        }


        // The price checked on click follows the same discount rule as the displayed price, so the
        // two agree. When a discount is set, a non-empty discount_score must be a decimal integer or
        // parseInt throws; an empty one falls back to the base score.
        int score;

        if (TextUtil.isEmpty(mDataset.get(position).getDiscount()) || "0".equals(mDataset.get(position).getDiscount())
                || TextUtil.isEmpty(mDataset.get(position).getDiscount_score())) {
            score = mDataset.get(position).getScore();
        } else {
            score = Integer.parseInt(mDataset.get(position).getDiscount_score());
        }

        // setOnClickListener makes the button clickable again. For a disabled row, it is the
        // enabled flag set by canDuiHuan that keeps clicks from reaching the listener.
        tag.mMeDuihuan.setOnClickListener(new Jinfenlistener(position, tag,score));

        return view;
    }

    private void showLevel(ViewHolder tag, int position, int level) {

        // Example: BrokerLevel 30 with a shown item at level 20 enables the button; an item at
        // level 40, or one with is_show false, disables it.
        if (BrokerLevel >= level && mDataset.get(position).isIs_show()) {
            canDuiHuan(tag, R.drawable.shop_button_enable, true);
        } else {
            canDuiHuan(tag, R.drawable.shop_button_disable, false);
        }

        // This lays out a level-gated item first, then the block below overrides it for a hidden
        // item, whose delisted layout wins whatever the level.
        tag.mRlHuan.setVisibility(View.GONE);
        tag.mCanHuan.setVisibility(View.VISIBLE);
        tag.mXiajia.setVisibility(View.GONE);
        tag.mSmallLevel.setVisibility(View.VISIBLE);
        tag.levelView.setVisibility(View.VISIBLE);

        if (!mDataset.get(position).isIs_show()) {
            tag.mXiajia.setVisibility(View.VISIBLE);
            tag.mCanHuan.setVisibility(View.GONE);
            tag.mSmallLevel.setVisibility(View.GONE);
            tag.levelView.setVisibility(View.GONE);
            tag.mRlHuan.setVisibility(View.VISIBLE);

            canDuiHuan(tag, R.drawable.shop_button_disable, false);
        }
    }

    /**
     * 设置兑换按钮的背景及是否可兑换
     *
     * @param tag       列表项的 ViewHolder
     * @param is_enable 按钮背景资源
     * @param clickable 是否可点击
     */
    private void canDuiHuan(ViewHolder tag, int is_enable, boolean clickable) {
        tag.mMeDuihuan.setBackgroundResource(is_enable);
        // Both flags follow the same value; getView explains why enabled is the one that blocks
        // clicks once the listener is set.
        tag.mMeDuihuan.setClickable(clickable);
        tag.mMeDuihuan.setEnabled(clickable);
    }

    /**
     * The click handler for one row's redeem button. Position and price are captured at bind time,
     * so a recycled row gets a fresh instance on its next bind.
     */
    class Jinfenlistener implements View.OnClickListener {
        int position1;
        private ViewHolder mViewHolder;
        int score;

        public Jinfenlistener(int position, ViewHolder HH, int score) {
            mViewHolder = HH;
            position1 = position;
            this.score = score;
        }

        @Override
        public void onClick(View v) {
            Utils.count(context, "home_moresevenbaymallredeemnow");
            String status = PreferencesUtils.getString(context, "status");
            // When this returns false, nothing else happens on this click.
            boolean checkAndShowDialog = UserUtils.checkAndShowDialog(context, v);
            if (checkAndShowDialog) {
                // Example: with balance 50 and captured price 80, a toast is shown. With a balance
                // of 80 or more, JifenDuhActivity opens with the item id as an Integer under "id".
                if (mScore < score) {
                    To.toast("七贝不足");
                } else {
                    Intent intentR = new Intent(context, JifenDuhActivity.class);
                    intentR.putExtra("id", Integer.valueOf(mDataset.get(position1).getId()));
                    context.startActivity(intentR);
                }
            }
        }
    }

    /**
     * Views of one row, filled by ButterKnife.bind through
     * JinfenShopAdapter$ViewHolder_ViewBinding. It is stored as the row's tag so recycled rows
     * skip the lookups.
     */
    static class ViewHolder {
        @BindView(com.cjj.R.id.image)
        ImageView mImage;
        @BindView(R.id.discount)
        TextView mDiscount;
        @BindView(R.id.small_level)
        TextView mSmallLevel;
        @BindView(R.id.xiajia)
        TextView mXiajia;
        @BindView(R.id.can_huan)
        TextView mCanHuan;
        @BindView(R.id.rl_huan)
        RelativeLayout mRlHuan;
        @BindView(R.id.goods_picture)
        FrameLayout mGoodsPicture;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.me_duihuan)
        TextView mMeDuihuan;
        @BindView(R.id.textView59)
        TextView mTextView59;
        @BindView(R.id.total)
        TextView mTotal;
        @BindView(R.id.textView60)
        TextView mTextView60;
        @BindView(R.id.score)
        TextView mScore;
        @BindView(R.id.discount_score)
        TextView mDiscountScore;
        @BindView(R.id.goods_price)
        LinearLayout mGoodsPrice;
        @BindView(R.id.level_view)
        View levelView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
