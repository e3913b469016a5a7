/*
 * Groups friends under the first letter of the pinyin of their name and shows them in an
 * expandable list. resetAdapter rebuilds the letter-to-friends map and the sorted letter list from
 * mDatas. The group index is resolved through letters into maps. Group rows show the letter; child
 * rows show name, level badge and circular avatar. Avatar taps, row taps and long presses are
 * forwarded to an OnHeaderClickListener. notifyDataSetChanged is overridden so that the groups are
 * rebuilt before the list redraws.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.PinyinComparatorhyFriend;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.utils.RankUtils;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FreindAdapter extends BaseExpandableListAdapter {

    static class GroupHolder{
        TextView textView;
    }

    static class ChildHolder{
        TextView tvName;
        ImageView ivHeader;
        ImageView ivLevel;
        View viewEcecec,itemView;
    }

    private OnHeaderClickListener onHeaderClickListener;

    private List<Friend> mDatas;
    private Context mContext;
    private final LayoutInflater mInflator;
    /**
     * maps and letters hold the same keys: letters gives the group order and maps gives each
     * group's friends, so group counts and lookups depend on both being rebuilt together.
     */
    private Map<String, List<Friend>> maps = new LinkedHashMap<String, List<Friend>>();
    private List<String> letters = new ArrayList<String>();

    public FreindAdapter(Context mContext, List<Friend> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflator= LayoutInflater.from(mContext);
        resetAdapter();
    }

    /**
     * Friends with an empty name are skipped, and each group keeps mDatas order. For example,
     * friends A and C with letter Z and B with letter L give Z→[A, C] and L→[B], with letters
     * ordered by PinyinComparatorhyFriend. If mDatas is null, the previous groups are left as they
     * were.
     */
    private void resetAdapter(){
        if(mDatas!=null){
            maps.clear();
            letters.clear();
            for (int i = 0; i < mDatas.size(); i++) {
                Friend entity = mDatas.get(i);
                String name = entity.getRelator_name();
                if(TextUtils.isEmpty(name))continue;
                String pinyin = PinyinUtils.getPingYin(name);
                String letter = PinyinUtils.getFirstLetter(pinyin);
                if(!letters.contains(letter)){
                    letters.add(letter);
                }

                List<Friend> list = maps.get(letter);
                if(list==null){
                    list = new ArrayList<>();
                }
                list.add(entity);
                maps.put(letter, list);
            }

            Collections.sort(letters, new PinyinComparatorhyFriend());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        resetAdapter();
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return maps.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group index is mapped to its letter first, because maps is keyed by letter, not by
        // position.
        String key = letters.get(groupPosition);
        return maps.get(key).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return letters.get(groupPosition);
    }

    @Override
    public Friend getChild(int groupPosition, int childPosition) {
        String key = letters.get(groupPosition);
        return maps.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so the list does not keep state
        // across data changes by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new row is inflated only when there is no view to recycle; the holder stored in the
        // tag saves the findViewById lookups on later reuse.
        if(convertView==null){
            convertView=mInflator.inflate(R.layout.item_group,parent,false);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_group);
            holder=new GroupHolder();
            holder.textView=textView;

            convertView.setTag(holder);
        }else{
            holder=(GroupHolder)convertView.getTag();
        }
        String letter = getGroup(groupPosition);
        holder.textView.setText(letter);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        View view=convertView;
        if(convertView==null){
            holder=new ChildHolder();
            convertView=mInflator.inflate(R.layout.item_tongxunlu_child,parent,false);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView ivHeader = (ImageView) convertView.findViewById(R.id.iv_header);
            ImageView ivLevel = (ImageView) convertView.findViewById(R.id.iv_level);
            View view1 = convertView.findViewById(R.id.view_ececec);
            holder.tvName=tvName;
            holder.ivHeader=ivHeader;
            holder.ivLevel=ivLevel;
            holder.viewEcecec=view1;
            holder.itemView=convertView;
            convertView.setTag(holder);
        }else {
            // view still holds the original convertView here, and the holder comes from its tag.
            holder=(ChildHolder)view.getTag();
            convertView=view;
        }
        final Friend entity = getChild(groupPosition, childPosition);
        holder.tvName.setText(entity.getRelator_name());
        String level = entity.getLevel();
        // A null or non-numeric level throws, and the exception is ignored after ivLevel is
        // cleared.
        try {
            RankUtils.selectRank(Integer.valueOf(level),holder.ivLevel);
        }catch (Exception e){
            holder.ivLevel.setImageDrawable(null);
        }

        // Listeners are set again on every bind, so a recycled row reports the friend it now
        // shows, not the one it was first built for.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onHeaderClickListener!=null){
                    onHeaderClickListener.onHeaderClick(entity);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(onHeaderClickListener!=null){
                    onHeaderClickListener.onLongClick(entity);
                }
                // Returning true consumes the long press, so releasing the touch does not also
                // fire the item click.
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onHeaderClickListener!=null){
                    onHeaderClickListener.onItemClick(entity);
                }
            }
        });
        GlideUtils.loadCircleImageView(mContext,entity.getFavicon(),holder.ivHeader);
        // The divider view is hidden above the first child of each letter group and shown for the
        // rest.
        if(0==childPosition){
            holder.viewEcecec.setVisibility(View.GONE);
        }else {
            holder.viewEcecec.setVisibility(View.VISIBLE);
        }
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; taps are handled by the listeners set in
        // getChildView.
        return false;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public interface OnHeaderClickListener{
        void onHeaderClick(Friend entity);
        void onLongClick(Friend entity);
        void onItemClick(Friend entity);
    }
}
