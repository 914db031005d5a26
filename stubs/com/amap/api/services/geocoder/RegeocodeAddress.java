// Stand-in for the AMap search SDK's RegeocodeAddress (com.amap.api.services.geocoder), not served: read from an android.location.Address.
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final Address address;

    RegeocodeAddress(Address address) {
        this.address = address;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    // The address's feature name, when it has one, is the nearest place.
    public List<PoiItem> getPois() {
        List<PoiItem> pois = new ArrayList<>();
        if (address.getFeatureName() != null) {
            pois.add(new PoiItem(address.getFeatureName()));
        }
        return pois;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(text(address.getThoroughfare()), text(address.getSubThoroughfare()));
    }

    public String getProvince() {
        return text(address.getAdminArea());
    }

    public String getCity() {
        return text(address.getLocality());
    }

    public String getDistrict() {
        return text(address.getSubLocality());
    }

    /**
     * Returns the Address's first line, or else joins province, city, district, street and number,
     * rather than the formatted address the search service sends.
     */
    public String getFormatAddress() {
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        return getProvince() + getCity() + getDistrict() + getStreetNumber().getStreet() + getStreetNumber().getNumber();
    }
}
