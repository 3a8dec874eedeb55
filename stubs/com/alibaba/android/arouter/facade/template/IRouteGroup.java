// Stand-in for arouter-api's IRouteGroup: the project's ARouter$$Group$$<group> tables implement it.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
