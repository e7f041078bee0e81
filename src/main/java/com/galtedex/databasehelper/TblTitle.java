/*
 * Reads every MST_AppTitle row into a GetterSetter_AppTitle with its id, app name, screen name,
 * title, subtitle and remarks. It also fetches the SubTitle of one fixed row as the share message.
 * Both methods go through one shared instance from getInstance.
 */
package com.galtedex.databasehelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_AppTitle;

import java.util.ArrayList;

public class TblTitle extends DBHelper {

    static TblTitle instance;

    public static TblTitle getInstance() {

        if (instance == null)
            instance = new TblTitle();
        return instance;
    }

    public ArrayList<GetterSetter_AppTitle> Select_Detail() {

        ArrayList<GetterSetter_AppTitle> titlelist = new ArrayList<GetterSetter_AppTitle>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from MST_AppTitle", null);

        if (cursor.moveToFirst()) {
            do {
                GetterSetter_AppTitle titledata = new GetterSetter_AppTitle();
                titledata.setApptitleid(cursor.getInt(cursor.getColumnIndex("AppTitleID")));
                titledata.setAppname(cursor.getString(cursor.getColumnIndex("AppName")));
                // ScreenName, Title and SubTitle must be non-NULL in every row, because each is
                // passed through toString. AppName is stored exactly as returned.
                titledata.setScreenname(cursor.getString(cursor.getColumnIndex("ScreenName")).toString());

                titledata.setTitle(cursor.getString(cursor.getColumnIndex("Title")).toString());
                titledata.setSubtitle(cursor.getString(cursor.getColumnIndex("SubTitle")).toString());
                // The "" prefix turns a NULL in Remarks into the text "null".
                titledata.setRemarks("" + cursor.getString(cursor.getColumnIndex("Remarks")));
                titlelist.add(titledata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return titlelist;
    }

    public String getShareMessage() {
        // The message is the SubTitle of the row whose AppTitleID is 34. The id is joined into the
        // query text.
        String ID = "34";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from MST_AppTitle WHERE AppTitleID=" + ID, null);
        // That row must exist, because with no match the cursor stays before the first row and
        // getString throws.
        cursor.moveToFirst();
        String message = cursor.getString(cursor.getColumnIndex("SubTitle"));
        cursor.close();
        db.close();
        return message;
    }
}
