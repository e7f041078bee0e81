/*
 * Keeps the user's registration details in a separate SQLite file that the app creates, not in the
 * bundled asset database. SQLiteOpenHelper creates the Registration table through onCreate the
 * first time the file is opened. Insert_Detail writes a row, and Select_Detail reads every row
 * back as GetterSetter_Registration objects. Each method opens the database itself and closes it
 * before returning.
 */
package com.galtedex.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galtedex.gettersetter.GetterSetter_Registration;

import java.util.ArrayList;

public class DatabaseHelper_Registration extends SQLiteOpenHelper {

	public static final String TABLE = "Registration";
	public static final String COLUMN_ID = "Serial";
	public static final String COLUMN_IMEI = "IMEI";
	public static final String COLUMN_Name = "Name";
	public static final String COLUMN_Mobile = "Mobile";
	public static final String COLUMN_Email = "Email";
	public static final String COLUMN_City = "City";
    public static final String COLUMN_StoreDate = "StoreDate";
	public static final String COLUMN_Remarks = "Remarks";
	
	ArrayList<GetterSetter_Registration> arraycollege ;
	
	/**
	 * This helper has its own file name and version, independent of the asset database used by the
	 * other helpers. onUpgrade does nothing, so raising the version changes no schema.
	 */
	private static final String DATABASE_NAME = "acpc_registration.db";
	private static final int DATABASE_VERSION = 1;
	
	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table " + TABLE
			+ "(" + COLUMN_ID + " integer primary key autoincrement, " +
			 COLUMN_IMEI + " text, " +
            COLUMN_Name  + " text, " +
            COLUMN_Mobile + " text, " +
			COLUMN_Email + " text, " +
			COLUMN_City   + " text, " +
            COLUMN_StoreDate +  " text, " +
			COLUMN_Remarks +  " text);";
	
	public DatabaseHelper_Registration (Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Runs only when the file does not yet exist. It creates Serial as an autoincrement
		// primary key and every other column as text.
		sqLiteDatabase.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}


    /**
     * The values are stored as given, and a null argument is stored as SQL NULL.
     */
    public void Insert_Detail(String IMEI,String Name,String Mobile,String email,String city,String storedata) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		// Serial is always set to 1, so the table holds at most one row. A later insert hits the
		// primary key, and insert() returns -1 without throwing, so the first row is kept.
		contentValues.put("Serial" ,"1");
		contentValues.put("IMEI" ,IMEI);
		contentValues.put("Name" ,Name);
		contentValues.put("Mobile",Mobile);
		contentValues.put("Email",email);
        contentValues.put("City",city);
        contentValues.put("StoreDate",storedata);
        // Remarks is fixed to "nothing", and callers cannot set it.
        contentValues.put("Remarks","nothing");
		sqLiteDatabase.insert(TABLE,null,contentValues);
        sqLiteDatabase.close();

	}

    /**
     * Returns an empty list when no registration exists.
     */
    public ArrayList<GetterSetter_Registration> Select_Detail() {

        ArrayList<GetterSetter_Registration> arrayregistration;
        arrayregistration = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+TABLE, null);
        // Logs the row count before reading, which stays 0 or 1 given the fixed Serial.
        Log.d("Rajkot",""+cursor.getCount());

        if(cursor.moveToFirst()){

            do {
                GetterSetter_Registration getterSetterRegistration = new GetterSetter_Registration();
                // Each column is passed through toString(). A NULL in any column makes getString
                // return null, so the read throws a NullPointerException.
                getterSetterRegistration.setSerial(cursor.getString(cursor.getColumnIndex("Serial")).toString());
                getterSetterRegistration.setIMEI(cursor.getString(cursor.getColumnIndex("IMEI")).toString());
                getterSetterRegistration.setName(cursor.getString(cursor.getColumnIndex("Name")).toString());
                getterSetterRegistration.setMobile(cursor.getString(cursor.getColumnIndex("Mobile")).toString());
                getterSetterRegistration.setEmail(cursor.getString(cursor.getColumnIndex("Email")).toString());
                getterSetterRegistration.setCity(cursor.getString(cursor.getColumnIndex("City")).toString());
                getterSetterRegistration.setStore_Date(cursor.getString(cursor.getColumnIndex("StoreDate")).toString());
                getterSetterRegistration.setRemarks(cursor.getString(cursor.getColumnIndex("Remarks")).toString());
                arrayregistration.add(getterSetterRegistration);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return arrayregistration;
    }
}
