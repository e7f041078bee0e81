/*
 * Supplies cursors of colleges from the packaged asset database, limited to Constant.BOARD and to
 * colleges with an Intake above 0. select_Allcollege returns every such college. filter_college
 * narrows the same join by a search text, a branch text and a college type. Both queries alias
 * CollegeID as _id, the column name Android's CursorAdapter requires, build display labels in SQL,
 * and place the cursor on its first row before returning it.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galtedex.gettersetter.GetterSetter_College;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperAllCollege1 extends SQLiteAssetHelper {
    ArrayList<GetterSetter_College> arraycollege = new ArrayList<GetterSetter_College>();

    public DatabaseHelperAllCollege1(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    public Cursor select_Allcollege() {
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Label examples: short name "ABC" and branch "CE" give "ABC (CE)". Fees NULL or '' gives
        // "Fees: -", while 85000 gives "Fees: ₹85000". FeesMQ empty gives '', while 50000 gives
        // "MQ: ₹50000". The fee label is aliased Intake, and the seat count is aliased Seats.
        String select_Colleges_Arguments = "select INS_College.CollegeShortName,INS_College.CollegeCode,INS_Branch.DegreeName,INS_College.CollegeID as _id, INS_College.CollegeShortName||' ('||INS_Branch.BranchShortName||')' as College, INS_College.Fees, 'Seats: '||INS_College.Intake as Seats," +
                "'Fees: '||case when INS_College.Fees ISNULL OR INS_College.Fees='' then '-' else '₹'||Fees end as Intake," +
                "case when INS_College.FeesMQ ISNULL OR INS_College.FeesMQ='' then '' else 'MQ: ₹'||FeesMQ end as FeesMQ," +
                " MST_CollegeType.CollegeTypeName, INS_College.CollegeTypeID from INS_College,INS_Branch,MST_CollegeType where INS_College.BranchID=INS_Branch.BranchID and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID and INS_College.Intake>0 and INS_Branch.Board = '" + Constant.BOARD + "' order by INS_Branch.BranchID,MST_CollegeType.CollegeTypeID,INS_College.CollegeShortName";
        cursor = db.rawQuery(select_Colleges_Arguments, null);
        if (cursor != null) {
            // Moving to the first row means a caller reading directly starts on row 0; on an empty
            // result moveToFirst simply returns false.
            cursor.moveToFirst();
        }
        db.close();
        return cursor;
    }

    /**
     * "all", in any letter case, becomes empty, so the branch pattern becomes "%%", which matches
     * any branch short name that is not null.
     */
    public Cursor filter_college(String search, String text_selected, int college_selected) {
        if (text_selected.equalsIgnoreCase("all")) {
            text_selected = "";
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns fewer columns than select_Allcollege, and the Seats label here starts with a
        // space.
        String select_Colleges_Arguments = "select INS_College.CollegeID as _id,INS_College.CollegeShortName||' ('||INS_Branch.BranchShortName||')' as College,' Seats: '||INS_College.Intake as Seats,'Fees: '||case when INS_College.Fees ISNULL OR INS_College.Fees='' then '-' else '₹'||Fees end as Intake," +
                "case when INS_College.FeesMQ ISNULL OR INS_College.FeesMQ='' then '' else 'MQ: ₹'||FeesMQ end as FeesMQ " +
                "from INS_College,INS_Branch,MST_CollegeType where " +
                "INS_Branch.Board='" + Constant.BOARD + "' and " +
                "(INS_College.CollegeShortName like ? or " +
                "INS_College.CollegeCode like ? or " +
                "INS_College.CollegeName like ? or " +
                "INS_Branch.DegreeName like ?";

        // Both branches close the parenthesis around the five LIKE alternatives. A
        // college_selected of 0 allows any type above 0; 3 keeps only CollegeTypeID 3.
        if (college_selected == 0) {
            select_Colleges_Arguments += " or INS_Branch.BranchShortName like ?) and INS_College.CollegeTypeID>0 and ";
        } else {
            select_Colleges_Arguments += " or INS_Branch.BranchShortName like ?) and INS_College.CollegeTypeID=" + college_selected + " and ";

        }
        // The branch pattern sits in the same OR group as the four search patterns, so a row
        // passes when any one of the five matches. With text_selected empty, "%%" matches every
        // non-null branch, so those rows pass whatever the search text is.
        select_Colleges_Arguments += "INS_College.BranchID=INS_Branch.BranchID and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID  and INS_College.Intake>0  order by INS_Branch.BranchID,MST_CollegeType.CollegeTypeID,INS_College.CollegeShortName";
        // Logs the full SQL text under the tag "query::11:" on every call.
        Log.d("query::11:", select_Colleges_Arguments);
        // search text and branch filter are bound as LIKE patterns
        String searchPattern = "%" + search + "%";
        // The five arguments bind to the placeholders in order: the search pattern four times,
        // then the branch pattern. A search of "eng" becomes "%eng%". Any % or _ the user types is
        // not escaped, so it acts as a LIKE wildcard.
        Cursor cursor = db.rawQuery(select_Colleges_Arguments, new String[]{searchPattern, searchPattern, searchPattern, searchPattern, "%" + text_selected + "%"});

        if (cursor != null) {
            cursor.moveToFirst();
        }
        db.close();
        return cursor;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

    }
}
