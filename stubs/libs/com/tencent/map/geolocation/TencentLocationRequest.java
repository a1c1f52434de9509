/* Stand-in for the Tencent location SDK (the served 7.2.x lacks setUserAgreePrivacy): request options. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
