package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.gardavia.module_base.db.dao.AppVersionDao;
import com.gardavia.module_base.db.dao.CfgDataDao;
import com.gardavia.module_base.db.dao.DaoMaster;
import com.gardavia.module_base.db.dao.JoinInfoDao;
import com.gardavia.module_base.db.dao.PubCapitalInfoDao;
import com.gardavia.module_base.db.dao.PubCoopShopInfoDao;
import com.gardavia.module_base.db.dao.PubSkillInfoDao;
import com.gardavia.module_base.db.dao.PublishMallInfoDao;
import com.gardavia.module_base.db.dao.PublishOfficeInfoDao;
import com.gardavia.module_base.db.dao.PublishUrlDao;
import com.gardavia.module_base.db.dao.PublisherInfoDao;
import com.gardavia.module_base.db.dao.RegionInfoDao;
import com.gardavia.module_base.db.dao.SearchHistoryDao;
import com.gardavia.module_base.db.dao.SubwayDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库版本升级帮助类
 */

public class DbUpgradeHelper extends DaoMaster.OpenHelper {

    /**
     * The name and cursor factory go straight to DaoMaster.OpenHelper, and DbManager passes a
     * null factory.
     */
    public DbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent upgrade, which drops no table, runs before MigrationHelper.migrate. Only the
        // DAO classes listed below are handed to the migration, so an entity whose DAO is left off
        // the list is not migrated.
        super.onUpgrade(db, oldVersion, newVersion);
        // 迁移数据
        MigrationHelper.migrate(db, AppVersionDao.class, CfgDataDao.class
                , SearchHistoryDao.class, SubwayDao.class
                , PublisherInfoDao.class
                , PublishOfficeInfoDao.class
                , PublishMallInfoDao.class
                , JoinInfoDao.class
                , PubCoopShopInfoDao.class
                , PubCapitalInfoDao.class
                , PubSkillInfoDao.class
                , RegionInfoDao.class
                , PublishUrlDao.class);
    }
}
