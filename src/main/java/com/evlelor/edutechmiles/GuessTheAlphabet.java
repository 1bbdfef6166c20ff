/*
 * A quiz screen that shows four consecutive letters and asks the child to pick the fifth from four
 * answer buttons. onCreate chooses lowercase or uppercase letters from the topic position, then
 * createTest starts a one-second elapsed-time ticker and resets the score views, and
 * generateAlphabets builds the first question. checkResult scores each tap, stores a per-question
 * record in resList and either builds the next question or, after userNoOfQuestion answers, stops
 * the ticker and shows the result dialog. arrList holds the letter positions already used by the
 * current question so that randInt2 never hands out the same position twice; it is cleared before
 * each new question.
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
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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

public class GuessTheAlphabet extends Activity {
    /**
     * Number of answers that ends the test; checkResult compares the 1-based question counter
     * against it.
     */
    public int userNoOfQuestion = 10;

    private MyCount countDownTimer;


    public int seconds = 0;
    public int minutes = 0;
    /**
     * 1-based number of the question being answered; checkResult puts it in the result label and
     * increments it only when the test is not over.
     */
    int gblTotalQuestion = 1;
    public Long timeDurationLng = 20 * 1000L;
    public boolean testActivity = false;
    /**
     * One entry per answered question, each a three-item list; it is put into the result bundle as
     * a Serializable.
     */
    ArrayList resList = new ArrayList();
    String testActivitySelected = "";

    ImageView resultImg;
    Timer t;

    int right = 0;
    int wrong = 0;

    int randNumber = 0;
    /**
     * Letter positions taken by the current question (start, answer and shown letters plus every
     * distractor drawn), checked with contains so that no position is reused within one question.
     */
    ArrayList arrList = new ArrayList();


    Button btn5;
    Button btnAns1, btnAns2, btnAns3, btnAns4;

    static final String alphaSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    static final String smallAlphaSet = "abcdefghijklmnopqrstuvwxyz";
    /**
     * Shared generator used only by randomString; the other helpers create a new Random on every
     * call.
     */
    static Random rnd = new Random();


    Long selectedTopicPosition;

    String activityTypeSelected;
    /**
     * The expected letter and the comma-joined five-letter sequence, with the answer last, for the
     * current question; checkResult reads both.
     */
    char answer;
    String repNumber;
    String classId;


    ArrayList<String> questionList;
    String activityPositionStr;
    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    TextView btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nurtestnextnumber);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry these extras; classId is compared with equals below, so
        // it cannot be missing.
        selectedTopicPosition = extras.getLong("topicId");
        activityTypeSelected = extras.getString("activitySelected");
        testActivitySelected = extras.getString("activitySelectedTest");
        classId = extras.getString("classId");

        testActivity = true;


        mpSuccess = MediaPlayer.create(this, R.raw.applause);
        mpFail = MediaPlayer.create(this, R.raw.fail);

        TextView resultImg2 = (TextView) findViewById(R.id.txtAnswer);
        activityPositionStr = selectedTopicPosition.toString();


        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both classId branches pick the same way: topic position "0" gives lowercase letters and
        // any other position gives uppercase, overriding the activitySelected extra.
        if (classId.equals("NUR")) {
            if (activityPositionStr.equals("0")) {
                activityTypeSelected = "SmallAlphabets";
            } else {
                activityTypeSelected = "CapitalAlphabets";
            }
        } else {
            if (activityPositionStr.equals("0")) {
                activityTypeSelected = "SmallAlphabets";
            } else {
                activityTypeSelected = "CapitalAlphabets";
            }
        }
        // createTest must run before any answer is scored, because checkResult cancels the timer t
        // that createTest creates.
        createTest();
        generateAlphabets();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    // Shows four consecutive letters and asks for the fifth one
    public void generateAlphabets() {
        // The start index is in 0..21, so number+4 stays inside the 26 letters; for example,
        // number 3 shows D, E, F, G and makes H (index 7) the answer.
        int number = randInt2();
        if (activityTypeSelected.equals("CapitalAlphabets")) {
            answer = alphaSet.charAt(number + 4);
        } else {
            answer = smallAlphaSet.charAt(number + 4);
        }
        System.out.println("ans:" + answer);
        // The answer position is marked before any distractor is drawn, so getChar can never
        // return the correct letter.
        arrList.add(number + 4);

        Button btn1 = (Button) this.findViewById(R.id.btn1);
        Button btn2 = (Button) this.findViewById(R.id.btn2);
        Button btn3 = (Button) this.findViewById(R.id.btn3);
        Button btn4 = (Button) this.findViewById(R.id.btn4);
        btn5 = (Button) this.findViewById(R.id.btn5);
        if (activityTypeSelected.equals("CapitalAlphabets")) {
            btn1.setText(String.valueOf(alphaSet.charAt(number)));
            btn2.setText(String.valueOf(alphaSet.charAt(number + 1)));
            btn3.setText(String.valueOf(alphaSet.charAt(number + 2)));
            btn4.setText(String.valueOf(alphaSet.charAt(number + 3)));
            repNumber = alphaSet.charAt(number) + "," + alphaSet.charAt(number + 1) + "," + alphaSet.charAt(number + 2) +
                    "," + alphaSet.charAt(number + 3) + "," + alphaSet.charAt(number + 4);

        } else {

            btn1.setText(String.valueOf(smallAlphaSet.charAt(number)));
            btn2.setText(String.valueOf(smallAlphaSet.charAt(number + 1)));
            btn3.setText(String.valueOf(smallAlphaSet.charAt(number + 2)));
            btn4.setText(String.valueOf(smallAlphaSet.charAt(number + 3)));
            repNumber = smallAlphaSet.charAt(number) + "," + smallAlphaSet.charAt(number + 1) + "," +
                    smallAlphaSet.charAt(number + 2) +
                    "," + smallAlphaSet.charAt(number + 3) + ","
                    + smallAlphaSet.charAt(number + 4);

        }
        // With these entries, arrList for number 3 holds 3, 7, 5 and 6 before the distractors are
        // drawn.
        arrList.add(number + 2);
        arrList.add(number + 3);
        btn5.setText("?");

        // Picks the slot (1 to 4, both inclusive) that receives the correct letter; each of the
        // other three slots gets a separate getChar call.
        int btnNumber = randInt(1, 4);

        btnAns1 = (Button) findViewById(R.id.ansBtn1);
        btnAns2 = (Button) findViewById(R.id.ansBtn2);
        btnAns3 = (Button) findViewById(R.id.ansBtn3);
        btnAns4 = (Button) findViewById(R.id.ansBtn4);
        switch (btnNumber) {

            case (1):
                btnAns1.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(getChar()));
                btnAns3.setText(String.valueOf(getChar()));
                btnAns4.setText(String.valueOf(getChar()));
                break;
            case (2):
                btnAns2.setText(String.valueOf(answer));
                btnAns1.setText(String.valueOf(getChar()));
                btnAns3.setText(String.valueOf(getChar()));
                btnAns4.setText(String.valueOf(getChar()));


                break;
            case (3):
                btnAns3.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(getChar()));
                btnAns1.setText(String.valueOf(getChar()));
                btnAns4.setText(String.valueOf(getChar()));

                break;
            case (4):
                btnAns4.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(getChar()));
                btnAns3.setText(String.valueOf(getChar()));
                btnAns1.setText(String.valueOf(getChar()));
                break;
        }
    }


    /**
     * Returns a uniformly random integer from min to max inclusive, e.g. randInt(1, 4) yields 1,
     * 2, 3 or 4.
     */
    public int randInt(int min, int max) {

        Random rand = new Random();

// nextInt excludes the top value so we have to add 1 to include the top value
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }


    // Picks a letter index not used yet that leaves room for four following letters
    public int randInt2() {


        Random rand = new Random();
        int randomNum = rand.nextInt(alphaSet.length());
        // Indexes 22 to 25 are rejected because index+4 would reach 26, past the last letter; a
        // position already in arrList is rejected too, so every accepted value is new for this
        // question.
        if (randomNum + 4 >= alphaSet.length() || arrList.contains(randomNum)) {
            System.out.println("Fail:" + randomNum);
            // Retries by recursion; the recursive call has already stored its result in arrList,
            // so the add below stores it a second time, which is harmless because arrList is only
            // queried with contains.
            randomNum = randInt2();
        }
        arrList.add(randomNum);

        return randomNum;
    }

    public char getChar() {
        if (activityTypeSelected.equals("CapitalAlphabets")) {

            // Drawing through randInt2 keeps distractors distinct from each other and from the
            // marked positions, but also limits them to the first 22 letters.
            return alphaSet.charAt(randInt2());
        } else {
            return alphaSet.toLowerCase().charAt(randInt2());
        }

    }


    /**
     * Builds a string of len uppercase letters, each drawn independently from the shared rnd, so
     * repeats are possible.
     */
    public String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(alphaSet.charAt(rnd.nextInt(alphaSet.length())));
        }

        return sb.toString();
    }

    public void checkResult(View v) {
        Button btn = (Button) v;
        String clkBtn = btn.getText().toString();
        btnNext = (TextView) findViewById(R.id.btnNextQuestion);
        String ans = Character.toString(answer);
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        // Each answer gets a new entry of three items: the "Qn) a,b,c,d,e" label, "right" or
        // "wrong", and the right answer.
        questionList = new ArrayList<>();
        // The label reads like "Q3) d,e,f,g,h", using the question number before it is incremented
        // below.
        questionList.add("Q" + gblTotalQuestion +") "+ repNumber);

        // The tapped button's text is compared with the answer letter, so the button labels must
        // hold exactly one letter in the active case.
        if (clkBtn.equals(ans)) {
            right = right + 1;

            questionList.add("right");
            questionList.add(clkBtn);

            resList.add(questionList);

            btn5.setText(clkBtn);
        } else {
            wrong = wrong + 1;
            questionList.add("wrong");
            questionList.add(ans);
            resList.add(questionList);
        }


        // The counter view shows how many questions have been answered so far, not the number
        // correct.
        resultImg.setText(String.valueOf((right + wrong)));

        // With userNoOfQuestion 10, the tenth answer stops the ticker and opens the dialog;
        // earlier answers move straight to a new question.
        if (gblTotalQuestion == userNoOfQuestion && testActivity) {
            t.cancel();
            alertMessage();
        } else {
            gblTotalQuestion++;
            callGenerateAlphabets();
        }


    }

    public void clickNext(View v) {


        // Skips to a new question without scoring it, so neither the counters nor resList change.
        btn5.setBackgroundColor(Color.TRANSPARENT);
        callGenerateAlphabets();


    }

    public void clickBack(View v) {
        super.onBackPressed();
    }

    public void callGenerateAlphabets() {
        // Clearing first lets every letter position be used again in the next question.
        arrList.clear();
        generateAlphabets();
    }

    public void onClickGuessTheAlphabet(View v) {

        callGenerateAlphabets();
    }

    public void goBack(View v) {

        super.onBackPressed();
    }

    public void alertMessage() {


        final Context activity = this;
        // The dialog shows the total, right and wrong counts; both buttons finish this activity,
        // and the OK button also opens the detailed result screen.
        final Dialog dialog = new Dialog(activity);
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

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
                ((Activity) activity).finish();
            }
        });
        // Opens the detailed result screen
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) activity).finish();
                Intent intent = new Intent(v.getContext(), ShowQuizeResultDetail.class);
                Bundle bundle = new Bundle();

                bundle.putString("title", "Missing Letter");
                bundle.putString("score", right + "/" + userNoOfQuestion);
                // Neither part is zero-padded, so 1 minute 5 seconds is sent as "1:5".
                bundle.putString("time", minutes + ":" + seconds);
                bundle.putSerializable("result", resList);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);


            }
        });

        dialog.show();


    }

    public void createTest() {
        testActivity = true;


        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));

        // java.util.Timer runs its task on a background thread, starting at once and repeating
        // every 1000 ms until it is cancelled in checkResult or onDestroy.
        t = new Timer();
        t.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {

                        // The views and the minute and second counters are only touched on the UI
                        // thread, which is why each tick is posted through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView tv = (TextView) findViewById(R.id.txtTimer);


                                if (minutes > 9) {
                                    tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                                } else {
                                    tv.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
                                }

                                // The text shows the time before this increment; when seconds
                                // reaches 60 it is reset to 0, minutes advances and the text is
                                // rewritten, so 0:59 is followed by "01:0".
                                seconds++;
                                if (seconds == 60) {
                                    seconds = 0;
                                    minutes++;
                                    tv.setText((minutes > 9 ? "" : "0") + String.valueOf(minutes) + ":" + String.valueOf(seconds));
                                }


                            }
                        });


                    }

                },
                0,
                1000);

        // Resets the answered-count view to 0, next to the view that shows the total question
        // count.
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText("0");
        resultImg2.setTextColor(Color.BLACK);

    }

    /**
     * Countdown whose ticks write the remaining time to the same timer view and whose end opens
     * the result dialog.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView timerTView = (TextView) findViewById(R.id.txtTimer);
            // Remaining milliseconds are split into whole minutes and leftover seconds, e.g. 75000
            // ms shows "1:15".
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

    protected void nextActivity(Class<?> myClass, boolean finish) {
        Intent myIntent = new Intent(GuessTheAlphabet.this, myClass);

        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(myIntent);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen view together with the chosen letter case, which onCreate has already
        // set.
        MyApplication.getInstance().trackScreenView("GuessTheAlphabet : " + activityTypeSelected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticker from posting view updates to a destroyed activity; the null
        // check covers the case where createTest never ran.
        if (t != null) t.cancel();
        mpSuccess.release();
        mpFail.release();
    }

}
