// Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves: a layer that MapView draws
// over the map and offers taps to.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** Called by MapView on each draw; returns whether the overlay wants to be drawn again. */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	/** Returns true when the overlay handled the event. */
	public boolean onTouchEvent(MotionEvent e, MapView mapView) {
		return false;
	}
}
