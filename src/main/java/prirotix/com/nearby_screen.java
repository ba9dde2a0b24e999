/*
 * Shows a map centred at location.lat and location.lng with a single green pin at that point, at
 * zoom level 10. Before adding the pin it clears the map's child views and overlays, so only this
 * pin remains.
 */
package prirotix.com;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class nearby_screen extends MapActivity {
	static MapView mapView;
	private MapController mapController;
	Drawable pinDrawable;
	overlayit over2;
	 List<Overlay> mapOverlays;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby_screen);

		mapView = (MapView) findViewById(R.id.mapview);
		mapController = mapView.getController();
		mapView.removeAllViews();		
		mapView.setBuiltInZoomControls(true);

		mapOverlays = mapView.getOverlays();
		
		mapOverlays.clear();

		double Latitude = location.lat;
		double Longitude = location.lng;
		// GeoPoint takes whole microdegrees, so degrees are multiplied by a million and truncated;
		// 41.881832 becomes 41881832.
		GeoPoint p1 = new GeoPoint((int) (Latitude * 1000000),
				(int) (Longitude * 1000000));
		// Title and snippet are empty, so the item carries only its position.
		OverlayItem overlayitem1 = new OverlayItem(p1, "", "");

		pinDrawable = getResources().getDrawable(R.drawable.green_pin);
		over2 = new overlayit(pinDrawable);
		over2.addOverlay(overlayitem1);
		mapOverlays.add(over2);
		mapController.animateTo(p1);
		mapController.setZoom(10);
	}

	/**
	 * MapActivity requires this answer; false reports that no route is drawn.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

}
