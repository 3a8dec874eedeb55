package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.db.dao.JoinInfoDao;

import org.greenrobot.greendao.h.f_2;

/**
 * Static access to stored JoinInfo rows; every call fetches the DAO session from DbManager again.
 */
public class JoinInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getJoinInfoDao().f();
    }

    public static void save(JoinInfo joinInfo) {
        DbManager.getInstance().getDaoSession().getJoinInfoDao().r(joinInfo);
    }

    public static JoinInfo findByCommKey(String commKey) {
        f_2 queryBuilder = DbManager.getInstance().getDaoSession().b(JoinInfo.class);
        queryBuilder.h(JoinInfoDao.Properties.CommKey.a(commKey));
        // If the query yields null, the cast passes it through unchanged.
        return (JoinInfo) queryBuilder.b().d();
    }
}
