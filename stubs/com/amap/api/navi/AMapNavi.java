// Stand-in for the AMap navigation SDK's AMapNavi (com.amap.api.navi), not served: a route is the straight line between its two points; GPS navigation follows LocationManager's GPS provider.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMapNavi {

    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath naviPath;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
        }
    };

    // Initialisation ends on the main thread after the listeners added now.
    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    // The straight-line route has no use for a strategy.
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highSpeed, boolean multipleRoute) {
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        // Only the first from and to points are used, and way points and strategy are ignored; the
        // AMap SDK plans a road route through the way points.
        naviPath = new AMapNaviPath(Arrays.asList(from.get(0), to.get(0)));
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public boolean startNavi(int naviType) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onStartNavi(naviType);
        }
        final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            handler.post(() -> deliverLocation(last));
        }
        return true;
    }

    // The one step runs straight to the end point, so what is left of it is the distance there.
    private void deliverLocation(Location location) {
        NaviLatLng end = naviPath.getCoordList().get(1);
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), end.getLatitude(), end.getLongitude(), distance);
        // Neither onArriveDestination nor onGetNavigationText is ever sent here, while the AMap
        // SDK sends both during real navigation; the next road name is also always empty.
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChange(new AMapNaviLocation(new NaviLatLng(location.getLatitude(), location.getLongitude())));
            listener.onNaviInfoUpdate(new NaviInfo(Math.round(distance[0]), ""));
        }
    }

    public void stopNavi() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    public void destroy() {
        stopNavi();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
