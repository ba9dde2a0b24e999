/*
 * Shows one event's bar name, caption, date, start and end times and detail, read from the
 * jsonparsing tables at the bar and event indices that event_screen stored on a row tap. It has to
 * be opened after such a tap, since onCreate reads event_screen.value11 and value22 once.
 */
package prirotix.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class event_list_detail_screen extends Activity {
	
	public TextView barName;
	public TextView event_name;
	public TextView detail;
	public TextView start_time;
	public TextView end_time;
	public TextView event_date;
	/**
	 * Copies of event_screen.value11 and value22 taken at creation, so later taps on the list do
	 * not change this screen's text.
	 */
	public static int loc_val1 ;
	public static int loc_val2 ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.event_list_detail_screen);
	        
	        barName = (TextView) findViewById(R.id.txt_name);
	        event_name = (TextView) findViewById(R.id.txt_event_name);
	        event_date = (TextView) findViewById(R.id.txt_event_date);
	        start_time = (TextView) findViewById(R.id.txt_event_start_time);
	        end_time = (TextView) findViewById(R.id.txt_event_end_time);
	        detail = (TextView) findViewById(R.id.txt_event_detail);
	        
	        
	        loc_val1 = event_screen.value11;
			loc_val2 = event_screen.value22;
				
				// The bar index must be below total_len1, and the event index below that bar's
				// total_event count; indices from a row event_screen built from the current tables
				// meet this.
				barName.setText(jsonparsing.barname[loc_val1]);
				event_name.setText(jsonparsing.eventCaption[loc_val1][loc_val2]);
				event_date.setText(jsonparsing.eventDate[loc_val1][loc_val2]);
				start_time.setText(jsonparsing.eventStartTime[loc_val1][loc_val2]);
				
				end_time.setText(jsonparsing.eventEndTime[loc_val1][loc_val2]);
				detail.setText(jsonparsing.eventDetail[loc_val1][loc_val2]);
				
				
	        	
	        	ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
	  		  backButton.setOnClickListener(new View.OnClickListener() {

	  	        	@Override
	  				public void onClick(View v) {
	  					// tab_value is static state shared with other screens, written here before
	  					// tab_screen starts, just as findbar_screen writes 3 when it is created.
	  					tab_screen.tab_value = 0;
	  					Intent nt = new Intent(event_list_detail_screen.this, tab_screen.class);
	  						startActivity(nt);
	  	        	}
	  		 });
				
				
	        	
	       
	}

}
