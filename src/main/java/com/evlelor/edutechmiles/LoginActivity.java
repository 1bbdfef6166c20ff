/*
 * Reads the typed email and password, rejects empty ones with a toast, and otherwise shows a
 * progress dialog and runs UserLoginTask, which posts them through JSONParser on a worker thread.
 * onPostExecute closes that dialog. It then either reports a failure, or saves the returned name,
 * the typed email and the class through CommonFunction and opens MainActivity with classId and
 * UserName extras, finishing this screen. The dialog field is shared by the click handler and the
 * task, so the dialog opened on click is the one closed when the answer arrives. The txtCreateUser
 * text opens CreateUser instead.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.edutechmiles.db.Constants;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen. The email and password are checked by the server; on success the user's name,
 * email and class are saved for later screens and MainActivity opens.
 */
public class LoginActivity extends Activity {
    /**
     * Refilled from the two fields on each click and handed to the task as constructor arguments.
     */
    String txtEmail = "";
    String txtPassword = "";
    /**
     * Opened by the click handler and dismissed by UserLoginTask; it is null until the first
     * accepted click, which the null check in onPostExecute covers.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_login);
        Button b1 = (Button) findViewById(R.id.btnLogin);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText emailId = (EditText) findViewById(R.id.emailId);
                EditText password = (EditText) findViewById(R.id.password);
                txtEmail = emailId.getText().toString();
                txtPassword = password.getText().toString();

                // Only exactly empty text is rejected; a field holding just spaces passes and goes
                // to the server.
                if (txtEmail.equals("") || txtPassword.equals("")) {
                    Toast.makeText(LoginActivity.this, "All fields are mandatory", Toast.LENGTH_LONG).show();
                } else {
                    dialog = ProgressDialog.show(LoginActivity.this, "", "Processing...Please wait");
                    // doInBackground runs on a worker thread and onPostExecute back on the main
                    // thread, so the toasts and startActivity there touch the UI safely; the
                    // single null argument is ignored.
                    new UserLoginTask(txtEmail, txtPassword).execute((Void) null);
                }
            }
        });

        TextView txtCreateUser = (TextView) findViewById(R.id.txtCreateUser);
        txtCreateUser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // CreateUser opens on top of this screen, which stays underneath it.
                Intent intent = new Intent(LoginActivity.this, CreateUser.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the "login" request. The server answers with a JSON array whose first object has
     * "success": "0" for a wrong email or password, otherwise "fName" and "classId" too.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, String> {

        private final String mEmail;
        private final String mPassword;

        UserLoginTask(String email, String password) {
            mEmail = email;
            mPassword = password;
        }

        @Override
        protected String doInBackground(Void... params) {
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            // Sent as form fields txtEmailId, txtPassword and tag=login; the tag marks this as the
            // login request to the shared Constants.API_URL.
            params1.add(new BasicNameValuePair("txtEmailId", mEmail));
            params1.add(new BasicNameValuePair("txtPassword", mPassword));
            params1.add(new BasicNameValuePair("tag", "login"));
            // Gives the raw body text, or null when JSONParser caught a failure.
            return jsonParser.makeHttpRequestArray(Constants.API_URL, "POST", params1);
        }

        @Override
        protected void onPostExecute(String sJson) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // null means the request itself failed, so it gets a network message rather than the
            // wrong-password one.
            if (sJson == null) {
                Toast.makeText(LoginActivity.this, "Network connection failed. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONArray aJson = new JSONArray(sJson);
                // Only the first element is read; an empty array makes getJSONObject(0) throw,
                // which the catch below reports.
                JSONObject json = aJson.getJSONObject(0);
                // Compared as text: "0" rejects the login and any other value, such as "1",
                // accepts it.
                if (json.getString("success").equals("0")) {
                    Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_LONG).show();
                } else {
                    // Both keys are read before anything is saved, so a missing fName or classId
                    // throws into the catch and leaves the stored preferences untouched.
                    String fName = json.getString("fName");
                    String registeredClass = json.getString("classId");
                    CommonFunction.savePreferencesForLogin(getApplicationContext(), "EdutechmileUserName", fName);
                    // The email saved is the one typed here, not one returned by the server.
                    CommonFunction.savePreferencesForLogin(getApplicationContext(), "EdutechmileEmailId", mEmail);
                    CommonFunction.savePreferencesForLogin(getApplicationContext(), "EdutechmilesClassSelected", registeredClass);

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("classId", registeredClass);
                    extras.putString("UserName", fName);
                    intent.putExtras(extras);
                    startActivity(intent);
                    // Closing this screen keeps Back in MainActivity from returning to the sign-in
                    // form.
                    finish();
                }
            } catch (JSONException e) {
                // A malformed or incomplete answer shows the same message as a wrong password.
                Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_LONG).show();
            }
        }
    }
}
