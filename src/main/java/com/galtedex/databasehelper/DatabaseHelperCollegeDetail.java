/*
 * Loads the full detail of one college into a GetterSetter_College by joining the college row with
 * its type, branch and university. Text columns are read with "" + getString(), so a NULL column
 * becomes the text "null", which is then replaced by a blank or a dash depending on the field. The
 * result object lives in a field, so one helper instance hands back the same object on every call.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_College;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperCollegeDetail extends SQLiteAssetHelper {
    /**
     * Shared result holder filled by select_College_detail. Values set by one call stay in place
     * until a later call with a matching row overwrites them.
     */
    GetterSetter_College college_detail = new GetterSetter_College();

    public DatabaseHelperCollegeDetail(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * When no college has CollegeId, the field is returned unchanged, still holding whatever an
     * earlier call put there.
     */
    public GetterSetter_College select_College_detail(int CollegeId, final int token) {
        SQLiteDatabase database = this.getReadableDatabase();
        // The type join is INNER, so a college whose CollegeTypeID has no MST_CollegeType row is
        // not found. The branch and university joins are LEFT, so a missing branch or university
        // still returns the college, with those columns NULL and later read as the text "null".
        Cursor cursor = database.rawQuery("select INS_College.CollegeID,INS_College.CollegeName,INS_College.BranchID,INS_College.CollegeShortName,INS_College.Address,INS_College.Phone,INS_College.Mobile,INS_College.Website,INS_College.Email,INS_College.Fees,INS_College.CollegeCode,INS_College.Intake,FeesMQ,FeesNRI,INS_College.Intake_AIQ,INS_College.Intake_MQ,INS_College.Intake_NRI,INS_College.Intake_EWS,INS_College.Intake_SC,INS_College.Intake_ST,INS_College.Intake_SEBC,INS_College.Intake_Open,MST_CollegeType.CollegeTypeName,INS_Branch.BranchShortName,MST_University.UniversityName"
                        + " from INS_College"
                        + " INNER JOIN MST_CollegeType on INS_College.CollegeTypeID = MST_CollegeType.CollegeTypeID"
                        + " LEFT OUTER JOIN INS_Branch ON INS_College.BranchID = INS_Branch.BranchID"
                        + " LEFT OUTER JOIN MST_University on INS_College.UniversityID = MST_University.UniversityID"
                        + " Where collegeid =" + CollegeId + " ORDER BY INS_College.CollegeShortName",
                null);
        // Only the first returned row is read.
        if (cursor.moveToFirst()) {
            college_detail.setCollegecommanname("" + cursor.getString(cursor.getColumnIndex("INS_College.CollegeShortName")));
            college_detail.setBranchID(cursor.getInt(cursor.getColumnIndex("INS_College.BranchID")));
            college_detail.setCollegename("" + cursor.getString(cursor.getColumnIndex("INS_College.CollegeName")));
            // The ID is read as text and parsed back to int. If the column were NULL,
            // Integer.parseInt would receive "null" and throw NumberFormatException.
            college_detail.setCollegeid(Integer.parseInt("" + cursor.getString(cursor.getColumnIndex("INS_College.CollegeID"))));
            college_detail.setAddress("" + cursor.getString(cursor.getColumnIndex("INS_College.Address")));
            String Phone = "" + cursor.getString(cursor.getColumnIndex("INS_College.Phone"));
            // Contact fields use a single space, not a dash, for missing values. Both an empty
            // string and the text "null" count as missing, so a NULL Phone gives " ".
            if (Phone.length() > 0 && !Phone.equalsIgnoreCase("null")) {
                college_detail.setPhone(Phone);
            } else {
                college_detail.setPhone(" ");
            }
            String Mobile = "" + cursor.getString(cursor.getColumnIndex("INS_College.Mobile"));
            if (Mobile.length() > 0 && !Mobile.equalsIgnoreCase("null")) {
                college_detail.setMobile(Mobile);
            } else {
                college_detail.setMobile(" ");
            }
            String Website = "" + cursor.getString(cursor.getColumnIndex("INS_College.Website"));
            if (Website.length() > 0 && !Website.equalsIgnoreCase("null")) {
                college_detail.setWebsite(Website);

            } else {
                college_detail.setWebsite(" ");

            }
            String Email = "" + cursor.getString(cursor.getColumnIndex("INS_College.Email"));
            if (Email.length() > 0 && !Email.equalsIgnoreCase("null")) {
                college_detail.setEmail(Email);
            } else {
                college_detail.setEmail(" ");
            }
            // Intake breakdown columns are stored as read, so a NULL here shows as the text
            // "null".
            college_detail.setIntakeAIQ("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_AIQ")));
            college_detail.setIntakeOpen("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_Open")));
            college_detail.setIntakeSEBC("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_SEBC")));
            college_detail.setIntakeEWS("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_EWS")));
            college_detail.setIntakeSC("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_SC")));
            college_detail.setIntakeST("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_ST")));
            college_detail.setIntakeMQ("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_MQ")));
            college_detail.setIntakeNRI("" + cursor.getString(cursor.getColumnIndex("INS_College.Intake_NRI")));
            college_detail.setUniversity("" + cursor.getString(cursor.getColumnIndex("MST_University.UniversityName")));
            String Fees = "" + cursor.getString(cursor.getColumnIndex("INS_College.Fees"));
            String FeesMQ = "" + cursor.getString(cursor.getColumnIndex("INS_College.FeesMQ"));
            String FeesNRI = "" + cursor.getString(cursor.getColumnIndex("INS_College.FeesNRI"));
            // Fees, FeesMQ and FeesNRI map only NULL (the text "null") to '-'. An empty string
            // passes through unchanged.
            if (Fees.equalsIgnoreCase("null")) {
                college_detail.setFees("-");
            } else {
                college_detail.setFees(Fees);
            }

            if (FeesMQ.equalsIgnoreCase("null")) {
                college_detail.setFeesMQ("-");
            } else {
                college_detail.setFeesMQ(FeesMQ);
            }

            if (FeesNRI.equalsIgnoreCase("null")) {
                college_detail.setFeesNRI("-");
            } else {
                college_detail.setFeesNRI(FeesNRI);
            }
            college_detail.setCollegetype("" + cursor.getString(cursor.getColumnIndex("MST_CollegeType.CollegeTypeName")));
            college_detail.setCollegecode("" + cursor.getString(cursor.getColumnIndex("INS_College.CollegeCode")));
            college_detail.setBranchShortName("" + cursor.getString(cursor.getColumnIndex("INS_Branch.BranchShortName")));

            // Intake follows the same rule: NULL becomes '-', and any other value, including 0, is
            // kept as text.
            String Intake = "" + cursor.getString(cursor.getColumnIndex("INS_College.Intake"));

            if (Intake.equalsIgnoreCase("null")) {
                college_detail.setIntake("-");
            } else {
                college_detail.setIntake(Intake);
            }
        }
        cursor.close();
        database.close();
        return college_detail;

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
