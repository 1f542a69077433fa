package com.pelvivel.vivekachudamani;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the splash layout for 1.5 s, then opens the reader.
 */
public class SplashScreen extends Activity{
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Thread thread = new Thread() {
    	    @Override
    	    public void run() {
    	        // Sleeps off the main thread; the finally block starts the reader even if the
    	        // sleep is interrupted, but not once the splash was left and is finishing.
    	        try {
    	            sleep(1500);
    	        } catch (InterruptedException e) {
    	            e.printStackTrace();
    	        } finally {
    	            Intent intent = new Intent(SplashScreen.this, BhagavadgitaActivity.class);
    	            if (!isFinishing())
    	                startActivity(intent);
    	        }
    	    }
    	};

    	thread.start();
	}
	
	@Override
	protected void onPause() {
		// Finishing on pause keeps the splash out of the back stack.
		super.onPause();
		finish();
	}

}
