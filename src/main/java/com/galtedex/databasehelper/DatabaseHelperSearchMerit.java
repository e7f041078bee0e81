/*
 * Looks up one merit record by its Merit2018ID and copies its columns into a
 * GetterSetter_SearchMeritDetail for display. Each column is read as text through "" +
 * getString(), which turns a NULL column into the text "null", and that text is then shown as '-'.
 * A fresh result object is made per call, so an unknown ID yields an object with no fields set.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_SearchMeritDetail;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperSearchMerit extends SQLiteAssetHelper {

    public DatabaseHelperSearchMerit(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * Opens the database, reads at most the first matching row, and closes both the cursor and the
     * database before returning.
     */
    public GetterSetter_SearchMeritDetail searchMeritbyID(final String meritID) {
        SQLiteDatabase database = this.getReadableDatabase();
        GetterSetter_SearchMeritDetail meritDetail = new GetterSetter_SearchMeritDetail();
        // String.valueOf turns a null meritID into the text "null" before it is bound to the
        // placeholder.
        Cursor cursor = database.rawQuery("SELECT * FROM MST_Merit2018 WHERE Merit2018ID = ?", new String[]{String.valueOf(meritID)});
        if (cursor.moveToFirst()) {
            // All nine columns are captured before any setter runs, and each goes through the same
            // NULL-to-dash rule below. For example, a NULL AIR gives "-" while an AIR of 1234
            // gives "1234".
            String UID = "" + cursor.getString(cursor.getColumnIndex("UserID"));
            String RollNo = "" + cursor.getString(cursor.getColumnIndex("RollNo"));
            String MeritNo = "" + cursor.getString(cursor.getColumnIndex("MeritNo"));
            String AIR = "" + cursor.getString(cursor.getColumnIndex("AIR"));
            String NEETMark = "" + cursor.getString(cursor.getColumnIndex("NEETMark"));
            String NEETPR = "" + cursor.getString(cursor.getColumnIndex("NEETPR"));
            String Name = "" + cursor.getString(cursor.getColumnIndex("Name"));
            String Category = "" + cursor.getString(cursor.getColumnIndex("Category"));
            String CategoryMeritNo = "" + cursor.getString(cursor.getColumnIndex("CategoryMeritNo"));
            // equalsIgnoreCase also catches a stored text value such as "NULL", which is likewise
            // shown as '-'.
            if (UID.equalsIgnoreCase("null")) {
                meritDetail.setUserID("-");

            } else {
                meritDetail.setUserID("" + UID);

            }
            if (RollNo.equalsIgnoreCase("null")) {
                meritDetail.setRollNo("-");

            } else {
                meritDetail.setRollNo("" + RollNo);

            }
            if (MeritNo.equalsIgnoreCase("null")) {
                meritDetail.setMeritNo("-");

            } else {
                meritDetail.setMeritNo("" + MeritNo);

            }
            if (AIR.equalsIgnoreCase("null")) {
                meritDetail.setAIR("-");

            } else {
                meritDetail.setAIR("" + AIR);

            }
            if (NEETMark.equalsIgnoreCase("null")) {
                meritDetail.setNEETMark("-");

            } else {
                meritDetail.setNEETMark("" + NEETMark);

            }
            if (NEETPR.equalsIgnoreCase("null")) {
                meritDetail.setNEETPR("-");

            } else {
                meritDetail.setNEETPR("" + NEETPR);

            }
            if (Name.equalsIgnoreCase("null")) {
                meritDetail.setName("-");

            } else {
                meritDetail.setName("" + Name);

            }
            if (Category.equalsIgnoreCase("null")) {
                meritDetail.setCategory("-");

            } else {
                meritDetail.setCategory("" + Category);

            }
            if (CategoryMeritNo.equalsIgnoreCase("null")) {
                meritDetail.setCategoryMeritNo("-");

            } else {
                meritDetail.setCategoryMeritNo("" + CategoryMeritNo);

            }
            // Merit2018ID skips the dash rule because the row matched WHERE Merit2018ID = ?, so
            // the column cannot be NULL here.
            meritDetail.setMerit2018ID("" + cursor.getString(cursor.getColumnIndex("Merit2018ID")));
        }
        cursor.close();
        database.close();

        return meritDetail;
    }
}
