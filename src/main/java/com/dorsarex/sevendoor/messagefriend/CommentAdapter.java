/*
 * Fills one list row for each chat message from the Hyphenate SDK. convert reads the message's ext
 * map for a title, an avatar and a creation time, and sets the type label only for the three Cons
 * labels. It shows the message digest with emoji spans and loads the avatar through GlideUtils.
 * When ext is absent it blanks the time and content texts.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;
import java.util.Map;

public class CommentAdapter extends CommonAdapter<EMMessage> {


    public CommentAdapter(Context context, List<EMMessage> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EMMessage data, int position) {
        TextView tv_type = holder.getView(R.id.tv_type);
        // Cleared first so the label ends up empty unless a known title matches below.
        tv_type.setText("");
        Map<String, Object> ext = data.ext();
        // When ext is null, only the row's texts are cleared by this call.
        if (ext != null) {
            for (String key:ext.keySet())
            {
              Object value=  ext.get(key);
            }

            // The cast throws ClassCastException if system_title is stored as something other than
            // a String. A missing key gives null, which matches no label.
            String system_title =  (String)ext.get("system_title");
            // tv_type is set only when system_title matches one of the three Cons labels exactly.
            // For any other title it stays empty.
            if (TextUtils.equals(system_title,Cons.comment))
            {
                tv_type.setText(Cons.comment);
            }else if (TextUtils.equals(system_title,Cons.DIANZAN )){
                tv_type.setText(Cons.DIANZAN);
            }else if (TextUtils.equals(system_title,Cons.SHOUCANG)){
                tv_type.setText(Cons.SHOUCANG);
            }

            long msgTime = data.getMsgTime();
            String favion = (String) ext.get("favicon");
            TextView tv_newesttime = holder.getView(R.id.tv_newesttime);
            TextView tv_content = holder.getView(R.id.tv_content);
            // The digest is run through EaseSmileUtils so emoji codes render as spans, which is
            // why BufferType.SPANNABLE is passed.
            tv_content.setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(data, mContext)), TextView.BufferType.SPANNABLE);
            String created_at = (String) ext.get("created_at");
            // created_at is shown exactly as stored, with no date formatting applied here.
            tv_newesttime.setText(created_at);
            ImageView iv_header = holder.getView(R.id.iv_header);
            GlideUtils.newInstance().loadYuanIamge(mContext,favion,iv_header);

        } else {
            TextView tv_newesttime = holder.getView(R.id.tv_newesttime);
            TextView tv_content = holder.getView(R.id.tv_content);
            tv_newesttime.setText("");
            tv_content.setText("");
        }
    }
}
