/*
 * A modal dialog whose buttons quit the app, continue into it, or open the agreement and privacy
 * pages. onCreateView inflates the layout, stops outside touches from closing it and makes the
 * message scrollable. setUiBeforShow then attaches the four click handlers. The constructor's
 * context is kept because those handlers use it to write preferences and start activities.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.dorsarex.sevendoor.AgreementActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提示
 *
 */

public class DenyHintPop extends BaseDialog<DenyHintPop> {
    private final Context context;

    public DenyHintPop(Context context) {
        super(context);
        this.context = context;
    }

    private TextView okTv;
    private TextView contentTv;
    private TextView no_tv;
    private TextView text_deny;
    private TextView text_agree_private;
    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_deny_hint, null);
        okTv = ((TextView) inflate.findViewById(R.id.ok_tv));
        contentTv = ((TextView) inflate.findViewById(R.id.content_tv));
        no_tv = ((TextView) inflate.findViewById(R.id.no_tv));
        text_deny = (TextView) inflate.findViewById(R.id.text_agree_content);
        text_agree_private = (TextView) inflate.findViewById(R.id.text_agree_private);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        // Lets the message text scroll inside its own box when it is longer than the box.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on the text, the parent is told not to intercept, so
        // the text scrolls rather than its container. Lifting the finger allows interception
        // again. Returning false leaves each event to the TextView's own scrolling.
        contentTv.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ViewParent parent = v.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewParent parent = v.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = v.getParent();
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, then ends the whole process with System.exit(0), not only
                // this screen.
                dismiss();
                System.exit(0);
            }
        });
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After dismissing, writes the guidance preference, runs MyApplication's init, and
                // only then sets is_first_load to true.
                dismiss();
                PreferencesUtils.putString(context, "guidance", "guidance");
                MyApplication.getInstance().init();
                PreferencesUtils.putBoolean(context, "is_first_load", true);
            }
        });
        text_deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts AgreementActivity with the context given to the constructor.
                Intent intent = new Intent(context, AgreementActivity.class);
                context.startActivity(intent);


            }
        });
        text_agree_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the page at AppConstant.WEBVIEW_PRIVATE in the app's web activity, with a
                // fixed title.
                ReadGoUtil.goToWebActivity(context, AppConstant.WEBVIEW_PRIVATE, "隐私政策");

            }
        });
    }
}
