/*
 * Teaches English number names by showing a numeral on a generated button with its spelled-out
 * name below it, stepping forward and back through up to ten numbers in a row. onCreate maps the
 * topicId extra to a starting number in showWordCount; getNewWord then builds the name from three
 * lookup tables using showWordCount and indexPosition, and createButton shows both. nextWord and
 * prevWord change showWordCount and indexPosition together, switch the arrow images on or off and
 * rebuild the display through showButtons. replayWord and helpWord speak the current name through
 * tts, which onInit sets to US English with a slower rate.
 */
package com.evlelor.edutechmiles;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class LearnNumberName extends AppCompatActivity implements TextToSpeech.OnInitListener {
    String currentWord;
    public Long selectedTopicId;
    TextToSpeech tts;

    /**
     * Index i holds the name of i+1, and the same entries give the units word for numbers from 21
     * up.
     */
    String [] numberWordArrays =  {"ONE","TWO","THREE","FOUR","FIVE","SIX","SEVEN","EIGHT","NINE","TEN"};
    /**
     * Index 0 is ELEVEN, so indexPosition lines up with numbers counted from 11.
     */
    String [] arrNumberNameUnits =  {"ELEVEN","TWELVE","THIRTEEN","FOURTEEN","FIFTEEN","SIXTEEN","SEVENTEEN","EIGHTEEN","NINETEEN","TWENTY"};
    /**
     * Indexed by the tens digit; entries 0 and 1 are empty because numbers below 20 use the other
     * two tables.
     */
    String []twentyArray = {"","","TWENTY","THIRTY","FORTY","FIFTY","SIXTY","SEVENTY","EIGHTY","NINTY"};
    int showWordCount = 0;
    /**
     * indexPosition is the offset from the topic's first number, from 0 to maxValToShow-1, while
     * showWordCount is the number itself.
     */
    int indexPosition = 0;
    int min = 1;
    int maxValToShow = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_spelling);
        tts = new TextToSpeech(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.setTitle("Learn number name");

        Bundle bundle = getIntent().getExtras();
        selectedTopicId = bundle.getLong("topicId");

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        String topicIdStr = selectedTopicId.toString();

        // Each topic starts at a number ending in 1, for example "2" starts at 21; any other topic
        // leaves showWordCount at 0.
        switch(topicIdStr){
            case "0" :
                showWordCount = 1;
                break;
            case "1" :
                showWordCount = 11;
                break;
            case "2" :
                showWordCount = 21;
                break;
            case "3" :
                showWordCount = 31;
                break;
            case "4" :
                showWordCount = 41;
                break;
        }


        currentWord = getNewWord(showWordCount, indexPosition);
        createButton(currentWord);
    }

    /**
     * Picks the table by the size of the number and the entry by indexPosition. Example:
     * showWordCount 23 with indexPosition 2 gives TWENTY from the tens digit 2, and because 23 %
     * 10 is not 0 it adds numberWordArrays[2], giving "TWENTY THREE".
     */
    public String getNewWord(int showWordCount, int indexPosition){
        if (showWordCount <= 10) {
            currentWord = numberWordArrays[indexPosition].toUpperCase();
        } else if(showWordCount > 10 && showWordCount < 20){
            currentWord = arrNumberNameUnits[indexPosition].toUpperCase();
        } else {
            currentWord = twentyArray[showWordCount / 10];
            // Whole tens are named by the tens word alone
            if (showWordCount % 10 != 0) {
                currentWord = currentWord + " " + numberWordArrays[indexPosition]  ;
            }
        }
        return currentWord;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void nextWord(View v){

        ImageView prevImg = (ImageView)findViewById(R.id.prevImage);

        // Both are moved together so that the table index in getNewWord stays matched to the
        // number shown.
        indexPosition = indexPosition + 1;
        showWordCount = showWordCount + 1;
        if(indexPosition > 0){
            prevImg.setVisibility(View.VISIBLE);

        } else {
            prevImg.setVisibility(View.INVISIBLE);
        }
        showButtons(v);
        // Next is hidden once the tenth number, at index 9, is shown; a topic starting at 21 hides
        // it at 30.
        if(indexPosition == maxValToShow-1){
            ImageView nextImg = (ImageView)findViewById(R.id.nextImage);
            nextImg.setVisibility(View.INVISIBLE);
        }

    }

    public void prevWord(View v){
        indexPosition = indexPosition - 1;
        showWordCount = showWordCount - 1;

        ImageView prevImg = (ImageView)findViewById(R.id.prevImage);
        if(indexPosition > 0){
            prevImg.setVisibility(View.VISIBLE);
        } else {
            prevImg.setVisibility(View.INVISIBLE);
        }
        showButtons(v);

        // Stepping back from the last number always brings Next back.
        if(indexPosition < maxValToShow-1) {
            ImageView nextImg = (ImageView) findViewById(R.id.nextImage);
            nextImg.setVisibility(View.VISIBLE);
        }
    }

    public void replayWord(View v){
        speekNow();
    }

    /**
     * currentWord is updated on every rebuild by getNewWord, so this speaks the name currently
     * shown.
     */
    public void speekNow(){
        tts.speak(currentWord.toString(),TextToSpeech.QUEUE_FLUSH, null);
    }

    public void showButtons(View v){
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnQestionLayout);
        // The question layout is cleared first so it holds only one numeral button, which
        // createButton adds back through createTopButtons.
        linearLayout.removeAllViews();
        String newWord = getNewWord(showWordCount, indexPosition);
        createButton(newWord);
    }

    public void clickBack(View v){
        super.onBackPressed();
    }

    public void createButton(String word) {
        String []actualString = word.split("");

        ArrayList<String> arrLstTop = new ArrayList<String>(Arrays.asList(actualString));

        Collections.shuffle(arrLstTop);

        // The numeral button shows the number and also uses it as its view id.
        String text = String.valueOf(showWordCount);
        createTopButtons(text,showWordCount);

        TextView centerImage = (TextView) findViewById(R.id.centerImage);
        centerImage.setText(String.valueOf(word));
        centerImage.setTextSize(30);

    }

    /**
     * Adds a button labelled and tagged with the text to the answer layout, with id as its view
     * id.
     */
    public void createBottomButtons(String text, int id) {

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnAnswerLayout);
        Button button = new Button(this);
        button.setId(Integer.valueOf(id));
        button.setTag(text);

        button.setText(text);

        button.setBackgroundResource(R.drawable.curve_shape);
        linearLayout.addView(button);
    }

    public void createTopButtons(String text, int id) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnQestionLayout);

        // The ansBtnBallon style is applied through the themed context when the button is built.
        ContextThemeWrapper wrapper1 = new ContextThemeWrapper(this, R.style.ansBtnBallon);

        Button button = new Button(wrapper1);

        button.setId(Integer.valueOf(id));

        button.setText(text);
        float dens = getBaseContext().getResources().getDisplayMetrics().density;

        // setWidth and setHeight take these values as pixels.
        final int wid = 100; //change this to fit width of the sprite
        final int hght = 100; //change this to fit height of the sprite

        button.setWidth(wid);
        button.setHeight(hght);
        button.setBackgroundResource(R.drawable.curve_shape);

        linearLayout.addView(button);

    }


    public  void goBack(View v){
        super.onBackPressed();
    }

    @Override
    public  void onInit(int status){

        // Any status other than ERROR sets speech to a slightly higher pitch, a rate of 0.4 and US
        // English.
        if (status != TextToSpeech.ERROR) {

            tts.setPitch(1.1f);
            tts.setSpeechRate(0.4f);
            tts.setLanguage(Locale.US);
        }
    }

    public void helpWord(View v) throws InterruptedException {

        // Spell the word letter by letter, waiting for each letter to finish, then say it whole
        for(int i = 0;i < currentWord.length(); i++){
            tts.speak(String.valueOf(currentWord.charAt(i)),TextToSpeech.QUEUE_FLUSH, null);

            // Waits on this thread until the letter has been spoken, because the next QUEUE_FLUSH
            // call would otherwise cut it off.
            while (tts.isSpeaking()){

            }
        }
        tts.speak(currentWord.toString(),TextToSpeech.QUEUE_FLUSH, null);

    }

    @Override
    protected void onDestroy() {
        // Shutting down releases the speech engine this activity created.
        super.onDestroy();
        tts.shutdown();
    }
}
