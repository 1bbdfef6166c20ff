/*
 * Shows the sub-topic list for one class, subject tab and chosen option, and opens a learning or
 * quiz screen when a row is tapped. onCreateView reads the selection from the hosting
 * TopicMainTabActivity. It then walks a chain of class, tab and option checks that picks the row
 * labels, from SubTopicClass or TestSubTopicClass, and the activity class to launch, and stores
 * that class in a field. onListItemClick reads that field and the other selection fields, so the
 * view must be created before any tap can be handled. The host must also implement
 * OnFragmentInteractionListener, which onAttach checks as soon as the fragment attaches.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.db.GetMathQuestionFromDb;
import com.evlelor.edutechmiles.flashcard.NurseryLearning;
import com.evlelor.edutechmiles.util.SubTopicClass;
import com.evlelor.edutechmiles.util.TestSubTopicClass;

/**
 * A list fragment whose rows are plain strings. The fields hold the selection copied from the host
 * and the chosen launch target, and both onCreateView and onListItemClick use them.
 */
public class TopicTabFragment extends ListFragment{

    /**
     * Bundle key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Topic index read from the host. Nursery English, KG Math and class II Math choose their list
     * by comparing it with small integers rather than by the option name.
     */
    Long topicId;
    /**
     * Text of the row last tapped, set in onListItemClick.
     */
    String activityName = "";
    /**
     * Activity launched for every row except Concepts. It is set during onCreateView and read on
     * each click.
     */
    Class className= null;
    String classId="";
    String tabSelected="";
    /**
     * Sent to the launched screen under the extra key activity. Only the KG English branches and
     * the class II Shapes branch assign it; otherwise it keeps its current value, which starts
     * empty.
     */
    String activityCategory="";
    /**
     * Skill label sent under activitySelectedTest: YourMathSkill for the Math tab, YourEngSkill
     * for any other tab.
     */
    public String activitySelectedTest="";
    /**
     * Name of the option picked on the host. Most branches match it exactly, some ignore case, and
     * a few only test whether it contains a word.
     */
    String optionSelected="";

    /**
     * Builds a fragment with the page number in its arguments. setArguments keeps the bundle
     * available when the framework recreates the fragment through the empty constructor.
     */
    public static TopicTabFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TopicTabFragment fragment = new TopicTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TopicTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks the row labels and the target activity, then binds the labels to the list. The cast on
     * getActivity throws ClassCastException if the host is not a TopicMainTabActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every branch below assigns values, so the chain itself never passes this initial null to
        // the adapter.
        String[] values = null;
        View rootView = inflater.inflate(R.layout.fragment_topic_tab, container, false);
        TopicMainTabActivity activity = (TopicMainTabActivity) getActivity();
        topicId = activity.getSelectedTopicId();
        classId = activity.getSelectedClassId();
        tabSelected = activity.getTabSelected();
        optionSelected = activity.getOptionSelected();

        // Supplies every label array except the weekly test lists, which come from
        // TestSubTopicClass.
        final SubTopicClass objSubTopic = new SubTopicClass();
        // The tab name is compared case-sensitively, so any tab other than exactly Math gets the
        // English skill label.
        if(tabSelected.equals("Math")){
            activitySelectedTest = "YourMathSkill";
        }else{
            activitySelectedTest = "YourEngSkill";
        }

