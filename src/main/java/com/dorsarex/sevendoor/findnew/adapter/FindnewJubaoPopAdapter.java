/*
 * Lists the strings of an array as selectable text rows and remembers the chosen one. selectItem
 * only stores the index to highlight. The highlight and the remembered text change only when
 * getView draws that row, so getList reflects a new selection only after the list has redrawn it.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class FindnewJubaoPopAdapter extends BaseAdapter {
    Context context;
    String[] strList;
    /**
     * Row index that getView compares with each position to pick the highlighted style. It starts
     * at 100, and selectItem replaces it without any range check.
     */
    int pos = 100;
    public FindnewJubaoPopAdapter(Context context,String[] strList) {
        this.context = context;
        this.strList = strList;
    }

    public void selectItem(int pos){
        this.pos = pos;
    }

    private String selectedstr = "";

    public String getList() {
        return selectedstr;
    }

    @Override
    public int getCount() {
        return strList.length;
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
        JubaoHonlder jubaoHonlder = new JubaoHonlder();
        view = View.inflate(context, R.layout.findnew_jubao_item_layout,null);
        jubaoHonlder.text = (TextView) view.findViewById(R.id.item_jubao_text);
        jubaoHonlder.text.setText(strList[i]);
        if (pos == i){
            jubaoHonlder.text.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
            jubaoHonlder.text.setTextColor(context.getResources().getColor(R.color.white));
            // For example, after selectItem(2) and a redraw, drawing row 2 stores strList[2].
            // Until that row is drawn, getList still returns the earlier value, or "" if no
            // selected row has been drawn yet.
            selectedstr = strList[i];
        }else {
            jubaoHonlder.text.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
            jubaoHonlder.text.setTextColor(context.getResources().getColor(R.color.text10));
        }

        return view;
    }
    class JubaoHonlder{
        TextView text;
    }
}
