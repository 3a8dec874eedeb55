/*
 * Stores and fetches PubCoopShopInfo rows via the greenDAO session from DbManager, looked up by
 * the CommKey column; deleteAll empties the whole table.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PubCoopShopInfo;
import com.gardavia.module_base.db.dao.PubCoopShopInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class CoopShopInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPubCoopShopInfoDao().deleteAll();
    }

    /**
     * insertOrReplace overwrites an existing row with the same primary key instead of failing on
     * the duplicate.
     */
    public static void save(PubCoopShopInfo pubCoopShopInfo) {
        DbManager.getInstance().getDaoSession().getPubCoopShopInfoDao().insertOrReplace(pubCoopShopInfo);
    }

    public static PubCoopShopInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PubCoopShopInfo.class);
        queryBuilder.where(PubCoopShopInfoDao.Properties.CommKey.eq(commKey));
        return (PubCoopShopInfo) queryBuilder.build().unique();
    }
}
