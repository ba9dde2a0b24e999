/*
 * Parses a service response into public static tables that the list and detail screens index by
 * bar and by coupon or event position. getjson reads json_par_val to pick a layout. Values 1 and 3
 * read the BarDetailsByNameResult and BarDetailsByLocationIdResult arrays into the same bar,
 * coupon and event tables, while 2 reads GetLocationResult into the location and city tables. Each
 * branch caps every count at its table size, stores per-entry counts in total_coupon, total_event
 * or total_city, and sets total_len1 or total_len2 last. When nothing was read, getjson raises
 * APIConnection.status and starts findbar_screen from the given Context.
 */
package prirotix.com;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jsonparsing {
	
	/**
	 * Root object of the latest response, replaced on each parse.
	 */
	static JSONObject resObj;
	/**
	 * Capped bar count (len) and location count (len2) of the parse in progress; they reach
	 * total_len1 and total_len2 only once the whole loop finishes.
	 */
	static int len,len2;
	/**
	 * Selects the branch of getjson: 1 and 3 parse bars, 2 parses locations, and any other value
	 * parses nothing, which leaves jsonlength at 0 and returns the user to findbar_screen.
	 */
	public static int json_par_val =0;
	/**
	 * Coupon count per bar; its length of 50 also caps how many bars a parse reads, through
	 * Math.min with coupon.length.
	 */
	static int coupon[] = new int[50];
     
   /**
    * Event count per bar, capped at the 100 columns of the event tables.
    */
   static int  event[] = new int[50];
   /**
    * City count per location; its length of 50 caps how many locations a parse reads.
    */
   static int city[] = new int[50] ;
     
 /**
  * Bar count from the last successful bar parse; the coupon and event lists loop below it, so
  * table rows at or past it are not read even if an earlier parse left them filled.
  */
 public static int total_len1=0;
 /**
  * Coupons for bar i, read only for i below total_len1; with total_coupon {2, 0, 1} and total_len1
  * 3, coupons_screen builds three rows.
  */
 public static int total_coupon[] = new int[50];
 public static int total_event[] = new int[50];
 /**
  * Bar tables indexed by bar position; they hold 100 rows, but a parse fills at most 50 because of
  * the cap from coupon.length.
  */
 public static String[] barid = new String[100];
 public static String[] barname = new String[100];
 public static String[] latitude = new String[100];
 public static String[] longitude = new String[100];
 public static String[] locationid = new String[100];
 public static String [] nearbycity = new String[100];
 public static String [] streetname = new String[100];
 public static String [] zipcode = new String[100];

 /**
  * Coupon tables indexed [bar][coupon], where the second index runs below total_coupon[bar], at
  * most 100.
  */
 public static String [][] couponActive = new String[100][100]; // for coupon
 public static String [][] couponBarId = new String[100][100]; // for coupon
 public static String [][] couponCaption = new String[100][100]; // for coupon
 public static String [][] couponCost = new String[100][100]; // for coupon
 public static String [][] couponDetail = new String[100][100]; // for coupon
 public static String [][] couponId = new String[100][100]; // for coupon
 public static String [][] websiteURL = new String[100][100]; // for coupon
 
    public static String [][] validFrom = new String[100][100]; // for coupon
    public static String [][] validTo = new String[100][100]; // for coupon
 
 
/**
 * Event tables indexed [bar][event], where the second index runs below total_event[bar], at most
 * 100.
 */
public static String [][] eventActive = new String[100][100]; // for Event
public static String [][] eventBarId = new String[100][100]; // for Event
public static String [][] eventDateAdded = new String[100][100]; // for Event
public static String [][] eventCaption = new String[100][100]; // for Event
public static String [][] eventDate = new String[100][100]; // for Event
public static String [][] eventDetail = new String[100][100]; // for Event
public static String [][] eventEndTime = new String[100][100]; // for Event
public static String [][] eventID = new String[100][100]; // for Event
public static String [][] eventStartTime = new String[100][100]; // for Event
 
 /**
  * Location count from the last successful location parse, set apart from total_len1 so a location
  * parse leaves the bar tables usable.
  */
 public static int total_len2=0;
 /**
  * Cities per location, copied from city once each location is read.
  */
 public static int total_city[] = new int[50]; // for city
 
/**
 * Location tables indexed by location position, filled up to 50 rows.
 */
public static String [] citybystateid = new String[100]; // for citybystateid
public static String [] locationidcity = new String[100]; // for citybystateid
public static String [] locationname = new String[100]; // for citybystateid
public static String [] parentlocationid = new String[100]; // for citybystateid

/**
 * City tables indexed [location][city], where the second index runs below total_city[location], at
 * most 100.
 */
public static String [][] citylocationid = new String[100][100]; // for citybystateid
public static String [][] citylocationname = new String[100][100]; // for citybystateid
public static String [][] cityparentlocationid = new String[100][100]; // for citybystateid

 
 
 
 
 
 /**
  * Rows read by the latest call; 0 when it read none or its response was malformed.
  */
 public static int jsonlength = 0;
 
 /**
  * jsonValue is the response text; cos is the Context that starts findbar_screen when nothing was
  * read.
  */
 public static void getjson(String jsonValue ,Context cos){
        
		         // Reset first, so a branch that never runs or fails early still counts as an
		         // empty result.
		         jsonlength = 0;
		         
		        	// Branches 1 and 3 run the same parse and differ only in the result key.
		        	if(json_par_val ==1 ){
		        	
		        		
		        	try {
		        		
		        		
		        
		        		
		 				// Any JSONException, whether from bad text, a missing key or a wrong type,
		 				// ends the parse and leaves no bars to show.
		 				resObj = new JSONObject(jsonValue);
		        
		        
		 				JSONArray userArray = resObj.getJSONArray("BarDetailsByNameResult");
		 				// A 60-bar response gives len = min(60, 50) = 50, so bars 0 to 49 are read
		 				// and the rest are dropped.
		 				len = Math.min(userArray.length(), coupon.length);
		        				 
		         	// Set before the loop; the catch sets it back to 0 if any bar fails, so a
		         	// partial parse is never reported as rows.
		         	jsonlength = len;
		         	for(int i=0;i<len;i++){
		        			 
		        		
		        
		        		// Each bar needs all eight keys as values getString accepts; one missing
		        		// key aborts the whole parse.
		        		barid[i] = userArray.getJSONObject(i).getString("BarId");
		        		barname[i] = userArray.getJSONObject(i).getString("BarName");
		        		latitude[i] = userArray.getJSONObject(i).getString("Latitude");
		        		longitude[i] = userArray.getJSONObject(i).getString("Longitude");
		        		locationid[i] = userArray.getJSONObject(i).getString("LocationId");
		        		nearbycity[i] = userArray.getJSONObject(i).getString("NearbyCity");
		        		streetname[i] = userArray.getJSONObject(i).getString("StreetName");
		        		zipcode[i] = userArray.getJSONObject(i).getString("ZipCode");
		        		
		    					 
		    					    // BarCoupon has to be present as an array; an empty one gives
		    					    // a count of 0, and coupons_screen then adds no row for the
		    					    // bar.
		    					    JSONArray couponArray = userArray.getJSONObject(i).getJSONArray("BarCoupon");
		    						int a = couponArray.length();
		    						// A bar with 120 coupons keeps its first 100, the column count
		    						// of the coupon tables.
		    						coupon[i] = Math.min(a, couponActive[i].length);
		    						
		    						 for(int j=0;j<coupon[i];j++){
		    								
		    							 
		    							 couponActive[i][j] = couponArray.getJSONObject(j).getString("ActiveCoupons");
		    							 couponBarId[i][j] = couponArray.getJSONObject(j).getString("BarId");
		    							 couponCaption[i][j] = couponArray.getJSONObject(j).getString("CouponCaption");
		    							 couponCost[i][j] = couponArray.getJSONObject(j).getString("CouponCost");
		    							 couponDetail[i][j] = couponArray.getJSONObject(j).getString("CouponDetails");
		    							 couponId[i][j] = couponArray.getJSONObject(j).getString("CouponId");
		    							 websiteURL[i][j] = couponArray.getJSONObject(j).getString("WebsiteURL");
		    							  System.out.println("websiteURL: "+websiteURL[i][j] );
		    							 validFrom[i][j] = couponArray.getJSONObject(j).getString("validFrom");
		    							 validTo[i][j] = couponArray.getJSONObject(j).getString("validTo");
		    							 
		    							}
		    						 
		    						 // Set per bar during the loop, before total_len1, so counts
		    						 // at positions past the new total_len1 may stay from an
		    						 // earlier parse but are not read.
		    						 total_coupon[i] = coupon[i];
		    		        					
		    							
		    	 //----------------Event-------------
		    						 
		    							 JSONArray EventArray = userArray.getJSONObject(i).getJSONArray("BarEvent");
		 		        					int b = EventArray.length();
		 		        					// Same cap of 100 as for coupons, taken from the
		 		        					// column count of the event tables.
		 		        					event[i] = Math.min(b, eventActive[i].length);
		 		        					
		 		        					 // Every event object needs all nine keys; one missing
		 		        					 // key aborts the whole parse.
		 		        					 for(int k=0;k<event[i];k++){
		 		 								
		 		        						 eventActive[i][k] = EventArray.getJSONObject(k).getString("ActiveEvent");
		 		        						 eventBarId[i][k] = EventArray.getJSONObject(k).getString("BarId");
		 		        						 eventDateAdded[i][k] = EventArray.getJSONObject(k).getString("DateAdded");
		 		        						 eventCaption[i][k] = EventArray.getJSONObject(k).getString("EventCaption");
		 		        						 eventDate[i][k] = EventArray.getJSONObject(k).getString("EventDate");
		 		        						 eventDetail[i][k] = EventArray.getJSONObject(k).getString("EventDetail");
		 		        						 eventEndTime[i][k] = EventArray.getJSONObject(k).getString("EventEndTime");
		 		        						 eventID[i][k] = EventArray.getJSONObject(k).getString("EventId");
		 		        						 eventStartTime[i][k] = EventArray.getJSONObject(k).getString("EventStartTime");
		 		        						
		 		        						 
		 		 								
		 		        					 }
		 		        				
		 		        				total_event[i] = event[i];
		    							 
		    					
		                  
		         	}
		         	
		         	// Written only after every bar parsed.
		         	total_len1 = len;
		 			
		 			
		 			
		         	} catch (JSONException e) {
		 				// a malformed response counts as empty, so no earlier bars show with it
		 				total_len1 = jsonlength = 0;
		 			}
		        	}else if(json_par_val ==3){
				        	
				        		
				        	// Same steps as branch 1, reading the location-based result key into
				        	// the same tables.
				        	try {
				        		
				        		
				        
				        		
				 				resObj = new JSONObject(jsonValue);
				        
				        
				 				JSONArray userArray = resObj.getJSONArray("BarDetailsByLocationIdResult");
				 				// Same cap of 50 bars as in branch 1.
				 				len = Math.min(userArray.length(), coupon.length);
				        				 
				         	jsonlength = len;
				         	for(int i=0;i<len;i++){
				        			 
				        		
				        
				        		barid[i] = userArray.getJSONObject(i).getString("BarId");
				        		barname[i] = userArray.getJSONObject(i).getString("BarName");
				        		latitude[i] = userArray.getJSONObject(i).getString("Latitude");
				        		longitude[i] = userArray.getJSONObject(i).getString("Longitude");
				        		locationid[i] = userArray.getJSONObject(i).getString("LocationId");
				        		nearbycity[i] = userArray.getJSONObject(i).getString("NearbyCity");
				        		streetname[i] = userArray.getJSONObject(i).getString("StreetName");
				        		zipcode[i] = userArray.getJSONObject(i).getString("ZipCode");
				        		
				    					 
				    					    JSONArray couponArray = userArray.getJSONObject(i).getJSONArray("BarCoupon");
				    						int a = couponArray.length();
				    						coupon[i] = Math.min(a, couponActive[i].length);
				    						
				    						 // Caps and fills coupons exactly as branch 1 does.
				    						 for(int j=0;j<coupon[i];j++){
				    								
				    							 
				    							 couponActive[i][j] = couponArray.getJSONObject(j).getString("ActiveCoupons");
				    							 couponBarId[i][j] = couponArray.getJSONObject(j).getString("BarId");
				    							 couponCaption[i][j] = couponArray.getJSONObject(j).getString("CouponCaption");
				    							 couponCost[i][j] = couponArray.getJSONObject(j).getString("CouponCost");
				    							 couponDetail[i][j] = couponArray.getJSONObject(j).getString("CouponDetails");
				    							 couponId[i][j] = couponArray.getJSONObject(j).getString("CouponId");
				    							 websiteURL[i][j] = couponArray.getJSONObject(j).getString("WebsiteURL");
				    							 
				    							 validFrom[i][j] = couponArray.getJSONObject(j).getString("validFrom");
				    							 validTo[i][j] = couponArray.getJSONObject(j).getString("validTo");
				    							 
				    							}
				    						 
				    						 total_coupon[i] = coupon[i];
				    		        					
				    							
					                  JSONArray EventArray = userArray.getJSONObject(i).getJSONArray("BarEvent");
		        					int b = EventArray.length();
		        					event[i] = Math.min(b, eventActive[i].length);
		        					
		        					 // Caps and fills events exactly as branch 1 does.
		        					 for(int k=0;k<event[i];k++){
		 								
		        						 eventActive[i][k] = EventArray.getJSONObject(k).getString("ActiveEvent");
		        						 eventBarId[i][k] = EventArray.getJSONObject(k).getString("BarId");
		        						 eventDateAdded[i][k] = EventArray.getJSONObject(k).getString("DateAdded");
		        						 eventCaption[i][k] = EventArray.getJSONObject(k).getString("EventCaption");
		        						 eventDate[i][k] = EventArray.getJSONObject(k).getString("EventDate");
		        						 eventDetail[i][k] = EventArray.getJSONObject(k).getString("EventDetail");
		        						 eventEndTime[i][k] = EventArray.getJSONObject(k).getString("EventEndTime");
		        						 eventID[i][k] = EventArray.getJSONObject(k).getString("EventId");
		        						 eventStartTime[i][k] = EventArray.getJSONObject(k).getString("EventStartTime");
		        						
		        						 
		 								
		        					 }
		        				
		        				total_event[i] = event[i];
				    							 
				    					
				                 }
				        				 
				        	  
				         	
				         	
				         	total_len1 = len;
				 			
				 			
				 			
				         	} catch (JSONException e) {
				 				// a malformed response counts as empty, so no earlier bars show with it
				 				total_len1 = jsonlength = 0;
				 			}
					        	
		        	}else if(json_par_val ==2){
		        	
		        		
		        		
		            	
			        	try {
			        		
			        		
			        
			        		
			 				resObj = new JSONObject(jsonValue);
			        
			        
			 				// A location response fills only the location and city tables; the bar
			 				// tables keep their earlier contents.
			 				JSONArray userArray = resObj.getJSONArray("GetLocationResult");
			 				// Caps locations at city.length, so at most 50 are read.
			 				len2 = Math.min(userArray.length(), city.length);
			        				 
			         	jsonlength = len2;
			         	
			         	for(int i=0;i<len2;i++){
			         		
			         		
			         		// The CityByStateID key is read here as text and again below as the
			         		// nested array of cities.
			         		citybystateid[i] = userArray.getJSONObject(i).getString("CityByStateID");
			         		locationidcity[i] = userArray.getJSONObject(i).getString("LocationId");
			         		locationname[i] = userArray.getJSONObject(i).getString("LocationName");
			         		parentlocationid[i] = userArray.getJSONObject(i).getString("ParentLocationId");
			         		
		              JSONArray cityArray = userArray.getJSONObject(i).getJSONArray("CityByStateID");
			    	   int citys = cityArray.length();
			    	   // A location with 120 cities keeps its first 100, the column count of the
			    	   // city tables.
			    	   city[i] = Math.min(citys, citylocationid[i].length);
			    	   
                       // Each city object needs LocationId, LocationName and ParentLocationId; one
                       // missing key aborts the whole parse.
                       for(int j=0;j<city[i];j++){
			 								
			        						 citylocationid[i][j] = cityArray.getJSONObject(j).getString("LocationId");
			        						 citylocationname[i][j] = cityArray.getJSONObject(j).getString("LocationName");
			        						 cityparentlocationid[i][j] = cityArray.getJSONObject(j).getString("ParentLocationId");
			 		        						
			 		 								
			           }
                       
                   total_city[i] = city[i];
			         		
			         	}
			         	
			         	
			         	// Written last, like total_len1.
			         	total_len2 = len2;
			         	
			         	
			 			
			 			
			         	} catch (JSONException e) {
			 				// a malformed response counts as empty, so no earlier locations show with it
			 				total_len2 = jsonlength = 0;
			 			}
		        		
		        		
		        	}
			  // nothing parsed: go back to the search screen
			  if(jsonlength==0){
					 // Reached when the result array was empty or the parse failed. status is
					 // raised before the intent is sent.
					 APIConnection.status =1;
					 Intent nt = new Intent(cos,  findbar_screen.class);
					   cos.startActivity(nt);
				 }
		   
 }
		         

}
