/*
 * Runs an arithmetic drill in which each question shows two operands, an operation picture and
 * four answer buttons, exactly one of which holds the correct result. onCreate reads the launch
 * extras, chooses the layout, turns the digit pattern in the activity name into an operand range
 * and builds the first question with generateNumbers. Tapping a button calls checkResult. In
 * practice mode it colours the result, plays a sound and locks the buttons until goNext builds
 * another question. When the "activitySelectedTest" extra equals "testYourMathSkill", createTest
 * switches on test mode, which logs each answer into resList, moves on by itself and, after
 * userNoOfQuestion answers, stops the elapsed-time Timer and opens the result dialog.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.app.MyApplication;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MathOperationalActivity extends AppCompatActivity {

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Inclusive operand range, set once in onCreate and read back by generateNumbers through
     * getMin and getMax.
     */
    int min;
    int max;
    /**
     * Operands of the question on screen; checkResult also writes them into the test log.
     */
    int firstNumber;
    int secondNumber;
    /**
     * Symbol text used only to build the logged question line in checkResult.
     */
    String sign;
    TextView btnNext;
    String activityLevel = "";
    String activityType = "";
    String optionSelected = "";
    ImageView resultImg;
    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    /**
     * One entry per answered test question, each a list of question text, "right" or "wrong", and
     * the correct answer; it is passed to the result screen as a Serializable.
     */
    ArrayList resList = new ArrayList();
    /**
     * 1-based number of the current question; generateNumbers(TextView) compares it with
     * userNoOfQuestion before incrementing it.
     */
    int gblTotalQuestion = 1;
    TextView btn,btn5;
    TextView btnAns1;
    TextView btnAns2;
    TextView btnAns3;
    TextView btnAns4;
    public Long selectedTopicId;
    /**
     * Elapsed test time, advanced by the Timer task from createTest and sent to the result screen
     * as "minutes:seconds".
     */
    public int seconds = 0;
    public int minutes = 0;
    /**
     * Set by createTest and never cleared, so it decides whether an answer locks the buttons or
     * moves straight to the next question.
     */
    public boolean testActivity = false;
    boolean rightSignFlag = true;
    int right = 0;
    int wrong = 0;
    TextView tViewHead;
    Timer t;

    /**
     * Correct result for the current operands; checkResult compares it with the tapped button's
     * text.
     */
    int answer = 0;
    ArrayList arrList = new ArrayList();
    ArrayList<String> questionList;

    public String timeSelection = "";
    public String selLevel = "";
    public Long timeDurationLng = 20000l;
    public int userMin = 0;
    public int userMax = 50;
    /**
     * Number of questions in a test; the dialog opens after this many answers.
     */
    public int userNoOfQuestion = 20;
    public int userTimeDuration = 3;
    public String userDificultyLevel = "Easy";
    public String userTimeSelection = "No Time";
    public String testActivitySelected = "";
    public String selectedActAction = "";
    String classId;

    /**
     * Second-operand range, used only when option is "Mixed".
     */
    int txtMinMixVal = 1;
    int txtMaxMixVal = 100;
    /**
     * Becomes "Mixed" for the mix activity names, so generateNumbers draws the second operand from
     * the mix range.
     */
    String option =  "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        selectedTopicId = bundle.getLong("topicId");

        // Lowercased so that every later contains check on "row", "mix", "add", "sub", "mul" or
        // "div" ignores case; the extra must be present, because toLowerCase on a missing string
        // throws.
        activityType = bundle.getString("activitySelected").toLowerCase();
        testActivitySelected = bundle.getString("activitySelectedTest");
        classId = bundle.getString("classId");
        // Both layouts must provide every view id that is looked up later in this class.
        if (activityType.contains("row")){
            setContentView(R.layout.activity_math_operational_row);
        }
        else {
            setContentView(R.layout.activity_math);
        }


        // Created once and replayed for every answer in practice mode; onDestroy releases them.
        mpSuccess = MediaPlayer.create(MathOperationalActivity.this, R.raw.applause2);
        mpFail = MediaPlayer.create(MathOperationalActivity.this, R.raw.fail);

        // Gives goNext a view to reset even before any answer has been tapped.
        btn = (TextView) findViewById(R.id.ansBtn3);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        String topicId = selectedTopicId.toString();

        int txtMinVal;
        int txtMaxVal;

        // Each single-digit branch excludes "mix", because mix names such as "mix 1 & 2" also
        // contain digits and must reach their own branches; branches run in order, so "add 2
        // digit" gives 10 to 99, "mix 2 & 3" gives a first operand of 10 to 999 and a second of 10
        // to 1000, and anything unmatched gives 10 to 999.
        if (activityType.contains("1") && !activityType.contains("mix")){
            txtMinVal = 1;
            txtMaxVal = 9;
        }else if (activityType.contains("2") && !activityType.contains("mix")){
            txtMinVal = 10;
            txtMaxVal = 99;
        }else if (activityType.contains("3") && !activityType.contains("mix")){
            txtMinVal = 100;
            txtMaxVal = 999;
        }else if (activityType.contains("4") && !activityType.contains("mix")){
            txtMinVal = 1000;
            txtMaxVal = 9999;
        }else if (activityType.contains("mix") && activityType.contains("1 & 2")){
            txtMinVal = 10;
            txtMaxVal = 99;
            txtMinMixVal = 0;
            txtMaxMixVal = 10;
            option = "Mixed";
        }else if (activityType.contains("mix") && activityType.contains("2 & 3")){
            txtMinVal = 10;
            txtMaxVal = 999;
            txtMinMixVal = 10;
            txtMaxMixVal = 1000;
            option = "Mixed";
        }else if (activityType.contains("mix") && activityType.contains("3 & 4")){
            txtMinVal = 100;
            txtMaxVal = 999;
            txtMinMixVal = 100;
            txtMaxMixVal = 1000;
            option = "Mixed";
        }else {
            txtMinVal = 10;
            txtMaxVal = 999;
        }

        // The range has to be stored before generateNumbers runs, because that method reads it
        // through the getters.
        setMax(txtMaxVal);
        setMin(txtMinVal);

        generateNumbers();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds one question and its four options. In test mode the first call runs createTest before
     * the layout-hiding check, so linearLayout8 stays visible only in test mode, and createTest
     * runs just once because it sets testActivity.
     */
    public void generateNumbers() {

        if (testActivitySelected.equalsIgnoreCase("testYourMathSkill") && !testActivity)
            createTest();

        if (!testActivity){
            LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout8);
            ll.setVisibility(View.INVISIBLE);
        }
        int min = getMin();
        int max = getMax();
        // Both operands come from the same inclusive range, for example 10 to 99 in two-digit
        // mode.
        firstNumber = randInt2(min, max);
        secondNumber = randInt2(min, max);

        // Swapping keeps the first operand at least as large as the second, so 23 and 57 become 57
        // - 23 = 34 instead of a negative result.
        if (firstNumber < secondNumber) {
            int temp = firstNumber;
            firstNumber = secondNumber;
            secondNumber = temp;
        }

        // The Mixed second operand is drawn after the swap, from the separate mix range.
        if (option.equals("Mixed")){
            secondNumber = randInt2(txtMinMixVal, txtMaxMixVal);
        }

        ImageView imgSign = (ImageView) findViewById(R.id.star);

        // Keywords are tested in the order add, sub, mul, div; a name matching none falls back to
        // addition without changing the title.
        if (activityType.contains("add")) {
            setTitle("Addition");
            answer = firstNumber + secondNumber;
            imgSign.setImageResource(R.drawable.add);
            sign = "+";
        } else if (activityType.contains("sub")) {
            setTitle("Subtraction");
            answer = firstNumber - secondNumber;
            imgSign.setImageResource(R.drawable.minus);
            sign = "-";
        } else if (activityType.contains("mul")) {
            setTitle("Multiplication");
            answer = firstNumber * secondNumber;
            imgSign.setImageResource(R.drawable.multiply);
            sign = "x";
        } else if (activityType.contains("div")) {
            setTitle("Division");
            // If the first operand is odd, both operands move up by one, and then the divisor is
            // made even; a divisor of 0 (Mixed draws 0..10) becomes 2. The quotient is integer
            // division with the remainder dropped. Example: 15 and 7 become 16 and 8, giving 2.
            // Example: 20 and 6 give 3.
            if (firstNumber % 2 != 0) {
                firstNumber +=1;
                secondNumber +=1;
            }
            if (secondNumber % 2 != 0)
                secondNumber +=1;
            if (secondNumber == 0)
                secondNumber = 2;
            answer = firstNumber / secondNumber;
            imgSign.setImageResource(R.drawable.divide);
            sign = "/";
        } else {
            answer = firstNumber + secondNumber;
            imgSign.setImageResource(R.drawable.add);
            sign = "+";
        }


        TextView btn1 = (TextView) findViewById(R.id.first);
        TextView btn2 = (TextView) findViewById(R.id.second);
        TextView btn5 = (TextView) findViewById(R.id.result);
        btn1.setText(String.valueOf(firstNumber));
        btn2.setText(String.valueOf(secondNumber));
        btn5.setText("?");


        // Chooses which of the four buttons receives the correct answer.
        int btnNumber = randInt(1, 4);




        // btnAns3 is bound to ansBtn4 and btnAns4 to ansBtn3, so the switch below refers to these
        // field names, not to the view ids.
        btnAns1 = (TextView) findViewById(R.id.ansBtn1);
        btnAns2 = (TextView) findViewById(R.id.ansBtn2);
        btnAns3 = (TextView) findViewById(R.id.ansBtn4);
        btnAns4 = (TextView) findViewById(R.id.ansBtn3);


        // The options are answer, answer+5, answer+2 and answer+1, which are always distinct, so
        // only one button can match; for answer 12 they are 12, 17, 14 and 13.
        ArrayList lst = new ArrayList ();
                lst.add(answer);
                lst.add(answer+5);
                lst.add(answer + 2);
                lst.add(answer+1);



        // Each case puts the answer on button btnNumber and moves that button's usual option onto
        // btnAns1; for case 3, btnAns3 shows the answer and btnAns1 shows answer+2.
        switch (btnNumber) {
            case 1:
                btnAns1.setText(String.valueOf(lst.get(0)));
                btnAns2.setText(String.valueOf(lst.get(1)));
                btnAns3.setText(String.valueOf(lst.get(2)));
                btnAns4.setText(String.valueOf(lst.get(3)));
                break;
            case 2:
                btnAns2.setText(String.valueOf(lst.get(0)));
                btnAns1.setText(String.valueOf(lst.get(1)));
                btnAns3.setText(String.valueOf(lst.get(2)));
                btnAns4.setText(String.valueOf(lst.get(3)));
                break;
            case 3:
                btnAns3.setText(String.valueOf(lst.get(0)));
                btnAns2.setText(String.valueOf(lst.get(1)));
                btnAns1.setText(String.valueOf(lst.get(2)));
                btnAns4.setText(String.valueOf(lst.get(3)));
                break;
            case 4:
                btnAns4.setText(String.valueOf(lst.get(0)));
                btnAns2.setText(String.valueOf(lst.get(1)));
                btnAns3.setText(String.valueOf(lst.get(2)));
                btnAns1.setText(String.valueOf(lst.get(3)));
                break;

        }


    }
    public int temp = 0;
    // Keeps drawing until four distinct numbers have been collected
    public ArrayList<Integer> randomNoList(int min, int max, int len){
        Random rand = new Random();
        ArrayList<Integer> lst = new ArrayList<Integer>();
        while (true)
        {
            int ran;
            ran = rand.nextInt(max - min + 1) + min;
            if (temp > 5){
                ran += rand.nextInt(max - ran + 1);
                temp = 0;
            }else {
                temp++;
            }

            System.out.println(ran);
            if(!lst.contains(ran))
            {
                lst.add(ran);
            }

            if(lst.size() == 4 ) {
                return lst;
            }
        }
    }
    /**
     * Inclusive on both ends and requires max >= min, otherwise nextInt throws; for (10, 99),
     * nextInt(90) gives 0 to 89, and adding 10 gives 10 to 99.
     */
    public int randInt2(int min, int max) {

        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }
    /**
     * Same formula as randInt2; here it only picks the answer slot, 1 to 4.
     */
    public int randInt(int min, int max) {

        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Takes a View so it can serve as a click handler; it and goBack both perform the default back
     * action.
     */
    public void clickBack(View v){
        super.onBackPressed();
    }

    public void goBack(View v){
        super.onBackPressed();
    }

    public void speekNow(String currentWord){

    }
    /**
     * Judges a tapped option by comparing its text with answer as strings, which works because
     * every option was written with String.valueOf. The correct result is revealed in the result
     * view before judging.
     */
    public void checkResult(View v) {


        // The tapped view is kept in btn so that goNext or generateNumbers(TextView) can reset its
        // parent's background later.
        btn = (TextView) v;
        String clkBtn = btn.getText().toString();
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        TextView txtResult = (TextView) findViewById(R.id.result);
        String ans = String.valueOf(answer);
        txtResult.setText(ans);

        // A fresh list per answer, starting with a line such as "Q3. 57 - 23 = 34", where the last
        // number is the option the user tapped.
        questionList = new ArrayList<>();
        questionList.add("Q" + gblTotalQuestion+ ". " + String.valueOf(firstNumber) + " " + sign + " " + String.valueOf(secondNumber) + " = " + clkBtn);


        if (clkBtn.equals(ans)) {
            right += 1;
            // Practice mode locks all four buttons after an answer; only goNext makes them
            // clickable again.
            if (!testActivity){
                resultImg.setText(String.valueOf(right));
                ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                btn.setClickable(false);
                mpSuccess.start();
                txtResult.setTextColor(getResources().getColor(R.color.green2));
                btnAns1.setClickable(false);
                btnAns2.setClickable(false);
                btnAns3.setClickable(false);
                btnAns4.setClickable(false);
                mpSuccess.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
            }else {
                // In test mode the verdict and correct answer are appended, then the next question
                // is built at once.
                questionList.add("right");
                questionList.add(String.valueOf(ans));
                resList.add(questionList);
                generateNumbers(btn);
            }
        } else {
            wrong += 1;
            if (!testActivity) {
                resultImg2.setText(String.valueOf(wrong));
                ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
                mpFail.start();
                btn.setClickable(false);
                btnAns1.setClickable(false);
                btnAns2.setClickable(false);
                btnAns3.setClickable(false);
                btnAns4.setClickable(false);
                mpFail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
            }else {
                questionList.add("wrong");
                questionList.add(String.valueOf(ans));
                resList.add(questionList);
                generateNumbers(btn);
            }
        }

    }

    /**
     * Resets the tapped button, shows the number answered so far (right + wrong) in test mode,
     * then either ends the test or advances. Because gblTotalQuestion starts at 1, with 20
     * questions the twentieth answer finds 20 == 20 and opens the dialog.
     */
    public void generateNumbers(TextView btn) {
        ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        btn.setClickable(true);
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);

        TextView txtResult = (TextView) findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.BLACK);
        if (testActivity){
            TextView resultImg = (TextView) findViewById(R.id.btnRight);
            resultImg.setText(String.valueOf(right + wrong));
        }

            if(gblTotalQuestion == userNoOfQuestion && testActivity){
                // t is set whenever testActivity is true, since createTest creates it; cancelling
                // it stops the clock before the dialog shows.
                t.cancel();
                alertMessage();
            }else {

                gblTotalQuestion += 1;
                if (testActivity)
                    generateNumbers();

            }

    }

    /**
     * Practice-mode next action: it undoes the colouring and locking that checkResult left on the
     * last tapped button, then builds a new question.
     */
    public void goNext(View v){
        ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        btn.setClickable(true);
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);

        TextView txtResult = (TextView) findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.BLACK);
        generateNumbers();
    }
    /**
     * Shows the score dialog. Close only finishes this screen. OK also opens ShowQuizeResultDetail
     * with a "BUNDLE" extra holding the score as "right/total", the time as "minutes:seconds"
     * without zero padding (for example "2:5"), and resList.
     */
    public void alertMessage(){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resultlayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtTotalQuestion = (TextView)dialog.findViewById(R.id.txtTotQuestion);
        TextView txtCorrect  = (TextView)dialog.findViewById(R.id.txtCorrectAns);
        TextView txtWrong  = (TextView)dialog.findViewById(R.id.txtWrong);

        txtTotalQuestion.setText(String.valueOf(userNoOfQuestion));
        txtCorrect.setText(String.valueOf(right));
        txtWrong.setText(String.valueOf(wrong));

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button closeButton = (Button) dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                Intent myIntent = new Intent(v.getContext(), ShowQuizeResultDetail.class);

                Bundle args = new Bundle();
                args.putString("score",String.valueOf(right) + "/" + String.valueOf(userNoOfQuestion));
                args.putString("time",String.valueOf(minutes) + ":" + String.valueOf(seconds));
                args.putSerializable("result",resList);
                myIntent.putExtra("BUNDLE",args);

                startActivity(myIntent);

            }
        });

        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped in that case.
        if (!isFinishing()) {
            //show dialog
            dialog.show();
        }

    }
    /**
     * Switches on test mode, shows the question total in the btnWrong view and starts a Timer
     * ticking every 1000 ms with no delay. The tick runs on the Timer's own thread, so it posts
     * its view updates through runOnUiThread. The next button is hidden because answering already
     * advances the test.
     */
    public void createTest(){

        testActivity = true;
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));
        t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        TextView tv = (TextView) findViewById(R.id.txtTimer);
                        // Minutes are zero-padded below 10 but seconds never are, and the value is
                        // shown before it is incremented, so the first tick shows "00:0". When a
                        // tick moves seconds from 59 to 60, the text briefly becomes "0:60", then
                        // seconds resets to 0 and minutes becomes 1.
                        if(minutes > 9){
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        }else {
                            tv.setText("0" +String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        }

                        seconds++;
                        if(seconds == 60) {
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                            seconds=0;
                            minutes = minutes+1;
                        }
                    }
                });
            }
        }, 0, 1000); //--increment your variable

        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText("0");

        resultImg2.setTextColor(Color.BLACK);

        TextView btnNextQuestion = (TextView) findViewById(R.id.btnNextQuestion);
        btnNextQuestion.setVisibility(View.INVISIBLE);

        resultImg2.setTextColor(Color.BLACK);
    }
    /**
     * REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
     * creating a new one.
     */
    protected void nextActivity(Class<?> myClass, boolean finish){
        Intent myIntent = new Intent(this, myClass);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(myIntent);
    }
    /**
     * Relaunches with the same intent, so the same extras and mode apply again.
     */
    public void restartActivity() {
        Intent mIntent = getIntent();
        finish();
        startActivity(mIntent);
    }
    /**
     * Same relaunch as restartActivity, but with transition animations turned off on both sides of
     * finish.
     */
    public void reload()
    {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }


    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_math_tab, container, false);

            return rootView;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view labelled with the class and the lowercased activity type each time
        // the screen resumes.
        MyApplication.getInstance().trackScreenView("MathOperationalActivity : "+ classId + " - "+activityType );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // t is null in practice mode; in test mode, cancelling it stops the Timer thread so it no
        // longer touches views after the activity is gone.
        if (t != null) t.cancel();
        mpSuccess.release();
        mpFail.release();
    }

    private MyCount countDownTimer;
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView timerTView = (TextView) findViewById(R.id.txtTimer);
            timerTView.setText("" + String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        }

        @Override
        public void onFinish() {
            alertMessage();
        }
    }

}
