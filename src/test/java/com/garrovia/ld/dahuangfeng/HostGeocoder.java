/*
 * Stands in for the host's Geocoder under Robolectric and reports the geocoder as present. It
 * answers every reverse lookup with one Beijing address. The road and house numbers come from the
 * point's coordinates, so a test can recompute the expected text from its own latitude and
 * longitude.
 */
package com.garrovia.ld.dahuangfeng;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoding service, which a phone has and Robolectric does not: names the place at a point after the
 * grid square it lies in.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    /**
     * Returning true lets code that checks Geocoder.isPresent() go on to ask for addresses instead
     * of taking its no-geocoder branch.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setCountryName("中国");
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        // Road number is the truncated whole part of |latitude × 100| mod 100: 40.25 gives 4025 %
        // 100 = 25, so "25路". Tests build their expectation with the same cast, so truncation
        // agrees on both sides.
        address.setThoroughfare(String.format(Locale.US, "%d路", (int) Math.abs(latitude * 100) % 100));
        // Same rule on longitude: 116.75 gives 11675 % 100 = 75, so "75号".
        address.setSubThoroughfare(String.format(Locale.US, "%d号", (int) Math.abs(longitude * 100) % 100));
        address.setFeatureName(String.format(Locale.US, "%.3f,%.3f", latitude, longitude));
        address.setAddressLine(0, "北京市朝阳区" + address.getThoroughfare() + address.getSubThoroughfare());
        return Collections.singletonList(address);
    }
}
