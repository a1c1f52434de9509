/* Stand-in for the Tencent location SDK (the served 7.2.x lacks setUserAgreePrivacy): fix callbacks. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
