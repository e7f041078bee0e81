/*
 * Reads the disclaimer text from MST_Disclaimer in the bundled asset database and returns it as
 * one String. The database is opened and closed within the call.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper_Disclaimer extends SQLiteAssetHelper {


    public DatabaseHelper_Disclaimer(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }


    public String Select_Detail() {

        String disclaimertext="";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from MST_Disclaimer", null);


        // Each row overwrites the previous value, so the last row read wins. No rows gives "", and
        // a NULL DisclaimerText gives the text "null".
        if(cursor.moveToFirst()){
            do {
                disclaimertext=""+cursor.getString(cursor.getColumnIndex("DisclaimerText"));
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return disclaimertext;
    }



    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
