/*
 * Persists PublishMallInfo entities through DbManager's greenDAO session: deleteAll clears the
 * table, save upserts, findByCommKey loads one row by CommKey, and update rewrites an existing
 * row.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PublishMallInfo;
import com.gardavia.module_base.db.dao.PublishMallInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class PublishMallInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPublishMallInfoDao().deleteAll();
    }

    public static void save(PublishMallInfo mallInfo) {
        DbManager.getInstance().getDaoSession().getPublishMallInfoDao().insertOrReplace(mallInfo);
    }

    public static PublishMallInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PublishMallInfo.class);
        queryBuilder.where(PublishMallInfoDao.Properties.CommKey.eq(commKey));
        return (PublishMallInfo) queryBuilder.build().unique();
    }

    /**
     * Unlike save, this changes only the row whose primary key matches the entity and never
     * inserts a missing one.
     */
    public static void update(PublishMallInfo publishMallInfo) {
        DbManager.getInstance().getDaoSession().getPublishMallInfoDao().update(publishMallInfo);
    }
}
