/*
 * Holds one configuration record: id, name, commKey, a nullable configKey, an AppVersion and a
 * list of CfgData. The fields are exposed to Java as plain fields through @JvmField. The companion
 * defines key strings as compile-time constants: two version keys, then groups prefixed cfg.bz and
 * cfg.filter, ordered by section. toString prints every field except configKey.
 */
package com.gardavia.module_base.bean.config

class ConfigComm {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var commKey: String? = null
    /**
     * Boxed nullable Long, so an absent value stays null rather than 0.
     */
    @JvmField
    var configKey: Long? = null
    @JvmField
    var appVersion: AppVersion? = null
    /**
     * Null and an empty list are distinct states here. toString prints the list through
     * List.toString, which calls each element's toString.
     */
    @JvmField
    var cfgData: List<CfgData>? = null

    override fun toString(): String {
        return "ConfigComm{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", commKey='" + commKey + '\''.toString() +
                ", appVersion=" + appVersion +
                ", cfgData=" + cfgData +
                '}'.toString()
    }

    /**
     * All values are const val, so callers get the literal inlined at compile time. Changing a
     * value requires recompiling the callers.
     */
    companion object {
        /**
         * Version keys. APP_VERSION's value does not start with the cfg. prefix used by every
         * other key.
         */
        const val CFG_VER_BZ = "cfg.ver.bz"
        const val APP_VERSION = "ver.app1"

        /**
         * Keys in this group follow cfg.bz.<section>.<item>.
         */
        const val CFG_BZ_COORCAPTIAL_INDUSTRY = "cfg.bz.coorcapital.industry"
        const val CFG_BZ_COORCAPTIAL_LABEL = "cfg.bz.coorcapital.label"

        const val CFG_BZ_COORSHOP_LABEL = "cfg.bz.coorshop.label"

        const val CFG_BZ_COORSKILL_SKILL = "cfg.bz.coorskill.skill"
        const val CFG_BZ_COORSKILL_TYPE = "cfg.bz.coorskill.type"

        const val CFG_BZ_JOIN_INDUSTRY = "cfg.bz.join.industry"

        const val CFG_BZ_MALL_LABEL = "cfg.bz.mall.label"

        const val CFG_BZ_OFFICE_MATCHING = "cfg.bz.office.matching"
        const val CFG_BZ_OFFICE_TYPE = "cfg.bz.office.type"

        /**
         * The value ends in shop.type, not category.
         */
        const val CFG_BZ_SHOP_CATEGORY = "cfg.bz.shop.type"
        const val CFG_BZ_SHOP_INDUSTRY_AROUND = "cfg.bz.shop.industry.around"
        const val CFG_BZ_SHOP_LABEL = "cfg.bz.shop.label"
        const val CFG_BZ_SHOP_MATCHING = "cfg.bz.shop.matching"
        const val CFG_BZ_SHOP_SUIT_INDUSTRY = "cfg.bz.shop.suit.industry"

        const val CFG_BZ_REPORT = "cfg.bz.report"

        /**
         * Keys in this group follow cfg.filter.<section>.<item>. Every CREATEDATE constant holds a
         * value ending in issuetime.
         */
        const val CFG_FILTER_COORCAPTIAL_AGE = "cfg.filter.coorcapital.age"
        const val CFG_FILTER_COORCAPTIAL_BUDGET = "cfg.filter.coorcapital.budget"
        const val CFG_FILTER_COORCAPTIAL_CREATEDATE = "cfg.filter.coorcapital.issuetime"

        const val CFG_FILTER_COORSHOP_AGE = "cfg.filter.coorshop.age"
        const val CFG_FILTER_COORSHOP_AREA = "cfg.filter.coorshop.area"
        const val CFG_FILTER_COORSHOP_CAPTIAL = "cfg.filter.coorshop.capital"
        const val CFG_FILTER_COORSHOP_CREATEDATE = "cfg.filter.coorshop.issuetime"

        const val CFG_FILTER_COORSKILL_AGE = "cfg.filter.coorskill.age"
        const val CFG_FILTER_COORSKILL_CAPTIAL = "cfg.filter.coorskill.capital"
        const val CFG_FILTER_COORSKILL_CREATEDATE = "cfg.filter.coorskill.issuetime"

        const val CFG_FILTER_JOIN_AREA = "cfg.filter.join.area"
        const val CFG_FILTER_JOIN_INVEST = "cfg.filter.join.invest"
        const val CFG_FILTER_JOIN_CREATEDATE = "cfg.filter.join.issuetime"

        const val CFG_FILTER_MALL_AREA = "cfg.filter.mall.area"
        const val CFG_FILTER_MALL_RENT = "cfg.filter.mall.rent"
        const val CFG_FILTER_MALL_CREATEDATE = "cfg.filter.mall.issuetime"

        const val CFG_FILTER_OFFICE_AREA = "cfg.filter.office.area"
        /**
         * The value ends in rent_daily, not rent.
         */
        const val CFG_FILTER_OFFICE_RENT = "cfg.filter.office.rent_daily"
        const val CFG_FILTER_OFFICE_RENT_MONTH = "cfg.filter.shop.rent"
        const val CFG_FILTER_OFFICE_CREATEDATE = "cfg.filter.office.issuetime"

        const val CFG_FILTER_RENTSEEK_AREA = "cfg.filter.rentseek.area"
        const val CFG_FILTER_RENTSEEK_BUDGET = "cfg.filter.rentseek.budget"
        const val CFG_FILTER_RENTSEEK_CREATEDATE = "cfg.filter.rentseek.issuetime"

        const val CFG_FILTER_SHOP_AREA = "cfg.filter.shop.area"
        const val CFG_FILTER_SHOP_CREATEDATE = "cfg.filter.shop.issuetime"
        const val CFG_FILTER_SHOP_RENT = "cfg.filter.shop.rent"
        /**
         * The value holds shop twice: cfg.filter.shop.shop.around.
         */
        const val CFG_FILTER_SHOP_SHOP_AROUND = "cfg.filter.shop.shop.around"
        const val CFG_FILTER_SHOP_TRANSFERFEE = "cfg.filter.shop.transferfee"
    }
}
