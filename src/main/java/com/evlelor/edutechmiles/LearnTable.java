/*
 * Runs a multiplication-table activity in one of three modes chosen from intent extras: a static
 * ten-row table to read, a timed test, or an untimed dodging drill. Both quiz modes share one
 * loop: createTableTestView picks two factors and fills four answer buttons via displayOptions,
 * checkResultTables scores a tap and appends a record to resList, and createTableTest(TextView)
 * either advances gblTotalQuestion or, after userNoOfQuestion questions, shows a summary dialog.
 * The testActivity flag gates that loop and, while still false, makes createTest start a
 * one-second Timer whose minutes and seconds later go to the detail screen.
 */
package com.evlelor.edutechmiles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.util.CommonFunction;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LearnTable extends AppCompatActivity {

    String activityType = "";
    String testActivitySelected= "";
    String selectedActivity = "";
    public String activityTitle = "Dodging Table";
    /**
     * Table being drilled; getTableNo overwrites it, and 0 means no table was named, so a random
     * first factor is drawn for each question.
     */
    int showTableOf = 2;
    /**
     * One-based number of the current question, compared with userNoOfQuestion to decide when the
     * quiz ends.
     */
    int gblTotalQuestion  = 1;
    public int userNoOfQuestion = 10;
    public int userTimeDuration = 1;
    /**
     * When true, each answer moves straight on to the next question. Test mode starts with it
     * false so that its first createTableTestView call reaches createTest and starts the timer.
     */
    public boolean testActivity = false;
    public Long timeDurationLng = 20000L;
    public Long selectedTopicId;
    /**
     * Counts of correct and incorrect taps; their sum is the answered count shown in
     * R.id.btnRight.
     */
    int right = 0;
    int wrong = 0;
    /**
     * One entry per answered question, each an ArrayList<String> of question text, "right" or
     * "wrong", and the correct answer; passed as a Serializable to the result screen.
     */
    ArrayList resList = new ArrayList();
    /**
     * Elapsed time, changed only by the timer task on the UI thread.
     */
    public int seconds = 0;
    public int minutes = 0;
    /**
     * Class level from the extras; it chooses the range for random factors when no table is named.
     */
    String classId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before any setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The extras must include topicId, activitySelected and activitySelectedTest, and
        // activitySelectedTest must be non-null for the equals check below.
        Bundle b = getIntent().getExtras();
        selectedTopicId = b.getLong("topicId");
        classId = b.getString("classId");

        activityType = b.getString("activitySelected");
        testActivitySelected = b.getString("activitySelectedTest");
        // Test mode hides the Next button because answering a question advances on its own.
        if(testActivitySelected.equals("testYourMathSkill")){
            setContentView(R.layout.test_tables_small);
            TextView txtBtnNext = (TextView) findViewById(R.id.btnNextQuestion);
            txtBtnNext.setVisibility(View.GONE);

            createTableTest(activityType);

        }
        else {
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
            // Dodging mode sets testActivity before the first question is built, so createTest is
            // never reached and no timer runs.
            if(activityType.contains("Dodging")){
                setContentView(R.layout.test_tables_small);
                setTitle("Dodging Tables");
                LinearLayout ln7 =(LinearLayout) findViewById(R.id.linearLayout7);
                ln7.setVisibility(View.INVISIBLE);
                testActivity = true;
                createTableTest(activityType);
            }
            else{
                // Any other activity shows the static ten-row table.
                setContentView(R.layout.learn_table);
                setTitle("Learn Table");
                buildTableWithData();
            }
        }

        // Runs after setContentView so the toolbar and ad view are found in whichever layout was
        // chosen.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_learn_table, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The Up arrow closes this activity rather than navigating to a parent.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches the number together with its parentheses, so "(2)" cannot match inside "(12)" or
     * "(20)"; for example "Dodging Tables-2 (12)" yields 12. Also stores the result in the
     * showTableOf field, and returns 0 when no marker is present.
     */
    public int getTableNo(String activityType){

        if(activityType.contains("(2)")){
            showTableOf =2;
        }
        else if(activityType.contains("(3)")){
            showTableOf =3;
        }
        else if(activityType.contains("(4)")){
            showTableOf =4;
        }
        else if(activityType.contains("(5)")){
            showTableOf =5;
        }
        else if(activityType.contains("(6)")){
            showTableOf =6;
        }
        else if(activityType.contains("(7)")){
            showTableOf =7;
        }
        else if(activityType.contains("(8)")){
            showTableOf =8;
        }
        else if(activityType.contains("(9)")){
            showTableOf =9;
        }
        else if(activityType.contains("(10)")){
            showTableOf =10;
        }
        else if(activityType.contains("(11)")){
            showTableOf =11;
        }
        else if(activityType.contains("(12)")){
            showTableOf =12;
        }
        else if(activityType.contains("(13)")){
            showTableOf =13;
        }
        else if(activityType.contains("(14)")){
            showTableOf =14;
        }
        else if(activityType.contains("(15)")){
            showTableOf =15;
        }
        else if(activityType.contains("(16)")){
            showTableOf =16;
        }
        else if(activityType.contains("(17)")){
            showTableOf =17;
        }
        else if(activityType.contains("(18)")){
            showTableOf =18;
        }
        else if(activityType.contains("(19)")){
            showTableOf =19;
        }
        else if(activityType.contains("(20)")){
            showTableOf =20;
        }
        else{
            showTableOf =0;
        }
        return showTableOf;
    }


    /**
     * Fills the fixed row views of learn_table with showTableOf times 1 through 10. For table 7,
     * row 3 reads "7 x 3  =  " beside " 21". All twenty view ids must exist in the current layout.
     */
    public void buildTableWithData(){

        TextView txtRow1 =(TextView)findViewById(R.id.txtRow1);
        TextView txtRow2 =(TextView)findViewById(R.id.txtRow2);
        TextView txtRow3 =(TextView)findViewById(R.id.txtRow3);
        TextView txtRow4 =(TextView)findViewById(R.id.txtRow4);
        TextView txtRow5 =(TextView)findViewById(R.id.txtRow5);
        TextView txtRow6 =(TextView)findViewById(R.id.txtRow6);
        TextView txtRow7 =(TextView)findViewById(R.id.txtRow7);
        TextView txtRow8 =(TextView)findViewById(R.id.txtRow8);
        TextView txtRow9 =(TextView)findViewById(R.id.txtRow9);
        TextView txtRow10 =(TextView)findViewById(R.id.txtRow10);

        TextView txtRowR1 =(TextView)findViewById(R.id.txtRowR1);
        TextView txtRowR2 =(TextView)findViewById(R.id.txtRowR2);
        TextView txtRowR3 =(TextView)findViewById(R.id.txtRowR3);
        TextView txtRowR4 =(TextView)findViewById(R.id.txtRowR4);
        TextView txtRowR5 =(TextView)findViewById(R.id.txtRowR5);
        TextView txtRowR6 =(TextView)findViewById(R.id.txtRowR6);
        TextView txtRowR7 =(TextView)findViewById(R.id.txtRowR7);
        TextView txtRowR8 =(TextView)findViewById(R.id.txtRowR8);
        TextView txtRowR9 =(TextView)findViewById(R.id.txtRowR9);
        TextView txtRowR10 =(TextView)findViewById(R.id.txtRowR10);

        int tblResult;
        // This local shadows the field, but getTableNo has already updated the field as well.
        int showTableOf = getTableNo(activityType);

        tblResult = showTableOf*1;
        txtRow1.setText(""+showTableOf+" x "+1 + "  =  ");
        txtRowR1.setText(" "+tblResult*1);

        txtRow2.setText(""+showTableOf+" x "+2 + "  =  ");
        txtRowR2.setText(" "+tblResult*2);

        txtRow3.setText(""+showTableOf+" x "+3 + "  =  ");
        txtRowR3.setText(" "+tblResult*3);

        txtRow4.setText(""+showTableOf+" x "+4 + "  =  ");
        txtRowR4.setText(" "+tblResult*4);

        txtRow5.setText(""+showTableOf+" x "+5 + "  =  ");
        txtRowR5.setText(" "+tblResult*5);

        txtRow6.setText(""+showTableOf+" x "+6 + "  =  ");
        txtRowR6.setText(" "+tblResult*6);

        txtRow7.setText(""+showTableOf+" x "+7 + "  =  ");
        txtRowR7.setText(" "+tblResult*7);

        txtRow8.setText(""+showTableOf+" x "+8 + "  =  ");
        txtRowR8.setText(" "+tblResult*8);

        txtRow9.setText(""+showTableOf+" x "+9 + "  =  ");
        txtRowR9.setText(" "+tblResult*9);

        txtRow10.setText(""+showTableOf+" x "+10 + "  =  ");
        txtRowR10.setText(" "+tblResult*10);

    }

    /**
     * Builds the same table dynamically as TableRows added to idTblLayout, one row for each
     * multiplier from 1 to rows.
     */
    private void buildTable(int rows,Long tableOfPosition,String activityType) {

        TableLayout table_layout = (TableLayout) findViewById(R.id.idTblLayout);
        int tblResult;
        int showTableOf = getTableNo(activityType);
        for (int i = 1; i <= rows; i++) {
            TableRow row = new TableRow(this);
            TableRow.LayoutParams p1 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 10f);
            row.setLayoutParams(p1);
            row.setPadding(10, 2, 10, 2);
            tblResult = showTableOf*i;
            for (int j = 1; j <=2; j++) {
                TextView tv;
                if (j == 1) {
                    ContextThemeWrapper newContext = new ContextThemeWrapper(this, R.style.homeScreenButton1);
                    tv = new TextView(newContext);
                    // Zero width with weights 6 and 2 splits each row 3:1 between the expression
                    // and the product.
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,6.0f);
                    tv.setLayoutParams(params);
                    tv.setPadding(10, 0, 0, 0);
                    tv.setText(showTableOf+ " x " + i + "  =  ");
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));

                }else{
                    ContextThemeWrapper newContext = new ContextThemeWrapper(this, R.style.homeScreenButton2);
                    tv = new TextView(newContext);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 2.0f);
                    params.setMargins(20, 0, 0, 0);
                    tv.setLayoutParams(params);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
                    tv.setText(" " + tblResult);
                }
                row.addView(tv);
            }
            table_layout.addView(row);
        }
    }
    /**
     * Created only by createTest; cancelled when the quiz ends and in onDestroy.
     */
    Timer t;
    /**
     * Factors and expected answer of the current question; answer is the product, or the hidden
     * second factor in dodgingTable2.
     */
    int firstNumber,secondNumber,answer;
    /**
     * Bound by displayOptions, so the click handlers that use these rely on a question having been
     * built first.
     */
    TextView btnAns1,btnAns2,btnAns3,btnAns4;
    ArrayList<String> questionList;
    public void createTableTest(String activityType){
        // An activityType containing "Dodging Tables-2" switches to the reverse drill, where the
        // second factor is hidden instead of the product.
        if(activityType.contains("Dodging Tables-2")){
            selectedActivity = "dodgingTable2";
        }

        showTableOf = getTableNo(activityType);

        createTableTestView();

    }

    public void createTableTestView(){
        TextView txtFirst =(TextView)findViewById(R.id.first);
        TextView txtSecond =(TextView)findViewById(R.id.second);
        firstNumber = showTableOf;
        if(firstNumber ==0){
            if(classId.equals("I")){
                firstNumber = CommonFunction.randInt(2 ,5);
            }else if(classId.equals("II")){
                firstNumber = CommonFunction.randInt(2 ,10);
            }else if(classId.equals("III")){
                firstNumber = CommonFunction.randInt(5 ,15);
            }else if(classId.equals("IV")){
                firstNumber = CommonFunction.randInt(10 ,20);
            }else{
                firstNumber = CommonFunction.randInt(2 ,5);
            }
        }
        txtFirst.setText(String.valueOf(firstNumber));
        // Reverse drill: for first 6 and second 4 the screen shows 6 x ? = 24 and expects 4.
        if(selectedActivity.equals("dodgingTable2")){
            TextView txtResult =(TextView)findViewById(R.id.result);
            secondNumber = CommonFunction.randInt(1 , 10);
            answer = secondNumber;
            txtSecond.setText("?");
            txtResult.setText(String.valueOf(firstNumber * secondNumber));
        }
        else{
            secondNumber = CommonFunction.randInt(1 , 10);
            txtSecond.setText(String.valueOf(secondNumber));
            answer = firstNumber * secondNumber;
        }
        displayOptions();
        // Only the first question in test mode gets here with testActivity false; createTest then
        // sets it, so the timer starts only once.
        if(!testActivity) {
            createTest();
        }
    }

    /**
     * Click handler for an answer button, whose text is taken as the chosen answer. It records the
     * question string with that value filled in, the verdict and the correct answer, then shows
     * the correct value in the blank slot and updates the answered and total counters. It locks
     * all four buttons, and when testActivity is set, createTableTest(TextView) unlocks them for
     * the next question.
     */
    public void checkResultTables(View v) {
        TextView btnRes = (TextView)v;
        String clkBtnText = btnRes.getText().toString();
        questionList = new ArrayList<>();
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        TextView txtResult;
        if (selectedActivity.equals("dodgingTable2")) {
             txtResult = (TextView) findViewById(R.id.second);
            questionList.add("Q" + gblTotalQuestion + ". " + String.valueOf(firstNumber) + " x " + clkBtnText + " = " + String.valueOf(firstNumber * secondNumber));
        } else {
             txtResult = (TextView) findViewById(R.id.result);
            questionList.add("Q" + gblTotalQuestion + ". " + String.valueOf(firstNumber) + " x " + String.valueOf(secondNumber) + " = " + clkBtnText);
        }
        String ans = String.valueOf(answer);
        txtResult.setText(ans);
        // Compares text, so a button label must be the plain decimal string that displayOptions
        // writes.
        if(clkBtnText.equals(ans)){
            right++;
            questionList.add("right");
        }
        else{
            wrong++;
            questionList.add("wrong");
        }
        questionList.add(String.valueOf(ans));
        resList.add(questionList);

        resultImg.setText(String.valueOf(right+wrong));
        resultImg2.setText(String.valueOf(userNoOfQuestion));

        btnAns1.setClickable(false);
        btnAns2.setClickable(false);
        btnAns3.setClickable(false);
        btnAns4.setClickable(false);
        if(testActivity) {
            createTableTest(btnRes);
        }
    }

    /**
     * Re-enables the buttons and resets the result slot to a white "?". When the current question
     * is the last, e.g. gblTotalQuestion 10 of 10 in a timed or dodging run, it stops any timer
     * and shows the summary; otherwise it counts up and builds the next question.
     */
    public void createTableTest(TextView btn){
        btn.setClickable(true);

        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);
        TextView txtResult =(TextView)findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.WHITE);

        if(gblTotalQuestion ==userNoOfQuestion && testActivity){
            // the timer is only started in test mode, not for dodging tables
            if (t != null) {
                t.cancel();
            }
            alertMessage();
        }
        else {
            gblTotalQuestion = gblTotalQuestion +1;
            createTableTestView();
        }
    }

    /**
     * Chooses which of the four buttons gets the correct answer, then fills the others with three
     * distinct random values. Index 0 of lst always holds answer, and each case writes it to the
     * chosen button while swapping that button's value elsewhere; for example, btnNumber 3 puts
     * answer on btnAns3 and lst.get(2) on btnAns1.
     */
    public void displayOptions(){
        int btnNumber = CommonFunction.randInt(1,4);
         btnAns1 = (TextView) findViewById(R.id.ansBtn1);
         btnAns2 = (TextView) findViewById(R.id.ansBtn2);
         btnAns3 = (TextView) findViewById(R.id.ansBtn4);
         btnAns4 = (TextView) findViewById(R.id.ansBtn3);
        ArrayList lst = new ArrayList();
        lst.add(answer);
        // Distractors are drawn up to ten times the first factor, the top of its ten-row table.
        int max = firstNumber*10;
        for (int i = 0; i < 3; i++) {
            int one = CommonFunction.randInt2(1, max);
            if (!lst.contains(one)) {
                lst.add(one);
            } else {
                // Decrementing i retries a draw that repeats the answer or an earlier distractor,
                // so the loop ends only after three distinct extra values are found.
                i = i - 1;
            }
        }
        switch(btnNumber)
        {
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

    public void goBack(View v){
        // Behaves the same as the system back action.
        super.onBackPressed();
    }

    /**
     * Sets testActivity so later answers advance on their own, then builds a fresh question with
     * the buttons unlocked.
     */
    public void goNext(View v){
        btnAns1.setClickable(true);
        btnAns2.setClickable(true);
        btnAns3.setClickable(true);
        btnAns4.setClickable(true);
        testActivity = true;
        TextView txtResult =(TextView)findViewById(R.id.result);
        txtResult.setText("?");
        txtResult.setTextColor(Color.WHITE);
        createTableTestView();
    }

    /**
     * Starts the test. It shows the total question count, zeroes the answered counter, and starts
     * a timer that ticks immediately and then every 1000 ms.
     */
    public void createTest(){
        testActivity = true;
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));
        t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the view update is posted to the UI
                // thread; minutes and seconds are likewise changed only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = (TextView) findViewById(R.id.txtTimer);
                        // Minutes get a leading zero below 10, while seconds are printed unpadded,
                        // so 1 minute 5 seconds shows "01:5".
                        if (minutes > 9) {
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        } else {
                            tv.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        }
                        seconds++;
                        // At 60, the seconds roll over into one more minute.
                        if (seconds == 60) {
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                            seconds = 0;
                            minutes++;
                        }

                    }
                });
            }
        }, 0, 1000);
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        resultImg.setTextColor(Color.BLACK);
        resultImg.setText("0");
        resultImg2.setTextColor(Color.BLACK);
    }

    /**
     * Shows the end-of-quiz summary with total, correct and wrong counts. Close only finishes the
     * activity. OK finishes it and opens ShowQuizeResultDetail with a Bundle under "BUNDLE"
     * holding the score as right/total (e.g. "7/10"), the time as minutes:seconds, the title and
     * resList.
     */
    public void  alertMessage(){

        Dialog dialog = new Dialog(this);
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
        // Captured so the anonymous listeners can finish this activity.
        final LearnTable table = this;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                table.finish();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                table.finish();
                Intent intent = new Intent(v.getContext(), ShowQuizeResultDetail.class);
                Bundle args = new Bundle();
                args.putString("score", right+"/"+userNoOfQuestion);
                args.putString("time", minutes+":"+seconds);
                args.putString("title", activityTitle);
                args.putSerializable("result", resList);
                intent.putExtra("BUNDLE", args);
                startActivity(intent);
            }
        });

        // Skips showing a dialog whose owning activity is already finishing.
        if(!this.isFinishing())
        {
            //show dialog
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Stops the ticking task so it no longer posts view updates after the activity is gone.
        if (t != null) t.cancel();

    }
}
