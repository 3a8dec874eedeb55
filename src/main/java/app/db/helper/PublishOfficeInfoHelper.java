package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.db.dao.PublishOfficeInfoDao;

import org.greenrobot.greendao.h.f_2;

/**
 * Same CommKey lookup as the other release helpers, plus an update path that uses a different DAO
 * call than save.
 */
public class PublishOfficeInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().f();
    }

    public static void save(PublishOfficeInfo officeInfo) {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().r(officeInfo);
    }

    public static PublishOfficeInfo findByCommKey(String commKey) {
        f_2 queryBuilder = DbManager.getInstance().getDaoSession().b(PublishOfficeInfo.class);
        queryBuilder.h(PublishOfficeInfoDao.Properties.CommKey.a(commKey));
        // If the query yields null, the cast passes it through unchanged.
        return (PublishOfficeInfo) queryBuilder.b().d();
    }

    public static void update(PublishOfficeInfo officeInfo) {
        DbManager.getInstance().getDaoSession().getPublishOfficeInfoDao().G(officeInfo);
    }
}
