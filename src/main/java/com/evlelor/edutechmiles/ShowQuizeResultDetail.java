/*
 * Shows the outcome of a finished quiz and can upload a summary of it to the server. onCreate
 * reads the score, time, title and a per-question result list from the "BUNDLE" extra, then builds
 * one table row per question. The save button opens a progress dialog and starts SaveResultInDB.
 * That task reads the stored login and selection preferences and sends them with the score to the
 * API on a background thread. It reports back through this activity's FetchDataListener callbacks,
 * which dismiss the dialog.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.db.Constants;
import com.evlelor.edutechmiles.db.QuestionsAndAnswer;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class ShowQuizeResultDetail extends Activity implements FetchDataListener{

	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	int questionCounter = 0;
	String answerOfQuestion;
	List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
	String activitySelected;
	String title = "";
	String time = "";
	String score = "";
	/**
	 * Opened by saveSelectedActivityData and dismissed by onFetchComplete or onFetchFailure.
	 */
	private ProgressDialog dialog; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_quize_result_detail);

		Bundle args = getIntent().getBundleExtra("BUNDLE");
		score = args.getString("score");
		time = args.getString("time");
		title = args.getString("title");
		// Each entry is a list of strings: index 0 is the question as HTML, index 1 is "right" for
		// a correct answer, and index 2 is the answer text, shown only for rows that are not
		// right.
		ArrayList<ArrayList> resultList = (ArrayList<ArrayList>) args.getSerializable("result");
		TextView txtScr = (TextView)findViewById(R.id.txtScore);
		txtScr.setText(score);

		TextView txtTm = (TextView)findViewById(R.id.txtTime);
		txtTm.setText(time);
		
		TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setText(title);

	    TableLayout table = (TableLayout) findViewById(R.id.tblLayoutId);
	    for(int i =0;i<resultList.size();i++){
	    		ArrayList<String> resultList2 = (ArrayList<String>)resultList.get(i);
		        // A fresh row is inflated from result_row on each pass, so its views can be filled
		        // before it is added to the table.
		        TableRow row = (TableRow)LayoutInflater.from(this).inflate(R.layout.result_row, null);
		        ((TextView)row.findViewById(R.id.txtQuestion)).setText(Html.fromHtml(resultList2.get(0)));
		        // Anything other than exactly "right" counts as wrong and gets the cross icon and
		        // the answer from index 2. A right row blanks both the answer and its label.
		        if(resultList2.get(1).equals("right"))
		        {
		        	((TextView)row.findViewById(R.id.txtResImage)).setBackgroundResource(R.drawable.tick);
		        	((TextView)row.findViewById(R.id.txtAnswer)).setText("");
		        	((TextView)row.findViewById(R.id.labelCorrectAns)).setText("");
		        } else {
		        	((TextView)row.findViewById(R.id.txtResImage)).setBackgroundResource(R.drawable.cross);
		        	((TextView)row.findViewById(R.id.txtAnswer)).setText(resultList2.get(2));
		        }
		        table.addView(row);
	    }
	    table.requestLayout();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_show_quize_result_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * Uploads the quiz summary off the main thread and hands the outcome to the listener back on
	 * the main thread.
	 */
	class SaveResultInDB extends AsyncTask<String, Void, String> {

		boolean failure = false;
		private final FetchDataListener listener;
		/**
		 * Shown by onFetchFailure when no reply arrives or when the reply does not parse as a JSON
		 * array.
		 */
		private String msg = "Result is not saved. Please try again.";

		public SaveResultInDB(FetchDataListener listener) {
			this.listener = listener;
		}
		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String userName = CommonFunction
					.getLoginPreferences(getApplicationContext(),
							"EdutechmileUserName");
			String userEmailId = CommonFunction
					.getLoginPreferences(getApplicationContext(),
							"EdutechmileEmailId");

			String classId = CommonFunction
					.getLoginPreferences(getApplicationContext(),
							"EdutechmilesClassSelected");

			String subject = CommonFunction
					.getLoginPreferences(getApplicationContext(),
							"EdutechmilesSubjectSelected");
			
			// The score must have the form right/total with integer parts. For "7/10", right is
			// "7", total is "10" and wrong becomes 3. Any other form makes the split or the parse
			// throw inside the background task.
			String right = score.split("/")[0];
			String totalquestion = score.split("/")[1];
			int wrong = Integer.valueOf(totalquestion) - Integer.valueOf(right);
			params.add(new BasicNameValuePair("pk_userid", userEmailId));
			params.add(new BasicNameValuePair("username", userName));
			params.add(new BasicNameValuePair("classId", classId));
			params.add(new BasicNameValuePair("subject", subject));				
			params.add(new BasicNameValuePair("testtopic", title));
			params.add(new BasicNameValuePair("totalquestion", totalquestion));
			params.add(new BasicNameValuePair("correctanswer", right));
			params.add(new BasicNameValuePair("wronganswer", String.valueOf(wrong)));
			params.add(new BasicNameValuePair("timetaken", time));			
			params.add(new BasicNameValuePair("tag", "saveResult"));

			// save the result by making HTTP request
			String sJson = jsonParser.makeHttpRequestArray(Constants.API_URL,
					"GET", params);
			return sJson;
		}

		protected void onPostExecute(String sJson) {
			if(sJson == null)
			{
				if (listener != null)
				{
					listener.onFetchFailure(msg);
				}
			}else{
				try
				{
					// Parsing only checks that the reply is a JSON array; its contents are not
					// read.
					JSONArray jsonArray = new JSONArray(sJson);
					Toast.makeText(getApplication(), "Result is saved successfully.", Toast.LENGTH_LONG).show();
					// The activity is finished before the listener runs, so the toast and the
					// dialog dismissal happen as the screen closes.
					finish();
					if (listener != null)
					{
						listener.onFetchComplete(lstQuestionData);
					}
					
				}catch(Exception e){
					// A reply that is not a JSON array dismisses the dialog with the failure
					// message and keeps the screen open.
					listener.onFetchFailure(msg);
				}
			}
		}

	}
	public void goBack(View v) 
	{
		super.onBackPressed();
	}
	
	public void saveResult(View v) 
	{
		saveSelectedActivityData();
	}
	
	/**
	 * The dialog is assigned before the task starts, so both callbacks can find it to dismiss.
	 */
	public void saveSelectedActivityData() {
		dialog = ProgressDialog.show(ShowQuizeResultDetail.this, "",
				"Processing...Please wait");
		new SaveResultInDB(this).execute();
	}

	@Override
	public void onFetchComplete(List<QuestionsAndAnswer> data) {
		// The dialog is null if no save was started, so the check guards the dismiss call.
		if (dialog!=null){
			dialog.dismiss();
		}
		
	}

	@Override
	public void onFetchFailure(String msg) {
		if (dialog!=null){
			dialog.dismiss();
		}
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen to the app's analytics tracker each time it comes to the front.
		MyApplication.getInstance().trackScreenView("ShowQuizeResultDetail");
	}
	

}
