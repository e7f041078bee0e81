/*
 * Builds cutoff-search SQL over INS_College, INS_Branch, INS_Cutoff and MST_Board and returns the
 * live Cursor to the caller. Several values are joined straight into the SQL text: the quota
 * column name, the rank, the college type and the branch list. Constant.BOARD and the quota code
 * decide which board ids are allowed and which direction the rank comparison takes. select_CutOff
 * filters by rank only, while filter_college also matches free text through seven bound LIKE
 * placeholders. Both queries alias their columns to the names held in the constants below.
 */
package com.galtedex.databasehelper;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galtedex.util.Constant;

public class TblCutoff extends DBHelper {


    /**
     * These are the result aliases that both queries produce, and _id is the alias given to
     * INS_Cutoff.CutoffID.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DEGREENAME = "DegreeName";
    public static final String COLUMN_COLLEGEID = "CollegeID";
    public static final String COLUMN_COLLEGE_SHORTNAME = "CollegeShortName";
    public static final String COLUMN_CLOSINGRANK = "ClosingRank";

    static TblCutoff instance;

    /**
     * The instance is created on the first call and shared by every later caller.
     */
    public static TblCutoff getInstance() {

        if (instance == null)
            instance = new TblCutoff();

        return instance;
    }

    /**
     * QuotaName must be a column name, because it is placed directly into the SQL. CollegeType is
     * either "All" in any case or an id that is inserted without quotes. Branch is either empty or
     * a ready SQL list such as 'CE','IT'.
     */
    public Cursor select_CutOff(long Closingrank, String QuotaName, String CollegeType, int quota, String Branch) {
        Log.d("quota:::", quota + "");
        SQLiteDatabase database = getReadableDatabase();
        String strSQL = "";

        // The board's system name is appended to the college short name when it is present. For
        // example, "ABC" with "X" becomes "ABC-X", and "ABC" with an empty or NULL name stays
        // "ABC". A stored 99999 is shown as "Vac." in ClosingRank.
        strSQL = "SELECT INS_Cutoff.CutoffID as _id ," +
                "INS_College.CollegeID as CollegeID " +
                ",INS_Branch.DegreeName as DegreeName " +
                ",INS_College.CollegeShortName|| " +
                "CASE WHEN MST_Board.BoardNameSystem IS NULL OR LENGTH(MST_Board.BoardNameSystem) = 0 then '' ELSE '-'||MST_Board.BoardNameSystem end as CollegeShortName" +
                " ,CASE WHEN " + QuotaName + " = 99999 then 'Vac.' ELSE " + QuotaName + " END as ClosingRank";

        // ClosingRank1 is the sort key. For quota 2 it maps 99999 to -1, so the descending sort
        // puts those rows last: 1200, 500, 99999 sorts as 1200, 500, -1. Other quotas keep the raw
        // value, so with numeric values the ascending sort also puts 99999 rows last.
        if (quota == 2)
            strSQL += " ,CASE WHEN " + QuotaName + " = 99999 then -1 ELSE " + QuotaName + " END as ClosingRank1";
        else
            strSQL += "," + QuotaName + " as ClosingRank1";

        strSQL += " FROM INS_College, INS_Branch, INS_Cutoff, MST_Board " +
                " where INS_College.CollegeID = INS_Cutoff.CollegeID  " +
                "AND INS_Cutoff.BranchID = INS_Branch.BranchID  " +
                "AND LENGTH(" + QuotaName + ") > 0 ";

        // HSC keeps only rows at or above the given rank. Outside HSC, quota 2 reverses the test
        // to at or below and also keeps 99999 rows. With a rank of 1000, quota 2 keeps 800 and
        // 99999 but drops 1500, while other quotas keep 1500 and 99999 but drop 800.
        if (Constant.BOARD.equals("HSC")) {
            strSQL += "   AND " + QuotaName + " >= " + Closingrank;
        } else {
            if (quota == 1) {
                strSQL += "   AND (" + QuotaName + " >= " + Closingrank + " OR " + QuotaName + " = 99999)";
            } else if (quota == 2) {
                strSQL += "   AND (" + QuotaName + " <= " + Closingrank + " OR " + QuotaName + " = 99999)";
            } else {
                strSQL += "   AND (" + QuotaName + " >= " + Closingrank + " OR " + QuotaName + " = 99999)";
            }

        }

        // The same split between HSC, quota 1, quota 2 and the rest decides which fixed BoardID
        // values may appear.
        if (Constant.BOARD.equals("HSC")) {
            strSQL += " AND INS_Cutoff.BoardID in (1,2,3)";
        } else {
            if (quota == 1) {
                strSQL += " AND INS_Cutoff.BoardID in (4,5)";
            } else if (quota == 2) {
                strSQL += " AND INS_Cutoff.BoardID in (6,8)";
            } else {
                strSQL += " AND INS_Cutoff.BoardID in (9,12)";
            }
        }
        // This join ties each cutoff row to its own board row. Without it, the board name used in
        // CollegeShortName would pair with every board.
        strSQL += " AND INS_Cutoff.BoardID = MST_Board.BoardID";

        // The "All" check ignores case. Any other college type is compared unquoted against
        // CollegeTypeID.
        if (!CollegeType.equalsIgnoreCase("All")) {
            strSQL += " AND INS_College.CollegeTypeID=" + CollegeType;
        }

        // An empty Branch string skips the branch filter. Otherwise, only branches whose short
        // names appear in the list are kept.
        if (Branch.length() > 0) {
            strSQL = strSQL + " and INS_Branch.BranchID in (select BranchID from INS_Branch where BranchShortName in (" + Branch + "))";
        }

        if (quota == 2) {
            strSQL = strSQL + " order by ClosingRank1 DESC, INS_Branch.BranchID, INS_College.CollegeShortName";
        } else {
            strSQL = strSQL + " order by ClosingRank1 ASC, INS_Branch.BranchID, INS_College.CollegeShortName";
        }
        Log.d("QueryCuttofSearch", strSQL);

        // The cursor is moved to the first row so the caller can read from it at once. On an empty
        // result it stays before the first row.
        Cursor cursor = database.rawQuery(strSQL, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        database.close();
        return cursor;

    }

    /**
     * Takes the same arguments as select_CutOff, plus search_Text, which must match one of the
     * degree, branch or college text columns.
     */
    public Cursor filter_college(long closingrank, String quotaname, String collegetype,
                                 String search_Text, int quota, String Branch) throws SQLException {
        SQLiteDatabase db = getReadableDatabase();

        String strSQL = "";

        strSQL = "SELECT  INS_Cutoff.CutoffID as _id" +
                ",INS_College.CollegeID as CollegeID" +
                ",INS_Branch.DegreeName as DegreeName" +
                ",INS_College.CollegeShortName|| CASE WHEN MST_Board.BoardNameSystem ISNULL OR LENGTH(MST_Board.BoardNameSystem) = 0 then '' ELSE '-'|| MST_Board.BoardNameSystem end as CollegeShortName" +
                ",CASE WHEN " + quotaname + " = 99999 then 'Vac.' WHEN Length(" + quotaname + ") = 0 then '-' ELSE " + quotaname + " END as ClosingRank";

        if (quota == 2)
            strSQL += " ,CASE WHEN " + quotaname + " = 99999 then -1 ELSE " + quotaname + " END as ClosingRank1";
        else
            strSQL += "," + quotaname + " as ClosingRank1";

        // the search text is bound to each of the seven like placeholders below
        strSQL += " FROM  INS_College, INS_Branch,INS_Cutoff, MST_Board" +
                " WHERE  INS_College.CollegeID = INS_Cutoff.CollegeID " +
                " and INS_Cutoff.BranchID = INS_Branch.BranchID" +
                " AND LENGTH(" + quotaname + ") > 0 " +
                " and (INS_Branch.DegreeName like ?" +
                " or INS_Branch.BranchShortName like ?" +
                " or INS_Branch.BranchName like ?" +
                " or INS_College.CollegeCode like ?" +
                " or INS_College.CollegeShortName like ?" +
                " or INS_College.CollegeName like ?" +
                " or INS_College.CollegeCode like ?)";

        // In this method, HSC and every quota other than 2 use a plain at-or-above test with no
        // exception for 99999.
        if (Constant.BOARD.equals("HSC")) {
            strSQL += "   AND " + quotaname + " >= " + closingrank;
        } else {
            if (quota == 1) {
                strSQL += "   AND " + quotaname + " >= " + closingrank;
            } else if (quota == 2) {
                strSQL += "   AND (" + quotaname + " <= " + closingrank + " OR " + quotaname + " = 99999)";
            } else {
                strSQL += "   AND " + quotaname + " >= " + closingrank;
            }

        }

        if (Constant.BOARD.equals("HSC")) {
            strSQL += " AND INS_Cutoff.BoardID in (1,2,3)";
        } else {
            if (quota == 1) {
                strSQL += " AND INS_Cutoff.BoardID in (4,5)";
            } else if (quota == 2) {
                strSQL += " AND INS_Cutoff.BoardID in (6,8)";
            } else {
                strSQL += " AND INS_Cutoff.BoardID in (9,12)";
            }
        }
        strSQL += " AND INS_Cutoff.BoardID = MST_Board.BoardID";

        if (!collegetype.equalsIgnoreCase("All")) {
            strSQL += " and INS_College.CollegeTypeID=" + collegetype;
        }

        if (Branch.length() > 0) {
            strSQL += " and INS_Branch.BranchID in (select BranchID from INS_Branch where BranchShortName in (" + Branch + "))";
        }
        // The order matches select_CutOff: descending ClosingRank1 for quota 2 and ascending for
        // all others, with branch id and college short name breaking ties.
        if (quota != 2) {
            strSQL += " order by ClosingRank1 ASC, INS_Branch.BranchID, INS_College.CollegeShortName";
        } else {
            strSQL += " order by ClosingRank1 desc, INS_Branch.BranchID, INS_College.CollegeShortName";
        }
        Log.d("QueryCuttofSearch", strSQL);

        // The search text is wrapped in wildcards, so "comp" becomes "%comp%" and matches anywhere
        // in the text. SQLite's LIKE ignores case for ASCII letters.
        String pattern = "%" + search_Text + "%";
        String[] args = {pattern, pattern, pattern, pattern, pattern, pattern, pattern};
        Cursor cursor = db.rawQuery(strSQL, args);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
