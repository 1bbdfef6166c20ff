/*
 * Steps through a finished test's answers one at a time and can save the score to the server.
 * onCreate unpacks the "BUNDLE" extra: the score as "right/total", time, title, weekly paper flag,
 * selected activity and the serialized answer list. It then resets the shared counter and shows
 * the first answer; goNext advances the counter and closes the screen after the last answer.
 * saveResult shows a progress dialog and runs SaveResultInDB, which reads user, class and subject
 * from preferences, derives the wrong count and percentage from the score and sends them with the
 * saveResult tag. A parseable reply shows a success toast and finishes the activity, and the
 * FetchDataListener callbacks dismiss the dialog and show any failure message.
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
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class ShowDynamicTestResultDetail extends Activity implements FetchDataListener{
    List<QuestionsAndAnswer> resultList;
    String answerOfQuestion;
    /**
     * Expected as "right/total", e.g. "7/10"; SaveResultInDB splits it on the slash.
     */
    String score="";
    String time="";
    String title="";
    String weeklyTestPaper="";
    String activitySelected;
    private ProgressDialog pDialog;
    private ProgressDialog dialog;
    JSONParser jsonParser = new JSONParser();
    List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
    /**
     * Static, so it is shared across instances of this activity; onCreate resets it to 0 so each
     * new screen starts at the first answer.
     */
    public static int questionCounter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_detail_layout);
        // The values sit in a nested bundle stored under "BUNDLE", so the caller must put them
        // there rather than directly on the intent.
        Bundle args = getIntent().getBundleExtra("BUNDLE");
        score = args.getString("score");
        time = args.getString("time");
        title = args.getString("title");
        weeklyTestPaper=args.getString("weeklyTestPaper");
        activitySelected = args.getString("activitySelected");
        // The list must hold at least one entry, because showResult reads index 0 right after.
        resultList = (ArrayList<QuestionsAndAnswer>) args.getSerializable("result");
        questionCounter=0;
        TextView btnNextQuestion=(TextView) findViewById(R.id.btnNextQuestion);
        btnNextQuestion.setText("Next Answer");

        showResult();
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
        super.onBackPressed();
    }

    public void saveResult(View v){
        saveSelectedActivityData();

    }

    public void saveSelectedActivityData(){
        // The dialog exists before the task starts, because both callbacks dismiss it.
        dialog= ProgressDialog.show(this, "",
                "Processing...Please wait");
        new SaveResultInDB(this).execute();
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

    class SaveResultInDB extends AsyncTask<String, Void, String> {

        private final FetchDataListener listener;
        private String msg = "Result is not saved. Please try again.";
        boolean failure = false;

        public SaveResultInDB(FetchDataListener listener) {
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Runs off the UI thread. The subject is whatever was last stored under
            // EdutechmilesSubjectSelected, for example "Math" after MathTabFragment has been
            // shown.
            String userName = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmileUserName");
            String userEmailId = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmileEmailId");
            String classId = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmilesClassSelected");
            String subject = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmilesSubjectSelected");
            // score must be two integers separated by a slash; for "7/10", right is "7",
            // totalquestion is "10" and wrong becomes 3.
            String right=score.split("/")[0];
            String totalquestion=score.split("/")[1];
            int wrong=Integer.valueOf(totalquestion)-Integer.valueOf(right);
            params.add(new BasicNameValuePair("pk_userid", userEmailId));
            params.add(new BasicNameValuePair("username", userName));
            params.add(new BasicNameValuePair("classId", classId));
            params.add(new BasicNameValuePair("subject", subject));
            params.add(new BasicNameValuePair("testtopic", title));
            params.add(new BasicNameValuePair("totalquestion", totalquestion));
            params.add(new BasicNameValuePair("correctanswer", right));
            params.add(new BasicNameValuePair("wronganswer", String.valueOf(wrong)));
            params.add(new BasicNameValuePair("timetaken", time));
            params.add(new BasicNameValuePair("testSelected", "Test1"));
            params.add(new BasicNameValuePair("testSelected", "Test2"));
            params.add(new BasicNameValuePair("testSelected", "Test3"));
            int total=Integer.valueOf(totalquestion);
            // The percentage is rounded down by integer division, e.g. 7*100/10 = 70 and 2*100/3 =
            // 66. A total of 0 gives 0 instead of dividing by zero.
            int perc=total==0 ? 0 : Integer.valueOf(right)*100/total;
            String strPrc=String.valueOf(perc);
            // activitySelected must be non-null. Spaces are ignored, so the weekly paper's "Test 1"
            // matches. Any value other than Test1 or Test2 is sent as percentage3.
            if(activitySelected.replace(" ", "").equals("Test1")){
                params.add(new BasicNameValuePair("percentage1", strPrc));
            }else if(activitySelected.replace(" ", "").equals("Test2")) {
                params.add(new BasicNameValuePair("percentage2", strPrc));
            }else {
                params.add(new BasicNameValuePair("percentage3", strPrc));
            }
            params.add(new BasicNameValuePair("tag", "saveResult"));
            // saving the result by making HTTP request
            String sJson=jsonParser.makeHttpRequestArray(
                    Constants.API_URL, "GET", params);

            return sJson;

        }

        @Override
        protected void onPostExecute(String sJson) {
            // A null reply from the parser goes to onFetchFailure with msg.
            if(sJson  == null){
                if (listener != null) {
                    listener.onFetchFailure(msg);
                }
            } else {
                try {
                    // The reply is only checked to parse as a JSON array; its contents are not
                    // read, so any array counts as success.
                    new JSONArray(sJson);
                    Toast.makeText(getApplication(), "Result is saved successfully.", Toast.LENGTH_LONG).show();
                    // The activity is finished before the callback, and onFetchComplete still
                    // dismisses the dialog afterwards.
                    finish();
                    if (listener != null) {
                        listener.onFetchComplete(lstQuestionData);
                    }
                } catch (Exception e) {
                    // A reply that does not parse dismisses the dialog with the failure message.
                    listener.onFetchFailure(msg);
                }
            }

        }
    }


    public void goNext(View v) {
        // The counter is advanced before the bounds check. With three answers, the clicks that
        // take it to 1 and 2 show them, and the click that takes it to 3 closes the screen.
        questionCounter++;
        if (questionCounter < resultList.size()) {
            showResult();
        } else {
            finish();
        }
    }

    public void showResult() {
        TextView txtQuestion=(TextView) findViewById(R.id.txtQuestion);
        TextView txtCorrectAns=(TextView) findViewById(R.id.txtCorrectAnswer);
        TextView txtAnsDetail=(TextView) findViewById(R.id.txtAnswerDetails);

        // The question is rendered as HTML, while the answer and its description are shown as
        // plain text.
        txtQuestion.setText(Html.fromHtml(resultList.get(questionCounter).getQuestion()));
        txtCorrectAns.setText("Correct Answer : "+resultList.get(questionCounter).getAnswer());
        txtAnsDetail.setText(resultList.get(questionCounter).getAnswerDescription());

    }

    @Override
    public void onResume(){
        super.onResume();
        // The screen name is fixed and carries no test details.
        MyApplication.getInstance().trackScreenView("ShowDynamicTestResultDetail");
    }

}
