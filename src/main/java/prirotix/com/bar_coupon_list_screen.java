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
 * Lists the coupon captions of one bar and records which coupon is tapped. The bar index is chosen
 * by coupon_index, which Finalmaps sets to 1 (use overlayit.posit) and bar_screen sets to 2 (use
 * bar_screen.pos); the tapped row lands in coup_pos for bar_coupon_list_detail to read.
 */
public class bar_coupon_list_screen extends Activity
{
	/**
	 * i_val is the bar index of this list; coup_pos is the row last tapped.
	 */
	public static int i_val,coup_pos;
	public static int coupon_index;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bar_coupon_list_screen);
		if(coupon_index==1)
		{
			i_val = overlayit.posit;
		}else{
			i_val = bar_screen.pos;
		}
		
		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				startActivity(new Intent(bar_coupon_list_screen.this,
						bar_detail_screen.class));
		        
			  }
			});
		
		ListView list1 = (ListView) findViewById(R.id.list1);

		ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		list1.setDivider(divcolor);
		list1.setDividerHeight(1);
		list1.setSmoothScrollbarEnabled(true);
		list1.setFooterDividersEnabled(false);		

		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		// Rows are added in index order, so a row's position equals its coupon index: tapping the
		// third row gives 2, which matches couponCaption[i_val][2]. A total of 0 leaves the list
		// empty.
		for (int i = 0; i < jsonparsing.total_coupon[i_val]; i++) {
	
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("name", jsonparsing.couponCaption[i_val][i]);		
			mylist.add(map);
		}

		// Maps each row's "name" value into the R.id.name view of the dataview layout.
		SimpleAdapter mSchedule = new SimpleAdapter(this, mylist, R.layout.dataview,
				new String[] { "name" }, new int[] {R.id.name });
		list1.setAdapter(mSchedule);
		
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parentView,
					View childView, int position, long id) {

				coup_pos =  position;
				
				startActivity(new Intent(bar_coupon_list_screen.this,
						bar_coupon_list_detail.class));
			}

		});

		
	}

}
