/*
 * Opens the greenDAO database under the given name, using DaoMaster's schema.
 */
package com.evratix.thinksnsplus.data.source.local.db;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's cache database. Every table only caches what the server holds, so a schema
 * upgrade drops the tables and creates them again; they fill up on the next requests.
 */
public class UpDBHelper extends DaoMaster.OpenHelper {

    public UpDBHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // ifExists is true, so tables that the old schema lacked don't stop the drop; onCreate
        // then builds the current schema, and every cached row is lost.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
