/*
 * A BaseAdapter over a fixed string array that draws each entry as a selectable label. When type
 * equals "单选" it works as single choice; any other type gives multi-choice. Single choice keeps
 * one position in pos, and getView, while drawing that position, adds its index and text to set2
 * and set, which getSelectInt and getSelectList return. Multi-choice keeps one flag per entry in
 * isCheck, toggled by selectitem and read by both getters. The single-choice sets fill only while
 * the list is drawn, so the getters reflect a new choice only after a redraw.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Textadapter extends BaseAdapter {
    Context context;
    String type;
    /**
     * Holds -1 when nothing is selected in single-choice mode.
     */
    int pos = -1;
    String[] list;
    /**
     * Filled by getSelectList in multi-choice mode and never cleared, so indexes from earlier
     * calls stay in it.
     */
    Set<Integer> selectInt = new HashSet<>();
    /**
     * Set and set2 hold the text and index of the single choice; selectitem and selectOneItem
     * empty them and getView refills them.
     */
    Set<String> set = new HashSet<>();
    Set<Integer> set2 = new HashSet<>();
    /**
     * One flag per array entry, same length as list.
     */
    private boolean[] isCheck;

    public Textadapter(Context context, String[] list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // 初始化储存的选中状态的数组
        isCheck = new boolean[list.length];
        for (int i = 0; i < list.length; i++) {
            isCheck[i] = false;

        }
    }

    // 设置选中所在的item位置
    public void selectitem(int position) {
        // Serves both modes: pos toggles between the position and -1, and isCheck[position] flips.
        // Example: selectitem(2) twice gives pos 2 then -1, and isCheck[2] true then false. A
        // position outside the array throws ArrayIndexOutOfBoundsException at the flip.
        if (position == pos) {
            pos = -1;
        } else {
            pos = position;
        }
        set2.clear();
        set.clear();
        isCheck[position] = !isCheck[position];

    }

    //添加单选 选中
    public void selectOneItem(int position) {
        // Sets the single choice without toggling isCheck; set and set2 are refilled on redraw.
        pos = position;
        set2.clear();
        set.clear();
    }

    public ArrayList<String> getSelectList() {
        ArrayList<String> listitem = new ArrayList<>();
        if (type.equals("单选")) {
            listitem.addAll(set);
        } else {
            // Walks in index order, so the result follows the array order rather than the order of
            // taps.
            for (int i = 0; i < list.length; i++) {
                if (isCheck[i]) {
                    selectInt.add(i);
                    listitem.add(list[i]);
                }
            }
        }
        return listitem;
    }

    public ArrayList<Integer> getSelectInt() {
        ArrayList<Integer> listitem = new ArrayList<>();
        if (type.equals("单选")) {
            listitem.addAll(set2);
        } else {
            for (int i = 0; i < list.length; i++) {
                if (isCheck[i]) {
                    listitem.add(i);
                }
            }
        }
        return listitem;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int i) {
        // Callers read selections through the two getters, since every position returns null here
        // and id 0 below.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new view is inflated on every call and the recycled view is ignored, so the holder is
        // never reused.
        View link = View.inflate(context, R.layout.findnew_jubao_item_layout, null);
        WyHolder holder = new WyHolder();
        holder.name = (TextView) link.findViewById(R.id.item_jubao_text);
        holder.name.setText(list[i].toString());
        if (type.equals("单选")) {
            // Drawing the chosen position also records it in set2 and set, the only place those
            // sets gain entries.
            if (pos == i) {
                set2.add(i);
                set.add(list[i].toString());
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.text10));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
            }
        } else {
            if (isCheck[i]) {
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.text10));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
            }
        }


        return link;
    }

    class WyHolder {
        TextView name;


    }
}
