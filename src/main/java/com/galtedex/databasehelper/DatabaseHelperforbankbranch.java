/*
 * Lists the bank branches for a city and board from the BankBranch table, copying each row's
 * BranchName, Address and Phone into a Bank object. Each call puts a new list in the
 * arraylist_bank field, fills it and returns it, so a later call does not change a list returned
 * earlier.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.Bank;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforbankbranch extends SQLiteAssetHelper {

	ArrayList<Bank> arraylist_bank = new ArrayList<Bank>();


	public DatabaseHelperforbankbranch(Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	}
	
	public ArrayList<Bank> select_Bank(String city, String board){
		
		arraylist_bank = new ArrayList<Bank>();
		SQLiteDatabase db = this.getReadableDatabase();
		
		// City and board are bound as parameters. A null argument becomes the text "null" through
		// String.valueOf and matches only rows that hold that text.
		Cursor cursor = db.rawQuery("select * from BankBranch where city= ? and Board= ? order by city",
				new String[]{String.valueOf(city), String.valueOf(board)});
		
		if (cursor.moveToFirst()) {
		
			do {
				Bank bank = new Bank();
				
				// The "" prefix turns any NULL among the three columns into the text "null", so
				// the Bank setters never receive null.
				bank.setBranchname("" + cursor.getString(cursor.getColumnIndex("BranchName")));
				bank.setAddress("" + cursor.getString(cursor.getColumnIndex("Address")));
				bank.setPhone("" + cursor.getString(cursor.getColumnIndex("Phone")));
				
				arraylist_bank.add(bank);
				
				
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		
		return arraylist_bank;
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
