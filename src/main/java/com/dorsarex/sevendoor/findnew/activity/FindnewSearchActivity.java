/*
 * Search screen with a text box, a stored search history and a seven-tab pager of result
 * fragments. A query comes from the keyboard's search action or from tapping a history row. search
 * wraps it with the current tab index in a SearchEntity and passes it only to that tab's fragment.
 * Switching tabs re-runs the search with the current text unless both tab and text match the last
 * one. History is a string set in preferences under "searchLishiset"; it is copied into
 * stringList2 for the ListView, and tag_title, fragmentlist and the switch in search share the
 * same tab order.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.fragment.FragActivityFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragClientFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragLiveFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTenementFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTwoHouseFragment;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.view.NoViewPager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FindnewSearchActivity extends BaseActivity {


    /**
     * Intent extra "type", handed to every fragment through the shared arguments bundle.
     */
    public String type;

    /**
     * The passed value is shifted down by one, so 0 and 1 both open the first tab and 3 opens
     * index 2, the third title.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * The order must match fragmentlist and the cases in search(); its length, 7, is the pager's
     * page count.
     */
    String[] tag_title={"直播看房","客户","二手房","租房","活动","招聘","人才"};
    /**
     * Last tab and text handled by onPageSelected. The text starts as null while the box text
     * never is, so the first tab change always searches.
     */
    private int currentPosition;
    private String currentSearchText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findnew_search_layout);
        StatusBarUtil.setTransparentForImageView(this,null);
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    private NoViewPager mFindVp;
    private FragLiveFragment mFragLiveFragment;
    private FragClientFragment clientFragment;
    private FragTwoHouseFragment twohouseFragment;
    private FragTenementFragment tenementFragment;
    private FragActivityFragment activityFragment;
    private FragRecruitFragment recruitFragment;
    private FragTalentsFragment talentsFragment;
    private Conceal2Show conceal2Show;
    private List<Fragment> fragmentlist;
    private LinearLayout searchLayout;
    private View nodata;
    public void initView() {
        nodata=findViewById(R.id.nodata);
        searchLayout=(LinearLayout) findViewById(R.id.searchLayout);
        text_clear=(TextView) findViewById(R.id.text_clear);
        EditText search_et_input=(EditText) findViewById(R.id.search_et_input);
        // Replaces the field's initial empty set and may be null when nothing is stored; the null
        // case is handled below.
        lishiString=PreferencesUtils.getStringSet(this, "searchLishiset");
        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        ) {
                    // Empty input shows a toast and consumes the action without searching; text
                    // made only of spaces still goes through.
                    if (search_et_input.getText().toString().equals("")){
                        Toast.makeText(FindnewSearchActivity.this,"请输入您要搜索的信息",Toast.LENGTH_SHORT).show();
                        return true;
                    }else {
                    searchLayout.setVisibility(View.GONE);
                    nodata.setVisibility(View.GONE);
                        String search=search_et_input.getText().toString();
                    // The set drops duplicates, so repeating a query stores it once. It is saved
                    // at once, but stringList2 is not updated, so the new entry appears in the
                    // list only when the screen is opened again.
                    lishiString.add(search_et_input.getText().toString());
                    PreferencesUtils.putStringSet(FindnewSearchActivity.this, "searchLishiset", lishiString);
                        // Only the fragment of the visible tab receives the query.
                        search(search);
                        //hidden
                        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(search_et_input.getWindowToken(),0);
                    return true;
                    }

                }
                return false;
            }
        });
        TextView back=(TextView) findViewById(R.id.search_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView imgClear=(ImageView) findViewById(R.id.img_clear);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the box only; history and current results are untouched.
                search_et_input.setText("");
                search_et_input.getText().toString();
            }
        });
        ListView listView=(ListView) findViewById(R.id.lishiListview);
        // Without a stored set, an empty HashSet stands in so the add and clear calls elsewhere
        // have a set to work on; the no-data view shows whenever history is empty.
        if (lishiString != null) {
            if (lishiString.size() == 0) {
                nodata.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.GONE);
            }
        } else {
            lishiString = new HashSet<>();
            nodata.setVisibility(View.VISIBLE);
        }
        if (lishiString != null) {
            // The set is copied into a list because the adapter reads rows by index; row order
            // follows the HashSet's iteration, not the order of entry.
            stringList2.addAll(lishiString);
            PreferencesUtils.putStringSet(this, "searchLishiset", lishiString);
        }
        adapter=new ListAdapter(this,stringList2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // A tapped history row fills the box and searches the current tab without adding to
               // history.
               search_et_input.setText(stringList2.get(i).toString());
                searchLayout.setVisibility(View.GONE);
                String search1=search_et_input.getText().toString();
                search(search1);
            }
        });
        text_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the set and its list copy, stores the empty set, then redraws the
                // ListView.
                lishiString.clear();
                stringList2.clear();
                PreferencesUtils.putStringSet(FindnewSearchActivity.this, "searchLishiset", lishiString);
                adapter.notifyDataSetChanged();
            }
        });
        mFindVp = (NoViewPager) findViewById(R.id.find_vp);
        XTabLayout tableLayout = (XTabLayout) findViewById(R.id.sliding_tabs);
        fragmentlist = new ArrayList<>();
        Bundle bund = new Bundle();
        bund.putString("type", type);
        mFragLiveFragment = new FragLiveFragment();
        mFragLiveFragment.setArguments(bund);

        // All seven fragments share this one bundle instance.
        clientFragment=new FragClientFragment(conceal2Show,searchLayout);
        clientFragment.setArguments(bund);

        twohouseFragment=new FragTwoHouseFragment(conceal2Show,searchLayout);//二手
        twohouseFragment.setArguments(bund);

        tenementFragment=new FragTenementFragment(conceal2Show,searchLayout);//租房
        tenementFragment.setArguments(bund);

        activityFragment=new FragActivityFragment(conceal2Show,searchLayout);//活动页面
        activityFragment.setArguments(bund);


        recruitFragment=new FragRecruitFragment(conceal2Show,searchLayout);//招聘
        recruitFragment.setArguments(bund);

        talentsFragment=new FragTalentsFragment(conceal2Show,searchLayout);//人才
        talentsFragment.setArguments(bund);

        // Index 0 to 6 here is the tab index the pager and search() use.
        fragmentlist.add(mFragLiveFragment);
        fragmentlist.add(clientFragment);
        fragmentlist.add(twohouseFragment);//二手房
        fragmentlist.add(tenementFragment);//租房
        fragmentlist.add(activityFragment);//活动
        fragmentlist.add(recruitFragment);//招聘
        fragmentlist.add(talentsFragment);//人才


        Find_Adapter find_adapter = new Find_Adapter(getSupportFragmentManager(), tag_title);
        mFindVp.setAdapter(find_adapter);
        // With seven pages, a limit of 6 keeps every page alive, so each fragment held in the
        // fields above stays attached to the pager.
        mFindVp.setOffscreenPageLimit(6);

        tableLayout.setupWithViewPager(mFindVp);
        tableLayout.setTabMode(0);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0); //接收
        if (position!=0){
            position=position-1;
        }
        // Set before the listener is attached, so the opening tab does not trigger a search.
        mFindVp.setCurrentItem(position);
        mFindVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("","");
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("","");
                String searchStr=search_et_input.getText().toString();
                // A repeat selection with the same text is skipped. An empty box still searches
                // with "", unlike the keyboard path.
                if (position == currentPosition &&
                        searchStr.equals(currentSearchText)) return;
                currentPosition = position;
                currentSearchText = searchStr;
                search(searchStr);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("","");
            }
        });
    }

    /**
     * Carries the tab index and the query to the fragment.
     */
    public class SearchEntity{
        public String searchStr;
        public int position;

        public SearchEntity(int position, String searchStr) {
            this.position = position;
            this.searchStr = searchStr;
        }
    }
    private void search(String searchStr){
        // The index is read from the pager at call time; a value outside 0 to 6 falls to default
        // and nothing is searched.
        SearchEntity searchEntity = new SearchEntity(mFindVp.getCurrentItem(),searchStr);
        switch (mFindVp.getCurrentItem()){
            case 0:
                mFragLiveFragment.search(searchEntity);
                break;
            case 1:
                clientFragment.search(searchEntity);
                break;
            case 2:
                twohouseFragment.search(searchEntity);
                break;
            case 3:
                tenementFragment.search(searchEntity);
                break;
            case 4:
                activityFragment.search(searchEntity);
                break;
            case 5:
                recruitFragment.search(searchEntity);
                break;
            case 6:
                talentsFragment.search(searchEntity);
                break;
            default:
                break;
        }
    }


    TextView text_clear;
    /**
     * History as stored in preferences; stringList2 is its indexed copy that backs the adapter.
     */
    Set<String> lishiString=new HashSet<>();
    List<String> stringList2=new ArrayList<>();
    ListAdapter adapter;
    /**
     * Shows one history string per row and inflates a fresh row on every call instead of reusing
     * the recycled view.
     */
    class ListAdapter extends BaseAdapter{
        Context context;
        List<String> list;
        public ListAdapter(Context context, List<String> list){
            this.context=context;
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are read straight from stringList2 by the click handler, not through this
            // method.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view=View.inflate(context, R.layout.item_search_lishi_layout,null);
            ViewHolder2 viewHolder=new ViewHolder2();
            viewHolder.name=(TextView)view.findViewById(R.id.name);
            viewHolder.name.setText(list.get(i).toString());
            return view;
        }
        class ViewHolder2{
            TextView name;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * When connected, calls restore() from BaseActivity; otherwise it shows the network error
     * view, whose click calls this method again.
     */
    private void setViewByNetWrok() {
        if (NetWorkUtils.isConnectedByState(MyApplication.context)) {
            restore();
        } else {
            showNetworkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setViewByNetWrok();
                }
            });
        }
    }


    /**
     * Pages come from fragmentlist, while the count and titles come from the array, so both must
     * hold seven entries in the same order.
     */
    class Find_Adapter extends FragmentPagerAdapter {
        String[] mtag_title;
        public Find_Adapter(FragmentManager fm, String[] tag_title) {
            super(fm);
            mtag_title=tag_title;
        }

        @Override
        public Fragment getItem(int p) {
            // Returns the prebuilt instances, so the activity's fields refer to the same fragments
            // the pager shows.
            return fragmentlist.get(p);
        }

        @Override
        public int getCount() {
            return mtag_title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mtag_title[position];
        }
    }
}