        // Class ids are matched exactly, from NUR and KG through XII. An id that matches no branch
        // falls through to the last else, which shows the second-class tables list with
        // LearnTable.
        if(classId.equals("NUR")){
            if(tabSelected.equals("Math")){
                // Nursery Math switches on the option name. Any name other than the three listed
                // shows the coming soon list, opened in LaunchingSoon.
                if(optionSelected.equals("Counting")){
                    values = objSubTopic.getNurCountingSubTopics();
                    className = LearnCounting.class;
                }else if(optionSelected.equals("Identify objects")){
                    values = objSubTopic.getNurIdentifyObjSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equals("Mixed Questions")){
                    values = objSubTopic.getMixedQuestionsSubTopics();
                    className = GetMathQuestionFromDb.class;
                } else{
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }

            }else{
                // Nursery English uses the topic index, not the option name. Only index 0 has
                // content, so for example index 1 shows the coming soon list. Comparing the Long
                // with 0 unboxes it.
                if(topicId == 0){
                    values = objSubTopic.getNurEngAlphabetsSubTopics();
                    className = LearnCounting.class;
                }else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }

        }else if(classId.equals("KG")){


            // KG Math is chosen by topic index 0 through 7. For example, index 2 gives the
            // addition list opened in MathOperationalActivity, and index 8 or above gives the
            // coming soon list.
            if(tabSelected.equals("Math")){
                if(topicId == 0){
                    values = objSubTopic.getKgCountingSubTopics();
                    className = LearnCounting.class;
                }else if(topicId == 1){
                    values = objSubTopic.getKgCountObjectSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(topicId == 2){
                    values = objSubTopic.getKgAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(topicId == 3){
                    values = objSubTopic.getKgSubtractionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(topicId == 4){
                    values = objSubTopic.getKgPositionSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(topicId == 5){
                    values = objSubTopic.getKgMoneySubTopics();
                    className = NurseryLearning.class;
                }
                else if(topicId == 6){
                    values = objSubTopic.getKgTimeSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(topicId == 7){
                    values = objSubTopic.getKgMeasurementSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }else{
                // KG English switches on the option name, and most of its branches also set
                // activityCategory, which is passed on to the launched screen.
                if(optionSelected.equals("Alphabets")){
                    values = objSubTopic.getKgAlphabetsSubTopics();
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("NumberName")){
                    values = objSubTopic.getKgNoNameSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("WeekDay")){
                    values = objSubTopic.getKgWeekDaySubTopics();
                    // WeekDay and MonthName set the category to empty, while Alphabets and
                    // NumberName leave it at its current value.
                    activityCategory = "";
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("MonthName")){
                    values = objSubTopic.getKgMonthNamesSubTopics();
                    activityCategory = "";
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("Colors")){
                    activityCategory = "Colors";
                    values = objSubTopic.getKgColorSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Shapes")){
                    activityCategory = "Shapes";
                    values = objSubTopic.getKgShapesSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.trim().equals("Birds")){
                    activityCategory = "birds";
                    values = objSubTopic.getKgBirdsSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Fruits")){
                    activityCategory = "fruits";
                    values = objSubTopic.getKgFruitsSubTopics();
                    className = NurseryLearning.class;
                }else  if(optionSelected.equals("Vegetables")){
                    activityCategory = "veg";
                    values = objSubTopic.getKgVegetableSubTopics();
                    className = NurseryLearning.class;
                }
                else  if(optionSelected.equals("Flowers")){
                    activityCategory = "Flowers";
                    values = objSubTopic.getKgFruitsSubTopics();
                    className = NurseryLearning.class;
                }
                else  if(optionSelected.equals("Insects")){
                    activityCategory = "insects";
                    values = objSubTopic.getKgInsectsSubTopics();
                    className = NurseryLearning.class;
                }
                else  if(optionSelected.equals("Animals")){
                    activityCategory = "wild";
                    values = objSubTopic.getKgAnimalSubTopics();
                    className = NurseryLearning.class;
                }else  if(optionSelected.equals("Mammal")){
                    activityCategory = "mammal";
                    values = objSubTopic.getKgMammalsSubTopics();
                    className = NurseryLearning.class;
                }
                else {
                    // An unmatched KG English option sets the category to veg and shows the coming
                    // soon list.
                    activityCategory = "veg";
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }

        } else if(classId.equals("I")){
            // Class I Math matches most options exactly. The patterns branch accepts any name
            // containing Patterns, and the weekly test branch ignores case.
            if(tabSelected.equals("Math")){
                if(optionSelected.equals("Fun with numbers")){
                    values = objSubTopic.getFirstClassFunWithNumbersSubTopic();
                    className = FunWithNumbersActivity.class;
                }
                else if(optionSelected.equals("Addition")){
                    values = objSubTopic.getFirstClassAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Subtraction")){
                    values = objSubTopic.getFirstClassSubtractionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Number names")){
                    values = objSubTopic.getFirstClassNumberNamesSubTopic();
                    className = LearnNumberName.class;
                }
                else if(optionSelected.equals("Tables")){
                    values = objSubTopic.getFirstClassTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.equals("Sequence and missing numbers")){
                    values = objSubTopic.getFirstClassArrangeTheNumberSubTopic();
                    className = ArrangeTheNumber.class;
                }
                else if(optionSelected.equals("Arrange the numbers")){
                    values = objSubTopic.getFirstClassLesserNumberSubTopic();
                    className = ArrangeInLesserGreaterNo.class;
                }
                else if(optionSelected.contains("Patterns")){
                    values = objSubTopic.getFirstClassPatternSubTopic();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equals("Mixed Questions")){
                    values = objSubTopic.getMixedQuestionsSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equalsIgnoreCase("Weekly test paper")){
                    // Each weekly test branch hides the inflated root view with INVISIBLE, which
                    // keeps its space in the layout, yet still loads the weekly test labels into
                    // the list.
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("II")){
            // Class II Math tests the topic index first. Indexes 0 to 3 pick addition,
            // subtraction, multiplication or division whatever the option name, for example index
            // 1 with option Tables still gives subtraction. Only higher indexes reach the option
            // checks, which ignore case.
            if(tabSelected.equals("Math")){
                if(topicId == 0){
                    values = objSubTopic.getSecondClassAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }else if(topicId == 1){
                    values = objSubTopic.getSecondClassSubtractionSubTopic();
                    className = MathOperationalActivity.class;
                } else if(topicId == 2){
                    values = objSubTopic.getSecondClassMultiplicationSubTopic();
                    className = MathOperationalActivity.class;
                } else if(topicId == 3){
                    values = objSubTopic.getSecondClassDivisionSubTopic();
                    className = LaunchingSoon.class;
                }
                else if(optionSelected.equalsIgnoreCase("Patterns")){
                    values = objSubTopic.getSecondClassPatternSubTopic();
                    className = GenerateNumberPatterns.class;
                }
                else  if(optionSelected.equalsIgnoreCase("Shapes")){
                    values = objSubTopic.getSecondClassShapesSubTopic();
                    // The Shapes option sets the category so that NurseryLearning gets the same
                    // Shapes value as the KG branch.
                    activityCategory = "Shapes";
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equalsIgnoreCase("Money")){
                    values = objSubTopic.getSecondClassMoneySubTopic();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Tables")){
                    values = objSubTopic.getSecondClassTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equalsIgnoreCase("Hidden Messages")){
                    values = objSubTopic.getHiddenMessages();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equalsIgnoreCase("Add and subtraction terms")){
                    values = objSubTopic.getSecondAddTermsSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }else {
                // Class II English matches two option names, ignoring case; any other option shows
                // the coming soon list.
                if(optionSelected.equalsIgnoreCase("Fun with alphabets")){
                    values = objSubTopic.getSecondEngGrammerSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equalsIgnoreCase("Arrange the alphabets")){
                    values = objSubTopic.getSecondEngArrangAlparSubTopics();
                    className = ArrangeTheNumber.class;
                }else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }

        }else if(classId.equals("III")){
            // Class III Math leaves className unset in several branches and fills it in after the
            // chain.
            if(tabSelected.equals("Math")){
                if(optionSelected.equalsIgnoreCase("Addition")){
                    values = objSubTopic.getThirdClassAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }else if(optionSelected.equalsIgnoreCase("Subtraction")){
                    className = MathOperationalActivity.class;
                    values = objSubTopic.getThirdClassSubtractionSubTopic();
                } else if(optionSelected.equalsIgnoreCase("Multiplication")){
                    values = objSubTopic.getThirdClassMultiplicationSubTopic();
                    className = MathOperationalActivity.class;
                }else if(optionSelected.equalsIgnoreCase("Division")){
                    values = objSubTopic.getThirdClassDivisionSubTopic();
                    className = LaunchingSoon.class;
                }else if(optionSelected.equals("Numbers and Operations")){
                    // Numbers and Operations is matched case-sensitively, unlike the options
                    // around it.
                    values = objSubTopic.getThirdNumOperationSubTopics();
                } else if(optionSelected.equalsIgnoreCase("Conversion")){
                    values = objSubTopic.getThirdClassConversionSubTopic();
                    className = ConversionActivity.class;
                }
                else if(optionSelected.equalsIgnoreCase("Tables")){
                    values = objSubTopic.getThirdClassTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.contains("Pattern")){
                    values = objSubTopic.getThirdClassPatternSubTopic();
                    className = GenerateNumberPatterns.class;
                }
                else if(optionSelected.equalsIgnoreCase("Area and its Boundary")){
                    values = objSubTopic.getThirdClassAreaAndBoundarySubTopic();
                }else if(optionSelected.equalsIgnoreCase("Fraction")){
                    values = objSubTopic.getThirdClassFractionSubTopic();
                }
                else if(optionSelected.equalsIgnoreCase("Measurement")){
                    values = objSubTopic.getThirdClassMeasurementSubTopic();
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();
                }
                else {
                    values = objSubTopic.comingSoon();
                }

                // Branches that set no class, such as Fraction, Measurement, the weekly test and
                // the coming soon fallback, open GetMathQuestionFromDb while className is still
                // null.
                if(className == null){
                    className = GetMathQuestionFromDb.class;
                }
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("IV")){
            // In class IV Math, an unmatched option shows the fourth-class tables list with
            // LearnTable instead of the coming soon list.
            if(tabSelected.equals("Math")){
                if(optionSelected.equalsIgnoreCase("Multiplication")){
                    values = objSubTopic.getFourMultiplicationSubTopics();
                    className = MathOperationalActivity.class;
                }else if(optionSelected.equalsIgnoreCase("Division")){
                    values = objSubTopic.getFourDivideSubTopics();
                    className = LaunchingSoon.class;
                }else if(optionSelected.equals("Numbers and Operations")){
                    values = objSubTopic.getFourNumOperationSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Mental Arithmetic")){
                    values = objSubTopic.getFourMentalArithmeticSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Fractional Numbers")){
                    values = objSubTopic.getFourFractionalNumbersSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Money")){
                    values = objSubTopic.getFourMoneySubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Measurement")){
                    values = objSubTopic.getFourMeasurementSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Time")){
                    values = objSubTopic.getFourTimeSubTopics();
                    className = GetMathQuestionFromDb.class;
                }else if(optionSelected.equals("Patterns")){
                    values = objSubTopic.getFourPatternsSubTopics();
                    className = GenerateNumberPatterns.class;
                }else if(optionSelected.equals("Tables")){
                    values = objSubTopic.getForthClassTablesSubTopic();
                    className = LearnTable.class;
                }else if(optionSelected.equals("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else {
                    values = objSubTopic.getForthClassTablesSubTopic();
                    className = LearnTable.class;
                }
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("V")){
            if(tabSelected.equals("Math")){
                if(optionSelected.equals("Number System")){
                    values = objSubTopic.getFiveNumberSystemSubTopics();
                }else if(optionSelected.equals("Number Operation")){
                    values = objSubTopic.getFiveNumOperSubTopics();
                }else if(optionSelected.equals("LCM and FCF")){
                    values = objSubTopic.getFiveHcfLcmSubTopics();
                }else if(optionSelected.equals("Fractions")){
                    values = objSubTopic.getFiveFractionSubTopics();
                }else if(optionSelected.equals("Decimal Numbers")){
                    values = objSubTopic.getFiveDecimalSubTopics();
                }else if(optionSelected.equals("Measurement")){
                    values = objSubTopic.getFiveMeasurementSubTopics();
                }else if(optionSelected.equals("Patterns")){
                    values = objSubTopic.getFivePatternsSubTopics();
                    className = GenerateNumberPatterns.class;
                }else if(optionSelected.equals("Arrange the number")){
                    values = objSubTopic.getFiveArrNumSubTopics();
                } else if(optionSelected.equals("Money")){
                    values = objSubTopic.getFiveMoneySubTopics();
                }
                else if(optionSelected.equals("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();

                }else {
                    values = objSubTopic.comingSoon();
                }
                // This is assigned after the option chain, so every class V Math option, whichever
                // branch matched, opens GetMathQuestionFromDb.
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VI")){
            // In class VI Math, only the unmatched fallback sets LaunchingSoon. The other branches
            // leave className to the null check after the chain.
            if(tabSelected.equals("Math")){
                if(optionSelected.equals("Whole Numbers")){
                    values = objSubTopic.getSixWholeNumbersSubTopics();
                }else if(optionSelected.equals("Playing with numbers")){
                    values = objSubTopic.getSixPlayNumbersSubTopics();
                }else if(optionSelected.equals("Basic Geometry")){
                    values = objSubTopic.getSixBasicGeoSubTopics();
                }else if(optionSelected.equals("Shapes")){
                    values = objSubTopic.getSixShapesSubTopics();
                }else if(optionSelected.equals("Decimals")){
                    values = objSubTopic.getSixDecimalsSubTopics();
                }else if(optionSelected.equals("Algebra")){
                    values = objSubTopic.getSixAlgebraSubTopics();
                }else if(optionSelected.equals("Ratio and Proportion")){
                    values = objSubTopic.getSixRatioProportionSubTopics();
                }else if(optionSelected.equals("Mensuration")){
                    values = objSubTopic.getSixMensurationSubTopics();
                }else if(optionSelected.equals("Integers")){
                    values = objSubTopic.getSixIntegersSubTopics();
                }else if(optionSelected.equals("Fractions")){
                    values = objSubTopic.getSixFractionsSubTopics();
                }else if(optionSelected.equalsIgnoreCase("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();
                }                else {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
                // Any option that matched a named branch above opens GetMathQuestionFromDb while
                // className is still null.
                if(className == null){
                    className = GetMathQuestionFromDb.class;
                }
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VII")){
            if(tabSelected.equals("Math")){
                if(optionSelected.equals("Integers")){
                    values = objSubTopic.getSevenIntegersSubTopics();
                }else if(optionSelected.equals("Rational Numbers")){
                    values = objSubTopic.getSevenRationalNumbersSubTopics();
                }else if(optionSelected.equals("Fractions and Decimals")){
                    values = objSubTopic.getSevenFractionsSubTopics();
                }else if(optionSelected.equals("Measurement")){
                    values = objSubTopic.getSevenMeasurementSubTopics();
                }else if(optionSelected.equals("Exponents and Powers")){
                    values = objSubTopic.getSevenExponentsPowersSubTopics();
                }
                else if(optionSelected.equals("Weekly test paper")){
                    rootView.setVisibility(View.INVISIBLE);
                    TestSubTopicClass obj = new TestSubTopicClass();
                    values = obj.getWeeklyTestSubTopics();

                }
                else {
                    values = objSubTopic.comingSoon();
                }
                // As in class V, this final assignment sets the target for every class VII Math
                // option.
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VIII")){

            // Classes VIII, IX and X each have one fixed Math list, opened in
            // GetMathQuestionFromDb; any other tab shows the coming soon list.
            if(tabSelected.equals("Math")){
                values = objSubTopic.getEighthClassSubTopic();
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("IX")){
            if(tabSelected.equals("Math")){
                values = objSubTopic.getNinthClassSubTopic();
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("X")){
            if(tabSelected.equals("Math")){
                values = objSubTopic.getTenthClassSubTopic();
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else  if(classId.equals("XI")){
            if(tabSelected.equals("Math")){
                // Class XI and class XII both use getFifthClassSubTopic for their Math list.
                values = objSubTopic.getFifthClassSubTopic();
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else  if(classId.equals("XII")){
            if(tabSelected.equals("Math")){
                values = objSubTopic.getFifthClassSubTopic();
                className = GetMathQuestionFromDb.class;
            }else {
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else{
            values = objSubTopic.getSecondClassTablesSubTopic();
            className = LearnTable.class;
        }


        // Each label becomes a row using the listviewtabsrow layout with its text in txtTitle.
        // setListAdapter binds the adapter that onListItemClick reads back by position.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.listviewtabsrow, R.id.txtTitle, values);
        setListAdapter(adapter);

        return rootView;
    }


    /**
     * Callback the host activity must implement; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Forwards a Uri to the host only while the fragment is attached; a call after onDetach does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }

    }

    /**
     * Casts the host to the listener and rethrows a failed cast with a message naming the host.
     * Attaching to an activity without the interface therefore fails at once, not at the first
     * callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    /**
     * Opens the screen for the tapped row. The row text comes from the adapter, so it is one of
     * the labels chosen in onCreateView.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent ;
        Object o = this.getListAdapter().getItem(position);
        activityName = o.toString();
        // Prints the host topic index to standard output; the extra sent below uses the row
        // position instead.
        System.out.println(topicId);

        // Logs an analytics event whose label joins the class id and the row text; for class KG
        // the label starts with Topic:KG- followed by the row text.
        MyApplication.getInstance().trackEvent("TopicSelected", "TopicClicked", "Topic:"+classId+"-"+activityName);


        // A row titled Concepts, in any letter case, opens AboutTheTopic whatever target the
        // branches chose; every other row opens className.
        if(activityName.equalsIgnoreCase("Concepts")){
            intent = new Intent(v.getContext(), AboutTheTopic.class);
        }else {
            intent = new Intent(v.getContext(), className);
        }


        // The extras carry the whole selection. Under topicId they carry the zero-based row
        // position, for example 2 for the third row, not the topicId field read from the host.
        Bundle bundle = new Bundle();
        bundle.putLong("topicId",position);
        bundle.putString("optionSelected",optionSelected);
        // The row text goes under activitySelected and activityCategory under the key activity, so
        // the receiving screen must read those key names.
        bundle.putString("activitySelected",activityName);
        bundle.putString("activitySelectedTest",activitySelectedTest);
        bundle.putString("activity",activityCategory);
        bundle.putString("tabSelected",tabSelected);
        bundle.putString("classId",classId);


        // putExtras copies the bundle's entries into the intent before the launch.
        intent.putExtras(bundle);
        startActivity(intent);

    }

}
