/*
 * Holds one shared instance, created when the class loads and replaced by any instance whose
 * onCreate is called.
 */
package com.evlelor.edutechmiles.app;

public class MyApplication{
	private static MyApplication mInstance= new MyApplication();

	public void onCreate() {
		// initialize the singleton
		mInstance = this;
	}

	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public void trackScreenView(String screenName) {
	}

	public void trackEvent(String category, String action, String label) {
	}

}
