/*
 * Lists the entries of jsonparsing.citylocationname for the location picked in list1_screen. On a
 * tap it builds a JSON body with that entry's id, sets jsonparsing.json_par_val to 3, sends the
 * body to the BarDetailsByLocation service through APIConnection.getAPICon, and then starts
 * tab_screen. onCreate sets APIConnection.status to 0 and tab_screen.tab_value to 3. With those
 * values tab_screen skips its by-name request, uses Finalmaps for the Nearby tab, and opens on the
 * fourth tab, Bars.
 */
package prirotix.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class list2_screen extends Activity {

	/**
	 * Id of the tapped entry, sent as LocationId.
	 */
	public static String vall;
	public static String jsonval;
	public static String urlvall;
	private double lat, lon;
	private Geocoder geocoder;
	/**
	 * Row index of the last tap.
	 */
	static int clickpos = 0;
	public static int findlocation=0;
	
	/**
	 * This activity, kept so the click listener can pass it to APIConnection as the Context.
	 */
	public static Context cons;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list2_screen);

		// Copied once when the screen is created, so every tap on this screen uses the same
		// location index.
		int posit = list1_screen.pos;
		findlocation = 1;
		
		// Status 0 makes tab_screen skip its by-name request and build the Nearby tab with
		// Finalmaps.
		APIConnection.status=0;
		cons = this;

		// setCurrentTab is zero-based, so 3 selects Bars, the fourth tab added.
		tab_screen.tab_value = 3;

		geocoder = new Geocoder(this);

		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(list2_screen.this,list1_screen.class));
			}
		});

		ListView list1 = (ListView) findViewById(R.id.list2);

		ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		list1.setDivider(divcolor);
		list1.setDividerHeight(1);
		list1.setSmoothScrollbarEnabled(true);

		list1.setFooterDividersEnabled(false);

		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		// city[posit] gives the entry count, and citylocationname[posit] must hold at least that
		// many names.
		for (int i = 0; i < jsonparsing.city[posit]; i++) {
			/** Create a new hash map item */

			HashMap<String, String> map = new HashMap<String, String>();

			/** Add name */

			map.put("name", jsonparsing.citylocationname[posit][i]);

			mylist.add(map);

			System.out.println("i value : " + i);
		}

		/** Take the extracted names and insert them */
		SimpleAdapter mSchedule = new SimpleAdapter(this, mylist,
				R.layout.dataview, new String[] { "name" }, new int[] {
						R.id.name });

		list1.setAdapter(mSchedule);

		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parentView, View view,
					int position, long id) {
				
				clickpos = position;
				// posit and position index both the name and id arrays, so the two must stay in
				// the same order.
				vall = jsonparsing.citylocationid[posit][position];
				
				JSONObject requestJson = new JSONObject();
				try {
					// For example, vall "42" gives jsonval {"LocationId":"42"}. A null vall makes
					// put leave the key out, so the body becomes {}.
					requestJson.put("LocationId", vall);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

				jsonval = requestJson.toString();
				
				// Set before the request, just as tab_screen sets 1 before its by-name request.
				jsonparsing.json_par_val=3;

				urlvall = "http://bars.example/barservice.svc/BarDetailsByLocation";
								
				// The request is issued before tab_screen is started.
				APIConnection.getAPICon(cons,urlvall, jsonval);
				

				startActivity(new Intent(list2_screen.this,tab_screen.class));
			}
		});

	}

	

}
