// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder), not served: reverse geocoding hands on to android.location.Geocoder, answering on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    // 1000 is AMap's success code; with no geocoder answer it gives 1804, its code for an unreachable host.
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Address> addresses = null;
            try {
                // The blocking Geocoder lookup runs on the main thread here, while the AMap SDK
                // searches off the main thread and only answers on it.
                addresses = new Geocoder(context).getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            } catch (IOException ignored) {
            }
            if (addresses == null || addresses.isEmpty()) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, null), 1804);
            } else {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(addresses.get(0))), 1000);
            }
        });
    }
}
