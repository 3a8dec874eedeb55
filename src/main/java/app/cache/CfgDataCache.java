/*
 * Static reads and writes for configuration entries in the greenDAO session that DbManager holds.
 * Each entry is found by its CommKey and may carry a nested list of child entries. getCfgDataList
 * and findShopTypeById both start from the same single-entry lookup and then read that child list.
 * DbManager.initDatabase must run first, because the session is null until then.
 */
package app.cache;

import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.db.dao.CfgDataDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class CfgDataCache {

    /**
     * 保存CfgData
     */
    public static void saveCfgDataList(List<CfgData> cfgDataList) {
        // Rows whose primary key already exists are overwritten, and the whole list is written in
        // one transaction.
        DbManager.getInstance().getDaoSession().getCfgDataDao().insertOrReplaceInTx(cfgDataList);
    }

    /**
     * 查询CfgData
     */
    public static CfgData findCfgData(String sysCode) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(CfgData.class);
        queryBuilder.where(CfgDataDao.Properties.CommKey.eq(sysCode));
        // unique() gives null when nothing matches and throws if more than one row has this key.
        return (CfgData) queryBuilder.build().unique();
    }

    /**
     * 查询CfgData
     */
    public static List<CfgData> getCfgDataList(String sysCode) {
        QueryBuilder queryBuilder = DbManager.getInstance().getDaoSession().queryBuilder(CfgData.class);
        queryBuilder.where(CfgDataDao.Properties.CommKey.eq(sysCode));
        CfgData cfg = (CfgData) queryBuilder.build().unique();
        List<CfgData> cfgList = null;
        if (cfg != null) {
            cfgList = cfg.cfgData;
        }
        return cfgList;
    }

    /**
     * 根据id查询店铺类型
     */
    public static CfgData findShopTypeById(String sysId) {
        if (sysId == null) {
            return null;
        }
        CfgData cfgData = findCfgData("cfg.bz.shop.type");
        CfgData rstCfg = null;
        if (cfgData != null) {
            List<CfgData> cfgDataList = cfgData.cfgData;
            for(CfgData cfg : cfgDataList) {
                // Every child is checked and the last match wins; a non-numeric sysId such as
                // "abc" throws NumberFormatException.
                if (cfg.id == Long.parseLong(sysId)) {
                    rstCfg = cfg;
                }
            }
        }
        return rstCfg;
    }
}
