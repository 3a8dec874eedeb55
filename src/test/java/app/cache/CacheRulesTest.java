/*
 * Checks the greenDAO-backed caches against a real SQLite database under Robolectric. Before each
 * test the database is opened and every table used here is emptied, so each test starts from empty
 * tables. Each test writes through one cache class, often detaches the loaded entities through
 * JobSupport.forgetLoaded, and then reads back through the same class. The last test runs the
 * upgrade helper on the open database and checks that stored rows are still there afterwards.
 */
package app.cache;

import android.app.Application;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.SearchHistory;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.v2.RegionParent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.JobSupport.forgetLoaded;

/** The caches of reference data and search history, on the greenDAO tables over SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheRulesTest {

    @Before
    public void openDatabase() {
        // Opening the database has to happen before the clear calls, because they all go through
        // the DbManager session.
        DbManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        RegionCache.clearRegions();
        SubwayCache.clearSubways();
        SearchHistoryCache.clearSearchHistory();
        // The configuration table is emptied through its DAO directly, without a clear method on
        // CfgDataCache.
        DbManager.getInstance().getDaoSession().getCfgDataDao().deleteAll();
    }

    /**
     * Builds a region tree: children become the nested list, so a district holds its streets.
     */
    private static RegionInfo region(long id, String name, RegionInfo... children) {
        RegionInfo r = new RegionInfo();
        r.id = id;
        r.name = name;
        r.list = new ArrayList<>(Arrays.asList(children));
        return r;
    }

    /** Regions are stored with their streets, and looked up by id, street id and name. */
    @Test
    public void regionsWithStreets() {
        RegionCache.saveRegions(Arrays.asList(
                region(510104, "锦江区", region(9001, "春熙路街道")),
                region(510105, "青羊区", region(9002, "少城街道"))));

        // Both ids are passed as strings, even though they are stored as longs.
        RegionParent parent = RegionCache.findRegionParent("510105", "9002");
        assertEquals("青羊区", parent.regionInfo.name);
        assertEquals("少城街道", parent.streetInfo.name);
        RegionParent byStreet = RegionCache.findRegionParentById("9001", true);
        assertEquals("锦江区", byStreet.regionInfo.name);
        // The partial name "锦江" finds "锦江区", so this lookup does not need the exact full name.
        assertEquals("锦江区", RegionCache.findRegionParentByName("锦江").regionInfo.name);
        // An id that was never saved gives null, not an exception.
        assertNull(RegionCache.findRegionById("1"));

        RegionCache.clearRegions();
        assertTrue(RegionCache.getRegions().isEmpty());
    }

    /** Metro lines come back with their stations; clearing before saving replaces the lines. */
    @Test
    public void subwayLines() {
        // The station has no line name, while the lines below have no station name. Each row fills
        // only the fields for its level.
        Subway station = new Subway(11, null, "510100", "天府广场", "30.65", "104.06", 2, 1, 1, null);
        SubwayCache.saveSubways(Arrays.asList(new Subway(1, "1号线", "510100", null, null, null, 1, 0, 1,
                new ArrayList<>(Arrays.asList(station)))));
        SubwayCache.clearSubways();
        SubwayCache.saveSubways(Arrays.asList(new Subway(2, "2号线", "510100", null, null, null, 1, 0, 1,
                new ArrayList<>(Arrays.asList(station)))));

        List<Subway> lines = SubwayCache.getSubways();
        assertEquals(1, lines.size());
        assertEquals("2号线", lines.get(0).lineName);
        // The station comes back nested in its line's list.
        assertEquals("天府广场", lines.get(0).list.get(0).stationName);
    }

    /** A configuration saved again under the same key replaces the stored one. */
    @Test
    public void configurationsByKey() {
        CfgData shopType = new CfgData(7, null, "临街商铺", 1, 0, 0, 0);
        CfgData cfg = new CfgData(1, "cfg.bz.shop.type", "商铺类型", 0, 0, 0, 0);
        cfg.cfgData = new ArrayList<>(Arrays.asList(shopType));
        CfgDataCache.saveCfgDataList(Arrays.asList(cfg));

        CfgData again = new CfgData(1, "cfg.bz.shop.type", "商铺类型", 0, 0, 0, 0);
        again.cfgData = new ArrayList<>(Arrays.asList(shopType, new CfgData(8, null, "社区商铺", 1, 0, 0, 0)));
        // Saving under key cfg.bz.shop.type again replaces the old entry's children. The check
        // then expects 2 children, not the 3 that appending would give.
        CfgDataCache.saveCfgDataList(Arrays.asList(again));
        // Without detaching, the session could hand back the objects still in memory, and the
        // assertions would not check what was written to the table.
        forgetLoaded();

        assertEquals(2, CfgDataCache.getCfgDataList("cfg.bz.shop.type").size());
        assertEquals("社区商铺", CfgDataCache.findShopTypeById("8").name);
        // An unknown key gives null rather than an empty list.
        assertNull(CfgDataCache.getCfgDataList("cfg.unknown"));
    }

    /** Search history is found by name, listed, and removed one by one or all at once. */
    @Test
    public void searchHistory() {
        SearchHistory h1 = new SearchHistory(null, 1L, "春熙路", "FROM_SHOP", "春熙路");
        SearchHistory h2 = new SearchHistory(null, 2L, "太古里", "FROM_SHOP", "太古里");
        SearchHistoryCache.saveSearchHistory(h1);
        SearchHistoryCache.saveSearchHistory(h2);
        forgetLoaded();

        assertEquals("太古里", SearchHistoryCache.findSearchHistoryByName("太古里").getKeywords());
        assertEquals(2, SearchHistoryCache.getSearchHistories().size());
        // The entry is looked up again by name so the delete uses a row that was read back from
        // the table.
        SearchHistoryCache.deleteSearchHistory(SearchHistoryCache.findSearchHistoryByName("春熙路"));
        assertEquals(1, SearchHistoryCache.getSearchHistories().size());
        SearchHistoryCache.clearSearchHistory();
        assertTrue(SearchHistoryCache.getSearchHistories().isEmpty());
    }

    /** A schema upgrade keeps the stored rows. */
    @Test
    public void upgradeKeepsStoredRows() {
        SearchHistoryCache.saveSearchHistory(new SearchHistory(null, 1L, "春熙路", "FROM_SHOP", "春熙路"));
        // The 1 to 2 upgrade runs on the open database that already holds the saved row.
        new DbUpgradeHelper(RuntimeEnvironment.getApplication(), "gardavia_configs.db", null)
                .onUpgrade(DbManager.getInstance().getDaoSession().getDatabase(), 1, 2);
        forgetLoaded();
        // Exactly the one row saved before the upgrade has to be read back.
        assertEquals(1, SearchHistoryCache.getSearchHistories().size());
    }
}
