package com.evdevan.comm.db.utils;

import android.app.Application;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

/**
 * Holds the greenDAO session of the watch-list database.
 */
public class GreenDaoHelper {

    private static DaoSession daoSession;

    public static void initDatabase(Application application) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "jyb_mystock.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** null until initDatabase ran. */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
