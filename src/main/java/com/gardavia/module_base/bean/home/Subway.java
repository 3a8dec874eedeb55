package com.gardavia.module_base.bean.home;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * A subway line (level 1) or station (level 2); stations of a line are held in {@code list}.
 */
@Entity
public class Subway {

        @Id
        public long id;
        public String lineName;
        public String cityCode;
        public String stationName;
        public String lat;
        public String lng;
        public int level;
        public int pid;
        public int state;

        public List<Subway> list;

    @Generated(hash = 1987297350)
    public Subway(long id, String lineName, String cityCode, String stationName,
                  String lat, String lng, int level, int pid, int state,
                  List<Subway> list) {
        this.id = id;
        this.lineName = lineName;
        this.cityCode = cityCode;
        this.stationName = stationName;
        this.lat = lat;
        this.lng = lng;
        this.level = level;
        this.pid = pid;
        this.state = state;
        this.list = list;
    }

    @Generated(hash = 230134586)
    public Subway() {
    }

    public long getId () {
        return this.id;
    }

    public void setId (long id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Subway> getList() {
        return list;
    }

    public void setList(List<Subway> list) {
        this.list = list;
    }

}
