package com.dorsarex.sevendoor.chitchat;

import com.hyphenate.easeui.ui.EaseBaseFragment;

public class EaseChatFragment extends EaseBaseFragment {
    public interface EaseChatFragmentHelper {}
    protected void initView() {}
    protected void setUpView() {}
}
