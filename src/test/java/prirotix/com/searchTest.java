/*
 * Tests the search itself: findbar_screen's bars-near-me and all-locations buttons, the lists of
 * states and cities, the four tabs a search opens, and the way failed or empty answers send the
 * user back to findbar_screen. Its static helpers are the entry points screensTest and mapsTest
 * build on, and each places the user with startTest.locate so location has geocoded the city
 * before the search. APIConnection.status is read after each answer: 0 where bars came back, 1
 * where the request failed or found none.
 */
package prirotix.com;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching for bars near the user, in all locations and by city, against the running bar service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = geocoding_service.class)
public class searchTest {

	/** findbar_screen as location opens it for a user at lat, lng. */
	static findbar_screen findbar(double lat, double lng) {
		startTest.locate(lat, lng);
		return flow.next(findbar_screen.class);
	}

	static findbar_screen findbarInChicago() {
		// Within 0.05 degrees of the Chicago place that geocoding_service knows, so the city sent
		// becomes "Chicago".
		return findbar(41.8790, -87.6360);
	}

	/** tab_screen as the bars-near-me button opens it for a user in Chicago. */
	static tab_screen chicagoTabs() {
		// The request and its answer finish inside performClick, as the next line already expects
		// tab_screen to have been started.
		findbarInChicago().findViewById(R.id.cmd_submit).performClick();
		return flow.next(tab_screen.class);
	}

	/** Checks that the Bars tab lists Chicago's two bars, and gives that tab's screen. */
	static Activity showsChicagoBars(tab_screen tabs) throws Exception {
		Activity bars = flow.tab(tabs, 3);
		assertEquals(asList("The Windy City Tap & Grill House", "Riverwalk Lounge"), flow.rows(bars, R.id.list1));
		return bars;
	}

	static Class<?> content(tab_screen tabs, int index) throws Exception {
		return flow.tab(tabs, index).getClass();
	}

	@Test
	public void barsNearMeOpenTheBarsTab() throws Exception {
		tab_screen tabs = chicagoTabs();
		assertEquals(0, APIConnection.status);
		// A search that found bars opens tab_screen on tab 3, the Bars tab.
		assertEquals(3, flow.host(tabs).getCurrentTab());
		showsChicagoBars(tabs);
	}

	@Test
	public void noBarsNearbyReturnsToFindbarThenShowsChicagoAndNearbyMap() throws Exception {
		findbar(42.0450, -87.6880).findViewById(R.id.cmd_submit).performClick();
		// The point 42.0450, -87.6880 geocodes to Evanston, which has no bars, so the answer sets
		// status 1.
		assertEquals(1, APIConnection.status);
		// the button opens tab_screen, which asks for Chicago's bars and opens itself again
		tab_screen tabs = flow.next(tab_screen.class);
		flow.opened(tab_screen.class);
		// before that, the empty answer went back to findbar_screen
		flow.opened(findbar_screen.class);
		assertEquals(nearby_screen.class, content(tabs, 2));
		showsChicagoBars(tabs);
	}

	@Test
	public void barsNearMeStillSendsTheCityAfterAllLocations() throws Exception {
		findbar_screen find = findbarInChicago();
		// All locations is pressed first so the later bars-near-me search is shown still to send
		// the geocoded city.
		find.findViewById(R.id.cmd_allsubmit).performClick();
		find.findViewById(R.id.cmd_submit).performClick();
		assertEquals(0, APIConnection.status);
		showsChicagoBars(flow.next(tab_screen.class));
	}

	@Test
	public void failedAnswersReturnToFindbar() throws Exception {
		findbar_screen find = findbarInChicago();
		// a service that takes the request and says nothing for 30 s
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Executors.newSingleThreadScheduledExecutor().schedule(() -> { silent.close(); return null; }, 30, TimeUnit.SECONDS);
			long start = System.nanoTime();
			APIConnection.getAPICon(find, "http://localhost:" + silent.getLocalPort() + "/", "{}");
			// Passes only if getAPICon stops waiting by itself within 20 s, ten seconds before the
			// server would close.
			assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(20));
		}
		assertEquals(1, APIConnection.status);
		flow.opened(findbar_screen.class);
		// An operation the service does not offer fails like silence: status 1 and a return to
		// findbar_screen.
		APIConnection.getAPICon(find, "http://bars.example/barservice.svc/NoSuchOperation", "{}");
		assertEquals(1, APIConnection.status);
		flow.opened(findbar_screen.class);
		// a malformed answer after one that read bars shows none of them
		find.findViewById(R.id.cmd_submit).performClick();
		flow.opened(tab_screen.class);
		jsonparsing.getjson("{}", find);
		assertEquals(1, APIConnection.status);
		assertEquals(0, jsonparsing.total_len1);
		flow.opened(findbar_screen.class);
	}

	/** list1_screen, opened by findbar_screen's all-locations button. */
	static list1_screen locations() {
		findbarInChicago().findViewById(R.id.cmd_allsubmit).performClick();
		return flow.next(list1_screen.class);
	}

	@Test
	public void allLocationsAreListedAndBackOpensFindbar() {
		list1_screen states = locations();
		assertEquals(asList("Illinois", "New York"), flow.rows(states, R.id.list1));
		states.findViewById(R.id.cmd_back).performClick();
		flow.opened(findbar_screen.class);
	}

	@Test
	public void aLocationListsItsCitiesAndBackOpensLocations() {
		flow.tapRow(locations(), R.id.list1, 1);
		list2_screen cities = flow.next(list2_screen.class);
		assertEquals(asList("New York City", "Buffalo"), flow.rows(cities, R.id.list2));
		cities.findViewById(R.id.cmd_back).performClick();
		flow.opened(list1_screen.class);
	}

	@Test
	public void aCityOpensItsBarsOnTheBarsTab() throws Exception {
		flow.tapRow(locations(), R.id.list1, 1);
		// Row 1 of the cities is Buffalo, which has one bar; the tabs open on Bars as after
		// bars-near-me.
		flow.tapRow(flow.next(list2_screen.class), R.id.list2, 1);
		tab_screen tabs = flow.next(tab_screen.class);
		assertEquals(3, flow.host(tabs).getCurrentTab());
		assertEquals(asList("Canalside Alehouse"), flow.rows(flow.tab(tabs, 3), R.id.list1));
	}

	@Test
	public void tabsShowEventsCouponsBarsMapAndBars() throws Exception {
		tab_screen tabs = chicagoTabs();
		String[] labels = { "Events", "Coupons", "Nearby", "Bars" };
		Class<?>[] screens = { event_screen.class, coupons_screen.class, Finalmaps.class, bar_screen.class };
		// Index i matches flow.TAGS, so tab 2, labelled Nearby, holds Finalmaps when bars were
		// found, and nearby_screen when the search fell back.
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], shadowOf(flow.spec(tabs, i)).getIndicatorLabel());
			assertEquals(screens[i], content(tabs, i));
		}
	}
}
