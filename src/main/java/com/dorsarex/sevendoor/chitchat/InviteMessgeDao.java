/*
 * Reads and deletes invitation rows in the local SQLite table new_friends_msgs. Every DAO instance
 * shares one process-wide Helper built from the application context, which creates the table the
 * first time the database is opened. getMessagesList returns the rows with the newest time first,
 * and deleteMessage removes rows by sender.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsarex.sevendoor.chitchat.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitations received over chat, kept in a small SQLite table on this device, newest first.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_TIME = "time";
    static final String COLUMN_NAME_REASON = "reason";

    /**
     * The shared singleton, so all DAOs use one open helper for the same database file.
     */
    private final Helper mHelper;

    public InviteMessgeDao(Context context) {
        mHelper = Helper.get(context);
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // A null column list returns every column, which the getColumnIndex lookups below depend
        // on.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_NAME_TIME + " desc");
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM)));
                msg.setTime(cursor.getLong(cursor.getColumnIndex(COLUMN_NAME_TIME)));
                msg.setReason(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_REASON)));
                list.add(msg);
            }
        } finally {
            // The cursor is closed in finally, even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    /** Removes the invitations from this user. */
    public void deleteMessage(String from) {
        // Deletes every row from that username; no matching row is a no-op.
        mHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }

    private static class Helper extends SQLiteOpenHelper {
        private static Helper sInstance;

        /**
         * Synchronized so that concurrent first calls create a single Helper; the application
         * context keeps it from holding an activity.
         */
        static synchronized Helper get(Context context) {
            if (sInstance == null) {
                sInstance = new Helper(context.getApplicationContext());
            }
            return sInstance;
        }

        private Helper(Context context) {
            // Schema version 1; onUpgrade runs only when this number is raised.
            super(context, "invite_messages.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The autoincrement id is the only key, so the same sender can have several rows.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME_FROM + " TEXT, " + COLUMN_NAME_TIME + " INTEGER, " + COLUMN_NAME_REASON + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
