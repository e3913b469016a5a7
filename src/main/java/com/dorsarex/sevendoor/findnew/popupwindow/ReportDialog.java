/*
 * Shows the same report dialog layout as IMReportDialog, but the grid labels depend on the
 * constructor's type: "9" shows the five-item broadcast set, and any other value shows the
 * seven-item strArray. Grid taps mark an item through the adapter. Confirm hands adapter.getList()
 * and the typed text to the subclass's okBtnClick, and cancel dismisses.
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

public abstract class ReportDialog extends BaseDialog<ReportDialog> {
  String[] strArray = {"虚假电话", "虚假房源", "虚假装修公司", "虚假职位", "虚假个人信息", "虚假活动", "其他"};
    String[] broadcast = {"消极言论", "低俗色情", "诽谤他人", "恶意刷屏", "其他"};
    String type;
    public ReportDialog(Context context,String type) {
        super(context);
        this.type = type;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.findnew_info_jubao_popup,null);
        GridView jubao_pop_gridview = (GridView) view.findViewById(R.id.jubao_pop_gridview);
        // The "9".equals(type) form means a null type falls through to strArray instead of
        // throwing.
        final FindnewJubaoPopAdapter adapter = new FindnewJubaoPopAdapter(getContext(),"9".equals(type)?broadcast:strArray);
        jubao_pop_gridview.setAdapter(adapter);
        jubao_pop_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The adapter keeps the selected position, and notifyDataSetChanged redraws the
                // grid to show it.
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
                // Confirm leaves the dialog open, so the subclass must dismiss it if needed.
                okBtnClick(v,adapter.getList(),jubao_edit.getText().toString());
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
    public abstract void okBtnClick(View view, String type,String edit);
}
