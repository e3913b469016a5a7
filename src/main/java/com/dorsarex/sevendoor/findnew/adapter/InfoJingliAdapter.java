/*
 * Shows JobExperienceParam entries as rows of company name, date range and note, inflating a new
 * item_info_jingli_talent_layout view for each position.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;

import java.util.List;

public class InfoJingliAdapter extends BaseAdapter {
    Context context;
    List<JobExperienceParam> list;
    /**
     * The list is kept as given, and getCount reads its size on each call, so a null list fails
     * there.
     */
    public InfoJingliAdapter(Context context,List<JobExperienceParam> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is always replaced by a fresh inflation, so row views are never reused.
        convertView = View.inflate(context, R.layout.item_info_jingli_talent_layout,null);
        JingliHolder jingliHolder = new JingliHolder();
        jingliHolder.jingli_name = (TextView) convertView.findViewById(R.id.jingli_name);
        jingliHolder.jingli_shijian = (TextView) convertView.findViewById(R.id.jingli_shijian);
        jingliHolder.jingli_content = (TextView) convertView.findViewById(R.id.jingli_content);

        jingliHolder.jingli_name.setText(list.get(position).getCompany_name());
        // The dates are joined exactly as stored, with no reformatting. A start of "2018-05" and
        // an end of "2019-01" show as "2018-05-2019-01".
        jingliHolder.jingli_shijian.setText(list.get(position).getJob_start()+"-"+list.get(position).getJob_end());
        jingliHolder.jingli_content.setText(list.get(position).getJob_note());

        return convertView;
    }
    class JingliHolder{
        TextView jingli_name,jingli_shijian,jingli_content;
    }

}
