// Stand-in for the Baidu location SDK (not served; it reads the device): a reported position, read from the baidu.location.* system properties.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude = 4.9E-324;
    private double longitude = 4.9E-324;
    private Address address = new Address(null, null, null, null, null);
    private String cityCode;
    private String adCode;

    /**
     * Not in the real SDK, which reads the device: the fix comes from system properties, and
     * unless both latitude and longitude are set it stays TypeCriteriaException with null address
     * parts.
     */
    static BDLocation fromSettings() {
        BDLocation l = new BDLocation();
        String lat = System.getProperty("baidu.location.latitude");
        String lng = System.getProperty("baidu.location.longitude");
        if (lat != null && lng != null) {
            l.locType = TypeGpsLocation;
            l.latitude = Double.parseDouble(lat);
            l.longitude = Double.parseDouble(lng);
            l.address = new Address(System.getProperty("baidu.location.country"), System.getProperty("baidu.location.province"),
                    System.getProperty("baidu.location.city"), System.getProperty("baidu.location.district"),
                    System.getProperty("baidu.location.address"));
            l.cityCode = System.getProperty("baidu.location.cityCode");
            l.adCode = System.getProperty("baidu.location.adCode");
        }
        return l;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getCountry() {
        return address.country;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
