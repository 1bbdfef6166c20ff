/*
 * Runs a "guess the missing number" drill: each question is a short integer sequence with one term
 * hidden, offered with four answer buttons. onCreate reads the launching extras and either starts
 * a question through showView or hands off to GetMathQuestionFromDb and closes. showView picks one
 * of five generators at random; each generator sets the shared fields answer and description and
 * returns the displayed terms, which createView turns into the question text and options.
 * checkResult scores a tap; in test mode it records the result, runs the elapsed-time Timer
 * started by createTest, and ends with the alertMessage dialog after userNoOfQuestion answers.
 */
package com.evlelor.edutechmiles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.db.GetMathQuestionFromDb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class GenerateNumberPatterns extends AppCompatActivity implements Serializable, TextToSpeech.OnInitListener {

    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    /**
     * Elapsed test time, advanced once per second by the Timer task in createTest and sent to the
     * result screen as "minutes:seconds".
     */
    public int seconds = 0, minutes = 0;
    /**
     * Set to true only by createTest; it switches checkResult from instant colour and sound
     * feedback to silent recording and automatic advance.
     */
    public boolean testActivity = false;
    /**
     * Shows one new question; it is called from onCreate, from goNext, and from checkResult after
     * every answer in test mode.
     */
    public void showView() {
        ArrayList arrFinalLst;

        // Because createTest sets testActivity to true, this branch runs only on the first call,
        // so the Timer is started once per activity.
        if (activitySelectedTest.equalsIgnoreCase("testYourMathSkill") && testActivity == false) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout20);
            layout.setVisibility(View.INVISIBLE);
            createTest();
        }

        // In practice mode the timer row and linearLayout7 stay hidden on every question; in test
        // mode they keep their layout visibility.
        if (testActivity == false) {
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.timerLinerLayout);
            layout1.setVisibility(View.INVISIBLE);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.linearLayout7);
            layout2.setVisibility(View.INVISIBLE);
        }

        // randInt is inclusive at both ends, so 1..5 gives each of the five generators an equal
        // chance; the else branch covers 5.
        int i = randInt(1, 5);
        if (i == 1) {
            arrFinalLst = getPattern();
        } else if (i == 2) {
            arrFinalLst = createEqualDiffPattern();
        } else if (i == 3) {
            arrFinalLst = createMulDiffPattern();
        } else if (i == 4) {
            arrFinalLst = createRand2DigitPattern();
        } else {
            arrFinalLst = createIncrementalDiffPattern();
        }
        createView(arrFinalLst);
    }
    /**
     * Full sequence from getPattern with no placeholder, read afterwards by createSolution.
     */
    ArrayList<Integer> arrLst;

    /**
     * Builds the HTML explanation for getPattern from arrLst: for example, terms 15, 18, 21 give A
     * = 15, B = 18 and "Difference is = 3". It must run after arrLst and answer are set, and it
     * overwrites description.
     */
    public void createSolution(ArrayList questionLst) {
        String solutionStr = "";
        int firstDigit = arrLst.get(0);
        int secondDigit = arrLst.get(1);
        int difference = secondDigit - firstDigit;
        solutionStr = solutionStr + "Take any subsequent two digit <br> Lets A = " + firstDigit + "<br> B = " + secondDigit + "<br>";
        solutionStr = solutionStr + "Subtract B - A &nbsp;&nbsp;&nbsp;" + secondDigit + " - " + firstDigit + "&nbsp;=&nbsp;" + difference;
        solutionStr = solutionStr + "<br>Difference is = " + difference;

        String questionStr = "";
        for (int j = 0; j < arrLst.size(); j++) {
            if (questionStr.equals("")) {
                questionStr = arrLst.get(j).toString();
            } else {
                questionStr = questionStr + " ,&nbsp;&nbsp;" + arrLst.get(j).toString();
            }
        }
        questionStr = questionStr.replace("__", String.valueOf(answer));
        solutionStr = solutionStr + "<br><br>" + questionStr + "<br><br>";
        description = solutionStr;
    }

    /**
     * Value of the hidden term. Each generator sets it, createView builds the options around it,
     * checkResult compares the tapped text with it, and showConcepts passes it on.
     */
    int answer;

    /**
     * Arithmetic sequence with a step of 1..10; the step is added before each term is stored, so a
     * start of 40 with a step of 3 gives 43, 46, ..., 61. Its local missingNumber is 1..7, and the
     * minus one turns it into an index of 0..6.
     */
    public ArrayList getPattern() {
        int diffOfNumber = randInt(1, 10);
        int startNumber = randInt(1, 1000);
        arrLst = new ArrayList<>();
        for (int i = 0; i < maxNumberToShow; i++) {
            startNumber = startNumber + diffOfNumber;
            arrLst.add(startNumber);
        }
        ArrayList arrFinalLst = new ArrayList();
        int missingNumber = randInt(1, maxNumberToShow);
        for (int i = 0; i < maxNumberToShow; i++) {
            if (i == missingNumber - 1) {
                answer = arrLst.get(i);
                arrFinalLst.add("__");
            } else {
                arrFinalLst.add(arrLst.get(i));
            }
        }
        createSolution(arrFinalLst);
        return arrFinalLst;
    }

    /**
     * Returns a value from min to max inclusive: randInt(1, 4) calls nextInt(4), which gives 0..3,
     * then adds 1. max must be at least min, because nextInt rejects a bound that is not positive.
     */
    public int randInt(int min, int max) {
        // Usually this should be a field rather than a method variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value, so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    TextToSpeech tts;
    /**
     * Elapsed-time timer created by createTest and cancelled when the test ends or in onDestroy.
     */
    Timer t;
    /**
     * Replaced on every answer; in test mode it holds the question line, "right" or "wrong", and
     * the correct value.
     */
    ArrayList<String> questionList;
    /**
     * Joins the terms with a comma and HTML non-breaking spaces into the questionStr field, which
     * checkResult and showConcepts reuse, then fills the answer buttons.
     */
    public void createView(ArrayList questionLst) {
        TextView txtQuestion = (TextView) findViewById(R.id.txtQuestion);
        questionStr = "";
        for (int j = 0; j < questionLst.size(); j++) {
            if (questionStr.equals("")) {
                questionStr = questionLst.get(j).toString();
            } else {
                questionStr = questionStr + " ,&nbsp;&nbsp;" + questionLst.get(j).toString();
            }
        }
        // Html.fromHtml is needed so the &nbsp; entities and the <p> tags render instead of
        // showing as text.
        txtQuestion.setText(Html.fromHtml("<p>Guess the missing number<p>" + questionStr));

        // The four button parents are reset to color8 below, which clears the green or red left on
        // a button by the previous checkResult.
        TextView btnAns1 = (TextView) findViewById(R.id.ansBtn1);
        TextView btnAns2 = (TextView) findViewById(R.id.ansBtn2);
        TextView btnAns3 = (TextView) findViewById(R.id.ansBtn4);
        TextView btnAns4 = (TextView) findViewById(R.id.ansBtn3);
        ((View) btnAns1.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        ((View) btnAns2.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        ((View) btnAns3.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        ((View) btnAns4.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
        // The options are always four distinct consecutive values: answer - 1, answer, answer + 1
        // and answer + 2. btnNumber picks the button that shows the correct value (btnAns3 and
        // btnAns4 are bound to ansBtn4 and ansBtn3).
        int btnNumber = randInt(1, 4);
        // Index 0 always holds answer; each switch case writes it to the chosen button and moves
        // the value that button would have shown elsewhere.
        ArrayList lst = new ArrayList();
        lst.add(answer);
        lst.add(answer + 1);
        lst.add(answer - 1);
        lst.add(answer + 2);

        // For example, case 3 puts answer on btnAns3 (ansBtn4), answer + 1 on btnAns2, answer - 1
        // on btnAns1 and answer + 2 on btnAns4.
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

    /**
     * Click handler for the next button. In practice mode checkResult does not advance on its own,
     * so this is how a new question appears.
     */
    public void goNext(View v) {
        showView();
    }

    /**
     * userNoOfQuestion is the test length. gblTotalQuestion is the 1-based number of the current
     * question, used in the recorded "Q" label and in the end-of-test check.
     */
    int right = 0, wrong = 0, userNoOfQuestion = 10, gblTotalQuestion = 1;
    /**
     * Only test mode adds to this list, one questionList per answer; alertMessage sends it to
     * ShowQuizeResultDetail as a Serializable.
     */
    ArrayList resList = new ArrayList();
    /**
     * Click handler for an answer button. The button's label is compared as a string with answer,
     * so a tap on answer + 1 (for example "47" against 46) counts as wrong.
     */
    public void checkResult(View v) {

        TextView btn = (TextView) v;
        String clkBtnText = btn.getText().toString();

        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);

        String answerStr = String.valueOf(answer);
        questionList = new ArrayList<>();
        // Records the question text, HTML entities included, with the tapped value, for example
        // "Q1. 43 ,&nbsp;&nbsp;__ ... = 46".
        questionList.add("Q" + gblTotalQuestion + ". " + questionStr + " = " + clkBtnText);

        if (clkBtnText.equals(answerStr)) {
            right++;
            if (testActivity == false) {
                ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
                mpSuccess.start();
            } else {
                questionList.add("right");
                questionList.add(String.valueOf(answer));
                resList.add(questionList);
            }
        } else {
            wrong++;
            if (testActivity == false) {
                animateImage();
                ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
                mpFail.start();
            } else {
                questionList.add("wrong");
                questionList.add(String.valueOf(answer));
                resList.add(questionList);
            }
        }

        // In test mode btnRight shows how many questions have been answered, while btnWrong keeps
        // the total set by createTest; in practice mode they show the right and wrong counts.
        if (testActivity == true)
            resultImg.setText(String.valueOf(right + wrong));
        else {
            resultImg.setText(String.valueOf(right));
            resultImg2.setText(String.valueOf(wrong));
        }

        // After the tenth answer (gblTotalQuestion == 10) the Timer stops first, so the time
        // passed to the result screen is fixed, and then the dialog opens.
        if (gblTotalQuestion == userNoOfQuestion && testActivity == true) {
            t.cancel();
            alertMessage();
        } else {
            // In practice mode only the counter moves on; the same question stays until goNext is
            // tapped.
            gblTotalQuestion++;
            if (testActivity == true)
                showView();
        }
    }


    /**
     * Switches to test mode. testActivity is set before anything else so that showView never calls
     * this method again.
     */
    public void createTest() {
        testActivity = true;
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));

        t = new Timer();
        // java.util.Timer runs its task on a background thread, so each one-second tick posts the
        // label update to the UI thread through runOnUiThread.
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                GenerateNumberPatterns.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = (TextView) findViewById(R.id.txtTimer);
                        // Minutes are zero-padded only below 10, and seconds are never padded: 0
                        // minutes and 5 seconds shows "00:5".
                        if (minutes > 9)
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        else
                            tv.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        seconds++;
                        // After 60 ticks the seconds roll over into minutes, so the next tick
                        // shows "01:0".
                        if (seconds == 60) {
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                            seconds = 0;
                            minutes = minutes + 1;
                        }
                    }
                });
            }
        }, 0, 1000);

        // btnRight starts at "0" here because in test mode it counts answered questions.
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText("0");
        resultImg2.setTextColor(Color.BLACK);
        TextView btnNextQuestion = (TextView) findViewById(R.id.btnNextQuestion);
        // The next button is hidden because checkResult loads the next question itself in test
        // mode.
        btnNextQuestion.setVisibility(View.INVISIBLE);

        resultImg2.setTextColor(Color.BLACK);
    }

    /**
     * Result dialog with the total, right and wrong counts. Both of its buttons dismiss it and
     * finish the activity, and only the OK button opens the detailed results.
     */
    public void alertMessage() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resultlayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTotalQuestion = (TextView) dialog.findViewById(R.id.txtTotQuestion);
        TextView txtCorrect = (TextView) dialog.findViewById(R.id.txtCorrectAns);
        TextView txtWrong = (TextView) dialog.findViewById(R.id.txtWrong);
        txtTotalQuestion.setText(String.valueOf(userNoOfQuestion));
        txtCorrect.setText(String.valueOf(right));
        txtWrong.setText(String.valueOf(wrong));

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button closeButton = (Button) dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        GenerateNumberPatterns.this.finish();
                    }
                });
        dialogButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finish() only marks the activity to close, so the intent below is still built
                // and started.
                GenerateNumberPatterns.this.finish();
                Intent intent = new Intent(v.getContext(), ShowQuizeResultDetail.class);
                Bundle args = new Bundle();
                // The score is sent as "right/total" and the time as unpadded "minutes:seconds",
                // for example "7/10" and "2:5"; the extras are wrapped in a single "BUNDLE"
                // bundle.
                args.putString("score", right + "/" + userNoOfQuestion);
                args.putString("time", minutes + ":" + seconds);
                args.putSerializable("result", resList);
                intent.putExtra("BUNDLE", args);
                startActivity(intent);
            }
        });
        // The dialog is shown only while the activity is not finishing, since showing a dialog on
        // a finishing activity can fail for lack of a valid window.
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    String questionStr = "";
    /**
     * HTML explanation for the current question, written by whichever generator ran last and
     * passed to ShowSolution.
     */
    String description = "";
    String correctAnswer = "";
    /**
     * Copied from the launching intent in onCreate and forwarded unchanged by
     * openOtherPatternActivity.
     */
    String classId = "";
    String activityName = "";
    String optionSelected = "";
    String activityCategory = "";
    String activitySelectedTest = "";

    /**
     * Opens ShowSolution with the question text, the explanation and the answer as plain bundle
     * extras.
     */
    public void showConcepts(View v) {
        Intent intent = new Intent(v.getContext(), ShowSolution.class);
        Bundle args = new Bundle();
        args.putString("question", questionStr);
        args.putString("description", description);
        args.putString("correctAnswer", String.valueOf(answer));
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Click handler that speaks only the fixed prompt, not the numbers in the sequence.
     */
    public void speakOut(View v) {
        speakOut("Guess the missing number");
    }

    /**
     * QUEUE_FLUSH drops any speech still queued or playing, so repeated taps do not pile up.
     */
    public void speakOut(String currentQuestion) {
        tts.speak(currentQuestion, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {

        if (status != TextToSpeech.ERROR) {
            tts.setPitch((float) 1.1);
            // A rate of 0.4 is well below the normal 1.0, so the prompt is read slowly, and a
            // pitch of 1.1 is slightly raised.
            tts.setSpeechRate((float) .40);
            tts.setLanguage(Locale.US);
        }
    }

    /**
     * Blinks conceptImg after a wrong practice answer. A repeat count of 5 means six 500 ms passes
     * in reverse mode, about 3 seconds, ending fully visible.
     */
    public void animateImage() {
        ImageView imgBlink = (ImageView) findViewById(R.id.conceptImg);
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(5); // Repeat animation five times
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        imgBlink.startAnimation(animation);
    }

    /**
     * Same blink as animateImage, with a View parameter so a layout click can trigger it.
     */
    public void animateResultImage(View v) {
        ImageView imgBlink = (ImageView) findViewById(R.id.conceptImg);
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(5); // Repeat animation five times
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        imgBlink.startAnimation(animation);
    }

    public void goBack(View v) {
        super.onBackPressed();
    }

    /**
     * Read from the extras in onCreate; openOtherPatternActivity sends 0 for "topicId" instead of
     * this value.
     */
    Long topicId;
    /**
     * Sends the launch extras on to GetMathQuestionFromDb under the same keys; activityName
     * travels as "activitySelected".
     */
    public void openOtherPatternActivity() {
        Intent intent = new Intent(getApplicationContext(), GetMathQuestionFromDb.class);
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", 0);
        bundle.putString("optionSelected", optionSelected);
        bundle.putString("activitySelected", activityName);
        bundle.putString("activitySelectedTest", activitySelectedTest);
        bundle.putString("activity", activityCategory);
        bundle.putString("classId", classId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Number of terms in each single-series pattern; the 0..6 range of the missingNumber field
     * matches its indices.
     */
    int maxNumberToShow = 7;

    /**
     * The layout must be set before any findViewById, and the extras must be present because they
     * are read without a null check. The hidden-term index is drawn once here, then either the
     * first question is shown or the activity redirects and closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_math_genericquestions2);
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Patterns");
        mpSuccess = MediaPlayer.create(this, R.raw.applause2);
        mpFail = MediaPlayer.create(this, R.raw.fail);
        // This activity is its own OnInitListener, so tts is configured later in onInit.
        tts = new TextToSpeech(this, this);
        Bundle bundle = getIntent().getExtras();
        classId = bundle.getString("classId");
        topicId = bundle.getLong("topicId");
        activitySelectedTest = bundle.getString("activitySelectedTest");
        activityName = bundle.getString("activitySelected");
        optionSelected = bundle.getString("optionSelected");
        activityCategory = bundle.getString("activity");
        missingNumber = randInt(0, 6);
        // Initialises Mobile Ads and loads the banner in adView.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only "Number Patterns" stays in this activity; any other activity name is passed on and
        // this one finishes at once.
        if (activityName.equals("Number Patterns"))
            showView();
        else {
            openOtherPatternActivity();
            this.finish();
        }

    }

    /**
     * Stops and shuts down speech, cancels the Timer so it stops posting updates, and releases
     * both MediaPlayers before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (t != null) t.cancel();
        mpSuccess.release();
        mpFail.release();
        super.onDestroy();
    }
    
    /**
     * The toolbar up arrow closes the activity, and the event is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Arithmetic series with a step of 1..100: a start of 10 and a step of 7 give 17, 24, 31, 38,
     * 45, 52, 59. The missingNumber field picks which index becomes "__", and tmpDigit keeps the
     * original start for the explanation.
     */
    public ArrayList createEqualDiffPattern() {
        ArrayList arrFinalLst = new ArrayList();
        int patternDifference = randInt(1, 100);
        int patternStartFrom = randInt(1, 100);
        int tmpDigit = patternStartFrom;
        System.out.println(patternDifference);
        for (int i = 0; i < maxNumberToShow; i++) {
            int newNumber = patternStartFrom + patternDifference;
            patternStartFrom = newNumber;
            if (missingNumber == i) {
                answer = newNumber;
                arrFinalLst.add("__");
            } else
                arrFinalLst.add(newNumber);
        }
        description = "Find the difference between two digit = " + patternDifference + "<br>";
        description = description + "Add difference in first digit = " + tmpDigit + "+" + patternDifference + " = " + (patternDifference + tmpDigit);
        return arrFinalLst;
    }

    /**
     * Countdown that shows the remaining time as unpadded "m:s" on each tick and opens the result
     * dialog when it reaches zero.
     */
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
            // The seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125
            // - 120 = 5 seconds, shown as "2:5".
            timerTView.setText("" + String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    /**
     * Index of the hidden term for the equal, incremental and multiply generators. It is drawn
     * once in onCreate, so those generators hide the same position on every question.
     */
    int missingNumber;

    /**
     * The gap grows by incDiff after each term: a step of 5, a start of 10 and an increment of 2
     * give 17, 26, 37, 50, with gaps of 7, 9, 11 and 13.
     */
    public ArrayList createIncrementalDiffPattern() {
        ArrayList arrFinalLst = new ArrayList();

        int patternDifference = randInt(1, 100);
        int tmpDiff = patternDifference;
        int patternStartFrom = randInt(1, 100);
        int incDiff = randInt(1, 10);
        System.out.println(patternDifference);
        String serise = "";
        for (int i = 0; i < maxNumberToShow; i++) {
            int newNumber = patternStartFrom + patternDifference + incDiff;
            patternDifference = patternDifference + incDiff;
            patternStartFrom = newNumber;
            if (missingNumber == i) {
                arrFinalLst.add("__");
                answer = newNumber;
                serise = serise + "? ";
            } else {
                arrFinalLst.add(newNumber);
                serise = serise + newNumber + " ";
            }
        }

        String solution = "Difference between 2 digit " + tmpDiff;
        solution = solution + "<br>Add " + incDiff + " between 2 difference " + tmpDiff + " + " + incDiff + " = " + (tmpDiff + incDiff);
        // The explanation walks through the first two gaps, tmpDiff + incDiff and tmpDiff + 2 *
        // incDiff.
        String s = solution + "<br>Next time add " + incDiff + " in  " + (tmpDiff + incDiff) + " + " + incDiff + " = " + (tmpDiff + incDiff + incDiff);
        // description is reset to this pattern's steps, followed by the series with its answer.
        description = s + " <br>Solution is = " + serise.replace("?", String.valueOf(answer));
        return arrFinalLst;
    }

    /**
     * Geometric series: each term is the previous one times a ratio of 1..9, starting from 1..50.
     * A start of 3 with a ratio of 2 gives 6, 12, ..., 384, and the largest case, 50 * 9^7 =
     * 239,148,450, still fits in an int.
     */
    public ArrayList createMulDiffPattern() {

        ArrayList arrFinalLst = new ArrayList();

        int patternDifference = randInt(1, 9);

        int patternStartFrom = randInt(1, 50);

        System.out.println(patternDifference);

        String serise = "";
        String solution = "";
        for (int i = 0; i < maxNumberToShow; i++) {
            int newNumber = patternStartFrom * patternDifference;

            patternStartFrom = newNumber;
            if (missingNumber == i) {
                arrFinalLst.add("__");
                answer = newNumber;
            } else {


                arrFinalLst.add(newNumber);
                serise = serise + newNumber + " ";
            }
        }
        description = "Multiply previous digit with " + patternDifference;
        System.out.println(serise);
        System.out.println(solution);
        return arrFinalLst;
    }


    /**
     * Two arithmetic series are interleaved as four pairs, making eight values, and the local
     * missingNumber (0..3) hides the first-series member of one pair. For example, starts 10 and
     * 50 with steps 5 and 20 give 15, 70, 20, 90, 25, 110, 30, 130; with index 2 the 25 becomes
     * "_" and is the answer.
     */
    public ArrayList createRand2DigitPattern() {
        ArrayList arrFinalLst = new ArrayList();

        int missingNumber = randInt(0, 3);
        int patternDiffOne = randInt(1, 100);
        int patternDiffTwo = randInt(1, 100);
        int patternStartOneFrom = randInt(1, 100);
        int patternStartTwoFrom = randInt(1, 100);
        int tmp1 = patternStartOneFrom;
        int tmp2 = patternStartTwoFrom;

        System.out.println(patternDiffOne);
        for (int i = 0; i < 4; i++) {
            int newNumOne = patternStartOneFrom + patternDiffOne;
            int newNumTwo = patternStartTwoFrom + patternDiffTwo;
            patternStartOneFrom = newNumOne;
            patternStartTwoFrom = newNumTwo;
            if (missingNumber == i) {
                arrFinalLst.add("_");
                arrFinalLst.add(newNumTwo);
                answer = newNumOne;
            } else {
                arrFinalLst.add(newNumOne);
                arrFinalLst.add(newNumTwo);
            }
        }
        // Only the first step of each series is written out, from tmp1 and tmp2, the original
        // starts.
        description = " This is a combination of two series <br>";
        description = description + " First series has difference of " + patternDiffOne + "<br>";
        description = description + " Second series has difference of " + patternDiffTwo + "<br>";
        description = description + " " + tmp1 + " + " + patternDiffOne + " = " + (tmp1 + patternDiffOne) + "<br>";
        description = description + " " + tmp2 + " + " + patternDiffTwo + " = " + (tmp2 + patternDiffTwo) + "<br>";
        return arrFinalLst;
    }
}
