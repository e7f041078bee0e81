/*
 * Keeps one saved merit-number choice in the mf_meritno table. Insert_Detail clears the table and
 * writes a single row with the merit number, college type, category and quota id. Select_Detail
 * reads the first row back into a GetterSetter_Mf_MeritNo. Because each save replaces the row, a
 * read returns the last saved choice. The two methods spell the table and column names in
 * different case, which SQLite treats as the same.
 */
package com.galtedex.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_College;
import com.galtedex.gettersetter.GetterSetter_Mf_MeritNo;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelper_insertfavouritemeritno extends SQLiteAssetHelper {

    ArrayList<GetterSetter_College> arraycollege = new ArrayList<GetterSetter_College>();


    public DatabaseHelper_insertfavouritemeritno(Context context) {

        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    public void Insert_Detail(int meritno, String collagetype, String category, int quotaid) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting every row first keeps the table at a single row, so Select_Detail reads this
        // value.
        db.delete("mf_meritno", null, null);
        ContentValues values = new ContentValues();
        values.put("meritno", meritno);
        values.put("collegetype", collagetype);
        values.put("category", category);
        // The quota id is stored in the BoardID column, and Select_Detail reads it back from there
        // as the quota id.
        values.put("BoardID", quotaid);
        db.insert("mf_meritno", null, values);
        db.close();
    }

    public GetterSetter_Mf_MeritNo Select_Detail() {

        SQLiteDatabase db = this.getReadableDatabase();
        GetterSetter_Mf_MeritNo meritnolist = new GetterSetter_Mf_MeritNo();

        Cursor cursor = db.rawQuery("select * from MF_MeritNo", null);

        // On an empty table the method returns a new GetterSetter_Mf_MeritNo on which no setter
        // was called.
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            // MeritNo is read as text and parsed. The "" prefix turns a NULL into the text "null",
            // which parseInt rejects with a NumberFormatException.
            meritnolist.setMeritno(Integer.parseInt("" + cursor.getString(cursor.getColumnIndex("MeritNo"))));
            meritnolist.setCollegetype(cursor.getString(cursor.getColumnIndex("CollegeType")).toString());
            meritnolist.setCategory(cursor.getString(cursor.getColumnIndex("Category")).toString());
            meritnolist.setQuotaid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("BoardID")).toString()));

        }
        cursor.close();
        db.close();
        return meritnolist;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
