package com.dorsarex.sevendoor.publish.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.To;

/**
 * Finds a sales consultant by the number typed in; the found one goes to the callback's
 * getCounselor, which decides whether to close the dialog. The context must be the publishing
 * screen (an ActivityAssistMethods).
 */
public class FindConsultantDialog extends Dialog {
    public FindConsultantDialog(Context context, PublishCallback callback) {
        super(context);
        setContentView(R.layout.dialog_find_consultant);
        final EditText input = (EditText) findViewById(R.id.find_consultant_et);
        final PublishPresenterImpl presenter = new PublishPresenterImpl((ActivityAssistMethods) context, callback);
        findViewById(R.id.find_consultant_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.find_consultant_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = input.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    To.toast("请输入置业顾问的手机号或编号");
                    return;
                }
                presenter.findConsultant(keyword);
            }
        });
    }
}
