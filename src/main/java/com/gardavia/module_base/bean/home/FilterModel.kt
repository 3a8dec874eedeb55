/*
 * Builds one flat model for filter choices that come from three sources: configuration data,
 * region info and subway lines. The companion converters copy each source's fields and tag the
 * result with category 1 Region, 2 Subway or 3 Nearby, plus a matching categoryString. For regions
 * and subways, they turn nested child lists into nested FilterModel lists by recursion. The
 * secondary constructors fill the field subsets each source uses, and fields they skip keep their
 * defaults.
 */
package com.gardavia.module_base.bean.home

import android.text.TextUtils
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData

class FilterModel {
    /**
     * Property initializers run before this body, so id is still 0 here and childId becomes 0.
     */
    constructor() {
        childId = id
    }

    /**
     * Builds a configuration-style entry; childId is assigned before id, so it takes id's default
     * 0, not the id argument.
     */
    constructor(id: Long, parentId: Long, parentName: String?, commKey: String?, name: String?, pid: Long, level: Long, idtoString: String?, sort: Int, url: String?, content: String?, isChoosed: Boolean) {
        childId = this.id
        this.id = id
        this.parentId = parentId
        this.parentName = parentName
        this.commKey = commKey
        this.name = name
        this.pid = pid
        this.level = level
        this.idtoString = idtoString
        this.sort = sort
        this.url = url
        this.content = content
        this.isChoosed = isChoosed
    }

    constructor(id: Long,
                childId: Long,
                pid: Long,
                name: String?,
                shortName: String?,
                type: Int,
                code: String?,
                lng: Double,
                lat: Double,
                state: Int,
                isChoosed: Boolean) {
        // This first value is overwritten two lines below by the childId argument.
        this.childId = this.id
        this.id = id
        this.childId = childId
        this.pid = pid
        this.name = name
        this.shortName = shortName
        this.type = type
        this.code = code
        this.lng = lng
        this.lat = lat
        this.state = state
        this.isChoosed = isChoosed
    }

    /**
     * Builds an entry that carries a min and max range alongside its type, sort and state.
     */
    constructor(id: Long, name: String?, shortName: String?, type: Int, sort: Int, state: Int, min: Int, max: Int) {
        childId = this.id
        this.id = id
        this.name = name
        this.shortName = shortName
        this.type = type
        this.sort = sort
        this.state = state
        this.min = min
        this.max = max
    }

    /**
     * Builds a subway entry; level and pid arrive as Int and are widened to Long, and list holds
     * the child entries as given.
     */
    constructor(id: Long, lineName: String?, cityCode: String?, stationName: String?, lat: Double, lng: Double, level: Int, pid: Int, state: Int, list: List<FilterModel>?) {
        childId = this.id
        this.id = id
        this.lineName = lineName
        this.cityCode = cityCode
        this.stationName = stationName
        this.lat = lat
        this.lng = lng
        this.level = level.toLong()
        this.pid = pid.toLong()
        this.state = state
        this.list = list
    }

    @JvmField
    var cfgId: Long = 0 // 所有配置的ID
    /**
     * Private and written only by the constructors in this class.
     */
    private var childId: Long = 0 // 子id
    @JvmField
    var commKey: String? = null // 同领域用于对比后保存设置数据
    @JvmField
    var parentId: Long = 0 // 前一级的ID
    @JvmField
    var parentName: String? = null // 父类的名称
    @JvmField
    var id: Long = 0 // 当前对象的ID  商区id
    @JvmField
    var name: String? = null // 名字
    @JvmField
    var shortName: String? = null // 区域简名
    @JvmField
    var pid: Long = 0 // 父id
    @JvmField
    var type: Int = 0 // 区域分级类型
    @JvmField
    var code: String? = null // 表示地区编码
    @JvmField
    var lng: Double = 0.toDouble() // 经度
    @JvmField
    var lat: Double = 0.toDouble() // 纬度
    @JvmField
    var state: Int = 0 // 状态
    @JvmField
    var isChoosed: Boolean = false // 是否选中
    @JvmField
    var level: Long = 0 // 等级
    @JvmField
    var idtoString: String? = null // ID方式储存
    @JvmField
    var sort: Int = 0 // 排序
    @JvmField
    var url: String? = null // URL
    @JvmField
    var content: String? = null // 内容
    @JvmField
    var categoryString: String? = null // 用于 Region、Subway 和 Nearby 的数据源区分
    @JvmField
    var category: Int = 0 // 标记分类： 1区域 2地铁 3附近
    @JvmField
    var min: Int = 0 // 最小范围
    @JvmField
    var max: Int = 0 // 最大范围
    @JvmField
    var lineName: String? = null // 线路名称 （地铁）
    @JvmField
    var cityCode: String? = null // 城市简称 （地铁）
    @JvmField
    var stationName: String? = null // 站点名称 （地铁）
    @JvmField
    var list: List<FilterModel>? = null

