/*
 * Stand-in for the Tencent location SDK (the served 7.2.x lacks setUserAgreePrivacy): a single fix from
 * the device's own last known location, with its address from the platform Geocoder when it has one.
 * Until the user has agreed to the privacy terms, or when no fix is known, the listener gets an error.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_NO_FIX = 404;
    public static final int ERROR_NO_PRIVACY_AGREEMENT = 1001;

    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
            Looper looper) {
        if (!userAgreePrivacy) {
            return ERROR_NO_PRIVACY_AGREEMENT;
        }
        // Unlike the SDK, which asks for a fresh fix, this reads whatever fix the platform already
        // holds, so a stale location is reported as if it were new.
        Location fix = lastKnownLocation();
        new Handler(looper).post(() -> {
            if (fix == null) {
                listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix");
            } else {
                listener.onLocationChanged(new Fix(fix, address(fix)), ERROR_OK, "OK");
            }
        });
        return ERROR_OK;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    private Address address(Location fix) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location location;
        private final Address address;

        Fix(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        private String part(String value) {
            return value == null ? "" : value;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getNation() {
            return address == null ? "" : part(address.getCountryName());
        }

        @Override
        public String getProvince() {
            return address == null ? "" : part(address.getAdminArea());
        }

        @Override
        public String getCity() {
            return address == null ? "" : part(address.getLocality());
        }

        @Override
        public String getDistrict() {
            return address == null ? "" : part(address.getSubLocality());
        }

        @Override
        public String getStreet() {
            return address == null ? "" : part(address.getThoroughfare());
        }

        @Override
        public String getAddress() {
            return address == null ? "" : part(address.getAddressLine(0));
        }
    }
}
