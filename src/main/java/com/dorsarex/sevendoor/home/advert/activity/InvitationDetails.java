/*
 * Reads an invitation's name, id, type, batch id and counselor id from the intent. It then shows
 * five tabbed pages of InvitationDetailsFragment, one for each category key. Every fragment gets
 * the same intent values plus its own key, so the pages differ only in that key.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.fragment.InvitationDetailsFragment;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀约详情
 */

public class InvitationDetails extends TitleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String mName;
    private String mId;
    private String mType;
    private String mBatchId;
    private String mCounselorId;

    public static final String INVITATION_NAME = "name";
    public static final String INVITATION_ID = "id";
    public static final String EXTRA_TYPES = "invitation_type";
    public static final String BATCH_ID = "batch_id";
    public static final String COUNSELOR_ID = "counselor_uid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before addView because the name becomes the screen title, and
        // createFragment copies these fields.
        mName = getIntent().getStringExtra(INVITATION_NAME);
        mId = getIntent().getStringExtra(INVITATION_ID);
        mType = getIntent().getStringExtra(EXTRA_TYPES);
        mBatchId = getIntent().getStringExtra(BATCH_ID);
        mCounselorId = getIntent().getStringExtra(COUNSELOR_ID);
        addView(R.layout.activity_invitation_details, mName);
        initViewsAndEvents();
    }

    private void initViewsAndEvents() {
        List<Fragment> fragments = new ArrayList<>();

        // Keys and titles are paired by position, so both lists must keep the same order and
        // length; for example, the first tab sends "intention" under the first title.
        fragments.add(createFragment("intention"));
        fragments.add(createFragment("reinvition"));
        fragments.add(createFragment("no_intention"));
        fragments.add(createFragment("no_real_estate"));
        fragments.add(createFragment("invalid"));

        List<String> titles = new ArrayList<>();
        titles.add("有意向");
        titles.add("需再次邀约");
        titles.add("无意向");
        titles.add("已不做地产");
        titles.add("无效电话");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of fragments.size(), here 5, keeps every page alive instead of recreating pages
        // as the user moves across tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(),
                fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private Fragment createFragment(String type) {

        InvitationDetailsFragment fragment = new InvitationDetailsFragment();
        Bundle args = new Bundle();
        args.putString(INVITATION_ID, mId);
        args.putString(INVITATION_NAME, mName);
        args.putString("type", type);
        args.putString(EXTRA_TYPES, mType);
        // String concatenation turns a missing extra into the text "null", so these two arguments
        // are never null; id, name and type are passed unchanged and may be null.
        args.putString(BATCH_ID, ""+mBatchId);
        args.putString(COUNSELOR_ID, ""+mCounselorId);

        fragment.setArguments(args);
        return fragment;
    }
}
