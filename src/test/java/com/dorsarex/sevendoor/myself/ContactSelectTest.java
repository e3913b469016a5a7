package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.ContactSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** ContactSelectActivity, which nothing starts (opened plainly, as its code reads no extras): the
 * phone's contacts are listed; a search narrows them, and tapping a found one hands back its name
 * and number (spaces taken out). */
@RunWith(RobolectricTestRunner.class)
public class ContactSelectTest {

    @Test
    public void picksAContactFromASearch() {
        Me.loggedIn();
        // The permission is granted before the screen opens, so the activity's query is allowed.
        shadowOf(Me.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
                new Contacts(new Object[]{"王小明", "138 0013 8000", null, "W"}, new Object[]{"李雷", "13900001111", null, "L"}));
        ContactSelectActivity pick = Me.open(ContactSelectActivity.class);
        ListView list = (ListView) pick.findViewById(R.id.contact_list);
        assertTrue(Idle.until(() -> list.getAdapter().getCount() == 2));
        assertTrue(Me.shows(pick, "王小明") && Me.shows(pick, "李雷"));
        // Counting across the whole window proves that the only 确定 on the page is the title bar's.
        assertEquals("确定 is the title bar's alone", 1, java.util.Collections.frequency(Me.shown(pick.getWindow().getDecorView()), "确定"));

        Me.tap(pick, R.id.search_text_layout);
        ((EditText) pick.findViewById(R.id.search_et_input)).setText("王");
        // Idling lets the typed text filter the list before the count is read.
        Me.idle();
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(Me.shows(pick, "李雷"));
        // Position 0 is the only row left after the search. A fresh view is built for it and
        // clicked.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("王小明", shadowOf(pick).getResultIntent().getStringExtra(ContactSelectActivity.RESULT_NAME));
        assertEquals("13800138000", shadowOf(pick).getResultIntent().getStringExtra(ContactSelectActivity.RESULT_PHONE));
    }

    @Test
    public void listsAndFindsAContactWithNoNameNorLabel() {
        Me.loggedIn();
        shadowOf(Me.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
                new Contacts(new Object[]{"王小明", "138 0013 8000", null, "W"}, new Object[]{null, "13900001111", null, null}));
        ContactSelectActivity pick = Me.open(ContactSelectActivity.class);
        ListView list = (ListView) pick.findViewById(R.id.contact_list);
        assertTrue(Idle.until(() -> list.getAdapter().getCount() == 2));

        Me.tap(pick, R.id.search_text_layout);
        ((EditText) pick.findViewById(R.id.search_et_input)).setText("1390");
        Me.idle();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Me.shows(pick, "13900001111"));
    }

    /** The phone's contacts as the system's contacts provider answers them: each row's name, number,
     * photo and sort key, as many as the query's columns. */
    public static class Contacts extends ContentProvider {
        /**
         * The rows are kept as given, one array of values per contact.
         */
        private final Object[][] contacts;

        public Contacts(Object[]... contacts) {
            this.contacts = contacts;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the query's own columns, so any projection the activity asks for is
            // accepted.
            MatrixCursor rows = new MatrixCursor(columns);
            // Values match columns by position, not by name. copyOf drops extra values or pads
            // with null: a 4-value row asked for 2 columns gives only name and number, and asked
            // for 6 columns it ends in two nulls.
            for (Object[] c : contacts) rows.addRow(java.util.Arrays.copyOf(c, columns.length));
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Only query answers with data. The remaining operations return null or zero rows and
            // change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
