/*
 * Builds and holds one data access object for each of thirteen stored entity types over a single
 * database, as a greenDAO session. The constructor takes a shared map of template DaoConfig
 * objects keyed by DAO class, copies each one, sets the copy to the requested identity scope type,
 * builds the DAO on that copy with this session as owner, and registers the DAO under its entity
 * class. Every field is final, so the set of DAOs is fixed for the life of the session and the
 * getters only hand out those same instances.
 */
package com.gardavia.module_base.db.dao;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.AppVersion;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.SearchHistory;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.bean.release.PubCoopShopInfo;
import com.gardavia.module_base.bean.release.PubSkillInfo;
import com.gardavia.module_base.bean.release.PublishMallInfo;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.bean.release.PublishUrl;
import com.gardavia.module_base.bean.release.PublisherInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs. Each DAO below is built on its matching copy, so
     * its identity scope and the entities cached in it belong to this session alone.
     */
    private final DaoConfig regionInfoDaoConfig;
    private final DaoConfig appVersionDaoConfig;
    private final DaoConfig cfgDataDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig subwayDaoConfig;
    private final DaoConfig joinInfoDaoConfig;
    private final DaoConfig pubCapitalInfoDaoConfig;
    private final DaoConfig pubCoopShopInfoDaoConfig;
    private final DaoConfig pubSkillInfoDaoConfig;
    private final DaoConfig publishMallInfoDaoConfig;
    private final DaoConfig publishOfficeInfoDaoConfig;
    private final DaoConfig publishUrlDaoConfig;
    private final DaoConfig publisherInfoDaoConfig;

    /**
     * One DAO per entity table, created once in the constructor with this session as owner. The
     * getters return these exact instances.
     */
    private final RegionInfoDao regionInfoDao;
    private final AppVersionDao appVersionDao;
    private final CfgDataDao cfgDataDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SubwayDao subwayDao;
    private final JoinInfoDao joinInfoDao;
    private final PubCapitalInfoDao pubCapitalInfoDao;
    private final PubCoopShopInfoDao pubCoopShopInfoDao;
    private final PubSkillInfoDao pubSkillInfoDao;
    private final PublishMallInfoDao publishMallInfoDao;
    private final PublishOfficeInfoDao publishOfficeInfoDao;
    private final PublishUrlDao publishUrlDao;
    private final PublisherInfoDao publisherInfoDao;

    /**
     * The map must hold an entry for every one of the thirteen DAO classes below. A missing key
     * makes get return null, and the clone call then throws NullPointerException, which aborts the
     * session. The scope type decides, for example between IdentityScopeType.Session and None,
     * whether repeated loads of one row in this session return the same object.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloning leaves the shared template in the map untouched, so another session built from
        // the same map can pick a different identity scope. initIdentityScope then installs the
        // scope on this copy only.
        regionInfoDaoConfig = daoConfigMap.get(RegionInfoDao.class).clone();
        regionInfoDaoConfig.initIdentityScope(type);

        appVersionDaoConfig = daoConfigMap.get(AppVersionDao.class).clone();
        appVersionDaoConfig.initIdentityScope(type);

        cfgDataDaoConfig = daoConfigMap.get(CfgDataDao.class).clone();
        cfgDataDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        subwayDaoConfig = daoConfigMap.get(SubwayDao.class).clone();
        subwayDaoConfig.initIdentityScope(type);

        joinInfoDaoConfig = daoConfigMap.get(JoinInfoDao.class).clone();
        joinInfoDaoConfig.initIdentityScope(type);

        pubCapitalInfoDaoConfig = daoConfigMap.get(PubCapitalInfoDao.class).clone();
        pubCapitalInfoDaoConfig.initIdentityScope(type);

        pubCoopShopInfoDaoConfig = daoConfigMap.get(PubCoopShopInfoDao.class).clone();
        pubCoopShopInfoDaoConfig.initIdentityScope(type);

        pubSkillInfoDaoConfig = daoConfigMap.get(PubSkillInfoDao.class).clone();
        pubSkillInfoDaoConfig.initIdentityScope(type);

        publishMallInfoDaoConfig = daoConfigMap.get(PublishMallInfoDao.class).clone();
        publishMallInfoDaoConfig.initIdentityScope(type);

        publishOfficeInfoDaoConfig = daoConfigMap.get(PublishOfficeInfoDao.class).clone();
        publishOfficeInfoDaoConfig.initIdentityScope(type);

        publishUrlDaoConfig = daoConfigMap.get(PublishUrlDao.class).clone();
        publishUrlDaoConfig.initIdentityScope(type);

        publisherInfoDaoConfig = daoConfigMap.get(PublisherInfoDao.class).clone();
        publisherInfoDaoConfig.initIdentityScope(type);

        // Each DAO is bound to its own cloned config and to this session. The session-wide entity
        // methods of AbstractDaoSession can reach it only after the registration below.
        regionInfoDao = new RegionInfoDao(regionInfoDaoConfig, this);
        appVersionDao = new AppVersionDao(appVersionDaoConfig, this);
        cfgDataDao = new CfgDataDao(cfgDataDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        subwayDao = new SubwayDao(subwayDaoConfig, this);
        joinInfoDao = new JoinInfoDao(joinInfoDaoConfig, this);
        pubCapitalInfoDao = new PubCapitalInfoDao(pubCapitalInfoDaoConfig, this);
        pubCoopShopInfoDao = new PubCoopShopInfoDao(pubCoopShopInfoDaoConfig, this);
        pubSkillInfoDao = new PubSkillInfoDao(pubSkillInfoDaoConfig, this);
        publishMallInfoDao = new PublishMallInfoDao(publishMallInfoDaoConfig, this);
        publishOfficeInfoDao = new PublishOfficeInfoDao(publishOfficeInfoDaoConfig, this);
        publishUrlDao = new PublishUrlDao(publishUrlDaoConfig, this);
        publisherInfoDao = new PublisherInfoDao(publisherInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO. This lets generic session calls such as
        // insert, load or delete on an entity object pick the right DAO from the object's class;
        // an entity class that is not registered cannot be handled by those calls.
        registerDao(RegionInfo.class, regionInfoDao);
        registerDao(AppVersion.class, appVersionDao);
        registerDao(CfgData.class, cfgDataDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Subway.class, subwayDao);
        registerDao(JoinInfo.class, joinInfoDao);
        registerDao(PubCapitalInfo.class, pubCapitalInfoDao);
        registerDao(PubCoopShopInfo.class, pubCoopShopInfoDao);
        registerDao(PubSkillInfo.class, pubSkillInfoDao);
        registerDao(PublishMallInfo.class, publishMallInfoDao);
        registerDao(PublishOfficeInfo.class, publishOfficeInfoDao);
        registerDao(PublishUrl.class, publishUrlDao);
        registerDao(PublisherInfo.class, publisherInfoDao);
    }

    /**
     * Each getter returns the DAO built in the constructor, and the same instance comes back on
     * every call.
     */
    public CfgDataDao getCfgDataDao() {
        return cfgDataDao;
    }

    public JoinInfoDao getJoinInfoDao() {
        return joinInfoDao;
    }

    public PubCapitalInfoDao getPubCapitalInfoDao() {
        return pubCapitalInfoDao;
    }

    public PubCoopShopInfoDao getPubCoopShopInfoDao() {
        return pubCoopShopInfoDao;
    }

    public PubSkillInfoDao getPubSkillInfoDao() {
        return pubSkillInfoDao;
    }

    public PublishMallInfoDao getPublishMallInfoDao() {
        return publishMallInfoDao;
    }

    public PublishOfficeInfoDao getPublishOfficeInfoDao() {
        return publishOfficeInfoDao;
    }

    public PublisherInfoDao getPublisherInfoDao() {
        return publisherInfoDao;
    }

    public RegionInfoDao getRegionInfoDao() {
        return regionInfoDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SubwayDao getSubwayDao() {
        return subwayDao;
    }

}
