// Stand-in for the Baidu search SDK (not served; a remote service): a place search over the small gazetteer kept
// here (name, address, district, point): the places whose name or address holds the keyword, within the radius
// around the point searched, nearest first, at most a page; none found answers "not found".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Comparator;

public class PoiSearch {
    private static final String[][] PLACES = {
            {"春熙路", "成都市锦江区春熙路", "锦江区", "30.6576", "104.0806"},
            {"春熙路地铁站", "成都市锦江区总府路", "锦江区", "30.6560", "104.0780"},
            {"太古里", "成都市锦江区中纱帽街8号", "锦江区", "30.6545", "104.0840"},
            {"合江亭", "成都市锦江区滨江东路", "锦江区", "30.6490", "104.0830"},
            {"春熙路公交站", "成都市锦江区红星路三段", "锦江区", "30.6590", "104.0830"},
            {"中国银行(春熙路支行)", "成都市锦江区春熙路北段", "锦江区", "30.6585", "104.0800"},
            {"宽窄巷子", "成都市青羊区长顺上街", "青羊区", "30.6695", "104.0560"},
            {"人民公园地铁站", "成都市青羊区少城路", "青羊区", "30.6580", "104.0570"},
            {"草市街", "成都市青羊区草市街", "青羊区", "30.6780", "104.0720"},
            {"玉林路", "成都市武侯区玉林路", "武侯区", "30.6340", "104.0550"},
            {"浆洗街", "成都市武侯区浆洗街", "武侯区", "30.6420", "104.0480"},
            {"火车南站", "成都市武侯区人民南路四段", "武侯区", "30.6080", "104.0680"},
            {"王府井", "北京市东城区王府井大街", "东城区", "39.9140", "116.4110"},
            {"三里屯", "北京市朝阳区三里屯路", "朝阳区", "39.9360", "116.4550"},
    };

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK sends the query to its remote service and calls the listener later; this stub
     * matches against the fixed table above and calls the listener before returning. A null
     * keyword matches nothing, and a null location skips both the radius check and the
     * nearest-first ordering.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        for (String[] place : PLACES) {
            PoiInfo info = new PoiInfo();
            info.name = place[0];
            info.address = place[1];
            info.city = place[1].substring(0, 3);
            info.area = place[2];
            info.location = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            boolean named = option.keyword != null && (info.name.contains(option.keyword) || info.address.contains(option.keyword));
            if (named && (option.location == null || metres(option.location, info.location) <= option.radius)) {
                result.allPoi.add(info);
            }
        }
        if (option.location != null) result.allPoi.sort(Comparator.comparingDouble(p -> metres(option.location, p.location)));
        while (result.allPoi.size() > option.pageCapacity) result.allPoi.remove(result.allPoi.size() - 1);
        result.error = result.allPoi.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        if (listener != null) {
            listener.onGetPoiResult(result);
        }
        return true;
    }

    /** The distance between two points on the earth, in metres. */
    static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    public void destroy() {
        listener = null;
    }
}
