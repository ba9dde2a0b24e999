/*
 * Tests the app's start: the launcher's splash handing over to location after a delay, and
 * location storing the fix and its address and opening findbar_screen. locate is the entry point
 * other tests use to place the user: it sets Robolectric's last known GPS fix and then builds
 * location, whose onCreate reads that fix and records findbar_screen's start for flow.next.
 */
package prirotix.com;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = geocoding_service.class)
public class startTest {

	/** Gives the device a GPS fix at lat, lng, or none when lat is NaN, then starts location. */
	static void locate(double lat, double lng) {
		Application app = RuntimeEnvironment.getApplication();
		Location fix = null;
		// NaN means no fix: GPS gets null and the network provider is not set, so location finds
		// no fix at all.
		if (!Double.isNaN(lat)) {
			fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(lat);
			fix.setLongitude(lng);
		}
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Robolectric.buildActivity(location.class).setup();
	}

	@Test
	public void launcherShowsSplashThenOpensLocation() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(home_screen.class.getName(), launch.getComponent().getClassName());
		long begun = System.currentTimeMillis();
		home_screen splash = Robolectric.buildActivity(home_screen.class, launch).setup().get();
		assertNotNull(splash.findViewById(R.id.widget28));

		Intent next = null;
		// Polls the started-activity record every 100 ms for up to 10 s, as the splash hands over
		// only after a delay.
		while (next == null && System.currentTimeMillis() - begun < 10000) {
			Thread.sleep(100);
			next = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull("the splash opened nothing", next);
		// Measured from before the splash was built, the hand-over must come no sooner than 3.5 s.
		assertTrue(System.currentTimeMillis() - begun >= 3500);
		assertEquals(location.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void locationKeepsFixAndAddressThenOpensFindbar() {
		locate(41.8790, -87.6360);
		assertEquals(41.8790, location.lat, 1e-9);
		assertEquals(-87.6360, location.lng, 1e-9);
		assertEquals("Chicago", location.current_loc1);
		assertEquals("233 S Wacker Dr, Chicago, IL 60606", location.current_loc);
		findbar_screen find = flow.next(findbar_screen.class);
		// findbar_screen shows current_loc, the full address line, not the city.
		assertEquals(asList(location.current_loc), flow.texts(find, R.id.ed_cur_loc));
	}

	@Test
	public void withoutFixOrAddressTheFieldsStayAndFindbarStillOpens() {
		location.lat = 1.5;
		location.current_loc = "where it was";
		location.current_loc1 = "Before";
		// With no fix nothing is written, so lat and the address keep the preset values.
		locate(Double.NaN, 0);
		assertEquals(1.5, location.lat, 1e-9);
		assertEquals(asList("where it was"), flow.texts(flow.next(findbar_screen.class), R.id.ed_cur_loc));

		locate(10.0, 20.0);
		assertEquals(20.0, location.lng, 1e-9);
		assertEquals("Before", location.current_loc1);
		assertEquals(asList("where it was"), flow.texts(flow.next(findbar_screen.class), R.id.ed_cur_loc));
	}
}
