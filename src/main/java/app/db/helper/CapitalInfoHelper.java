/*
 * Static access to the PubCapitalInfo table through the DAO session that DbManager supplies: clear
 * the table, write a row, or read one back by its CommKey column.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.db.dao.PubCapitalInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class CapitalInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPubCapitalInfoDao().deleteAll();
    }

    public static void save(PubCapitalInfo pubCapitalInfo) {
        DbManager.getInstance().getDaoSession().getPubCapitalInfoDao().insertOrReplace(pubCapitalInfo);
    }

    /**
     * unique() gives null when no row matches and throws a DaoException when several rows share
     * the key.
     */
    public static PubCapitalInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PubCapitalInfo.class);
        queryBuilder.where(PubCapitalInfoDao.Properties.CommKey.eq(commKey));
        return (PubCapitalInfo) queryBuilder.build().unique();
    }
}
