/*
 * Shows a dialog with a grid of seven fixed labels, backed by FindnewJubaoPopAdapter, and a
 * free-text field. Grid taps mark an item through the adapter. The confirm button passes
 * adapter.getList() and the typed text to the subclass's okBtnClick. Cancel dismisses.
 */
package com.dorsarex.sevendoor.findnew.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.adapter.FindnewJubaoPopAdapter;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class IMReportDialog extends BaseDialog<IMReportDialog> {
    /**
     * The labels shown in the grid. Unlike ReportDialog, this set does not depend on type.
     */
    String[] broadcast = {"虚假电话", "虚假个人信息", "消极言论", "低俗色情", "诽谤他人", "恶意刷屏", "其他"};
    String type;

    public IMReportDialog(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.findnew_info_jubao_popup, null);
        GridView jubao_pop_gridview = (GridView) view.findViewById(R.id.jubao_pop_gridview);
        final FindnewJubaoPopAdapter adapter = new FindnewJubaoPopAdapter(getContext(), broadcast);
        jubao_pop_gridview.setAdapter(adapter);
        jubao_pop_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Selection state lives in the adapter, and notifyDataSetChanged redraws the grid
                // so the new marking shows.
                adapter.selectItem(pos);
                adapter.notifyDataSetChanged();
            }
        });
        final EditText jubao_edit = (EditText) view.findViewById(R.id.jubao_edit);
        TextView jubao_queding = (TextView) view.findViewById(R.id.jubao_queding);
        TextView jubao_quxiao = (TextView) view.findViewById(R.id.jubao_quxiao);
        jubao_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jubao_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss on its own, so closing the dialog is left to the
                // subclass's okBtnClick.
                okBtnClick(v, adapter.getList(), jubao_edit.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Receives the clicked button, adapter.getList() as the type argument, and the edit field's
     * text, which may be empty.
     */
    public abstract void okBtnClick(View view, String type, String edit);
}
