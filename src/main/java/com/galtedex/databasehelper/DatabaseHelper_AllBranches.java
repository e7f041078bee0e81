/*
 * Produces per-branch summaries for the board in Constant.BOARD, as Cursors that a list adapter
 * can bind directly. Both queries join colleges to branches, group by branch and build one display
 * column. That column counts colleges and sums seats overall and for college types 1 and 2.
 * select_Allbranches lists every branch, and filter_Branch keeps branches whose names or degree
 * match the search text.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_CollegewiseBranchIntake;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.util.ArrayList;

public class DatabaseHelper_AllBranches extends SQLiteAssetHelper{

    File dbfile;
    ArrayList<GetterSetter_CollegewiseBranchIntake> arraycollege = new ArrayList<>();

    public DatabaseHelper_AllBranches(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    public Cursor select_Allbranches() {
        SQLiteDatabase database = this.getReadableDatabase();
        // Worked example: a branch with three colleges of intake 60 (type 1), 120 and 60 (type 2)
        // yields "Colleges: 3, Seats: 240 [ Gov.: 60, SFI: 180 ]". Colleges of other types add to
        // the count and the total but to neither bracket figure. The constant _id column satisfies
        // CursorAdapter, and CAST ... AS INT drops any fractional part of the sums.
        Cursor cursorBranch = database.rawQuery("Select  1 as _id,INS_Branch.BranchID,"
                + "BranchName||' ('||DegreeName||')' as Branch,Sequence,"
                + "'Colleges: '||Count(1)||', "

                + "Seats: "
                + "'||CAST(sum(Intake) AS INT)||' "
                + "[ Gov.: '||CAST(SUM(case when INS_College.CollegeTypeID==1 then Intake else 0 end) AS INT)"
                + "||', "
                + "SFI: '||CAST(SUM(case when INS_College.CollegeTypeID==2 then Intake else 0 end) AS INT)||" +
                "' ]' as Colleges "
                + "FROM INS_College "
                + "INNER JOIN INS_Branch ON INS_College.BranchID = INS_Branch.BranchID "
                + "WHERE Board='"+ Constant.BOARD +"' "
                + "GROUP BY BranchShortName,Sequence "
                + "Order By Sequence",
                 null);

        // The cursor is moved to its first row before it is returned, so callers can read it at
        // once.
        if (cursorBranch != null) {
            cursorBranch.moveToFirst();
        }

        database.close();
        return cursorBranch;
    }

    public Cursor filter_Branch(String QueryText) {
        SQLiteDatabase database = this.getReadableDatabase();
        String searchText = String.valueOf(QueryText);

        // The search text fills all three LIKE placeholders, so a substring of the short name,
        // full name or degree name is enough. The MST_CollegeType join also drops colleges whose
        // type has no row there.
        Cursor cursorBranch = database.rawQuery("select 1 as _id,"
                + "INS_Branch.BranchID,"
                + "BranchName||' ('||DegreeName||')' as Branch"
                + ",INS_Branch.Sequence,"
                + "'Colleges: '||Count(1)||', "
                + "Seats: '||CAST(sum(Intake) AS INT)||' [ Gov.: '||"
                + "CAST(SUM(case when INS_College.CollegeTypeID==1 then Intake else 0 end) AS INT)||', "
                + "SFI: '||CAST(SUM(case when INS_College.CollegeTypeID==2 then Intake else 0 end) AS INT)||' ]' as Colleges\n"
                + "from INS_College INNER JOIN INS_Branch ON INS_College.BranchID = INS_Branch.BranchID "
                + "INNER JOIN MST_CollegeType on INS_College.CollegeTypeID = MST_CollegeType.CollegeTypeID "
                + "where (INS_Branch.BranchShortName like '%' || ? || '%' " +
                "OR INS_Branch.BranchName like '%' || ? || '%' " +
                "OR INS_Branch.DegreeName like '%' || ? || '%') " +
                "and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID "
                +"and INS_Branch.Board='"+ Constant.BOARD +"'"
                + "group by INS_Branch.BranchName,INS_Branch.Sequence\n"
                + "order by INS_Branch.Sequence",new String[]{searchText, searchText, searchText});

        if (cursorBranch != null) {
            cursorBranch.moveToFirst();
        }

        database.close();
        return cursorBranch;
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
