/* Stand-in for the Tencent location SDK (the served 7.2.x lacks setUserAgreePrivacy): one location fix. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getAddress();
}
