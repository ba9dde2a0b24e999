/*
 * Walks the screens behind a Chicago search: the Events, Coupons and Bars tabs, each row's detail,
 * a bar's coupon list, the coupon websites and the back buttons, checking which screen or tab each
 * step reopens. Each test runs the search again through searchTest's helpers, since the parsed
 * answer lives in static fields such as jsonparsing.total_len1, and the last test instead feeds
 * jsonparsing a built answer to check its limits.
 */
package prirotix.com;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screens over Chicago's bars, as the bar service gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = geocoding_service.class)
public class screensTest {

	/** What a tab of tab_screen shows after a search for the bars near a user in Chicago. */
	static Activity chicagoTab(int index) throws Exception {
		return flow.tab(searchTest.chicagoTabs(), index);
	}

	@Test
	public void barsListOpensABarsDetailAndBack() throws Exception {
		Activity bars = searchTest.showsChicagoBars(searchTest.chicagoTabs());
		// Row 1 is Riverwalk Lounge, the second of the two bars.
		flow.tapRow(bars, R.id.list1, 1);
		bar_detail_screen detail = flow.next(bar_detail_screen.class);
		assertEquals(asList("Riverwalk Lounge", "150 N Wacker Dr", "60606"),
				flow.texts(detail, R.id.txt_name, R.id.txt_street_addr, R.id.txt_zipcode));
		detail.findViewById(R.id.cmd_back).performClick();
		// Back from a bar's detail reopens tab_screen on tab 3, the Bars tab the row was tapped
		// on.
		assertEquals(3, flow.host(flow.next(tab_screen.class)).getCurrentTab());
		bars.findViewById(R.id.cmd_back).performClick();
		// Back on the Bars tab leaves the tabs altogether and goes to location.
		flow.opened(location.class);
	}

	@Test
	public void aBarsCouponsOpenTheirDetailAndWebsite() throws Exception {
		// Tab 3 row 0 is The Windy City Tap & Grill House, whose detail's but_disp opens its
		// coupon list.
		flow.tapRow(chicagoTab(3), R.id.list1, 0);
		flow.next(bar_detail_screen.class).findViewById(R.id.but_disp).performClick();
		bar_coupon_list_screen coupons = flow.next(bar_coupon_list_screen.class);
		assertEquals(asList("Happy hour half price", "Free wings with a pitcher"), flow.rows(coupons, R.id.list1));
		flow.tapRow(coupons, R.id.list1, 1);
		bar_coupon_list_detail coupon = flow.next(bar_coupon_list_detail.class);
		assertEquals(asList("The Windy City Tap & Grill House", "2026-12-01", "2026-12-31", "$12",
				"A basket of wings with any pitcher"), flow.texts(coupon, R.id.txt_name, R.id.txt_val_from,
				R.id.txt_val_to, R.id.txt_coupon_cost, R.id.txt_coupon_detail));
		assertEquals("http://windycitytap.example/wings", flow.website(coupon));
		coupon.findViewById(R.id.cmd_back).performClick();
		// Back from one bar's coupon returns to that bar's coupon list, while back from the
		// all-coupons detail below returns to tab_screen on tab 1.
		flow.opened(bar_coupon_list_screen.class);
	}

	@Test
	public void allCouponsOpenTheirBarsCouponAndWebsite() throws Exception {
		Activity coupons = chicagoTab(1);
		// The Coupons tab lists every bar's coupons in the bars' order, The Windy City's two and
		// then Riverwalk's one.
		assertEquals(asList("Happy hour half price", "Free wings with a pitcher", "Two for one cocktails"),
				flow.rows(coupons, R.id.list1));
		flow.tapRow(coupons, R.id.list1, 2);
		coupon_list_detail coupon = flow.next(coupon_list_detail.class);
		assertEquals(asList("Riverwalk Lounge", "2026-12-10", "2027-02-28", "$8", "Any house cocktail, two for one"),
				flow.texts(coupon, R.id.txt_name, R.id.txt_val_from, R.id.txt_val_to, R.id.txt_coupon_cost,
						R.id.txt_coupon_detail));
		assertEquals("http://riverwalklounge.example/cocktails", flow.website(coupon));
		coupon.findViewById(R.id.cmd_back).performClick();
		assertEquals(1, flow.host(flow.next(tab_screen.class)).getCurrentTab());
	}

	@Test
	public void allEventsOpenTheirDetailAndBack() throws Exception {
		Activity events = chicagoTab(0);
		assertEquals(asList("Trivia night", "Blues jam", "Holiday party"), flow.rows(events, R.id.list1));
		flow.tapRow(events, R.id.list1, 1);
		event_list_detail_screen event = flow.next(event_list_detail_screen.class);
		assertEquals(asList("The Windy City Tap & Grill House", "Blues jam", "2026-12-19", "21:00", "23:59",
				"Bring your own instrument"), flow.texts(event, R.id.txt_name, R.id.txt_event_name,
				R.id.txt_event_date, R.id.txt_event_start_time, R.id.txt_event_end_time, R.id.txt_event_detail));
		event.findViewById(R.id.cmd_back).performClick();
		// Back from an event reopens tab_screen on tab 0, the Events tab.
		assertEquals(0, flow.host(flow.next(tab_screen.class)).getCurrentTab());
	}

	@Test
	public void longAnswersAreCappedAtFiftyBarsAndEveryCouponRowOpensItsCoupon() throws Exception {
		// Sixty bars of three coupons and no events; getjson keeps only the first 50 bars, so the
		// all-coupons list has 150 rows and its last row, 149, is bar 49's coupon 2 (49 × 3 + 2).
		JSONArray bars = new JSONArray();
		for (int i = 0; i < 60; i++) {
			JSONArray coupons = new JSONArray();
			for (int j = 0; j < 3; j++) {
				coupons.put(new JSONObject().put("ActiveCoupons", "true").put("BarId", "" + i).put("CouponCaption", "c" + j)
						.put("CouponCost", "$" + j).put("CouponDetails", "d").put("CouponId", "" + j)
						.put("WebsiteURL", "http://bar" + i + ".example/" + j).put("validFrom", "f").put("validTo", "t"));
			}
			bars.put(new JSONObject().put("BarId", "" + i).put("BarName", "bar " + i).put("Latitude", "41")
					.put("Longitude", "-87").put("LocationId", "11").put("NearbyCity", "Chicago").put("StreetName", "s")
					.put("ZipCode", "z").put("BarCoupon", coupons).put("BarEvent", new JSONArray()));
		}
		jsonparsing.json_par_val = 1;
		jsonparsing.getjson(new JSONObject().put("BarDetailsByNameResult", bars).toString(),
				RuntimeEnvironment.getApplication());
		assertEquals(50, jsonparsing.total_len1);
		// Built with no intent, so its rows can come only from what getjson just parsed.
		coupons_screen list = Robolectric.buildActivity(coupons_screen.class).setup().get();
		assertEquals(150, flow.rows(list, R.id.list1).size());
		flow.tapRow(list, R.id.list1, 149);
		coupon_list_detail coupon = flow.next(coupon_list_detail.class);
		assertEquals(asList("bar 49", "$2"), flow.texts(coupon, R.id.txt_name, R.id.txt_coupon_cost));
		assertEquals("http://bar49.example/2", flow.website(coupon));
	}
}
