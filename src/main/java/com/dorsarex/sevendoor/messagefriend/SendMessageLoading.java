/*
 * Shows a dialog with a progress bar and a percent label, which setProgress keeps in step.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class SendMessageLoading extends Dialog {

    private TextView mTextView;
    private ProgressBar progressBar;
    public SendMessageLoading(Context context) {
        super(context,R.style.WinDialog);
        setContentView(R.layout.send_image_loading);
        mTextView = (TextView) findViewById(R.id.percentage);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Both views are set from one value: 45 sets the bar's progress to 45 and the label to 45%.
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
        mTextView.setText(progress+"%");
    }
}
