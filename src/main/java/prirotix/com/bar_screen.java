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

/**
 * Lists every bar name loaded into jsonparsing and opens the detail screen for the tapped one.
 * onCreate sets bar_detail_screen.bar_idval and bar_coupon_list_screen.coupon_index to 2 so those
 * screens read the bar index from pos rather than from the map.
 */
public class bar_screen extends Activity

{
	/**
	 * Static index of the last tapped bar; it equals the row position because rows follow array
	 * order.
	 */
	public static int pos;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bar_screen);
		bar_detail_screen.bar_idval = 2;
		bar_coupon_list_screen.coupon_index=2;
		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				
				// Back opens a new location screen rather than finishing this one.
				startActivity(new Intent(bar_screen.this,
						location.class));
		        
			  }
			});
		ListView list1 = (ListView) findViewById(R.id.list1);

		ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		list1.setDivider(divcolor);
		list1.setDividerHeight(1);
		list1.setSmoothScrollbarEnabled(true);
		list1.setFooterDividersEnabled(false);		

		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		// One row per entry up to total_len1; e.g. with 3 bars, tapping the second row sets pos to
		// 1 and the detail screen reads barname[1].
		for (int i = 0; i < jsonparsing.total_len1; i++) {
	
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("name", jsonparsing.barname[i]);		
			mylist.add(map);
		}

		SimpleAdapter mSchedule = new SimpleAdapter(this, mylist, R.layout.dataview,
				new String[] { "name" }, new int[] {R.id.name });
		list1.setAdapter(mSchedule);
		
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parentView,
					View childView, int position, long id) {

				pos =  position;
				startActivity(new Intent(bar_screen.this,
						bar_detail_screen.class));
			}

		});

		
	}

}
