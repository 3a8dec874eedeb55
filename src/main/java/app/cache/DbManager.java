/*
 * Process-wide holder of the single greenDAO DaoMaster and DaoSession that every cache class
 * reaches through getInstance().getDaoSession(). initDatabase opens the database file once and
 * must run before any query.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.module_base.db.dao.DaoMaster;
import com.gardavia.module_base.db.dao.DaoSession;

public class DbManager {
    private static DbManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until initDatabase has run.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void initDatabase(Context context) {
        // Later calls return at once, so the database is opened only on the first call.
        if (daoSession == null) {
            if (daoMaster == null) {
                DbUpgradeHelper openHelper = new DbUpgradeHelper(context, "gardavia_configs.db", null);
                SQLiteDatabase db = openHelper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
            }
            daoSession = daoMaster.newSession();
        }
    }
}
