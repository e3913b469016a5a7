/*
 * Contacts are read once in onCreate into mContacts, merged by cleaned number, sorted by first
 * letter and handed to TongxunluAdapter. Later changes to entries (status, checked) are made in
 * place on those same objects, followed by notifyDataSetChanged. The invite button's label and
 * enabled state are recomputed from the checked "待邀" entries after each row check, each "全选" click
 * and the friend-list response. The friend request is started last, after the adapter exists, so
 * its response can mark rows "已添加" and refresh the list.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.adapter.OnCanInviteListener;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.comparator.PinyinComparator;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Invite friends from the phone's contacts: the contacts by first letter, each marked "已添加"
 * when the number is already among the user's friends, otherwise "待邀". The checked "待邀"
 * contacts are invited by SMS; "全选" checks them all.
 */
public class TongXunLuActivity extends TitleActivity implements OnCanInviteListener {

    /** Told when "全选" is switched. */
    public interface OnIsCheckAllListener {
        /**
         * isselect is the checkbox state after the click has toggled it.
         */
        void isCheckAll(boolean isselect);
    }

    /**
     * Null until setOnIsCheckAllListener is called; while null, "全选" only refreshes the invite
     * button and checks no rows here.
     */
    private OnIsCheckAllListener onIsCheckAllListener;
    /**
     * Filled once by readContacts before the adapter is built; requestFriends later changes status
     * and checked on these entries without adding or removing any.
     */
    private final List<TongxunluEntity> mContacts = new ArrayList<>();
    private TongxunluAdapter mAdapter;
    private TextView mInviteTv;
    private CheckBox mCheckAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_tong_xun_lu, "通讯录好友");
        ListView listView = (ListView) findViewById(R.id.list_tongxunlu);
        mInviteTv = (TextView) findViewById(R.id.tv_invite);
        mCheckAll = (CheckBox) findViewById(R.id.checkbox_all);
        // Runs on the main thread, so the list is complete before the adapter is created on the
        // next line.
        readContacts();
        mAdapter = new TongxunluAdapter(this, mContacts);
        // Row check changes come back through canInvite, which recounts the invite button.
        mAdapter.setOnCanInviteListener(this);
        listView.setAdapter(mAdapter);
        mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIsCheckAllListener != null) {
                    onIsCheckAllListener.isCheckAll(mCheckAll.isChecked());
                }
                // Recounts after the listener has had its chance to change the rows' checked
                // flags.
                updateInvite();
            }
        });
        mInviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });
        // Nothing is checked yet, so this shows plain "邀请" and disables the button.
        updateInvite();
        // Started after the adapter is attached because onNext calls
        // mAdapter.notifyDataSetChanged().
        requestFriends();
    }

    public void setOnIsCheckAllListener(OnIsCheckAllListener listener) {
        this.onIsCheckAllListener = listener;
    }

    /**
     * The arguments are ignored; the count is always rebuilt from the whole list, so it cannot
     * drift from the rows' real state.
     */
    @Override
    public void canInvite(boolean isCheck, int count, int position) {
        updateInvite();
    }

    /**
     * Checked rows with any other status ("已添加" or "添加") are left out, so they are never invited;
     * the result is a new list, empty when nothing qualifies.
     */
    private List<TongxunluEntity> checked() {
        List<TongxunluEntity> list = new ArrayList<>();
        for (TongxunluEntity e : mContacts) {
            if (e.isChecked() && "待邀".equals(e.getStatus())) {
                list.add(e);
            }
        }
        return list;
    }

    private void updateInvite() {
        int count = checked().size();
        // For example 3 qualifying rows give "邀请(3)" and an enabled button; 0 gives "邀请" and a
        // disabled one.
        mInviteTv.setText(count > 0 ? "邀请(" + count + ")" : "邀请");
        mInviteTv.setEnabled(count > 0);
    }

    /** Opens the SMS app with the checked numbers and an invitation text. */
    private void invite() {
        List<TongxunluEntity> list = checked();
        if (list.isEmpty()) {
            return;
        }
        StringBuilder numbers = new StringBuilder();
        for (TongxunluEntity e : list) {
            // Numbers are joined with ';' and no leading separator, e.g. two contacts give
            // "smsto:111;222".
            if (numbers.length() > 0) {
                numbers.append(';');
            }
            numbers.append(e.getPhone());
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers));
        intent.putExtra("sms_body", "我在用七扇门，邀请你一起来，加我为好友吧！");
        // If no app handles ACTION_SENDTO, startActivity throws; the exception is only logged and
        // nothing is shown.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readContacts() {
        Cursor cursor = null;
        try {
            // The projection fixes the column indexes read below: 0 is the display name, 1 the
            // number.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            Set<String> seen = new HashSet<>();
            // A null cursor skips the loop and leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                // Keeps only digits and '+', e.g. "+86 138-0000 0000" becomes "+8613800000000"; a
                // number with and without the "+86" prefix stays two different keys.
                phone = phone.replaceAll("[^0-9+]", "");
                // Set.add returns false for a number already seen, so only the first contact with
                // that cleaned number is kept, with its name.
                if (!seen.add(phone)) {
                    continue;
                }
                TongxunluEntity entity = new TongxunluEntity();
                // A contact without a name is listed under its number.
                entity.setName(TextUtils.isEmpty(name) ? phone : name);
                entity.setPhone(phone);
                entity.setStatus("待邀");
                String pinyin = CharacterParser.getInstance().getSelling(entity.getName());
                // Takes the first character of the converted name, uppercased; an empty result
                // goes to "#".
                String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                // Anything outside A–Z, such as a digit or symbol, is filed under "#", e.g. a
                // conversion starting with "z" gives "Z" and one starting with "1" gives "#".
                entity.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
                mContacts.add(entity);
            }
        } catch (Exception e) {
            // A failed query, such as one refused for lack of contacts permission, is only logged;
            // contacts read before the failure are kept.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Sorting runs after the cursor is closed, on whatever was read, including a partial or
        // empty list.
        Collections.sort(mContacts, new PinyinComparator());
    }

    /** Marks the contacts who are already friends. */
    private void requestFriends() {
        // mParams is inherited and shared, so it is cleared first to drop keys left by earlier
        // requests.
        mParams.clear();
        mParams.put("search", "");
        addTomSubscriptions(NetWork.json("v3/4080/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                AllFriend allFriend = FastJsonUtils.json2Bean(s, AllFriend.class);
                // An unparsable body or a missing list leaves every contact "待邀".
                if (allFriend == null || allFriend.getList() == null) {
                    return;
                }
                Set<String> phones = new HashSet<>();
                // Friend numbers are matched exactly against the cleaned contact numbers, so a
                // friend stored in a different format stays "待邀".
                for (Friend f : allFriend.getList()) {
                    if (f.getPhone() != null) {
                        phones.add(f.getPhone());
                    }
                }
                for (TongxunluEntity e : mContacts) {
                    if (phones.contains(e.getPhone())) {
                        e.setStatus("已添加");
                        // The check is also cleared so the row no longer shows as selected.
                        e.setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The count may fall because rows just moved out of "待邀".
                updateInvite();
            }
        }));
    }
}
