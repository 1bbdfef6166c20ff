/*
 * Shows the description of a topic fetched from a server. onCreate reads the class, topic and
 * sub-topic from the launching intent. Only when the sub-topic is "Concepts" does it call
 * showConcepts, which opens a progress dialog and starts GetConceptsFromDB with this activity as
 * its listener. The task sends a GET request off the main thread. Back on the UI thread, it
 * renders the first returned topicDescription as HTML and then reports success or failure through
 * FetchDataListener, whose callbacks dismiss the dialog.
 */
package com.evlelor.edutechmiles;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.db.Constants;
import com.evlelor.edutechmiles.db.QuestionsAndAnswer;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AboutTheTopic extends ActionBarActivity  implements FetchDataListener{
	
    JSONParser jsonParser = new JSONParser();
	/**
	 * Shared index into resultList read by showResult; being static, it keeps its value across
	 * instances of this activity.
	 */
	public static int questionCounter=0;
	List<QuestionsAndAnswer> resultList;
	List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
	String answerOfQuestion ;
	String classId = "",topicselected,subtopicselected="",activityType="";
	private ProgressDialog dialog;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_the_topic);
		Bundle bundle = getIntent().getExtras();
		classId = bundle.getString("classId");
		// The topic is lower-cased here and has its spaces stripped when sent, so "Number System"
		// reaches the server as "numbersystem"; a missing extra throws NullPointerException on
		// toLowerCase.
		topicselected = bundle.getString("optionSelected").toLowerCase();
		subtopicselected =  bundle.getString("activitySelected");
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		 // Any other sub-topic leaves the layout's defaults in place and starts no request, so no
		 // progress dialog is shown.
		 if(subtopicselected.equalsIgnoreCase("Concepts")){
			TextView txtTopic = (TextView) findViewById(R.id.textView19);
		txtTopic.setText(subtopicselected);
		activityType=bundle.getString("activitySelectedTest");
			showConcepts();
			
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	
	public void goBack (View v){
		super.onBackPressed();
	}
	
	public  void showConcepts(){
		// The dialog is kept in a field so onFetchComplete or onFetchFailure can dismiss it once
		// the task reports back.
		dialog = ProgressDialog.show(this, "", "Processing...Please wait");
		new GetConceptsFromDB(this).execute();
		
		
	}
    /**
    * Background Async Task to Get Concepts data
    * */
	   class GetConceptsFromDB extends AsyncTask<String, Void, String> {
	    	
		   private final FetchDataListener listener;
	    	private String msg;
	    	boolean failure = false;

	    	public GetConceptsFromDB (FetchDataListener listener) {
	    		this.listener = listener;
	    	}
	    	
	        @Override
	        protected String doInBackground(String... args) {
	            // Building Parameters
		            List<NameValuePair> params = new ArrayList<NameValuePair>();
		            params.add(new BasicNameValuePair("classId", classId));
		            // Spaces are removed from both topic values before sending, e.g. "Place Value"
		            // becomes "PlaceValue"; the sub-topic keeps its case.
		            params.add(new BasicNameValuePair("topicselected", topicselected.replace(" ", "")));
			        params.add(new BasicNameValuePair("subtopicselected", subtopicselected.replace(" ", "")));

		            params.add(new BasicNameValuePair("tag", "getAboutTheTopic")); 
		            // getting JSON string from URL
		            String sJson;

		            // Runs on a background thread; a null result is treated in onPostExecute as an
		            // unavailable topic.
		            sJson = jsonParser.makeHttpRequestArray(Constants.API_URL,"GET", params);
		        return sJson;
	        }
	       
	        @Override
				protected void onPostExecute(final String sJson) {
					
					if(sJson== null){
						if (listener != null) {
							listener.onFetchFailure("Topic details are not available.");
						}
					}
					else{
						try {
							// A reply that is not a JSON array throws here and is handled by the
							// catch block below.
							JSONArray aJson =new JSONArray(sJson);
							// Only the server's error reply, an array whose first element opens
							// with the "error" key, is treated as a failure.
							if(aJson.toString().startsWith("[{\"error\"")){
								if (listener != null) {
									listener.onFetchFailure("Topic details will be available shortly");
								}
							}
							else 
							{	
								JSONObject json ;
								int totalQuestion = aJson.length();
								if(totalQuestion!=0){
									
									// Only the first element is read; any further elements are
									// ignored.
									json = aJson.getJSONObject(0);
	
									QuestionsAndAnswer topicData = new QuestionsAndAnswer();
									String topicDescription = json.getString("topicDescription");
									topicData.setQuestion(topicDescription);
									TextView textDetails = (TextView) findViewById(R.id.txtQuestion);
									textDetails.setText(Html
											. fromHtml(topicDescription));

								
									if (listener != null) {
										// lstQuestionData is passed unchanged; in this activity
										// the callback only dismisses the dialog.
										listener.onFetchComplete(lstQuestionData);
									}
								}
								else{
									if (listener != null) {
					            		listener.onFetchFailure("Topic details will be available shortly");
					            	}
								}
							}
						}
						catch (Exception e) {
							// On any parse error the user sees a message, the activity is
							// finished, and the dialog is still dismissed through onFetchComplete.
							Toast.makeText(getApplication(),
									"Topic details will be available shortly.",
									Toast.LENGTH_LONG).show();
							
							finish();
							listener.onFetchComplete(lstQuestionData);
							}
		}
	        }
	}
	
	@Override
	public void onFetchComplete(List<QuestionsAndAnswer> data) {
		// The null check covers a callback arriving when showConcepts has not created the dialog.
		if(dialog != null)
			dialog.dismiss();
		
		
	
	}

	@Override
	public void onFetchFailure(String msg) {
		if(dialog != null)
			dialog.dismiss();
		
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		
	}
	public void closeIt(View v) {
     this.finish();	
	}
	
	/**
	 * Requires resultList to be set and questionCounter to be a valid index into it; otherwise the
	 * get calls throw.
	 */
	public void showResult(){
		
		TextView txtQuestion = (TextView) findViewById(R.id.txtQuestion);
		TextView txtCorrectAns = (TextView) findViewById(R.id.txtCorrectAnswer);
		TextView txtAnsDetail = (TextView) findViewById(R.id.txtAnswerDetails);
		txtQuestion.setText(Html.fromHtml(resultList.get(questionCounter).getQuestion()));
		txtCorrectAns.setText("Correct Answer : " +(resultList.get(questionCounter).getAnswer()));
		txtAnsDetail.setText(resultList.get(questionCounter).getAnswerDescription());
		
	}
	
	@Override
	public void onResume(){
		
		super.onResume();
		
	}



}
