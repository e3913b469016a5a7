/*
 * Lets the user pick one phone contact and returns its name and number to the caller as
 * RESULT_NAME and RESULT_PHONE. Contacts are read from the phone's contact provider off the main
 * thread. Each gets a sort letter from the spelling of its name, and the sorted list is kept in
 * mSourceData as the unfiltered source. Every edit of the search box filters that source into the
 * adapter, the side bar jumps to the first contact of a letter, and a row tap marks the selection
 * in the adapter. Confirming through the OK menu, or tapping a row while search is open, calls
 * setResultAndFinish.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.PhoneContactInfo;
import com.dorsarex.sevendoor.myself.adapter.ContactListAdapter;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.util.comparator.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选联系人
 */

public class ContactSelectActivity extends TitleActivity {
    /**
     * Keys of the result extras that carry the chosen contact's name and phone number.
     */
    public static final String RESULT_NAME = "name";
    public static final String RESULT_PHONE = "phone";

    @BindView(R.id.search_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.search_et_input)
    ClearEditText mClearEt;
    @BindView(R.id.search_text_layout)
    View mSearchTextLayout;
    @BindView(R.id.search_edit_layout)
    View mSearchEditLayout;
    /**
     * Full sorted contact list, null until the query finishes. Every search filters from this list
     * rather than from the rows currently shown.
     */
    List<PhoneContactInfo> mSourceData;//从手机中读取到的数据

    @BindView(R.id.contact_list)
    ListView mContactList;
    @BindView(R.id.sb_bar)
    SideBar sbBar;
    ContactListAdapter mAdapter;


