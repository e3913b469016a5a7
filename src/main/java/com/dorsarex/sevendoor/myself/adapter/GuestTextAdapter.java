/*
 * Shows saved text entries in a RecyclerView with a copy button and a delete button on each row.
 * Copy puts the entry's text on the system clipboard and shows a toast. Delete hands the entry's
 * id to the listener registered through setOnClic, which must be set before any delete tap.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.GetTextBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

public class GuestTextAdapter extends CommonRecyclerAdapter<GetTextBean> {
    private GetTextOnClick getTextOnClick;
    public GuestTextAdapter(Context context, List<GetTextBean> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.guest_textadapter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, GetTextBean item, int position) {
        TextView mAdapterText = (TextView) holder.get(R.id.mAdapterText);
        TextView mAdapterCopy = (TextView) holder.get(R.id.mAdapterCopy);
        ImageView mAdapterDelete = (ImageView) holder.get(R.id.mAdapterDelete);
        // Concatenating with an empty string turns whatever getText returns into a String before
        // display.
        mAdapterText.setText("" + item.getText());
        mAdapterCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(item.getText());
                To.toast("复制成功");
            }
        });
        mAdapterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry id, not the row position, despite the parameter's name in
                // GetTextOnClick.
                getTextOnClick.setTextDelete(item.getId());
            }
        });
    }
public void setOnClic(GetTextOnClick getTextOnClic){
    this.getTextOnClick=getTextOnClic;
}
    /**
     * Implemented by the host to remove an entry; it receives the entry id.
     */
    public interface GetTextOnClick{
        void setTextDelete(int position);
    }
}
