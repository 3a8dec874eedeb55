/*
 * Groups four paged lists of MPlzListInfo items, kept separately as data, chooseTag, visitTag and
 * hotTag, each wrapped in the same PlzPageResp type. The fields are public and also exposed
 * through getters and setters, so either route reads or replaces the same reference, and any list
 * never assigned is null.
 */
package com.gardavia.module_base.bean.home;

import com.gardavia.module_base.bean.v2.PlzPageResp;

public class ModuleListResp {
    public PlzPageResp<MPlzListInfo> data;
    public PlzPageResp<MPlzListInfo> chooseTag;
    public PlzPageResp<MPlzListInfo> visitTag;
    public PlzPageResp<MPlzListInfo> hotTag;

    public PlzPageResp<MPlzListInfo> getData() {
        return data;
    }

    public void setData(PlzPageResp<MPlzListInfo> data) {
        this.data = data;
    }

    public PlzPageResp<MPlzListInfo> getChooseTag() {
        return chooseTag;
    }

    public void setChooseTag(PlzPageResp<MPlzListInfo> chooseTag) {
        this.chooseTag = chooseTag;
    }

    public PlzPageResp<MPlzListInfo> getVisitTag() {
        return visitTag;
    }

    public void setVisitTag(PlzPageResp<MPlzListInfo> visitTag) {
        this.visitTag = visitTag;
    }

    public PlzPageResp<MPlzListInfo> getHotTag() {
        return hotTag;
    }

    public void setHotTag(PlzPageResp<MPlzListInfo> hotTag) {
        this.hotTag = hotTag;
    }
}
