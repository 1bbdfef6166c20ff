/*
 * Shows the welcome layout as a splash screen. After three seconds it reads the stored login name,
 * uses "Guest" when that name is empty, passes it to MainActivity under the "UserName" extra, and
 * closes itself.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import com.evlelor.edutechmiles.util.CommonFunction;

public class WelcomePage extends Activity {

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	 
	        setContentView(R.layout.welcome);
	        
	        new Handler().postDelayed(new Runnable(){
	 
	            @Override
	            public void run() {
	            	
	            	String userName = CommonFunction.getLoginPreferences(getApplicationContext(),"EdutechmileUserName");
	            	// An empty stored name counts as no login, so the next screen receives "Guest"
	            	// instead of a blank name.
	            	if (userName.equals("")) {
						userName="Guest";
					}
	                /* Create an Intent that will start the main activity. */
	                Intent mainIntent = new Intent(getApplicationContext(),MainActivity.class);
	                
	                Bundle bundle = new Bundle();
					bundle.putString("UserName", userName);
					mainIntent.putExtras(bundle);
					WelcomePage.this.startActivity(mainIntent);
	                // Finishing removes the splash from the back stack, so pressing back in
	                // MainActivity does not return to it.
	                WelcomePage.this.finish();
	            }
	        }, 3000);
	    }
	 
	 
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        return true;
	    }
}
