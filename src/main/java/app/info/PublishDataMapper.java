/*
 * Builds the fixed option lists used by filter and sort controls. It also converts server listing
 * beans (shop, mall, office, franchise, cooperation and rent-seek records) into publish-form
 * objects, promotion cards and chat message payloads. Every method is static and keeps no state;
 * each call builds new result objects, though some fields share list references with the input
 * bean. The publish converters rebuild region and shop-type selections through RegionCache and
 * CfgDataCache, and the filter-param helpers read the city and user from AppUtils. Numeric strings
 * are parsed with the Integer, Long and Double parsers, and their exceptions reach the caller
 * uncaught.
 */
package app.info;

import android.text.TextUtils;

import app.cache.CfgDataCache;
import app.cache.RegionCache;
import app.util.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.FilterBean;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.FilterParam;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.bean.release.PromotionInfo;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.bean.release.PubCoopShopInfo;
import com.gardavia.module_base.bean.release.PubSkillInfo;
import com.gardavia.module_base.bean.release.PublishMallInfo;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.bean.release.PublisherInfo;
import com.gardavia.module_base.bean.release.SelectMedia;
import com.gardavia.module_base.bean.v2.ConfigLabel;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.CoopSkill;
import com.gardavia.module_base.bean.v2.CountyMode;
import com.gardavia.module_base.bean.v2.IndustryModel;
import com.gardavia.module_base.bean.v2.JoinInfoV2;
import com.gardavia.module_base.bean.v2.MatingModel;
import com.gardavia.module_base.bean.v2.MediaUrlModel;
import com.gardavia.module_base.bean.v2.RegionParent;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.bean.v2.SOMInfo;
import com.gardavia.module_base.timsdk.CustomMessageData;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布相关的数据转换和初始化服务类
 */
public class PublishDataMapper {
    // ==================== 筛选项相关方法 ====================

