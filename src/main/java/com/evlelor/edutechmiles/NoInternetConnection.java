package com.evlelor.edutechmiles;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Tells the user there is no internet connection; it handles no actions.
 */
public class NoInternetConnection extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
    }
}
