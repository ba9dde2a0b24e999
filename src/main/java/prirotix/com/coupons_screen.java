/*
 * Lists every coupon of every bar in the jsonparsing tables as one flat list and opens
 * coupon_list_detail for the tapped row. onCreate walks the bars below total_len1 and each bar's
 * total_coupon count. It adds one row per coupon showing its caption, and records that row's bar
 * and coupon index in ss at the same position. A tap splits that entry into value1 and value2
 * before the detail screen starts.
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

public class coupons_screen extends Activity {
	
	/**
	 * Bar index of the last tapped row, set before coupon_list_detail is started.
	 */
	public static int value1 ;
	public static int value2 ;
	/**
	 * Static and grown by doubling, so it keeps its larger size, and any entries past the current
	 * row count, across later creations of this screen.
	 */
	public static String ss[] = new String[100];
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.coupons_screen);
	        
	        ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
			  backButton.setOnClickListener(new View.OnClickListener() {

		        	@Override
					public void onClick(View v) {
					Intent nt = new Intent(coupons_screen.this, location.class);
						startActivity(nt);
		        	}
			 });
			  
			  final ListView list1 = (ListView) findViewById(R.id.list1);
		        ColorDrawable divcolor = new ColorDrawable(Color.LTGRAY);
		        list1.setDivider(divcolor);
		        list1.setDividerHeight(1);
		        list1.setSmoothScrollbarEnabled(true);
		        list1.setFooterDividersEnabled(false);
			  // Row counter that always equals mylist's size, which keeps ss positions in step
			  // with adapter positions.
			  int k = 0;
			  ArrayList<HashMap<String,String>> mylist = new ArrayList<HashMap<String,String>>();
			  
			   // ss[k] remembers "bar index,coupon index" for list row k
			   for(int i=0;i<jsonparsing.total_len1;i++){
				   
				   if(jsonparsing.total_coupon[i] != 0){
				   for(int j=0;j<jsonparsing.total_coupon[i];j++){
					   
					   // Doubles when full: the 101st coupon, at k = 100, grows ss from 100 to 200
					   // entries.
					   if(k >= ss.length){
						   ss = Arrays.copyOf(ss, ss.length * 2);
					   }
					   // For total_coupon {2, 0, 1} the rows are "0,0", "0,1" and "2,0"; bar 1
					   // adds no row.
					   ss[k] = ""+i+","+j;
				       HashMap<String,String> map = new HashMap<String,String>();
				    
				       // Each row map holds only the caption, which the adapter below binds to
				       // R.id.name.
				       map.put("name",  jsonparsing.couponCaption[i][j]);
				        
				       mylist.add(map);
				       k++;
				    }
				   
				   }
				   
				   
				   
			   }
			   
				System.out.println("K value : "+k);
			   
				SimpleAdapter mSchedule = new SimpleAdapter(this, mylist, R.layout.dataview, 
						 new String[] {"name"}, new int[] {R.id.name});
				list1.setAdapter(mSchedule);
				  
					 
			  
			  list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        	 @Override
					  public void onItemClick(AdapterView parentView, View childView, int position, long id) {
						
			        	  // position indexes ss directly because rows and ss entries were added
			        	  // together; tapping row 2 in the example above gives value1 2 and value2
			        	  // 0.
			        	  String s1[] = ss[position].split(",");
			        	 value1 = Integer.parseInt(s1[0]); 
			        	 value2 = Integer.parseInt(s1[1]);
			        	
			        	  Intent nt = new Intent(coupons_screen.this, coupon_list_detail.class);
			              startActivity(nt);
						
						
						  
						  }
				});
	        
	}

}
