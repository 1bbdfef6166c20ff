/*
 * Runs a math quiz screen that shows two random operands and four answer buttons, one holding the
 * correct result. onCreate picks the operand range from the topicId extra and draws the first
 * question through generateNumbers(). Each answer click goes to checkResult, which scores it
 * against the shared answer field. It then calls generateNumbers(Button), which resets the buttons
 * and draws the next question unless a test run has reached its question limit. The min/max range,
 * answer and the right and wrong counters are fields read across these calls.
 */
package com.evlelor.edutechmiles;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.app.MyApplication;

import java.util.ArrayList;
import java.util.Random;

public class MathDynamicQuestionActivity extends ActionBarActivity {
    Button btn;
    Button btnNext;
    TextView tViewHead;
    ImageView resultImg;
    Button btn5;
    String activityLevel = "";
    String activityType = "";
    Button btnAns1;
    Button btnAns2;
    Button btnAns3;
    Button btnAns4;

    String optionSelected = "";
    /**
     * Counts the question on screen, so it starts at 1 before any question is answered.
     */
    int gblTotalQuestion = 1;
    public boolean testActivity = false;
    boolean rightSignFlag = true;
    int right = 0;
    int wrong = 0;
    /**
     * Holds the correct result of the question on screen; checkResult compares the clicked
     * button's text with it.
     */
    int answer = 0;
    ArrayList arrList = new ArrayList();
    public String timeSelection = "";
    public String selLevel = "";
    public Long selectedTopicId;
    public Long timeDurationLng = 20000L;
    public int userMin = 0;
    public int userMax = 50;
    public int userNoOfQuestion = 20;
    public int userTimeDuration = 3;
    public String userDificultyLevel = "Easy";
    public String userTimeSelection = "No Time";
    public String selectedActAction = "";
    int min;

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

