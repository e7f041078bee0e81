/*
 * Converts a mark into merit positions by looking up MST_Merit, whose rows pair MeritMarks with an
 * open merit number and a category merit number per board and category. Both methods pick the row
 * with the highest MeritMarks not above the given mark. Each returns a new GetterSetter_MeritNo,
 * left unfilled when no row qualifies.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_MeritNo;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper_Merit extends SQLiteAssetHelper {


    public DatabaseHelper_Merit(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }


    public GetterSetter_MeritNo select_Open_Merit(double Marks, String Board) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Ordering by MeritMarks descending and taking the first row picks the nearest mark at or
        // below the input. With rows at 150, 145 and 140, a mark of 147 selects the 145 row, and a
        // mark below 140 selects nothing.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from MST_Merit where MeritMarks<=" + Marks + " and Category='OPEN' and Board=? order by MeritMarks desc", new String[]{String.valueOf(Board)});
        GetterSetter_MeritNo meritNo = new GetterSetter_MeritNo();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            meritNo.setOpenmeritno(cursor.getInt(cursor.getColumnIndex("OpenMeritNo")));
            meritNo.setCategorymeritno(cursor.getInt(cursor.getColumnIndex("CategoryMeritNo")));
            meritNo.setMeritmarks(cursor.getDouble(cursor.getColumnIndex("MeritMarks")));
        }
        cursor.close();
        sqLiteDatabase.close();
        return meritNo;
    }

    public GetterSetter_MeritNo select_Category_Merit(double meritmarks, String Board, String Category) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from MST_Merit where MeritMarks<=" + meritmarks + " and Category=? and Board=? order by MeritMarks desc", new String[]{String.valueOf(Category), String.valueOf(Board)});
        GetterSetter_MeritNo meritNo = new GetterSetter_MeritNo();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Unlike select_Open_Merit, these values are read as text and parsed. A NULL column
            // makes getString return null, so toString() would throw.
            meritNo.setOpenmeritno(Integer.parseInt(cursor.getString(cursor.getColumnIndex("OpenMeritNo")).toString()));
            meritNo.setCategorymeritno(Integer.parseInt(cursor.getString(cursor.getColumnIndex("CategoryMeritNo")).toString()));
            meritNo.setMeritmarks(Double.parseDouble(cursor.getString(cursor.getColumnIndex("MeritMarks")).toString()));
        }
        cursor.close();
        sqLiteDatabase.close();
        return meritNo;
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
