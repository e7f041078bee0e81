/*
 * Lists the help centres for one city and one board from the HelpCenter table. For each row it
 * copies HelpCenterName, Address and CollegeID into a Helpcenter object, with the centre name
 * stored in the college-name field.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.Helpcenter;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforHelpcenter extends SQLiteAssetHelper {


	public DatabaseHelperforHelpcenter(Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	}
	
	public ArrayList<Helpcenter> select_helpcenter(String city,String Board){
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		ArrayList<Helpcenter> list = new ArrayList<Helpcenter>();
		
		// Both filters are bound as parameters. String.valueOf turns a null argument into the text
		// "null", so a null city or board matches only rows that hold that literal text.
		Cursor cursor = db.rawQuery("select * from HelpCenter where city= ? "
				+ "and Board=? order by city", new String[]{String.valueOf(city), String.valueOf(Board)});
		
		if (cursor.moveToFirst()) {
		
			do {
				Helpcenter select_city = new Helpcenter();
				
				// The "" prefix stores a NULL name or address as the text "null" instead of null.
				select_city.setCollegename("" + cursor.getString(cursor.getColumnIndex("HelpCenterName")));
				select_city.setAddress("" + cursor.getString(cursor.getColumnIndex("Address")));
				
				select_city.setCollegeid(cursor.getInt(cursor.getColumnIndex("CollegeID")));
				list.add(select_city);
				
				
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
