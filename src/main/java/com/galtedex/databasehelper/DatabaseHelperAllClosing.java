/*
 * Builds display lists of closing cutoff values for one college from the packaged asset database.
 * select_Closing returns one entry per board in board sequence order, and select_RoundwiseClosing
 * returns one entry per round for a given college and board. Both methods read five category
 * columns as text and run each through the same mapping: missing or empty becomes "-", 99999
 * becomes "Vac.", -5 becomes "SNA", and anything else is copied unchanged. Each call opens the
 * database, fills a new list, and closes the database before returning.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_CutOff;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperAllClosing extends SQLiteAssetHelper {
    public DatabaseHelperAllClosing(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    /**
     * collegeID is an int written straight into the SQL text. Only cutoff rows whose BoardID also
     * exists in MST_Board are returned, and a college with no cutoffs gives an empty list.
     */
    public ArrayList<GetterSetter_CutOff> select_Closing(int collegeID) {

        ArrayList<GetterSetter_CutOff> arraycutoff = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Implicit join of MST_Board and INS_Cutoff on BoardID, filtered to one college and sorted
        // by the board's Sequence column, not by board name or ID.
        String query = "select INS_Cutoff.BoardID,INS_Cutoff.OPENClosing,INS_Cutoff.SEBCClosing,INS_Cutoff.SCClosing,INS_Cutoff.STClosing,INS_Cutoff.EBCClosing,MST_Board.BoardShortName from MST_Board,INS_Cutoff where MST_Board.BoardID=INS_Cutoff.BoardID and INS_Cutoff.CollegeID= "
                + collegeID + " order by MST_Board.Sequence";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                GetterSetter_CutOff gettersetter = new GetterSetter_CutOff();

                // Android's getColumnIndex drops everything up to the last period, so qualified
                // names such as "MST_Board.BoardShortName" match the plain result columns such as
                // BoardShortName. toString is called on the name, so BoardShortName must not be
                // null here.
                gettersetter.setBoardShortName(cursor.getString(cursor.getColumnIndex("MST_Board.BoardShortName")).toString());
                gettersetter.setBoardid(cursor.getInt(cursor.getColumnIndex("BoardID")));
                // getString returns null for SQL NULL, and the "" prefix turns that into the text
                // "null". The check below treats that text like an empty value, so NULL is shown
                // as "-".
                String openClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.OPENClosing"));
                String sebcClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.SEBCClosing"));
                String scClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.SCClosing"));
                String stClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.STClosing"));
                String ebcClosing = "" + cursor.getString(cursor.getColumnIndex("INS_Cutoff.EBCClosing"));

                // Examples: "99999" gives "Vac.", "-5" gives "SNA", "123" stays "123", and "" or
                // NULL gives "-". The comparison is on text, so a stored value that reads back as
                // "99999.0" passes through unchanged.
                if (!openClosing.equalsIgnoreCase("null") && openClosing.length() != 0) {
                    if (openClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setOPENClosing("Vac.");
                    } else if (openClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setOPENClosing("SNA");
                    } else {
                        gettersetter.setOPENClosing(openClosing);
                    }
                } else {
                    gettersetter.setOPENClosing("-");
                }

                // SEBC, SC, ST and EBC repeat the OPEN mapping block by block. Any change to the
                // rule has to be made in each block here and again in select_RoundwiseClosing.
                if (!sebcClosing.equalsIgnoreCase("null") && sebcClosing.length() != 0) {
                    if (sebcClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSEBCClosing("Vac.");
                    } else if (sebcClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSEBCClosing("SNA");
                    } else {
                        gettersetter.setSEBCClosing(sebcClosing);
                    }
                } else {
                    gettersetter.setSEBCClosing("-");
                }
                if (!scClosing.equalsIgnoreCase("null") && scClosing.length() != 0) {
                    if (scClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSCClosing("Vac.");
                    } else if (scClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSCClosing("SNA");
                    } else {
                        gettersetter.setSCClosing(scClosing);
                    }
                } else {
                    gettersetter.setSCClosing("-");
                }

                if (!stClosing.equalsIgnoreCase("null") && stClosing.length() != 0) {
                    if (stClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSTClosing("Vac.");
                    } else if (stClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSTClosing("SNA");
                    } else {
                        gettersetter.setSTClosing(stClosing);
                    }
                } else {
                    gettersetter.setSTClosing("-");
                }
                if (!ebcClosing.equalsIgnoreCase("null") && ebcClosing.length() != 0) {
                    if (ebcClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setEBCClosing("Vac.");
                    } else if (ebcClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setEBCClosing("SNA");
                    } else {
                        gettersetter.setEBCClosing(ebcClosing);
                    }
                } else {
                    gettersetter.setEBCClosing("-");
                }
                // Every row produces an entry, even when all five values end up as "-".
                arraycutoff.add(gettersetter);
            } while (cursor.moveToNext());
        }
        // The list holds only plain strings, so it stays valid after the cursor and the database
        // are closed.
        cursor.close();
        database.close();
        return arraycutoff;
    }

    /**
     * Inner joins to MST_Round and MST_Board drop any cutoff row whose RoundID or BoardID has no
     * match. Both IDs are ints concatenated into the SQL, and rows are ordered by the round value.
     */
    public ArrayList<GetterSetter_CutOff> select_RoundwiseClosing(int collegeID, int boardid) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<GetterSetter_CutOff> roundwisecutoff = new ArrayList<>();
        String query = "select MST_Round.Round,INS_RoundwiseCutoff.OPENClosing,INS_RoundwiseCutoff.SEBCClosing,INS_RoundwiseCutoff.SCClosing,INS_RoundwiseCutoff.EBCClosing,INS_RoundwiseCutoff.STClosing,MST_Board.BoardShortName from INS_RoundwiseCutoff " +
                "inner join MST_Round on MST_Round.RoundID=INS_RoundwiseCutoff.RoundID " +
                "inner join MST_Board on MST_Board.BoardID=INS_RoundwiseCutoff.BoardID " +
                "where INS_RoundwiseCutoff.CollegeID=" + collegeID + " and INS_RoundwiseCutoff.BoardID=" + boardid +
                " order by MST_Round.Round";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                GetterSetter_CutOff gettersetter = new GetterSetter_CutOff();
                // Unlike select_Closing, no toString call is made here, so a null board short name
                // or round is stored as null rather than failing.
                gettersetter.setBoardShortName(cursor.getString(cursor.getColumnIndex("MST_Board.BoardShortName")));
                gettersetter.setRound(cursor.getString(cursor.getColumnIndex("MST_Round.Round")));
                // The same "" prefix turns NULL into "null". EBC is read before SC and ST here,
                // but each column is mapped on its own, so the read order does not change the
                // result.
                String openClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.OPENClosing"));
                String sebcClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.SEBCClosing"));
                String ebcClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.EBCClosing"));
                String scClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.SCClosing"));
                String stClosing = "" + cursor.getString(cursor.getColumnIndex("INS_RoundwiseCutoff.STClosing"));

                // Same five-column mapping as in select_Closing: "null" or empty gives "-",
                // "99999" gives "Vac.", "-5" gives "SNA", and anything else is kept.
                if (!openClosing.equalsIgnoreCase("null") && openClosing.length() != 0) {
                    if (openClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setOPENClosing("Vac.");
                    } else if (openClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setOPENClosing("SNA");
                    } else {
                        gettersetter.setOPENClosing(openClosing);
                    }
                } else {
                    gettersetter.setOPENClosing("-");
                }
                if (!sebcClosing.equalsIgnoreCase("null") && sebcClosing.length() != 0) {
                    if (sebcClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSEBCClosing("Vac.");
                    } else if (sebcClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSEBCClosing("SNA");
                    } else {
                        gettersetter.setSEBCClosing(sebcClosing);
                    }
                } else {
                    gettersetter.setSEBCClosing("-");
                }
                if (!ebcClosing.equalsIgnoreCase("null") && ebcClosing.length() != 0) {
                    if (ebcClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setEBCClosing("Vac.");
                    } else if (ebcClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setEBCClosing("SNA");
                    } else {
                        gettersetter.setEBCClosing(ebcClosing);
                    }
                } else {
                    gettersetter.setEBCClosing("-");
                }
                if (!scClosing.equalsIgnoreCase("null") && scClosing.length() != 0) {
                    if (scClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSCClosing("Vac.");
                    } else if (scClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSCClosing("SNA");
                    } else {
                        gettersetter.setSCClosing(scClosing);
                    }
                } else {
                    gettersetter.setSCClosing("-");
                }
                if (!stClosing.equalsIgnoreCase("null") && stClosing.length() != 0) {
                    if (stClosing.equalsIgnoreCase("99999")) {
                        gettersetter.setSTClosing("Vac.");
                    } else if (stClosing.equalsIgnoreCase("-5")) {
                        gettersetter.setSTClosing("SNA");
                    } else {
                        gettersetter.setSTClosing(stClosing);
                    }
                } else {
                    gettersetter.setSTClosing("-");
                }
                // One entry per joined row, so a round that appears twice for the same college and
                // board appears twice in the list.
                roundwisecutoff.add(gettersetter);
            } while (cursor.moveToNext());
        }
        cursor.close();

        database.close();
        return roundwisecutoff;
    }
}
