// Stand-in for the Baidu map SDK (not served; its engine is native): plain, the description an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
