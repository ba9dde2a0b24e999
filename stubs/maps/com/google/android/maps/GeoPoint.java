// Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves: a point in microdegrees.
package com.google.android.maps;

public class GeoPoint {
	private final int latE6, lonE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		latE6 = latitudeE6;
		lonE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latE6;
	}

	public int getLongitudeE6() {
		return lonE6;
	}
}
