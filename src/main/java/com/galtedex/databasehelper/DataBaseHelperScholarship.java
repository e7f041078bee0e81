/*
 * Reads ScholarshipName from the first row the Scholarship table returns, or gives an empty string
 * when the table has no rows. The query has no WHERE or ORDER BY, so with several rows the value
 * is whichever row SQLite yields first.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelperScholarship extends SQLiteAssetHelper {


    public DataBaseHelperScholarship(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    public String getScholarship(){
        String htmlvalue="";
        SQLiteDatabase database=this.getReadableDatabase();
        String update_query="select ScholarshipName from Scholarship";
        Cursor cursor=database.rawQuery(update_query, null);
        if(cursor.moveToFirst()){
            htmlvalue=cursor.getString(cursor.getColumnIndex("ScholarshipName"));
        }
        cursor.close();
        return htmlvalue;
    }
}
