// Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves: turns points into the map
// view's pixels by the Web Mercator projection of 256-pixel tiles.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** Writes the point's pixel into out, or into a new Point when out is null, and returns it. */
	public Point toPixels(GeoPoint in, Point out) {
		double scale = 256.0 * (1 << mapView.zoom);
		double[] p = world(in), c = world(mapView.center);
		if (out == null) {
			out = new Point();
		}
		out.set((int) Math.round((p[0] - c[0]) * scale + mapView.getWidth() / 2.0),
				(int) Math.round((p[1] - c[1]) * scale + mapView.getHeight() / 2.0));
		return out;
	}

	private static double[] world(GeoPoint g) {
		double sin = Math.sin(Math.toRadians(g.getLatitudeE6() / 1E6));
		return new double[] { (g.getLongitudeE6() / 1E6 + 180) / 360,
				0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI) };
	}
}
