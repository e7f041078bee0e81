/*
 * Keeps one app version number in the MST_AppVersion table of the database packaged as an asset.
 * Insert_Detail replaces the table's contents with a single row whose ID is 1, and Select_Detail
 * returns that row's AppVersion, or 0 when the table is empty. Both methods close the database
 * before returning.
 */
package com.galtedex.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBAppVersion extends SQLiteAssetHelper
{
    public DBAppVersion(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void Insert_Detail(int appVersion)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // Deleting every row first keeps the table at one row, so Select_Detail reads back the
        // most recent insert.
        db.delete("MST_AppVersion", null, null);
        ContentValues cv=new ContentValues();
        cv.put("AppVersionID",1);
        cv.put("AppVersion", appVersion);

        db.insert("MST_AppVersion", null, cv);
        db.close();
    }

    public int Select_Detail()
    {
        int appVersion=0;
        SQLiteDatabase db=this.getReadableDatabase();
        String query="select * from "+"MST_AppVersion";
        Cursor cursor= db.rawQuery(query,null);
        // An empty table leaves the default of 0.
        if(cursor.getCount()>0)
        {
            cursor.moveToFirst();
            appVersion=cursor.getInt(cursor.getColumnIndex("AppVersion"));
        }
        cursor.close();
        db.close();
        return appVersion;
    }
}
