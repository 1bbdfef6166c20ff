/*
 * Runs a sequencing game in which six consecutive numbers, or six consecutive letters, appear
 * shuffled in a top row and must be placed in sorted order into six bottom slots. onCreate derives
 * the value range from the chosen option. displayNumberOnUI then draws a random start, shuffles
 * the run into the top row, and sorts it so each bottom slot can be tagged with its expected
 * value. A value is placed either by dragging a top tile onto a slot, checked by
 * ChoiceDragListener against the slot's tag, or by tapping through bustBalloon, checked against
 * elementList at countRightClick. The ansBtn fields are shared handles: regenrateTopView binds
 * them to the top row, while bustBalloon and regenrateBottomView bind them to the bottom slots, so
 * later calls act on whichever row was bound last.
 */
package com.evlelor.edutechmiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi") public class ArrangeTheNumber extends Activity implements TextToSpeech.OnInitListener{

	String activitySelected;
	Button btn5;
	/**
	 * Top-row values in their shuffled display order; indexOf on this list maps a value back to
	 * the top button showing it, in the order btn1, first, btn3, btn4, second, btn6.
	 */
	List<Integer> unsortedElementList;
	int answer;
	/**
	 * Expected answer order: the same six values sorted ascending, or reversed for the descending
	 * option, so index i is the value slot i must receive.
	 */
	List<Integer> elementList; 
	MediaPlayer mp;
	Button btnAns1;
	Button btnAns2,btnAns3,btnAns5,btnAns6,btnNext;
	Button btnAns4;
	int diplayNoInRandomTab1,diplayNoInRandomTab2;
	List<Integer> randomDisplayList;
	ImageView imgStar1,imgStar2,imgStar3,resultImg;
	Button ansBtn1,ansBtn2,button1,ansBtn3,ansBtn4,ansBtn5,ansBtn6;
	MediaPlayer mpFail;
	MediaPlayer mpSuccess;
	int right =0;
	int wrong = 0;
	
	/**
	 * Length of each run; startNumber+5 in displayNumberOnUI and the six fixed buttons per row
	 * both rely on it being 6.
	 */
	int SET_SIZE_REQUIRED = 6;
	/**
	 * Range for the random start value, replaced by getMinMaxNumber in onCreate before the first
	 * round is drawn.
	 */
	int min = 1;
	int max = 100;
	String optionSelected;
	/**
	 * Index into elementList of the next value the tap path expects; bustBalloon wraps it to 0
	 * after the sixth match, and regenrateBottomView adds one at the end of every redraw.
	 */
	int countRightClick = 0;
	ArrayList<Integer> arrList = new ArrayList<Integer>();
	int rightAns = 0;
	int wrongAns = 0;

	String activityLevel = "";
	/**
	 * Letter mode stores indexes into this string instead of letters, so value 0 shows as A and 25
	 * as Z.
	 */
	String arrayAlphabets= "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	String[] arrayBalloon={"balloon_blue","balloon_darkblue","balloon_green","balloon_greendark","balloon_pink","balloon_red","balloon_yellow"};
	/**
	 * Correct drops counted by the drag path, wrapped back to 0 on reaching SET_SIZE_REQUIRED.
	 */
	int totalCount = 0;
	
	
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
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which the branches below call; requesting a window
		// feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mpSuccess=MediaPlayer.create(this, R.raw.applause2);
		mpFail=MediaPlayer.create(this, R.raw.fail);
		// getExtras returns null when the starting Intent carries no extras, so this screen must
		// be launched with optionSelected and topicId.
		Bundle extras = getIntent().getExtras();
		activitySelected = extras.getString("optionSelected");
		activityLevel = extras.getString("activityLevel");
		
		// With the level fixed to medium here, getMinMaxNumber picks 1..50 for numbers whatever
		// the extra held.
		activityLevel = "medium";
		int txtMinVal = 1;
		int txtMaxVal = 21;
		// These two values only take effect for the custom level inside getMinMaxNumber.
		if(!(this.activitySelected.equalsIgnoreCase("Arrange the alphabets"))){
			txtMinVal = 1;
			txtMaxVal = 94;
		}
		
		getMinMaxNumber(txtMinVal,txtMaxVal);
		
		// getLong returns 0 when topicId is absent, which selects the sequence branch below.
		Long selectedTopicPosition = extras.getLong("topicId");
		String activityPositionStr = selectedTopicPosition.toString();
		
		// Letter mode is tested first and keeps its option name; otherwise topics 0 and 1 rename
		// activitySelected, and every later check compares against the new name. Only these three
		// cases set the layout.
		if(this.activitySelected.equalsIgnoreCase("Arrange the alphabets")){
			setContentView(R.layout.activity_arrange_the_number);
			this.displayNumberOnUI();
		}else if(activityPositionStr.equals("0")){
			this.activitySelected ="openSequnceLearning";
			setContentView(R.layout.activity_arrange_the_number);
			this.displayNumberOnUI();
		}else if(activityPositionStr.equals("1")){
			this.activitySelected ="findMisingNumber";
			setContentView(R.layout.activity_arrange_the_number);
			this.displayNumberOnUI();
		}

		// Runs after the layout is set so findViewById can resolve adView.
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
		AdView mAdView = (AdView) findViewById(R.id.adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * Inflates custom_toast and shows it as a toast centred vertically for the short duration.
	 */
	public void showToast(String imgToShow){
		LayoutInflater infanter = getLayoutInflater();
		View layout = infanter.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
		ImageView view = (ImageView) layout.findViewById(R.id.image);
		
		if(imgToShow.equals("wrong_image")){
		}
		
		Toast toast = new Toast(this.getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		
	}
	/**
	 * Same draw and shuffle as displayNumberOnUI but fills only the top row; bottom slots and
	 * their tags are untouched, and elementList is left in shuffled order rather than sorted.
	 */
	public void displayNumberOnUIOrder(){
		
		int min = getMin(); 
		int max = getMax();
		// Example: with min 1 and max 50, a start of 17 gives the run 17..22; in letter mode max
		// 20 keeps start+5 at most 25, the index of Z.
		int startNumber = randInt2(min,max);
		max = startNumber+5;
		elementList =  createArrayList(startNumber,max); //creating and getting series of six  length 
		elementList = shuffleList(elementList); //shuffling of numbers.
		unsortedElementList = new ArrayList<Integer>(elementList);
		
		showTopView(elementList); //to display shuffled numbers one Top.
	}
	
	public void displayNumberOnUI(){
		
		int min = getMin(); 
		int max = getMax();
		int startNumber = randInt2(min,max);
		max = startNumber+5;
		elementList =  createArrayList(startNumber,max); //creating and getting series of six  length 
		elementList = shuffleList(elementList); //shuffling of numbers.
		// Copied before the sort below, because shuffleList returns a list backed by its array and
		// Collections.sort reorders elementList in place.
		unsortedElementList = new ArrayList<Integer>(elementList);
		
		showTopView(elementList); //to display shuffled numbers one Top.
		Collections.sort(elementList); //sorted order expected at the bottom.
		if(this.activitySelected.equals("descending")){
			Collections.reverse(elementList);
		}
		
		regenrateBottomView(elementList);
		
	}
	
	/**
	 * For each value in randomDisplayList equal to the next expected value, hides its top tile and
	 * advances countRightClick, so preset values are passed over without a tap; each match shifts
	 * the position later entries are compared against.
	 */
	public void checkPredefineElement(int countClick){
		
			for(int k=0;k<randomDisplayList.size();k++){
				//check if countClick number is equal to randomDisplayList element then hide that element in bottom.
				if(elementList.get(countRightClick) == randomDisplayList.get(k)){
					hideRandomNumInBottom(unsortedElementList.indexOf(randomDisplayList.get(k)));
					countRightClick++;
				}
			}
	
	}
	
	/**
	 * Tap handler: parses the tapped tile's text as an integer and compares it with elementList at
	 * countRightClick, so tiles must be tapped in expected order. A match writes the value into
	 * the bottom slot of the same index and hides the tile; a mismatch plays the fail sound and
	 * shows the toast, leaving the index unchanged.
	 */
	public void bustBalloon(View v){
		
		Button btnClicked = (Button) v;
		
		int clickedValue = Integer.parseInt(btnClicked.getText().toString());
		int val = elementList.get(countRightClick);
		//Check the clicked number from bottom in the ascending order.
		ansBtn1 = (Button) findViewById(R.id.ansBtn1);
		ansBtn2 = (Button) findViewById(R.id.ansBtn2);
		ansBtn3 = (Button) findViewById(R.id.ansBtn3);
		ansBtn4 = (Button) findViewById(R.id.ansBtn4);
		ansBtn5 = (Button) findViewById(R.id.ansBtn5);
		ansBtn6 = (Button) findViewById(R.id.ansBtn6);
		
		btnAns1 = (Button) findViewById(R.id.btn1);
		btnAns2 = (Button) findViewById(R.id.first);
		btnAns3 = (Button) findViewById(R.id.btn3);
		btnAns4 = (Button) findViewById(R.id.btn4);
		btnAns5 = (Button) findViewById(R.id.second);
		btnAns6 = (Button) findViewById(R.id.btn6);
		

		if(clickedValue == val){ //If user select number in ascending order.
		
			
			switch (countRightClick) {
			case 0:	
					ansBtn1.setText(String.valueOf(clickedValue));
					break;
			case 1: 
					ansBtn2.setText(String.valueOf(clickedValue));
					break;
			case 2: 
					ansBtn3.setText(String.valueOf(clickedValue));
					break;
			case 3: 
					ansBtn4.setText(String.valueOf(clickedValue));
					break;
			case 4: 
					ansBtn5.setText(String.valueOf(clickedValue));
					break;
			case 5: 
					ansBtn6.setText(String.valueOf(clickedValue));
					break;
			
			default:
				break;
			}
			btnClicked.setVisibility(View.INVISIBLE);
			countRightClick++; 
			
			String imgToShow = "right_sign";
			
			// After the sixth match the index wraps to 0 so the next round starts at the first
			// slot.
			if(countRightClick == SET_SIZE_REQUIRED){
				//Since u have reached the last index then u need to be back to next balloon.
				mpSuccess.start();
				showToast(imgToShow);
				
				countRightClick = 0;
			}
			
			// In fill-in-the-blank, five correct taps end the round: the first and last expected
			// values are hidden from the top row by their shuffled positions.
			if(this.activitySelected.equals("fillInTheBlank") && countRightClick == 5){
				hideRandomNumInBottom(unsortedElementList.indexOf(elementList.get(0)));
				hideRandomNumInBottom(unsortedElementList.indexOf(elementList.get(5)));
				mpSuccess.start();
				showToast(imgToShow);
			}
			
			if(this.activitySelected.equals("random")){
				
				checkPredefineElement(countRightClick);
				
			}
			
		}else{
			
			String imgToShow = "wrong_image";
			mpFail.start();
			showToast(imgToShow);
			 
		}
		
	}
	
	

	/**
	 * Order matters: regenrateTopView binds ansBtn to the top row to make every tile visible
	 * again, then displayNumberOnUI rebinds it to the bottom slots. countRightClick is 1 on
	 * return, because regenrateBottomView adds one after this reset.
	 */
	public void clickNext(View v){
		countRightClick= 0;
		wrongAns = 0;
		rightAns = 0;
		regenrateTopView();
		displayNumberOnUI();
	}
	

	// Top view
	public void showTopView(List<Integer> elementList){
		// Each top tile gets a touch listener that starts a drag carrying the view itself as local
		// state, which ChoiceDragListener reads on drop.
		btnAns1 = (Button) findViewById(R.id.btn1);
		btnAns2 = (Button) findViewById(R.id.first);
		btnAns3 = (Button) findViewById(R.id.btn3);
		btnAns4 = (Button) findViewById(R.id.btn4);
		btnAns5 = (Button) findViewById(R.id.second);
		btnAns6 = (Button) findViewById(R.id.btn6);
		
		btnAns1.setOnTouchListener(new ChoiceTouchListener());
		btnAns2.setOnTouchListener(new ChoiceTouchListener());
		btnAns3.setOnTouchListener(new ChoiceTouchListener());
		btnAns4.setOnTouchListener(new ChoiceTouchListener());
		btnAns5.setOnTouchListener(new ChoiceTouchListener());
		btnAns6.setOnTouchListener(new ChoiceTouchListener());

		// Values are indexes into arrayAlphabets in this mode, so value 2 shows as C.
		if(activitySelected.equalsIgnoreCase("Arrange the alphabets")){
			btnAns1.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(0))));
			btnAns2.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(1))));
			btnAns3.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(2))));
			btnAns4.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(3))));
			btnAns5.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(4))));
			btnAns6.setText(String.valueOf(arrayAlphabets.charAt(elementList.get(5))));
		}else{
			 btnAns1.setText(String.valueOf(elementList.get(0)));
			 btnAns2.setText(String.valueOf(elementList.get(1)));
			 btnAns3.setText(String.valueOf(elementList.get(2)));
			 btnAns4.setText(String.valueOf(elementList.get(3)));
			 btnAns5.setText(String.valueOf(elementList.get(4)));
			 btnAns6.setText(String.valueOf(elementList.get(5)));
			
		}
	}
	
	
	/**
	 * Both ends inclusive: (17, 22) yields six values; a firstNumber greater than maxNumber yields
	 * an empty list.
	 */
	public ArrayList<Integer>createArrayList(int firstNumber,int maxNumber) {
		ArrayList<Integer> elementList = new ArrayList<Integer>();
		for (int i = firstNumber; i <= maxNumber; i++) {
			elementList.add(i);
		}
		return elementList;
	}
	
	/**
	 * Fisher–Yates shuffle on an array copy: each step swaps position i with a random position
	 * from 0 to i, so every ordering is equally likely. Arrays.asList returns a fixed-size list
	 * backed by that array, which supports set and sort but not add or remove.
	 */
	public List<Integer> shuffleList(List<Integer> tempList){

		Integer[] tempArray = tempList.toArray(new Integer[tempList.size()]);

		Random rnd = new Random();
		for (int i = tempArray.length - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);

			int temp = tempArray[index];
			tempArray[index] = tempArray[i];
			tempArray[i] = temp;
		}

		List<Integer> lst = Arrays.asList(tempArray);

		return lst;
	}

	
	/**
	 * Rebinds the btnAns fields to the top-row buttons and draws a value from 1 to 7.
	 */
	public void changeBackGroundOfTop(){
		btnAns1 = (Button) findViewById(R.id.btn1);
		btnAns2 = (Button) findViewById(R.id.first);
		btnAns3 = (Button) findViewById(R.id.btn3);
		btnAns4 = (Button) findViewById(R.id.btn4);
		btnAns5 = (Button) findViewById(R.id.second);
		btnAns6 = (Button) findViewById(R.id.btn6);
		
		int colorVal = randInt2(1, 7);
		
	}
	
	
	/**
	 * Restores the top row for a new round: ansBtn is pointed at the top buttons to make them
	 * visible, while the background reset goes through btnAns, which showTopView already bound to
	 * the same buttons.
	 */
	public void regenrateTopView(){
		
		ansBtn1 = (Button) findViewById(R.id.btn1);
		ansBtn2 = (Button) findViewById(R.id.first);
		ansBtn3 = (Button) findViewById(R.id.btn3);
		ansBtn4 = (Button) findViewById(R.id.btn4);
		ansBtn5 = (Button) findViewById(R.id.second);
		ansBtn6 = (Button) findViewById(R.id.btn6);
		
		ansBtn1.setVisibility(View.VISIBLE);
		ansBtn2.setVisibility(View.VISIBLE);
		ansBtn3.setVisibility(View.VISIBLE);
		ansBtn4.setVisibility(View.VISIBLE);
		ansBtn5.setVisibility(View.VISIBLE);
		ansBtn6.setVisibility(View.VISIBLE);
		
		btnAns1.setBackgroundResource(R.drawable.curve_shape);
		btnAns2.setBackgroundResource(R.drawable.curve_shape);
		btnAns3.setBackgroundResource(R.drawable.curve_shape);
		btnAns4.setBackgroundResource(R.drawable.curve_shape);
		btnAns5.setBackgroundResource(R.drawable.curve_shape);
		btnAns6.setBackgroundResource(R.drawable.curve_shape);
		
	}
	/**
	 * Both bounds inclusive: (1, 7) yields 1 to 7. max must not be below min, since nextInt throws
	 * IllegalArgumentException for a bound of zero or less.
	 */
	public int randInt2(int min, int max) {

	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value, so add 1 to make it inclusive
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	/**
	 * Clears the six bottom slots to empty black text on the default shape and tags each with its
	 * expected value from the sorted list; ChoiceDragListener compares drops against these tags.
	 * Both branches set identical tags, since letters are derived from the tag only at drop time.
	 */
	public void regenrateBottomView(List elementList){
		//initially 
		ansBtn1 = (Button) findViewById(R.id.ansBtn1);
		ansBtn2 = (Button) findViewById(R.id.ansBtn2);
		ansBtn3 = (Button) findViewById(R.id.ansBtn3);
		ansBtn4 = (Button) findViewById(R.id.ansBtn4);
		ansBtn5 = (Button) findViewById(R.id.ansBtn5);
		ansBtn6 = (Button) findViewById(R.id.ansBtn6);

		
		ansBtn1.setOnDragListener(new ChoiceDragListener());
		ansBtn2.setOnDragListener(new ChoiceDragListener());
		ansBtn3.setOnDragListener(new ChoiceDragListener());
		ansBtn4.setOnDragListener(new ChoiceDragListener());
		ansBtn5.setOnDragListener(new ChoiceDragListener());
		ansBtn6.setOnDragListener(new ChoiceDragListener());
		
		ansBtn1.setText("");
		ansBtn2.setText("");
		ansBtn3.setText("");
		ansBtn4.setText("");
		ansBtn5.setText("");
		ansBtn6.setText("");
		
		if(this.activitySelected.equalsIgnoreCase("Arrange the alphabets")){
			
			ansBtn1.setTag(elementList.get(0));
			ansBtn2.setTag(elementList.get(1));
			ansBtn3.setTag(elementList.get(2));
			ansBtn4.setTag(elementList.get(3));
			ansBtn5.setTag(elementList.get(4));
			ansBtn6.setTag(elementList.get(5));
			
		}else{
			
			ansBtn1.setTag(elementList.get(0));
			ansBtn2.setTag(elementList.get(1));
			ansBtn3.setTag(elementList.get(2));
			ansBtn4.setTag(elementList.get(3));
			ansBtn5.setTag(elementList.get(4));
			ansBtn6.setTag(elementList.get(5));
		}
		
		
		ansBtn1.setBackgroundResource(R.drawable.curve_shape);
		ansBtn2.setBackgroundResource(R.drawable.curve_shape);
		ansBtn3.setBackgroundResource(R.drawable.curve_shape);
		ansBtn4.setBackgroundResource(R.drawable.curve_shape);
		ansBtn5.setBackgroundResource(R.drawable.curve_shape);
		ansBtn6.setBackgroundResource(R.drawable.curve_shape);
		
		ansBtn1.setTextColor(Color.BLACK);
		ansBtn2.setTextColor(Color.BLACK);
		ansBtn3.setTextColor(Color.BLACK);
		ansBtn4.setTextColor(Color.BLACK);
		ansBtn5.setTextColor(Color.BLACK);
		ansBtn6.setTextColor(Color.BLACK);
		
		if(this.activitySelected.equals("findMisingNumber")){
			
			 // reveal one number from the first half and one from the second half
			 int num = randInt2(0, 2);
			 TextView view = (TextView) findViewById(R.id.textView1);
			 
			 // Example: num 1 fills the second slot with elementList.get(1), the second value of
			 // the sorted run.
			 if(num == 0){
				 
				 ansBtn1.setText(String.valueOf(elementList.get(num)));
			 }else if(num == 1){
				 
				 ansBtn2.setText(String.valueOf(elementList.get(num)));
				 
			 }else{
				 ansBtn3.setText(String.valueOf(elementList.get(num)));
				 
			 }
			 
			 num = randInt2(3, 5);
			 if(num == 3){
			 
				 ansBtn4.setText(String.valueOf(elementList.get(num)));
				 
			 }else if(num == 4){
				 
				 ansBtn5.setText(String.valueOf(elementList.get(num)));
				 
			 }else{
				ansBtn6.setText(String.valueOf(elementList.get(num)));
				 
			 }
			
			
		}else if(this.activitySelected.equals("openCorrectOrder")){
			
			// Renamed after the tags are set, so later checks in this round see
			// openArrangeTheNumber.
			this.activitySelected="openArrangeTheNumber";
			
		}
		
		// Raises the tap index by one after every redraw; callers that first reset it to 0 leave
		// it at 1.
		countRightClick++;
		
	}
	
	
	/**
	 * Writes the expected value for position num2 through the ansBtn fields, so it reaches the
	 * bottom slots only when they were bound last; values outside 0..5 do nothing.
	 */
	public void setRandomNumInBottom(int num2){
		
		switch (num2) {
		case 0:
				ansBtn1.setText(String.valueOf(elementList.get(num2)));
				break;
		case 1: 
				ansBtn2.setText(String.valueOf(elementList.get(num2)));
				break;
		case 2: 
				ansBtn3.setText(String.valueOf(elementList.get(num2)));
				break;
		case 3: 
				ansBtn4.setText(String.valueOf(elementList.get(num2)));
				break;
		case 4: 
				ansBtn5.setText(String.valueOf(elementList.get(num2)));
				break;
		case 5: 
				ansBtn6.setText(String.valueOf(elementList.get(num2)));
				break;
		
		default:
			break;
		}
		
	}
	/**
	 * Acts through btnAns, which showTopView binds to the top row, so it hides the top tile at
	 * shuffled position num2; a -1 from indexOf for a missing value falls to the default and does
	 * nothing.
	 */
	public void hideRandomNumInBottom(int num2){
		
		switch (num2) {
		case 0:
			btnAns1.setVisibility(View.INVISIBLE);
				break;
		case 1: 
			btnAns2.setVisibility(View.INVISIBLE);
				break;
		case 2: 
			btnAns3.setVisibility(View.INVISIBLE);
				break;
		case 3: 
			btnAns4.setVisibility(View.INVISIBLE);
				break;
		case 4: 
			btnAns5.setVisibility(View.INVISIBLE);
				break;
		case 5: 
			btnAns6.setVisibility(View.INVISIBLE);
				break;
		
		default:
			break;
		}
		
	}
	/**
	 * Performs the default back action, which finishes this activity.
	 */
	public void clickBack(View v){
		super.onBackPressed();
	}
	
	/**
	 * Starts a drag on ACTION_DOWN with an empty clip, passing the touched view as local state so
	 * the drop handler can read its text and hide it; other actions return false and are not
	 * consumed.
	 */
	private final class ChoiceTouchListener implements View.OnTouchListener {
		@SuppressLint("NewApi") @Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
				//start dragging the item touched
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			} else {
			return false;
			}
		}
	}

	
	/**
	 * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot registered to
	 * receive the later drop.
	 */
	@SuppressLint("NewApi") private class ChoiceDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				//no action necessary
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				//no action necessary
				break;
			case DragEvent.ACTION_DRAG_EXITED:        
				//no action necessary
				break;
			case DragEvent.ACTION_DROP:
				//handle the dragged view being dropped over a drop view
				
				View view = (View) event.getLocalState();
                TextView dropTarget = (TextView) v;
                TextView dropped = (TextView) view;
                // The tag holds the slot's expected integer; in letter mode it becomes its letter
                // before comparing, so tag 4 becomes E.
                String expectedText = dropTarget.getTag().toString();
				if(activitySelected.equalsIgnoreCase("Arrange the alphabets")){
					
					expectedText = String.valueOf(arrayAlphabets.charAt(Integer.valueOf(expectedText)));
				}
				// Lower-casing here together with equalsIgnoreCase below makes the letter
				// comparison case-insensitive; numbers are unaffected.
				String dragChar = dropped.getText().toString().toLowerCase();
				
				if(expectedText.equalsIgnoreCase(dragChar)){
					
					rightAns++;
					// A correct tile leaves the top row and its value is written into the slot,
					// which turns green with white text.
					dropped.setVisibility(View.INVISIBLE);
					dropTarget.setText(expectedText);
					dropTarget.setBackgroundResource(R.drawable.curve_shape_green);
					dropTarget.setTextColor(Color.WHITE);
					
					mpSuccess.start();
					totalCount++;
					
					if(totalCount== SET_SIZE_REQUIRED){
						totalCount=0;
					}
					
				}else{
					wrongAns++;
					
					mpFail.start();
				}
				
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				
				//no action necessary
				
				break;
			default:
				
				break;
			}
			return true;
		}
	}
	
		@Override
		public void onInit(int status) {
			
		}
	
	
	/**
	 * Sets the start-value range from activityLevel: easy 1..20, medium 1..50, hard 1..100, custom
	 * the passed values, anything else 1..1000. Letter mode ignores the level and uses 0..20 so a
	 * six-letter run stays within A..Z.
	 */
	public void getMinMaxNumber(int txtMinVal, int txtMaxVal){
		
	
		if(!(activitySelected.equalsIgnoreCase("Arrange the alphabets"))){
			
			if(activityLevel.equalsIgnoreCase("Easy")){
				min=1;
				max=20;
			}else if(activityLevel.equalsIgnoreCase("Medium")){
				min=1;
				max=50;
			}else if(activityLevel.equalsIgnoreCase("Hard")){
				min=1;
				max=100;
			}else if(activityLevel.equalsIgnoreCase("custom")){
				min = txtMinVal;
				max = txtMaxVal;
			}else{
				min=1;
				max=1000;
			}
		}else{
			min= 0;
			max = 20;
		}
		
		setMax(max);
		setMin(min);
	}
	@Override
	public void onResume(){
		super.onResume();
		
	}

	/**
	 * Releases both players created in onCreate; they must not be started after this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mpSuccess.release();
		mpFail.release();
	}
}
