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

/**
 * Quiz screen that shows four consecutive numbers and asks for the fifth. The answer is always the
 * first number plus 4, offered among four answer buttons.
 */
public class GuessTheNoActivity extends Activity {
	public int userNoOfQuestion = 10;
	public int seconds = 0;
	public int minutes = 0;
	int gblTotalQuestion = 1;
	public Long timeDurationLng = 20000L;
	MediaPlayer mpSuccess;
	ImageView resultImg;
	Button btnAns1, btnAns2, btnAns3, btnAns4, btn5;
	TextView btnNext;
	public boolean testActivity = false;
	/**
	 * Holds one list per answered question: a label with the sequence, "right" or "wrong", and the
	 * value clicked. It is passed as a Serializable extra to the result screen.
	 */
	ArrayList resList = new ArrayList();
	Timer t;
	ArrayList<String> questionList;
	String repNumber;
	int right = 0, wrong = 0, answer;
	ArrayList arrList;
	String activityType = "";
	String testActivitySelected = "";
	private MyCount countDownTimer;
	String activityTypeSelected, classId;
	Long selectedTopicPosition;
	MediaPlayer mpFail;
	/**
	 * This question count and range apply when topicId is not 0, 1 or 2.
	 */
	int min = 0, max = 100;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nurtestnextnumber);
		Bundle bundle = this.getIntent().getExtras();
		// getLong yields 0 when topicId is absent, which selects the first range below.
		selectedTopicPosition = bundle.getLong("topicId");
		activityTypeSelected = bundle.getString("activitySelected");
		testActivitySelected = bundle.getString("activitySelectedTest");
		classId = bundle.getString("classId");
		testActivity = true;
		mpSuccess = MediaPlayer.create(GuessTheNoActivity.this,
				R.raw.applause);
		mpFail = MediaPlayer.create(GuessTheNoActivity.this,
				R.raw.fail);
		String activityPositionStr = selectedTopicPosition.toString();

		// Initialize the Mobile Ads SDK
		MobileAds.initialize(getApplicationContext(),
				"YOUR_ADMOB_APP_ID");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The extras must carry classId, because equals is called on it. Only "NUR" selects the
		// smaller ranges; every other class uses ranges within 1 to 100.
		if (classId.equals("NUR")) {
			if (activityPositionStr.equals("0")) {
				userNoOfQuestion = 5;
				min = 1;
				max = 10;
			} else if (activityPositionStr.equals("1")) {
				userNoOfQuestion = 5;
				min = 10;
				max = 20;
			} else if (activityPositionStr.equals("2")) {
				userNoOfQuestion = 10;
				min = 1;
				max = 20;
			}
		} else {
			if (activityPositionStr.equals("0")) {
				userNoOfQuestion = 10;
				min = 1;
				max = 50;
			} else if (activityPositionStr.equals("1")) {
				userNoOfQuestion = 10;
				min = 50;
				max = 100;
			} else if (activityPositionStr.equals("2")) {
				userNoOfQuestion = 20;
				min = 1;
				max = 100;
			}
		}

		// createTest must run before any answer, because checkResult cancels the Timer it creates
		// on the last question.
		createTest();
		generate5Numbers();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void generate5Numbers() {
		// arrList collects every value used this round so randInt2 never repeats one. A fresh list
		// per round lets numbers reappear in later rounds.
		arrList = new ArrayList();
		// randInt2 keeps startNumber at or below max - 4 so the whole sequence stays in range.
		// Example: min 1, max 10 gives a start from 1 to 6 and an answer from 5 to 10.
		int startNumber = randInt2(min, max);

		answer = startNumber + 4;
		arrList.add(startNumber + 4);
		Button btn1, btn2, btn3, btn4;

		// set the default number and add to array

		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn1.setText(String.valueOf(startNumber));
		btn2.setText(String.valueOf(startNumber + 1));
		btn3.setText(String.valueOf(startNumber + 2));
		btn4.setText(String.valueOf(startNumber + 3));
		btn5.setText("?");

		// Recording start+2 and start+3 keeps them out of the wrong choices. start+1 is not
		// recorded, so it can still appear as one.
		arrList.add(startNumber + 2);
		arrList.add(startNumber + 3);
		// For start 3 this is "3,4,5,6,7", answer included. It labels the question in the results.
		repNumber = startNumber + "," + (startNumber + 1) + ","
				+ (startNumber + 2) + "," + (startNumber + 3) + ","
				+ (startNumber + 4);
		// create random number between 1 and 4
		int btnNumber = randInt(1, 4);

		// set 4 buttons with 3 different value and 1 buttons to display answer
		btnAns1 = (Button) findViewById(R.id.ansBtn1);
		btnAns2 = (Button) findViewById(R.id.ansBtn2);
		btnAns3 = (Button) findViewById(R.id.ansBtn3);
		btnAns4 = (Button) findViewById(R.id.ansBtn4);
		switch (btnNumber) {
		case 1:
			btnAns1.setText(String.valueOf(answer));
			btnAns2.setText(String.valueOf(randInt2(min, max)));
			btnAns3.setText(String.valueOf(randInt2(min, max)));
			btnAns4.setText(String.valueOf(randInt2(min, max)));
			break;
		case 2:
			btnAns2.setText(String.valueOf(answer));
			btnAns1.setText(String.valueOf(randInt2(min, max)));
			btnAns3.setText(String.valueOf(randInt2(min, max)));
			btnAns4.setText(String.valueOf(randInt2(min, max)));
			break;
		case 3:
			btnAns3.setText(String.valueOf(answer));
			btnAns2.setText(String.valueOf(randInt2(min, max)));
			btnAns1.setText(String.valueOf(randInt2(min, max)));
			btnAns4.setText(String.valueOf(randInt2(min, max)));

			break;
		case 4:
			btnAns4.setText(String.valueOf(answer));
			btnAns2.setText(String.valueOf(randInt2(min, max)));
			btnAns3.setText(String.valueOf(randInt2(min, max)));
			btnAns1.setText(String.valueOf(randInt2(min, max)));

			break;
		}
	}

	/**
	 * Returns a value from min to max, both ends included. Example: randInt(1, 4) returns 1, 2, 3
	 * or 4. Requires max >= min.
	 */
	public int randInt(int min, int max) {

		// NOTE: Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Like randInt, but accepts only a value not yet in arrList, and for a round's first draw (the
	 * start) no greater than max - 4, then records it in arrList. It retries by recursion until
	 * such a value is drawn, so at least one fitting value must remain on each call.
	 */
	public int randInt2(int min, int max) {

		// NOTE: Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();
		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;
		// regenerate if the number is already in the list, or is a start that leaves no room for four more numbers up to max
		if ((arrList.isEmpty() && randomNum + 4 > max) || arrList.contains(randomNum)) {
			randomNum = randInt2(min, max);
		}
		arrList.add(randomNum);
		return randomNum;
	}

	/**
	 * Method to check button click result. Based on button text will validate
	 * the result
	 * 
	 * @param view
	 */
	public void checkResult(View view) {
		// Handles a click on an answer button. The button text must parse as an integer, which
		// holds for the buttons filled by generate5Numbers.
		Button btn = (Button) view;
		String clkBtn = btn.getText().toString();
		// set reslt count value
		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		resultImg.setText(String.valueOf(right + wrong));

		btnNext = (TextView) findViewById(R.id.btnNextQuestion);

		int clickedValue = Integer.parseInt(clkBtn);

		// A new list is needed for each answer because resList keeps a reference to it. Reusing
		// one list would rewrite earlier entries.
		questionList = new ArrayList<String>();
		questionList.add("Q" + gblTotalQuestion + ") " + repNumber);
		if (clickedValue == answer) {

			right++;

			questionList.add("right");
			questionList.add(String.valueOf(clickedValue));
			resList.add(questionList);
			// On a right answer the "?" slot shows the value. The next round resets it to "?".
			btn5.setText(clkBtn);
		} else {

			wrong++;

			// set image status to wrong and set wrong count
			questionList.add("wrong");
			questionList.add(String.valueOf(answer));
			resList.add(questionList);

		}

		// On the last question the timer stops and the summary opens instead of a new round.
		if (gblTotalQuestion == userNoOfQuestion && testActivity) {
			t.cancel();

			alertMessage();
		} else {

			gblTotalQuestion++;

			callGenerateNumber();
		}
		resultImg.setText(String.valueOf(right + wrong));
	}

	public void callGenerateNumber() {

		arrList.clear();
		generate5Numbers();
	}

	/**
	 * Starts a new sequence without recording an answer or advancing gblTotalQuestion, so skips do
	 * not count toward the question limit.
	 */
	public void goNext(View view) {

		callGenerateNumber();

	}

	// Method to handle the back proceess for the activitiy

	public void clickBack(View view) {
		super.onBackPressed();
	}

	/**
	 * This method will handle the click event for each of clicked button
	 * 
	 * @param view
	 */
	public void onClickGuessTheAlphabet(View view) {

		// Same as goNext: a new sequence with no answer recorded and no question counted.
		callGenerateNumber();

	}

	// Method to navigate back to the parent screen when the user clicks on back
	// button in the first screen items.
	public void goBack(View view) {
		super.onBackPressed();
	}

	/**
	 * Shows the score dialog. Both buttons finish this activity. The OK button also opens
	 * ShowQuizeResultDetail with the title, score, elapsed time and per-question results.
	 */
	public void alertMessage() {

		// custom dialog
		final Dialog dialog = new Dialog(GuessTheNoActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.resultlayout);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		TextView txtTotQuestion = (TextView) dialog
				.findViewById(R.id.txtTotQuestion);
		TextView txtCorrect = (TextView) dialog.findViewById(R.id.txtCorrectAns);
		TextView txtWrong = (TextView) dialog.findViewById(R.id.txtWrong);
		txtTotQuestion.setText(String.valueOf(userNoOfQuestion));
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
				Intent intent = new Intent(v.getContext(), ShowQuizeResultDetail.class);
				Bundle args = new Bundle();
				// Example: 7 right out of 10 gives "7/10".
				args.putString("title", "Missing Number");
				args.putString("score", String.valueOf(right) + "/" + String.valueOf(userNoOfQuestion));
				// The time is not zero-padded: 1 minute 5 seconds gives "1:5".
				args.putString("time", String.valueOf(minutes) + ":" + String.valueOf(seconds));
				args.putSerializable("result", resList);

				intent.putExtra("BUNDLE", args);
				startActivity(intent);

			}
		});

		dialog.show();

	}


	/**
	 * Method will initialise the timer to start when the user click on the test activity
	 * The timer will start when the user click on the test activity
	 */
	public void createTest() {
		// Starts a Timer that ticks every second from zero and counts elapsed time in minutes and
		// seconds. It also shows the question total and resets the answered count to 0.
		testActivity = true;
		TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
		resultImg2.setText(String.valueOf(userNoOfQuestion));
		t = new Timer();
		t.scheduleAtFixedRate(new TimerTask() {
			public void run() {

				// The Timer runs on its own thread, so view updates are posted to the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {

						TextView tv = (TextView) findViewById(R.id.txtTimer);
						// Minutes are padded to two digits only below 10, and seconds are never
						// padded. Example: 65 elapsed seconds show "01:5".
						if (minutes > 9) {
							tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
						} else {
							tv.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
						}
						// The text shows the count before it is incremented, so the first tick
						// shows "00:0".
						seconds++;
						if (seconds == 60) {

							seconds = 0;
							minutes++;
							tv.setText((minutes > 9 ? "" : "0") + String.valueOf(minutes) + ":" + String.valueOf(seconds));
						}
					}
				});
			}
		}, 0, 1000);
		TextView resultImg = (TextView) findViewById(R.id.btnRight);
		// change the font color for the wrong and right answer to black and set to 0
		resultImg.setTextColor(Color.BLACK);
		resultImg.setText("0");
		resultImg2.setTextColor(Color.BLACK);
	}


	/*
	 * This method is used when we switch the activities
	 */
	protected void nextActivity(Class<?> myClass, boolean finish) {
		Intent myIntent = new Intent(GuessTheNoActivity.this, myClass);
		// REORDER_TO_FRONT brings an existing instance of myClass to the front instead of starting
		// a new one.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(myIntent);

	}


	@Override
	public void onResume() {
		super.onResume();

		// track the screen view
		MyApplication.getInstance().trackScreenView("GuessTheNoActivity : " + activityType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (t != null) t.cancel();
		mpSuccess.release();
		mpFail.release();
	}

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
			timerTView.setText(""
					+ String.format(
							"%d:%d",
							TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
							TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(millisUntilFinished))));
		}
	}

}
