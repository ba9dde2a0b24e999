/*
 * Runs at start-up: the last GPS fix, or else the network one, and its reverse-geocoded address go
 * into static fields, then findbar_screen always opens and shows current_loc.
 */
package prirotix.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

/**
 * Takes the device's last known fix into lat and lng, reverse-geocodes it into current_loc (the
 * address shown) and current_loc1 (the city sent as LocationName), then opens findbar_screen.
 * Without a fix or an address the fields keep what they hold.
 */
public class location extends Activity {

	/**
	 * Static and never reset, so a run that finds nothing leaves the previous values for
	 * findbar_screen and for the tests that read or preset them.
	 */
	public static double lat, lng;
	public static String current_loc, current_loc1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		android.location.Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (fix != null) {
			lat = fix.getLatitude();
			lng = fix.getLongitude();
			try {
				List<Address> found = new Geocoder(this).getFromLocation(lat, lng, 1);
				// A null or empty result keeps both address fields, so a fix far from any address,
				// such as (10, 20) in startTest, updates only lat and lng.
				if (found != null && !found.isEmpty()) {
					current_loc = found.get(0).getAddressLine(0);
					current_loc1 = found.get(0).getLocality();
				}
			} catch (IOException e) {
				// the geocoding service is out of reach: the address stays as it was
			}
		}

		startActivity(new Intent(this, findbar_screen.class));
	}
}
