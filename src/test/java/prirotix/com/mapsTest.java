/*
 * Tests the two map screens, reached through the app's own search and inspected through the static
 * fields the map activities leave. Pins are counted from Robolectric's description of the map
 * drawn onto a bitmap, and taps are touch events sent at a pin's pixel.
 */
package prirotix.com;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bars map and the nearby map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = geocoding_service.class)
public class mapsTest {

	static GeoPoint point(double lat, double lng) {
		return new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
	}

	/** Draws the map as the screen would and counts the distinct places where it drew a pin of that drawable. */
	static int pins(MapView map, String drawable) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
		map.draw(canvas);
		Set<String> places = new HashSet<String>();
		// Each description line stands for one drawing call; collecting them in a set makes pins
		// drawn twice at the same place count once.
		for (String line : shadowOf(canvas).getDescription().split("\n")) {
			if (line.contains("drawable/" + drawable + " ")) {
				places.add(line);
			}
		}
		return places.size();
	}

	/** Taps the middle of the pin that stands at the point, and gives the point's pixel. */
	static Point tap(MapView map, GeoPoint at) {
		Point p = map.getProjection().toPixels(at, null);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// The touch lands 12 pixels above the point because a marker bound bottom-centre ends
			// at its point, and Rect.contains leaves out the bottom edge; only the ACTION_UP
			// triggers the overlay's tap.
			map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.x, p.y - 12, 0));
		}
		return p;
	}

	static void assertCentredOn(MapView map, GeoPoint at) {
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2), map.getProjection().toPixels(at, null));
	}

	@Test
	public void barsMapPinsBarsAndUserAndATapOpensThatBar() throws Exception {
		screensTest.chicagoTab(2);
		MapView map = Finalmaps.mapView;
		// The Chicago answer holds two bars, pinned red, and the user's fix is the one green pin,
		// at the map's centre.
		assertEquals(2, pins(map, "red_pin"));
		assertEquals(1, pins(map, "green_pin"));
		assertCentredOn(map, point(location.lat, location.lng));

		tap(map, point(41.8765, -87.6330));
		// A long name shows its first 25 characters and "...", the address its first 30 of street,
		// comma and zip code, each after two spaces; Riverwalk's shorter ones show whole.
		assertEquals("  The Windy City Tap & Gril...", Finalmaps.tv_name.getText().toString());
		assertEquals("  200 West Jackson Boulevard, 60...", Finalmaps.tv_address.getText().toString());
		Point pin = tap(map, point(41.8820, -87.6375));
		assertEquals("  Riverwalk Lounge", Finalmaps.tv_name.getText().toString());
		assertEquals("  150 N Wacker Dr, 60606", Finalmaps.tv_address.getText().toString());
		// The tooltip is a child of the MapView, so its MapView.LayoutParams place it at the
		// tapped bar.
		assertSame(map, Finalmaps.tv_name.getParent());
		// Idling the main looper runs the pending layout; the tooltip's middle then sits within
		// one pixel of the pin's x.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(pin.x, (Finalmaps.tv_name.getLeft() + Finalmaps.tv_name.getRight()) / 2, 1);

		Finalmaps.tooltipButton.performClick();
		bar_detail_screen detail = flow.next(bar_detail_screen.class);
		assertEquals(asList("Riverwalk Lounge", "150 N Wacker Dr", "60606"),
				flow.texts(detail, R.id.txt_name, R.id.txt_street_addr, R.id.txt_zipcode));
		detail.findViewById(R.id.but_disp).performClick();
		assertEquals(asList("Two for one cocktails"), flow.rows(flow.next(bar_coupon_list_screen.class), R.id.list1));
	}

	@Test
	public void nearbyMapPinsTheUserInGreenAtZoom10() throws Exception {
		// Evanston has no bars, so the search falls back and tab 2 holds nearby_screen, which pins
		// only the user.
		searchTest.findbar(42.0450, -87.6880).findViewById(R.id.cmd_submit).performClick();
		flow.tab(flow.next(tab_screen.class), 2);
		MapView map = nearby_screen.mapView;
		assertEquals(1, pins(map, "green_pin"));
		assertEquals(0, pins(map, "red_pin"));
		assertCentredOn(map, point(42.0450, -87.6880));
		// at zoom 10 the world is 256 * 2^10 pixels wide, so 0.1 degree of longitude is 72.8 pixels
		Point east = map.getProjection().toPixels(point(42.0450, -87.5880), null);
		assertEquals(map.getWidth() / 2 + 73, east.x, 1);
	}
}
