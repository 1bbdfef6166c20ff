/*
 * An Android activity that shows a deck of picture cards, one at a time, and speaks each card's
 * name with text-to-speech; in test mode it instead offers two names and scores the user's pick.
 * onCreate reads the intent extras, chooses the learn or two-option layout, and fills finalList
 * through one of the list builders. Every move then changes count and calls getImageViewId, which
 * wraps count, resolves the drawable named by finalList[count], sets the label or the two options,
 * and asks for speech. The fields count, finalList, answer and testActivity are shared by these
 * paths. The file also has letter browsing, which fills finalList through getFinalArray, and
 * static helpers that count launches in shared preferences and show a rating dialog.
 */
package com.evlelor.edutechmiles.flashcard;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evlelor.edutechmiles.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own TextToSpeech listener, so the engine built in onCreate reports back to
 * onInit on this same instance.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class NurseryLearning extends AppCompatActivity implements
        TextToSpeech.OnInitListener {
    /**
     * Indexed by alphaCount, which getnerateNextCharacter keeps in 0..25, so charAt always lands
     * on a letter from A to Z.
     */
    static final String alphaSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    static final String smallAlphaSet = "abcdefghijklmnopqrstuvwxyz";


    /**
     * Entries are drawable base names without their family prefix; the builders add "f_", so
     * "apple" is looked up as drawable f_apple. A name that appears twice becomes two separate
     * cards.
     */
    static final String arrFruits[] = { "apple", "nectarine", "apricot", "banana",

    "papaya", "cherry", "fig", "grapes", "guava", "mushroom", "kiwi",
            "mango", "nectarine", "mushroom", "orange", "pear", "pineapple",

            "pomegranate", "strawberry", "watermelon", "blackgrapes",
            "lychee", "blackberry", "blueberry" };

    /**
     * Shares the "a_" prefix with arrWildAnimals and arrDomesticAnimals, so all three read the
     * same animal drawables; getFinalArray and getAnimalList build from this one.
     */
    static final String arrAnimals[] = { "elephant", "bear", "camel", "cheetah",
            "chimpanzee", "chimpanzee", "dog", "donkey", "deer", "giraffe",
            "hippopotamus", "horse", "kangaroo", "koala", "lion", "meerkat",
            "tiger", "tortoise", "rhino", "wolf", "wombat", "zebra", "panda" };

    static final String arrWildAnimals[] = { "elephant", "bear", "cheetah",
            "chimpanzee", "chimpanzee", "deer", "giraffe", "hippopotamus",
            "kangaroo", "koala", "lion", "meerkat", "tiger", "tortoise",
            "rhino", "wolf", "wombat", "zebra" };

    /**
     * Added to decks with no prefix. Because each name contains "rupee", moneyName labels the card
     * with the whole name, so "five_hundred_rupee" shows as "FIVE HUNDRED RUPEE".
     */
    static final String arrMoneyRupee[] = { "one_rupee", "two_rupee",
            "five_rupee", "ten_rupee", "twenty_rupee", "fifty_rupee",
            "hundred_rupee", "five_hundred_rupee", "one_thousand_rupee" };

    /**
     * Also unprefixed; the "coin" and "rupee" text in each name makes moneyName show the full
     * name, such as "TEN RUPEE COIN".
     */
    static final String arrMoneyCoins[] = { "one_rupee_coin", "two_rupee_coin",
            "five_rupee_coin", "ten_rupee_coin", "thousand_rupee_coin" };

    static final String arrDomesticAnimals[] = { "dog", "cat", "cow", "buffalo",
        "horse", "camel", "sheep", "rabbit", "donkey", "goat" };

    /**
     * Prefixed with "b_". "hen_1" becomes drawable b_hen_1, and its label is "HEN" because
     * getImageViewId takes the second piece after splitting on "_".
     */
    static final String arrBirds[] = { "bluejay", "crow", "duck", "eagle",
            "emu", "flamingo", "hen", "hen_1", "heron", "hoopoe",
            "hummingbird", "kingfisher", "loriket", "owl", "parrot", "peacock",
            "peacock", "pelican", "pigeon", "sparrow", "swang", "toucan",
            "vulture", "vulture", "woodpecker" };

    /**
     * Prefixed with "v_" by getVegList and by getFinalArray.
     */
    static final String arrVegitables[] = { "artichoke", "avocado", "beetroot",
            "brinjal", "squash", "broccoli", "carrots", "cauliflower",
            "celery", "potato", "chillies", "bottlegourd", "cucumber",
            "eggplant", "garlic", "ginger", "ladyfinger", "bittergourd",
            "lettuce", "onion", "tomato", "peppers", "greenbeans", "turnip",
            "pumpkin", "lemon" };

    /**
     * Prefixed with "i_". "stagbeetle_1" becomes i_stagbeetle_1 and is labelled "STAGBEETLE".
     */
    static final String arrInsects[] = { "ant", "bee", "boxelderbug",
            "butterfly", "cicada", "cockroach", "dragonfly", "stagbeetle_1",
            "wasp", "grasshopper", "housefly", "katydidbug", "ladybird",
            "mosquito", "moth", "stagbeetle" };

    /**
     * Prefixed with "m_" by getMammalList.
     */
    static final String arrMammals[] = { "bat", "chipmunk", "fox", "hare",
            "hedgehog", "koala", "meerkat", "mongoose", "otter", "possum",
            "raccon", "rat", "squirrel", "wombat" };

    ImageView imageView;
    /**
     * The current deck. Each entry is a drawable name, and count indexes into it. The builders,
     * getFinalArray included, replace it with a new list rather than adding to the old one.
     */
    ArrayList<String> finalList;
    /**
     * Created once in onCreate, replayed after every answer in checkResult, and released in
     * onDestroy.
     */
    MediaPlayer mpSuccess;
    MediaPlayer mpFail;
    int max;
    TextToSpeech tts;
    /**
     * Running scores for test mode, shown in the btnRight and btnWrong views.
     */
    int right = 0;
    int wrong = 0;
    /**
     * Matches colorImageArraysString by index, so "red" at index 0 goes with "#FF0000" and
     * "Magenta" at index 12 goes with "#FF00FF".
     */
    String[] colorArrays = { "red", "green", "blue", "white", "pink", "black",
            "yellow", "gray", "orange", "brown", "cyan", "Purple", "Magenta" };

    String[] colorImageArraysString = { "#FF0000", "#008000", "#0000FF",

            "#FFFFFF", "#FAAFBE", "#000000", "#FFFF00",

            "#808080", "#FFA500", "#A52A2A", "#00FFFF",

            "#800080", "#FF00FF" };

    String arrShapes[] = {"triangle", "cone", "cresent", "cube", "cuboid",
            "curve", "cylinder", "diamond", "heart", "hexagon", "arrowup",
            "arrowdown", "line", "octagon", "ovel", "pentagon", "pyramide",
            "rectangle", "sphere", "square", "starfivepoints", "starsixpoints"};

    String arrRupees[] = {"1", "2","5", "10", "20", "50", "100", "500", "1000"};
    String arrCoins[] = {"1", "2","5", "10", "20", "25", "50", "1_rs", "2_rs", "5_rs", "10_rs",};

    Timer t;

    String bodyWordArrays[] = { "hand", "leg", "neck", "knee", "head", "chest",

    "eyes"

    };

    int bodyImageArrays[] = { R.drawable.b_bluejay, R.drawable.b_crow,
            R.drawable.b_duck, R.drawable.b_eagle, R.drawable.b_emu,
            R.drawable.b_flamingo, R.drawable.b_hen

    };

    /**
     * Matches daysImageArrays by index, 19 entries each: 7 weekdays and then 12 months, so
     * "january" at index 7 goes with "1st month of year".
     */
    String[] daysWordArrays = { "monday", "tuesday", "wednesday", "thursday",
            "friday", "saturday", "sunday", "january", "february", "march",
            "april", "may", "june", "july", "august", "september", "october",
            "november", "december" };

    String[] daysImageArrays = {"First Day of Week", "Second Day of Week",
            "Third Day of Week", "Forth Day of Week", "Fifth Day of Week",
            "Sixth Day of Week", "Seventh Day of Week", "1st month of year",
            "2nd month of year", "3rd month of year", "4th month of year",
            "5th month of year", "6th month of year", "7th month of year",
            "8th month of year", "9th month of year", "10th month of year",
            "11th month of year", "12th month of year"};

    public TextView btnOption1;
    public TextView btnOption2;
    int firstNumber;
    int secondNumber;
    /**
     * The x position saved at ACTION_DOWN; onTouchEvent compares it with the x at ACTION_UP to
     * decide the swipe direction.
     */
    float startXValue=1;
    String option1;
    String option2;
    /**
     * Index of the card on screen. Callers step it before they call getImageViewId, and that
     * method wraps it back into range. It is reset to 0 whenever a new letter deck is built.
     */
    int count=0;
    /**
     * Position in alphaSet for letter browsing, kept in 0..25.
     */
    int alphaCount=0;
    /**
     * The correct name for the current test card. checkResult compares the tapped option's text
     * with it.
     */
    String answer;
    /**
     * The current browsing letter in lower case. It is both the drawable name for the letter card
     * and the prefix used to filter the deck.
     */
    String imgToShow="a";
    int gblTotalQuestion=1;
    /**
     * Elapsed test time, advanced once a second by the timer in createTest.
     */
    public int seconds = 0;
    public int minutes = 0;
    public int userNoOfQuestion=0;
    /**
     * When true, getImageViewId fills the two option buttons instead of the label, and speech is
     * suppressed.
     */
    public boolean testActivity=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which both branches below call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Speech only works after onInit reports SUCCESS; calls made before then go nowhere.
        tts = new TextToSpeech(this, this);
        mpSuccess = MediaPlayer.create(this, R.raw.applause2);
        mpFail = MediaPlayer.create(this, R.raw.fail);
        // The extras must be present. "activitySelectedTest" picks the layout, "activity" picks
        // the deck, and "activitySelected" is checked only when "activity" matches no branch.
        Bundle b = getIntent().getExtras();
        String activitySelected = b.getString("activity");
        String optionSelected= b.getString("activitySelected");
        String activitySelectedTest = b.getString("activitySelectedTest");
        // Either test value loads the two-option layout and turns on testActivity before the first
        // card is drawn.
        if(activitySelectedTest.equalsIgnoreCase("testYourEngSkill") || activitySelectedTest.equalsIgnoreCase("testYourMathSkill")){
            setContentView(R.layout.activity_testlayoutimg_twooption);
            btnOption1 = (TextView) findViewById(R.id.ansBtn1);
            btnOption2 = (TextView) findViewById(R.id.ansBtn2);
            testActivity = true;
            LinearLayout tmpTimerLayout = (LinearLayout)findViewById(R.id.timerLinerLayout);
            // INVISIBLE hides the timer but keeps its space in the layout.
            tmpTimerLayout.setVisibility(View.INVISIBLE);

        }else{
            setContentView(R.layout.activity_fruits);

        }


        // The toolbar is looked up after either layout is set, so both layouts need a view with
        // this id.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // The days branch only sets a title, and the flowers, numbers and bodyPart branches do
        // nothing, so none of these four builds a deck.
        if (activitySelected.equals("fruits")) {
            setTitle("Learn Fruits");
            getFruitList();
        } else if (activitySelected.equals("veg")) {
            setTitle("Vegitables");
            getVegList();
        } else if (activitySelected.equals("insects")) {
            setTitle("Insects");
            getInsectList();
        } else if (activitySelected.equals("mammal")) {
            setTitle("Mammals");
            getMammalList();
        } else if (activitySelected.equals("wild")) {
            setTitle("Wild Animals");
            getWildList();
        } else if (activitySelected.equals("birds")) {
            setTitle("Birds");
            getBirdList();
        } else if (activitySelected.equals("pet")) {
            setTitle("Pets");
            getPetList();
        } else if (activitySelected.equalsIgnoreCase("shapes")) {
            setTitle("Shapes");
            getShapesList();
        } else if (activitySelected.equalsIgnoreCase("days")) {
            setTitle("Days");
        } else if (activitySelected.equalsIgnoreCase("flowers")) {

        } else if (activitySelected.equalsIgnoreCase("numbers")) {

        } else if (activitySelected.equalsIgnoreCase("bodyPart")) {

        }else if(optionSelected.equalsIgnoreCase("Currency")){
            setTitle("Currency");
            getRupeesList();

        }else if(optionSelected.equalsIgnoreCase("Coins")){
            setTitle("Coins");
            getCoinsList();
        }

        // Initialises the Mobile Ads SDK before the banner below sends its request.
        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Shows the first card. count is still 0, so the "next" path does not wrap it, and
        // finalList[0] is displayed.
        imageView = (ImageView) findViewById(R.id.centerImage);
        int imageId = getImageViewId("next");
        imageView.setImageResource(imageId);

    }

    /**
     * Callers manage count around this call: it is the index shown, and "next" expects the caller
     * to increment it first, "prev" to decrement it first. Only the out-of-range ends are
     * wrapped here. finalList must already be assigned.
     */
    public int getImageViewId(String reqImage) {

        int imageId;
        ArrayList<String> tempList = new ArrayList<String>();
        if (finalList.size() > 0) {
            if (reqImage.equals("prev")) {
                // Wrap example for 24 fruits: a step back from index 0 arrives here as -1 and
                // becomes 23.
                if (count < 0) {
                    count = finalList.size() - 1;
                }

            } else {

                // A step forward from 23 arrives as 24 and equals the size, so it goes back to 0.
                if (count == finalList.size()) {
                    count = 0;
                }
            }

            // Resolves the entry, such as "f_apple", as a drawable in this package; getIdentifier
            // returns 0 when no resource has that name.
            imageId = getResources().getIdentifier(finalList.get(count),
                    "drawable", getPackageName());
            // Speaks the card's name; performOnclickAction does nothing in test mode.
            performOnclickAction(finalList.get(count));

        } else {
            imageId = getResources().getIdentifier("ic_launcher", "drawable",
                    getPackageName());

        }
        TextView txtObjName = (TextView) findViewById(R.id.txtObjName);

        String entryName = finalList.get((count));
        String[] tempName = finalList.get((count)).split("_");
        String[] tempName2;
        // The second name, used as the wrong option, comes from the next entry, or from the
        // previous one when the card is last: at count 23 of 24 it is entry 22.
        if (finalList.size() > (count + 1)) {
            tempName2 = finalList.get((count + 1)).split("_");
        } else {
            tempName2 = finalList.get((count - 1)).split("_");
        }
        String objName,objName2;
        // Only tempName's length decides which part is used for both names. "f_apple" gives
        // "APPLE" and "b_hen_1" gives "HEN", while "one_rupee" gives "RUPEE" until the rupee/coin
        // rule below names each of the two in full.
        if (tempName.length > 1) {
            objName=tempName[1].toUpperCase();
            objName2 = tempName2[1].toUpperCase();
        } else {
            objName=tempName[0].toUpperCase();
            objName2 = tempName2[0].toUpperCase();
        }
        objName = moneyName(entryName, objName);
        // The neighbour's pieces are joined back into its full entry name, so money entries get
        // their full label in the same way as the current card.
        objName2 = moneyName(String.join("_", tempName2), objName2);
        // Learn mode shows the name. Test mode hides it behind a prompt and stores the correct
        // name in answer for checkResult.
        if(!testActivity) {
            txtObjName.setText(String.valueOf(objName));
        }else{
            txtObjName.setText("Identify the image");
            answer= String.valueOf(objName);
            // Even indices put the right answer on the first button and odd ones on the second, so
            // at count 2 the first button is correct and at count 3 the second is.
            if(count%2 == 0){
                btnOption1.setText(String.valueOf(objName));
                btnOption2.setText(String.valueOf(objName2));
            }else{
                btnOption1.setText(String.valueOf(objName2));
                btnOption2.setText(String.valueOf(objName));
            }
        }
        return imageId;

    }

    /** A rupee or coin entry is named in full ("one_rupee_coin" gives "ONE RUPEE COIN"), others keep name. */
    private static String moneyName(String entryName, String name) {
        // The test is case-insensitive and looks only at the entry name, so any entry containing
        // "rupee" or "coin" anywhere is named in full.
        if (entryName.toLowerCase().contains("rupee") || entryName.toLowerCase().contains("coin")) {
            return entryName.replaceAll("_", " ").toUpperCase();
        }
        return name;
    }

    /**
     * Builds a letter deck. The bare letter comes first, so the card for "c" is drawable "c" with
     * label "C". Next come prefixed entries from fruits, animals, vegetables, birds and shapes
     * whose names start with the letter; startsWith is case-sensitive, so the letter must be lower
     * case. For "c" this adds f_cherry, a_camel, then v_carrots and onward.
     */
    public ArrayList<String> getFinalArray(String letter) {

        finalList = new ArrayList<String>();
        finalList.add(letter);

        for (int i = 0; i < arrFruits.length; i++) {
            if (arrFruits[i].startsWith(letter)) {
                finalList.add("f_" + arrFruits[i]);
            }
        }
        for (int i = 0; i < arrAnimals.length; i++) {
            if (arrAnimals[i].startsWith(letter)) {
                finalList.add("a_" + arrAnimals[i]);
            }
        }
        for (int i = 0; i < arrVegitables.length; i++) {
            if (arrVegitables[i].startsWith(letter)) {
                finalList.add("v_" + arrVegitables[i]);
            }
        }
        for (int i = 0; i < arrBirds.length; i++) {
            if (arrBirds[i].startsWith(letter)) {
                finalList.add("b_" + arrBirds[i]);
            }
        }
        for (int i = 0; i < arrShapes.length; i++) {
            if (arrShapes[i].startsWith(letter)) {
                finalList.add("s_" + arrShapes[i]);
            }
        }
        // Money entries are added for every letter with no filter, so every letter deck ends with
        // the same nine rupee notes and five coins.
        for (int i = 0; i < arrMoneyRupee.length; i++) {

            finalList.add(arrMoneyRupee[i]);

        }
        for (int i = 0; i < arrMoneyCoins.length; i++) {

            finalList.add(arrMoneyCoins[i]);

        }

        return finalList;
    }

    /**
     * Each builder replaces finalList and leaves count unchanged, so the caller decides which
     * index is shown first.
     */
    public void getFruitList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrFruits.length; i++) {
            finalList.add("f_" + arrFruits[i]);
        }
    }

    public void getAnimalList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrAnimals.length; i++) {
            finalList.add("a_" + arrAnimals[i]);
        }
    }

    /**
     * Coin and rupee entries keep their bare names, because moneyName labels them from the whole
     * entry.
     */
    public void getCoinsList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrMoneyCoins.length; i++) {
            finalList.add(arrMoneyCoins[i]);
        }
    }

    public void getRupeesList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrMoneyRupee.length; i++) {
            finalList.add(arrMoneyRupee[i]);
        }
    }

    public void getBirdList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrBirds.length; i++) {
            finalList.add("b_" + arrBirds[i]);
        }
    }

    public void getVegList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrVegitables.length; i++) {
            finalList.add("v_" + arrVegitables[i]);
        }
    }

    public void getInsectList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrInsects.length; i++) {
            finalList.add("i_" + arrInsects[i]);
        }
    }

    public void getMammalList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrMammals.length; i++) {
            finalList.add("m_" + arrMammals[i]);
        }
    }

    public void getShapesList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrShapes.length; i++) {
            finalList.add("s_" + arrShapes[i]);
        }
    }

    /**
     * Wild animals use the same "a_" drawables as arrAnimals.
     */
    public void getWildList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrWildAnimals.length; i++) {
            finalList.add("a_" + arrWildAnimals[i]);
        }
    }

    public void getPetList() {
        finalList = new ArrayList<String>();
        for (int i = 0; i < arrDomesticAnimals.length; i++) {
            finalList.add("a_" + arrDomesticAnimals[i]);
        }
    }

    /**
     * Click handler for the two option views in test mode. It compares the tapped text with
     * answer, updates the matching score, plays a sound, and moves on only when the sound ends.
     */
    public void checkResult(final View v) {
        TextView btn = (TextView) v;
        String clkBtn = btn.getText().toString();
        // resultImg shows the right count and resultImg2 the wrong count.
        TextView resultImg = (TextView) findViewById(R.id.btnRight);
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        if (clkBtn.equals(answer)) {
            right++;
            resultImg.setText(String.valueOf(right));
            ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.green2));
            resultImg.setVisibility(View.VISIBLE);
            mpSuccess.start();
            // A new listener is set on each answer and replaces the one before, so v in the
            // callback is always the most recent tap; the next card is shown only when playback
            // completes.
            mpSuccess.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {
                    showNextImage(v);
                    TextView btn = (TextView) v;
                    ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));

                }
            });

        } else {

            // The wrong-answer path mirrors the right one, with red, the fail sound and the wrong
            // counter.
            wrong++;
            resultImg2.setText(String.valueOf(wrong));
            mpFail.start();
            ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.red));
            mpFail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {
                    showNextImage(v);
                    TextView btn = (TextView) v;
                    ((View) btn.getParent()).setBackgroundColor(getResources().getColor(R.color.color8));
                }
            });

        }

    }

    /**
     * Turns a horizontal swipe of more than 100 pixels into a card change. Down at x=300 and up at
     * x=150 is a 150-pixel right-to-left swipe, so it shows the next card. Up at x=350 moves only
     * 50 pixels, so nothing happens.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xValue = event.getAxisValue(MotionEvent.AXIS_X);
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startXValue = event.getAxisValue(MotionEvent.AXIS_X);


                // Returning true for ACTION_DOWN claims the gesture, so the matching ACTION_UP is
                // delivered here too.
                return true;

            case MotionEvent.ACTION_UP:
                float x2 = event.getAxisValue(MotionEvent.AXIS_X);

                if (x2 > startXValue) {
                    if (x2 - startXValue > 100) {
                        System.out.println("Left-Right");
                        // A left-to-right swipe goes back, stepping count down before
                        // getImageViewId wraps it.
                        count--;
                        int imageId = getImageViewId("prev");
                        imageView.setImageResource(imageId);

                    }
                } else {
                    if (startXValue - x2 > 100) {
                        System.out.println("Right-Left");
                        count++;
                        int imageId = getImageViewId("next");
                        imageView.setImageResource(imageId);
                    }
                }
                return true;
            default:
                // Other actions, such as ACTION_MOVE, go to the default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Speaks a card or label name in learn mode only, and does nothing when the engine is null.
     */
    public void performOnclickAction(String text) {
        if(!testActivity) {
            if (tts != null) {
                if (text != null) {
                    String tempTextArray[] = text.split("_");

                    // A two-piece name drops its prefix, so "f_apple" is spoken as "apple". Longer
                    // names keep every piece, with the underscores turned into spaces:
                    // "five_hundred_rupee" is spoken as "five hundred rupee".
                    if (tempTextArray.length == 2) {
                        text = tempTextArray[1];
                    }
                    // While the engine is speaking, a new request is dropped rather than queued;
                    // otherwise QUEUE_FLUSH replaces anything still pending.
                    if (!tts.isSpeaking()) {
                        text = text.replaceAll("_", " ");
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        // tts can be null here when onInit failed; stop and shutdown release the engine before the
        // media players are freed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        mpSuccess.release();
        mpFail.release();
        super.onDestroy();
    }

    /**
     * Click handler that runs the default back action.
     */
    public void goBack(View v) {
        super.onBackPressed();
    }


    /**
     * Moves to the next letter and builds its deck. Wrapping goes from Z to A: alphaCount 25
     * becomes 0, which shows drawable "a" and label "A".
     */
    public void nextLetter(View v) {
        count=0;
        imageView = (ImageView) findViewById(R.id.centerImage);
        // count is already 0, and index 0 of the new deck is the bare letter, so the first swipe
        // forward reaches the first word card.
        char ch = alphaSet.charAt(getnerateNextCharacter(true));
        String letter=Character.toString(ch);
        imgToShow=letter.toLowerCase();
        int imageId=getResources().getIdentifier(imgToShow, "drawable", getPackageName());
        imageView.setImageResource(imageId);
        TextView txtObjName = (TextView) findViewById(R.id.txtObjName);

        txtObjName.setText(String.valueOf(imgToShow.toUpperCase()));
        getFinalArray(imgToShow);

    }

    /**
     * Mirrors nextLetter in the other direction: from A, alphaCount 0 becomes 25, so "z" is shown.
     */
    public void prevLetter(View v) {
        count=0;
        imageView = (ImageView) findViewById(R.id.centerImage);
        char ch = alphaSet.charAt(getnerateNextCharacter(false));
        String letter=Character.toString(ch);
        imgToShow=letter.toLowerCase();
        int imageId=getResources().getIdentifier(imgToShow, "drawable", getPackageName());
        imageView.setImageResource(imageId);
        TextView txtObjName = (TextView) findViewById(R.id.txtObjName);

        txtObjName.setText(String.valueOf(imgToShow.toUpperCase()));
        getFinalArray(imgToShow);

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech uses the device's default locale.
            tts.setLanguage(Locale.getDefault());
            // The first card's name was asked for in onCreate, before the engine was ready.
            performOnclickAction(finalList.get(count));
        } else {
            // Clearing tts makes performOnclickAction skip speech from now on.
            tts = null;
            Toast.makeText(this, "Failed to initialize TTS engine.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps alphaCount by one and wraps it inside 0..25, then returns the new index for
     * alphaSet.charAt.
     */
    public int getnerateNextCharacter(boolean next) {
        if (next) {
            ++alphaCount;
            if (alphaCount == 26) {
                alphaCount = 0;
            }
        } else {
            --alphaCount;
            if (alphaCount < 0) {
                alphaCount = 25;
            }
        }

        return alphaCount;

    }

    /**
     * Speaks the label as it stands. The label is upper-case text with no underscore, such as
     * "APPLE", so it is passed on whole.
     */
    public void speekOut(View v){
        if(!testActivity) {
            TextView txtObjName = (TextView) findViewById(R.id.txtObjName);
            performOnclickAction(String.valueOf(txtObjName.getText()));
        }
    }
    /**
     * Button handlers that step count and redraw, using the same wrap rules as a swipe.
     */
    public void showNextImage(View v) {
        count++;
        int imageId = getImageViewId("next");
        imageView.setImageResource(imageId);
    }
    public void showPrevImage(View v) {
        count--;
        int imageId = getImageViewId("prev");
        imageView.setImageResource(imageId);

    }


    @Override
    protected void onStart() {
        super.onStart();
    }




    /**
     * Counts launches in the "apprater" preferences and shows the rating dialog once there have
     * been at least five launches, but only within two days of the first one. It returns at once
     * when the user chose "No, thanks".
     */
    public static void app_launched(Context mContext) {

        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter

        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);



        // Get date of first launch

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

        // 0 is the default for a key that was never stored, so the first launch's time is recorded
        // once and kept after that.
        if (date_firstLaunch == 0) {

            date_firstLaunch = System.currentTimeMillis();

            editor.putLong("date_firstlaunch", date_firstLaunch);

        }



        // Prompt only within the first two days after the first launch

        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {

            // 2*24*60*60*1000 is 172,800,000 milliseconds, which fits in an int; it is added to
            // the long first-launch time.
            if (System.currentTimeMillis() <= date_firstLaunch +

                    (2 * 24 * 60 * 60 * 1000)) {

                showRateDialog(mContext, editor);

            }

        }



        // Saves the new launch count and the first-launch time, whether or not the dialog was
        // shown.
        editor.commit();

    }
    private static final int DAYS_UNTIL_PROMPT = 2;	//Min number of days
    /**
     * Used above in app_launched; a static final constant can be declared below the code that
     * reads it.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 5;	//Min number of launches
    private static final String APP_TITLE = "this app";// App Name
    private static final String APP_PNAME = "com.evlelor.flashcard";// Package Name


    /**
     * Builds the dialog in code: a thin divider, a message, and three buttons. "Rate this app"
     * opens the store page through ACTION_VIEW. "Remind me later" only dismisses, so a later
     * qualifying launch prompts again. "No, thanks" stores dontshowagain through the shared
     * editor.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(mContext);

        dialog.setTitle("Rate this app");



        LinearLayout ll = new LinearLayout(mContext);

        ll.setOrientation(LinearLayout.VERTICAL);



        View v=new View(mContext);

        v.setBackgroundColor(Color.rgb(0,191,255));

        // Sets a 2-pixel-high divider line.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2);

        ll.addView(v, lp);



        TextView tv = new TextView(mContext);

        tv.setText("If you enjoy using this app, please take a moment to rate it. Thanks for your support!");

        tv.setTextColor(Color.rgb(0, 0, 0));

        // Width is in pixels, so the message wraps at 240 pixels.
        tv.setWidth(240);

        tv.setPadding(4, 0, 4, 10);

        ll.addView(tv);



        Button b1 = new Button(mContext);

        b1.setText("Rate this app");

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evlelor.flashcard")));

                dialog.dismiss();

            }

        });

        ll.addView(b1);



        Button b2 = new Button(mContext);

        b2.setText("Remind me later");

        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }

        });

        ll.addView(b2);



        Button b3 = new Button(mContext);

        b3.setText("No, thanks");

        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The editor comes from app_launched; committing here saves the flag right away
                // instead of waiting for that method's own commit.
                if (editor != null) {

                    editor.putBoolean("dontshowagain", true);

                    editor.commit();

                }

                dialog.dismiss();

            }

        });

        ll.addView(b3);



        dialog.setContentView(ll);

        dialog.show();

    }
    /**
     * Starts test timing and resets the score views. The right counter shows "0", the wrong
     * counter shows userNoOfQuestion, and the next-question view is hidden.
     */
    public void createTest(){
        testActivity=true;
        TextView resultImg2 = (TextView) findViewById(R.id.btnWrong);
        resultImg2.setText(String.valueOf(userNoOfQuestion));

        // Kept in a field so that the running timer can still be reached from the activity.
        t =  new Timer();

        // TimerTask runs on a background thread, so each tick posts its view update to the UI
        // thread; it starts at once and repeats every 1000 ms.
        t.scheduleAtFixedRate(new TimerTask() {

            @Override

            public void run() {

                NurseryLearning.this.runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        TextView tv = (TextView) findViewById(R.id.txtTimer);
                        // Minutes below 10 get a leading zero: 3 minutes 42 seconds shows as
                        // "03:42", and 12 minutes shows as "12:42".
                        if(minutes>9){
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        }else{
                            tv.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
                        }

                        seconds++;
                        // When seconds reaches 60, it rolls over into the next minute.
                        if(seconds==60){
                            tv.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
                            seconds=0;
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
        TextView nextQuestionBtn = (TextView)findViewById(R.id.btnNextQuestion);
        nextQuestionBtn.setVisibility(View.INVISIBLE);


        resultImg2.setTextColor(Color.BLACK);
    }

}
