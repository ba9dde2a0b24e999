/*
 * Search screen that shows the current location and sends one of two requests through
 * APIConnection.getAPICon. onCreate builds a JSON body whose LocationName comes from
 * location.current_loc1, then shows location.current_loc in the same field. The submit button sets
 * json_par_val to 1, sends that body and opens tab_screen. The all button sets json_par_val to 2,
 * sends an empty string and opens list1_screen.
 */
package prirotix.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class findbar_screen extends Activity {
	
	public TextView txt_current_loc;
	/**
	 * Request body built once in onCreate; later edits to the field do not change it.
	 */
	public static String jsonval;
	/**
	 * This activity, kept statically and passed to getAPICon by both buttons.
	 */
	public static Context con;
	public static String urlval;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		  super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.findbar_screen);
	        
	        con = this;
	        tab_screen.tab_value = 3;
	        txt_current_loc = (TextView) findViewById(R.id.ed_cur_loc);
			
			txt_current_loc.setText(location.current_loc1);
					
			// Read right after current_loc1 is set, so the body holds current_loc1 even though the
			// field then shows current_loc.
			String loc = txt_current_loc.getText().toString();
				
			txt_current_loc.setText(location.current_loc);
			

				JSONObject requestJson = new JSONObject();

							
				// A put failure is only printed, and the body then stays an empty JSON object.
				try {
					requestJson.put("LocationName",loc);
					} catch (JSONException e) {
					e.printStackTrace();
					}
			
				jsonval = requestJson.toString();
				 
				
				   Button nearButton = (Button) findViewById(R.id.cmd_submit);
				   nearButton.setOnClickListener(new View.OnClickListener() {
				    	
				    	@Override
						public void onClick(View v) {
					    	// jsonparsing.getjson picks its parse branch from json_par_val, so it
					    	// is set before the request; list2_screen.findlocation is set to 2
					    	// alongside it.
					    	list2_screen.findlocation =2;
					    	jsonparsing.json_par_val =1;
							urlval = "http://bars.example/barnatcherservice.svc/BarDetailsByName";
				    	  APIConnection.getAPICon(con,urlval,jsonval);
				    	  Intent nt = new Intent(findbar_screen.this, tab_screen.class);
							startActivity(nt);
							
				    	}
				   });  
				   
				   Button allButton = (Button) findViewById(R.id.cmd_allsubmit);
				   allButton.setOnClickListener(new View.OnClickListener() {
				    	
				    	@Override
						public void onClick(View v) {
				    		// Sends an empty body and leaves jsonval to cmd_submit.
					    	jsonparsing.json_par_val = 2;
							urlval = "http://bars.example/barnatcherservice.svc/GetAllLocation";
				    	  APIConnection.getAPICon(con,urlval,"");
				    	  Intent nt = new Intent(findbar_screen.this, list1_screen.class);
							startActivity(nt);
							
				    	}
				   });  
	}

}
