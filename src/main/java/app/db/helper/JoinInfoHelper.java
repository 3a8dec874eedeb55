/*
 * Wraps the JoinInfo DAO from DbManager's session with static calls to wipe the table, upsert an
 * entity, or query a single entity by CommKey.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.db.dao.JoinInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class JoinInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getJoinInfoDao().deleteAll();
    }

    public static void save(JoinInfo joinInfo) {
        DbManager.getInstance().getDaoSession().getJoinInfoDao().insertOrReplace(joinInfo);
    }

    /**
     * Null means no match; more than one matching row makes unique() throw.
     */
    public static JoinInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(JoinInfo.class);
        queryBuilder.where(JoinInfoDao.Properties.CommKey.eq(commKey));
        return (JoinInfo) queryBuilder.build().unique();
    }
}
