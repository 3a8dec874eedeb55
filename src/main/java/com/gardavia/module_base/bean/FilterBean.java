/*
 * Filter option that can nest child options in childList, with a chosen flag and several sort
 * values. Each constructor sets a different subset of fields and leaves the rest at their
 * defaults.
 */
package com.gardavia.module_base.bean;

import java.util.List;

public final class FilterBean {
    public int id;
    public List<FilterBean> childList;
    public String name;
    /**
     * False unless the caller sets it or uses the constructor that takes it.
     */
    public boolean isChoosed;
    public int sort;
    public String sortString;
    public int type;
    public String sortDesc;
    public String pinyinSort;

    public FilterBean() {
    }

    public FilterBean(int id, String name, int type, int sort) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sort = sort;
    }

    public FilterBean(int id, String name, int type, int sort, String sortString) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sort = sort;
        this.sortString = sortString;
    }

    /**
     * Takes no type, so type stays 0. It is also the only constructor that sets sortDesc.
     */
    public FilterBean(int id, String name, int sort, String sortString, String sortDesc) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.sortString = sortString;
        this.sortDesc = sortDesc;
    }

    /**
     * Only constructor that fills pinyinSort; sortDesc stays null.
     */
    public FilterBean(int id, String name, int type, int sort, String sortString, String pinyinSort) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sort = sort;
        this.sortString = sortString;
        this.pinyinSort = pinyinSort;
    }

    public FilterBean(int id, String name, int type, int sort, String sortString, boolean isChoosed) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sort = sort;
        this.sortString = sortString;
        this.isChoosed = isChoosed;
    }

    /**
     * Stores the given list as childList, so later changes to that list show through this bean.
     */
    public FilterBean(int id, String name, int type, int sort, String sortString, List<FilterBean> fenleis) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sort = sort;
        this.sortString = sortString;
        this.childList = fenleis;
    }
}
