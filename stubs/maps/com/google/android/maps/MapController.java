// Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves: moves and zooms its MapView.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Centres the map on the point, at once. */
	public void animateTo(GeoPoint point) {
		mapView.center = point;
		mapView.requestLayout();
		mapView.invalidate();
	}

	public int setZoom(int zoomLevel) {
		// This stub stores and returns any level, while the Maps library keeps the zoom within its
		// valid range.
		mapView.zoom = zoomLevel;
		mapView.requestLayout();
		mapView.invalidate();
		return zoomLevel;
	}
}
