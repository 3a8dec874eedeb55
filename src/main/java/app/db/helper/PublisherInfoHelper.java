/*
 * Reads and writes PublisherInfo rows through the DAO in DbManager's session; save upserts by
 * primary key while update only rewrites a row that already exists.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PublisherInfo;
import com.gardavia.module_base.db.dao.PublisherInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class PublisherInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPublisherInfoDao().deleteAll();
    }

    public static void save(PublisherInfo publisherInfo) {
        DbManager.getInstance().getDaoSession().getPublisherInfoDao().insertOrReplace(publisherInfo);
    }

    /**
     * Builds a WHERE CommKey = ? query; unique() yields null for no match and throws a
     * DaoException for several.
     */
    public static PublisherInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PublisherInfo.class);
        queryBuilder.where(PublisherInfoDao.Properties.CommKey.eq(commKey));
        return (PublisherInfo) queryBuilder.build().unique();
    }

    public static void update(PublisherInfo publisherInfo) {
        DbManager.getInstance().getDaoSession().getPublisherInfoDao().update(publisherInfo);
    }
}