    companion object {

        /**
         * Maps a config record to a Nearby entry (category 3). parentId is copied from the
         * just-set cfgId, so both fields end up equal. No child list is built.
         */
        fun getCfgDataToFilter(cfgData: CfgData): FilterModel {
            val filterModel = FilterModel()
            filterModel.id = cfgData.id
            filterModel.cfgId = cfgData.cfgId
            filterModel.parentId = filterModel.cfgId
            filterModel.parentName = cfgData.parentName
            filterModel.commKey = cfgData.commKey
            filterModel.name = cfgData.name
            filterModel.pid = cfgData.pid
            filterModel.level = cfgData.level
            filterModel.idtoString = cfgData.idtoString
            filterModel.sort = cfgData.sort
            filterModel.url = cfgData.url
            filterModel.content = cfgData.content
            filterModel.isChoosed = cfgData.isChoose
            filterModel.category = 3
            filterModel.categoryString = "Nearby"
            return filterModel
        }

        /**
         * Maps a region and, recursively, all its descendants to Region entries (category 1), with
         * cfgId mirroring id. A null child list leaves list null, while an empty one yields an
         * empty list. For example, a city with two districts that have no children gives a list of
         * two entries whose own list is null.
         */
        fun getCityAreaToFilter(cityArea: RegionInfo): FilterModel {
            val filterModel = FilterModel()
            filterModel.id = cityArea.id
            filterModel.cfgId = cityArea.id
            filterModel.pid = cityArea.pid.toLong()
            filterModel.name = cityArea.name
            filterModel.shortName = cityArea.shortName
            filterModel.type = cityArea.type
            filterModel.code = cityArea.code
            filterModel.lng = cityArea.lng
            filterModel.lat = cityArea.lat
            filterModel.state = cityArea.state
            filterModel.isChoosed = cityArea.isChoosed
            if (null != cityArea.list) {
                val list = arrayListOf<FilterModel>()
                for (child in cityArea.list) {
                    val childFilterModel = getCityAreaToFilter(child)
                    list.add(childFilterModel)
                }
                filterModel.list = list
            }
            filterModel.category = 1
            filterModel.categoryString = "Region"
            return filterModel
        }

        /**
         * Maps a single region without descending into it: list is not copied and cfgId stays 0,
         * unlike in getCityAreaToFilter.
         */
        fun getCityChildAreaToFilter(cityChildArea: RegionInfo): FilterModel {
            val filterModel = FilterModel()
            filterModel.id = cityChildArea.id
            filterModel.pid = cityChildArea.pid.toLong()
            filterModel.name = cityChildArea.name
            filterModel.shortName = cityChildArea.shortName
            filterModel.type = cityChildArea.type
            filterModel.code = cityChildArea.code
            filterModel.lng = cityChildArea.lng
            filterModel.lat = cityChildArea.lat
            filterModel.state = cityChildArea.state
            filterModel.isChoosed = cityChildArea.isChoosed
            filterModel.category = 1
            filterModel.categoryString = "Region"
            return filterModel
        }

        /**
         * Maps a subway line or station to a Subway entry (category 2), converting its children
         * recursively.
         */
        fun getSubwayToFilter(subway: Subway): FilterModel {
            val filterModel = FilterModel()
            filterModel.id = subway.id
            filterModel.lineName = subway.lineName
            filterModel.cityCode = subway.cityCode
            filterModel.stationName = subway.stationName
            if (!TextUtils.isEmpty(subway.lat)) {
                filterModel.lat = subway.lat.toDouble()
            }
            if (!TextUtils.isEmpty(subway.lng)) {
                filterModel.lng = subway.lng.toDouble()
            }
            filterModel.level = subway.level.toLong()
            filterModel.pid = subway.pid.toLong()
            filterModel.state = subway.state
            // The recursion has no depth limit; it stops only where a node's list is null or
            // empty.
            if (null != subway.list) {
                val list = arrayListOf<FilterModel>()
                for (child in subway.list) {
                    val childFilterModel = getSubwayToFilter(child)
                    list.add(childFilterModel)
                }
                filterModel.list = list
            }
            filterModel.category = 2
            filterModel.categoryString = "Subway"
            return filterModel
        }

    }
}
