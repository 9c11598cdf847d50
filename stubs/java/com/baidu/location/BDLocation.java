// Stand-in for Baidu's location SDK (not served by any registry): one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    // Baidu marks a missing coordinate with Double.MIN_VALUE.
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    /**
     * The fix named by the system property "privilio.location", written
     * "lat,lng,country,province,city,district,street address" (bd09ll degrees; the street address
     * may hold commas), or null when it is unset.
     */
    public static BDLocation fromSetting() {
        String value = System.getProperty("privilio.location");
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", 7);
        BDLocation fix = new BDLocation();
        fix.locType = TypeGpsLocation;
        fix.latitude = Double.parseDouble(parts[0].trim());
        fix.longitude = Double.parseDouble(parts[1].trim());
        fix.country = part(parts, 2);
        fix.province = part(parts, 3);
        fix.city = part(parts, 4);
        fix.district = part(parts, 5);
        fix.street = part(parts, 6);
        return fix;
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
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

    public float getRadius() {
        return radius;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** The whole address, country down to street; null without a fix. */
    public String getAddrStr() {
        return locType == TypeGpsLocation ? country + province + city + district + street : null;
    }
}
