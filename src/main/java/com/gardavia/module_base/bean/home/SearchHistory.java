package com.gardavia.module_base.bean.home;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SearchHistory {
    @Id
    private Long id;
    private Long create;
    private String name;
    private String from;
    private String keywords;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreate() {
        return this.create;
    }

    public void setCreate(Long create) {
        this.create = create;
    }

    @Generated(hash = 79964650)
    public SearchHistory(Long id, Long create, String name, String from,
                         String keywords) {
        this.id = id;
        this.create = create;
        this.name = name;
        this.from = from;
        this.keywords = keywords;
    }

    @Generated(hash = 1273978161)
    public SearchHistory() {
    }
}
