/*
 * RecyclerView adapter that shows each job experience through data binding on
 * list_item_job_experience.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;

import java.util.List;

public class JobExperienceListAdapter extends CommonRecyclerAdapter<JobExperienceParam> {

    public JobExperienceListAdapter(Context context, List<JobExperienceParam> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_job_experience;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, JobExperienceParam value, int position) {
        // executePendingBindings applies the new item at once rather than on the next frame, so a
        // recycled row never briefly shows the previous item's values.
        binding.setVariable(BR.item, value);
        binding.executePendingBindings();
    }
}
