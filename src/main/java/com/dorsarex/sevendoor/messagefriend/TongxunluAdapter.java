/*
 * Backs a contact ListView whose rows show a name, a phone, a status-driven add label and an
 * invite checkbox, grouped under letter headers. getView reads each TongxunluEntity's status and
 * checked flag to pick which widgets show. Row clicks flip that flag, keep checkCount and report
 * to the OnCanInviteListener. The adapter registers itself with the hosting TongXunLuActivity for
 * select-all, which rewrites the flags and recounts.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.adapter.OnCanInviteListener;
import com.dorsarex.sevendoor.publish.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class TongxunluAdapter extends BaseAdapter implements SectionIndexer, TongXunLuActivity.OnIsCheckAllListener {

    private List<TongxunluEntity> list = null;
    private Context mContext;
    /**
     * Static, so one phone-to-flag map is shared by every adapter instance and outlives them;
     * initData only adds or overwrites keys.
     */
    private static HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
    private OnCanInviteListener onCanInviteListener;
    /**
     * Number of rows currently ticked through row clicks or select-all; passed to the listener on
     * each toggle.
     */
    private int checkCount = 0;
    private int checkCountAll = 0;

    public List<TongxunluEntity> getList() {
        return list;
    }

    /**
     * Replaces the list and seeds selection keys, but unlike updateListView it does not call
     * notifyDataSetChanged itself.
     */
    public void setList(List<TongxunluEntity> list) {
        this.list = list;
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        for (int i = 0; i < list.size(); i++) {
            // Keys are the phone's string form, so a null phone becomes the key "null" and
            // contacts with the same phone share one entry.
            getIsSelected().put(list.get(i).getPhone() + "", false);
        }
    }

    public static HashMap<String, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<String, Boolean> isSelected) {
        TongxunluAdapter.isSelected = isSelected;
    }

    public TongxunluAdapter(Context mContext, List<TongxunluEntity> list) {
        this.mContext = mContext;
        this.list = list;
        ((TongXunLuActivity) mContext).setOnIsCheckAllListener(this);
        checkCount = 0;
        checkCountAll = 0;
        initData();
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<TongxunluEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Rows come from the list only when CommonUtil.isEmpty does not report it empty; otherwise
        // the view shows none.
        if (!CommonUtil.isEmpty(list)) {
            return list.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Recycled rows keep their ViewHolder in the view tag, so inflation and binding happen
        // only for new rows.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tongxunlu_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Example: sort letters "B..." give section 66. If the first entry starting with B is at
        // index 3, only row 3 shows the B tag and hides its divider line, and later B rows show
        // the line instead.
        final int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.mTvLvItemTag.setVisibility(View.VISIBLE);
            viewHolder.mTvLvItemTag.setText(list.get(position).getSortLetters());
            viewHolder.mViewLine.setVisibility(View.GONE);
        } else {
            viewHolder.mTvLvItemTag.setVisibility(View.GONE);
            viewHolder.mViewLine.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvLvItemName.setText(list.get(position).getName() + "");
        viewHolder.mTvLvItemPhone.setText(list.get(position).getPhone() + "");

        // The add label shows only for "添加" and the registered label only for "已添加"; any other
        // status hides both.
        if (list.get(position).getStatus().equals("添加")) {//添加

            viewHolder.mRegister.setVisibility(View.VISIBLE);
            viewHolder.mHadregister.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("已添加")) {//已添加

            viewHolder.mRegister.setVisibility(View.GONE);
            viewHolder.mHadregister.setVisibility(View.VISIBLE);
        } else {

            viewHolder.mRegister.setVisibility(View.GONE);
            viewHolder.mHadregister.setVisibility(View.GONE);
        }


        // Only "待邀" rows get a checkbox; every other status shows the mXuanzeBtnDis image instead.
        if (list.get(position).getStatus().equals("待邀")) {

            viewHolder.mXuanzeBtnDis.setVisibility(View.GONE);
            viewHolder.mCheckboxSelect.setVisibility(View.VISIBLE);
        } else {

            viewHolder.mXuanzeBtnDis.setVisibility(View.VISIBLE);
            viewHolder.mCheckboxSelect.setVisibility(View.GONE);
        }

        viewHolder.mRegister.setText(list.get(position).getStatus() + "");

        // The checkbox is reset from the entity on every bind, since a recycled row still holds
        // the previous row's state.
        if (list.get(position).isChecked()) {
            viewHolder.mCheckboxSelect.setChecked(true);
        } else {
            viewHolder.mCheckboxSelect.setChecked(false);
        }

        viewHolder.mCheckboxSelect.setTag(position);
        // Listeners are set anew on every bind so the captured position matches the row now shown.
        viewHolder.mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label opens AddVerifyActivity with the phone under the "phone"
                // extra, and only while the status is "添加".
                if (list.get(position).getStatus().equals("添加")) {
                    Intent intent = new Intent(mContext, AddVerifyActivity.class);
                    intent.putExtra("phone", list.get(position).getPhone());
                    mContext.startActivity(intent);
                }
            }
        });


        viewHolder.mLinearFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus().equals("待邀")) {

                    // The toggle reads the checkbox, not the entity, so the two must agree.
                    // onCanInviteListener must already be set or these calls throw.
                    if (viewHolder.mCheckboxSelect.isChecked()) {//已选中，取消选中

                        list.get(position).setChecked(false);
                        viewHolder.mCheckboxSelect.setChecked(false);
                        checkCount--;
                        onCanInviteListener.canInvite(false, checkCount, position);
                    } else {//未选中，设为选中

                        list.get(position).setChecked(true);
                        viewHolder.mCheckboxSelect.setChecked(true);

                        checkCount++;
                        onCanInviteListener.canInvite(true, checkCount, position);
                    }
                } else {//手机号已经注册

                    // Rows with any other status are forced unchecked, and neither checkCount nor
                    // the listener changes.
                    list.get(position).setChecked(false);
                }
            }
        });

        return view;

    }

    /**
     * 选中onClick回调
     * @param onCanInviteListener
     */
    public void setOnCanInviteListener(
            OnCanInviteListener onCanInviteListener) {
        this.onCanInviteListener = onCanInviteListener;
    }

    public static class ViewHolder {

        @BindView(R.id.view_line)
        View mViewLine;

        @BindView(R.id.tv_lv_item_tag)
        TextView mTvLvItemTag;

        @BindView(R.id.checkbox_select)
        public CheckBox mCheckboxSelect;

        @BindView(R.id.tv_lv_item_name)
        TextView mTvLvItemName;

        @BindView(R.id.tv_lv_item_phone)
        TextView mTvLvItemPhone;

        @BindView(R.id.register)
        TextView mRegister;

        @BindView(R.id.hadregister)
        TextView mHadregister;

        @BindView(R.id.linear_friend)
        LinearLayout mLinearFriend;

        @BindView(R.id.xuanze_btn_dis)
        ImageView mXuanzeBtnDis;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first index whose upper-cased first sort letter equals
        // sectionIndex as a char code, or -1 if none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    // 以排序字母的首字符作为分组
    @Override
    public int getSectionForPosition(int position) {
        // The section is the raw char code of the first sort letter, e.g. 'A' gives 65; an empty
        // sort string makes charAt throw.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public void isCheckAll(boolean isselect) {

        // Example: five rows with three "待邀" end with checkCount 3 when selecting and 0 when
        // clearing, and the other rows always end unchecked. The listener is not called here, and
        // notifyDataSetChanged redraws the checkboxes from the entity flags.
        checkCount = 0;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getStatus().equals("待邀")){

                list.get(i).setChecked(isselect);
                if (isselect) {
                    checkCount++;
                } else {
                    checkCount = 0;
                }
            }else {

                list.get(i).setChecked(false);
            }
        }

        notifyDataSetChanged();
    }
}