    /**
     * 获取区域筛选项
     */
    public static List<FilterBean> getRegionFilters() {
        // A new list is built on every call and ArrayList keeps insertion order, so callers can
        // reorder or remove entries without affecting later calls.
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "区域", 1, 0, "Region"));
        filters.add(new FilterBean(2, "地铁", 2, 1, "Subway"));
        filters.add(new FilterBean(3, "附近商铺", 3, 2, "Nearby"));
        return filters;
    }

    /**
     * 获取经纪人认证筛选项
     */
    public static List<CfgData> getVerifyStatusList() {
        // Both entries are filled by direct field writes, with id and sort carrying the same
        // values (1 and 2). commKey gives each entry a string key that does not depend on the
        // Chinese display name.
        List<CfgData> filters = new ArrayList<>();
        CfgData cfgData1 = new CfgData();
        cfgData1.id = 1L;
        cfgData1.name = "未认证";
        cfgData1.commKey = "unverified";
        cfgData1.sort = 1;
        filters.add(cfgData1);
        CfgData cfgData2 = new CfgData();
        cfgData2.id = 2L;
        cfgData2.name = "已认证";
        cfgData2.commKey = "authenticated";
        cfgData2.sort = 2;
        filters.add(cfgData2);
        return filters;
    }

    /**
     * 获取排序筛选项
     */
    public static List<FilterBean> getSortOptions() {
        // Each option carries a property name and a direction string; only the price entry
        // ("rentMonth") uses "asc", while the other three use "desc".
        List<FilterBean> options = new ArrayList<>();
        options.add(new FilterBean(1, "不限", 1, "default", "desc"));
        options.add(new FilterBean(2, "最新发布", 2, "createdTime", "desc"));
        options.add(new FilterBean(3, "面积最大", 3, "area", "desc"));
        options.add(new FilterBean(4, "价格最低", 4, "rentMonth", "asc"));
        return options;
    }

    /**
     * 获取经纪人类型筛选项
     */
    public static List<FilterBean> getPublisherTypeFilters() {
        // The fourth argument does not follow list position: "不限" carries -1, "个人" 1 and "经纪人" 0,
        // while the trailing strings run "0", "1", "2" in order. Code that looks an entry up by
        // one of these values cannot assume it equals the other.
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "不限", 1, -1, "0"));
        filters.add(new FilterBean(2, "个人", 2, 1, "1"));
        filters.add(new FilterBean(3, "经纪人", 3, 0, "2"));
        return filters;
    }

    /**
     * 获取房源审核状态筛选项
     */
    public static List<FilterBean> getAuditStatusFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // The first entry uses id 0, and its trailing key is the four-letter text "null", not a
        // null reference, so matching it needs string equality. Across the list the fourth
        // argument runs 0, 2, 3, 1, which is out of list order.
        filters.add(new FilterBean(0, "不限", 0, 0, "null"));
        filters.add(new FilterBean(1, "已通过", 1, 2, "recommend"));
        filters.add(new FilterBean(2, "未通过", 2, 3, "feature"));
        filters.add(new FilterBean(3, "审核中", 3, 1, "hot"));
        return filters;
    }

    /**
     * 获取标签筛选项
     */
    public static List<FilterBean> getTabFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // The first argument starts at 1 while the third and fourth start at 0, so for every entry
        // the id is one higher than the other two integers.
        filters.add(new FilterBean(1, "汇总", 0, 0, "shop"));
        filters.add(new FilterBean(2, "电脑", 1, 1, "skill"));
        filters.add(new FilterBean(3, "APP", 2, 2, "capital"));
        return filters;
    }

    /**
     * 获取需求类型标签筛选项
     */
    public static List<FilterBean> getDemandTypeFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // All integer arguments run 1 to 4 in step, so only the display name and the trailing key
        // differ between entries.
        filters.add(new FilterBean(1, "资金需求", 1, 1, "capital"));
        filters.add(new FilterBean(2, "专业技能", 2, 2, "skill"));
        filters.add(new FilterBean(3, "最新发布", 3, 3, "newest"));
        filters.add(new FilterBean(4, "视频认证", 4, 4, "auth"));
        return filters;
    }

    /**
     * 获取招租状态筛选项
     */
    public static List<FilterBean> getRecruitStatusFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // This has the same shape as the publisher-type list, but here the fourth argument and the
        // trailing string agree: 0/"0", 1/"1", 2/"2".
        filters.add(new FilterBean(1, "不限", 1, 0, "0"));
        filters.add(new FilterBean(2, "在招", 2, 1, "1"));
        filters.add(new FilterBean(3, "预招", 3, 2, "2"));
        return filters;
    }

    // ==================== 消息相关方法 ====================

    /**
     * 从JoinInfo创建PromotionInfo
     */
    public static PromotionInfo toPromotionFromJoin(JoinInfoV2 joinInfo, boolean isApp) {
        // Identity and location fields are copied straight across, and infoType is fixed at 5 for
        // franchise cards. A null joinInfo throws NullPointerException on the first field read.
        PromotionInfo promotionInfo = new PromotionInfo();
        promotionInfo.id = joinInfo.id;
        promotionInfo.cityCode = joinInfo.cityCode;
        promotionInfo.regionId = joinInfo.regionId;
        promotionInfo.infoType = 5;

        // Only a null title falls back to brandName; an empty-string title is kept as it is.
        if (joinInfo.title != null) {
            promotionInfo.title = joinInfo.title;
        } else {
            promotionInfo.title = joinInfo.brandName;
        }

        promotionInfo.area = joinInfo.area;
        promotionInfo.invest = joinInfo.investment;
        // siteRequirement is written both to address here and to addressRequire below, so the two
        // fields always carry the same text.
        promotionInfo.address = joinInfo.siteRequirement;

        // A non-null brandVideo wins and marks the card as video. Otherwise isApp selects
        // brandPicture, and the other branch takes the first media URL. If that media list is null
        // or empty, cover is left unassigned while isHasVideo is still set to false.
        if (joinInfo.brandVideo != null) {
            promotionInfo.isHasVideo = true;
            promotionInfo.cover = joinInfo.brandVideo;
        } else {
            promotionInfo.isHasVideo = false;
            if (isApp) {
                promotionInfo.cover = joinInfo.brandPicture;
            } else {
                if (joinInfo.getList() != null && joinInfo.getList().size() > 0) {
                    List<MediaUrlModel> mediaModelList = joinInfo.getList();
                    promotionInfo.cover = mediaModelList.get(0).url;
                }
            }
        }
        promotionInfo.joinIndustry = joinInfo.industryName;
        promotionInfo.shopNumber = joinInfo.shopNumber;
        promotionInfo.addressRequire = joinInfo.siteRequirement;
        promotionInfo.createdTime = joinInfo.createdTime;
        return promotionInfo;
    }

    /**
     * 从MPlzListInfo列表创建CustomMessageData列表
     */
    public static List<CustomMessageData> toPlzMessageList(List<MPlzListInfo> plzList) {
        // Each listing becomes a chat card with category 1, in input order. A null plzList throws
        // NullPointerException in the loop, and an empty list gives an empty result.
        List<CustomMessageData> result = new ArrayList<>();

        for (MPlzListInfo plz : plzList) {
            CustomMessageData message = new CustomMessageData();
            message.id = plz.id;
            message.category = 1;
            message.title = plz.title;
            message.address = plz.address;
            message.rent = plz.rentMonth;
            message.area = plz.area;

            // The cover always comes from the first image URL, never from storeVideo; the video
            // only switches coverStyle below. For example, storeVideo set with empty urls gives
            // coverStyle 1 and no cover.
            if (plz.urls != null && plz.urls.size() > 0) {
                message.cover = plz.urls.get(0).url;
            }

            // coverStyle is 1 when a video exists and 2 otherwise, and it is written even when no
            // cover URL was found.
            if (plz.storeVideo != null) {
                message.coverStyle = 1;
            } else {
                message.coverStyle = 2;
            }

            message.popularType = 0;
            result.add(message);
        }

        return result;
    }

    /**
     * 从商场信息创建推广信息
     */
    public static PromotionInfo toPromotionFromSomMall(SOMInfo item) {
        // infoType 2 marks mall cards. The office and shop converters take the same SOMInfo type
        // and use 3 and 1.
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        promotionInfo.infoType = 2;
        promotionInfo.title = item.title;
        promotionInfo.address = item.address;
        promotionInfo.area = item.area;
        promotionInfo.rent = item.rentMonth;

        // With a video, the video path becomes the cover. With neither a video nor media, neither
        // cover nor isHasVideo is written, so both keep their PromotionInfo defaults.
        if (item.storeVideo != null) {
            promotionInfo.cover = item.storeVideo;
            promotionInfo.isHasVideo = true;
        } else {
            if (item.storeMediaModelList != null && item.storeMediaModelList.size() > 0) {
                promotionInfo.cover = item.storeMediaModelList.get(0).url;
                promotionInfo.isHasVideo = false;
            }
        }

        // Labels are reduced to their names and their ids are dropped. When there are no labels,
        // labelList is left unassigned rather than set to an empty list.
        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<String> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                labelList.add(configLabel.name);
            }
            promotionInfo.labelList = labelList;
        }

        promotionInfo.createdTime = item.createdTime;
        // adAreas is assigned by reference, so the card and the source SOMInfo share the same
        // object.
        promotionInfo.promoAdAreaList = item.adAreas;
        return promotionInfo;
    }

    /**
     * 从写字楼筛选列表创建推广信息
     */
    public static PromotionInfo toPromotionFromSomOffice(SOMInfo item) {
        // This card uses the same video/media cover rule as the mall converter, but it copies no
        // labels and no ad areas, so those fields stay unset on office cards.
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        promotionInfo.infoType = 3;
        promotionInfo.title = item.title;
        promotionInfo.area = item.area;
        promotionInfo.rent = item.rentMonth;
        promotionInfo.address = item.address;

        if (item.storeVideo != null) {
            promotionInfo.cover = item.storeVideo;
            promotionInfo.isHasVideo = true;
        } else {
            if (item.storeMediaModelList != null && item.storeMediaModelList.size() > 0) {
                promotionInfo.cover = item.storeMediaModelList.get(0).url;
                promotionInfo.isHasVideo = false;
            }
        }
        promotionInfo.createdTime = item.createdTime;
        return promotionInfo;
    }

    /**
     * 从合作(我要投资)信息创建发布资金数据
     */
    public static PubCapitalInfo toPubCapitalInfo(CoopInfoV2 item) {
        PubCapitalInfo capitalInfo = new PubCapitalInfo();
        // The fixed commKey names this publish form, and publisherKey carries the source record's
        // id.
        capitalInfo.commKey = "publish_coop_capital_key";
        capitalInfo.publisherKey = item.id;
        capitalInfo.title = item.title;
        // Each CountyMode becomes a RegionInfo with only id and name set. A null or empty
        // countyList leaves selectCountyList unassigned. toPubSkillInfo repeats the same
        // conversion.
        if (item.countyList != null && item.countyList.size() > 0) {
            List<RegionInfo> countyList = new ArrayList<>();
            for (CountyMode mode : item.countyList) {
                RegionInfo regionInfo = new RegionInfo();
                regionInfo.id = mode.getCountyId();
                regionInfo.name = mode.countyName;
                countyList.add(regionInfo);
            }
            capitalInfo.selectCountyList = countyList;
        }
        // Each investment entry becomes a CfgData built through setters, keeping only id and name.
        if (item.investmentNameList != null && item.investmentNameList.size() > 0) {
            List<CfgData> industryList = new ArrayList<>();
            for (CoopInfoV2.InvestmentModel model : item.investmentNameList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.getInvestmentId());
                cfgData.setName(model.getInvestmentName());
                industryList.add(cfgData);
            }
            capitalInfo.selectIndustryList = industryList;
        }
        capitalInfo.capitalBudget = item.fundBudget;
        capitalInfo.cooperationRequired = item.cooperationRequirements;
        capitalInfo.resources = item.resources;
        capitalInfo.selfIntroduction = item.introduceMyself;
        return capitalInfo;
    }

    /**
     * 从合作(我有商铺)信息创建发布商铺合作数据
     */
    public static PubCoopShopInfo toPubCoopShopInfo(CoopInfoV2 item) {
        PubCoopShopInfo shopInfo = new PubCoopShopInfo();
        shopInfo.commKey = "publish_coop_shop_key";
        shopInfo.publisherKey = item.id;
        shopInfo.title = item.title;
        // The code first asks AppUtils.isStreetRegion whether regionId is a street, then fetches
        // the region/street pair from RegionCache. When the lookup returns null, leftArea and
        // childArea stay unset.
        boolean isStreet = AppUtils.isStreetRegion(item.regionId);
        RegionParent regionParent = RegionCache.findRegionParentById(item.regionId, isStreet);
        if (regionParent != null) {
            shopInfo.leftArea = regionParent.regionInfo;
            shopInfo.childArea = regionParent.streetInfo;
        }
        shopInfo.address = item.address;
        // storeType is parsed only when it is non-empty and AppUtils.isNumeric accepts it. The raw
        // string is kept in state. stateStr is "租赁" only for value 1; any other number, such as
        // "2" or "0", gives "自有".
        if (!TextUtils.isEmpty(item.storeType) && AppUtils.isNumeric(item.storeType)) {
            int storeType = item.storeType != null ? Integer.parseInt(item.storeType) : 0;
            shopInfo.state = item.storeType;
            if (storeType == 1) {
                shopInfo.stateStr = "租赁";
            } else {
                shopInfo.stateStr = "自有";
            }
        }
        shopInfo.area = item.area;
        shopInfo.floorHeight = item.floorHeight;
        // Each suitable-operation entry maps to a CfgData whose id is the entry id and whose name
        // is the operation text.
        if (item.suitableSperationList != null && item.suitableSperationList.size() > 0) {
            List<CfgData> industryList = new ArrayList<>();
            for (IndustryModel model : item.suitableSperationList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.id);
                cfgData.setName(model.suitableOperation);
                industryList.add(cfgData);
            }
            shopInfo.selectIndustryList = industryList;
        }
        // TextUtils.isEmpty is true for both null and "", so either case makes capital take
        // fundBudget instead of fundDemand.
        if (!TextUtils.isEmpty(item.fundDemand)) {
            shopInfo.capital = item.fundDemand;
        } else {
            shopInfo.capital = item.fundBudget;
        }
        shopInfo.requirement = item.myDemand;
        // Labels keep both id and name here, unlike the promotion converters, which keep only
        // names.
        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<CfgData> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(configLabel.id);
                cfgData.setName(configLabel.name);
                labelList.add(cfgData);
            }
            shopInfo.selectLabelList = labelList;
        }
        return shopInfo;
    }

    /**
     * 从合作(我有技术)信息创建发布技能数据
     */
    public static PubSkillInfo toPubSkillInfo(CoopInfoV2 item) {
        PubSkillInfo skillInfo = new PubSkillInfo();
        skillInfo.commKey = "publish_coop_skill_key";
        skillInfo.publisherKey = item.id;
        skillInfo.title = item.title;
        if (item.countyList != null && item.countyList.size() > 0) {
            List<RegionInfo> countyList = new ArrayList<>();
            for (CountyMode mode : item.countyList) {
                RegionInfo regionInfo = new RegionInfo();
                regionInfo.id = mode.getCountyId();
                regionInfo.name = mode.countyName;
                countyList.add(regionInfo);
            }
            skillInfo.selectCountyList = countyList;
        }
        // Skills come only from technologyNameList. technoligyList is not read here, although
        // toPromotionFromCoopSkill falls back to it.
        if (item.technologyNameList != null && item.technologyNameList.size() > 0) {
            List<CfgData> skillList = new ArrayList<>();
            for (CoopSkill coopSkill : item.technologyNameList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(coopSkill.techId);
                cfgData.setName(coopSkill.techName);
                skillList.add(cfgData);
            }
            skillInfo.technoligyList = skillList;
        }
        // fundDemand is copied without the fundBudget fallback that the shop form applies.
        skillInfo.capitalNeeds = item.fundDemand;
        skillInfo.divideInto = item.cooperationShare;
        skillInfo.skillIntro = item.skillsDesc;
        return skillInfo;
    }

    /**
     * 从招商加盟信息创建发布加盟数据
     */
    public static JoinInfo toJoinInfo(JoinInfoV2 joinInfo) {
        JoinInfo result = new JoinInfo();
        result.commKey = "publish_join_key";
        result.publisherKey = joinInfo.id;
        result.brandName = joinInfo.brandName;
        // industry is created only when industryId is non-empty and passes AppUtils.isNumeric;
        // Long.parseLong turns "12" into 12L. Otherwise result.industry stays unset.
        if (!TextUtils.isEmpty(joinInfo.industryId) && AppUtils.isNumeric(joinInfo.industryId)) {
            CfgData industry = new CfgData();
            if (joinInfo.industryId != null) {
                industry.setId(Long.parseLong(joinInfo.industryId));
            }
            industry.setName(joinInfo.industryName);
            result.industry = industry;
        }
        result.numberOfStores = joinInfo.shopNumber;
        // Unlike the other list conversions here, each operation type also copies its commKey
        // alongside id and name.
        if (joinInfo.typeNameList != null && joinInfo.typeNameList.size() > 0) {
            List<CfgData> operationList = new ArrayList<>();
            for (JoinInfoV2.JoinTypeModel model : joinInfo.typeNameList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.typeId);
                cfgData.setName(model.typeName);
                cfgData.setCommKey(model.commKey);
                operationList.add(cfgData);
            }
            result.selectOperationList = operationList;
        }
        result.invest = joinInfo.investment;
        result.initialfee = joinInfo.franchiseFee;
        result.area_required = joinInfo.area;
        result.advantage = joinInfo.projectAdvantages;
        result.service_content = joinInfo.serviceContent;
        result.address_required = joinInfo.siteRequirement;
        result.operation_principle = joinInfo.managementIdea;
        return result;
    }

    /**
     * 从商场信息创建发布商场数据
     */
    public static PublishMallInfo toPublishMallInfo(SOMInfo item) {
        PublishMallInfo mallInfo = new PublishMallInfo();
        // The mall publish form takes the mall id as publisherKey. regionId is stored first and
        // then drives the same street check and RegionCache lookup as the shop forms.
        mallInfo.commKey = "publish_mall_key";
        mallInfo.publisherKey = item.id;
        mallInfo.title = item.title;
        mallInfo.regionId = item.regionId;
        boolean isStreet = AppUtils.isStreetRegion(mallInfo.regionId);
        RegionParent regionParent = RegionCache.findRegionParentById(item.regionId, isStreet);
        if (regionParent != null) {
            mallInfo.leftArea = regionParent.regionInfo;
            mallInfo.childArea = regionParent.streetInfo;
        }
        mallInfo.address = item.address;
        // Coordinates are parsed only when the string is non-empty. A non-numeric value such as
        // "abc" makes Double.parseDouble throw NumberFormatException, which aborts the whole
        // conversion.
        if (!TextUtils.isEmpty(item.latitude)) {
            if (item.latitude != null) {
                mallInfo.lat = Double.parseDouble(item.latitude);
            }
        }
        if (!TextUtils.isEmpty(item.longitude)) {
            if (item.longitude != null) {
                mallInfo.lng = Double.parseDouble(item.longitude);
            }
        }
        // The parsed businessType is stored as an int in state; 1 gives "在招", and any other
        // number, such as 2, gives "预招".
        if (!TextUtils.isEmpty(item.businessType) && AppUtils.isNumeric(item.businessType)) {
            int businessType = item.businessType != null ? Integer.parseInt(item.businessType) : 0;
            mallInfo.state = businessType;
            if (businessType == 1) {
                mallInfo.stateStr = "在招";
            } else {
                mallInfo.stateStr = "预招";
            }
        }
        // Fields are renamed on the way: totalArea goes to area while item.area goes to
        // investment_area, and totalFloor goes to floorTotal while floor goes to attract_floor.
        mallInfo.area = item.totalArea;
        mallInfo.floorTotal = item.totalFloor;
        mallInfo.investment_area = item.area;
        mallInfo.attract_floor = item.floor;
        mallInfo.rent_free = item.freeRentMonth;
        mallInfo.rentMonth = item.rentMonth;
        mallInfo.rentMonthTo = item.rentMonthTo;
        mallInfo.subsidy = item.decorateSubsidy;
        SOMInfo.PropertyMallModel propertyModel = item.propertyInfoModel;
        // Fees, build date, parking and operator data all come from the nested propertyInfoModel,
        // and they stay unset when it is null.
        if (propertyModel != null) {
            mallInfo.waterRate = propertyModel.waterFee;
            mallInfo.electric_charge = propertyModel.electricFee;
            mallInfo.gas_fee = propertyModel.gasFee;
            mallInfo.constructionTime = propertyModel.buidingDate;
            mallInfo.carNumber = propertyModel.parkingLotNumber;
            if (!TextUtils.isEmpty(propertyModel.lotPercent)) {
                String lotPercent = propertyModel.lotPercent;
                // 车位比格式为 "a:b"
                if (lotPercent.contains(":")) {
                    // String.split drops trailing empty strings. So "1:2" fills carRatio1 "1" and
                    // carRatio2 "2", "1:" yields one element and sets neither, and "1:2:3" keeps
                    // only "1" and "2".
                    String[] ratio = lotPercent.split(":");
                    if (ratio != null && ratio.length > 1) {
                        mallInfo.carRatio1 = ratio[0];
                        mallInfo.carRatio2 = ratio[1];
                    }
                }
            }
            mallInfo.numberOfShops = propertyModel.shopNumber;
            mallInfo.developers = propertyModel.developers;
            mallInfo.operator = propertyModel.operators;
        }
        mallInfo.attractTime = item.businessDate;
        mallInfo.planning_forms = item.historicalFormat;
        mallInfo.welfare = item.settledWelfare;
        // Labels become id/name CfgData entries; an empty or null list leaves selectLabelList
        // unassigned.
        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<CfgData> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(configLabel.id);
                cfgData.setName(configLabel.name);
                labelList.add(cfgData);
            }
            mallInfo.selectLabelList = labelList;
        }
        return mallInfo;
    }

    /**
     * 从写字楼信息创建发布写字楼数据
     */
    public static PublishOfficeInfo toPublishOfficeInfo(SOMInfo item) {
        PublishOfficeInfo officeInfo = new PublishOfficeInfo();
        officeInfo.commKey = "publish_mall_key";
        officeInfo.publisherKey = item.id;
        officeInfo.title = item.title;
        officeInfo.regionId = item.regionId;
        // Region and coordinate handling matches the mall form, except that the street part is
        // written to rightArea instead of childArea.
        boolean isStreet = AppUtils.isStreetRegion(officeInfo.regionId);
        RegionParent regionParent = RegionCache.findRegionParentById(item.regionId, isStreet);
        if (regionParent != null) {
            officeInfo.leftArea = regionParent.regionInfo;
            officeInfo.rightArea = regionParent.streetInfo;
        }
        if (!TextUtils.isEmpty(item.latitude)) {
            if (item.latitude != null) {
                officeInfo.lat = Double.parseDouble(item.latitude);
            }
        }
        if (!TextUtils.isEmpty(item.longitude)) {
            if (item.longitude != null) {
                officeInfo.lng = Double.parseDouble(item.longitude);
            }
        }
        officeInfo.address = item.address;
        officeInfo.type = item.officeType;
        officeInfo.monthRent = item.rentMonth;
        officeInfo.payment1 = item.depositMonth;
        officeInfo.payment2 = item.paymentMonth;
        officeInfo.rent_holiday = item.freeRentMonth;
        // property_fee is read only when propertyInfoModel exists, so it stays unset otherwise.
        if (item.propertyInfoModel != null) {
            officeInfo.property_fee = item.propertyInfoModel.propertyFee;
        }
        officeInfo.area = item.area;
        officeInfo.floorHeight = item.floorHeight;
        officeInfo.floorNum = item.totalFloor;
        officeInfo.rentFloor = item.floor;
        // "1" maps to 毛坯 with option 0 and "2" to 简装 with option 1. Any other non-empty value,
        // such as "3" or "x", maps to 精装 with option 2. A null or "" facadeType leaves decoration
        // and decorationOption unset.
        if (!TextUtils.isEmpty(item.facadeType)) {
            if (item.facadeType != null) {
                if (item.facadeType.equals("1")) {
                    officeInfo.decoration = "毛坯";
                    officeInfo.decorationOption = 0;
                } else if (item.facadeType.equals("2")) {
                    officeInfo.decoration = "简装";
                    officeInfo.decorationOption = 1;
                } else {
                    officeInfo.decoration = "精装";
                    officeInfo.decorationOption = 2;
                }
            }
        }
        // Only the exact string "1" counts as registrable. Any other non-null value, including ""
        // and "0", gives 不可注册 and false, while null leaves both fields unset.
        if (item.registType != null) {
            if (item.registType.equals("1")) {
                officeInfo.regist = "可注册";
                officeInfo.isRegist = true;
            } else {
                officeInfo.regist = "不可注册";
                officeInfo.isRegist = false;
            }
        }
        // The split rule works the same way: "1" gives 可分割 and true, any other non-null value
        // gives 不可分割 and false, and null leaves segment and isSegment untouched.
        if (item.splitType != null) {
            if (!TextUtils.isEmpty(item.splitType) && item.splitType.equals("1")) {
                officeInfo.segment = "可分割";
                officeInfo.isSegment = true;
            } else {
                officeInfo.segment = "不可分割";
                officeInfo.isSegment = false;
            }
        }
        officeInfo.fitStation = item.workNumber;
        officeInfo.developers = item.developers;
        officeInfo.operation = item.operators;
        // Hardware-match entries become id/name CfgData entries in selectMatingList.
        if (item.hardwareMatchList != null && item.hardwareMatchList.size() > 0) {
            List<CfgData> matingList = new ArrayList<>();
            for (MatingModel model : item.hardwareMatchList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.id);
                cfgData.setName(model.name);
                matingList.add(cfgData);
            }
            officeInfo.selectMatingList = matingList;
        }
        officeInfo.desc = item.content;
        return officeInfo;
    }

    /**
     * 从商铺信息创建发布商铺数据
     */
    public static PublisherInfo toPublisherInfo(SOMInfo item) {
        PublisherInfo publisherInfo = new PublisherInfo();
        // The shop publish form uses its own commKey, and the address goes to detailsAddress
        // rather than address.
        publisherInfo.commKey = "publish_shop_key";
        publisherInfo.publisherKey = item.id;
        publisherInfo.title = item.title;
        publisherInfo.regionId = item.regionId;
        boolean isStreet = AppUtils.isStreetRegion(publisherInfo.regionId);
        RegionParent regionParent = RegionCache.findRegionParentById(item.regionId, isStreet);
        if (regionParent != null) {
            publisherInfo.leftArea = regionParent.regionInfo;
            publisherInfo.rightArea = regionParent.streetInfo;
        }
        publisherInfo.detailsAddress = item.address;
        if (!TextUtils.isEmpty(item.latitude)) {
            if (item.latitude != null) {
                publisherInfo.lat = Double.parseDouble(item.latitude);
            }
        }
        if (!TextUtils.isEmpty(item.longitude)) {
            if (item.longitude != null) {
                publisherInfo.lng = Double.parseDouble(item.longitude);
            }
        }
        if (!TextUtils.isEmpty(item.storeType) && AppUtils.isNumeric(item.storeType)) {
            // The raw string id is passed to CfgDataCache.findShopTypeById, so shopType is
            // whatever that cache returns for it.
            publisherInfo.shopType = CfgDataCache.findShopTypeById(item.storeType);
        }
        // storeNature "1" gives 新房, any other non-null value gives 二手房, and null leaves nature
        // unset.
        if (item.storeNature != null) {
            if (item.storeNature.equals("1")) {
                publisherInfo.nature = "新房";
            } else {
                publisherInfo.nature = "二手房";
            }
        }
        // The status string is parsed twice: once for the label (1 gives 经营中, anything else 闲置中)
        // and once to store the raw int in isOpen.
        if (!TextUtils.isEmpty(item.businessStatus) && AppUtils.isNumeric(item.businessStatus)) {
            int businessStatus = item.businessStatus != null ? Integer.parseInt(item.businessStatus) : 0;
            if (businessStatus == 1) {
                publisherInfo.state = "经营中";
            } else {
                publisherInfo.state = "闲置中";
            }
            if (item.businessStatus != null) {
                publisherInfo.isOpen = Integer.parseInt(item.businessStatus);
            }
        }
        // Lease mode follows the same pattern: 1 gives 出租, any other number gives 转让, and the
        // parsed value is stored in rental_way.
        if (!TextUtils.isEmpty(item.leasMode) && AppUtils.isNumeric(item.leasMode)) {
            int leaseMode = item.leasMode != null ? Integer.parseInt(item.leasMode) : 0;
            if (leaseMode == 1) {
                publisherInfo.scaleTypeStr = "出租";
            } else {
                publisherInfo.scaleTypeStr = "转让";
            }
            if (item.leasMode != null) {
                publisherInfo.rental_way = Integer.parseInt(item.leasMode);
            }
        }
        publisherInfo.rent = item.rentMonth;
        publisherInfo.rentFree = item.freeRentMonth;
        publisherInfo.payment1 = item.depositMonth;
        publisherInfo.payment2 = item.paymentMonth;
        // Built by plain string concatenation, so deposit 1 and payment 3 give "押1付3"; a null
        // reference in either field is rendered as the text "null".
        publisherInfo.payModeString = "押" + item.depositMonth + "付" + item.paymentMonth;
        // isTransferFee is checked only for emptiness, not with AppUtils.isNumeric, so a
        // non-numeric value throws NumberFormatException. The value 1 maps to 是, 2 to 否, and any
        // other integer, such as 0 or 3, to 面议. The parsed int is also stored in isTransfer.
        if (!TextUtils.isEmpty(item.isTransferFee)) {
            int transferFee = 0;
            if (item.isTransferFee != null) {
                transferFee = Integer.parseInt(item.isTransferFee);
            }
            if (transferFee == 1) {
                publisherInfo.isTransferStr = "是";
            } else if (transferFee == 2) {
                publisherInfo.isTransferStr = "否";
            } else {
                publisherInfo.isTransferStr = "面议";
            }
            if (item.isTransferFee != null) {
                publisherInfo.isTransfer = Integer.parseInt(item.isTransferFee);
            }
        }
        publisherInfo.transferMoney = item.transferFee;
        publisherInfo.history = item.historicalFormat;
        publisherInfo.floor = item.floor;
        publisherInfo.area = item.area;
        // Two dimension names are mapped: goDeep goes to depth and faceWidth goes to areaW.
        publisherInfo.depth = item.goDeep;
        publisherInfo.areaW = item.faceWidth;
        publisherInfo.floorHeight = item.floorHeight;
        publisherInfo.description = item.content;
        // Industry entries are built like those in the coop shop form, except that the name is
        // written directly to the field.
        if (item.suitableSperationList != null && item.suitableSperationList.size() > 0) {
            List<CfgData> industryList = new ArrayList<>();
            for (IndustryModel model : item.suitableSperationList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.id);
                cfgData.name = model.suitableOperation;
                industryList.add(cfgData);
            }
            publisherInfo.selectIndustryList = industryList;
        }
        if (item.hardwareMatchList != null && item.hardwareMatchList.size() > 0) {
            List<CfgData> matingList = new ArrayList<>();
            for (MatingModel model : item.hardwareMatchList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(model.id);
                cfgData.setName(model.name);
                matingList.add(cfgData);
            }
            publisherInfo.selectMatingList = matingList;
        }
        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<CfgData> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                CfgData cfgData = new CfgData();
                cfgData.setId(configLabel.id);
                cfgData.setName(configLabel.name);
                labelList.add(cfgData);
            }
            publisherInfo.selectLabelList = labelList;
        }
        return publisherInfo;
    }

    /**
     * 从合作(我要投资)信息创建推广信息
     */
    public static PromotionInfo toPromotionFromCoopCapital(CoopInfoV2 item) {
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        // infoType 6 is shared by all three cooperation cards, and cooperationType tells them
        // apart: 3 here, 1 for shop and 2 for skill.
        promotionInfo.infoType = 6;
        promotionInfo.cooperationType = 3;
        promotionInfo.title = item.title;
        // fundBudget is converted to text with String.valueOf before it is stored in budge.
        promotionInfo.budge = String.valueOf(item.fundBudget);
        promotionInfo.cropRequire = item.cooperationRequirements;
        // Only county names are kept, in source order, in countyFirst. A null or empty countyList
        // leaves it unset.
        if (item.countyList != null && item.countyList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (CountyMode mode : item.countyList) {
                list.add(mode.countyName);
            }
            promotionInfo.countyFirst = list;
        }
        promotionInfo.createdTime = item.createdTime;
        return promotionInfo;
    }

    /**
     * 从合作(我有商铺)信息创建推广信息
     */
    public static PromotionInfo toPromotionFromCoopShop(CoopInfoV2 item) {
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        promotionInfo.infoType = 6;
        promotionInfo.cooperationType = 1;
        promotionInfo.title = item.title;
        promotionInfo.address = item.address;
        promotionInfo.area = item.area;
        // capital prefers fundDemand and falls back to fundBudget when fundDemand is null or
        // empty. rent then receives the same value, so the rent slot shows the capital amount.
        if (!TextUtils.isEmpty(item.fundDemand)) {
            promotionInfo.capital = item.fundDemand;
            promotionInfo.rent = promotionInfo.capital;
        } else {
            promotionInfo.capital = item.fundBudget;
            promotionInfo.rent = promotionInfo.capital;
        }
        // The cover is storeVideo if present, else the first entry of item.list. With neither,
        // cover and isHasVideo keep their defaults.
        if (item.storeVideo != null) {
            promotionInfo.cover = item.storeVideo;
            promotionInfo.isHasVideo = true;
        } else {
            if (item.list != null && item.list.size() > 0) {
                promotionInfo.cover = item.list.get(0).url;
                promotionInfo.isHasVideo = false;
            }
        }
        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<String> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                labelList.add(configLabel.name);
            }
            promotionInfo.labelList = labelList;
        }

        promotionInfo.createdTime = item.createdTime;
        return promotionInfo;
    }

    /**
     * 从合作(我有技术)信息创建推广信息
     */
    public static PromotionInfo toPromotionFromCoopSkill(CoopInfoV2 item) {
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        promotionInfo.infoType = 6;
        promotionInfo.cooperationType = 2;
        promotionInfo.title = item.title;
        // capital copies fundDemand with no fallback, and budge mirrors it.
        promotionInfo.capital = item.fundDemand;
        promotionInfo.budge = promotionInfo.capital;
        if (item.storeVideo != null) {
            promotionInfo.cover = item.storeVideo;
            promotionInfo.isHasVideo = true;
        } else {
            if (item.list != null && item.list.size() > 0) {
                promotionInfo.cover = item.list.get(0).url;
                promotionInfo.isHasVideo = false;
            }
        }
        // Labels come from technologyNameList when it has entries, and technoligyList is used only
        // when that list is null or empty. For example, an empty first list and a second list
        // holding two skills give those two names. If both are empty, labelList stays unset.
        if (item.technologyNameList != null && item.technologyNameList.size() > 0) {
            List<String> labelList = new ArrayList<>();
            for (CoopSkill coopSkill : item.technologyNameList) {
                labelList.add(coopSkill.techName);
            }
            promotionInfo.labelList = labelList;
        } else if (item.technoligyList != null && item.technoligyList.size() > 0) {
            List<String> labelList = new ArrayList<>();
            for (CoopSkill coopSkill : item.technoligyList) {
                labelList.add(coopSkill.techName);
            }
            promotionInfo.labelList = labelList;
        }

        promotionInfo.diviteInto = item.cooperationShare;
        promotionInfo.createdTime = item.createdTime;
        return promotionInfo;
    }

    /**
     * 从求租列表创建推广信息
     */
    public static PromotionInfo toPromotionFromRentSeek(RentSeekInfo item) {
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        // infoType 4 marks rent-seek cards; rentMonth goes to budge, and rent mirrors it.
        promotionInfo.infoType = 4;
        promotionInfo.title = item.title;
        promotionInfo.seekType = item.seekType;
        promotionInfo.area = item.area;
        promotionInfo.budge = item.rentMonth;
        promotionInfo.rent = promotionInfo.budge;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.createdTime = item.createdTime;
        // suitableSperationList is shared by reference, as is countyModelList below. A null list
        // leaves industryList unset.
        if (item.suitableSperationList != null) {
            promotionInfo.industryList = item.suitableSperationList;
        }
        promotionInfo.isTransferFee = item.isTransferFee;
        promotionInfo.workNumber = item.workNumber;
        promotionInfo.countyModelList = item.countyModelList;
        return promotionInfo;
    }

    /**
     * 获取商铺/写字楼类型筛选项
     */
    public static List<FilterBean> getMallTypeFilters() {
        // These entries use the four-argument constructor with no key string. "写字楼" carries 3, the
        // same value the office entries carry in getCategoryFilters and getShopOfficeFilters.
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "不限", 0, 0));
        filters.add(new FilterBean(2, "商铺", 1, 1));
        filters.add(new FilterBean(3, "写字楼", 2, 3));
        return filters;
    }

    /**
     * 从LocalMedia列表创建SelectMedia列表
     */
    public static List<SelectMedia> toSelectMediaList(List<LocalMedia> list, int style) {
        // Items are converted in order through toSelectMedia, with the same style for each. A null
        // list throws NullPointerException.
        List<SelectMedia> result = new ArrayList<>();
        for (LocalMedia item : list) {
            result.add(toSelectMedia(item, style));
        }
        return result;
    }

    /**
     * 从单个LocalMedia创建SelectMedia
     */
    public static SelectMedia toSelectMedia(LocalMedia localMedia, int style) {
        // style goes only to the constructor; every other value is copied one field at a time.
        // position, loadLongImageStatus and isLongImage are read as public fields rather than
        // through getters. A null localMedia throws NullPointerException at the first getter.
        SelectMedia selectMedia = new SelectMedia(style);
        selectMedia.setId(localMedia.getId());
        selectMedia.setPath(localMedia.getPath());
        selectMedia.setRealPath(localMedia.getRealPath());
        selectMedia.setOriginalPath(localMedia.getOriginalPath());
        selectMedia.setCompressPath(localMedia.getCompressPath());
        selectMedia.setCutPath(localMedia.getCutPath());
        selectMedia.setAndroidQToPath(localMedia.getAndroidQToPath());
        selectMedia.setDuration(localMedia.getDuration());
        selectMedia.setChecked(localMedia.isChecked());
        selectMedia.setCut(localMedia.isCut());
        selectMedia.setPosition(localMedia.position);
        selectMedia.setNum(localMedia.getNum());
        selectMedia.setMimeType(localMedia.getMimeType());
        selectMedia.setChooseModel(localMedia.getChooseModel());
        selectMedia.setCompressed(localMedia.isCompressed());
        selectMedia.setWidth(localMedia.getWidth());
        selectMedia.setHeight(localMedia.getHeight());
        selectMedia.setSize(localMedia.getSize());
        selectMedia.setOriginal(localMedia.isOriginal());
        selectMedia.setFileName(localMedia.getFileName());
        selectMedia.setParentFolderName(localMedia.getParentFolderName());
        selectMedia.setOrientation(localMedia.getOrientation());
        selectMedia.loadLongImageStatus = localMedia.loadLongImageStatus;
        selectMedia.isLongImage = localMedia.isLongImage;
        selectMedia.setBucketId(localMedia.getBucketId());
        selectMedia.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
        return selectMedia;
    }

    /**
     * 从MPlzListInfo列表创建CustomMessageData列表
     */
    public static List<CustomMessageData> toPlzMessageListSecond(List<MPlzListInfo> plzList) {
        // For the same input this builds the same cards as toPlzMessageList: category 1, cover
        // from the first URL, and coverStyle 1 or 2 depending on whether a video is present.
        List<CustomMessageData> result = new ArrayList<>();

        for (MPlzListInfo plz : plzList) {
            CustomMessageData message = new CustomMessageData();
            message.id = plz.id;
            message.category = 1;
            message.title = plz.title;
            message.address = plz.address;
            message.rent = plz.rentMonth;
            message.area = plz.area;

            if (plz.urls != null && plz.urls.size() > 0) {
                message.cover = plz.urls.get(0).url;
            }

            if (plz.storeVideo != null) {
                message.coverStyle = 1;
            } else {
                message.coverStyle = 2;
            }

            message.popularType = 0;
            result.add(message);
        }

        return result;
    }

    /**
     * 从商铺筛选列表创建推广信息
     */
    public static PromotionInfo toPromotionFromSomShop(SOMInfo item) {
        // infoType 1 marks shop cards. Apart from that value, the card is built exactly like the
        // mall card, including labels and ad areas.
        PromotionInfo promotionInfo = new PromotionInfo();

        promotionInfo.id = item.id;
        promotionInfo.cityCode = item.cityCode;
        promotionInfo.regionId = item.regionId;
        promotionInfo.infoType = 1;
        promotionInfo.title = item.title;
        promotionInfo.address = item.address;
        promotionInfo.area = item.area;
        promotionInfo.rent = item.rentMonth;

        if (item.storeVideo != null) {
            promotionInfo.cover = item.storeVideo;
            promotionInfo.isHasVideo = true;
        } else {
            if (item.storeMediaModelList != null && item.storeMediaModelList.size() > 0) {
                promotionInfo.cover = item.storeMediaModelList.get(0).url;
                promotionInfo.isHasVideo = false;
            }
        }

        if (item.configLabelList != null && item.configLabelList.size() > 0) {
            List<String> labelList = new ArrayList<>();
            for (ConfigLabel configLabel : item.configLabelList) {
                labelList.add(configLabel.name);
            }
            promotionInfo.labelList = labelList;
        }

        promotionInfo.createdTime = item.createdTime;
        promotionInfo.promoAdAreaList = item.adAreas;
        return promotionInfo;
    }

    /**
     * 获取分类筛选项
     */
    public static List<FilterBean> getCategoryFilters() {
        // Five top-level categories come first, then 创业合作 with a child list. Its three children
        // have ids 7 to 9 and all share the parent's fourth argument 6, so they differ only by
        // name and key.
        List<FilterBean> filters = new ArrayList<>();

        filters.add(new FilterBean(1, "商铺", 1, 1, "shop", "null"));
        filters.add(new FilterBean(2, "商场", 2, 2, "mall", "null"));
        filters.add(new FilterBean(3, "招商加盟", 3, 5, "join", "null"));
        filters.add(new FilterBean(4, "写字楼", 4, 3, "office", " null"));
        filters.add(new FilterBean(5, "求租", 5, 4, "rentseek", "null"));
        List<FilterBean> children = new ArrayList<>();
        children.add(new FilterBean(7, "我有商铺", 7, 6, "coopShop", "null"));
        children.add(new FilterBean(8, "我有技术", 8, 6, "coopSkill", "null"));
        children.add(new FilterBean(9, "我要投资", 9, 6, "coopCapital", "null"));
        filters.add(new FilterBean(6, "创业合作", 6, 6, "cooperation", children));
        return filters;
    }

    /**
     * Returns a new OpenedCity on every call with only id and name set, so callers may modify it
     * freely.
     */
    public static OpenedCity getDefaultCity() {
        OpenedCity defaultCity = new OpenedCity();
        defaultCity.id = 510100;
        defaultCity.name = "成都";
        return defaultCity;
    }

    /**
     * Keeps, in input order, the entries whose pid equals parent.cfgId and whose level is 2. With
     * parent.cfgId 10, the entries (pid 10, level 2), (pid 10, level 3) and (pid 11, level 2)
     * yield only the first. A null parent throws only when allList is non-empty; a null allList
     * always throws.
     */
    public static List<CfgData> filterByParentCfg(List<CfgData> allList, CfgData parent) {
        List<CfgData> result = new ArrayList<>();
        for (CfgData item : allList) {
            if (item.pid == parent.cfgId && item.level == 2) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 创建不限区域的默认对象
     */
    public static RegionInfo getUnlimitedRegion() {
        // Id -1 and the name 不限 mark the unrestricted choice. The remaining fields set here get
        // fixed values, such as code "000000", coordinates 0.0 and state 3.
        RegionInfo unlimited = new RegionInfo();
        unlimited.setId(-1L);
        unlimited.setPid("0");
        unlimited.setName("不限");
        unlimited.setShortName("不限");
        unlimited.setType(0);
        unlimited.setCode("000000");
        unlimited.setLng(0.0);
        unlimited.setLat(0.0);
        unlimited.setState(3);
        return unlimited;
    }
    // ==================== 默认值相关方法 ====================

    /**
     * 创建默认的FilterParam
     */
    public static FilterParam getDefaultFilterParam() {
        // The city code is read from AppUtils.getCityAdCode on every call, not cached.
        return new FilterParam(AppUtils.getCityAdCode());
    }

    /**
     * 创建包含用户ID的FilterParam
     */
    public static FilterParam getUserFilterParam() {
        // Same as getDefaultFilterParam, plus the current user id from AppUtils.getUserId.
        FilterParam param = new FilterParam(AppUtils.getCityAdCode());
        param.userId = AppUtils.getUserId();
        return param;
    }

    /**
     * Builds a category 6 message with rent taken from fundBudget; no area, cover or coverStyle is
     * set.
     */
    public static CustomMessageData toFeatureMessageData(MPlzInfo mPlzInfo) {
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        messageData.category = 6;
        messageData.title = mPlzInfo.title;
        messageData.address = mPlzInfo.address;
        messageData.rent = mPlzInfo.fundBudget;
        messageData.popularType = 0;
        return messageData;
    }

    /**
     * 从MPlzInfo创建推荐消息数据
     */
    public static CustomMessageData toRecommendMessageData(MPlzInfo mPlzInfo) {
        // Category 5, with rent from fundDemand. When isHasVideo() is true, the video becomes the
        // cover with style 1. Otherwise style 2 is set first and the cover is the first URL if
        // there is one, so empty urls still give style 2 with no cover.
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        messageData.category = 5;
        messageData.title = mPlzInfo.title;
        messageData.address = mPlzInfo.address;
        messageData.rent = mPlzInfo.fundDemand;
        messageData.area = mPlzInfo.area;
        if (mPlzInfo.isHasVideo()) {
            messageData.coverStyle = 1;
            messageData.cover = mPlzInfo.storeVideo;
        } else {
            messageData.coverStyle = 2;
            if (mPlzInfo.urls != null && mPlzInfo.urls.size() > 0) {
                messageData.cover = mPlzInfo.urls.get(0).url;
            }
        }
        messageData.popularType = 0;
        return messageData;
    }

    /**
     * 从MPlzInfo创建热门消息数据
     */
    public static CustomMessageData toHotMessageData(MPlzInfo mPlzInfo) {
        // Category 7, with the same cover rule as the recommend message, but area is not copied.
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        messageData.category = 7;
        messageData.title = mPlzInfo.title;
        messageData.address = mPlzInfo.address;
        messageData.rent = mPlzInfo.fundDemand;
        if (mPlzInfo.isHasVideo()) {
            messageData.coverStyle = 1;
            messageData.cover = mPlzInfo.storeVideo;
        } else {
            messageData.coverStyle = 2;
            if (mPlzInfo.urls != null && mPlzInfo.urls.size() > 0) {
                messageData.cover = mPlzInfo.urls.get(0).url;
            }
        }
        messageData.popularType = 0;
        return messageData;
    }

    /**
     * 从MPlzInfo创建投资消息数据
     */
    public static CustomMessageData toInvestMessageData(MPlzInfo mPlzInfo) {
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        // Category 3; the address comes from the UserSession singleton rather than from mPlzInfo,
        // and rent comes from investment.
        messageData.category = 3;
        messageData.title = mPlzInfo.title;
        messageData.address = UserSession.getInstance().getAddress();
        messageData.rent = mPlzInfo.investment;
        messageData.area = mPlzInfo.area;
        if (mPlzInfo.isHasVideo()) {
            messageData.coverStyle = 1;
            messageData.cover = mPlzInfo.storeVideo;
        } else {
            // Here coverStyle 2 is written only when a URL exists; with no video and no URLs,
            // coverStyle keeps its default.
            if (mPlzInfo.urls != null && mPlzInfo.urls.size() > 0) {
                messageData.coverStyle = 2;
                messageData.cover = mPlzInfo.urls.get(0).url;
            }
        }
        messageData.popularType = 0;
        return messageData;
    }

    /**
     * 从MPlzInfo创建求租消息数据
     */
    public static CustomMessageData toSeekMessageData(MPlzInfo mPlzInfo) {
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        // seekType 1 gives category 9, and any other value, such as 2 or 0, gives 10. No cover or
        // area is set.
        if (mPlzInfo.seekType == 1) {
            messageData.category = 9;
        } else {
            messageData.category = 10;
        }
        messageData.title = mPlzInfo.title;
        messageData.address = mPlzInfo.address;
        messageData.rent = mPlzInfo.rentMonth;
        messageData.popularType = 0;
        return messageData;
    }

    /**
     * 从MPlzInfo创建自定义分类消息数据
     */
    public static CustomMessageData toMessageDataWithCategory(MPlzInfo mPlzInfo, int category) {
        CustomMessageData messageData = new CustomMessageData();
        messageData.id = mPlzInfo.id;
        messageData.category = category;
        // The title is joined to the id with "&": title "A" and id 42 give "A&42", and a null
        // title gives "null&42".
        messageData.title = mPlzInfo.title + "&" + mPlzInfo.id;
        messageData.address = mPlzInfo.address;
        messageData.rent = mPlzInfo.rentMonth;
        messageData.area = mPlzInfo.area;
        if (mPlzInfo.isHasVideo()) {
            messageData.coverStyle = 1;
            messageData.cover = mPlzInfo.storeVideo;
        } else {
            messageData.coverStyle = 2;
            if (mPlzInfo.urls != null && mPlzInfo.urls.size() > 0) {
                messageData.cover = mPlzInfo.urls.get(0).url;
            }
        }
        messageData.popularType = 0;
        return messageData;
    }

    // ==================== 用户相关 ====================

    /**
     * 获取首页排序选项
     */
    public static List<FilterBean> getHomeTabFilters() {
        List<FilterBean> options = new ArrayList<>();
        // The three tabs have integer arguments running 1 to 3 in step, keyed "newest", "industry"
        // and "user".
        options.add(new FilterBean(1, "最新发布", 1, 1, "newest"));
        options.add(new FilterBean(2, "业态要求", 2, 2, "industry"));
        options.add(new FilterBean(3, "个人信息", 3, 3, "user"));
        return options;
    }

    /**
     * Two fixed gender options, with ids 1 and 2, keys "boy" and "girl", and sort equal to id.
     */
    public static List<CfgData> getGenderList() {
        List<CfgData> options = new ArrayList<>();
        CfgData cfgData1 = new CfgData();
        cfgData1.id = 1L;
        cfgData1.name = "男";
        cfgData1.commKey = "boy";
        cfgData1.sort = 1;
        options.add(cfgData1);
        CfgData cfgData3 = new CfgData();
        cfgData3.id = 2L;
        cfgData3.name = "女";
        cfgData3.commKey = "girl";
        cfgData3.sort = 2;
        options.add(cfgData3);
        return options;
    }


    /**
     * 获取首页排序筛选项
     */
    public static List<FilterBean> getHomeSortFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // Only the first entry passes true as the final flag. The third argument is 2 for the
        // first three entries and 3 for the last.
        filters.add(new FilterBean(1, "业态", 2, 1, "industry", true));
        filters.add(new FilterBean(2, "面积", 2, 2, "area", false));
        filters.add(new FilterBean(3, "最新发布", 2, 3, "newest", false));
        filters.add(new FilterBean(4, "个人信息", 3, 4, "user", false));
        return filters;
    }

    /**
     * 个人信息字段选项
     */
    public static List<CfgData> getProfileFields() {
        // Unlike the other CfgData lists here, these two profile fields do not set sort, so it
        // keeps its default.
        List<CfgData> list = new ArrayList<>();
        CfgData cfgData1 = new CfgData();
        cfgData1.id = 1L;
        cfgData1.name = "性别";
        cfgData1.commKey = "gender";
        list.add(cfgData1);

        CfgData cfgData2 = new CfgData();
        cfgData2.id = 2L;
        cfgData2.name = "年龄";
        cfgData2.commKey = "age";
        list.add(cfgData2);
        return list;
    }

    /**
     * 我要发布的类型数据
     */
    public static List<FilterBean> getMyPublishFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // The keys "shop", "skill" and "capital" are the same ones used by getTabFilters.
        filters.add(new FilterBean(1, "我有商铺", 1, 1, "shop"));
        filters.add(new FilterBean(2, "我有技术", 2, 2, "skill"));
        filters.add(new FilterBean(3, "我要投资", 3, 3, "capital"));
        return filters;
    }

    /**
     * 时间筛选项
     */
    public static List<FilterBean> getDateFilters() {
        List<FilterBean> filters = new ArrayList<>();
        // The fifth-argument keys repeat ("capital" on four entries), so they do not tell the
        // ranges apart; the final string, such as "today" or "lastMonth", does.
        filters.add(new FilterBean(1, "今日", 1, 1, "shop", "today"));
        filters.add(new FilterBean(2, "昨日", 2, 2, "skill", "yesterday"));
        filters.add(new FilterBean(3, "本周", 3, 3, "capital", "thisWeek"));
        filters.add(new FilterBean(4, "上周", 4, 4, "capital", "lastWeek"));
        filters.add(new FilterBean(5, "本月", 5, 5, "capital", "thisMonth"));
        filters.add(new FilterBean(6, "上月", 6, 6, "capital", "lastMonth"));
        return filters;
    }


    /**
     * "不限" carries -1, 可注册 carries 1, and 不可注册 carries 0.
     */
    public static List<FilterBean> getRegistrationFilters() {
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "不限", 1, -1));
        filters.add(new FilterBean(2, "可注册", 2, 1));
        filters.add(new FilterBean(3, "不可注册", 3, 0));
        return filters;
    }

    /**
     * Two sort options, each pairing a property name with "desc".
     */
    public static List<FilterBean> getInvestSortOptions() {
        List<FilterBean> options = new ArrayList<>();
        options.add(new FilterBean(1, "最新发布", 1, 1, "createdTime", "desc"));
        options.add(new FilterBean(2, "投资金额", 2, 2, "investment", "desc"));
        return options;
    }

    public static List<FilterBean> getRentPriceFilters() {
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "日租金", 1, 1));
        filters.add(new FilterBean(2, "月租金", 2, 2));
        return filters;
    }

    // ==================== Publish筛选相关方法 ====================

    /**
     * 获取推广类型筛选项
     */
    public static List<FilterBean> getPromotionStatusFilters() {
        // Ids and keys match getAuditStatusFilters, but the fourth argument here runs 0, 2, 3, 4.
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(0, "不限", 0, 0, "null"));
        filters.add(new FilterBean(1, "推荐", 1, 2, "recommend"));
        filters.add(new FilterBean(2, "置顶", 2, 3, "feature"));
        filters.add(new FilterBean(3, "热门", 3, 4, "hot"));
        return filters;
    }

    /**
     * 获取商铺和写字楼筛选项
     */
    public static List<FilterBean> getShopOfficeFilters() {
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "商铺", 1, 1, "shop"));
        filters.add(new FilterBean(2, "写字楼", 2, 3, "office"));
        return filters;
    }

    /**
     * 获取是否可分割筛选项
     */
    public static List<FilterBean> getSubdivisionFilters() {
        // "不限" carries -1 as in the registration list, but here the negative choice carries 2
        // rather than 0.
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "不限", 1, -1));
        filters.add(new FilterBean(2, "可分割", 2, 1));
        filters.add(new FilterBean(3, "不可分割", 3, 2));
        return filters;
    }

    /**
     * 获取租金类型筛选项
     */
    public static List<FilterBean> getRentFeeFilters() {
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(1, "月租金", 1, 1));
        filters.add(new FilterBean(2, "转让费", 2, 2));
        return filters;
    }

}
