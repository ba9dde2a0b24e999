package prirotix.com;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Four tabs in this order: Events 0, Coupons 1, Nearby 2, Bars 3. tab_value picks the one shown
 * first.
 */
public class tab_screen extends TabActivity {

	public static int tab_value;
	Context context;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_screen);

		context = this;

		// With status 1, a by-name request goes out with a fixed body and, once it succeeds, this
		// screen starts itself again. The tabs below are still built for this instance, by the
		// status it found, since the request sets status anew.
		boolean nearby = APIConnection.status == 1;
		if (nearby) {
			String jsonval = "{\"LocationName\":\"Chicago\"}";
			// Set before getAPICon, as in list2_screen.
			jsonparsing.json_par_val = 1;

			String urlval = "http://bars.example/barservice.svc/BarDetailsByName";
			APIConnection.getAPICon(context, urlval, jsonval);
			if (APIConnection.status == 0)
				startActivity(new Intent(tab_screen.this, tab_screen.class));
		}

		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, event_screen.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("tab1").setIndicator("Events",
				res.getDrawable(R.drawable.event)).setContent(intent);
		tabHost.addTab(spec);

		// Do the same for the other tabs
		spec = getTabHost().newTabSpec("tag2");
		spec.setContent(new Intent(this, coupons_screen.class));
		spec.setIndicator("Coupons", res.getDrawable(R.drawable.coupon));
		getTabHost().addTab(spec);

		spec = getTabHost().newTabSpec("tag3");
		// status chooses the Nearby content: 1 gives nearby_screen, anything else gives Finalmaps.
		if (nearby) {
			spec.setContent(new Intent(this, nearby_screen.class));
		} else {
			spec.setContent(new Intent(this, Finalmaps.class));
		}
		spec.setIndicator("Nearby", res.getDrawable(R.drawable.neighbour));
		getTabHost().addTab(spec);

		spec = getTabHost().newTabSpec("tag4");
		spec.setContent(new Intent(this, bar_screen.class));
		spec.setIndicator("Bars", res.getDrawable(R.drawable.bar));
		getTabHost().addTab(spec);

		// tab_value is static and keeps its last value between launches; list2_screen sets it to
		// 3.
		tabHost.setCurrentTab(tab_value);
	}
}
