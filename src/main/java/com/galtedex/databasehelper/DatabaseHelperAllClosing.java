package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_CutOff;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Builds display rows of closing values per board for a college.
 */
public class DatabaseHelperAllClosing extends SQLiteAssetHelper {
    public DatabaseHelperAllClosing(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    /**
     * Boards come out in MST_Board.Sequence order; an empty list is returned when the college has
     * no cutoff rows.
     */
    public ArrayList<GetterSetter_CutOff> select_Closing(int collegeID) {

        ArrayList<GetterSetter_CutOff> arraycutoff = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // collegeID is an int concatenated into the SQL, so it cannot carry text.
        String query = "select INS_Cutoff.BoardID,INS_Cutoff.OPENClosing,INS_Cutoff.SEBCClosing,INS_Cutoff.SCClosing,INS_Cutoff.STClosing,INS_Cutoff.EBCClosing,MST_Board.BoardShortName from MST_Board,INS_Cutoff where MST_Board.BoardID=INS_Cutoff.BoardID and INS_Cutoff.CollegeID= "
                + collegeID + " order by MST_Board.Sequence";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                GetterSetter_CutOff gettersetter = new GetterSetter_CutOff();

                // The lookup keeps the table prefix in the column name so it matches how this
                // query labels its columns.
                gettersetter.setBoardShortName(cursor.getString(cursor.getColumnIndex("MST_Board.BoardShortName")).toString());
                gettersetter.setBoardid(cursor.getInt(cursor.getColumnIndex("BoardID")));
                // Prefixing with an empty string turns a SQL NULL into the text "null", which the
                // checks below treat as missing.
                String oPenClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.OPENClosing"));
                String seBCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.SEBCClosing"));
                String sCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.SCClosing"));
                String sTClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.STClosing"));
                String eBCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.EBCClosing"));

                // Each category maps "null" or empty to "-", 99999 to "Vac.", -5 to "SNA", and
                // otherwise keeps the raw value. For example, "99999" gives "Vac." and "812" stays
                // "812".
                if (!oPenClosing.equalsIgnoreCase("null") && oPenClosing.length() != 0) {
                    if (oPenClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setOPENClosing("Vac.");
                    } else if (oPenClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setOPENClosing("SNA");
                    } else {
                        gettersetter.setOPENClosing(oPenClosing);
                    }
                } else {
                    gettersetter.setOPENClosing("-");
                }

                // Same mapping as for OPEN.
                if (!seBCClosing.equalsIgnoreCase("null") && seBCClosing.length() != 0) {
                    if (seBCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSEBCClosing("Vac.");
                    } else if (seBCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSEBCClosing("SNA");
                    } else {
                        gettersetter.setSEBCClosing(seBCClosing);
                    }
                } else {
                    gettersetter.setSEBCClosing("-");
                }
                // Same mapping as for OPEN.
                if (!sCClosing.equalsIgnoreCase("null") && sCClosing.length() != 0) {
                    if (sCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSCClosing("Vac.");
                    } else if (sCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSCClosing("SNA");
                    } else {
                        gettersetter.setSCClosing(sCClosing);
                    }
                } else {
                    gettersetter.setSCClosing("-");
                }

                // Same mapping as for OPEN.
                if (!sTClosing.equalsIgnoreCase("null") && sTClosing.length() != 0) {
                    if (sTClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSTClosing("Vac.");
                    } else if (sTClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSTClosing("SNA");
                    } else {
                        gettersetter.setSTClosing(sTClosing);
                    }
                } else {
                    gettersetter.setSTClosing("-");
                }
                // Same mapping as for OPEN.
                if (!eBCClosing.equalsIgnoreCase("null") && eBCClosing.length() != 0) {
                    if (eBCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setEBCClosing("Vac.");
                    } else if (eBCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setEBCClosing("SNA");
                    } else {
                        gettersetter.setEBCClosing(eBCClosing);
                    }
                } else {
                    gettersetter.setEBCClosing("-");
                }
                arraycutoff.add(gettersetter);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arraycutoff;
    }

    /**
     * Returns one row per round for a single college and board, in round order.
     */
    public ArrayList<GetterSetter_CutOff> select_RoundwiseClosing(int collegeID, int boardid) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<GetterSetter_CutOff> roundwisecutoff = new ArrayList<>();
        // Inner joins drop rounds or boards that lack a matching master row.
        String query = "select MST_Round.Round,INS_RoundwiseCutoff.OPENClosing,INS_RoundwiseCutoff.SEBCClosing,INS_RoundwiseCutoff.SCClosing,INS_RoundwiseCutoff.EBCClosing,INS_RoundwiseCutoff.STClosing,MST_Board.BoardShortName from INS_RoundwiseCutoff " +
                "inner join MST_Round on MST_Round.RoundID=INS_RoundwiseCutoff.RoundID " +
                "inner join MST_Board on MST_Board.BoardID=INS_RoundwiseCutoff.BoardID " +
                "where INS_RoundwiseCutoff.CollegeID=" + collegeID + " and INS_RoundwiseCutoff.BoardID=" + boardid +
                " order by MST_Round.Round";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                GetterSetter_CutOff gettersetter = new GetterSetter_CutOff();
                gettersetter.setBoardShortName(cursor.getString(cursor.getColumnIndex("MST_Board.BoardShortName")));
                gettersetter.setRound(cursor.getString(cursor.getColumnIndex("MST_Round.Round")));
                // As in select_Closing, a NULL column turns into the text "null" here.
                String oPenCLosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.OPENClosing"));
                String seBCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.SEBCClosing"));
                String eBCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.EBCClosing"));
                String sCClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.SCClosing"));
                String sTClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.STClosing"));

                // Applies the same mapping as select_Closing: missing gives "-", 99999 gives
                // "Vac.", -5 gives "SNA".
                if (!oPenCLosing.equalsIgnoreCase("null") && oPenCLosing.length() != 0) {
                    if (oPenCLosing.equalsIgnoreCase("99999")) {
                        gettersetter.setOPENClosing("Vac.");
                    } else if (oPenCLosing.equalsIgnoreCase("-5")) {
                        gettersetter.setOPENClosing("SNA");
                    } else {
                        gettersetter.setOPENClosing(oPenCLosing);
                    }
                } else {
                    gettersetter.setOPENClosing("-");
                }
                // Same mapping as for OPEN.
                if (!seBCClosing.equalsIgnoreCase("null") && seBCClosing.length() != 0) {
                    if (seBCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSEBCClosing("Vac.");
                    } else if (seBCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSEBCClosing("SNA");
                    } else {
                        gettersetter.setSEBCClosing(seBCClosing);
                    }
                } else {
                    gettersetter.setSEBCClosing("-");
                }
                // Same mapping as for OPEN.
                if (!eBCClosing.equalsIgnoreCase("null") && eBCClosing.length() != 0) {
                    if (eBCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setEBCClosing("Vac.");
                    } else if (eBCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setEBCClosing("SNA");
                    } else {
                        gettersetter.setEBCClosing(eBCClosing);
                    }
                } else {
                    gettersetter.setEBCClosing("-");
                }
                // Same mapping as for OPEN.
                if (!sCClosing.equalsIgnoreCase("null") && sCClosing.length() != 0) {
                    if (sCClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSCClosing("Vac.");
                    } else if (sCClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSCClosing("SNA");
                    } else {
                        gettersetter.setSCClosing(sCClosing);
                    }
                } else {
                    gettersetter.setSCClosing("-");
                }
                // Same mapping as for OPEN.
                if (!sTClosing.equalsIgnoreCase("null") && sTClosing.length() != 0) {
                    if (sTClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSTClosing("Vac.");
                    } else if (sTClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSTClosing("SNA");
                    } else {
                        gettersetter.setSTClosing(sTClosing);
                    }
                } else {
                    gettersetter.setSTClosing("-");
                }
                roundwisecutoff.add(gettersetter);
            } while (cursor.moveToNext());
        }
        cursor.close();

        database.close();
        return roundwisecutoff;
    }
}
