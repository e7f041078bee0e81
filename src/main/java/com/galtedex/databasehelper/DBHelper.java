package com.galtedex.databasehelper;

import com.galtedex.AppController;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Uses the application instance as its context, so AppController must already exist.
 */
public class DBHelper extends SQLiteAssetHelper{

    public DBHelper() {
        super(AppController.getInstance(), "medical62.s3db", null, 61);

    }
}
