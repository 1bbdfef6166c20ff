/*
 * Runs a spelling exercise on number names. Each word is split into letters, which appear shuffled
 * as draggable buttons in the top row, and the player drops each one onto the matching blank in
 * the bottom row while text-to-speech reads the word. The intent's topic id picks the starting
 * number, and getNewWord builds the word for that start plus the current offset. nextWord and
 * prevWord move the offset and rebuild both rows through showButtons. The speech engine and sounds
 * are created in onCreate and released in onDestroy.
 */
package com.evlelor.edutechmiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.ContextThemeWrapper;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlelor.edutechmiles.app.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@SuppressLint("NewApi")
public class ShowSpellingTest extends Activity implements
		TextToSpeech.OnInitListener {

	/**
	 * Created in onCreate with this activity as its init listener; onInit configures it and speaks
	 * the first word.
	 */
	TextToSpeech tts;
	int[] selectedImageActivity;
	String[] selectedActivity;
	String[] customWordArrays;

	String[] animalWordArrays = { "elephant", "bear", "cheetah", "deer",
			"giraffe", "kangaroo", "koala", "lion", "meerkat", "tiger",
			"tortoise", "rhino", "wolf", "wombat", "zebra", "dog", "cat", "cow",
			"buffalo", "horse", "camel", "sheep", "rabbit", "donkey", "goat" };

	String[] vegitablesWordArrays = { "apple", "nectarine", "apricot",
			"banana", "papaya", "cherry", "fig", "grapes", "guava", "mushroom",
			"kiwi", "mango", "nectarine", "mushroom", "orange", "pear",
			"pineapple", "grapes", "lychee", "blueberry", "artichoke",
			"avocado", "beetroot", "brinjal", "squash", "broccoli", "carrots",
			"celery", "potato", "chillies", "cucumber", "eggplant", "garlic",
			"ginger", "lettuce", "onion", "tomato", "peppers", "beans",
			"turnip", "pumpkin", "lemon" };

	String[] insectsWordArrays = { "bat", "chipmunk", "fox", "hare",
			"hedgehog", "koala", "meerkat", "mongoose", "otter", "possum",
			"raccoon", "rat", "squirrel", "wombat", "ant", "bee", "boxelder",
			"butterfly", "cicada", "cockroach", "dragonfly", "beetle", "wasp",
			"housefly", "katydid", "ladybird", "mosquito", "moth", "panda" };

	String[] birdsWordArrays = { "bluejay", "crow", "duck", "eagle", "emu",
			"flamingo", "hen", "heron", "hoopoe", "hummingbird", "lorikeet",
			"owl", "parrot", "peacock", "pelican", "pigeon", "sparrow", "swang",
			"toucan", "vulture" };

	
	String[] numberWordArrays = { "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX",
			"SEVEN", "EIGHT", "NINE", "TEN", };
	
	String[] arrNumberNameUnits = { "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN",
			"FIFTEEN", "SIXTEEN", "SEVENTEEN", "EIGHTEEN", "NINETEEN", "TWENTY", };
	
	/**
	 * Indexed by the tens digit, so index 2 is TWENTY; the starts this screen uses for this list
	 * never reach indexes 0 or 1.
	 */
	String[] twentyArray = { "","", "TWENTY", "THIRTY", "FORTY",
			"FIFTY", "SIXTY", "SEVENTY", "EIGHTY", "NINTY" };
	

	int numberImageArrays[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	// index of the word currently displayed
	int indexPosition = 0;
	Long selectedTopicId;
	
	String currentWord;
	MediaPlayer mpFail;
	MediaPlayer mpSuccess;
	
	String activitySelected;
	/**
	 * Moves in step with indexPosition and decides when the previous and next arrows are shown.
	 */
	int showWordCount = 0;
	Handler mHandler = new Handler();
	
	/**
	 * First number of the chosen range: 1, 11, 21, 31 or 41. The number displayed is
	 * optionSelected plus indexPosition.
	 */
	int optionSelected = 1;
	
	public int[] getSelectedImageActivity() {
		return selectedImageActivity;
	}

	public void setSelectedImageActivity(int[] selectedImageActivity) {
		this.selectedImageActivity = selectedImageActivity;
	}

	public String[] getSelectedActivity() {
		return selectedActivity;
	}

	public void setSelectedActivity(String[] selectedActivity) {
		this.selectedActivity = selectedActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_spelling_test);

		mpSuccess = MediaPlayer.create(this, R.raw.applause2);
		mpFail = MediaPlayer.create(this, R.raw.fail);
		
		tts = new TextToSpeech(this, this);

		Bundle b = getIntent().getExtras();
		
		activitySelected = "numbers";
		selectedTopicId = b.getLong("topicId");
		
		String topicIdStr = selectedTopicId.toString();
        // Topic 0 starts at one, 1 at eleven, 2 at twenty-one, 3 at thirty-one and 4 at forty-one.
        // Any other id keeps the default start of 1.
        switch (topicIdStr) {
        case "0":
             optionSelected = 1;
             break;
        case "1":
            optionSelected = 11;
            break;
        case "2":
        	optionSelected = 21;
            break;
        case "3":
            optionSelected = 31;
            break;
        case "4":
            optionSelected = 41;
            break;
        default:
            break;
		}
		setSelectedActivity(numberWordArrays);
		setSelectedImageActivity(numberImageArrays);
		
		// The first word is offset 0 of the chosen range; createButton asks for it to be spoken.
		currentWord = getNewWord(optionSelected, indexPosition);
		createButton(currentWord);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_spelling, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// create Top row of the buttons
	public void createTopButtons(String text, int id) {
		// Top-row letters take the balloon style through a themed context and begin a drag when
		// touched.
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnQestionLayout);
		ContextThemeWrapper newContext = new ContextThemeWrapper(this,
				R.style.ansBtnBallon);
		Button button = new Button(newContext);
		button.setId(id);
		button.setText(text);
		float d = getBaseContext().getResources().getDisplayMetrics().density;
		int width = 20;
		int height = 20;
		button.setWidth(width);
		button.setHeight(height);
		button.setOnTouchListener(new ChoiceTouchListener());
		linearLayout.addView(button);
	}

	// create the bottom row of the button
	public void createBottomButtons(String text, int id) {
		// Bottom-row buttons show no text. The expected letter is kept in the tag and checked when
		// a letter is dropped on the button.
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnAnswerLayout);
		Button button = new Button(this);
		button.setId(id);
		button.setTag(text);
		float d = getBaseContext().getResources().getDisplayMetrics().density;
		button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		button.setOnDragListener(new ChoiceDragListener());
		linearLayout.addView(button);
	}

	public void createButton(String word) {
		// this line return the letters for the showing work. They will be
		// shuffled before showing it

		String[] actualString = word.split("");
		// Shuffling works on a copied list, so actualString keeps word order for the bottom row.
		// store the shuffled work in the list
		ArrayList<String> arrLstTop = new ArrayList<String>(
				Arrays.asList(actualString));
		Collections.shuffle(arrLstTop);

		// Both rows use index i as the button id. Each non-empty character gets one top and one
		// bottom button, so the two rows always have equal counts; for example, "TWO" gives T, W
		// and O.
		for (int i = 0; i < actualString.length; i++) {
			// code for generating the top row of the layout
			if (arrLstTop.get(i).equals("")) {
			} else {
				createTopButtons(arrLstTop.get(i), i);
			}
			// code for generating the bottom row of the layout
			// only create the button for a non-empty letter
			if (actualString[i].equals("")) {
			} else {
				createBottomButtons(String.valueOf(actualString[i]), i);
			}
		}
		tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
	}

	public void createView() { 

		selectedActivity = getSelectedActivity();

		currentWord = selectedActivity[showWordCount].toUpperCase();

		TextView centerImage = (TextView) findViewById(R.id.centerImage);

		if (activitySelected.equalsIgnoreCase("numbers")) {
			centerImage.setText(String.valueOf(showWordCount));
			centerImage.setTextSize(80);
			speekNow();
		} else if (activitySelected.equalsIgnoreCase("days")) {
			centerImage.setTextSize(30);
			speekNow();
		} else if (activitySelected.equalsIgnoreCase("flowers")) {
			centerImage.setTextSize(80);
			speekNow();
		}
		// Check if the selected activity is for custom word
		else if (activitySelected.equalsIgnoreCase("openCustomWord")) {
			speekNow();
		} else {
			centerImage.setBackgroundResource(getSelectedImageActivity()[showWordCount]);
		}
	}

	public void showButtons(View v) {
		// The word is rebuilt first, since currentWord also feeds speekNow and the drop listener's
		// hint.
		currentWord = getNewWord(optionSelected, indexPosition);

		TextView centerImage = (TextView) findViewById(R.id.centerImage);
		// For example, start 21 at offset 3 shows 24.
		centerImage.setText(String.valueOf(optionSelected + indexPosition));
		
		centerImage.setTextSize(20);

		LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.btnAnswerLayout);
		// Both rows are cleared first, or the new letters would be appended after the previous
		// word's buttons.
		linearLayout1.removeAllViews();

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnQestionLayout);
		linearLayout.removeAllViews();

		createButton(currentWord);
	
	}

	public void nextWord(View v) {
		ImageView prevImg = (ImageView) findViewById(R.id.prevImage);
		
		// When showWordCount reaches 9, the last index of the ten-word list, the next arrow is
		// hidden.
		indexPosition = indexPosition + 1;
		showWordCount = showWordCount + 1;
		if (showWordCount > 0) {
			prevImg.setVisibility(View.VISIBLE);
		} else {
			prevImg.setVisibility(View.INVISIBLE);
		}

		showButtons(v);
		if (showWordCount == (getSelectedActivity().length - 1)) {
			ImageView nextImg = (ImageView) findViewById(R.id.nextImage);
			nextImg.setVisibility(View.INVISIBLE);
		}
	}

	public void prevWord(View v) {
		// The previous arrow hides once showWordCount is back at 0, and the next arrow shows
		// whenever the count is below ten.
		showWordCount = showWordCount - 1;
		indexPosition = indexPosition - 1;
		ImageView prevImg = (ImageView) findViewById(R.id.prevImage);
		if (showWordCount > 0) {
			prevImg.setVisibility(View.VISIBLE);
		} else {
			prevImg.setVisibility(View.INVISIBLE);
		}

		showButtons(v);
		if (showWordCount < getSelectedActivity().length) {
			ImageView nextImg = (ImageView) findViewById(R.id.nextImage);
			nextImg.setVisibility(View.VISIBLE);
		}
	}

	public void replayWord(View v) {
		speekNow();
	}

	public void speekNow() {
		tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
	}

	public void goBack(View v) {
		super.onBackPressed();
	}

	/**
	 * Spells the word one letter at a time, waiting until each letter has been spoken, and then
	 * says the whole word.
	 */
	public void helpWord(View v) throws InterruptedException {
		for (int i = 0; i < currentWord.length(); i++) {
			tts.speak(String.valueOf(currentWord.charAt(i)),
					TextToSpeech.QUEUE_FLUSH, null);
			// wait until the letter has been spoken
			while (tts.isSpeaking()) {
			};
		}
		tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	public void onInit(int status) {
		if (status != TextToSpeech.ERROR) {
			tts.setPitch((float) 1.1);
			tts.setSpeechRate((float) 0.4);
			tts.setLanguage(Locale.US);
			// The word asked for in onCreate came before the engine was ready, so it is spoken now.
			speekNow();
		}
	}

	
	/**
	 * Builds the name for rangeStart plus indexPosition and also stores it in currentWord. For
	 * starts up to 19, indexPosition picks directly from a ten-entry list, so it must stay within
	 * 0 to 9. For start 21, offset 0 gives TWENTY ONE and offset 8 gives (21+8)/10 = 2, so TWENTY
	 * NINE. Offset 9 gives 30/10 = 3 and just THIRTY.
	 */
	public String getNewWord(int rangeStart, int indexPosition)
	{
		if(rangeStart <= 10)
		{
			currentWord = numberWordArrays[indexPosition].toUpperCase();
		}else 
			if(rangeStart > 10 && rangeStart < 20)
		{
			currentWord = arrNumberNameUnits[indexPosition].toUpperCase();
		}else
		{
			currentWord = twentyArray[(rangeStart + indexPosition) / 10];
			if (indexPosition < 9) {
				currentWord = currentWord + " "	+ numberWordArrays[indexPosition];
			}
		}
		// Compound names drop their space, so TWENTY ONE becomes TWENTYONE and yields no blank
		// letter button.
		if(currentWord.contains(" ")){
			currentWord = currentWord.replace(" ", "");
		}
		return currentWord;
	}

	private final class ChoiceTouchListener implements View.OnTouchListener {
		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only a press starts the drag. The dragged button is passed as local state so the
			// drop handler can read its text.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// setup drag
				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
						view);
				// start dragging the item touched
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			} else {
				return false;
			}
		}
	}

	@SuppressLint("NewApi")
	private class ChoiceDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			// Only drops are acted on, but every event returns true so the target keeps receiving
			// the events of a drag.
			switch (event.getAction()) {
			case DragEvent.ACTION_DROP:
				// handle the dragged view being dropped over a target view
				View view = (View) event.getLocalState();
				// view dragged item is being dropped on
				Button dropTarget = (Button) v;
				// view being dragged and dropped
				Button dropped = (Button) view;
				// The tag holds the letter expected in word order, and the dragged text is one
				// shuffled letter; case is ignored in the match.
				String expectedLetter = dropTarget.getTag().toString();
				String dragChar = dropped.getText().toString().toLowerCase();
				

				// check the destination char
				if (expectedLetter.equalsIgnoreCase(dragChar)) {
					// stops displaying the view where it was before it was
					// dragged
					dropped.setVisibility(View.INVISIBLE);

					// A correct drop writes the letter on the blank and turns it green with white
					// text.
					dropTarget.setText(expectedLetter);
					dropTarget.setBackgroundResource(R.drawable.curve_shape_green);
					dropTarget.setTextColor(Color.WHITE);
					mpSuccess.start();
					while (tts.isSpeaking()) {
					};
					

				} else {
					// A wrong letter plays the fail sound and then speaks the whole word as a
					// hint.
					mpFail.start();
					tts.speak("Its "+currentWord, TextToSpeech.QUEUE_FLUSH, null);
				}
				break;

			}
			return true;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MyApplication.getInstance().trackScreenView("MathOperationalActivity : "+activitySelected);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The speech engine and both players were created in onCreate and are released here when
		// the activity ends.
		tts.shutdown();
		mpSuccess.release();
		mpFail.release();
	}

}
