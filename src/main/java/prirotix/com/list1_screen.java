/*
 * Shows the first jsonparsing.total_len2 names of jsonparsing.locationname as a list. Tapping a
 * row saves its index in the static pos and starts list2_screen, which reads pos to pick that
 * location's entries. The back button starts findbar_screen.
 */
package prirotix.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class list1_screen extends Activity {

	/**
	 * Index of the last tapped row, read by list2_screen in its onCreate, so it must be set before
	 * that screen starts; it is 0 until the first tap.
	 */
	public static int pos;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list1_screen);

		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Starts a new findbar_screen rather than finishing, so this screen stays on the
				// back stack.
				startActivity(new Intent(list1_screen.this,findbar_screen.class));
			}
		});

		ListView list1 = (ListView) findViewById(R.id.list1);

		ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		list1.setDivider(divcolor);
		list1.setDividerHeight(1);
		list1.setSmoothScrollbarEnabled(true);

		list1.setFooterDividersEnabled(false);

		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		// locationname must hold at least total_len2 entries; a total_len2 of 0 gives an empty
		// list.
		for (int i = 0; i < jsonparsing.total_len2; i++) {
			/** Create a new hash map item */

			HashMap<String, String> map = new HashMap<String, String>();

			/** Add name */

			map.put("name", jsonparsing.locationname[i]);

			mylist.add(map);
		}

		/** Take the extracted names and insert them */
		SimpleAdapter mSchedule = new SimpleAdapter(this, mylist,
				R.layout.dataview, new String[] { "name" }, new int[] {
						R.id.name });

		// Each map's "name" value is shown in the R.id.name view of one dataview row.
		list1.setAdapter(mSchedule);

		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parentView, View view,
					int position, long id) {
				// The list has no header, so position is the same index used into locationname.
				pos = position;
				startActivity(new Intent(list1_screen.this,list2_screen.class));
			}
		});
	}
}
