// Stand-in for the AMap 3D map SDK's AMap (com.amap.api.maps), not served: keeps markers, camera and listeners, save the marker click listener (a tap on a marker is the host's part); my location comes from LocationManager's GPS provider.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.amap.api.location.AMapLocation;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    // AMap's own starting camera: Tian'anmen, zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    void onLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
        notifyCameraChange();
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * Returns every added marker, in the same live list that Marker.remove edits; AMap returns
     * only the markers now on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Draws nothing and returns no Polyline, whereas AMap's addPolyline returns the Polyline it
     * adds.
     */
    public void addPolyline(PolylineOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(this);
        // The listener hears both change and finish before this returns; AMap reports them later,
        // as the map redraws.
        notifyCameraChange();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps straight to the new camera with no animation, so it behaves exactly like
        // moveCamera.
        moveCamera(update);
    }

    private void notifyCameraChange() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(locationListener);
        if (enabled) {
            // Only the GPS provider is asked, so no fix may come where GPS cannot see the sky;
            // AMap's locating also uses network positioning.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0, locationListener, Looper.getMainLooper());
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(() -> deliverLocation(last));
            }
        }
    }

    private void deliverLocation(Location location) {
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(new AMapLocation(mapView.getContext(), location));
        }
    }
}
