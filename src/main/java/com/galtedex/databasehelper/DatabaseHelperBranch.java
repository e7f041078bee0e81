/*
 * Reads branch rows from the bundled INS_Branch table, which SQLiteAssetHelper opens from the
 * asset database named by Constant.DATABASE_NAME. Both queries return lists in Sequence order, and
 * each list item holds only that row's BranchShortName. Each call opens the database and closes
 * the cursor and the database before returning, so no cursor or connection outlives a call.
 */
package com.galtedex.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtedex.gettersetter.GetterSetter_Branch;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperBranch extends SQLiteAssetHelper {
    public DatabaseHelperBranch(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * BoardType must be non-null. "ALL" in any letter case skips the Board filter, and any other
     * value must equal a Board value exactly. No matching rows gives an empty list, not null.
     */
    public ArrayList<GetterSetter_Branch> select_Branch(String BoardType){
        ArrayList<GetterSetter_Branch> arraybranch;
        arraybranch= new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor ;
        if(BoardType.equalsIgnoreCase("ALL")){
            cursor = database.rawQuery("select * from INS_Branch order by Sequence",null);
        }else{
            cursor = database.rawQuery("select * from INS_Branch where Board = ? order by Sequence",new String[]{BoardType});
        }
        if(cursor.moveToFirst())
        {
            do {
                GetterSetter_Branch getter = new GetterSetter_Branch();

                // A NULL BranchShortName makes getString return null, so toString() would throw
                // here.
                getter.setBranchname(cursor.getString(cursor.getColumnIndex("BranchShortName")).toString());
                arraybranch.add(getter);
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arraybranch;
    }

    public ArrayList<GetterSetter_Branch> select_BoardbyBranch(String Board1, String Board){
        ArrayList<GetterSetter_Branch> arraybranch;
        arraybranch= new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor ;
        if(Board1.equalsIgnoreCase("ALL")){
            // Board is matched as a substring of the Board column, so "AB" also matches a row
            // whose Board is "AB,CD".
            cursor = database.rawQuery("select * from INS_Branch where Board like '%' || ? || '%' order by Sequence",  new String[]{String.valueOf(Board)});
        }else{
            cursor = database.rawQuery("",  null);
        }
        if(cursor.moveToFirst())
        {
            do {
                GetterSetter_Branch getter = new GetterSetter_Branch();

                getter.setBranchname(cursor.getString(cursor.getColumnIndex("BranchShortName")).toString());
                arraybranch.add(getter);
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arraybranch;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
