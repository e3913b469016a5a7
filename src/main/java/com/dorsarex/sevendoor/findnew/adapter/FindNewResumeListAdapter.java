/*
 * Lists the user's resumes, each row with a deliver button. A click sends the job id stored in
 * preferences and that row's resume id to the server through http. A success reply greys out and
 * disables the button of the row that was clicked. Each getView inflates a new row and sets the
 * button state from the entry's delivery field.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.DeliverResumeEntity;
import com.dorsarex.sevendoor.commonality.base.HandInResume;
import com.dorsarex.sevendoor.commonality.base.UserSuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindNewResumeListAdapter extends BaseAdapter{

    Context context;
    List<DeliverResumeEntity.DataEntity> strlist;
    public FindNewResumeListAdapter(Context context, List<DeliverResumeEntity.DataEntity> strlist){
        this.context = context;
        this.strlist = strlist;
    }
    @Override
    public int getCount() {
        return strlist.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Final so the click listener and the response callback update this row's button.
        final ResumeHolder holder = new ResumeHolder();
        view = View.inflate(context,R.layout.item_findnew_resume_list_layout,null);
        holder.resume_name = (TextView) view.findViewById(R.id.resume_name);
        holder.jianli_name = (TextView) view.findViewById(R.id.jianli_name);
        holder.resume_xingbie = (TextView) view.findViewById(R.id.jianli_xingbie);
        holder.resume_phone = (TextView) view.findViewById(R.id.jianli_dianhua);
        holder.toudi = (TextView) view.findViewById(R.id.toudi);
        //设置数据
        holder.resume_name.setText("简历名称："+strlist.get(position).getVitae_name());
        holder.jianli_name.setText(strlist.get(position).getName());
        holder.resume_xingbie.setText(strlist.get(position).getSex());
        holder.resume_phone.setText(strlist.get(position).getMobile());
        // Delivery "0" means not yet delivered and keeps the button enabled; any other value greys
        // it out and disables it.
        if(strlist.get(position).getDelivery().equals("0")){
            holder.toudi.setBackgroundResource(R.drawable.find_new_ok_bg);
            holder.toudi.setEnabled(true);
        }else{
            holder.toudi.setBackgroundResource(R.drawable.find_new_ok_bg_hui);
            holder.toudi.setEnabled(false);

        }
        holder.toudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandInResume handInResume = new HandInResume();
                // The job id is read from preferences at click time, not when the row is bound, so
                // it must be saved there before the user clicks.
                handInResume.setJob_id(PreferencesUtils.getInt(context,"findnewJianliid"));
                // The resume id string is parsed here, so a non-numeric id throws
                // NumberFormatException inside the click.
                handInResume.setVitae_id(Integer.valueOf(strlist.get(position).getId()));
                http(context,handInResume.toString(),holder);
            }
        });

        return view;
    }



    class ResumeHolder{
        TextView  resume_name,jianli_name,resume_xingbie,resume_phone,toudi;
    }
    /**
     * 投递简历的网络请求
     */
    public void http(final Context context, String str, final ResumeHolder holder){
        // str is the HandInResume text built in the click, sent as the "data" form field with a
        // Bearer token from the stored app_id.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3139/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", str)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the toast appears and the button keeps its enabled
                        // state, so the user can try again.
                        ToastMessage.showCustomDialog(context,"投递失败");

                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Only "100000" counts as delivered; any other status shows the
                            // failure toast and leaves the button enabled.
                            if(status.equals("100000")){
                                ToastMessage.showCustomDialog(context,"投递成功");
                                holder.toudi.setBackgroundResource(R.drawable.find_new_ok_bg_hui);
                                holder.toudi.setEnabled(false);
                            }else{
                                Gson gson = new Gson();
                                UserSuccessEntity userSuccessEntity =gson.fromJson(response,UserSuccessEntity.class);
                                ToastMessage.showCustomDialog(context,"投递失败");

                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or has no status key, is only logged; no
                            // toast appears and the button is unchanged.
                            e.printStackTrace();
                        }
                    }
                });

    }
}
