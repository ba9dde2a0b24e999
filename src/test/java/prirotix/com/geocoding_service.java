/*
 * Robolectric shadow of Geocoder, registered through @Config by each test class, so location's
 * reverse geocoding gives fixed answers without a network.
 */
package prirotix.com;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Answers Geocoder as the geocoding service would, from a few known places: the one within 0.05 degrees. */
@Implements(Geocoder.class)
public class geocoding_service {
	static final Object[][] PLACES = {
		{ 41.8786, -87.6359, "233 S Wacker Dr, Chicago, IL 60606", "Chicago" },
		{ 42.0451, -87.6877, "1603 Orrington Ave, Evanston, IL 60201", "Evanston" },
	};

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> found = new ArrayList<Address>();
		for (Object[] place : PLACES) {
			// Both coordinates must lie strictly within 0.05 degrees: (41.8790, -87.6360) is
			// 0.0004 and 0.0001 off and gives Chicago, (42.0450, -87.6880) only Evanston;
			// maxResults is ignored and no match gives an empty list.
			if (Math.abs((Double) place[0] - latitude) < 0.05 && Math.abs((Double) place[1] - longitude) < 0.05) {
				Address a = new Address(Locale.US);
				a.setAddressLine(0, (String) place[2]);
				a.setLocality((String) place[3]);
				found.add(a);
			}
		}
		return found;
	}
}
