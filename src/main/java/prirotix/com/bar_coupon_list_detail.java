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
 * Shows one coupon of one bar from the jsonparsing arrays and opens that coupon's website in a
 * browser. The bar index comes from overlayit.posit when bar_coupon_list_screen.coupon_index is 1
 * and from bar_screen.pos otherwise; the coupon index always comes from
 * bar_coupon_list_screen.coup_pos, so a row click on that screen must come first.
 */
public class bar_coupon_list_detail extends Activity

{

	public TextView barName, v_from, v_to, coupon_cost, coupon_detail;
	/**
	 * Static, so these hold the indices of the most recently opened coupon for the whole process.
	 */
	public static int loc_val1;
	public static int loc_val2;
	public String urllink;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bar_coupon_list_detail);
		
		barName = (TextView) findViewById(R.id.txt_name);
		v_from = (TextView) findViewById(R.id.txt_val_from);
		v_to = (TextView) findViewById(R.id.txt_val_to);
		coupon_cost = (TextView) findViewById(R.id.txt_coupon_cost);
		coupon_detail = (TextView)findViewById(R.id.txt_coupon_detail);
		
		// Same test as in bar_coupon_list_screen, so both screens read the same bar; e.g. bar 2
		// and coupon 1 read validFrom[2][1].
		if (bar_coupon_list_screen.coupon_index == 1) {
			loc_val1 = overlayit.posit;
			loc_val2 = bar_coupon_list_screen.coup_pos;
		} else {
			loc_val1 = bar_screen.pos;
			loc_val2 = bar_coupon_list_screen.coup_pos;

		}

		barName.setText(jsonparsing.barname[loc_val1]);
		v_from.setText(jsonparsing.validFrom[loc_val1][loc_val2]);
		v_to.setText(jsonparsing.validTo[loc_val1][loc_val2]);
		coupon_cost.setText(jsonparsing.couponCost[loc_val1][loc_val2]);
		coupon_detail.setText(jsonparsing.couponDetail[loc_val1][loc_val2]);
		
		// Kept in this instance so the browse button below opens this coupon's site.
		urllink=jsonparsing.websiteURL[loc_val1][loc_val2];
		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				
				// Starts a new list screen rather than finishing this one; the list picks its bar
				// again from the same shared flags.
				Intent nt=new Intent(bar_coupon_list_detail.this,
						bar_coupon_list_screen.class);
				startActivity(nt);
		        
			  }
			});
		
		Button nextButton = (Button) findViewById(R.id.but_disp);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				// ACTION_VIEW with CATEGORY_BROWSABLE on the parsed URL lets a browser handle it;
				// if no app matches, startActivity throws.
				Intent callWebIntent = new Intent();
				String url=urllink;
				callWebIntent.setAction(android.content.Intent.ACTION_VIEW);
				callWebIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				callWebIntent.setData(Uri.parse(url));
				startActivity(callWebIntent);
				
		        
			  }
			});
		
		
		
	}
	
	
}
