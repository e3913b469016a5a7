/*
 * Binds phone contacts into a single-choice list with letter headers, and answers SectionIndexer
 * lookups from each contact's sort letters. Binding asks getSectionForPosition for the row's
 * section and getPositionForSection for that section's first row, and shows the header only when
 * the two match. selectPos marks the one checked row.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.PhoneContactInfo;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class ContactListAdapter extends CommonListAdapter<PhoneContactInfo> implements SectionIndexer {
    /**
     * -1 means no row is checked.
     */
    private int selectPos=-1;

    public ContactListAdapter(Context context,  List<PhoneContactInfo> datas) {
        super(context, datas, R.layout.list_item_contact);
    }

    @Override
    protected void convert(ListViewHolder holder, PhoneContactInfo item) {
        int position=holder.getPosition();
        CheckBox checkBox=(CheckBox) holder.getView(R.id.checkbox);
        if (position==selectPos){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        holder.setText(R.id.name_tv, item.getContactName());
        holder.setText(R.id.phone_tv, item.getPhoneNum());
        TextView catalog=(TextView) holder.getView(R.id.catalog);
        int section = getSectionForPosition(position);
        // With sort letters A, A, B, rows 0 and 2 are the first of their section and show a
        // header, while row 1 hides it.
        if(position == getPositionForSection(section)){
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getSortLetters());
        }else{
            catalog.setVisibility(View.GONE);
        }
    }
   public void setSelectPos(int pos){
        // Rebinding every row is what clears the previously checked box; pass -1 to clear the
        // selection.
        this.selectPos=pos;
        notifyDataSetChanged();
   }

   public int getSelectPos(){
        return selectPos;
   }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan in list order, so each bound row costs O(n). Contacts with empty sort
        // letters match the '#' section, and -1 comes back when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getDatas().get(i).getSortLetters();
            if (!TextUtils.isEmpty(sortStr)){
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section){
                    return i;
                }
            } else if (section == '#') {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String sortStr = getDatas().get(position).getSortLetters();
        if (TextUtils.isEmpty(sortStr)){
            return '#';
        }
        return sortStr.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
