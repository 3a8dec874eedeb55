/*
 * Static helpers over the PublishOfficeInfo DAO taken from DbManager's session, used to empty the
 * table, insert or replace an entity, fetch one by CommKey, or update it in place.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.db.dao.PublishOfficeInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class PublishOfficeInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().deleteAll();
    }

    public static void save(PublishOfficeInfo officeInfo) {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().insertOrReplace(officeInfo);
    }

    /**
     * Returns null if no row has this CommKey and throws if more than one does.
     */
    public static PublishOfficeInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PublishOfficeInfo.class);
        queryBuilder.where(PublishOfficeInfoDao.Properties.CommKey.eq(commKey));
        return (PublishOfficeInfo) queryBuilder.build().unique();
    }

    public static void update(PublishOfficeInfo officeInfo) {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().update(officeInfo);
    }
}
