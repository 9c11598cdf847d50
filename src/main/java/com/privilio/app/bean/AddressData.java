/*
 * Serializable value for a picked place: its name and street address, province, city and district,
 * and coordinates, each held in a plain field set through its setter.
 */
package com.privilio.app.bean;

import java.io.Serializable;

/**
 * A picked place: key is its name, address its street address.
 */
public class AddressData implements Serializable {
    private String key;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are primitive doubles, so an unset place reads 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
