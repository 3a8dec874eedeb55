/*
 * Robolectric tests that save publish drafts of seven kinds through their helper classes into the
 * database DbManager opens, then read them back by commKey. Each test saves first, calls
 * JobSupport.forgetLoaded, and only then looks drafts up. The checks cover nested values such as a
 * region, a label list and a string list, a null result for an unknown key, and the effect of
 * update and deleteAll.
 */
package app.db.helper;

import android.app.Application;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.bean.release.PubCoopShopInfo;
import com.gardavia.module_base.bean.release.PubSkillInfo;
import com.gardavia.module_base.bean.release.PublishMallInfo;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.bean.release.PublisherInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.cache.DbManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static app.JobSupport.forgetLoaded;

/** Publish drafts saved under their key are read back from the database, whatever kind they are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftHelpersTest {

    /**
     * Runs before each test. The database must be initialised with the application context before
     * any helper is used, and the mall, office and shop drafts are cleared so that their lookups
     * see only what the test saved.
     */
    @Before
    public void openDatabase() {
        DbManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        PublishMallInfoHelper.deleteAll();
        PublishOfficeInfoHelper.deleteAll();
        PublisherInfoHelper.deleteAll();
    }

    @Test
    public void everyKindOfDraftIsFoundAgain() {
        // The mall carries a nested region and a one-item label list, so the read-back checks that
        // objects and lists inside a draft come back, not only plain fields.
        RegionInfo region = new RegionInfo();
        region.id = 510104;
        region.name = "锦江区";

        PublishMallInfo mall = new PublishMallInfo();
        mall.commKey = "mall-1";
        mall.title = "太古里购物中心";
        mall.leftArea = region;
        mall.selectLabelList = new ArrayList<>(Arrays.asList(new CfgData(3, null, "地铁口", 1, 0, 0, 0)));
        PublishMallInfoHelper.save(mall);

        PublishOfficeInfo office = new PublishOfficeInfo();
        office.commKey = "office-1";
        office.title = "天府软件园";
        // Office labels go in through setLabel and must come back through getLabel as an equal
        // list: the same two strings in the same order.
        office.setLabel(new ArrayList<>(Arrays.asList("近地铁", "可注册")));
        PublishOfficeInfoHelper.save(office);

        PublisherInfo shop = new PublisherInfo();
        shop.commKey = "shop-1";
        shop.title = "春熙路临街旺铺";
        shop.rent = "8000";
        PublisherInfoHelper.save(shop);

        JoinInfo join = new JoinInfo();
        join.commKey = "join-1";
        join.brandName = "示例茶饮";
        JoinInfoHelper.save(join);

        PubCapitalInfo capital = new PubCapitalInfo();
        capital.commKey = "capital-1";
        capital.title = "寻餐饮项目";
        CapitalInfoHelper.save(capital);

        PubCoopShopInfo coopShop = new PubCoopShopInfo();
        coopShop.commKey = "coopshop-1";
        coopShop.title = "合作门店";
        CoopShopInfoHelper.save(coopShop);

        PubSkillInfo skill = new PubSkillInfo();
        skill.commKey = "skill-1";
        skill.title = "川菜技术";
        SkillInfoHelper.save(skill);

        // Every lookup below follows this call, as do the lookups in the second test after each
        // change.
        forgetLoaded();
        PublishMallInfo mallBack = PublishMallInfoHelper.findByCommKey("mall-1");
        assertEquals("太古里购物中心", mallBack.title);
        assertEquals("锦江区", mallBack.leftArea.name);
        assertEquals("地铁口", mallBack.selectLabelList.get(0).name);
        assertEquals(Arrays.asList("近地铁", "可注册"), PublishOfficeInfoHelper.findByCommKey("office-1").getLabel());
        assertEquals("8000", PublisherInfoHelper.findByCommKey("shop-1").rent);
        assertEquals("示例茶饮", JoinInfoHelper.findByCommKey("join-1").brandName);
        assertEquals("寻餐饮项目", CapitalInfoHelper.findByCommKey("capital-1").title);
        assertEquals("合作门店", CoopShopInfoHelper.findByCommKey("coopshop-1").title);
        assertEquals("川菜技术", SkillInfoHelper.findByCommKey("skill-1").title);
        // A key that was never saved gives null rather than an empty draft.
        assertNull(PublisherInfoHelper.findByCommKey("shop-2"));
    }

    /** Editing a draft replaces what was stored, and deleting all leaves none. */
    @Test
    public void draftIsUpdatedThenDeleted() {
        // The same object, keyed "shop-1", is saved and then passed to update after its title
        // changes. The lookup must return the edited title.
        PublisherInfo shop = new PublisherInfo();
        shop.commKey = "shop-1";
        shop.title = "春熙路临街旺铺";
        PublisherInfoHelper.save(shop);
        shop.title = "春熙路临街旺铺（可分割）";
        PublisherInfoHelper.update(shop);
        forgetLoaded();
        assertEquals("春熙路临街旺铺（可分割）", PublisherInfoHelper.findByCommKey("shop-1").title);

        // After deleteAll the same key finds nothing.
        PublisherInfoHelper.deleteAll();
        forgetLoaded();
        assertNull(PublisherInfoHelper.findByCommKey("shop-1"));
    }
}
