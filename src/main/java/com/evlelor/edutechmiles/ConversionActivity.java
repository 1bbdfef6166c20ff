/*
 * Runs a multiple-choice unit-conversion quiz. The conversion comes from the lower-cased
 * "activitySelected" intent extra. generateNumbers draws a random two-decimal value, builds the
 * expected answer text in ans, and writes it plus three scaled distractors into four answer views
 * in random order. checkResult compares the clicked view's text with ans. In practice mode it
 * shows colours and sounds and waits for goNext. When "activitySelectedTest" is
 * "testYourMathSkill", createTest starts an elapsed-time Timer. Each answer is then recorded in
 * resList and the next question follows at once, until userNoOfQuestion answers open the result
 * dialog. The right, wrong, gblTotalQuestion, postFix and timer fields are shared across these
 * calls.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ConversionActivity extends AppCompatActivity {

    /**
     * Lower bound passed to randomDouble; onCreate sets it to 0.01 before the first question is
     * drawn.
     */
    double min;
    double max;
    String activityLevel = "";
    String activityType = "";
    String optionSelected ="";
    /**
     * Expected answer text, built the same way as the correct button's text so that checkResult
     * can compare the two strings directly.
     */
    String ans="";

    /**
     * In test mode, one list per answered question, in answer order; it is handed to the result
     * screen as "result".
     */
    ArrayList resList  = new ArrayList();
    /**
     * Question value as text, kept for the recap line stored in questionList.
     */
    String firstNumber = "";
    MediaPlayer mpSuccess;
    MediaPlayer  mpFail;


    /**
     * One-based number of the current question; only the test-mode path through
     * generateNumbers(TextView) advances it.
     */
    int gblTotalQuestion = 1;
    /**
     * Elapsed test time, advanced once a second by the Timer from createTest and read by
     * alertMessage.
     */
    public int seconds = 0;
    public int minutes = 0;
    /**
     * Created only by createTest, so it stays null in practice mode; onDestroy checks for that.
     */
    Timer t;
    //textview
    TextView tViewHead;
    TextView btn;
    ArrayList<String> questionList;

    //buttons
    TextView btn5;
    /**
     * These four views are rebound on every generateNumbers call; btnAns3 maps to ansBtn4 and
     * btnAns4 to ansBtn3.
     */
    TextView btnAns1;
    TextView btnNext;
    TextView btnAns2;
    TextView btnAns3;
    TextView btnAns4;
    ImageView resultImg;
    /**
     * Becomes true once createTest runs, which stops createTest from running again on later
     * questions.
     */
    public boolean testActivity =false;
    public Long selectedTopicId;

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    boolean rightSignFlag = true;
    String sign ;
    /**
     * Unit suffixes for the question (postFix) and the answers (postFix2), set per conversion
     * branch.
     */
    String postFix ="";
    String postFix2 ="";
    int answer;
    String classId;
    int secondNumber;
    /**
     * Running counts of correct and incorrect answers across the activity's lifetime.
     */
    int right = 0;
    int wrong = 0;

    ArrayList arrList = new ArrayList();
    public String timeSelection = "";
    public String selLevel = "";
    public Long timeDurationLng=20000l;
    public int userMin = 0;
    public int userMax = 50;
    /**
     * Number of answers that ends a test and triggers the result dialog.
     */
    public int userNoOfQuestion = 20;
    public int userTimeDuration = 3;
    public String userDificultyLevel="Easy";
    public String userTimeSelection="No Time";
    public String testActivitySelected="";
    public String selectedActAction="";

    private MyCount countDownTimer;
    int txtMinMixVal = 1;
    int txtMaxMixVal= 100;
    String option = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_conversion);

        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Conversion");

        // The extras must carry "activitySelected" and "activitySelectedTest", because both
        // strings are dereferenced; a missing "topicId" reads as 0.
        Bundle bundle = this.getIntent().getExtras();
        selectedTopicId  = bundle.getLong("topicId");
        activityType = bundle.getString("activitySelected").toLowerCase();
        testActivitySelected = bundle.getString("activitySelectedTest");
        classId = bundle.getString("classId");
        // The layout holding the test counters and timer is only shown in test mode.
        if (!testActivitySelected.equalsIgnoreCase("testYourMathSkill")){
            LinearLayout mainLayout = (LinearLayout) findViewById(R.id.linearLayout8);
            mainLayout.setVisibility(View.INVISIBLE);
        }



        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mpSuccess = MediaPlayer.create(this, R.raw.applause2);
        mpFail =  MediaPlayer.create(this, R.raw.fail);
        btn = (TextView) findViewById(R.id.ansBtn3);

        final String selectedTopicIdStr =selectedTopicId.toString();
        double txtMinVal = 0.01;
        double txtMaxVal= 99;

        // The range must be set before generateNumbers, which reads it through the getters.
        setMax(txtMaxVal);
        setMin(txtMinVal);
        generateNumbers();
    }

    public void generateNumbers()
    {
        // Runs only on the first call in test mode, since createTest sets testActivity.
        if(testActivitySelected.equalsIgnoreCase("testYourMathSkill")&&(!testActivity))
        {
            createTest();
        }
        double min = getMin();
        double max = getMax();
        // Two-decimal value between 0.01 and 99, from randomDouble.
        double question = randomDouble(min,max);
        firstNumber = String.valueOf(question);
        TextView btn1 = (TextView) findViewById(R.id.first);
        TextView btn5 = (TextView) findViewById(R.id.result);

        // Slot 0 always holds the correct answer, and slots 1 to 3 hold distractors; activityType
        // must match one of the six branches, or the list stays empty and the switch below throws
        // IndexOutOfBoundsException.
        ArrayList lst = new ArrayList();

        TextView heading = (TextView) findViewById(R.id.txtSubjectHeading);

        DecimalFormat df = new DecimalFormat("0.00");

            // whole-number answers: multiply by 1000
            if(activityType.equals("litres to millilitres")||activityType.equals("kilograms to grams")) {
                if(activityType.equals("litres to millilitres"))
                {
                    heading.setText("Convert Litters to Millilitres");
                    postFix = "lt";
                    postFix2 = "ml";
                }else
                {
                    heading.setText("Convert Kilograms to Grams");
                    postFix = "kg";
                    postFix2 = "gr";
                }
                // The product is rounded, so 32.66 gives 32660 and "32660 gr".
                answer = (int) Math.round(question * (1000));
                ans = String.valueOf(answer)+" "+postFix2;
                btn1.setText(String.valueOf(question)+" "+postFix);
                btn5.setText("? "+postFix2);

                lst.add(answer);
                // Integer division makes the distractors, so 32660 gives 3266, 326 and 32.
                lst.add(answer/10);
                lst.add(answer/100);
                lst.add(answer/1000);
            }
            else if(activityType.equals("millilitres to litres")||activityType.equals("grams to kilograms"))
            {
                if(activityType.equals("millilitres to litres"))
                {
                    heading.setText("Convert Millilitres to Litres");
                    postFix = "ml";
                    postFix2 = "lt";
                }else {
                    heading.setText("Convert Grams to Kilograms");
                    postFix = "gr";
                    postFix2 = "kg";
                }
                btn1.setText(String.valueOf(question)+" "+postFix);
                btn5.setText("? "+postFix2);

                // For example, 45.5 ml gives about 0.0455 lt, with distractors about ten, a
                // hundred and a thousand times larger; the last one is roughly the question
                // itself.
                double answerMl = (question / (1000));
                BigDecimal ms = new BigDecimal(answerMl).setScale(2, RoundingMode.HALF_UP);

                // The boxed Double in lst concatenates to the same text as String.valueOf(double),
                // so the correct button's label equals ans.
                ans = String.valueOf(answerMl)+" "+postFix2;


                lst.add(answerMl);
                lst.add(answerMl*10);
                lst.add(answerMl*100);
                lst.add(answerMl*1000);

            }else if(activityType.equals("centimetres to millimetres"))
            {
                heading.setText("Convert Centimetres to Millimetres");
                postFix = "cm";
                postFix2 = "mm";

                btn1.setText(String.valueOf(question)+" "+postFix);
                btn5.setText("? "+postFix2);

                // For example, 2.5 cm gives 25.0 mm, with distractors 250.0, 2.5 and 2500.0.
                double answerMl = (question * (10));


                ans = String.valueOf(answerMl)+" "+postFix2;


                lst.add(answerMl);
                lst.add(question*(100));
                lst.add(question*(1));
                lst.add(question*(1000));

            }else if(activityType.equals("millimetres to centimetres"))
            {
                heading.setText("Convert Millimetres to Centimetres");
                postFix = "mm";
                postFix2 = "cm";

                btn1.setText(String.valueOf(question)+" "+postFix);
                btn5.setText("? "+postFix2);

                // For example, 12.0 mm gives 1.2 cm; the distractors reuse the question scaled by
                // 100, 1 and 1000.
                double answerMl = (question / (10));

                ans = String.valueOf(answerMl)+" "+postFix2;


                lst.add(answerMl);
                lst.add(question*(100));
                lst.add(question*(1));
                lst.add(question*(1000));

            }

        // Picks which view gets the correct answer: case n writes lst.get(0) into btnAnsn and
        // spreads the other three entries over the remaining views.
        int btnNumber = randInt(1,4);
        btnAns1 = (TextView) findViewById(R.id.ansBtn1);
        btnAns2 = (TextView) findViewById(R.id.ansBtn2);
        btnAns3 = (TextView) findViewById(R.id.ansBtn4);
        btnAns4 = (TextView) findViewById(R.id.ansBtn3);


        switch(btnNumber)
        {
            case 1:

                btnAns1.setText(lst.get(0)+" "+postFix2);

                btnAns2.setText(lst.get(1)+" "+postFix2);

                btnAns3.setText(lst.get(2)+" "+postFix2);

                btnAns4.setText(lst.get(3)+" "+postFix2);

                break;
            case 2:

                btnAns2.setText(lst.get(0) +" "+postFix2);
                btnAns1.setText(lst.get(1)+" "+postFix2);
                btnAns3.setText(lst.get(2)+" "+postFix2);

                btnAns4.setText(lst.get(3)+" "+postFix2);
                break;

            case 3:
                btnAns3.setText(lst.get(0)+" "+postFix2);

                btnAns2.setText( lst.get(1)+" "+postFix2);

                btnAns1.setText(lst.get(2)+" "+postFix2);
                btnAns4.setText(lst.get(3)+" "+postFix2);
                break;
            case 4:
                btnAns4.setText(lst.get(0) +" "+postFix2);
                btnAns2.setText(lst.get(1)+" "+postFix2);

                btnAns3.setText(lst.get(2)+" "+postFix2);
                btnAns1.setText(lst.get(3)+" "+postFix2);

                break;


        }

    }
    public int temp=0;
    /**
     * Collects four distinct random integers in [min, max]; the range must hold at least four
     * values, or the loop never ends; temp is a field, so the boosting cadence carries over
     * between calls.
     */
    public ArrayList<Integer> randomNoList(int min, int max, int len)
    {

        //Creating Random class object
        Random rand = new Random();
        ArrayList<Integer> lst = new ArrayList<Integer>();
        for(int i = 0; ; i++)
        {
            //Generate random integers in range min to max
            int ran = rand.nextInt((max - min) + 1) + min;
            // every few passes push the number further towards max
            if(temp>5)
            {
                // Keeps the value within [ran, max]; for example, min 1, max 10 and ran 4 give a
                // result from 4 to 10.
                ran = ran + rand.nextInt((max - ran) + 1);
                temp = 0;
            }else {temp++;}

            System.out.println(ran);
            // Duplicates are dropped, so the loop keeps drawing until the list has four values.
            if(!lst.contains(ran))
            {
                lst.add(ran);
            }
            if(lst.size() == 4)
            {
                break;
            }
        }
        return lst;

    }
    /**
     * Uniform value in [min, max) rounded to hundredths; for example, 0.01 + 0.5 * 98.99 = 49.505,
     * and round(4950.5) / 100 = 49.51, so rounding can reach max itself.
     */
    public double randomDouble(double min, double max)
    {
        double diff = max - min;
        double ranNum = min+Math.random() * diff;
        ranNum = Math.round(ranNum * 100);
        ranNum = ranNum / 100;
        return ranNum;
    }
    public int randInt2(int min, int max) {

        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public int randInt(int min, int max) {

        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public void clickBack(View v)
    {
        super.onBackPressed();
    }

    public void goBack (View v){
        super.onBackPressed();
    }

    public void speekNow(String currentWord)
    {

    }


    /**
     * Click handler for the answer views; it matches on the clicked view's text exactly, unit
     * suffix included.
     */
    public void checkResult(View v) {
        // Remembers the clicked view, so that goNext can reset its parent's background.
        btn = (TextView) v;

        String clkBtn = btn.getText().toString();
        TextView resultImg =(TextView) findViewById(R.id.btnRight);
        TextView resultImg2 =(TextView) findViewById(R.id.btnWrong);


        TextView txtResult =(TextView) findViewById(R.id.result);
        // Reveals the correct answer in the result view in both modes.
        txtResult.setText(ans);
        // Each answer gets a fresh list: the recap line, then "right" or "wrong", then the
        // expected answer; it is only kept in test mode.
        questionList = new ArrayList<String>();
        questionList.add("Q"+gblTotalQuestion+". "+firstNumber+" "+postFix+" = "+clkBtn);

        if (clkBtn.equals(ans))
        {
            right=right+1;
            // Practice mode shows feedback and disables all four answers until goNext re-enables
            // them.
            if (!testActivity) {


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
                    public final void onCompletion(MediaPlayer arg0) {


                    }
                });
            }else {
                questionList.add("right");
                questionList.add(String.valueOf(ans));
                resList.add(questionList);
                // Test mode records the answer and advances without waiting for goNext.
                generateNumbers(btn);
            }


        }
        else {


            wrong=wrong+1;
            if (!testActivity) {

                resultImg2.setText(String.valueOf(wrong));
                txtResult.setTextColor(getResources().getColor(R.color.green2));
                mpFail.start();
                ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
                btn.setClickable(false);
                btnAns1.setClickable(false);
                btnAns2.setClickable(false);
                btnAns3.setClickable(false);
                btnAns4.setClickable(false);

                mpFail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public final void onCompletion(MediaPlayer arg0) {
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
     * Resets the answer views after a test-mode answer, then either finishes the test or draws the
     * next question.
     */
    public void generateNumbers(TextView btn)
    {
        ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        btn.setClickable(true);
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);
        TextView txtResult =(TextView) findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.BLACK);
        if (testActivity)
        {
            TextView resultImg =(TextView) findViewById(R.id.btnRight);
            // In test mode btnRight shows the answered count and btnWrong shows the total set in
            // createTest, so the pair reads as answered against total.
            resultImg.setText(String.valueOf(right+wrong));
        }
        // With 20 questions, the 20th answer arrives while gblTotalQuestion is 20, so the timer
        // stops and the dialog opens; earlier answers advance the counter.
        if(gblTotalQuestion==userNoOfQuestion&&testActivity) {
            t.cancel();
            alertMessage();
        } else
        {
            gblTotalQuestion++;
            if (testActivity){generateNumbers();

            }

        }
    }
    /**
     * Next-question handler for practice mode; it undoes the colouring and disabled state left by
     * checkResult before drawing a new question.
     */
    public void goNext(View v)
    {
        ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        btn.setClickable(true);
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);
        TextView txtResult =(TextView) findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.BLACK);
        generateNumbers();
    }
    /**
     * Shows totals in a dialog. Close only finishes the activity, while OK finishes it and opens
     * ShowQuizeResultDetail with the score, the elapsed time and resList under "BUNDLE".
     */
    public void alertMessage(){
        Dialog dialog  = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resultlayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtTotalQuestion=(TextView) dialog.findViewById(R.id.txtTotQuestion);
        TextView txtCorrect=(TextView) dialog.findViewById(R.id.txtCorrectAns);
        TextView txtWrong=(TextView) dialog.findViewById(R.id.txtWrong);

        txtTotalQuestion.setText(String.valueOf(userNoOfQuestion));
        txtCorrect.setText(String.valueOf(right));
        txtWrong.setText(String.valueOf(wrong));


        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button closeButton = (Button) dialog.findViewById(R.id.close);
        final Context activity = this;
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) activity).finish();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) activity).finish();
                Intent i = new Intent(v.getContext(), ShowQuizeResultDetail.class);

                Bundle args = new Bundle();
                // Score text, such as "14/20".
                args.putString("score", right+"/"+userNoOfQuestion );
                // Not zero-padded, so 2 minutes 5 seconds becomes "2:5".
                args.putString("time",minutes+":"+seconds);
                args.putSerializable("result",resList);
                i.putExtra("BUNDLE",args);

                startActivity(i);
            }
        });
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is skipped then.
        if (!this.isFinishing()) {
            dialog.show();
        }

    }
    /**
     * Switches to test mode: it starts the elapsed-time Timer, zeroes the answered counter, shows
     * the question total, and hides the next-question button, because answers advance on their
     * own.
     */
    public void createTest(){
        testActivity =true;
        TextView resultImg2 =(TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));;
        t = new Timer();
        // Fires every 1000 ms starting at once on the Timer's background thread; view updates are
        // posted to the UI thread.
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = (TextView) findViewById(R.id.txtTimer);

                        // Shows the current value before incrementing it, and only minutes are
                        // zero-padded, so 7 seconds reads "00:7".
                        if (minutes > 9)
                            tv.setText(String.valueOf(minutes)+":"+String.valueOf(seconds));
                        else
                            tv.setText("0"+String.valueOf(minutes)+":"+String.valueOf(seconds));
                        seconds = seconds + 1;

                        // Seconds roll over into minutes at 60.
                        if (seconds == 60) {
                            seconds = 0;
                            minutes = minutes + 1;
                            tv.setText((minutes > 9 ? "" : "0")+String.valueOf(minutes)+":"+String.valueOf(seconds));
                        }
                    }
                });
            }
        },0,1000);
        TextView resultImg =(TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText("0");
          resultImg2.setTextColor(Color.BLACK);
        TextView nextQuestion =(TextView) findViewById(R.id.btnNextQuestion);
        nextQuestion.setVisibility(View.INVISIBLE);
        resultImg2.setTextColor(Color.BLACK);
    }
    /**
     * Fragment that only inflates fragment_math_tab.
     */
    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View rootView = inflater.inflate(R.layout.fragment_math_tab, container, false);

            return rootView;
        }
    }


    // Inner class for the countdown Timer
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            alertMessage();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            TextView timerTView = (TextView) findViewById(R.id.txtTimer);
            // Remaining minutes, then the leftover seconds; for example, 125000 ms gives 2 minutes
            // and 125 - 120 = 5, so the view shows "2:5".
            timerTView.setText(""+String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }
    /**
     * Brings an existing instance of myClass to the front instead of stacking a new one.
     */
    protected void nextActivity(Class<?> myClass, boolean finish) {
        Intent myIntent = new Intent(this, myClass);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(myIntent);
    }

    /**
     * Relaunches with the same intent, so the same extras and conversion are used.
     */
    public void restartActivity(){
        Intent mIntent = getIntent();
        finish();
        startActivity(mIntent);
    }
    /**
     * Same as restartActivity, but with the transition animations suppressed on both the close and
     * the start.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }
    public void convertCentimeterToMillimeter()
    {

    }

    public void convertMillimeterToCentimeter()
    {

    }

    public void convertKilogramToGram()
    {

    }

    public void convertGramToKilogram()
    {

    }
    /**
     * Divides by 100, since rounding a value converted from an int leaves it unchanged; 250 gives
     * 2.5.
     */
    public double convertLitterToMilliLitter (int number)
    {
        double ltr =number;
        ltr = Math.round(ltr)/100.00;
        return ltr;
    }

    /**
     * Multiplies by 1000; 3 gives 3000.0.
     */
    public double convertLitterToMilliLitter1 (int number)
    {
        double ltr =number;
        ltr = Math.round(ltr)*1000.00;
        return ltr;
    }

    /**
     * Divides by 1000 and formats to two decimals using the default locale, so 1250 gives "1.25",
     * or "1,25" where the locale uses a decimal comma.
     */
    public String convertMilliLitterToLitter (int number)
    {
        double ltr =number;
        ltr = Math.round(ltr)/1000.0;

        String ltrq  = String.format("%.2f", ltr);

        return ltrq;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Used to track android "screen"
        MyApplication.getInstance().trackScreenView("ConversionActivity : "+activityType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so that it no longer posts updates to the destroyed activity; it is null
        // unless the test mode ran.
        if (t != null) t.cancel();
        // Frees both players created in onCreate.
        mpSuccess.release();
        mpFail.release();
    }
}
