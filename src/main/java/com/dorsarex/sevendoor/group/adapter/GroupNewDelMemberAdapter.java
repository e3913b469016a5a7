/*
 * Lists group members in first-letter sections and lets the user tick members, reporting each
 * toggle and the running count to an OnCanInviteListener. The constructor casts the context to
 * GroupNewDelMemberActivity and registers itself for select-all callbacks, so the adapter works
 * only inside that activity. getCount recomputes on every call whether each item shows its section
 * header, and selection state lives on the data items as is_choose. getPositionForSelection2 maps
 * a section letter to the first row that matches it, which supports index jumps.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupNewDelMemberActivity;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupNewDelMemberAdapter extends BaseAdapter implements GroupNewDelMemberActivity.OnIsCheckAllListener {

    private List<GroupMemberEntity.DataBean> mList = new ArrayList<>();
    private String selection;
    private Context mContext;
    private OnCanInviteListener onCanInviteListener;
    /**
     * Running number of ticked rows; row taps and isCheckAll update it, but setList does not
     * recompute it when new data is swapped in.
     */
    private int checkCount;
    public GroupNewDelMemberAdapter(Context context, List<GroupMemberEntity.DataBean> mList,int tag_type) {
        this.mContext = context;
        // 接口的回调
        ((GroupNewDelMemberActivity)mContext).setOnIsCheckAllListener(this);
        this.mList = mList;
        checkCount = 0;
    }

    public void setList(List<GroupMemberEntity.DataBean> group_my) {
        mList = group_my;
        notifyDataSetChanged();
    }

    /**
     * Header letter from the previous getPositionForSelection call; it starts as "#", so a first
     * call with "#" hides its header.
     */
    private String isSame = "#";

    @Override
    public int getCount() {
        if (mList != null && mList.size() > 0) {
            // Headers are recalculated whenever the list asks for its count, so the isVisible
            // flags read in getView are current even after setList.
            initList();
        }
        // mList must be non-null; an empty list skips initList and yields 0.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.quanzi_fridend_item, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        //拿到索引值
        mHolder.mCkChoose.setTag(position);
        // Checked state is always rewritten from the data item, because the row may be recycled
        // from another position.
        if (mList.get(position).is_choose()) {
            mHolder.mCkChoose.setChecked(true);
        } else {
            mHolder.mCkChoose.setChecked(false);
        }
        // Showing the header hides the divider line and hiding it shows the divider, so exactly
        // one of the two is visible.
        if (mList.get(position).isVisible()) {
            mHolder.mCatalog.setVisibility(View.VISIBLE);
            mHolder.mViewLine.setVisibility(View.GONE);
        } else {
            mHolder.mCatalog.setVisibility(View.GONE);
            mHolder.mViewLine.setVisibility(View.VISIBLE);
        }
        mHolder.mCatalog.setText(mList.get(position).getFirstPinYin());
        mHolder.mNicknameandphone.setText(mList.get(position).getStage_name());
        mHolder.mTextSgin.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mList.get(position).getFavicon()).into(mHolder.mMyAllyItemIcon);
        RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()), mHolder.mLevel);
        // Each bind sets a new listener, replacing the one left from the recycled row's earlier
        // position. Example: the first tap on an unticked row sets is_choose to true, raises
        // checkCount from 0 to 1 and calls canInvite(true, 1, position). onCanInviteListener must
        // be set before any tap.
        mHolder.mLinearFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入的处理逻辑.
                if (mHolder.mCkChoose.isChecked()) {
                    mList.get(position).setIs_choose(false);
                    mHolder.mCkChoose.setChecked(false);
                    //取消的选项
                    checkCount--;
                    onCanInviteListener.canInvite(false,checkCount,position);
                } else {
                    mList.get(position).setIs_choose(true);
                    mHolder.mCkChoose.setChecked(true);
                    checkCount++;
                    onCanInviteListener.canInvite(true,checkCount,position);
                }
            }
        });

        return convertView;
    }

    // 通过循环比较，然后重新对mList重新赋值，在getview的时候我们就可以知道是不是要显示了，这样就不会因为list
