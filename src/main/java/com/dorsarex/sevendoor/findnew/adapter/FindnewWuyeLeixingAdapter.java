/*
 * Shows an array of option labels as toggle rows and reports the chosen ones as labels or indices,
 * in one of two modes chosen by type. When type equals "单选", the single index pos is highlighted
 * and recorded into set and set2 as getView draws that row. In any other mode, each row keeps its
 * own flag in isCheck. Call selectitem on each tap and then redraw the list, because in "单选" mode
 * selectitem empties the result sets and only getView refills them.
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
import java.util.List;
import java.util.Set;

public class FindnewWuyeLeixingAdapter extends BaseAdapter {
    Context context;
    String[] list;
    List<String> selectList;
    /**
     * The value -1 matches no row, so in "单选" mode nothing is highlighted until a selection is
     * made.
     */
    int pos = -1;
    private boolean[] isCheck ;
    String type;
    /**
     * Hold the label and the index of the drawn selection in "单选" mode, and are filled only inside
     * getView.
     */
    Set<String> set = new HashSet<>();
    Set<Integer> set2 = new HashSet<>();

    public FindnewWuyeLeixingAdapter(Context context, String[] list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        isCheck = new boolean[list.length];
        for (int i = 0; i < list.length; i++) {
            isCheck[i] = false;
        }
    }

    /**
     * Tapping the current pos clears it to -1, and tapping any other row moves pos there.
     * isCheck[pos] is flipped in both modes, and an index outside the array throws
     * ArrayIndexOutOfBoundsException. For example, calling selectitem(2) twice leaves pos at -1
     * and isCheck[2] back at false.
     */
    public void selectitem(int pos) {
        if (pos == this.pos){
            this.pos = -1;
        }else {
            this.pos = pos;
        }
        set2.clear();
        set.clear();
        isCheck[pos] = !isCheck[pos];
    }

    /**
     * Moves pos without clearing set or set2, so an index drawn earlier stays in them alongside
     * the new one after the next redraw.
     */
    public void selectOneItem(int pos){
        this.pos = pos;
    }

    /**
     * In multi mode this returns the labels of flagged rows in array order. In "单选" mode it copies
     * the HashSet, whose order is unspecified.
     */
    public ArrayList<String> getSelectList(){
        ArrayList<String> selectExtList = new ArrayList<>();
        if (!type.equals("单选")){
            for (int i = 0; i < list.length; i++) {
                if (isCheck[i]){
                    selectExtList.add(list[i]);
                }
            }
        }else {
            selectExtList.addAll(set);
        }
        return selectExtList;
    }

    public ArrayList<Integer> getSelectInt(){
        ArrayList<Integer> selectExtList = new ArrayList<>();
        if (type.equals("单选")){
            selectExtList.addAll(set2);
        }else {
            for (int i = 0; i < list.length; i++) {
                if (isCheck[i]){
                    selectExtList.add(i);
                }
            }
        }
        return selectExtList;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = View.inflate(context,R.layout.findnew_jubao_item_layout,null);
        WyHolder holder = new WyHolder();
        holder.name = (TextView) view.findViewById(R.id.item_jubao_text);
        holder.name.setText(list[i].toString());
        // single-select mode records the selection while the item is drawn
        if (type.equals("单选")) {
            if (pos == i) {
                set2.add(i);
                set.add(list[i].toString());
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.text10));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
            }
        }else {
            if (isCheck[i]) {
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.text10));
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
            }
        }

        return view;
    }
    class WyHolder{
        TextView name;
    }
}
