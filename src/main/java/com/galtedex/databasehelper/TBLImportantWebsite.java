/*
 * Reads the MST_Website table, ordered by its Sequence column, into ModelWebsite objects that hold
 * the id, title and URL. It is reached through one shared instance from getInstance. The column
 * constants give the names used both in the ORDER BY clause and in the cursor lookups.
 */
package com.galtedex.databasehelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.ModelWebsite;

import java.util.ArrayList;

public class TBLImportantWebsite extends DBHelper {

    static TBLImportantWebsite instance;
    public static final String TBL_NAME = "MST_Website";

    public static final String COLUMN_WEBSITEID = "WebsiteID";
    public static final String COLUMN_WEBSITETITLE = "WebsiteTitle";
    public static final String COLUMN_WEBSITEURL = "WebsiteUrl";
    public static final String COLUMN_SEQUENCE = "Sequence";


    /**
     * The instance is built on the first call and returned unchanged on every later call.
     */
    public static TBLImportantWebsite getInstance() {

        if (instance == null)
            instance = new TBLImportantWebsite();
        return instance;

    }

    public ArrayList<ModelWebsite> getImportantWebsite() {
        ArrayList<ModelWebsite> websitelist = new ArrayList<>();
        // The list order comes from the Sequence column, not from WebsiteID. For example, Sequence
        // values 3, 1, 2 give the rows in the order 1, 2, 3.
        String query = "SELECT * FROM " + TBL_NAME + " ORDER BY " + COLUMN_SEQUENCE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        // The loop count comes from getCount, so an empty table runs no iterations even though
        // moveToFirst returned false.
        for (int i = 0; i < cursor.getCount(); i++) {
            ModelWebsite inst = new ModelWebsite();
            inst.setWebsiteID(cursor.getInt(cursor.getColumnIndex(COLUMN_WEBSITEID)));
            inst.setWebsiteTitle(cursor.getString(cursor.getColumnIndex(COLUMN_WEBSITETITLE)));
            inst.setWebsiteUrl(cursor.getString(cursor.getColumnIndex(COLUMN_WEBSITEURL)));
            websitelist.add(inst);
            cursor.moveToNext();
        }
        db.close();
        cursor.close();
        return websitelist;
    }
}
