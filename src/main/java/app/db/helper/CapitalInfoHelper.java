package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.db.dao.PubCapitalInfoDao;

import org.greenrobot.greendao.h.f_2;

/**
 * Static access to stored PubCapitalInfo rows; every call fetches the DAO session from DbManager
 * again instead of keeping it.
 */
public class CapitalInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPubCapitalInfoDao().f();
    }

    public static void save(PubCapitalInfo pubCapitalInfo) {
        DbManager.getInstance().getDaoSession().getPubCapitalInfoDao().r(pubCapitalInfo);
    }

    public static PubCapitalInfo findByCommKey(String commKey) {
        f_2 queryBuilder = DbManager.getInstance().getDaoSession().b(PubCapitalInfo.class);
        queryBuilder.h(PubCapitalInfoDao.Properties.CommKey.a(commKey));
        // If the query yields null, the cast passes it through unchanged.
        return (PubCapitalInfo) queryBuilder.b().d();
    }
}