    int max;


    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    /**
     * Draw counter kept across randomNoList calls so that its every-seventh-draw push continues
     * from one call to the next.
     */
    public int temp = 0;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genericquestionslongans);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The intent must carry extras with a topicId; the long is turned into a string so the
        // switch can match on it.
        selectedTopicId = this.getIntent().getExtras().getLong("topicId");
        int txtMinVal=1;
        int txtMaxVal=100;
        String topicIdStr = selectedTopicId.toString();

        // Topic 0 gives one-digit operands (1..9), 1 gives two-digit (10..99) and 2 gives
        // three-digit (100..999); any other id keeps the 1..100 default.
        switch (topicIdStr) {
            case "0":
                txtMinVal=1;
                txtMaxVal=9;
                break;
            case "1":
                txtMinVal=10;
                txtMaxVal=99;
                break;
            case "2":
                txtMinVal=100;
                txtMaxVal=999;
                break;

        }
        // The range must be set before generateNumbers(), which draws the first question from it.
        setMax(txtMaxVal);
        setMin(txtMinVal);
        generateNumbers();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_addition, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void generateNumbers() {


        int min = getMin();
        int max = getMax();


        int firstNumber = randInt2(min, max);
        int secondNumber = randInt2(min, max);
        // Swapping makes firstNumber the larger operand, so subtraction never goes below zero and
        // division never has a larger divisor than dividend.
        if (firstNumber < secondNumber) {
            int temp = firstNumber;
            firstNumber = secondNumber;
            secondNumber = temp;
        }
        int resMin=min;
        int resMax=max;
        ImageView img = (ImageView) findViewById(R.id.star);


        // Any activityType that matches none of the four names, including the initial empty
        // string, falls through to addition.
        if (activityType.equalsIgnoreCase("addition")) {
            answer = firstNumber + secondNumber;
        } else if (activityType.equalsIgnoreCase("subtract")) {
            answer = firstNumber - secondNumber;

        } else if (activityType.equalsIgnoreCase("multiply")) {
            answer = firstNumber * secondNumber;

        } else if (activityType.equalsIgnoreCase("divide")) {
            // Operands are bumped to even values before an integer divide, which truncates. For
            // example, 7 and 4 become 8 and 5, then 8 and 6, giving answer 8/6 = 1.
            if (firstNumber % 2 != 0) {
                firstNumber++;
                secondNumber++;
            }
            if (secondNumber % 2 != 0) {
                secondNumber++;
            }

            answer = firstNumber / secondNumber;
        }else {
            answer = firstNumber + secondNumber;

        }


        Button btn1 = (Button) findViewById(R.id.first);
        Button btn2 = (Button) findViewById(R.id.second);
        Button btn5 = (Button) findViewById(R.id.result);
        btn1.setText(String.valueOf(firstNumber));
        btn2.setText(String.valueOf(secondNumber));
        btn5.setText("?");

        // Picks which of the four slots gets the correct answer. The other three get values drawn
        // from the operand range, not from the range of possible results.
        int btnNumber = randInt(1, 4);
        btnAns1 = (Button) findViewById(R.id.ansBtn1);
        btnAns2 = (Button) findViewById(R.id.ansBtn2);
        // The ansBtn3 and ansBtn4 views are swapped here, so slot 3 is the view ansBtn4 and slot 4
        // is ansBtn3.
        btnAns3 = (Button) findViewById(R.id.ansBtn4);
        btnAns4 = (Button) findViewById(R.id.ansBtn3);

        switch (btnNumber) {

            case 1:
                btnAns1.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns3.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns4.setText(String.valueOf(randInt2(resMin, resMax)));
                break;
            case 2:
                btnAns2.setText(String.valueOf(answer));
                btnAns1.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns3.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns4.setText(String.valueOf(randInt2(resMin, resMax)));
                break;           case 3:
                btnAns3.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns1.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns4.setText(String.valueOf(randInt2(resMin, resMax)));
                break;
            case 4:
                btnAns4.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns3.setText(String.valueOf(randInt2(resMin, resMax)));
                btnAns1.setText(String.valueOf(randInt2(resMin, resMax)));
                break;
            default:
                break;


        }
        // A wrong choice that drew the answer is drawn again, so only the slot btnNumber shows it.
        Button[] slots = {btnAns1, btnAns2, btnAns3, btnAns4};
        for (int i = 0; i < slots.length; i++) {
            while (i + 1 != btnNumber && slots[i].getText().toString().equals(String.valueOf(answer))) {
                slots[i].setText(String.valueOf(randInt2(resMin, resMax)));
            }
        }


    }

    /**
     * Returns four distinct values in min..max by drawing until the list reaches four entries,
     * skipping repeats. The range must hold at least four values or the loop never ends.
     */
    public ArrayList<Integer> randomNoList(int min, int max, int len) {

        Random rand = new Random();

        ArrayList<Integer> lst = new ArrayList<>();
        int i = 0;
        while (true) {
            int ran = rand.nextInt((max - min) + 1) + min;
            // Every few draws, push the value further toward the upper bound
            if (temp > 5) {
                // Adding nextInt(max - ran + 1) keeps the result at most max. temp reaches 6 after
                // six plain draws, so every seventh draw gets this push and resets the counter.
                ran = ran + rand.nextInt((max - ran) + 1);
                temp = 0;
            }else{
                temp++;
            }
            System.out.println(ran);

            if (!lst.contains(ran)) {
                lst.add(ran);
            }
            if (lst.size() == 4) {
                return lst;
            }
            i++;
        }
    }

    /**
     * Returns a uniform value with both ends included; nextInt needs a positive bound, so max must
     * be at least min.
     */
    public int randInt2(int min, int max) {

        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Used only to pick the answer slot, always with the range 1..4.
     */
    public int randInt(int min, int max) {

        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    public void checkResult(View v) {
        btn = ((Button) v);
        String clkBtn = btn.getText().toString();
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        TextView txtResult = (TextView) findViewById(R.id.result);
        // The correct answer is written into the result view before the comparison, so it is shown
        // whichever button was clicked.
        String ans = String.valueOf(answer);
        txtResult.setText(ans);
        // Matching is on button text, so it relies on the slot text being exactly
        // String.valueOf(answer).
        if (clkBtn.equals(ans)) {
            right++;
            if (!testActivity) {
                resultImg.setText(String.valueOf(right));
            }
            btn.setBackgroundResource(R.drawable.curve_shape_green);
            btn.setClickable(false);
            txtResult.setTextColor(Color.GREEN);
            btnAns1.setClickable(false);
            btnAns2.setClickable(false);
            btnAns3.setClickable(false);
            btnAns4.setClickable(false);
            // generateNumbers(btn) restores the plain background, re-enables every button and puts
            // "?" back before this method returns.
            generateNumbers(btn);
        } else {
            wrong++;
            txtResult.setTextColor(Color.RED);
            // In test mode the score views are not updated here, so the running totals stay hidden
            // until generateNumbers(btn) writes the answered count.
            if (!testActivity) {
                resultImg2.setText(String.valueOf(wrong));
            }
            btn.setBackgroundResource(R.drawable.curve_shape_red);
            btn.setClickable(false);
            btnAns1.setClickable(false);
            btnAns2.setClickable(false);
            btnAns3.setClickable(false);
            btnAns4.setClickable(false);
            generateNumbers(btn);

        }
    }

    /**
     * Called after each answer to undo the feedback state set by checkResult before the next
     * question is drawn.
     */
    public void generateNumbers(Button btn) {
        btn.setBackgroundResource(R.drawable.curve_shape);
        btn.setClickable(true);
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);
        // R.id.result is read as a TextView here and as a Button in generateNumbers(); both work
        // because Button extends TextView.
        TextView txtResult = (TextView) findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.BLACK);
        // In test mode btnRight shows the number answered so far, right + wrong; in practice it
        // keeps the right count written in checkResult.
        if (testActivity) {
            TextView resultImg = (TextView) findViewById(R.id.btnRight);
            resultImg.setText(String.valueOf(right + wrong));
        }
        // A test run stops drawing once the counter equals userNoOfQuestion (20 by default),
        // leaving the last question's operands on screen. In practice mode a new question is
        // always drawn.
        if (!(gblTotalQuestion==userNoOfQuestion && testActivity)) {
            gblTotalQuestion++;
            generateNumbers();
        }
    }


    /**
     * Draws a new question without touching the right, wrong or question counters.
     */
    public void goNext(View v) {

        generateNumbers();
    }

    public void speekNow(String currentWord) {

    }

    /**
     * clickBack and goBack take a View so they can be bound as onClick handlers; both just perform
     * the normal back navigation.
     */
    public void clickBack(View v) {
        super.onBackPressed();
    }

    public void goBack(View v) {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name sent for tracking includes activityType, so each operation is reported
        // as a separate screen.
        MyApplication.getInstance().trackScreenView("MathOperationalActivity : " + activityType);
    }

}
