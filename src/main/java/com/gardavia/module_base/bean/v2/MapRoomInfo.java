/*
 * Describes one store shown on a map, with its location, size, rent, picture, title, owner id and
 * two int counters. Coordinates, area, distance and rent are doubles, while the ids and text are
 * Strings. Accessors store and return values unchanged. Numeric fields read 0 until set, so a
 * missing value looks the same as a real zero.
 */
package com.gardavia.module_base.bean.v2;

public final class MapRoomInfo {

    private String address;
    /**
     * A double, unlike the String area in MallAdviserState, so it can be used in arithmetic
     * directly.
     */
    private double area;
    private int clickTimes;
    /**
     * Stored as received; this class does not compute it from latitude and longitude.
     */
    private double distance;
    private String id;
    private String label;
    /**
     * latitude and longitude are doubles with no range check; unset coordinates read 0.0, a valid
     * point, so check for that before plotting.
     */
    private double latitude;
    private double longitude;
    private int milleTimes;
    private String regionId;
    /**
     * Monthly rent as a double, which can carry binary rounding on decimal amounts.
     */
    private double rentMonth;
    private String storePicture;
    private String title;
    private String userId;

    public final String getAddress() {
        return address;
    }

    public final double getArea() {
        return area;
    }

    public final int getClickTimes() {
        return clickTimes;
    }

    public final double getDistance() {
        return distance;
    }

    public final String getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final int getMilleTimes() {
        return milleTimes;
    }

    public final String getRegionId() {
        return regionId;
    }

    public final double getRentMonth() {
        return rentMonth;
    }

    public final String getStorePicture() {
        return storePicture;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArea(double area) {
        this.area = area;
    }

    public final void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMilleTimes(int milleTimes) {
        this.milleTimes = milleTimes;
    }

    public final void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public final void setRentMonth(double rentMonth) {
        this.rentMonth = rentMonth;
    }

    public final void setStorePicture(String storePicture) {
        this.storePicture = storePicture;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
