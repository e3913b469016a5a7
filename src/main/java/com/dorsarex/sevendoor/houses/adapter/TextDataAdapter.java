/*
 * Binds text snippets into a CommonRecyclerAdapter list. Each row shows an item's text with the
 * delete icon hidden and a copy button that puts that text on the system clipboard and shows a
 * toast.
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

public class TextDataAdapter extends CommonRecyclerAdapter<VideoImageEntity.TextContentBean> {

    public TextDataAdapter(Context context, List<VideoImageEntity.TextContentBean> mList) {
        super(context,mList);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.guest_textadapter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding dataBinding, final VideoImageEntity.TextContentBean item, int position) {
        final TextView mTextView = ((TextView) holder.get(R.id.mAdapterText));
        final TextView mAdapterCopy = ((TextView) holder.get(R.id.mAdapterCopy));
        ImageView mAdapterDelete = (ImageView)holder.get(R.id.mAdapterDelete);

        // Concatenating with an empty string shows a null text as "null" rather than passing null.
        mTextView.setText(item.getText()+"");

        mAdapterDelete.setVisibility(View.GONE);
        // The listener captures this bind's item, and each rebind sets a new listener, so copying
        // always takes the row's current item. It copies the raw text, not the displayed string.
        mAdapterCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getText());
                To.toast("复制成功");
            }
        });
    }
}
