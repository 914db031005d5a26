// Stand-in for AMap's location object (com.amap.api.location.AMapLocation), not served: the device's Location with extras errorCode 0 and its address from android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

public class AMapLocation extends Location {

    private String city = "";
    private String district = "";
    private String street = "";
    private String poiName = "";

    public AMapLocation(Context context, Location location) {
        // Coordinates stay exactly as the device reports them; AMap's location service returns
        // GCJ-02 coordinates inside China.
        super(location);
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        setExtras(extras);
        try {
            // The Geocoder lookup runs inside the constructor, on whatever thread creates the
            // object.
            List<Address> addresses = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                city = text(address.getLocality());
                district = text(address.getSubLocality());
                street = text(address.getThoroughfare());
                poiName = text(address.getFeatureName());
            }
        } catch (IOException ignored) {
            // No geocoder answer: the address stays empty, as AMap leaves it without network.
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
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

    public String getPoiName() {
        return poiName;
    }
}