// 在重绘的时候导致混乱了
    private void initList() {
        // Example with first letters A, A, B: positions 0 and 2 get visible true and position 1
        // gets false, because it matches the item before it.
        for (int i = 0; i < mList.size(); i++) {
            // 数据设置
            GroupMemberEntity.DataBean data = mList.get(i);
            if (i > 0) {
                GroupMemberEntity.DataBean dataBefore = mList.get(i - 1);
                // 判断 上面一个的title 和现在这个是不是相同，相同的话就不需要展示title
                if (TextUtils.equals(data.getFirstPinYin(), dataBefore.getFirstPinYin())) {
                    data.setVisible(false);
                    // 上面一个跟现在这一个相比较，如果相同的话，这个就不展示，否者就展示
                } else {
                    data.setVisible(true);
                }
                // 第一个就单独显示
            } else {
                // 第一个一定要展示
                data.setVisible(true);
            }
        }
    }
//根据选中的item位置来设置他的隐藏和显示
    public void getPositionForSelection(String isSame, ViewHolder viewHolder) {
        // Unlike initList, this compares against the letter from the previous call and then stores
        // the new one, so its result depends on rows being bound in order.
        if (isSame.equals(this.isSame)) {
            //当前item的#不在显示
            viewHolder.mCatalog.setVisibility(View.GONE);
        } else {
            viewHolder.mCatalog.setVisibility(View.VISIBLE);
            // 设置当前的TextView的内容,便于知道这个item是在那个选项出现
            viewHolder.mCatalog.setText(isSame);
        }
        // 记住这次的索引，与相邻item相同时不展示索引布局
        this.isSame = isSame;
    }

    // 返回首字母与给定字符相同的第一个item的位置，没有则返回-1
    public int getPositionForSelection2(int sectionIndex) {
        for (int i = 0; i < mList.size(); i++) {
            //然后一个简单的比较操作
            String sortStr = mList.get(i).getFirstPinYin();
            // sectionIndex is compared as a character code, so a caller passes 'B' (66) to find
            // rows starting with b or B; only the item side is upper-cased.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void isCheckAll(boolean isCheckAll) {
        // After the loop, checkCount equals mList.size() when ticking all and 0 when clearing;
        // notifyDataSetChanged makes each visible row re-read is_choose.
        checkCount = 0;
        //采用全选的方案
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setIs_choose(isCheckAll);
            if (isCheckAll) {
                checkCount++;
            } else {
                checkCount = 0;
            }
        }
        //刷新全部的item
        notifyDataSetChanged();
    }

    public void setOnCanInviteListener(OnCanInviteListener onCanInviteListener) {
        this.onCanInviteListener = onCanInviteListener;
    }

    /**
     * Writes a checkbox's state back to the item whose index getView stored in the button's tag.
     */
    class MyAdapterListener implements CompoundButton.OnCheckedChangeListener {

        private int position;
        private ViewHolder mViewHolder;

        public MyAdapterListener(int position, ViewHolder mViewHolder) {
            this.position = position;
            this.mViewHolder = mViewHolder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 根据checkbox的tag更新对应数据的选中状态
            mList.get((Integer) buttonView.getTag()).setIs_choose(isChecked);
        }
    }

    static class ViewHolder {
        @BindView(R.id.catalog)
        TextView mCatalog;
        @BindView(R.id.checkbox_select)
        CheckBox mCkChoose;
        @BindView(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.nicknameandphone)
        TextView mNicknameandphone;
        @BindView(R.id.text_sgin)
        TextView mTextSgin;
        @BindView(R.id.linear_friend)
        LinearLayout mLinearFriend;
        @BindView(R.id.view_line)
        View mViewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
