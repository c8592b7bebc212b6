/*
 * Places a list of AMap search results on a map as markers and maps markers back to their results.
 * addMarkers creates one marker per PoiItem in list order and keeps it, so a marker's position in
 * markers equals its item's position in poiItems. indexOfMarker and getPoiItem use that match to
 * turn a marker into its item. zoomToFit frames every item, and removeMarkers takes the markers
 * off the map.
 */
package com.alronor.csewallet.common;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerManager {
    private Context context;
    private AMap map;
    private List<PoiItem> poiItems;
    private int iconResId;
    /**
     * Filled by addMarkers and emptied by removeMarkers. The index match with poiItems holds only
     * when addMarkers runs on an empty list.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public PoiMarkerManager(Context context, AMap map, List<PoiItem> poiItems, int iconResId) {
        this.context = context;
        this.map = map;
        this.poiItems = poiItems;
        this.iconResId = iconResId;
    }

    public void addMarkers() {
        for (int i = 0; i < poiItems.size(); i++) {
            Marker marker = map.addMarker(buildMarkerOptions(i));
            // The item is also attached to the marker itself, so it can be read back from the
            // marker without indexOfMarker.
            marker.setObject(poiItems.get(i));
            markers.add(marker);
        }
    }

    /**
     * Markers are cleared from the list after removal, so addMarkers again starts from index 0.
     */
    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void zoomToFit() {
        if (poiItems == null || poiItems.size() <= 0 || map == null) return;
        LatLngBounds bounds = buildBounds();
        // The bounds span every item's coordinates, and 100 is the padding in pixels kept around
        // them.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    private LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < poiItems.size(); i++) {
            b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                    poiItems.get(i).getLatLonPoint().getLongitude()));
        }
        return b.build();
    }

    private MarkerOptions buildMarkerOptions(int index) {
        return new MarkerOptions()
                .position(
                        new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(),
                                poiItems.get(index).getLatLonPoint().getLongitude()))
                .title(getTitleAt(index))
                .snippet(getSnippetAt(index))
                .icon(buildIcon(index));
    }


    /**
     * Overridable hooks. By default every marker gets the same icon resource, whatever the index,
     * and each marker takes its item's own title and snippet.
     */
    protected BitmapDescriptor buildIcon(int index) {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), iconResId));
    }

    protected String getTitleAt(int index) {
        return poiItems.get(index).getTitle();
    }

    protected String getSnippetAt(int index) {
        return poiItems.get(index).getSnippet();
    }

    /**
     * Linear search that returns -1 when the marker is not in markers; getPoiItem turns -1 into
     * null.
     */
    public int indexOfMarker(Marker marker) {
        int index = -1;
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i).equals(marker)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public PoiItem getPoiItem(int position) {
        if (position < 0 || position >= poiItems.size()) return null;
        return poiItems.get(position);
    }
}
