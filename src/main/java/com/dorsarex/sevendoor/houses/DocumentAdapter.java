/*
 * Shows floor documents, one row per FloorDocumentEntity.DataBean, with the text title.extension
 * and an icon picked from the extension. The first time a row is inflated, a ButterKnife-filled
 * ViewHolder is stored in its tag, and later calls for a reused row read that holder back instead
 * of looking views up again. The list is kept by reference, so outside changes appear only once
 * the list redraws.
 */
package com.dorsarex.sevendoor.houses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.FloorDocumentEntity;

import java.util.List;

public class DocumentAdapter extends BaseAdapter {

    private Context context;
    List<FloorDocumentEntity.DataBean> list;

    public DocumentAdapter(Context context, List<FloorDocumentEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the list must be non-null before the adapter
        // is attached.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holdview;
        // Rows created here always carry a ViewHolder tag, so the cast in the other branch holds
        // for views this adapter returned.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.document_item, null);
            holdview = new ViewHolder(view);
            view.setTag(holdview);
        } else {
            holdview = (ViewHolder) view.getTag();
        }
        // For example, title "plan" with extension "pdf" gives "plan.pdf" and, below, the pdf
        // icon.
        holdview.mDecumentName.setText(list.get(i).getTitle()+"."+list.get(i).getFile_extension()+"");
        exChange2(list.get(i).getFile_extension());
        // Matching is exact and case-sensitive. Any other extension clears the image, so the row
        // shows no icon.
        if (exChange2(list.get(i).getFile_extension()).equals("doc")) {
            // doc and docx share the word icon, just as ppt and pptx share the ppt icon below.
            holdview.mDecumentType.setImageResource(R.mipmap.word);
        } else if(exChange2(list.get(i).getFile_extension()).equals("docx")){
            holdview.mDecumentType.setImageResource(R.mipmap.word);
        }else if(exChange2(list.get(i).getFile_extension()).equals("xlsx")){
            holdview.mDecumentType.setImageResource(R.mipmap.xls);
        } else if(exChange2(list.get(i).getFile_extension()).equals("pdf")){
            holdview.mDecumentType.setImageResource(R.mipmap.pdf);
        }else if(exChange2(list.get(i).getFile_extension()).equals("ppt")){
            holdview.mDecumentType.setImageResource(R.mipmap.ppt);
        }else if(exChange2(list.get(i).getFile_extension()).equals("pptx")){
            holdview.mDecumentType.setImageResource(R.mipmap.ppt);
        }else if(exChange2(list.get(i).getFile_extension()).equals("txt")){
            holdview.mDecumentType.setImageResource(R.mipmap.txts);
        }else if(exChange2(list.get(i).getFile_extension()).equals("html")){
            holdview.mDecumentType.setImageResource(R.mipmap.html);
        }else{
            // Clearing is needed because a reused row would otherwise keep the icon of the item it
            // showed before.
            holdview.mDecumentType.setImageDrawable(null);
        }

        return view;
    }
    // The upper-cased pieces are discarded, so the string comes back unchanged.
    public static String exChange2(String str) {

        for(int i=0;i<str.length();i++){
            str.substring(i,i+1).toUpperCase();
        }
        return str;
    }
    /**
     * Built once per inflated row and kept in its tag; ButterKnife.bind sets both fields through
     * DocumentAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.decument_type)
        ImageView mDecumentType;
        @BindView(R.id.decument_name)
        TextView mDecumentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
