package prirotix.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Shows the name, street and zip code of one bar and leads to its coupon list. bar_idval picks the
 * index source: 1, set by Finalmaps, reads overlayit.posit and sets tab_screen.tab_value to 2; any
 * other value, such as bar_screen's 2, reads bar_screen.pos and sets 3.
 */
public class bar_detail_screen extends Activity

{
	
	public TextView barName, barAddress, barZipcode;
	public static int bar_idval,pos_val = 0;
	
	
	public void onCreate(Bundle savedinstancestate) {

		super.onCreate(savedinstancestate);
		setContentView(R.layout.bar_detail_screen);

		barName = (TextView) findViewById(R.id.txt_name);
		barAddress = (TextView) findViewById(R.id.txt_street_addr);
		barZipcode = (TextView) findViewById(R.id.txt_zipcode);
		if(bar_idval==1)
		{
			pos_val = overlayit.posit;
			tab_screen.tab_value =2;
		}else{
			pos_val = bar_screen.pos;
			tab_screen.tab_value =3;
			
		}

		// All three arrays are indexed by the same bar position, so jsonparsing must have filled
		// them in the same order.
		barName.setText(jsonparsing.barname[pos_val]);
		barAddress.setText(jsonparsing.streetname[pos_val]);
		barZipcode.setText(jsonparsing.zipcode[pos_val]);

		
		
		ImageButton backButton = (ImageButton) findViewById(R.id.cmd_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				
				Intent nt=new Intent(bar_detail_screen.this,
						tab_screen.class);
				startActivity(nt);
		        
			  }
			});
		
		Button nextButton = (Button) findViewById(R.id.but_disp);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			  public void onClick(View view) {
				// The coupon list picks its bar by coupon_index, which is set alongside bar_idval,
				// so both screens show the same bar.
				Intent nt=new Intent(bar_detail_screen.this,
						bar_coupon_list_screen.class);
				startActivity(nt);
		        
			  }
			});
		
	}


}
