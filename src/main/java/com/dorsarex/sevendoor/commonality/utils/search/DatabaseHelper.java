/*
 * Opens the local SQLite file that stores search keywords, one small table per search screen, each
 * with an integer id and a name column. SQLiteOpenHelper calls onCreate when the file is new and
 * onUpgrade when the stored version is lower than the one passed in. The two-argument constructor
 * fixes that version at 2.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Schema version used when callers give none. Raising it makes SQLiteOpenHelper call onUpgrade
     * the next time an existing file is opened.
     */
    private static final int VERSON = 2;
    public DatabaseHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    
    /**
     * A null factory makes SQLite use its default cursors.
     */
    public DatabaseHelper(Context context, String name, int version){
        this(context, name, null, version);
    }

    
    public DatabaseHelper(Context context, String name){
        this(context,name,VERSON);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        // One search-history table per search screen
        db.execSQL("create table searchhistory1(id integer PRIMARY KEY, name varchar(20))");
        // Each id is an INTEGER PRIMARY KEY, so it aliases the rowid. An insert without an id gets
        // one more than the largest id in the table. SQLite does not enforce the varchar(20)
        // length.
        db.execSQL("create table flsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table searchcities1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table floorsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table frencaisearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table snagsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fitmensearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fithistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fhousesearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fzhaofangsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fzhiweisearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table fhuodongsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
		db.execSQL("create table groupsearchhistory1(id integer PRIMARY KEY, name varchar(20))");
        db.execSQL("create table jkbj(id integer PRIMARY KEY, name varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("dsa","旧版本版本号:"+oldVersion+"/新版本号:"+newVersion);
        // Only a version-1 file gets new SQL here, and only the jkbj table; every other upgrade
        // path runs nothing.
        if(oldVersion==1&&newVersion>1){
            db.execSQL("create table jkbj(id integer PRIMARY KEY, name varchar(20))");
        }
    }
}
