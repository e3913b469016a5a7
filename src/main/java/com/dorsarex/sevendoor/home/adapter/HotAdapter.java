/*
 * Feeds the square list, where each HotEntity carries a hot_type string that selects one of
 * fourteen view types. getItemViewType maps that string to a number. getView then builds the
 * matching row object for that number and lets it fill or reuse convertView, and each bound row
 * also saves one exposure record through ExposureCountDao. updateData swaps in a new list and
 * redraws, and head-line rows get whatever listener setOnListener has set at the time they are
 * drawn.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.chitchat.db.ACache;
import com.dorsarex.sevendoor.findnew.adapter.RecruitItem;
import com.dorsarex.sevendoor.home.ExposureCountDao;
import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;
import com.dorsarex.sevendoor.home.bean.HotEntity;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：广场适配器
 */
public class HotAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero, so getView and getItemViewType are not
     * reached.
     */
    private List<HotEntity> mDate;
    private Activity mContext;
    /**
     * Passed only to microhead rows, and read each time such a row is drawn.
     */
    private WHeadLineCallBack onListener;

    public HotAdapter(List<HotEntity> mDate, Activity mContext) {
        this.mDate = mDate;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (mDate == null || mDate.isEmpty()) {
            return 0;
        } else {
            return mDate.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void updateData(List<HotEntity> mDate) {
        this.mDate = mDate;
        notifyDataSetChanged();
    }

    /**
     * When no list is set, this creates an empty one and keeps it, so callers can add to the
     * returned list; the view changes only after a later notifyDataSetChanged.
     */
    public List<HotEntity> getDatas(){
        if (mDate == null)
            mDate =  new ArrayList<>();
        return mDate;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final HotEntity item = mDate.get(position);
        HotAdapterItem hotAdapterItem = null;
        // A new DAO is built on every getView call, and each call saves an exposure record, so a
        // row that scrolls back into view is counted again.
        ExposureCountDao dao = new ExposureCountDao(mContext);
        //不同类型 不同页面
        try {
            // Each branch passes the row's sub-object for its type. convertView is only handed
            // back for rows of the same type because getViewTypeCount and getItemViewType are
            // reported to the ListView.
            if (getItemViewType(position) == 0) {
                hotAdapterItem = new HotFloorPanItem(mContext, mContext.getWindow(), item.getHouses(), "ho", false);
                dao.save(new ExposureCountEntity("1", 1, "" + item.getHouses().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 1) {
                hotAdapterItem = new ClientItem(mContext, item.getBuyer(), this, true, false, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getBuyer().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 2) {
                hotAdapterItem = new SecondHouseItem(mContext, item.getSecond(), this, true, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getSecond().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 3) {
                hotAdapterItem = new RentHouseItem(mContext, item.getRent(), this, true, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getRent().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 4) {
                hotAdapterItem = new ActivityItem(mContext, item.getActivity(), this, true, false, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getActivity().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 5) {
                hotAdapterItem = new RecruitItem(mContext, item.getRecruit(), this, true, false, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getRecruit().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 6) {
                hotAdapterItem = new PositionItem(mContext, item.getTalent(), this, true, false, "activity");
                dao.save(new ExposureCountEntity("1", 1, "" + item.getTalent().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 7) {
                hotAdapterItem = new DecorateItem(mContext, item.getDecorate(), mContext.getWindow(), "", true, true);
                dao.save(new ExposureCountEntity("1", 1, "" + item.getDecorate().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 8) {
                // Head-line rows save their exposure first and then return straight from
                // WHeadLineItem, bypassing hotAdapterItem, with the listener set before getView.
                dao.save(new ExposureCountEntity("1", 1, "" + item.getMicrohead().getId(), item.getHot_type()));
                WHeadLineItem wHeadLineItem = new WHeadLineItem(mContext, item.getMicrohead(), position, false, false);
                wHeadLineItem.setOnListener(onListener);
                return wHeadLineItem.getView(convertView);
            } else if (getItemViewType(position) == 9) {
                hotAdapterItem = new LiveItem(mContext, position, item.getLive());
                dao.save(new ExposureCountEntity("1", 1, "" + item.getLive().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 10) {
                hotAdapterItem = new CircleItem(item.getCircles(), position, mContext);
                dao.save(new ExposureCountEntity("1", 1, "" + item.getCircles().getId(), item.getHot_type()));
            } else if (getItemViewType(position) == 13) {
                // Nearby rows take both their list and their id from getNearby(), and the id goes
                // into the record as it is, without string concatenation.
                hotAdapterItem = new NearItem(mContext, item.getNearby().getNearby(), item.getNearby().getId());
                dao.save(new ExposureCountEntity("1", 1, item.getNearby().getId(), item.getHot_type()));
            }
        } catch (Exception e) {
            // Any exception while building a row, such as a null sub-object, removes the cached
            // building_hot entry and returns a blank View instead of stopping the list draw.
            ACache.get(mContext).remove("building_hot");
            return new View(mContext);
        }
        // types without an item view (e.g. "air", "exception") get an empty view
        if (hotAdapterItem == null) {
            return new View(mContext);
        }
        return hotAdapterItem.getView(convertView);
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover every value getItemViewType returns, 0 to 13, because the ListView
        // recycler indexes its pools by view type.
        return 14;
    }

    @Override
    public int getItemViewType(int position) {
        // Any hot_type not listed here falls back to BaseAdapter's default of 0, the same number
        // used for houses.
        String hot_type = mDate.get(position).getHot_type();
        if ("houses".equals(hot_type)) {
            return 0;
        } else if ("buyer".equals(hot_type)) {
            return 1;
        } else if ("second".equals(hot_type)) {
            return 2;
        } else if ("rent".equals(hot_type)) {
            return 3;
        } else if ("activity".equals(hot_type)) {
            return 4;
        } else if ("recruit".equals(hot_type)) {
            return 5;
        } else if ("talent".equals(hot_type)) {
            return 6;
        } else if ("decorate".equals(hot_type)) {
            return 7;
        } else if ("microhead".equals(hot_type)) {
            return 8;
        } else if ("live".equals(hot_type)) {
            return 9;
        } else if ("circles".equals(hot_type)) {
            return 10;
        } else if ("air".equals(hot_type)) {
            return 11;
        } else if ("exception".equals(hot_type)) {
            return 12;
        } else if ("nearby".equals(hot_type)) {
            return 13;
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setOnListener(WHeadLineCallBack onListener) {
        this.onListener = onListener;
    }
}
