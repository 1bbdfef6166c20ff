package com.evlelor.edutechmiles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evlelor.edutechmiles.flashcard.NurseryLearning;
import com.evlelor.edutechmiles.util.CommonFunction;

/**
 * Main screen: the user name it is given in the UserName extra, the class list (HomeFragment)
 * and, through the Report button, the weekly reports (ReportFragment).
 */
public class MainActivity extends AppCompatActivity {

    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // WelcomePage sends UserName; CreateUser and LoginActivity send UserName and classId.
        userName = getIntent().getStringExtra("UserName");
        TextView txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtUserName.setText(userName);
        // The name shown, Guest too, is kept for the screens that read it back (MathTabFragment).
        CommonFunction.savePreferencesForLogin(this, "EdutechmileUserName", userName);

        // Both fragments are android.app fragments, so they go through getFragmentManager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new HomeFragment())
                    .commit();
        }

        NurseryLearning.app_launched(this);
    }

    public void showReport(View v) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new ReportFragment())
                .addToBackStack(null)
                .commit();
    }

    // Back leaves the report for the class list before it closes the screen.
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
