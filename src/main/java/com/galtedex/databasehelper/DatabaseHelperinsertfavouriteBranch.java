/*
 * Works on the MF_Branch table of the asset database. Insert_Detail deletes every row and inserts
 * nothing afterwards, so the table is left empty. Select_Detail steps the cursor through all rows
 * without reading any column and returns nothing.
 */
package com.galtedex.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_College;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperinsertfavouriteBranch extends SQLiteAssetHelper {

	ArrayList<GetterSetter_College> arraycollege ;


	public DatabaseHelperinsertfavouriteBranch(Context context) {

		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

	}
	
	public void Insert_Detail(){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("MF_Branch", null, null);
		ContentValues values = new ContentValues();
		db.close();
		
		
	}
	
	public void Select_Detail(){
		
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from MF_Branch", null);
		
		if (cursor.moveToFirst()) {
			
			do {
				
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
