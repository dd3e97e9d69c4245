/*
 * Opens the greenDAO database at schema version 1 and creates sessions over it; with no entities,
 * sessions carry no DAOs and the open helper has no tables to build.
 */
package com.elviren.jewelry.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO database. The schema has no entities yet.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
    }

    /**
     * Wraps the database the master was built with, kept by AbstractDaoMaster as db, so every
     * session shares that connection.
     */
    public DaoSession newSession() {
        return new DaoSession(db);
    }

    /** AbstractDaoMaster declares it abstract; there are no entities, so the scope changes nothing. */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db);
    }

    /**
     * Opens the named database at the schema version; there are no tables to create or upgrade.
     */
    public static class DatabaseUpgradeHelper extends DatabaseOpenHelper {
        public DatabaseUpgradeHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
