/*
 * A dialog whose message is chosen from stored verification statuses and whose confirm button
 * opens IdentityActivity. The message is picked once in onCreateView, based on MyApplication's
 * CURRENT_IDENTITY and the preference keys status, finance_status and decorator_status. The
 * confirm action picks the IdentityActivity type from the same identity. Both buttons close
 * through the overridden dismiss, which resets the global AppConstant.IS_STETAS_SHOW flag.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.activity.IdentityActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 身份认证
 *
 */

public class IdentifySwitchPop extends BaseDialog<IdentifySwitchPop> {

    private TextView mGiveUpTv;
    private TextView mContentTv;
    private TextView mOkTv;

    public IdentifySwitchPop(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_indentify_switch, null);
        mGiveUpTv = ((TextView) inflate.findViewById(R.id.give_up_tv));
        mContentTv = ((TextView) inflate.findViewById(R.id.content_tv));
        mOkTv = ((TextView) inflate.findViewById(R.id.ok_tv));
        mGiveUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // APP_DECORATE opens IdentityActivity with no extras, APP_FINANCE passes type
                // finance, and any other identity passes type agent.
                if (MyApplication.getInstance().CURRENT_IDENTITY== AppConstant.APP_DECORATE){
                    ReadyGo.readyGo(getContext(), IdentityActivity.class);
                }else if (MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_FINANCE){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "finance");
                    ReadyGo.readyGo(getContext(), IdentityActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "agent");
                    ReadyGo.readyGo(getContext(), IdentityActivity.class,bundle);
                }
            }
        });

        // A status counts only when it is audited or pending. Each branch checks two keys in order
        // and the first match wins; if neither matches, the layout's own text stays. For example,
        // as APP_DECORATE with status pending, the decorate hint is shown even when finance_status
        // is audited.
        if (MyApplication.getInstance().CURRENT_IDENTITY== AppConstant.APP_DECORATE){
            if (PreferencesUtils.getString(getContext(),"status").equals("audited")||PreferencesUtils.getString(getContext(),"status").equals("pending")){
                mContentTv.setText(R.string.decorate_user_hint);
            }
            else if (PreferencesUtils.getString(getContext(),"finance_status").equals("audited")||PreferencesUtils.getString(getContext(),"finance_status").equals("pending")){
                mContentTv.setText(R.string.finance_user_hint);
            }
        }else if (MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_FINANCE){

            // Under APP_FINANCE, status is checked before decorator_status. Both messages here are
            // inline literals rather than string resources.
            if (PreferencesUtils.getString(getContext(),"status").equals("audited")||PreferencesUtils.getString(getContext(),"status").equals("pending")){
                mContentTv.setText("\u7531\u4e8e\u60a8\u7684\u624b\u673a\u53f7\u5df2\u7ecf\u8ba4\u8bc1\u4e3a\u72ec\u7acb\u7ecf\u7eaa\u4eba\uff0c\u5982\u9700\u4f7f\u7528\u88c5\u4fee\u7248\u529f\u80fd\u8bf7\u66f4\u6362\u624b\u673a\u53f7\u91cd\u65b0\u8ba4\u8bc1\u4e3a\u91d1\u878d\u987e\u95ee\uff01");
            }
            else if (PreferencesUtils.getString(getContext(),"decorator_status").equals("audited")||PreferencesUtils.getString(getContext(),"decorator_status").equals("pending")){
                mContentTv.setText("\u7531\u4e8e\u60a8\u7684\u624b\u673a\u53f7\u5df2\u7ecf\u8ba4\u8bc1\u4e3a\u88c5\u4fee\u987e\u95ee\uff0c\u5982\u9700\u4f7f\u7528\u5730\u4ea7\u7248\u529f\u80fd\u8bf7\u66f4\u6362\u624b\u673a\u53f7\u91cd\u65b0\u8ba4\u8bc1\u4e3a\u91d1\u878d\u987e\u95ee\uff01");
            }
        }else {

            // For any other identity, decorator_status is checked before finance_status. The
            // second message is an inline literal.
            if (PreferencesUtils.getString(getContext(),"decorator_status").equals("audited")||PreferencesUtils.getString(getContext(),"decorator_status").equals("pending")){
                mContentTv.setText(R.string.broker_user_hint);
            }
            else    if (PreferencesUtils.getString(getContext(),"finance_status").equals("audited")||PreferencesUtils.getString(getContext(),"finance_status").equals("pending")){
                mContentTv.setText("\u7531\u4e8e\u60a8\u7684\u624b\u673a\u53f7\u5df2\u7ecf\u8ba4\u8bc1\u4e3a\u91d1\u878d\u987e\u95ee\uff0c\u5982\u9700\u4f7f\u7528\u88c5\u4fee\u7248\u529f\u80fd\u8bf7\u66f4\u6362\u624b\u673a\u53f7\u91cd\u65b0\u8ba4\u8bc1\u4e3a\u7ecf\u7eaa\u4eba\uff01");
            }
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void dismiss() {
        // Clears the shared flag after the dialog closes, for either button and for any other call
        // to dismiss.
        super.dismiss();
        AppConstant.IS_STETAS_SHOW=false;

    }
}
