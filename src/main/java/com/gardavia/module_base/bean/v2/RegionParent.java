/*
 * Pairs two RegionInfo values in public fields; the no-argument constructor leaves both null,
 * while the other constructor assigns both exactly as given.
 */
package com.gardavia.module_base.bean.v2;

import com.gardavia.module_base.bean.RegionInfo;

public final class RegionParent {
    public RegionInfo regionInfo;
    public RegionInfo streetInfo;

    public RegionParent() {
    }

    public RegionParent(RegionInfo regionInfo, RegionInfo streetInfo) {
        this.regionInfo = regionInfo;
        this.streetInfo = streetInfo;
    }
}
