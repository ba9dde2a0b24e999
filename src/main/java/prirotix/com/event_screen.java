/*
 * Lists every event of every bar in the jsonparsing tables as one flat list and opens
 * event_list_detail_screen for the tapped row. onCreate walks the bars below total_len1 and each
 * bar's total_event count, adding one row per event with its caption. At the same position it
 * stores the row's bar and event index in sss. A tap parses that entry into value11 and value22,
 * which event_list_detail_screen reads when it is created.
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
import java.util.Arrays;
import java.util.HashMap;

public class event_screen extends Activity{
	
	/**
	 * Bar index of the last tapped row; event_list_detail_screen uses it as the first index into
	 * the event tables.
	 */
	public static int value11 ;
	/**
	 * Event index within that bar, the second index into the event tables.
	 */
	public static int value22 ;
	/**
	 * Row key table kept across creations; it only grows, so entries past the current row count
	 * can be left from an earlier list.
	 */
	public static String sss[] = new String[100];
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.event_screen);
	        
	        ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
			  backButton.setOnClickListener(new View.OnClickListener() {

		        	@Override
					public void onClick(View v) {
					Intent nt = new Intent(event_screen.this, location.class);
						startActivity(nt);
		        	}
			 });
			  
			  final ListView list1 = (ListView) findViewById(R.id.list1);
		        ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		        list1.setDivider(divcolor);
		        list1.setDividerHeight(1);
		        list1.setSmoothScrollbarEnabled(true);
		        list1.setFooterDividersEnabled(false);
			  // Always equals mylist's size, so row position k and sss[k] refer to the same event.
			  int k = 0;
			  ArrayList<HashMap<String,String>> mylist = new ArrayList<HashMap<String,String>>();
			  
			   // sss[k] remembers "bar index,event index" for list row k
			   for(int i=0;i<jsonparsing.total_len1;i++){
				   if(jsonparsing.total_event[i] != 0){
				   for(int j=0;j<jsonparsing.total_event[i];j++){
					
					   // Doubles when full: at k = 100 the table grows from 100 to 200 entries.
					   if(k >= sss.length){
						   sss = Arrays.copyOf(sss, sss.length * 2);
					   }
					   // For total_event {0, 3} the rows are "1,0", "1,1" and "1,2"; bar 0 adds
					   // none.
					   sss[k] = ""+i+","+j;
				       HashMap<String,String> map = new HashMap<String,String>();
				    
				      
				       
				       map.put("name",  jsonparsing.eventCaption[i][j]);
				       
				        
				       mylist.add(map);
				       k++;
				       }
				   }
			   }
			   SimpleAdapter mSchedule = new SimpleAdapter(this, mylist, R.layout.dataview, 
						 new String[] {"name"}, new int[] {R.id.name});
				list1.setAdapter(mSchedule);
				 
			  list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        	 @Override
					  public void onItemClick(AdapterView parentView, View childView, int position, long id) {
			        	  // Splitting row 1 in the example gives value11 1 and value22 1, which
			        	  // are set before the detail screen starts.
			        	  String str[] = sss[position].split(",");
			        	  value11 = Integer.parseInt(str[0]); 
			        	  value22 = Integer.parseInt(str[1]);
			        	  Intent nt = new Intent(event_screen.this, event_list_detail_screen.class);
			              startActivity(nt);
						  }
				});
			  
	        }

}
