/* Stand-in for the Umeng share SDK (com.umeng.socialize): no share service can be reached, so
 * share() reports the outcome it is given: onStart, then onCancel unless a test has set another
 * outcome with setOutcome (nothing is claimed shared unless a test says so). */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static final int OUTCOME_CANCEL = 0;
    public static final int OUTCOME_SUCCESS = 1;
    public static final int OUTCOME_ERROR = 2;

    private static volatile int sOutcome = OUTCOME_CANCEL;

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mText;
    private Object mMedia;

    /** For tests: the outcome every following share() reports. */
    public static void setOutcome(int outcome) {
        sOutcome = outcome;
    }

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        switch (sOutcome) {
            case OUTCOME_SUCCESS:
                mListener.onResult(mPlatform);
                break;
            case OUTCOME_ERROR:
                mListener.onError(mPlatform, new Throwable("share of " + (mMedia != null ? mMedia : mText) + " failed"));
                break;
            default:
                mListener.onCancel(mPlatform);
        }
    }
}
