/*
 * Looks up rows of MST_Merit2018 in the database that SQLiteAssetHelper opens from the app's
 * assets, filtered on one column that the caller chooses. Each match becomes a SearchMerit holding
 * that column's value, the Name column and the Merit2018ID. A search on "name" matches a substring
 * of the upper-cased value, and any other column needs an exact match.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.SearchMerit;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelper_SearchMerit extends SQLiteAssetHelper {

    public DatabaseHelper_SearchMerit(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    public ArrayList<SearchMerit> getMeritList(String columnname,  String value) {
        ArrayList<SearchMerit> meritlist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "";
        String[] args;
        // The column name is joined into the SQL text and only the value is bound. For "name", a
        // value of "pat" becomes the pattern "%PAT%", which matches any row whose name column
        // contains that text.
        if (columnname.equalsIgnoreCase("name")) {
            query = "select " + columnname + ",Name,Merit2018ID from MST_Merit2018 where " + columnname + " like ?";
            args = new String[]{"%" + value.toUpperCase() + "%"};
        } else {
            query = "select " + columnname + ",Name,Merit2018ID from MST_Merit2018 where " + columnname + "=?";
            args = new String[]{String.valueOf(value)};
        }

        Cursor cursor = db.rawQuery(query, args);

        if (cursor.moveToFirst()) {
            do {
                SearchMerit list = new SearchMerit();
                // Every matched row must have non-NULL values in all three columns, because each
                // value is passed through toString.
                list.setColumnName(cursor.getString(cursor.getColumnIndex(columnname)).toString());
                list.setValue(cursor.getString(cursor.getColumnIndex("Name")).toString());
                list.setID(cursor.getString(cursor.getColumnIndex("Merit2018ID")).toString());
                meritlist.add(list);

            } while (cursor.moveToNext());
        }
        // The cursor and the database are both closed before returning, so the filled list is all
        // that the caller gets.
        cursor.close();
        db.close();
        return meritlist;
    }
}
