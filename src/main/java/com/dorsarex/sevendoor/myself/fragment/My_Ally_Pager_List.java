package com.dorsarex.sevendoor.myself.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of My_Ally_NewInfoActivity: the allies of the level given in the "level" argument
 * (1 direct, 2 second level), listed, paged and reminded as My_Ally_Pager_List_Er does for its
 * fixed level.
 */
public class My_Ally_Pager_List extends My_Ally_Pager_List_Er {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        level = getArguments() != null ? getArguments().getInt("level", 1) : 1;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
