/*
 * Runs a drag-and-drop game in which three distinct random numbers must be placed into three slots
 * in ascending or descending order. onCreate chooses the order from the topicId extra and fixes
 * the range through getMinMaxNumber. It then wires touch listeners to the answer buttons and drop
 * listeners to the slots, and calls smallerAndGreater to deal the first question.
 * smallerAndGreater draws the numbers with randInt2, which relies on the shared arrList and temp
 * fields to avoid repeats, and stores the sorted values as slot tags. ChoiceDragListener checks
 * each drop against those tags, and openNextEquation deals a new question.
 */
package com.evlelor.edutechmiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class ArrangeInLesserGreaterNo extends Activity implements TextToSpeech.OnInitListener {

	MediaPlayer mpSuccess;
	MediaPlayer mpFail;
	TextToSpeech tts;
	Button btnFirst,btnSecond,btnThird;
	TextView tViewHead;
	ImageView imgNext,imgStar1,imgStar2,imgStar3;
	/**
	 * wrongAns counts wrong drops and is reset along with rightAns by openNextEquation; totalCount
	 * counts correct drops and goes back to zero after the third.
	 */
	int wrongAns=0,rightAns=0,totalCount=0;
	String activityLevel="",activityType="";
	String optionSelected="";
	int gblTotalQuestion = 1;
	public boolean testActivity =false;
	boolean rightSignFlag=true;
	int right=0,wrong=0;
 	int max;
	 
	 public int getMin() {
		return min;
	}

	public void setMin(int i) {
		this.min = i;
	}
	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	/**
	 * min and max bound every draw made by smallerAndGreater; getMinMaxNumber sets them before the
	 * first question.
	 */
	int min;

	/**
	 * Holds the values already drawn for the current question; smallerAndGreater replaces it, so
	 * repeats are only avoided within one question.
	 */
	ArrayList arrList=new ArrayList();
	 /**
	  * Retry counter for randInt2; it is not reset between questions, only after it passes 3.
	  */
	 public int temp=0;
	 
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong yields 0 when the extra is absent, which selects lesserOrder; any value
        // other than 0 or 1 leaves activityType empty, so no instruction is shown and the slots
        // expect ascending order.
        Long selectedTopicPosition = bundle.getLong("topicId");
        activityLevel = "Easy";
        String activityPositionStr = selectedTopicPosition.toString();
        if(activityPositionStr.equals("0")){
            activityType= "lesserOrder";	
        }else if(activityPositionStr.equals("1")){
        	activityType= "greaterOrder";
        }
		
		         mpSuccess = MediaPlayer.create(this, R.raw.applause2);
		         mpFail = MediaPlayer.create(this, R.raw.fail);
		         int txtMinVal = 1;
		         int txtMaxVal = 100;
				 tts = new TextToSpeech(this, this);
                 // With the level fixed to Easy the two arguments are ignored and the range
                 // becomes 1 to 20; this must run before smallerAndGreater draws.
                 getMinMaxNumber(txtMinVal, txtMaxVal);

		         setContentView(R.layout.lesser_arrange_in_seq);
		         
		         MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				 AdView mAdView = (AdView) findViewById(R.id.adView);
				 AdRequest adRequest = new AdRequest.Builder().build();
				 mAdView.loadAd(adRequest);


		         Button btnFirstAns= (Button) findViewById(R.id.ansBtn1);
		         Button btnSecondAns= (Button) findViewById(R.id.ansBtn2);
		         Button btnThirdAns= (Button) findViewById(R.id.ansBtn3);		
		     		// Each answer button starts a drag when touched and each slot accepts drops;
		     		// the slot listeners compare against tags that smallerAndGreater sets, so that
		     		// call must follow.
		     		btnFirstAns.setOnTouchListener(new ChoiceTouchListener());
		    		btnSecondAns.setOnTouchListener(new ChoiceTouchListener());
		    		btnThirdAns.setOnTouchListener(new ChoiceTouchListener());
		    		
		    		 btnFirst =(Button) findViewById(R.id.first);
		           	 btnSecond =(Button) findViewById(R.id.second);
		           	 btnThird =(Button) findViewById(R.id.thirdBtn);
		           	btnFirst.setOnDragListener(new ChoiceDragListener());
		        	btnSecond.setOnDragListener(new ChoiceDragListener());
		        	btnThird.setOnDragListener(new ChoiceDragListener());
		        	
		        	smallerAndGreater();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override 
	public void onResume(){
		super.onResume(); 
	}  

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		return super.onOptionsItemSelected(item);
	}
	public void clickBack(View v) {
		super.onBackPressed();
		
	}
	   public  int  getRandonNumber(int min ,int max){
			Random rand = new Random();
			// Both bounds are inclusive: min 1 and max 20 give nextInt(20) plus 1, a value from 1
			// to 20.
			int randomNum = rand.nextInt((max - min) + 1) + min;
			return randomNum;
		}
	   
	   public int getRandomImageNumber(String []arr){
		   int min = 0;
		   int max = arr.length;
		   // Returns an index from 0 to length minus 1; an empty array makes nextInt receive 0 and
		   // throw IllegalArgumentException.
		   int ranNum = getRandonNumber(min, max-1);
		   return ranNum;
		   
	   }
	   
		@Override
		public void onInit(int status) {
			// On failure tts is set to null, so the null checks in smallerAndGreater and onDestroy
			// skip shutting it down.
			if (status == TextToSpeech.SUCCESS) {
				
				tts.setLanguage(Locale.ENGLISH);
			} else {
				tts = null;
				Toast.makeText(this, "Failed to initialize TTS engine.",
						Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		protected void onDestroy() {
			// Don't forget to shutdown tts!
			if (tts != null) {
				tts.stop();
				tts.shutdown();
			}
			mpSuccess.release();
			mpFail.release();
			super.onDestroy();
		}
		/**
		 * Draws a value not yet in arrList and records it there. On a repeat it retries. The temp
		 * counter carries over between calls, and once it passes 3 the retry only draws above the
		 * repeated value, or from the whole range again when the repeat is max.
		 */
		public int randInt2(int min, int max) {

		    // NOTE: Usually this should be a field rather than a method
		    // variable so that it is not re-seeded every call.
		    Random rand = new Random();

		    int randomNum = rand.nextInt((max - min) + 1) + min;
		    if (arrList.contains(randomNum)){
		    	
		       
		        // Example with min 1 and max 20: if 7 repeats once temp has passed 3, the retry
		        // draws from 8 to 20; if 20 repeats, it draws from getMin() to 20. The range must
		        // hold at least as many values as are drawn per question, or the retries never
		        // end.
		        if(temp>3){
		            randomNum= randInt2(randomNum < max ? randomNum+1 : getMin(), max);
		            System.out.println("asf"+randomNum);
		            temp=0;
		        }else{
		            randomNum= randInt2(min, max);
		            System.out.println(randomNum);
		            temp++;
		        }
		    }
		    // After a retry the recursive call has already recorded its value, so the same value
		    // is added again; the contains check is unaffected.
		    arrList.add(randomNum);
		    return randomNum;
		}
		public int randInt(int min, int max) {

		    // NOTE: Usually this should be a field rather than a method
		    // variable so that it is not re-seeded every call.
		    Random rand = new Random();

		    // nextInt is normally exclusive of the top value,
		    // so add 1 to make it inclusive
		    int randomNum = rand.nextInt((max - min) + 1) + min;

		    return randomNum;
		}
	   
	    public void smallerAndGreater(){
	    	
	    	// A fresh list per question lets numbers from the previous question appear again.
	    	arrList=new ArrayList();
		    int min = getMin();
		    int max =getMax();
		    int firstNumber =  randInt2( min,max);   
 	        int secondNumber = randInt2( min,max);   
	        Button btn1 =(Button) findViewById(R.id.first);
	        Button btn2 =(Button) findViewById(R.id.second);
			// The speech engine and both players are recreated for each question, so the old ones
			// are shut down or released first.
			if (tts != null) tts.shutdown();
			tts = new TextToSpeech(this, this);
		    tViewHead = (TextView) findViewById(R.id.txtSubjectHeading);
			mpSuccess.release();
			mpFail.release();
			mpSuccess = MediaPlayer.create(this, R.raw.applause2);
			mpFail = MediaPlayer.create(this, R.raw.fail);
			
			
				 int thirdNumber =  randInt2( min,max); 			
				 
				 Button btnOp1 = (Button) findViewById(R.id.ansBtn1);
				 Button btnOp2 = (Button) findViewById(R.id.ansBtn2);
				 Button btnOp3 = (Button) findViewById(R.id.ansBtn3);
				  		// Answer buttons hidden by correct drops in the previous question are
				  		// shown again.
				  		btnOp1.setVisibility(Button.VISIBLE);
						btnOp2.setVisibility(Button.VISIBLE);
						btnOp3.setVisibility(Button.VISIBLE);

						btnOp1.setText(String.valueOf(firstNumber));
						btnOp2.setText(String.valueOf(secondNumber));
						btnOp3.setText(String.valueOf(thirdNumber));

		 ArrayList<Integer> lst=new ArrayList<Integer>();
		 lst.add(firstNumber);
		 lst.add( secondNumber);
		 lst.add(thirdNumber);
		 // Sorting gives the ascending answer, which is reversed for descending. Example: drawn
		 // 14, 3, 9 become 3, 9, 14, or 14, 9, 3 for greaterOrder.
		 Collections.sort(lst);
		 TextView txHead =(TextView) findViewById(R.id.textView1);
		 if(activityType.equalsIgnoreCase("lesserOrder")){
			 
			 speekNow("Arrange the number in lesser to higher order.");
			 txHead.setText("Arrange the number in lesser to higher order.");
		 }
		 else if(activityType.equalsIgnoreCase("greaterOrder"))
		 {
			 txHead.setText("Arrange the number in higher to lesser order.");
			 speekNow("Arrange the number in higher to lesser order.");
			 Collections.reverse(lst);
		     ImageView imgRt =(ImageView) findViewById(R.id.ImageView01);
			 ImageView imgRt2 =(ImageView) findViewById(R.id.star);
				imgRt.setImageResource(R.drawable.rightsign);
				imgRt2.setImageResource(R.drawable.rightsign);
		 }

		  firstNumber = lst.get(0);
		  secondNumber= lst.get(1);
		  thirdNumber= lst.get(2);
		  Button btn3 =(Button) findViewById(R.id.thirdBtn);
		  // Each slot's tag holds the number it expects, left to right, while its visible text
		  // stays "?" until a matching drop fills it.
		  btn3.setTag(String.valueOf(thirdNumber));
		  btn1.setTag(String.valueOf(firstNumber));
		  btn2.setTag(String.valueOf(secondNumber));
		  btn3.setText("?");
	      btn1.setText("?");
	      btn2.setText("?");
	      btn1.setTextColor(Color.BLACK);
		  btn2.setTextColor(Color.BLACK);
		  btn3.setTextColor(Color.BLACK);
    }
	    
	    
		public void getMinMaxNumber(int txtMinVal,int txtMaxVal){
			// activityLevel picks a fixed range; txtMinVal and txtMaxVal are used only for
			// "custom", and any unknown level falls back to 1 to 1000.
			if(activityLevel.equalsIgnoreCase("Easy")){
				min = 1;
				max = 20;
			}else if(activityLevel.equalsIgnoreCase("Medium")){
				min = 1;
				max = 50;
			}else if(activityLevel.equalsIgnoreCase("Hard")){
				min = 1;
				max = 100;
			}else if(activityLevel.equalsIgnoreCase("custom")){
				min = txtMinVal;
				max = txtMaxVal;
			}else{
				min = 1;
				max = 1000;
			}
			setMax(max);
			setMin(min);
			
			
		}
		

	    
	    
		public static class PlaceholderFragment extends Fragment {

			public PlaceholderFragment() {
			}
			
			@Override
			public   View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				View rootView = inflater.inflate(R.layout.fragment_main,
						container, false);
				return rootView;
			}
		}
		
		
	    
	    /**
	     * totalCount is not reset here, so correct drops counted before moving on carry into the
	     * next question.
	     */
	    public void openNextEquation(View v){
	    	wrongAns=0;
	    	rightAns=0;	    	
				smallerAndGreater();

	    }
	    
	    /**
	     * The body is empty, so the instruction calls in smallerAndGreater produce no speech.
	     */
	    public void speekNow(String currentWord){
	    }
	    @SuppressLint("NewApi")
	    private final class ChoiceTouchListener implements View.OnTouchListener {
	    	
	 		@SuppressLint("NewApi")
			@Override
	 		public boolean onTouch(View view, MotionEvent motionEvent) {
	 			// Only ACTION_DOWN starts a drag; other touch events return false and are left to
	 			// the button. The view is passed as local state so the drop listener can read its
	 			// text.
	 			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
	 	 			
	 	 			// Start dragging the touched answer, passing the view itself as local state.
	 				ClipData data = ClipData.newPlainText("", "");
	 				
	 				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
	 				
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
	            // Returning true for every event, including ACTION_DRAG_STARTED, keeps the slot
	            // receiving drag events; only ACTION_DROP acts.
	            switch (event.getAction()) {
	            case DragEvent.ACTION_DROP:
	       
	                // Drag tasks
	                final View view = (View) event.getLocalState();
	                final TextView dropTarget = (TextView) v;
	                final TextView dropped = (TextView) view;    
	                // The match is done on text: with slots tagged 3, 9, 14, dropping the button
	                // showing 9 on the first slot fails, while 3 matches.
	                String expectedText = dropTarget.getTag().toString();
	                final String dragChar = dropped.getText().toString().toLowerCase();

	                /*
	                 * Now we have to compare the value of drag object with drop object;
	                 * if they match, hide the dragged object and show its value on the drop target.
	                 */
	                if (expectedText.equalsIgnoreCase(dragChar)) {
	 
	                    // make the dragged answer choice invisible
	                    dropped.setVisibility(View.INVISIBLE);

	                    // make correct answer choice appear at the drop location.
	                    dropTarget.setText(expectedText);
	                    dropTarget.setTextColor(Color.BLACK);

	                	
	                	    mpSuccess.start();
	             		 /*
	             		 * Once all three numbers are placed, reattach the drop listeners
	             		 * and reset the total count for the next question
	             		 */
	                	    totalCount++;
	             	    	// totalCount reaches 3 only after three correct drops, since each
	             	    	// matched button is hidden and cannot be dragged again.
	             	    	if (totalCount == 3) {
	             		     btnFirst.setOnDragListener(new ChoiceDragListener());
	                		 btnSecond.setOnDragListener(new ChoiceDragListener());
	                		 btnThird.setOnDragListener(new ChoiceDragListener());
	             	    		totalCount = 0;
	             	    		    
	             	    	}
	                	
	                } else {
	                	// A wrong drop leaves the answer button visible so it can be dragged
	                	// again.
	                	wrongAns++;
	                	mpFail.start();
	                }
	                break;
	            default:
	                break;
	            }
	            return true;
	        }
	    }

}
