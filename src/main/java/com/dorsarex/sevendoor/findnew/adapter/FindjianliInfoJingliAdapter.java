/*
 * Shows work-experience entries from a list of JIngliBean, inflating a new item_jinli_adapter row
 * for each entry. getView reads the company name, the note and the start and end dates. It cuts
 * each date down to at most its first two dash-separated parts, joined by a dot, and shows the
 * range as start-end.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.findbean.JIngliBean;

import java.util.List;

public class FindjianliInfoJingliAdapter extends BaseAdapter {
    Context context;
    List<JIngliBean> list;
    /**
     * Scratch fields that every getView call overwrites, so they only ever hold the dates of the
     * row drawn last.
     */
    String starttext;
    String endtext;
    public FindjianliInfoJingliAdapter(Context context, List<JIngliBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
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
        View view1 = View.inflate(context, R.layout.item_jinli_adapter, null);
        JingliViewHolder jhonlder = new JingliViewHolder();
        jhonlder.name = (TextView) view1.findViewById(R.id.jingli_name);
        jhonlder.shijian = (TextView) view1.findViewById(R.id.jingli_shijian);


        jhonlder.content = (TextView) view1.findViewById(R.id.jingli_content);
        // "yyyy-MM" dates are shown as "yyyy.MM"
        String str = list.get(i).getJob_start();
        String str1 = list.get(i).getJob_end();
        // When split on "-", "2018-05-01" gives three parts and only "2018.05" is kept, while
        // "2018" gives one part and is shown unchanged. An empty string gives one empty part. A
        // null date throws NullPointerException on the split.
        String[] str2 = str.split("-");
        String[] str3 = str1.split("-");
        if (str2.length == 1){
            starttext = str2[0];
        }else {
            starttext = str2[0]+"."+str2[1];
        }
        if (str3.length == 1){
            endtext = str3[0];
        }else {
            endtext = str3[0]+"."+str3[1];
        }
        jhonlder.shijian.setText(starttext+"-"+endtext);
        jhonlder.name.setText(list.get(i).getCompany_name());
        jhonlder.content.setText(list.get(i).getJob_note());

        return view1;
    }
    class JingliViewHolder{
        TextView name,shijian,content;
    }
}
