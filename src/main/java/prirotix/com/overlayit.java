/*
 * An itemized map overlay whose items live in mOverlays; addOverlay appends one and calls
 * populate, and the framework then reads them through size and createItem. Each draw rebuilds the
 * lati, longi, name and address arrays from the first jsonparsing.total_len1 entries of
 * jsonparsing. onTap reads those arrays, so a tap works only after at least one draw, with an
 * index inside both mOverlays and the jsonparsing arrays. A tap fills Finalmaps' name and address
 * views and re-adds Finalmaps' image, button layout and text views to Finalmaps.mapView at the
 * tapped point.
 */
package prirotix.com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;

import java.util.ArrayList;

public class overlayit extends ItemizedOverlay{
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	public double[] lati;
	public double[] longi;
	/**
	 * Static, so all instances share these arrays and every draw of any instance replaces them.
	 */
	public static String[] name;
	public static String[] address;
	public static String name1;
	public static String address1;
	static Context mcon;
	public static int posit=0;
	/**
	 * Flips on every tap.
	 */
	public boolean tapToggle = true;
	public int itemCount = 0;
	public static Canvas canvas;
public Paint paint;
public Point  screenPts;

public overlayit(Drawable defaultMarker) {
	// boundCenterBottom sets the marker bounds so its bottom centre sits on the item's point.
	super(boundCenterBottom(defaultMarker));
	
}

public overlayit(Drawable defaultMarker, Context context) {
	super(boundCenterBottom(defaultMarker));
	System.out.println("------inside-----");
	
	mcon = context;
	}

public boolean draw(Canvas canvas, MapView mv, boolean shadow, long when) {

	// Always passes false for shadow, whatever the caller asked, and draws the markers on each
	// pass.
	super.draw(canvas, mv, false);	
	
	itemCount = jsonparsing.total_len1;
	
	lati = new double[itemCount];
	longi = new double[itemCount];
	name = new String[itemCount];
	address = new String[itemCount];
	

	for (int i = 0; i < itemCount; i++) {
		// parseDouble throws on text that is not a number, and on null.
		lati[i] = Double.parseDouble(jsonparsing.latitude[i]);
		longi[i] = Double.parseDouble(jsonparsing.longitude[i]);
		name[i] = jsonparsing.barname[i];
		// For example, street "Main St" and zip "60601" give "Main St, 60601".
		address[i] = jsonparsing.streetname[i] + ", "
		+ jsonparsing.zipcode[i];
	
	}

		
	// Converts each point to microdegrees, as onTap does, and projects it through the map's
	// current projection.
	for (int i = 0; i < itemCount; i++) {
		
		double lat6 = lati[i] * 1000000;
		double long6 = longi[i] * 1000000;

		GeoPoint point = new GeoPoint((int) lat6,(int) long6);
		Projection projection = mv.getProjection();
		projection.toPixels(point, screenPts);
	}
	
	// Returning true from this form of draw asks the map to redraw right away.
	return true;
}


public void addOverlay(OverlayItem overlay) {
	mOverlays.add(overlay);
	// populate must follow every change, so the base class re-reads size and createItem.
	populate();
}

@Override
protected OverlayItem createItem(int i) {
	return mOverlays.get(i);
}

@Override
public int size() {
	return mOverlays.size();
}

@Override
protected boolean onTap(int index) {
	// Static, so it holds the last tapped index across all instances.
	posit = index;
	
	name1="  "+name[index];
	// The two leading spaces count toward the limit. A 30-character name gives 32 characters,
	// which is cut to 27 characters plus "...".
	if(name1.length()>27){
		name1=name1.substring(0, 27)+"...";
	}
	// Built straight from jsonparsing rather than from address[], with two leading spaces;
	// anything over 32 characters is cut to 32 plus "...".
	address1="  "+jsonparsing.streetname[index]+", "+jsonparsing.zipcode[index];
	if(address1.length()>32){
		address1=address1.substring(0, 32)+"...";
	}
	
	
	double lat = lati[index];
	double lon = longi[index];

	double lat6 = lat * 1000000;
	double long6 = lon * 1000000;
	
	GeoPoint point = new GeoPoint((int) lat6,(int) long6);
	
	
	// All four views share this one set of layout params, anchored at the tapped point.
	MapView.LayoutParams mapParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 17);
	Finalmaps.tv_name.setText(name1);
	Finalmaps.tv_address.setText(address1);

	if (tapToggle) {
		// Each view is removed before it is added, because addView throws if the view already has
		// a parent.
		Finalmaps.mapView.removeView(Finalmaps.image);
		Finalmaps.mapView.removeView(Finalmaps.btlay);
		Finalmaps.mapView.removeView(Finalmaps.tv_name);
		Finalmaps.mapView.removeView(Finalmaps.tv_address);
		Finalmaps.mapView.addView(Finalmaps.image, mapParams);
		Finalmaps.mapView.addView(Finalmaps.btlay, mapParams);
		Finalmaps.mapView.addView(Finalmaps.tv_name, mapParams);
		Finalmaps.mapView.addView(Finalmaps.tv_address, mapParams);
				
		tapToggle = false;
		
	} else {
		
		Finalmaps.mapView.removeView(Finalmaps.image);
		Finalmaps.mapView.removeView(Finalmaps.btlay);
		Finalmaps.mapView.removeView(Finalmaps.tv_name);
		Finalmaps.mapView.removeView(Finalmaps.tv_address);
		Finalmaps.mapView.addView(Finalmaps.image, mapParams);
		Finalmaps.mapView.addView(Finalmaps.btlay, mapParams);
		Finalmaps.mapView.addView(Finalmaps.tv_name, mapParams);
		Finalmaps.mapView.addView(Finalmaps.tv_address, mapParams);
		
		tapToggle = true;
	}
	
	// Returning true marks the tap as handled.
	return true;
	
}

}
