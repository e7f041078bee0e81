/*
 * Runs any SQL query that the caller supplies against the asset database and puts the "city"
 * column of each row into a City object. The query must return a column named city. The list is
 * rebuilt on every call and is also kept in the arraylist_city field.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.City;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelpercityforbank extends SQLiteAssetHelper {

	ArrayList<City> arraylist_city = new ArrayList<City>();


	public DatabaseHelpercityforbank(Context context) {

		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

	}
	
	public ArrayList<City> select_City(String query){
		
		arraylist_city = new ArrayList<City>();
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(query, null);
		
		if (cursor.moveToFirst()) {
		
			do {
				City select_city = new City();
				
				// The "" prefix turns a NULL city into the text "null", so no City gets a null
				// name.
				select_city.setCityname("" + cursor.getString(cursor.getColumnIndex("city")));
				arraylist_city .add(select_city);
				
				
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arraylist_city;
	}
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
