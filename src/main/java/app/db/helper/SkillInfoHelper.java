/*
 * Gives static deleteAll, save and findByCommKey calls over the PubSkillInfo DAO obtained from
 * DbManager's session.
 */
package app.db.helper;

import app.cache.DbManager;
import com.gardavia.module_base.bean.release.PubSkillInfo;
import com.gardavia.module_base.db.dao.PubSkillInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SkillInfoHelper {
    public static void deleteAll() {
        DbManager.getInstance().getDaoSession().getPubSkillInfoDao().deleteAll();
    }

    /**
     * A row with the same primary key is replaced rather than rejected, so repeated saves of one
     * entity leave a single row.
     */
    public static void save(PubSkillInfo pubSkillInfo) {
        DbManager.getInstance().getDaoSession().getPubSkillInfoDao().insertOrReplace(pubSkillInfo);
    }

    public static PubSkillInfo findByCommKey(String commKey) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(PubSkillInfo.class);
        queryBuilder.where(PubSkillInfoDao.Properties.CommKey.eq(commKey));
        return (PubSkillInfo) queryBuilder.build().unique();
    }
}
