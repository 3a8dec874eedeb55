/*
 * Replaces, lists or clears the stored subway entries through the DbManager session; saving
 * overwrites rows with matching keys in one transaction.
 */
package app.cache;

import com.gardavia.module_base.bean.home.Subway;

import java.util.List;

public class SubwayCache {

    /**
     * 清除Subway
     */
    public static void clearSubways() {
        DbManager.getInstance().getDaoSession().getSubwayDao().deleteAll();
    }

    /**
     * 保存Subway
     */
    public static void saveSubways(List<Subway> subways) {
        DbManager.getInstance().getDaoSession().getSubwayDao().insertOrReplaceInTx(subways);
    }

    /**
     * 获取所以Subway
     */
    public static List<Subway> getSubways() {
        return DbManager.getInstance().getDaoSession().getSubwayDao().loadAll();
    }

}
