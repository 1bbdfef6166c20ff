/*
 * Runs six number exercises for children, picked by the topicId extra: a missing number in a short
 * run, the smallest or largest of nine, and the smaller or larger of two. Each exercise has a
 * generator that fills the views and stores the expected value in shared fields (answer or
 * answerSmallestAndGreatest, firstNumber, secondNumber). A tap handler checks the tapped text
 * against that value, updates the right and wrong counters and plays a sound. When
 * activitySelectedTest is "testYourMathSkill", createTest starts a one-second Timer. Each answer
 * is then logged in resList and the next question is drawn at once, until userNoOfQuestion answers
 * have been given and alertMessage shows the score.
 */
package com.evlelor.edutechmiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.evlelor.edutechmiles.util.CommonFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class FunWithNumbersActivity extends AppCompatActivity {

	String activityLevel = "";
	String activityType = "";
	/**
	 * Compared case-insensitively with "testYourMathSkill" to decide whether a generator calls
	 * createTest, so it must not be null.
	 */
	String testActivitySelected ="";
	String optionSelected= "";
	/**
	 * Expected value for the nine-number grid, set to the minimum or maximum of the shown values
	 * before the grid is filled.
	 */
	int answerSmallestAndGreatest=0;

    /**
     * One-based number of the current question; a test ends when it equals userNoOfQuestion at the
     * moment an answer is processed.
     */
    int gblTotalQuestion=1;

    /**
     * Last tapped answer view; the goNext handlers pass it on so its background and clickability
     * are reset before the next question.
     */
    TextView btn;
    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    TextView btnAns1, btnAns2, btnAns3, btnAns4;
    Button btnNext;
    /**
     * Operands of the current question, read again by the check handlers to build the question
     * text stored in resList.
     */
    public int firstNumber, secondNumber;
    public Long selectedTopicPosition;
    /**
     * Set only by createTest. Once true, generators skip createTest and the handlers log each
     * answer and draw the next question immediately.
     */
    public boolean testActivity = false;
    /**
     * Bounds used by every randInt2 draw and by randomNoList; onCreate sets them to 1 and 99.
     */
    int min, max;
    /**
     * One list per answered test question, handed to the result screen from alertMessage.
     */
    ArrayList resList = new ArrayList();
    /**
     * Elapsed test time, advanced once a second by the createTest timer and sent to the result
     * screen as "minutes:seconds".
     */
    public int seconds = 0;
    public int minutes = 0;
    /**
     * Cleared by the randomTest branch when the less-than sign is shown; checkResult2 reads it to
     * adjust the expected answer.
     */
    boolean rightSignFlag = true;
    public String activityTitle = "";
    int right = 0, wrong = 0, answer = 0;
    /**
     * Copy of the nine grid values, joined with commas into the question text of
     * checkResultGreater.
     */
    ArrayList arrList = new ArrayList();
    TextView btn5, tViewHead, txtViewResultGreater;
    ImageView resultImg;
    public String timeSelection = "";
    public String selLevel = "";
    public Long timeDurationLng=20000L;
    public int userMin=0;
    public int userMax = 50;
    /**
     * Test length; the counter reaches it after this many answers, and alertMessage shows it as
     * the total.
     */
    public int userNoOfQuestion = 20;
    public int userTimeDuration = 3;
    public String userDificultyLevel = "Easy";
    public String userTimeSelection = "No Time";
    public String classId="";
    public String selectedActAction ="";
    private MyCount countDownTimer;
    public int temp = 0;
    /**
     * Created by createTest and cancelled when the test ends or the activity is destroyed.
     */
    Timer t;
    /**
     * Record for the current question: the question text, then "right" or "wrong", then the
     * expected answer.
     */
    ArrayList<String> questionList;
    /**
     * Separator placed between the numbers in the logged question text; its spacing differs per
     * topic.
     */
    String sign;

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
	  * The launching Intent must carry extras with a non-null activitySelectedTest, because
	  * getExtras and equalsIgnoreCase are called on them without checks. The topic position
	  * selects the layout, title and activityType, then calls the matching generator, which fills
	  * the first question.
	  */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			// The default layout serves topics 0 and 1. Topics 2 to 5 load another layout and set
			// the toolbar up again, because the earlier toolbar view is gone.
			setContentView(R.layout.guessthenextdigit);
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			setTitle("Guess the number");

			Bundle bundle = getIntent().getExtras();

		 selectedTopicPosition = bundle.getLong("topicId");
		 activityType = bundle.getString("activitySelected");
		 testActivitySelected = bundle.getString("activitySelectedTest");
			classId = bundle.getString("classId");
		 setMin(1);
		 setMax(99);
		 txtViewResultGreater=(TextView)findViewById(R.id.ansBtn1);
		 // Both players are created once and reused for every answer, then released in onDestroy.
		 mpSuccess = MediaPlayer.create(this, R.raw.applause2);
		 mpFail = MediaPlayer.create(this, R.raw.fail);
		 btn=(TextView)findViewById(R.id.ansBtn1);
		 // Outside a test, linearLayout8 is hidden; the generators hide it again for layouts
		 // loaded later.
		 if(!testActivitySelected.equalsIgnoreCase("testYourMathSkill")) {
			 LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout8);
			 layout.setVisibility(View.INVISIBLE);
		 }
			// The Long position is compared as text, so topicId 0 gives "0" and selects the
			// next-number exercise. A value outside 0 to 5 keeps the default layout and draws no
			// question.
			String activityPositionStr = selectedTopicPosition.toString();
		 if (activityPositionStr.equals("0")) {
			 sign = " -> ";
			 activityTitle = "What comes next";
			 // The branch overwrites the activitySelected extra, so the generator only sees the
			 // type fixed here.
			 activityType = "whatComesNext";
			 guessTheNextNumber();
		 }
		 else if (activityPositionStr.equals("1")) {
			 sign = " - ";
			 activityTitle = "What comes before";
			 activityType = "whatComesBefore";
			 guessTheNextNumber();
		 }
			else if (activityPositionStr.equals("2")) {
			 sign = "  ->  ";
			 activityType = "smaller";
			 // After this call, findViewById looks only in the grid layout, so every view used
			 // later must exist there.
			 setContentView(R.layout.activity_smallest_and_greatest);
			 setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			 Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
			 setSupportActionBar(toolbar1);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			 getSupportActionBar().setDisplayShowHomeEnabled(true);
			 setTitle("Find the smallest Number");
			 // Nine values come from CommonFunction.displayUiNumber called with 1, 20 and 9.
			 // showSmallestAndGreatestView reads indexes 0 to 8, so the list must hold at least
			 // nine.
			 List<Integer> elementList = new CommonFunction().displayUiNumber(1,20,9);
			 answerSmallestAndGreatest = Collections.min(elementList);
			 showSmallestAndGreatestView(elementList);
			}
		 else if (activityPositionStr.equals("3")) {
			 activityType = "larger";
			 setContentView(R.layout.activity_smallest_and_greatest);
			 Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
			 setSupportActionBar(toolbar1);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			 getSupportActionBar().setDisplayShowHomeEnabled(true);
			 setTitle("Find the largest number");
			 setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			 List<Integer> elementList = new CommonFunction().displayUiNumber(1,20,9);
			 answerSmallestAndGreatest = Collections.max(elementList);
			 showSmallestAndGreatestView(elementList);
		 }
		 else if (activityPositionStr.equals("4")) {
			 activityTitle = "Find smallest number";
			 sign = " > ";
			 activityType = "smaller";
			 setContentView(R.layout.lessthengreaterthen);
			 Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
			 setSupportActionBar(toolbar1);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			 getSupportActionBar().setDisplayShowHomeEnabled(true);
			 setTitle("Find the smaller number");
			 smallerAndGreater();
		 }
		 else if (activityPositionStr.equals("5")) {
			 activityTitle = "Find the larger number";
			 sign = " < ";
			 activityType = "greater";
			 setContentView(R.layout.lessthengreaterthen);
			 Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
			 setSupportActionBar(toolbar1);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			 getSupportActionBar().setDisplayShowHomeEnabled(true);
			 setTitle("Find the greater number");
			 smallerAndGreater();
		 }

	 // Ads are set up after the topic branch, so findViewById looks for adView in whichever layout
	 // was loaded last; each of these layouts needs that id.
	 MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	AdView mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	mAdView.loadAd(adRequest);
	}
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        return true;
	    }
	 /**
	  * The toolbar home arrow closes the activity; other items go to the default handling.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        
	        item.getItemId();
	        if (item.getItemId() == android.R.id.home) {
				finish();
	        }
	        return super.onOptionsItemSelected(item);
	    }

		/**
		 * Returns four distinct values. Each draw is uniform in min to max, but every seventh draw
		 * (when temp has passed 5) is raised to a value between itself and max: a draw of 40 with
		 * max 99 becomes something from 40 to 99. temp is a field, so this count carries over
		 * between calls. The loop ends only after four distinct values, so the range must hold at
		 * least four.
		 */
		@SuppressWarnings("unchecked")
		public ArrayList<Integer> randomNoList(int min,int max,int len)
		{
	       	Random rand = new Random();
	       	ArrayList<Integer> lst=new ArrayList();
			// keep drawing until four distinct numbers are collected
			for(int i=0;;i++)
	       	{
	       		int ran = rand.nextInt((max - min) + 1) + min;
				if(temp>5){
					ran =ran +rand.nextInt((max-ran) + 1);
					temp=0;
				}else{
					temp++;
				}
	       		System.out.println(ran);

	       		if(!lst.contains(ran)){
	       			lst.add(ran);
	       		}
	       		if(lst.size()==4){
					break;
				}
	       	}
		return lst;
				
		}
	 /**
	  * Uniform value from min to max inclusive. With 1 and 99, nextInt(99) gives 0 to 98, and
	  * adding 1 gives 1 to 99. max below min makes the bound non-positive, and nextInt then throws
	  * IllegalArgumentException.
	  */
	 public int randInt2(int min,int max) {

	        // NOTE: Usually this should be a field rather than a method
	        // variable so that it is not re-seeded every call.
	        Random rand = new Random();

	        // nextInt is normally exclusive of the top value,
	        // so add 1 to make it inclusive
	        int randomNum = rand.nextInt((max - min) + 1) + min;

	        return randomNum;
	    }
	 
	 /**
	  * Same inclusive draw as randInt2; it is used to pick which of the four answer slots holds
	  * the correct value.
	  */
	 public int randInt(int min,int max) {

	        Random rand = new Random();
	        int randomNum = rand.nextInt((max - min) + 1) + min;
	        return randomNum;
	    }
		
		/**
		 * Tap handler that acts like the system back key.
		 */
		public void clickBack(View v)
		{
	// Go back to previous Activity
		super.onBackPressed();
		}
		public void goBack(View v)
		{
			// Go back to previous Activity
			super.onBackPressed();
		}

	public void speekNow(String currentWord){

	}

	/**
	 * Tap handler for the sequence layout: it resets the last tapped option and moves to the next
	 * question through the same path as a test answer.
	 */
	public void goNext(View v) {
				guessTheNextNumber(btn);
	}
	/**
	 * Draws two values in min to max and shows them in btnAns1 and btnAns2, the tappable numbers.
	 * For "smaller" or "greater", answer is the value itself. For the test and randomTest types,
	 * answer is 1 or 0, meaning the statement is true or false, which checkResult2 compares with
	 * the True or False button.
	 */
	public void smallerAndGreater(){

		// createTest sets testActivity, so a test starts only on the first question.
		if(testActivitySelected.equalsIgnoreCase("testYourMathSkill") && !testActivity) {
			createTest();
		}

		if(!testActivity) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout8);
			layout.setVisibility(View.INVISIBLE);
		}
					firstNumber = randInt2(getMin(),(getMax()));
					secondNumber = randInt2(getMin(),getMax());
			// The -1 marks that no third value was drawn. Draws start at min 1, so a real draw
			// never equals it.
			int thirdNumber = -1 ;
					TextView btn1 = (TextView) findViewById(R.id.first);
					TextView btn2 = (TextView) findViewById(R.id.second);

					btnAns1 = (TextView) findViewById(R.id.btnAns1);
					btnAns2 = (TextView) findViewById(R.id.btnAns2);
					btnAns1.setText(String.valueOf(firstNumber));
					btnAns2.setText(String.valueOf(secondNumber));
					tViewHead = (TextView) findViewById(R.id.txtSubjectHeading);

		            btn1.setTextColor(Color.BLACK);
					  btn2.setTextColor(Color.BLACK);

					   ImageView imgSign = (ImageView) findViewById(R.id.star);

					// Example: 3 and 7 give 1, because 3 is less than 7; 7 and 3 give 0.
					if (activityType.equalsIgnoreCase("testSmaller")) {
						if (firstNumber < secondNumber) {
							answer = 1;
						} else {
							answer = 0;
						}
						tViewHead.setText("Find Less Then..");
						speekNow("Is " + firstNumber +" less then "+ secondNumber);
						imgSign.setImageResource(R.drawable.lessthensign);
					}
				   else if(activityType.equalsIgnoreCase("smaller")) {
						// With equal values, secondNumber is chosen, which is the same number.
						if(firstNumber<secondNumber){
							answer = firstNumber;
						}else{
							answer = secondNumber;
						}
						tViewHead.setText("");

						speekNow("Is " + firstNumber +" smaller then "+ secondNumber);


					}
				else	if(activityType.equalsIgnoreCase("testgreater")) {
						if(firstNumber>secondNumber){
							answer = 1;
						}else{
							answer = 0;
						}
						speekNow("Is " + firstNumber +" greater then "+ secondNumber);
						tViewHead.setText("Find Greater Then..");
						imgSign.setImageResource(R.drawable.greaterthensign);
					}
				   else	if(activityType.equalsIgnoreCase("greater")) {
						if(firstNumber>secondNumber){
							answer = firstNumber;
						}else{
							answer = secondNumber;
						}
					speekNow("Is " + firstNumber +" larger then "+ secondNumber);
						tViewHead.setText("");
					}
				else	if(activityType.equalsIgnoreCase("randomTest")) {
						if(firstNumber>secondNumber){
							tViewHead.setText("Find Greater Then ");
							imgSign.setImageResource(R.drawable.greaterthensign);
							rightSignFlag = true;
							answer = 1;
						speekNow("Is " + firstNumber +" greater then "+ secondNumber);
					}
						else {
							tViewHead.setText("Find Less Then ");
							rightSignFlag = false;
							answer = 0;
							imgSign.setImageResource(R.drawable.lessthensign);
						speekNow("Is " + firstNumber +" less then "+ secondNumber);

					}
				}
					else	if(activityType.equalsIgnoreCase("lesserOrder")) {
						sign = "<";
						speekNow("Arrange the number in lesser order.");
						  thirdNumber = randInt2(getMin(),getMax());
						TextView btnOp1 = (TextView) findViewById(R.id.ansBtn1);
						 TextView btnOp2 = (TextView) findViewById(R.id.ansBtn2);
							 btnOp1.setText(String.valueOf(firstNumber));
							 btnOp2.setText(String.valueOf(secondNumber));
						 ArrayList<Integer> lst = new ArrayList();
						lst.add(firstNumber);
						lst.add(secondNumber);
						lst.add(thirdNumber);
						Collections.reverse(lst);
						firstNumber = lst.get(0);
						secondNumber = lst.get(1);
						thirdNumber = lst.get(2);
						btn1.setTag(String.valueOf(firstNumber));
						btn2.setTag(String.valueOf(secondNumber));
					}
				else	if(activityType.equalsIgnoreCase("greaterOrder")) {
						sign = ">";
						speekNow("Arrange the number in greater order.");
						thirdNumber = randInt2(getMin(),getMax());
						TextView btnOp1 = (TextView) findViewById(R.id.ansBtn1);
						TextView btnOp2 = (TextView) findViewById(R.id.ansBtn2);
						btnOp1.setText(String.valueOf(firstNumber));
						btnOp2.setText(String.valueOf(secondNumber));
						ArrayList<Integer> lst = new ArrayList();
						lst.add(firstNumber);
						lst.add(secondNumber);
						lst.add(thirdNumber);
						Collections.sort(lst);
						firstNumber = lst.get(0);
						secondNumber = lst.get(1);
						thirdNumber = lst.get(2);
						btn1.setTag(String.valueOf(firstNumber));
						btn2.setTag(String.valueOf(secondNumber));
					}
				else {
						if(firstNumber>secondNumber){
							answer = 1;
						}else{
							answer = 0;
						}

						tViewHead.setText("Find Less Then..");


					}
					// Only the two-number branches write plain text into first and second; the
					// ordering branches leave those views as they were.
					if (thirdNumber == -1) {

						btn1.setText(String.valueOf(firstNumber));
						btn2.setText(String.valueOf(secondNumber));
					}
	}
	/**
	 * Tap handler for one of the two numbers. Its text must parse as an int, which holds because
	 * smallerAndGreater writes the values. In practice mode a right or wrong answer colours the
	 * parent, updates a counter, plays a sound and locks both numbers until goNextLessThen unlocks
	 * them. In test mode the answer is logged and the next pair is drawn straight away.
	 */
	public void checkResultLessGreater(View v){
		btn = (TextView) v;
		String clkBtn = btn.getText().toString();
		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
		TextView txtFirst = (TextView) findViewById(R.id.btnAns1);
		TextView txtSecond= (TextView) findViewById(R.id.btnAns2);
		String firstNo = txtFirst.getText().toString();
		int ansByUser = Integer.parseInt(clkBtn);
		// A new record is started for each tap, so earlier entries already in resList are not
		// changed.
		questionList = new ArrayList<>();
		questionList.add("Q" + gblTotalQuestion + ") " + String.valueOf(firstNumber) + " " + sign  + " " + String.valueOf(secondNumber));
		if (ansByUser == answer) {
			right++;
			if(!testActivity) {
				((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
				resultImg.setText(String.valueOf(right));

				 mpSuccess.start();
				btn.setClickable(false);
				txtFirst.setClickable(false);
				txtSecond.setClickable(false);
				mpSuccess.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
					}

				});
			}else{
				questionList.add("right");
				questionList.add(String.valueOf(answer));
				resList.add(questionList);
				smallerAndGreater(btn);
			}
		} else{
			wrong++;
			// The tapped number is locked in both modes; in test mode smallerAndGreater(TextView)
			// unlocks it right away.
			btn.setClickable(false);
			if(!testActivity) {
				((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
				resultImg2.setText(String.valueOf(wrong));
				mpFail.start();
				txtFirst.setClickable(false);
				txtSecond.setClickable(false);
				mpFail.setOnCompletionListener( new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
					}

				});
			}else{
				questionList.add("wrong");
				questionList.add(String.valueOf(answer));
				resList.add(questionList);
				smallerAndGreater(btn);
			}

		}
	}

	/**
	 * True or False handler. It appends to the questionList of an earlier tap rather than starting
	 * a new one. "False" in any case counts as 0, and any other text counts as 1. The next
	 * question is drawn only when the sound finishes, from the completion listener.
	 */
	public void checkResult2(View v) {
		btn = (TextView) v;
		String clkBtn = btn.getText().toString();
			TextView resultImg = (TextView) findViewById(R.id.btnRight);
			TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
			questionList.add("Q"+gblTotalQuestion+". "+String.valueOf(firstNumber)+" "+ sign + " " + String.valueOf(secondNumber) + " = "+answerSmallestAndGreatest);

			int ansByUser =0;
			if(clkBtn.equalsIgnoreCase("False")){
				ansByUser = 0;
			}else {
				ansByUser = 1;
			}
			// A randomTest question shown with the less-than sign has answer 0, which is changed
			// here to 1, so True is expected.
			if(rightSignFlag==false && answer==0){
				answer=1;
			}
			 btnAns1 = (TextView) findViewById(R.id.ansBtn4);
			 btnAns2 = (TextView) findViewById(R.id.ansBtn3);
		if (ansByUser == answer) {
				right++;
			if(!testActivity)
				resultImg.setText(String.valueOf(right));
			 mpSuccess.start();
				btn.setClickable(false);
			// The listener is set on each answer and replaces the previous one, so only the latest
			// tapped view is reset when the sound ends.
			mpSuccess.setOnCompletionListener( new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					smallerAndGreater( btn);
				}

			});
		} else{

			wrong++;
					 mpFail.start();
			btn.setClickable(false);

			if(!testActivity)
				resultImg2.setText(String.valueOf(wrong));
			mpFail.setOnCompletionListener( new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					smallerAndGreater( btn);
				}

			});
				

		}
	}
		/**
		 * Shared step after each two-number answer. It restores the tapped view's look and
		 * clickability and, in a test, shows the count answered so far in btnRight. With
		 * userNoOfQuestion 20, the twentieth answer arrives while the counter is 20, so the timer
		 * is cancelled and the score dialog appears; otherwise the counter rises and a new pair is
		 * drawn. t is non-null here because testActivity is set only in createTest.
		 */
		public void smallerAndGreater(TextView btn){
			((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
			btn.setClickable(true);
			btn.setTextColor(Color.WHITE);

			if (testActivity) {
			TextView resultImg = (TextView) findViewById(R.id.btnRight);
			resultImg.setText(String.valueOf(right + wrong));
			}
			if (gblTotalQuestion == userNoOfQuestion && testActivity) {
				t.cancel();
				alertMessage();
			} else {
				gblTotalQuestion++;
				smallerAndGreater();
			}
		}
	/**
	 * Builds a run of consecutive numbers with one hidden behind "?" and puts the hidden value in
	 * answer. The first value is drawn from min to max. For whatComesNext, 40 gives 40 and 41
	 * shown, with answer 42.
	 */
	public void guessTheNextNumber(){
		if(testActivitySelected.equalsIgnoreCase("testYourMathSkill") && !testActivity) {
			createTest();
		}

		int misNo =0;
					firstNumber = randInt2(getMin(),(getMax()));
					secondNumber = 0;

					TextView btn1 = (TextView) findViewById(R.id.first);
					TextView btn2 = (TextView) findViewById(R.id.second);
					TextView btn4 = (TextView) findViewById(R.id.result);
					tViewHead = (TextView) findViewById(R.id.txtSubjectHeading);
					if(activityType.equalsIgnoreCase("whatComesNext")) {
						secondNumber = firstNumber + 1;
						answer = secondNumber + 1;
						 tViewHead.setText("What Comes Next ?");
						btn1.setText(String.valueOf(firstNumber));
						btn2.setText(String.valueOf(secondNumber));
						btn4.setText("?");

						speekNow("Whats come after " + secondNumber);
					}else if(activityType.equalsIgnoreCase("whatComesBefore")) {

						 // Redraws while the first value is below 3 (1 or 2 with min 1), so the
						 // run can count down two steps. Example: 10 shows "?", 9 and 10, with
						 // answer 8.
						 int i=0;
						while(firstNumber-3<0) {
							firstNumber = randInt2(getMin(), (getMax()));
							i++;
						}
						tViewHead.setText("What Comes Before ?");
						secondNumber = firstNumber - 1;
						answer = secondNumber - 1;
						btn4.setText(String.valueOf(firstNumber));
						btn2.setText(String.valueOf(secondNumber));
						btn1.setText("?");
						speekNow("Whats come before " + secondNumber);
					}else if(activityType.equalsIgnoreCase("whatComesBeforeAndAfter")) {
						int i=0;
						while(firstNumber-3<0) {
							firstNumber = randInt2(getMin(), (getMax()));
							i++;
						}
						secondNumber = firstNumber-1;
						answer = firstNumber+1;

						btn4.setText("?");
						btn2.setText(String.valueOf(secondNumber));
						btn1.setText("?");
					}
					else if(activityType.equalsIgnoreCase("findTheNumber")) {
						int i=0;
						while(firstNumber-3<0) {
							firstNumber = randInt2(getMin(), (getMax()));
							i++;
						}
						tViewHead.setText("Find the number?");
						secondNumber = firstNumber + 1;
						int thirdNumber = secondNumber + 1;
						misNo =randInt2(1,3);
						if(misNo==1) {
							btn1.setText(String.valueOf(firstNumber));
							btn2.setText(String.valueOf(secondNumber));
							btn4.setText("?");
							answer = thirdNumber;
							speekNow("Whats come after " + secondNumber);
						}else if(misNo==2){
							btn1.setText(String.valueOf(firstNumber));
							btn2.setText("?");
							btn4.setText(String.valueOf(thirdNumber));
							answer = secondNumber;
							speekNow("Whats comes between " + firstNumber +" and "+thirdNumber);
						}else{
							btn1.setText("?");
							btn2.setText(String.valueOf(secondNumber));
							btn4.setText(String.valueOf(thirdNumber));
							answer = firstNumber;
							speekNow("Whats come before " + secondNumber);
						}
					}
						else {
			secondNumber = firstNumber +1;
			answer = secondNumber +1;
			tViewHead.setText("What Comes Next ?");
						btn1.setText(String.valueOf(firstNumber));
						btn2.setText(String.valueOf(secondNumber));
						btn4.setText("?");

						speekNow("Whats come after " + secondNumber);
		}
			 // Slot 1 to 4 for the correct value. btnAns3 is bound to ansBtn4 and btnAns4 to
			 // ansBtn3.
			 int btnNumber = randInt(1,4);
			 btnAns1 = (TextView) findViewById(R.id.ansBtn1);
			 btnAns2 = (TextView) findViewById(R.id.ansBtn2);
			 btnAns3 = (TextView) findViewById(R.id.ansBtn4);
			 btnAns4 = (TextView) findViewById(R.id.ansBtn3);
			// Four distinct wrong answers are drawn. If the correct value is among them, it is
			// removed and three remain; otherwise only indexes 0 to 2 are used. Either way, the
			// correct value appears in exactly one slot.
			ArrayList<Integer> lst =randomNoList(getMin(),getMax(),4);
			if(lst.contains(answer)) {
				lst.remove(lst.indexOf(answer));
			}
			// Each case writes the correct value to its slot and the three wrong answers to the
			// other slots, in a case-specific order.
			switch (btnNumber){
				case 1:  btnAns1.setText(String.valueOf(answer));
						 btnAns2.setText(String.valueOf(lst.get(0)));
						 btnAns3.setText(String.valueOf(lst.get(1)));
						 btnAns4.setText(String.valueOf(lst.get(2)));
				         break;
				case 2:		btnAns2.setText(String.valueOf(answer));
							btnAns1.setText(String.valueOf(lst.get(0)));
							btnAns3.setText(String.valueOf(lst.get(2)));
							btnAns4.setText(String.valueOf(lst.get(1)));
							break;
				case 3:  	btnAns3.setText(String.valueOf(answer));
					        btnAns2.setText(String.valueOf(lst.get(2)));
			                btnAns1.setText(String.valueOf(lst.get(1)));
			                btnAns4.setText(String.valueOf(lst.get(0)));
					        break;
				case 4:		btnAns4.setText(String.valueOf(answer));
							btnAns2.setText(String.valueOf(lst.get(2)));
							btnAns3.setText(String.valueOf(lst.get(1)));
							btnAns1.setText(String.valueOf(lst.get(0)));
							break;
			}
}


	/**
	 * Tap handler for the four sequence options. It writes the expected value into the "?" cell
	 * (first for whatComesBefore, result otherwise) and compares texts as strings. In the logged
	 * question, the tapped value takes the place of the missing number.
	 */
	public void checkResultGuessNo(View v){
		btn = (TextView) v;
		String clkBtn = btn.getText().toString();
		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
		TextView txtResult;
		if(activityType.equals("whatComesBefore"))
			txtResult = (TextView) findViewById(R.id.first);
			else
		 txtResult = (TextView) findViewById(R.id.result);
		String ans = String.valueOf(answer);
		txtResult.setText(ans);
		questionList = new ArrayList<>();
		if(activityType.equals("whatComesBefore"))
			questionList.add("Q"+gblTotalQuestion+") "+clkBtn+" "+ sign + " " + String.valueOf(secondNumber) + " "+sign + " " + firstNumber);
		else
			questionList.add("Q"+gblTotalQuestion+") "+String.valueOf(firstNumber)+" "+ sign + " " + String.valueOf(secondNumber) + " "+sign + " " + clkBtn);
		if (clkBtn.equalsIgnoreCase(ans)) {
			right++;
			// In practice mode, all four options stay locked after a right answer until goNext
			// unlocks them.
			if(!testActivity) {
				resultImg.setText(String.valueOf(right));
				((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
				txtResult.setTextColor(getResources().getColor(R.color.darkgreen));
				mpSuccess.start();
				btn.setClickable(false);
				btnAns1.setClickable(false);
				btnAns2.setClickable(false);
				btnAns3.setClickable(false);
				btnAns4.setClickable(false);
				mpSuccess.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
					}

				});
			}else{
				questionList.add("right");
				questionList.add(ans);
				resList.add(questionList);
				guessTheNextNumber(btn);
			}
		} else {

			// All four options are locked in both modes; in test mode guessTheNextNumber(TextView)
			// unlocks them at once.
			wrong++;
			btnAns1.setClickable(false);
			btnAns2.setClickable(false);
			btnAns3.setClickable(false);
			btnAns4.setClickable(false);
			if (!testActivity){
					btn.setClickable(false);
					txtResult.setTextColor(Color.RED);
					mpFail.start();
					resultImg2.setText(String.valueOf(wrong));
				((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
					mpFail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
					}

				});
			}else{
				questionList.add("wrong");
				questionList.add(String.valueOf(ans));
				resList.add(questionList);
				guessTheNextNumber(btn);
			}


		}
	}
	/**
	 * Shared step after each sequence answer. It unlocks all four options, sets result back to
	 * "?", and restores the black text in first and result. It then either ends the test on the
	 * last question or advances the counter and draws again, as smallerAndGreater(TextView) does.
	 */
	public void guessTheNextNumber(TextView btn){
		((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
		btn.setClickable(true);
		btnAns1.setClickable(true);
		btnAns2.setClickable(true);
		btnAns3.setClickable(true);
		btnAns4.setClickable(true);

		TextView txtResult = (TextView) findViewById(R.id.result);
		TextView first = (TextView) findViewById(R.id.first);
		first.setTextColor(Color.BLACK);
		txtResult.setText("?");
		txtResult.setTextColor(Color.BLACK);
		if (testActivity) {
			TextView resultImg = (TextView) findViewById(R.id.btnRight);
			resultImg.setText(String.valueOf(right + wrong));
		}
		if (gblTotalQuestion == userNoOfQuestion && testActivity) {
			t.cancel();
			alertMessage();
		} else {
			gblTotalQuestion++;
			guessTheNextNumber();
		}
}

	/**
	 * Draws a new sequence question directly, without the view reset or question count done by
	 * guessTheNextNumber(TextView).
	 */
	public void goNextGuessTheNo(View v) {
		guessTheNextNumber();
	}
	
	public void goNextLessThen(Button btn) {
		smallerAndGreater();
		btn.setBackgroundResource(R.drawable.curve_shape_blackboder);
		btn.setClickable(true);
	}
	
	/**
	 * Tap handler for the two-number layout. It unlocks both numbers and restores both
	 * backgrounds, then runs the shared step, which also advances the question counter.
	 */
	public void goNextLessThen(View v) {
		TextView txtFirst = (TextView) findViewById(R.id.btnAns1);
		TextView txtSecond= (TextView) findViewById(R.id.btnAns2);
		txtFirst.setClickable(true);
		txtSecond.setClickable(true);
		((View) txtFirst.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
		((View) txtSecond.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
		smallerAndGreater(btn);
	}

	/**
	 * Score dialog shown at the end of a test or when MyCount finishes. Both buttons dismiss it
	 * and finish the activity. OK also opens ShowQuizeResultDetail with a "BUNDLE" extra: the
	 * title, the score as "right/total" (for example "15/20"), and the time as "minutes:seconds"
	 * without padding (for example "2:5").
	 */
	public void alertMessage() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.resultlayout);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		TextView txtTotalQuestion=(TextView) dialog.findViewById(R.id.txtTotQuestion);
		TextView txtCorrect= (TextView) dialog.findViewById(R.id.txtCorrectAns);
		TextView txtWrong= (TextView) dialog.findViewById(R.id.txtWrong);
		txtTotalQuestion.setText(String.valueOf(userNoOfQuestion));
		txtCorrect.setText(String.valueOf(right));
		txtWrong.setText(String.valueOf(wrong));
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		Button closeButton = (Button) dialog.findViewById(R.id.close);
		// A final reference lets the anonymous listeners finish this activity.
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
				Intent intent = new Intent(v.getContext(),ShowQuizeResultDetail.class);
				Bundle args = new Bundle();
				args.putString("title", activityTitle);
				args.putString("score",right+"/"+userNoOfQuestion);
				args.putString("time",minutes+":"+seconds);
				// resList holds one ArrayList<String> per answered question: the question line,
				// "right" or "wrong", and the expected answer. ArrayList is Serializable.
				args.putSerializable("result", resList);
				intent.putExtra("BUNDLE",args);
				startActivity(intent);
			}
		});
		dialog.show();
	}
	/**
	 * Turns on test mode, so the generators stop calling this method and the handlers log answers
	 * instead of waiting. btnWrong shows the test length, and btnRight is reset to count answers.
	 * btnNextQuestion is hidden, because questions now advance on each tap.
	 */
	public void createTest(){
		testActivity=true;

		testActivity=true;
		TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
		resultImg2.setText(String.valueOf(userNoOfQuestion));
		t = new Timer();
		// The Timer runs on its own thread, so each tick is posted to the UI thread before it
		// touches views. Minutes below 10 get a leading zero, while seconds are not padded: 1
		// minute and 5 seconds shows "01:5". When seconds reaches 60, it rolls over into the next
		// minute.
		t.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run(){
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						TextView tv = (TextView) findViewById(R.id.txtTimer);
						if(minutes>9)
							tv.setText(String.valueOf(minutes)+":"+String.valueOf(seconds));
						else
							tv.setText("0"+String.valueOf(minutes)+":"+String.valueOf(seconds));
						seconds++;
						if(seconds==60){
							tv.setText(String.valueOf(minutes)+":"+String.valueOf(seconds));
							seconds = 0;
							minutes = minutes+1;
						}
					}
				});

			}
		}, 0, 1000);



		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		resultImg.setTextColor(Color.BLACK);
		resultImg.setText("0");

		resultImg2.setTextColor(Color.BLACK);
		TextView btnNextQuestion = (TextView) findViewById(R.id.btnNextQuestion);
		btnNextQuestion.setVisibility(View.INVISIBLE);

	}
	/**
	 * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target in this task to the
	 * front instead of stacking a new one.
	 */
	protected  void nextActivity(Class<?> myClass, boolean finish) {
		Intent myIntent = new Intent(this, myClass);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(myIntent);
	}
	/**
	 * Writes the nine values into the grid cells in layout order; the ids first and second are the
	 * second and fifth cells. The local views shadow the btnAns fields, which keep pointing to
	 * whatever they held before. arrList keeps a copy of the values for the logged question text.
	 */
	public void showSmallestAndGreatestView(List<Integer> elementList){

		if(testActivitySelected.equalsIgnoreCase("testYourMathSkill") && !testActivity) {
			createTest();
		}
		if(!testActivity) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout8);
			layout.setVisibility(View.INVISIBLE);
		}
		TextView btnAns1 = (TextView) findViewById(R.id.btn1);
		TextView btnAns2 = (TextView) findViewById(R.id.first);
		TextView btnAns3 = (TextView) findViewById(R.id.btn3);
		TextView btnAns4 = (TextView) findViewById(R.id.btn4);
		TextView btnAns5 = (TextView) findViewById(R.id.second);
		TextView btnAns6 = (TextView) findViewById(R.id.btn6);
		TextView btnAns7 = (TextView) findViewById(R.id.btn7);
		TextView btnAns8 = (TextView) findViewById(R.id.btn8);
		TextView btnAns9 = (TextView) findViewById(R.id.btn9);
		btnAns1.setText(String.valueOf(elementList.get(0)));
		btnAns2.setText(String.valueOf(elementList.get(1)));
		btnAns3.setText(String.valueOf(elementList.get(2)));
		btnAns4.setText(String.valueOf(elementList.get(3)));
		btnAns5.setText(String.valueOf(elementList.get(4)));
		btnAns6.setText(String.valueOf(elementList.get(5)));
		btnAns7.setText(String.valueOf(elementList.get(6)));
		btnAns8.setText(String.valueOf(elementList.get(7)));
		btnAns9.setText(String.valueOf(elementList.get(8)));
		arrList = new ArrayList(elementList);
		btnAns1.setTextColor(Color.BLACK);
		btnAns2.setTextColor(Color.BLACK);
		btnAns3.setTextColor(Color.BLACK);
		btnAns4.setTextColor(Color.BLACK);
		btnAns5.setTextColor(Color.BLACK);
		btnAns6.setTextColor(Color.BLACK);
		btnAns7.setTextColor(Color.BLACK);
		btnAns8.setTextColor(Color.BLACK);
		btnAns9.setTextColor(Color.BLACK);


	}
	/**
	 * Tap handler for a grid cell. The question text is built from arrList before updateResult
	 * runs, because in test mode updateResult draws and shows the next grid. A grid of 3, 17 and 8
	 * with 8 tapped logs "Q1. 3, 17, 8 = 8", shortened here to three values.
	 */
	public void checkResultGreater(View v){
		 txtViewResultGreater = (TextView) v;
		 String clickedButtonStr = txtViewResultGreater.getText().toString();
		int clickedButton = Integer.parseInt(clickedButtonStr);
		questionList = new ArrayList<>();
		questionList.add("Q"+gblTotalQuestion+". "+TextUtils.join(", ", arrList) + " = "+clickedButton);
		// answerSmallestAndGreatest is the min or max of the nine shown values, set before the
		// cells were filled. It is kept here because in test mode updateResult draws the next grid.
		String expected = String.valueOf(answerSmallestAndGreatest);
		if(answerSmallestAndGreatest==clickedButton){
			right=right+1;
			updateResult("right", right,txtViewResultGreater);
			if(!testActivity){
				txtViewResultGreater.setTextColor(getResources().getColor(R.color.darkgreen));
			}
			questionList.add("right");
		}
		else{
			wrong=wrong+1;
			updateResult("wrong",wrong,txtViewResultGreater);
			if(!testActivity){
				txtViewResultGreater.setTextColor(Color.RED);
			}
			questionList.add("wrong");
		}
		questionList.add(expected);
		resList.add(questionList);

	}
	/**
	 * Draws a new grid and recomputes the expected value: the maximum for "larger", the minimum
	 * otherwise. It also restores the last tapped cell's colour, then ends the test or advances
	 * the counter and shows the grid.
	 */
	public void goNextResultGreater(View txtView) {
		List<Integer> elementList = new CommonFunction().displayUiNumber(1,20,9);
		txtViewResultGreater.setTextColor(Color.BLACK);
		if(activityType.equals("larger"))
			answerSmallestAndGreatest = Collections.max(elementList);
		else
			answerSmallestAndGreatest = Collections.min(elementList);
		if (testActivity) {
			TextView resultImg = (TextView) findViewById(R.id.btnRight);
			resultImg.setText(String.valueOf(right + wrong));
		}

		if (gblTotalQuestion == userNoOfQuestion && testActivity) {
			t.cancel();
			alertMessage();
		} else {
			gblTotalQuestion++;
			showSmallestAndGreatestView(elementList);
		}


	}
	/**
	 * Any flag other than "right" counts as wrong. In practice mode it shows the given count and
	 * plays a sound. In test mode it moves straight to the next grid through goNextResultGreater.
	 */
	public void updateResult(String flag, int ansRes, TextView txtView){
		tViewHead=txtView;
		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
		if(flag.equals("right")){
			if(!testActivity){
				resultImg.setText(String.valueOf(ansRes));
				mpSuccess.start();
				mpSuccess.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {

					}

				});}else{
				goNextResultGreater(tViewHead);
			}

		}else{
			if(!testActivity){
				resultImg2.setText(String.valueOf(ansRes));
				mpFail.start();
				mpFail.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {

					}

				});
			}else{
				goNextResultGreater(tViewHead);
		}


	}
}

	/**
	 * Countdown that shows the time left on each tick and opens the score dialog at the end.
	 * Example: 125000 ms left gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:5".
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {

			alertMessage();
		}
		@SuppressLint("DefaultLocale")
		@Override
		public void onTick(long millisUntilFinished) {
			TextView timerTView=(TextView) findViewById(R.id.txtTimer);
			timerTView.setText(""+String.format(
					"%d:%d",
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

			));

		}

	}

	/**
	 * The Class PlaceholderFragment.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {

		}

		/**
		 * Inflates with attachToRoot false, because the fragment manager adds the returned view to
		 * the container itself.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {

			View rootView = null;
			rootView = inflater
					.inflate(R.layout.fragment_math_tab, container, false);


			return rootView;
		}


	}

	/**
	 * Reports the screen to MyApplication's tracker with the exercise type appended, for example
	 * "FunWithNumbersActivity : whatComesNext".
	 */
	@Override
	public void onResume() {
		super.onResume();
		MyApplication.getInstance().trackScreenView("FunWithNumbersActivity : "+activityType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the Timer thread, so no more ticks are posted to a destroyed activity;
		// t is null when no test was started.
		if (t != null) t.cancel();
		mpSuccess.release();
		mpFail.release();
	}
}
