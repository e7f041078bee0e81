/*
 * Replaces the app's reference data. Insert_Detail empties fourteen tables, then runs the caller's
 * SQL strings in list order, all inside one transaction, and closes the database at the end.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class Update_Database extends SQLiteAssetHelper {


	public Update_Database(Context context) {

		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

	}

	public void Insert_Detail(ArrayList<String> strquery) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		// One transaction: a failing statement leaves every table as it was.
		db.beginTransaction();
		try {
		db.delete("BankBranch", null, null);
		db.delete("HelpCenter", null, null);
		db.delete("INS_Branch", null, null);
		db.delete("INS_College", null, null);
		db.delete("INS_Cutoff", null, null);
		db.delete("INS_Intake", null, null);
		db.delete("LOC_City", null, null);
		db.delete("LOC_District", null, null);
		db.delete("MST_AppTitle", null, null);
		db.delete("MST_Board", null, null);

		db.delete("MST_CollegeType", null, null);
		db.delete("MST_Disclaimer", null, null);
		db.delete("MST_University", null, null);
		db.delete("Scholarship", null, null);
		
		// Statements run in list order, so a later statement can rely on rows written by an
		// earlier one. An empty list commits all fourteen tables as empty. Each string must hold a
		// single statement, because execSQL runs one statement per call.
		for(int j=0; j<strquery.size();j++){
			db.execSQL(strquery.get(j));
		}
		// This line is reached only when every delete and statement has finished. endTransaction
		// then commits, and if anything threw before this point it rolls the transaction back
		// instead.
		db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	
}