    /**
     * Columns read from each phone row. The reading loop fetches them by index 0 to 3, so their
     * order here matters.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_URI, "phonebook_label_alt"};

    /**
     * Same column name as the fourth projection entry.
     */
    private static final String CONTACT_LABEL = "phonebook_label_alt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_contact_select, "通讯录联系人");
        initViews();
        initMenu();
    }

    private void initMenu() {
        inflateMenu(R.menu.ok);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.ok:
                        setResultAndFinish();
                        break;
                }
                return true;
            }
        });
    }

    private void setResultAndFinish() {
        // The position indexes the adapter's current data, which may be a filtered list, so the
        // item is taken from the adapter. A negative position means nothing is chosen, and then
        // only a toast is shown.
        int selectPos = mAdapter.getSelectPos();
        if (selectPos >= 0) {
            PhoneContactInfo item = mAdapter.getItem(mAdapter.getSelectPos());
            Intent intent = new Intent();
            intent.putExtra(RESULT_NAME, item.getContactName());
            intent.putExtra(RESULT_PHONE, item.getPhoneNum());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            To.toast("请选择联系人");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns the layout's root view to the base class hook that asks for a loading target.
        return findViewById(R.id.root);
    }

    private void initViews() {
        TextView searchLabel = (TextView) findViewById(R.id.search_label_tv);
        searchLabel.setText("请输入您想要查询的信息");
        mClearEt.setHint("请输入您想要查询的信息");
        // The adapter starts with no data; readPhoneContact fills it later.
        mAdapter = new ContactListAdapter(this, null);
        mContactList.setAdapter(mAdapter);
        mContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored in the adapter, and outside search mode the choice waits
                // for the OK menu.
                mAdapter.setSelectPos(position);
                if (mSearchEditLayout.getVisibility() == View.VISIBLE) {//搜索框打开时，点击即选中并返回
                    setResultAndFinish();
                }
            }
        });
        sbBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A result of -1 means no
                // contact has that section, so the list stays where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mContactList.setSelection(position);
                }
            }
        });
        mClearEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String searchText = s.toString();
                // Each edit filters the full source, not the current results, so deleting
                // characters widens the match again; an empty text gives back mSourceData.
                mAdapter.updateData(filterData(searchText, mSourceData));
            }
        });

        // Loading starts after the adapter is attached, because the result is pushed into
        // mAdapter.
        readPhoneContact();

        mSearchTextLayout.setOnClickListener(clickListener);
        mCancelBtn.setOnClickListener(clickListener);
    }

    /**
     * This field initialiser runs at construction, so the listener exists before initViews
     * attaches it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_cancel_btn:
                    mSearchEditLayout.setVisibility(View.GONE);
                    mSearchTextLayout.setVisibility(View.VISIBLE);
                    showTitle();
                    // Clearing the text fires afterTextChanged with "", which restores the full
                    // list.
                    mClearEt.setText("");
                    break;
                case R.id.search_text_layout:
                    mSearchEditLayout.setVisibility(View.VISIBLE);
                    mSearchTextLayout.setVisibility(View.GONE);
                    //关闭标题栏
                    hideTitle();
                    break;
            }
        }
    };

    private void readPhoneContact() {
        PermissionsChecker permissionsChecker = new PermissionsChecker(this);
        // Without the contact permissions, a request with code 2 is made and the empty view is
        // shown; its retry calls this method again.
        if (permissionsChecker.lacksPermissions(PermissionGroup.CONTACT)) {
            PermissionGen.with(this).addRequestCode(2)
                    .permissions(PermissionGroup.CONTACT).request();
            showEmpty();
            return;
        }
        showLoading("小七正在为您努力加载中请耐心等待");
        // defer runs the query only on subscription, and subscribeOn moves it to the io scheduler.
        // From observeOn on, the null check and the cursor loop run on the main thread.
        Observable.defer(new Func0<Observable<Cursor>>() {
                    @Override
                    public Observable<Cursor> call() {
                        return Observable.just(getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Cursor, Boolean>() {
                    @Override
                    public Boolean call(Cursor cursor) {
                        // A null cursor is dropped, so the subscriber below does not run.
                        return cursor != null;
                    }
                })
                .subscribe(new Action1<Cursor>() {
                    @Override
                    public void call(Cursor cursor) {
                        List<PhoneContactInfo> list = new ArrayList<PhoneContactInfo>();
                        while (cursor.moveToNext()) {
                            //获取手机联系人
                            String contactName = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[0]));
                            //去除中间的空格
                            String contactNum = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[1]));
                            if (!TextUtils.isEmpty(contactNum)) {
                                // Spaces inside numbers are removed, e.g. "138 0000 1111" becomes
                                // "13800001111", so a number search matches digits typed without
                                // spaces.
                                contactNum = contactNum.replaceAll(" ", "");
                            }
                            String contactPhoto = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[2]));
                            String contactLabel = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[3]));
                            // A null label becomes "" and any other label is trimmed.
                            PhoneContactInfo contact = new PhoneContactInfo(contactName, contactNum, contactPhoto, contactLabel == null ? "" : contactLabel.trim()) ;
                            list.add(contact);
                        }
                        // The cursor is closed once all rows are read, and restore is called only
                        // after the adapter holds the data.
                        cursor.close();
                        mSourceData = filledData(list);
                        mAdapter.updateData(mSourceData);
                        restore();
                    }
                });
    }

    @Override
    public void showEmpty() {
        super.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新获取
                readPhoneContact();
            }
        });
    }

    /**
     * Sets each contact's sort letter in place, then sorts and returns the same list. A name with
     * no text gets "#". Otherwise the first character of getSelling's result is upper-cased and
     * kept only if it is A to Z, so a spelling starting with "z" gives "Z" and one starting with
     * "8" gives "#".
     */
    private List<PhoneContactInfo> filledData(List<PhoneContactInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            PhoneContactInfo contactInfo = list.get(i);
            if (TextUtils.isEmpty(contactInfo.getContactName())) {
                contactInfo.setSortLetters("#");
            } else {
                String pinyin = CharacterParser.getInstance().getSelling(contactInfo.getContactName());
                String sortStr = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortStr.matches("[A-Z]")) {
                    contactInfo.setSortLetters(sortStr.toUpperCase());
                } else {
                    contactInfo.setSortLetters("#");
                }
            }
        }
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    /**
     * Static, so it needs no activity state. A null or empty source is returned as is, and an
     * empty filter returns the source list itself, which is then sorted in place.
     */
    public static List<PhoneContactInfo> filterData(String filterStr, List<PhoneContactInfo> sourceDateList) {
        List<PhoneContactInfo> filterDateList = sourceDateList;

        if (sourceDateList != null && !sourceDateList.isEmpty()) {
            filterDateList = new ArrayList<>();
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = sourceDateList;
            } else {
                filterDateList.clear();
                for (PhoneContactInfo sortModel : sourceDateList) {
                    // 名字中有一个相同就行
                    String name = sortModel.getContactName();
                    String phoneNum = sortModel.getPhoneNum();
                    // A contact matches when its name contains the text or its spelling starts
                    // with it; the number is checked only if that fails, so no contact is added
                    // twice. E.g. filter "138" keeps a contact named "Wang" whose number is
                    // "13800001111".
                    if (name != null && (name.contains(filterStr)
                            || CharacterParser.getInstance().getSelling(name).startsWith(filterStr.toString()))) {
                        filterDateList.add(sortModel);
                    } else if (!TextUtils.isEmpty(phoneNum)) {
                        if (phoneNum.contains(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    }
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, new PinyinComparator());
        }
        return filterDateList;
    }
}
