/*
 * Runs a quiz screen: it fetches questions from a web API as a JSON array, shows them one at a
 * time in a layout chosen by question type, and scores each tap, with a timer running in test
 * mode. onCreate checks the network and reads the intent extras, then getSelectedActivityData
 * shows a progress dialog and starts GetQuestionsFromDB. That task's onPostExecute fills
 * lstQuestionData and calls back onFetchComplete or onFetchFailure on this activity.
 * showQuestionView renders the entry at questionCounter, and checkResult and goNext move the
 * counters on. When questionNo passes totalQuestion in test mode, saveResult is set and the same
 * task runs again, this time to post the score instead of fetching.
 */
package com.evlelor.edutechmiles.db;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.FetchDataListener;
import com.evlelor.edutechmiles.NoInternetConnection;
import com.evlelor.edutechmiles.R;
import com.evlelor.edutechmiles.ShowConcepts;
import com.evlelor.edutechmiles.ShowDynamicTestResultDetail;
import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.ImageDownloader;
import com.evlelor.edutechmiles.util.JSONParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own fetch listener and its own text-to-speech init listener. Its fields hold
 * the whole quiz state, which the UI-thread handlers and the background task share.
 */
public class GetMathQuestionFromDb extends AppCompatActivity implements FetchDataListener, Serializable, TextToSpeech.OnInitListener {

    /**
     * Holds the option TextView tapped last; checkResult colours its parent green or red, and
     * goNext points it back at ansBtn1.
     */
    public TextView btn;
    TextView btnAns1, btnAns2, btnAns3, btnAns4, btnNext;

    Long topicId;
    Timer t;
    /**
     * answerOfQuestion is compared by exact string equality with the chosen text in checkResult;
     * finalTime is copied from the timer label and sent as timetaken.
     */
    String answerOfQuestion, currentQuestion, finalTime, activitySelected;
    private ProgressDialog dialog;
    JSONParser jsonParser = new JSONParser();
    private ProgressDialog pDialog;

    /**
     * questionCounter is the zero-based index into lstQuestionData and questionNo is the one-based
     * number shown; both are only ever incremented together, so questionNo stays questionCounter +
     * 1.
     */
    int questionCounter = 0;
    int questionNo = 1;
    ArrayList resList = new ArrayList();
    /**
     * Parsed rows are appended here in the order of the JSON array; alertMessage passes this list
     * on to the result screen.
     */
    List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
    /**
     * Set to the JSON array length on fetch; the end-of-quiz checks compare questionNo with it.
     */
    int totalQuestion = 0;
    String url, classId = "";
    /**
     * showQuestionView calls setContentView only when the type differs from this value, so
     * consecutive questions of the same type reuse the current views. The empty start makes the
     * first question inflate a layout unless its own type is empty.
     */
    String previousQuestionType = "";
    /**
     * Set when activitySelected contains "Test"; it switches the request to getTestPaper and hides
     * the solution layout.
     */
    boolean weeklyTest=false;
    public String testActivitySelected = "";
    /**
     * Becomes true at the end of the first showQuestionView, so createTest can only start during
     * the first render.
     */
    boolean flagExecuteCode = false;
    int gblTotalQuestion=1;
    /**
     * Advanced once a second by the timer task from createTest and formatted into txtTimer.
     */
    public int seconds=0;
    public int minutes=0;
    /**
     * Set by createTest. In test mode a tap scores and moves straight to the next question; in
     * practice mode a tap only colours the answer and waits for goNext.
     */
    public boolean testActivity=false;
    int right=0, wrong=0;
    String questionType="";
    String subtopicselected="";
    String topicselected = "";
    String subject="";
    /**
     * Chooses which request GetQuestionsFromDB sends and how its onPostExecute treats the reply.
     */
    boolean saveResult = false;
    TextToSpeech tts;
    MediaPlayer mpSuccess,mpFail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both players are created once here and released in onDestroy.
        mpSuccess = MediaPlayer.create(this, R.raw.applause2);
        mpFail = MediaPlayer.create(this, R.raw.fail);
        // Passing this as the listener makes onInit set the voice once the engine is ready.
        tts = new TextToSpeech(this, this);

