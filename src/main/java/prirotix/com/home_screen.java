package prirotix.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class home_screen extends Activity {
    /** Called when the activity is first created. */
   
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        // Splash delay of 5 repeats of 700 ms, about 3.5 s, before the location screen opens.
        SplashThread et1 = new SplashThread("Thread #1", "Hello World!");
	     // SplashThread runs only as t1's Runnable; its own start() is never called.
	     Thread t1 = new Thread(et1); // Create new thread with a Runnable
	     t1.start();                 // Start the thread
	}
	 
	
	   public class SplashThread extends Thread
	   {
	      private String name;
	      private String text;
	    
	      private final int REPEATS = 5;
	      private final int DELAY = 700;
	    
	      public SplashThread(String aName, String aText)
	      {
	        name = aName;
	        text = aText;     
	      }
	       
	      @Override
	      public void run()
	      {
	         try
	         {
	            for(int i =0; i < REPEATS; i++)
	            {
	            	
	              // Thread.sleep pauses this background thread, not the UI thread.
	              sleep(DELAY);
	            
	            }
	         }
	         catch (InterruptedException e) {
	           // an interrupted splash delay still moves on to the location screen
	         }
	         finally
	         {
	        	   home_screen.this.startActivity(new Intent(home_screen.this, location.class ));
	               
	         }
	         
	      } 
	   }
	   
	  
}
