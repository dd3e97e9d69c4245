/*
 * Opens the database named jewelry_db once and hands every caller the same DaoSession.
 * InstanceHolder defers construction until getInstance first runs, and the constructor opens a
 * writable database on that calling thread, with APP.getInstance() as the Context, so the
 * application object must exist by then.
 */
package com.elviren.jewelry.util;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.gen.DaoMaster;
import com.elviren.jewelry.gen.DaoSession;

/**
 * 数据库工具类
 */

public class DatabaseHolder {

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private static class InstanceHolder {
        private static final DatabaseHolder instance = new DatabaseHolder();
    }

    public static DatabaseHolder getInstance() {
        return InstanceHolder.instance;
    }

    private DatabaseHolder() {
        initDatabase();
    }

    private void initDatabase() {
        DaoMaster.DatabaseUpgradeHelper helper = new DaoMaster.DatabaseUpgradeHelper(APP.getInstance(), "jewelry_db");

        daoMaster = new DaoMaster(helper.getWritableDatabase());

        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


}
