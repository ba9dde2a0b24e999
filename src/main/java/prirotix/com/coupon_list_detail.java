package prirotix.com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Shows one coupon, reusing the bar_coupon_list_detail layout, with the bar and coupon indices
 * taken from coupons_screen.value1 and value2 instead of the map or bar-list flags. Back returns
 * to tab_screen with tab_value set to 1, and the browse button opens the coupon's website.
 */
public class coupon_list_detail extends Activity

{

	public TextView barName, v_from, v_to, coupon_cost, coupon_detail;
	/**
	 * Instance fields, unlike the static ones in bar_coupon_list_detail, so only this screen's own
	 * listeners read them.
	 */
	public int loc_val1;
	public int loc_val2;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bar_coupon_list_detail);
		barName = (TextView) findViewById(R.id.txt_name);
		v_from = (TextView) findViewById(R.id.txt_val_from);
		v_to = (TextView) findViewById(R.id.txt_val_to);
		coupon_cost = (TextView) findViewById(R.id.txt_coupon_cost);
		coupon_detail = (TextView)findViewById(R.id.txt_coupon_detail);
		
		
		
		// Copied once at creation, so a later change to coupons_screen's values does not alter
		// what this screen shows or opens; e.g. value1 2 and value2 0 read validTo[2][0].
		loc_val1 =  coupons_screen.value1;
		loc_val2 =  coupons_screen.value2;
		
		barName.setText(jsonparsing.barname[loc_val1]);
		v_from.setText(jsonparsing.validFrom[loc_val1][loc_val2]);
		v_to.setText(jsonparsing.validTo[loc_val1][loc_val2]);
		coupon_cost.setText(jsonparsing.couponCost[loc_val1][loc_val2]);
		coupon_detail.setText(jsonparsing.couponDetail[loc_val1][loc_val2]);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				
				
				// Stored in the shared static before tab_screen is started.
				tab_screen.tab_value =1;
				Intent nt=new Intent(coupon_list_detail.this,
						tab_screen.class);
				startActivity(nt);
		        
			  }
			});
		
		Button nextButton = (Button) findViewById(R.id.but_disp);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				
				// The URL is looked up at click time from this instance's indices.
				Intent callWebIntent = new Intent();
				// Website of the coupon shown on this screen
				String url=jsonparsing.websiteURL[loc_val1][loc_val2];
				// If no app can handle the URL, startActivity throws.
				callWebIntent.setAction(android.content.Intent.ACTION_VIEW);
				callWebIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				callWebIntent.setData(Uri.parse(url));
				startActivity(callWebIntent);
				
				
		        
			  }
			});
		
		
	}
}
