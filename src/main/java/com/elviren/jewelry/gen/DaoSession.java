/*
 * A greenDAO session over the given database; it holds no DAOs and only passes the database to
 * AbstractDaoSession.
 */
package com.elviren.jewelry.gen;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * Session over the app's database; no DAO is registered yet.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
