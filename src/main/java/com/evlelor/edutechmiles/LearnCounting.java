/*
 * Shows one number or letter at a time on a button and speaks it with text-to-speech, as a
 * counting or alphabet exercise picked from the intent extras. onCreate reads the class id, the
 * test type and the topic position, sets the number range or the letter case, and shows the first
 * item through performOnclickAction. onClickNext and onClickPrev move the shared counter through
 * generateNextNumber for numbers or getnerateNextCharacter for letters, switch the arrow images on
 * or off, show the result and speak it. tts is set to null if initialisation fails, and each speak
 * call checks it first; onDestroy stops and shuts it down.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class LearnCounting extends Activity  implements TextToSpeech.OnInitListener{
    String activityType = "",testActivitySelected="";
    TextToSpeech tts;
    /**
     * counter is the current position used by both step methods: for numbers it is the value
     * shown, and for letters it is a zero-based index into alphaSet (0 is 'A'). start and end
     * bound the number range and decide when an arrow is hidden; prevCounter holds counter's value
     * from before each number step.
     */
    int counter = 1,prevCounter=0,start=0,end=0;
    String activityTypeSelected = "";
    Long selectedTopicPosition;
    /**
     * Letters are read from this uppercase set by counter index, and lowercase letters come from
     * toLowerCase on the same character.
     */
    static final String alphaSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    String activityPositionStr,classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learncounting);
        Bundle bundle = getIntent().getExtras();
        // getLong returns a primitive that is autoboxed into the Long field, so its toString later
        // gives the plain position, for example "1".
        selectedTopicPosition = bundle.getLong("topicId");
        activityTypeSelected = bundle.getString("activitySelected");
        testActivitySelected = bundle.getString("activitySelectedTest");
        classId = bundle.getString("classId");

        activityPositionStr = selectedTopicPosition.toString();
        tts = new TextToSpeech(this, this);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // classId is matched without regard to case and then the test type is checked; for any
        // other combination activityType stays empty and the result button keeps its layout text.
        if(classId.equalsIgnoreCase("NUR")) {
            if(testActivitySelected.equals("YourMathSkill")) {
                if (activityPositionStr.equals("0")) {
                    start = 1;
                    end = 10;
                    activityType = "Counting1To10";
                    // counter keeps its initial value of 1 here, which matches start, so the first
                    // Next shows 2.
                    performOnclickAction(String.valueOf(start));
                } else if (activityPositionStr.equals("1")){
                    activityType = "Counting10To20";
                    start = 10;
                    end = 20;
                    // counter must equal start so that stepping begins from the number shown; with
                    // start 10, the first Next gives 11.
                    counter = start;
                    performOnclickAction(String.valueOf(start));
                } else {
                    activityType = "Counting1To20";
                    start = 1;
                    end = 20;
                    performOnclickAction(String.valueOf(start));
                }
            } else if(testActivitySelected.equals("YourEngSkill")) {
                // Letters use counter as an index from 0, so the first item shown is 'a' or 'A'.
                counter = 0;
                if (activityPositionStr.equals("0")) {
                    activityType = "Small";
                    performOnclickAction("a");
                } else {
                    activityType = "Capital";
                    performOnclickAction("A");
                }
            }
        } else if(classId.equalsIgnoreCase("KG")) {
            if(testActivitySelected.equals("YourMathSkill")) {
                if (activityPositionStr.equals("0")) {
                    start = 1;
                    end = 50;
                    activityType = "Counting1To50";
                    performOnclickAction(String.valueOf(start));
                } else if (activityPositionStr.equals("1")) {
                    start = 50;
                    end = 100;
                    counter = start;
                    activityType = "Counting1To50";
                    performOnclickAction(String.valueOf(start));
                } else if (activityPositionStr.equals("2")) {
                    start = 1;
                    end = 100;
                    activityType = "Counting1To100";
                    performOnclickAction(String.valueOf(start));
                }
            } else if(testActivitySelected.endsWith("YourEngSkill")) {
                counter = 0;
                if (activityPositionStr.equals("0")) {
                    activityType = "Capital";
                    performOnclickAction("A");
                } else if (activityPositionStr.equals("1")) {
                    activityType = "Capital";
                    performOnclickAction("A");
                } else if (activityPositionStr.equals("2")) {
                    activityType = "Small";
                    performOnclickAction("a");
                } else if (activityPositionStr.equals("3")) {
                    activityType = "Small";
                    performOnclickAction("a");
                } else {
                    activityType = "Small";
                    performOnclickAction("a");
                }
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onInit(int status) {

        // On success the device's default locale is used for speech; on failure tts is set to null
        // so that every speak path skips speech, and a toast tells the user.
        if (status == TextToSpeech.SUCCESS) {

            tts.setLanguage(Locale.getDefault());

        }
        else {
            tts = null;
            Toast.makeText(this, "Failed to initialize TTS engine.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Moves counter by one and returns it as an index into alphaSet. Going forward hides Next at
     * 25, the index of 'Z', and going back hides Prev at 0, the index of 'A'; each step shows the
     * opposite arrow again. Example: counter 24 with next true becomes 25 and Next is hidden.
     */
    public int getnerateNextCharacter(boolean next){
        ImageView imgNext = (ImageView)findViewById(R.id.nextImage);
        ImageView imgPrev = (ImageView)findViewById(R.id.prevImage);
        if(next){
            counter++;
            if(counter == 25){
                imgNext.setVisibility(View.INVISIBLE);

            }
            imgPrev.setVisibility(View.VISIBLE);
        } else {
            counter--;
            if(counter == 0){
                imgPrev.setVisibility(View.INVISIBLE);
            }
            imgNext.setVisibility(View.VISIBLE);
        }
        return counter ;
    }

    @Override
    protected void onDestroy()
    {
        // tts is null here if onInit reported a failure.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();

    }

    /**
     * Steps counter within start..end and returns the new number; Next is hidden on reaching end
     * and Prev on reaching start. Example with start 10 and end 20: counter 19 steps forward to 20
     * and Next is hidden; stepping back down to 10 hides Prev.
     */
    public  int generateNextNumber(boolean next){
        prevCounter = counter;
        ImageView imgNext = (ImageView)findViewById(R.id.nextImage);
        ImageView imgPrev = (ImageView)findViewById(R.id.prevImage);
        if(next){
            counter++;
            if(counter == end){
                imgNext.setVisibility(View.INVISIBLE);

            }
            imgPrev.setVisibility(View.VISIBLE);
        } else {
            counter--;
            if(counter == start){
                imgPrev.setVisibility(View.INVISIBLE);
            }
            imgNext.setVisibility(View.VISIBLE);
        }
        return counter ;
    }
    public void onClickNext(View v) {
        String text;

        // Only YourMathSkill steps through numbers; any other test type steps through letters, in
        // uppercase unless activityType is Small.
        if(testActivitySelected.equals("YourMathSkill")) {
            text = String.valueOf(generateNextNumber(true));
        } else {
            if (activityType.equals("Small")) {
                text = Character.toString(alphaSet.charAt(getnerateNextCharacter(true))).toLowerCase();
            } else {
                text = Character.toString(alphaSet.charAt(getnerateNextCharacter(true)));
            }
        }
        // The text is shown before it is spoken; QUEUE_FLUSH drops any utterance still playing, so
        // quick taps speak only the latest item.
        performOnclickAction(text);
        if (tts != null) {
            tts.speak(text,TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void onClickPrev(View v) {
        String text;
        if(testActivitySelected.equals("YourMathSkill")) {
            text = String.valueOf(generateNextNumber(false));
        } else {
            if (activityType.equals("Small")) {
                text = Character.toString(alphaSet.charAt(getnerateNextCharacter(false))).toLowerCase();
            } else {
                text = Character.toString(alphaSet.charAt(getnerateNextCharacter(false)));
            }
        }
        performOnclickAction(text);
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Writes the text onto the resultChar button, which speekOut later reads back.
     */
    public void performOnclickAction(String text){
        Button btnResultChar = (Button)findViewById(R.id.resultChar);
        btnResultChar.setText(text);

    }

    /**
     * Repeats whatever the result button shows at the moment, so it stays in step with the last
     * Next, Prev or initial item.
     */
    public void speekOut(View v){
        Button btn = (Button)findViewById(R.id.resultChar);
        String text = btn.getText().toString();
        if (tts != null) {
            tts.speak(text.toString(),TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * Hands off to the default back handling, which finishes this activity.
     */
    public void goBack(View v){
        super.onBackPressed();
    }
}