        // With no connection, the NoInternetConnection screen is opened and this one finished
        // before any extras are read or requests made.
        boolean chkNetwork = isNetworkAvailable();
        if(chkNetwork==false){
            Toast.makeText(this, "Network connection failed. Brightquiz requires a network connection to operate", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getApplicationContext(), NoInternetConnection.class);
            startActivity(intent);
            finish();
        } else{
            // activitySelected must be present, because contains is called on it directly; topicId
            // is read as a long.
            Bundle bundle = getIntent().getExtras();
            classId = bundle.getString("classId");
            topicId = bundle.getLong("topicId");
            testActivitySelected = bundle.getString("activitySelectedTest");
            activitySelected = bundle.getString("activitySelected");
            topicselected = bundle.getString("optionSelected");
            subject = bundle.getString("tabSelected");
            subtopicselected = activitySelected;
            // For example, "Test 3" sets weeklyTest, and the fetch later sends it as testno
            // "Test3" once spaces are removed.
            if (activitySelected.contains("Test"))
                weeklyTest = true;

            getSelectedActivityData();
        }
    }

    public void getSelectedActivityData(){

        // The dialog is kept in a field so that onFetchComplete, onFetchFailure, onPostExecute and
        // onDestroy can dismiss it; each call replaces the reference held from an earlier call.
        dialog = ProgressDialog.show(this, "", "Processing...Please wait");
        // One task object serves one request; a second request, such as the score post, needs a
        // new instance.
        new GetQuestionsFromDB(this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives a menu with no items; the toolbar home
        // arrow is still handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow, enabled in showQuestionView, closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFetchComplete(List<QuestionsAndAnswer> data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        showQuestionView(questionCounter);
    }
    @Override
    public void onFetchFailure(String msg) {
        // The failure message is shown as a toast and the screen closes.
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * doInBackground builds the GET parameters from the outer fields as they stand when the task
     * runs, and onPostExecute handles the reply on the UI thread.
     */
    class GetQuestionsFromDB extends AsyncTask<String, Void, String> {
        boolean failure = false;
        private final FetchDataListener listener;
        private String msg;

        public GetQuestionsFromDB(FetchDataListener listener) {
            this.listener = listener;
        }

        /**
         * Returns the raw reply text from JSONParser, which onPostExecute checks for null before
         * parsing it as an array.
         */
        protected  String doInBackground( String... args) {

            String sJson = null;
            List<NameValuePair> params = new ArrayList<>();
            if(saveResult==false) {
                String stringTopicId = String.valueOf(topicId);
                String stringSubTopicid = String.valueOf(topicId);
                params.add(new BasicNameValuePair("classId", classId));
                // Spaces are removed from topic names, so for example "Whole Numbers" is sent as
                // "WholeNumbers".
                params.add(new BasicNameValuePair("topicselected", topicselected.replace(" ", "")));
                params.add(new BasicNameValuePair("subtopicselected", subtopicselected.replace(" ", "")));
                // testActivity is sent as "true" only for these two values, compared without
                // regard to case.
                if(testActivitySelected.equalsIgnoreCase("testYourMathSkill") || testActivitySelected.equalsIgnoreCase("testYourEngSkill"))
                    params.add(new BasicNameValuePair("testActivity","true"));
                else
                    params.add(new BasicNameValuePair("testActivity","false"));

                // Weekly tests request a test paper by number; every other case requests the
                // questions for the topic. Both are GET calls to Constants.API_URL.
                if(weeklyTest) {
                    params.add(new BasicNameValuePair("testno", activitySelected.replace(" ", "")));
                    params.add(new BasicNameValuePair("tag", "getTestPaper"));
                    sJson = jsonParser.makeHttpRequestArray(Constants.API_URL, "GET", params);
                }
                else {
                    params.add(new BasicNameValuePair("tag", "getQuestion"));
                    sJson = jsonParser.makeHttpRequestArray(Constants.API_URL, "GET", params);
                }
            }
            else
            {
                // The score is built from the outer right and totalQuestion and then split back
                // apart. For right 7 and totalQuestion 10 this gives "7/10", a wrong count of 3
                // and a percentage of "70.0".
                String score = right+"/"+totalQuestion;
                // User name, email, class and subject come from the stored login preferences; the
                // local classId and subject hide the fields of the same names, and the subject
                // parameter sent is the fixed text "Math".
                String userName = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmileUserName");
                String userEmailId = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmileEmailId");
                String classId = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmilesClassSelected");
                String subject = CommonFunction.getLoginPreferences(getApplicationContext(), "EdutechmilesSubjectSelected");

                // This local String right hides the int field; wrong is recomputed as total minus
                // right rather than read from the field.
                String right=score.split("/")[0];
                String totalquestion=score.split("/")[1];
                int wrong=Integer.valueOf(totalquestion)-Integer.valueOf(right);

                params.add(new BasicNameValuePair("pk_userid", userEmailId));
                params.add(new BasicNameValuePair("username", userName));
                params.add(new BasicNameValuePair("classId", classId));
                params.add(new BasicNameValuePair("subject", "Math"));
                params.add(new BasicNameValuePair("testtopic", activitySelected.replace(" ", "")));
                params.add(new BasicNameValuePair("totalquestion", totalquestion));
                params.add(new BasicNameValuePair("correctanswer", right));
                params.add(new BasicNameValuePair("wronganswer", String.valueOf(wrong)));
                params.add(new BasicNameValuePair("timetaken", finalTime));
                params.add(new BasicNameValuePair("score", score));
                params.add(new BasicNameValuePair("testSelected", activitySelected.replace(" ", "")));
                int r = Integer.parseInt(right);
                int t = Integer.parseInt(totalquestion);
                float tempFlt = (((float) r / t) * 100);
                // Math.round returns an int, and the cast back to float makes the text end in
                // ".0"; for example, 2 of 3 gives 66.666664, which becomes "67.0".
                String strPrc = String.valueOf((float) Math.round(tempFlt));
                params.add(new BasicNameValuePair("percentage", strPrc));
                params.add(new BasicNameValuePair("tag", "saveResult"));
                sJson = jsonParser.makeHttpRequestArray(Constants.API_URL, "GET", params);
            }
            return sJson;
        }
        protected void onPostExecute(String sJson) {
            if(saveResult==false) {
                // A null response, an error reply (an array whose first element begins with the
                // "error" key), an empty array and a parse failure all end the screen with the
                // same message. Question text that contains "error" is not an error reply.
                if (sJson == null) {
                    if (listener != null) {
                        listener.onFetchFailure("Questions will be shortly available for this topic.");
                    }
                } else {
                    try {
                        // Text that is not a JSON array throws here, which ends up in the catch
                        // block below.
                        JSONArray aJson = new JSONArray(sJson);
                        // The error test works on the serialized array, so it matches only when
                        // the first object's first key is "error".
                        if (aJson.toString().startsWith("[{\"error\"")) {
                            if (listener != null) {
                                listener.onFetchFailure("Questions will be shortly available for this topic.");
                            }
                        } else {

                            // totalQuestion is set before the rows are parsed, so the counters
                            // show the full count even if a later row fails.
                            totalQuestion = aJson.length();
                            if(testActivity==true)
                            {
                                TextView totQues = (TextView) findViewById(R.id.btnWrong);
                                totQues.setText(String.valueOf(totalQuestion));
                            }
                            TextView view = (TextView) findViewById(R.id.txtQuestion);
                            if (totalQuestion != 0) {

                                for (int i = 0; i < aJson.length(); i++) {

                                    // Every row needs all eleven keys; getString throws on a
                                    // missing key, and the catch then ends the screen.
                                    JSONObject json = aJson.getJSONObject(i);
                                    QuestionsAndAnswer questionData = new QuestionsAndAnswer();

                                    String ques = json.getString("question");
                                    questionData.setQuestion(ques);
                                    questionData.setAnswer(json.getString("answer"));
                                    questionData.setOption1(json.getString("option1"));
                                    questionData.setOption2(json.getString("option2"));
                                    questionData.setOption3(json.getString("option3"));
                                    questionData.setOption4(json.getString("option4"));
                                    questionData.setQuestiontype(json.getString("questiontype"));
                                    questionData.setQuestionImage(json.getString("questionimage"));
                                    questionData.setAnswerDescription(json.getString("answerdescription"));
                                    questionData.setImageOption1(json.getString("imageOption1"));
                                    questionData.setImageOption2(json.getString("imageOption2"));
                                    lstQuestionData.add(questionData);
                                }
                                // The listener is this activity, so this call renders the first
                                // question.
                                if (listener != null) {
                                    listener.onFetchComplete(lstQuestionData);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFetchFailure("Questions will be shortly available for this topic.");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The activity is finished with the progress dialog closed; no question
                        // parsed before the exception is shown.
                        Toast.makeText(getApplication(), "Questions will be shortly available for this topic.", Toast.LENGTH_LONG).show();
                        finish();
                        dialog.dismiss();
                    }
                }
            } else {
                // The save reply is not read; only the progress dialog shown for it is closed.
                dialog.dismiss();
            }
        }
    }

    public void goHome (View v){
        super.onBackPressed();
    }

    /**
     * True only when an active network reports itself connected; the server itself is not
     * contacted here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Renders the entry at counter when it exists. If counter is past the end, rendering is
     * skipped, but the timer, colour reset, toolbar and ad steps below still run with the previous
     * questionType.
     */
    public void showQuestionView(final int counter){
        if (lstQuestionData.size()>counter) {
            questionType = lstQuestionData.get(counter).getQuestiontype();

            // Maps the question type to a layout; any type not listed falls through to the general
            // four-option layout.
            if (previousQuestionType.equals(questionType) == false) {
                if (questionType.equals("NumUserInput")) {

                    setContentView(R.layout.genericqueswithnuminput);
                    TextView view = (TextView) findViewById(R.id.txtUserInput);

                } else if (questionType.equals("ImageType")) {
                    setContentView(R.layout.genericquestions_layoutimg);
                } else if (questionType.equals("LongQuestion")) {
                    setContentView(R.layout.genericquestionslongans);
                } else if(questionType.equals("ImageLongQuestion")) {
                    setContentView(R.layout.generic_imagequestionslongans);
                } else if (questionType.equals("ShortQuestionWithImage")){
                    setContentView(R.layout.genericquestions_short_img);
                }
                else if (questionType.equals("ImageWithTwoOption")) {
                    setContentView(R.layout.genericquestions_layoutimg_twooption);

                    // The two-option image layout hides options 1 and 4, so only ansBtn2 and
                    // ansBtn3 stay visible.
                    TextView option1 = (TextView) findViewById(R.id.ansBtn1);
                    TextView option4 = (TextView) findViewById(R.id.ansBtn4);
                    option1.setVisibility(View.INVISIBLE);
                    option4.setVisibility(View.INVISIBLE);
                }
                else if (questionType.equals("ShortQuestionWithTwoOption")) {
                    setContentView(R.layout.genericlayouttwooption);
                }
                else {
                    setContentView(R.layout.activity_math_genericquestions2);
                }
            }
            previousQuestionType = questionType;
            TextView question = (TextView) findViewById(R.id.txtQuestion);
            // btnWrong shows the total question count and btnRight shows the current question
            // number.
            TextView totQues = (TextView) findViewById(R.id.btnWrong);
            totQues.setText(String.valueOf(totalQuestion));

            if(weeklyTest) {
                // A layout without linearLayout20 gives null here; the exception that follows is
                // caught and ignored.
                try {
                    LinearLayout solutionLayout = (LinearLayout) findViewById(R.id.linearLayout20);
                    solutionLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
            }
            // The question is HTML; its plain-text form is kept in currentQuestion for speakOut.
            question.setText(Html.fromHtml(lstQuestionData.get(counter).getQuestion()));
            currentQuestion = Html.fromHtml(lstQuestionData.get(counter).getQuestion()).toString();
            // Numeric-input questions fill no options, ImageType fills none because its options
            // are images, two-option questions fill options 1 and 2, and every other type fills
            // all four.
            if (questionType.equals("NumUserInput") == false){
                TextView option1 = (TextView) findViewById(R.id.ansBtn1);
                TextView option2 = (TextView) findViewById(R.id.ansBtn2);
                if (questionType.equals("ImageType") == false) {
                        option1.setText(lstQuestionData.get(counter).getOption1());
                        option2.setText(lstQuestionData.get(counter).getOption2());
                    if (questionType.equals("ShortQuestionWithTwoOption") == false) {
                        TextView option3 = (TextView) findViewById(R.id.ansBtn3);
                        TextView option4 = (TextView) findViewById(R.id.ansBtn4);
                            option3.setText(lstQuestionData.get(counter).getOption3());
                            option4.setText(lstQuestionData.get(counter).getOption4());
                    }
                }
            }
            answerOfQuestion = lstQuestionData.get(counter).getAnswer();

            String quesImgPath = lstQuestionData.get(counter).getQuestionImage();
            // An image is loaded only when a path is set and the type name contains "image" in any
            // case, for example "ShortQuestionWithImage". The url field stays set for
            // showPreviewOfImage.
            if (quesImgPath.equals("") == false) {
                if (questionType.toLowerCase().contains("image") == true) {
                    ImageDownloader imageManager = new ImageDownloader();
                    ImageView imgQuesImgView = (ImageView) findViewById(R.id.imgQuestionId);
                    url = "http://www.brightquiz.example/" + quesImgPath;
                    imageManager.download(url, imgQuesImgView);
                }
            }

            String option1ImgPath = lstQuestionData.get(counter).getImageOption1();
            String option2ImgPath = lstQuestionData.get(counter).getImageOption2();
            // Both option images load when the first option path is set, and the second path is
            // not checked on its own. The local url here leaves the url field holding the question
            // image.
            if (option1ImgPath.equals("") == false) {
                if (questionType.toLowerCase().contains("image") == true) {
                    ImageDownloader imageManager = new ImageDownloader();
                    ImageView ansImg1 = (ImageView) findViewById(R.id.ansImg1);
                    ImageView ansImg2 = (ImageView) findViewById(R.id.ansImg2);
                    String url = "http://www.brightquiz.example/" + option1ImgPath;
                    imageManager.download(url, ansImg1);

                    url = "http://www.brightquiz.example/" + option2ImgPath;
                    imageManager.download(url, ansImg2);
                }
            }
        }

        // && binds tighter than ||, so the condition reads flagExecuteCode false and
        // (testYourMathSkill, or testYourEngSkill with testActivity false).
        if (flagExecuteCode == false && (testActivitySelected.equalsIgnoreCase("testYourMathSkill") || testActivitySelected.equalsIgnoreCase("testYourEngSkill") && (testActivity==false)))
            createTest();
        // Outside test mode the timer row is hidden.
        if (testActivity==false)
        {
            LinearLayout layout = (LinearLayout) findViewById(R.id.timerLinerLayout);
            layout.setVisibility(View.INVISIBLE);
        }

        // Option backgrounds go back to color8 because a reused layout still carries the green or
        // red from the last answer. btnAns3 refers to ansBtn4 and btnAns4 to ansBtn3.
        if (questionType.equals("ImageType") == false && questionType.equals("NumUserInput") == false) {
            btnAns1 = (TextView) findViewById(R.id.ansBtn1);
            btnAns2 = (TextView) findViewById(R.id.ansBtn2);
            ((View) btnAns1.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
            ((View) btnAns2.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
            if (questionType.equals("ShortQuestionWithTwoOption") == false) {
                btnAns3 = (TextView) findViewById(R.id.ansBtn4);
                btnAns4 = (TextView) findViewById(R.id.ansBtn3);
                ((View) btnAns3.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
                ((View) btnAns4.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
            }
        } else if (questionType.equals("NumUserInput")) {
            TextView btnAnsTxt = (TextView) findViewById(R.id.txtUserInput);
            ((View) btnAnsTxt.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
            // The numeric answer box is cleared for the new question.
            btnAnsTxt.setText("");
        }
        // Set only after the createTest check above, so the test timer can start only once.
        flagExecuteCode = true;
        resetPreviousState();

        // The toolbar and ad are set up again on each render because setContentView may have
        // replaced the whole view tree.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(topicselected);

        //Initializing the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Writes questionNo and totalQuestion into the two counters. In test mode it also hides the
     * Next button, because each tap moves on by itself.
     */
    public void resetPreviousState(){
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView txtWrong = (TextView) findViewById(R.id.btnWrong);
        if (testActivity==false){
            resultImg.setText(String.valueOf(questionNo));
            txtWrong.setText(String.valueOf(totalQuestion));
            txtWrong.setTextColor(Color.BLACK);
            resultImg.setTextColor(Color.BLACK);
        } else {
            resultImg.setText(String.valueOf(questionNo));
            txtWrong.setText(String.valueOf(totalQuestion));
            txtWrong.setTextColor(Color.BLACK);

            TextView btnNQues = (TextView) findViewById(R.id.btnNextQuestion);
            btnNQues.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Turns on test mode and starts a Timer that fires immediately and then every 1000 ms. Each
     * tick posts its work through runOnUiThread because the Timer thread cannot touch views;
     * onDestroy cancels the timer.
     */
    public void createTest(){
        testActivity=true;
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(totalQuestion));
        t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        TextView tv = (TextView) findViewById(R.id.txtTimer);
                        // Minutes are padded below 10 and seconds never are, and the label is
                        // written before seconds is incremented. At 0 minutes and 59 seconds, a
                        // tick shows "00:59", then "0:60", then resets to 0 and moves minutes to
                        // 1, and the next tick shows "01:0".
                        if(minutes>9)
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        else
                            tv.setText("0"+String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        seconds++;
                        if(seconds==60) {
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                            seconds=0;
                            minutes++;
                        }
                    }
                });
            }
        }, 0, 1000);

        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText(String.valueOf(questionNo));
        resultImg2.setTextColor(Color.BLACK);
        TextView btnNQues = (TextView) findViewById(R.id.btnNextQuestion);
        btnNQues.setVisibility(View.INVISIBLE);
        resultImg2.setTextColor(Color.BLACK);
    }

    /**
     * Reads the chosen answer from the tag of an ImageButton for ImageType, from the input box for
     * NumUserInput, and otherwise from the tapped TextView, which is also stored in btn for
     * colouring.
     */
    public void checkResult(View v){
        String clkBtnText="";
        if (questionType.equals("ImageType")) {
            ImageButton btn = (ImageButton) v;
            clkBtnText = btn.getTag().toString();
        } else if (questionType.equals("NumUserInput")) {
            TextView btnAnsTxt = (TextView) findViewById(R.id.txtUserInput);
            clkBtnText = btnAnsTxt.getText().toString();
        } else {
            btn = (TextView) v;
            clkBtnText = btn.getText().toString();
        }

        TextView resultRight = (TextView) findViewById(R.id.btnRight);
        TextView view = (TextView) findViewById(R.id.btnWrong);
        // Practice mode counts the answer, plays a sound and colours the choice; a wrong answer
        // also blinks the correct option. The question does not change.
        if (testActivity==false) {
            if (clkBtnText.equals(answerOfQuestion)) {
                right++;
                mpSuccess.start();
                if (questionType.equals("ImageType") == false && questionType.equals("NumUserInput") == false) {
                    ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                } else if (questionType.equals("NumUserInput")) {
                    TextView btnAnsTxt = (TextView) findViewById(R.id.txtUserInput);
                    ((View) btnAnsTxt.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                }
            } else {
                animateImage();
                wrong++;
                mpFail.start();
                if (questionType.equals("ImageType") == false && questionType.equals("NumUserInput") == false) {
                    ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
                } else if (questionType.equals("NumUserInput")) {
                    TextView btnAnsTxt = (TextView) findViewById(R.id.txtUserInput);
                    ((View) btnAnsTxt.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
                }
            }
        }else {
            // The counters move on before scoring, but answerOfQuestion still holds the current
            // answer until showQuestionView replaces it at the end of this branch, so the
            // comparison must come first.
            questionCounter++;
            questionNo++;

            if (clkBtnText.equals(answerOfQuestion)) {
                right++;
            }else{
                wrong++;
            }
            showQuestionView(questionCounter);
        }
        // With 10 questions, the tenth test tap makes questionNo 11. The timer text becomes
        // finalTime, saveResult switches the task to posting the score, a new task is started, and
        // the result dialog opens.
        if(questionNo>totalQuestion) {
            TextView txtTime = (TextView) findViewById(R.id.txtTimer);
            finalTime = txtTime.getText().toString();
            saveResult=true;
            getSelectedActivityData();
            alertMessage();
        }else{
            resultRight.setText(String.valueOf(questionNo));
            // For numeric input the Next button is made visible after an answer.
            if (questionType.equals("NumUserInput")) {
                TextView ansButton = (TextView) findViewById(R.id.btnNextQuestion);
                ansButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Practice mode shows the practicemsg layout. Test mode shows resultlayout with the totals,
     * plus an OK button that opens ShowDynamicTestResultDetail. Both layouts are expected to
     * contain the close button, which dismisses the dialog and ends the screen.
     */
    public void alertMessage() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(testActivity==false) {
            dialog.setContentView(R.layout.practicemsg);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        else{
            dialog.setContentView(R.layout.resultlayout);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setTitle("Result");
            TextView txtTotalQuestion = (TextView) dialog.findViewById(R.id.txtTotQuestion);
            TextView txtCorrect = (TextView) dialog.findViewById(R.id.txtCorrectAns);
            TextView txtWrong = (TextView) dialog.findViewById(R.id.txtWrong);

            txtTotalQuestion.setText(String.valueOf(totalQuestion));
            txtCorrect.setText(String.valueOf(right));
            txtWrong.setText(String.valueOf(wrong));

            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                    Intent intent = new Intent(v.getContext(), ShowDynamicTestResultDetail.class);
                    Bundle args = new Bundle();
                    args.putString("score",right+"/"+totalQuestion);
                    args.putString("time", "0:0");
                    // The result extras are wrapped in their own Bundle under "BUNDLE", together
                    // with the score, the question list and the weekly-test flag.
                    args.putSerializable("result", (Serializable) lstQuestionData);
                    if(weeklyTest==true)
                        args.putString("weeklyTestPaper","true");
                    else
                        args.putString("weeklyTestPaper","false");
                    args.putString("activitySelected",activitySelected);

                    intent.putExtra("BUNDLE",args);
                    startActivity(intent);
                }
            });
        }

        Button closeButton = (Button) dialog.findViewById(R.id.close);

        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * The practice-mode Next handler moves both counters on. Past the last question it shows the
     * dialog without posting a score; otherwise it renders the next question and makes the options
     * clickable again.
     */
    public void goNext (View v){

        if (questionType.equals("ImageType") == false && questionType.equals("NumUserInput") == false) {


        }

        questionCounter++;
        questionNo++;
        if(questionNo>totalQuestion)
            alertMessage();
        else{
            showQuestionView(questionCounter);
            // The views are looked up again because showQuestionView may have inflated a different
            // layout.
            btn = (TextView)findViewById(R.id.ansBtn1);
            TextView resultRight = (TextView) findViewById(R.id.btnRight);
            resultRight.setText(String.valueOf(questionNo));
            if(questionType.equals("ImageType") || questionType.equals("NumUserInput")) {

            }else{
                btn.setClickable(true);
                btnAns1.setClickable(true);
                btnAns2.setClickable(true);
                if(questionType.equals("ShortQuestionWithTwoOption")==false) {
                    btnAns3.setClickable(true);
                    btnAns4.setClickable(true);
                }
            }
        }
    }


    /**
     * One pass plus five reversed repeats gives six half-second passes, about three seconds. It
     * ends faded in: odd passes fade out and even passes fade in. The matching option is
     * highlighted along with conceptImg.
     */
    public void animateImage(){
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter
        animation.setRepeatCount(5); // Repeat animation five times
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        if (questionType.equals("ImageType") == false && questionType.equals("NumUserInput") == false) {
            TextView txt1 = (TextView) findViewById(R.id.ansBtn1);
            String ansText1 = txt1.getText().toString();
            TextView txt2 = (TextView) findViewById(R.id.ansBtn2);
            String ansText2 = txt2.getText().toString();
            TextView txt3 = (TextView) findViewById(R.id.ansBtn3);
            String ansText3 = txt3.getText().toString();
            TextView txt4 = (TextView) findViewById(R.id.ansBtn4);
            String ansText4 = txt4.getText().toString();

            // The match ignores case, unlike the exact comparison in checkResult; the first of
            // options 1 to 4 that matches is highlighted.
            if(answerOfQuestion.equalsIgnoreCase(ansText1)){
                ((View)txt1.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                ((View)txt1.getParent()).startAnimation(animation);
            }else if(answerOfQuestion.equalsIgnoreCase(ansText2)){
                ((View)txt2.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                ((View)txt2.getParent()).startAnimation(animation);
            }else if(answerOfQuestion.equalsIgnoreCase(ansText3)){
                ((View)txt3.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                ((View)txt3.getParent()).startAnimation(animation);
            }else if(answerOfQuestion.equalsIgnoreCase(ansText4)){
                ((View)txt4.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                ((View)txt4.getParent()).startAnimation(animation);
            }

        }
        ImageView imgBlink = (ImageView) findViewById(R.id.conceptImg);

        imgBlink.startAnimation(animation);

    }

    public void goBack(View v){
        super.onBackPressed();
    }

    public void showPreviewOfImage(View v){
            // The dialog cannot be cancelled, so only Close dismisses it. It shows the image at
            // the url field, which holds the last question image set by showQuestionView.
            final Dialog nagDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(false);
            nagDialog.setContentView(R.layout.previewimage);
            Button btnClose = (Button)nagDialog.findViewById(R.id.btnIvClose);
            ImageView ivPreview = (ImageView)nagDialog.findViewById(R.id.iv_preview_image);
            ImageDownloader imageManager = new ImageDownloader();
            imageManager.download(url, ivPreview);
            ivPreview.setBackgroundResource(R.color.whiteColor);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nagDialog.dismiss();
                }
            });
            nagDialog.show();
    }

    public void speakOut(View v){
        speakOut(currentQuestion);
    }

    public void speakOut (String currentQuestion){
        // Underscores and hyphens are removed before speaking, so "5 - 3 = __" is read as "5  3 =
        // ".
        String currentQuestionTxt = currentQuestion.replace("_","");
        currentQuestionTxt = currentQuestionTxt.replace("-","");
        // QUEUE_FLUSH drops any speech still playing, so repeated taps restart the question.
        tts.speak(currentQuestionTxt, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {
        // The voice settings apply only if the engine started; a rate of 0.4 is well below the
        // normal rate of 1.0.
        if (status != TextToSpeech.ERROR) {
            tts.setPitch((float) 1.1);
            tts.setSpeechRate((float) 0.4);
            tts.setLanguage(Locale.US);
        }
    }

    public void showConcepts(View v){
        // The concept screen gets class, topic and subtopic as flat extras, unlike the result
        // screen, which receives a nested Bundle.
        Intent intent = new Intent(v.getContext(), ShowConcepts.class);
        Bundle args = new Bundle();
        args.putString("classId",classId);
        args.putString("topicselected",topicselected);
        args.putString("subtopicselected",subtopicselected);
        intent.putExtras(args);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a screen view named with the class and topic.
        MyApplication.getInstance().trackScreenView("GetMathQuestionFromDb : "+classId+" - "+topicselected);
    }

    /**
     * A keypad handler: it appends the tapped key's text to the numeric answer, so "1" then "2"
     * gives "12", and checkResult later compares the whole string.
     */
    public void typeAnswer(View v){
        TextView txtAns = (TextView) v;
        TextView txtAnsBox = (TextView) findViewById(R.id.txtUserInput);
        String txtStr = txtAnsBox.getText().toString();
        txtStr = txtStr + txtAns.getText();
        txtAnsBox.setText(txtStr);
    }

    @Override
    protected void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // The speech engine is stopped and shut down, and the timer is cancelled so that no
            // tick posts view updates after destruction.
            tts.stop();
            tts.shutdown();
        }
        if (t != null) t.cancel();
        mpSuccess.release();
        mpFail.release();
        // A screen closed before the save reply came keeps its progress dialog till here.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
