/*
 * Ties the DAOs of schema version 1 together for greenDAO: a DaoMaster registers each DAO class on
 * one database and hands out DaoSession objects that share its per-DAO configurations. The static
 * createAllTables and dropAllTables run each DAO's schema method in one fixed order, and
 * OpenHelper calls createAllTables when Android first creates the database file. DevOpenHelper
 * answers any version change by dropping and recreating every table.
 */
package com.gardavia.module_base.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, creates their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helpers; raising it makes Android call
     * onUpgrade on databases created with the lower value.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO registered in the constructor appears here and in dropAllTables; a DAO left out
        // of this list gets no table in a new database, and its queries then fail.
        RegionInfoDao.createTable(db, ifNotExists);
        AppVersionDao.createTable(db, ifNotExists);
        CfgDataDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SubwayDao.createTable(db, ifNotExists);
        JoinInfoDao.createTable(db, ifNotExists);
        PubCapitalInfoDao.createTable(db, ifNotExists);
        PubCoopShopInfoDao.createTable(db, ifNotExists);
        PubSkillInfoDao.createTable(db, ifNotExists);
        PublishMallInfoDao.createTable(db, ifNotExists);
        PublishOfficeInfoDao.createTable(db, ifNotExists);
        PublishUrlDao.createTable(db, ifNotExists);
        PublisherInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        RegionInfoDao.dropTable(db, ifExists);
        AppVersionDao.dropTable(db, ifExists);
        CfgDataDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SubwayDao.dropTable(db, ifExists);
        JoinInfoDao.dropTable(db, ifExists);
        PubCapitalInfoDao.dropTable(db, ifExists);
        PubCoopShopInfoDao.dropTable(db, ifExists);
        PubSkillInfoDao.dropTable(db, ifExists);
        PublishMallInfoDao.dropTable(db, ifExists);
        PublishOfficeInfoDao.dropTable(db, ifExists);
        PublishUrlDao.dropTable(db, ifExists);
        PublisherInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in StandardDatabase so the rest of the code works
        // through the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which every session created below
        // shares.
        registerDaoClass(RegionInfoDao.class);
        registerDaoClass(AppVersionDao.class);
        registerDaoClass(CfgDataDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SubwayDao.class);
        registerDaoClass(JoinInfoDao.class);
        registerDaoClass(PubCapitalInfoDao.class);
        registerDaoClass(PubCoopShopInfoDao.class);
        registerDaoClass(PubSkillInfoDao.class);
        registerDaoClass(PublishMallInfoDao.class);
        registerDaoClass(PublishOfficeInfoDao.class);
        registerDaoClass(PublishUrlDao.class);
        registerDaoClass(PublisherInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one entity instance per key for the life of the session, so loading
        // the same row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, e.g. IdentityScopeType.None for a new object on
        // every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version given here is compared with the one stored in the database file each
            // time it is opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only for a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables that were never created, then onCreate rebuilds the
            // current schema; every stored row is lost, whatever oldVersion and newVersion are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
