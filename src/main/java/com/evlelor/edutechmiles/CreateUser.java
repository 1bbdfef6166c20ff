/*
 * Runs the sign-up screen: it reads name, email, password, class and board from the form, checks
 * them locally, then sends them to the server on a background task. createUserFunction must run
 * first because it fills the txt* fields that the click handler passes to CreateUserTask. The task
 * posts the values, parses the reply, and writes the returned class id and first name into the
 * activity's registeredClass and fName fields. onPostExecute then reads those fields on the UI
 * thread and opens MainActivity with them.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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

public class CreateUser extends Activity {
	private CreateUser mAuthTask = null;
	/**
	 * Form values copied in by createUserFunction on each click; they are passed to the task
	 * straight afterwards, so each request carries that click's input.
	 */
	String txtEmail = "";
	String txtPassword = "";
	String txtFName = "";
	/**
	 * Filled from the server reply in doInBackground, not from the form (createUserFunction's
	 * local EditText of the same name hides it), and read in onPostExecute.
	 */
	String fName = "";
	String txtLName = "";
	String txtBoard = "";
	String txtClassId = "";

	/**
	 * Class id returned by the server on success, forwarded to MainActivity as the "classId"
	 * extra.
	 */
	public String registeredClass;

	// UI references.

	private EditText mPasswordView;
	private View mProgressView;
	private ProgressDialog dialog;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_create_user);
		Button b1 = (Button)findViewById(R.id.btnCreateUser);

		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Validation failures show a toast and return false, so no request is built; each
				// click with valid input builds and starts a new task.
				boolean chkValidation = createUserFunction(v);
				if (chkValidation) {
					CreateUserTask mAuthTask = new CreateUserTask(txtEmail, txtPassword, txtFName, txtLName, txtBoard, txtClassId, "Mobile");
					mAuthTask.execute((Void) null);
				}
			}
		});
	}

	/**
	 * Checks run in order (empty fields, then email, then password) and only the first failure's
	 * toast is shown. For example, a blank last name together with an email lacking "@" gives only
	 * "All fields are mandatory".
	 */
	public  boolean createUserFunction(View v) {
		EditText fName =(EditText)findViewById(R.id.fName);
		EditText lName = (EditText)findViewById(R.id.lName);
		EditText emailId = (EditText)findViewById(R.id.emailId);
		EditText password = (EditText)findViewById(R.id.password);
		Spinner classId = (Spinner)findViewById(R.id.classId);
		Spinner board = (Spinner)findViewById(R.id.board);

		txtFName = fName.getText().toString();
		txtLName = lName.getText().toString();
		txtEmail = emailId.getText().toString();
		txtPassword = password.getText().toString();
		txtClassId = classId.getSelectedItem().toString();
		txtBoard = board.getSelectedItem().toString();

		boolean validation=true;
		if (txtFName.equals("") || txtLName.equals("") || txtEmail.equals("") || txtPassword.equals("") || txtClassId.equals("") ||  txtBoard.equals("")){
			validation =false;
			Toast.makeText(this, "All fields are mandatory", Toast.LENGTH_LONG).show();

		}else if (!isEmailValid(txtEmail)) {
			validation =false;
			Toast.makeText(this, "Please enter valid email", Toast.LENGTH_LONG).show();
		} else if (!isPasswordValid(txtPassword.trim())){
			validation =false;
			Toast.makeText(this, "Password should be 6 character long", Toast.LENGTH_LONG).show();
		}

		return validation;
	}

	private boolean isEmailValid(String email) {
		// Only requires an "@" somewhere, so "a@" passes.
		return email.contains("@");
	}

	private boolean isPasswordValid(String password) {
		// Six or more characters pass: "abcdef" is accepted and "abcde" is refused.
		return password.length() >= 6;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_create_user, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Returns false when there is no active network, where getActiveNetworkInfo gives null, as
		// well as when the active one is not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}



	/**
	 * Represents an asynchronous registration task that creates the user
	 * account on the server.
	 */
	public class CreateUserTask extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Values are fixed at construction, so later changes to the activity's txt* fields do not
		 * change a request already started.
		 */
		private final String mEmail;
		private final String mPassword;
		private final String mFName;
		private final String mLName;
		private final String mBoard;
		private final String mClassId;
		private final String mloginFrom;

		CreateUserTask(String email, String password, String fName, String lName, String board, String classId, String loginFrom) {
			mEmail = email;
			mPassword = password;
			mFName = fName;
			mLName = lName;
			mBoard = board;
			mClassId = classId;
			mloginFrom = loginFrom;
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			JSONParser jsonParser = new JSONParser();
			String sJson = "";
			Boolean success = false;
			JSONArray aJson =null;
			try {

				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("txtEmailId", mEmail));
				params1.add(new BasicNameValuePair("txtPassword", mPassword));
				params1.add(new BasicNameValuePair("txtFName", mFName));
				params1.add(new BasicNameValuePair("txtLName", mLName));
				params1.add(new BasicNameValuePair("txtClassId", mClassId));
				params1.add(new BasicNameValuePair("txtBoard", mBoard));
				params1.add(new BasicNameValuePair("loginfrom", mloginFrom));
				params1.add(new BasicNameValuePair("tag", "register"));

				// All fields, including the password, go out in the body of a POST request tagged
				// "register", not in the URL.
				sJson = jsonParser.makeHttpRequestArray(Constants.API_URL, "POST", params1);

				try {
					// The reply must be a JSON array whose first object holds the result. A
					// "success" of "0" means failure, and any other value is treated as success. A
					// non-array reply, an empty array, or a missing "classId" or "fName" key
					// throws JSONException and yields false.
					aJson = new JSONArray(sJson);
					aJson.length();
					JSONObject json = aJson.getJSONObject(0);
					if(json.getString("success").equals("0")){
						success = false;
					} else {
						registeredClass = json.getString("classId");
						fName = json.getString("fName");
						// The returned first name is stored in preferences before the task reports
						// success, so it stays available to other screens after this activity.
						CommonFunction.savePreferencesForLogin(getApplicationContext(), "EdutechmileUserName", fName);
						success = true;
					}
				} catch (JSONException e) {
					success = false;
				}
			} catch (Exception e) {
				success = false;
			}



			return success;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// Runs on the UI thread. A false result does nothing: no message is shown and the form
			// stays open.
			mAuthTask = null;

			if (success) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				Bundle extras = new Bundle();
				extras.putString("classId", registeredClass);
				extras.putString("UserName", fName);
				intent.putExtras(extras);
				startActivity(intent);
			}
		}

		@Override
		protected void onCancelled() {
			mAuthTask = null;
		}
	}
}
