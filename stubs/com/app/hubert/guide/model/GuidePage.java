/* Stand-in for NewbieGuide (com.app.hubert.guide.model.GuidePage): one page of a newbie guide, a
 * layout shown over the screen on a background colour. */
package com.app.hubert.guide.model;

public class GuidePage {

    private int mLayoutRes;
    private int mBackgroundColor;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
