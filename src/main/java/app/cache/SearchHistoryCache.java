/*
 * Stores past search entries in the greenDAO session, with calls to add, list, look up by name,
 * delete one or clear all. DbManager.initDatabase must run first.
 */
package app.cache;

import com.gardavia.module_base.bean.home.SearchHistory;
import com.gardavia.module_base.db.dao.SearchHistoryDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class SearchHistoryCache {

    /**
     * 清除SearchHistory
     */
    public static void clearSearchHistory() {
        DbManager.getInstance().getDaoSession().getSearchHistoryDao().deleteAll();
    }

    /**
     * 保存SearchHistory
     */
    public static void saveSearchHistory(SearchHistory histories) {
        // An entry with an existing primary key replaces the stored row instead of adding a second
        // one.
        DbManager.getInstance().getDaoSession().getSearchHistoryDao().insertOrReplace(histories);
    }

    /**
     * 获取所以SearchHistory
     */
    public static List<SearchHistory> getSearchHistories() {
        return DbManager.getInstance().getDaoSession().getSearchHistoryDao().loadAll();
    }

    /**
     * 查询SearchHistory
     */
    public static SearchHistory findSearchHistoryByName(String name) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(SearchHistory.class);
        queryBuilder.where(SearchHistoryDao.Properties.Name.eq(name));
        // Returns null when no entry has this name and throws if more than one does.
        return (SearchHistory) queryBuilder.build().unique();
    }

    /**
     * 删除SearchHistory
     */
    public static void deleteSearchHistory(SearchHistory history) {
        // Removes the row that matches this entity's key.
        DbManager.getInstance().getDaoSession().getSearchHistoryDao().delete(history);
    }
}
