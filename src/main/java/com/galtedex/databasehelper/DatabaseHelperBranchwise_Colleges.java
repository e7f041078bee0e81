/*
 * Builds the college list for one branch as a Cursor that a list adapter can bind directly,
 * filtered by free text and optionally by college type. The SQL formats values into display
 * strings such as "Seats: 60", so callers only bind columns. The cursor is returned already
 * positioned on its first row.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperBranchwise_Colleges extends SQLiteAssetHelper {

    public DatabaseHelperBranchwise_Colleges(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    public Cursor filter_college(int BranchID, String QueryText, int CollegeTypeID) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query;
        String searchText = String.valueOf(QueryText);

        // The constant 1 as _id supplies the column CursorAdapter requires, and every row gets the
        // same value. The fee text is exposed under the alias Intake and the intake under Seats. A
        // NULL fee shows as '-', and a NULL or empty FeesMQ gives an empty string instead of an
        // 'MQ: ₹' label.
        query = "select 1 as _id,"
                + "INS_College.CollegeID,"
                + "'Seats: '||INS_College.Intake as Seats, "
                + "'Fees: \u20b9'||case when INS_College.Fees ISNULL then '-' else Fees end as " + "Intake,"
                + "case when INS_College.FeesMQ ISNULL OR INS_College.FeesMQ=''"
                + " then '' else 'MQ: \u20b9'||FeesMQ end as FeesMQ,"
                + "INS_College.CollegeShortName as ShortName, INS_College.CollegeTypeID from INS_College,MST_CollegeType where "
                + "INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID and INS_College.Intake>0 and INS_College.BranchID='" + BranchID + "' "
                + "and (INS_College.CollegeShortName like '%' || ? || '%' "
                + "or INS_College.CollegeName like '%' || ? || '%' "
                + "or INS_College.CollegeCode like '%' || ? || '%') ";

        // A CollegeTypeID of 0 means all types with an ID above 0. Any other value keeps only that
        // type, and both cases sort by type and then short name.
        if (CollegeTypeID == 0) {
            query += "and INS_College.CollegeTypeID>0 order by INS_College.CollegeTypeID,INS_College.CollegeShortName";
        } else {
            query += "and INS_College.CollegeTypeID=" + CollegeTypeID + " order by INS_College.CollegeTypeID,INS_College.CollegeShortName";
        }

        Log.d("QUERY::::", query);

        // The same search text fills all three placeholders, so a match on short name, full name
        // or code is enough. String.valueOf turns a null QueryText into the text "null".
        Cursor cursorCollege = sqLiteDatabase.rawQuery(query, new String[]{searchText, searchText, searchText});
        if (cursorCollege != null) {
            cursorCollege.moveToFirst();
        }
        sqLiteDatabase.close();
        return cursorCollege;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
