/*
 * Shows the entries loaded into jsonparsing as red pins on a map, optionally adds a green pin for
 * the position held in location, and prepares tooltip views sized to the screen. onCreate first
 * sets the shared flags bar_detail_screen.bar_idval and bar_coupon_list_screen.coupon_index to 1,
 * which makes the detail and coupon screens take their bar index from overlayit.posit instead of
 * bar_screen.pos. Coordinates are read from jsonparsing.latitude and longitude as strings, so
 * jsonparsing must be filled before this activity starts.
 */
package prirotix.com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class Finalmaps extends MapActivity

{
	Context com;
	List<Overlay> mapOverlays;

	static MapView mapView;

	private MapController mc;
	LinearLayout linearLayout;

	overlayit itemizedOverlay, over2;
	/**
	 * Sized from jsonparsing.total_len1 when the instance is created, while onCreate loops to the
	 * value it reads later, so the count must not grow in between.
	 */
	public double lati[] = new double[jsonparsing.total_len1];
	public double longi[] = new double[jsonparsing.total_len1];
	Drawable drawable, dr2;
	public TextView cu_lo, d_t;
	public String cur_loc = null;
	public String date_tim = null;
	static TextView tv_name, tv_address, tv_rate;
	static Drawable drawable1;
	static ImageView image;
	public int mm = 0;
	static ImageButton tooltipButton;
	static LinearLayout btlay;

	@Override
	public void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby_screen);
		com = this;
		// The value 1 marks the map as the entry path; bar_screen sets the same two flags to 2.
		bar_detail_screen.bar_idval = 1;
		bar_coupon_list_screen.coupon_index = 1;

		mm = jsonparsing.total_len1;
		for (int i = 0; i < mm; i++) {
			// Double.parseDouble throws on a null or non-numeric string, which would stop
			// onCreate.
			lati[i] = Double.parseDouble(jsonparsing.latitude[i]);
			longi[i] = Double.parseDouble(jsonparsing.longitude[i]);
		}
		mapView = (MapView) findViewById(R.id.mapview);
		mc = mapView.getController();

		mapView.removeAllViews();
		mapView.setBuiltInZoomControls(true);
		mapOverlays = mapView.getOverlays();
		drawable = this.getResources().getDrawable(R.drawable.red_pin);
		itemizedOverlay = new overlayit(drawable, this);

		mapOverlays.clear();

		for (int i = 0; i < mm; i++) {

			String title = Integer.toString(i);

			// GeoPoint takes microdegrees: a latitude of 12.5 becomes 12500000, and the int cast
			// truncates any further digits.
			GeoPoint point = new GeoPoint((int) (lati[i] * 1E6),
					(int) (longi[i] * 1E6));

			// The title is the entry's index as text, e.g. "3" for the fourth entry.
			OverlayItem overlayitem = new OverlayItem(point, title, "hai");

			itemizedOverlay.addOverlay(overlayitem);

			mapOverlays.add(itemizedOverlay);

			// Centers on the first entry; with no entries the map is not moved here.
			if (i == 0) {
				mc.animateTo(point);

			}
		}
		// When findlocation is 2 a green pin is added, and since this animateTo runs after the
		// loop's, the map ends centered on it instead of on the first entry.
		if (list2_screen.findlocation == 2) {
			double lat = location.lat;
			double lng = location.lng;
			GeoPoint point1 = new GeoPoint((int) (lat * 1E6),
					(int) (lng * 1E6));
			OverlayItem overlayitem1 = new OverlayItem(point1, "", "");

			dr2 = this.getResources().getDrawable(R.drawable.green_pin);
			over2 = new overlayit(dr2);
			over2.addOverlay(overlayitem1);

			mapOverlays.add(over2);
			mc.animateTo(point1);

		}
		// Zoom level 15 is applied in every case, after centering.
		mc.setZoom(15);
		drawable1 = this.getResources().getDrawable(R.drawable.map_tooltip);
		image = new ImageView(this.getApplicationContext());
		image.setImageDrawable(drawable1);
		image.bringToFront();

		tv_address = new TextView(getApplicationContext());
		tv_address.setMinHeight(240);
		tv_address.setMinWidth(287);
		tv_address.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

		tv_name = new TextView(getApplicationContext());
		tv_name.setMinHeight(290);

		tv_name.setMinWidth(287);

		tv_name.setTextScaleX(1.0f);
		tv_name.setTextColor(Color.WHITE);

		tooltipButton = new ImageButton(getApplicationContext());
		tooltipButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.map_tool_but1));

		tooltipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				Intent nt = new Intent(com, bar_detail_screen.class);
				startActivity(nt);
				
				
			}
		});

		btlay = new LinearLayout(this);
		btlay.setPadding(255, 0, 0, 235);
		btlay.addView(tooltipButton);

		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Width plus height picks one of three size sets: 240x320 gives 560 and the smallest,
		// 320x480 gives 800 and the middle, 480x800 gives 1280 and the largest.
		int wt = dm.widthPixels;
		int hi = dm.heightPixels;
		int total = wt + hi;

		if (total <= 600) {
			tv_address.setMinHeight(125);
			tv_address.setMinWidth(227);

			tv_name.setMinHeight(155);

			tv_name.setMinWidth(227);
			btlay.setPadding(190, 0, 0, 120);
		}else if (total <= 900) {

			tv_address.setMinHeight(160);
			tv_address.setMinWidth(287);

			tv_name.setMinHeight(200);
			tv_name.setMinWidth(287);
			btlay.setPadding(245, 0, 0, 160);

		} else {

			tv_address.setMinHeight(240);
			tv_address.setMinWidth(300);

			tv_name.setMinHeight(290);

			tv_name.setMinWidth(300);
			btlay.setPadding(275, 0, 0, 235);
		}

		mapView.removeView(image);
		mapView.removeView(btlay);

		mapView.removeView(tv_name);
		mapView.removeView(tv_address);

	}

	/**
	 * MapActivity requires this; returning false reports that no route is drawn.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

}
