/*
 * Shows the concept text for one class, topic and subtopic, fetched from the server. onCreate
 * reads classId, topicselected and subtopicselected from the intent extras and titles the screen
 * with the subtopic. It relabels the next-question control as Close and calls showConcepts, which
 * shows a progress dialog and starts GetConceptsFromDB. The task sends the three values with the
 * getTopicConcepts tag, and onPostExecute either renders the first element's topicDescription as
 * HTML in txtQuestion or reports failure. The activity's FetchDataListener callbacks dismiss the
 * dialog and show any message, and onResume logs the screen view with the same three values.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.db.Constants;
import com.evlelor.edutechmiles.db.QuestionsAndAnswer;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ShowConcepts extends Activity implements FetchDataListener{
    List<QuestionsAndAnswer> resultList;
    String topicselected;
    String subtopicselected="";
    String answerOfQuestion;
    private ProgressDialog pDialog;
    private ProgressDialog dialog;
    JSONParser jsonParser = new JSONParser();
    List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
    /**
     * Static, so its value is shared by every instance of this activity; it is the index
     * showResult reads from resultList.
     */
    public static int questionCounter=0;
    /**
     * Class code from the extras, sent as classId and included in the tracked screen name.
     */
    String classId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concepts_layout);

        // getExtras must return non-null, so the launching intent has to carry classId,
        // topicselected and subtopicselected.
        Bundle b=getIntent().getExtras();
        classId = b.getString("classId");
        topicselected=b.getString("topicselected");
        subtopicselected=b.getString("subtopicselected");

        TextView txtTopicObj=(TextView) findViewById(R.id.txtTopic);
        txtTopicObj.setText(subtopicselected);

        TextView btnNextQuestion=(TextView) findViewById(R.id.btnNextQuestion);
        btnNextQuestion.setText("Close");

        showConcepts();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_quize_result_detail, menu);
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

    public void goBack(View v){
        // Uses the default back handling, which finishes this activity.
        super.onBackPressed();
    }



    public void showConcepts(){
        // The dialog exists before the task starts, so every result path can dismiss it through
        // the listener callbacks.
        dialog= ProgressDialog.show(this, "",
                "Processing...Please wait");
        new GetConceptsFromDB(this).execute();
    }


    @Override
    public void onFetchComplete(List<QuestionsAndAnswer> data) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onFetchFailure(String msg) {
        if(dialog!=null){
            dialog.dismiss();
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void closeIt(View v){
        finish();
    }

    class GetConceptsFromDB extends AsyncTask<String, Void, String> {

        private final FetchDataListener listener;
        private String msg;
        boolean failure = false;

        public GetConceptsFromDB(FetchDataListener listener) {
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("classId",classId));
            // Spaces are stripped before sending, e.g. "Whole Numbers" is sent as "WholeNumbers";
            // both topic values must be non-null here.
            params.add(new BasicNameValuePair("topicselected", topicselected.replace(" ","")));
            params.add(new BasicNameValuePair("subtopicselected", subtopicselected.replace(" ","")));

            params.add(new BasicNameValuePair("tag", "getTopicConcepts"));

            // getting the topic concepts by making HTTP request
            String sJson=jsonParser.makeHttpRequestArray(
                    Constants.API_URL, "GET", params);
            return sJson;

        }

        @Override
        protected void onPostExecute(String sJson) {
            // A null reply from the parser is reported as topic details not being available.
            if(sJson  == null){
                if (listener != null) {
                    listener.onFetchFailure("Topic details are not available.");
                }
            } else {
                try {
                    JSONArray aJson = new JSONArray(sJson);

                    // Only the server's error reply, an array whose first element opens with the
                    // "error" key, counts as a failure.
                    if(aJson.toString().startsWith("[{\"error\"")){
                        if (listener != null) {
                            listener.onFetchFailure("Topic details will be available shortly");
                        }
                    }else {
                        // An empty array gets the same message as the server's error reply.
                        int totalQuestion = aJson.length();
                        if (totalQuestion != 0) {
                            // Only the first element is read; any further elements are ignored.
                            JSONObject json = aJson.getJSONObject(0);
                            QuestionsAndAnswer topicData = new QuestionsAndAnswer();
                            String topicDescription = json.getString("topicDescription");
                            topicData.setQuestion(topicDescription);
                            topicData.setImageOption1(json.getString("imagePath"));
                            TextView textDetails = (TextView) findViewById(R.id.txtQuestion);
                            // topicDescription holds HTML and is rendered with Html.fromHtml;
                            // onPostExecute runs on the UI thread, so the view can be set
                            // directly.
                            textDetails.setText(Html.fromHtml(topicDescription));
                            if (listener != null) {
                                listener.onFetchComplete(lstQuestionData);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFetchFailure("Topic details will be available shortly");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse error, such as a missing topicDescription or imagePath key, shows
                    // a toast and closes the activity; the dialog is still dismissed through
                    // onFetchComplete.
                    Toast toast = Toast.makeText(getApplication(), "Topic details will be available shortly.", Toast.LENGTH_LONG);
                    toast.show();
                    finish();
                    listener.onFetchComplete(lstQuestionData);
                }
            }
        }
    }

    /**
     * Requires resultList to hold an entry at questionCounter; fills the question, correct answer
     * and answer detail views from it.
     */
    public void showResult() {
        TextView txtQuestion=(TextView) findViewById(R.id.txtQuestion);
        TextView txtCorrectAns=(TextView) findViewById(R.id.txtCorrectAnswer);
        TextView txtAnsDetail=(TextView) findViewById(R.id.txtAnswerDetails);

        txtQuestion.setText(Html.fromHtml(resultList.get(questionCounter).getQuestion()));
        txtCorrectAns.setText("Correct Answer : "+resultList.get(questionCounter).getAnswer());
        txtAnsDetail.setText(resultList.get(questionCounter).getAnswerDescription());

    }

    @Override
    public void onResume(){
        super.onResume();
        // Sends a screen-view event naming the class, topic and subtopic.
        MyApplication.getInstance().trackScreenView("ShowConcepts : "+classId+" - "+topicselected+"-"+subtopicselected);
    }
}
