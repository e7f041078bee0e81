/*
 * Looks up stored HTML text by name in the MST_HTML table. getInstance keeps one lazily created
 * helper in a static field, while the public constructor can still build others. Both lookup
 * methods run the same parameterised query and return the first matching HTMLValue, or an empty
 * string when no row matches; neither method closes the database.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelperHTML extends SQLiteAssetHelper {
    /**
     * Holds the helper built from the Context given on the first getInstance call; Contexts passed
     * on later calls are ignored.
     */
    static DataBaseHelperHTML instance;

    public DataBaseHelperHTML(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    public static DataBaseHelperHTML getInstance(Context context) {
        if (instance == null) {
            instance = new DataBaseHelperHTML(context);
        }
        return instance;
    }

    public String getKeyDates(String htmlname){
        String htmlvalue = "";
        SQLiteDatabase database = getReadableDatabase();
        String update_query = "select HTMLValue from " + "MST_HTML" + " where HTMLName=?";
        // The name is bound as a query argument. String.valueOf turns a null name into the text
        // "null", so a null name looks up a row with that name.
        Cursor cursor = database.rawQuery(update_query, new String[]{String.valueOf(htmlname)});
        // moveToFirst returns false when nothing matches. If several rows share the name, only the
        // first row returned is read.
        if (cursor.moveToFirst()) {
            htmlvalue = cursor.getString(cursor.getColumnIndex("HTMLValue"));
        }
        cursor.close();
        return htmlvalue;
    }
    public String getScholarship(String scholaship){
        String htmlvalue = "";
        SQLiteDatabase database = getReadableDatabase();
        String update_query = "select HTMLValue from " + "MST_HTML" + " where HTMLName=?";
        Cursor cursor = database.rawQuery(update_query, new String[]{String.valueOf(scholaship)});
        if (cursor.moveToFirst()) {
            htmlvalue = cursor.getString(cursor.getColumnIndex("HTMLValue"));
        }
        cursor.close();
        return htmlvalue;
    }
}
