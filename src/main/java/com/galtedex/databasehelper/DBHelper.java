/*
 * Database helper for the packaged asset database that is opened with AppController's application
 * instance instead of a Context from the caller; it adds nothing beyond the name and version taken
 * from Constant.
 */
package com.galtedex.databasehelper;

import com.galtedex.AppController;
import com.galtedex.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper{

    public DBHelper() {
        super(AppController.getInstance(), Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }
}
