/*
 * Queries over the stored region tree, where each top-level RegionInfo holds a child list of
 * street entries. Every lookup loads all rows through getRegions and scans them in memory. The id
 * lookups parse the id string with Long.parseLong, so a non-numeric id throws
 * NumberFormatException. For non-null input, the lookups that return RegionParent always give a
 * new object, and its fields stay unset when nothing matches.
 */
package app.cache;

import android.text.TextUtils;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.v2.RegionParent;

import java.util.List;

public class RegionCache {

    /**
     * 清除RegionInfo
     */
    public static void clearRegions() {
        DbManager.getInstance().getDaoSession().getRegionInfoDao().deleteAll();
    }

    public static void resetRegions() {
        // Drops the cached entity instances from greenDAO's identity scope, so the next load
        // builds fresh objects from the table instead of handing back ones loaded earlier.
        DbManager.getInstance().getDaoSession().getRegionInfoDao().detachAll();
    }

    /**
     * 保存RegionInfo
     */
    public static void saveRegions(List<RegionInfo> regions) {
        DbManager.getInstance().getDaoSession().getRegionInfoDao().insertOrReplaceInTx(regions);
    }

    /**
     * 获取所以RegionInfo
     */
    public static List<RegionInfo> getRegions() {
        resetRegions();
        return DbManager.getInstance().getDaoSession().getRegionInfoDao().loadAll();
    }

    /***
     * 根据id查询行政区域
     * @param regionId 区域
     * @param streetId 开发区
     */
    public static RegionParent findRegionParent(String regionId, String streetId) {
        if (regionId == null) {
            return null;
        }
        RegionParent rstParent = new RegionParent();
        List<RegionInfo> regionInfoList = getRegions();
        // Region and street are matched independently: the street is searched under every region,
        // not only the one whose id matched, and a later match overwrites an earlier one.
        for (RegionInfo regionInfo : regionInfoList) {
            if (regionInfo.id == Long.parseLong(regionId)) {
                rstParent.regionInfo = regionInfo;
            }
            List<RegionInfo> streetInfos = regionInfo.list;
            // A null or empty streetId skips the street search, so streetInfo stays unset.
            if (!TextUtils.isEmpty(streetId) && streetInfos.size() > 0) {
                for (RegionInfo street : streetInfos) {
                    if (street.id == Long.parseLong(streetId)) {
                        rstParent.streetInfo = street;
                    }
                }
            }
        }
        return rstParent;
    }

    public static RegionInfo findRegionById(String regionId) {
        if (regionId == null) {
            return null;
        }
        List<RegionInfo> regionInfoList = getRegions();
        for (RegionInfo regionInfo : regionInfoList) {
            // Unlike the RegionParent lookups, this returns the first region with the id.
            if (regionInfo.id == Long.parseLong(regionId)) {
                return regionInfo;
            }
        }
        return null;
    }

    public static RegionParent findRegionParentByName(String regionName) {
        if (regionName == null) {
            return null;
        }

        List<RegionInfo> regionInfoList = getRegions();
        RegionParent rstParent = new RegionParent();
        if (regionInfoList != null && regionInfoList.size() > 0) {
            for (RegionInfo regionInfo : regionInfoList) {
                // Partial names match too: with regions named "East" and "East Bay" and regionName
                // "East", both match and the later one in the list is kept.
                if (regionInfo.name != null && (regionInfo.name.equals(regionName) || regionInfo.name.contains(regionName))) {
                    rstParent.regionInfo = regionInfo;
                }
            }
        }
        return rstParent;
    }

    /**
     * 根据区域id查询区域名称
     *
     * @param isStreet true查询开发区 id false查询区域id
     */
    public static RegionParent findRegionParentById(String regionId, boolean isStreet) {
        if (regionId == null) {
            return null;
        }
        RegionParent regionParent = new RegionParent();
        List<RegionInfo> regionInfoList = getRegions();
        if (regionInfoList != null && regionInfoList.size() > 0) {
            for (RegionInfo regionInfo : regionInfoList) {
                // With isStreet true only child entries are compared, and a hit fills both the
                // parent region and the street; otherwise only top-level ids are compared.
                if (isStreet) {
                    List<RegionInfo> regionInfos = regionInfo.list;
                    for (RegionInfo region : regionInfos) {
                        if (region.id == Long.parseLong(regionId)) {
                            regionParent.regionInfo = regionInfo;
                            regionParent.streetInfo = region;
                        }
                    }
                } else {
                    if (regionInfo.id == Long.parseLong(regionId)) {
                        regionParent.regionInfo = regionInfo;
                    }
                }
            }
        }
        return regionParent;
    }
}
