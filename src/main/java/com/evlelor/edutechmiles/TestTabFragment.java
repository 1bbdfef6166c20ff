/*
 * Shows the list of test subtopics for the class, tab and option that the hosting
 * TopicMainTabActivity has selected, and opens the matching activity when a row is tapped.
 * onCreateView reads the selection from the host and walks a chain of branches, first by class id,
 * then by tab, then by topic id or option text, to choose two things: the string array shown as
 * rows and the activity class to launch. Both choices, along with optionSelected,
 * activitySelectedTest, activityCategory and classId, are kept in fields that onListItemClick
 * later copies into the Intent extras. Because of this, a click only works correctly after
 * onCreateView has run on the same instance.
 */
package com.evlelor.edutechmiles;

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

public class TestTabFragment extends ListFragment {
    /**
     * Argument key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    ListView listView;
    String activityCategory="";
    String optionSelected="";
    /**
     * Target activity picked in onCreateView and used by onListItemClick to build the Intent.
     */
    Class className;
    Long topicId;
    String classId="";
    String activityName="";
    String activitySelectedTest="";
    String questionType="";
    private int mPage;

    /**
     * Puts the page into the fragment's argument bundle instead of a constructor parameter, so
     * Android can restore it when it recreates the fragment with the empty constructor.
     */
    public static TestTabFragment newInstance(int page) {


        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TestTabFragment fragment = new TestTabFragment();
        fragment.setArguments(args);
        return fragment;


    }

    public TestTabFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The row adapter is attached at the end of this method, after the branch chain has chosen
        // values.
        View view = inflater.inflate(R.layout.fragment_test_tab, container, false);
        // The cast fails with a ClassCastException if the fragment is hosted by any other
        // activity.
        TopicMainTabActivity activity = (TopicMainTabActivity) getActivity();
        // topicId is a boxed Long, and the later topicId==0 style checks unbox it, so the host
        // must return a non-null id.
        topicId = activity.getSelectedTopicId();
        classId=activity.getSelectedClassId();
        final String tabSelected= activity.getTabSelected();
        // Trimming lets the exact-string option checks below match even when the host's option has
        // leading or trailing spaces; a null option would throw here.
        optionSelected=activity.getOptionSelected().trim();
        // Only the exact text "Math" counts as the math tab; any other tab title, such as
        // "English", takes the English path.
        if(tabSelected.equals("Math")) {
            activitySelectedTest="testYourMathSkill";
        }
        else
        {
            activitySelectedTest="testYourEngSkill";
        }
        // Both helpers supply the string arrays used as list rows; objTestSubTopic is used only by
        // the nursery English branch.
        SubTopicClass objSubTopic = new SubTopicClass();
        TestSubTopicClass objTestSubTopic = new TestSubTopicClass();

        // Every path through the chain below assigns both values and className, so neither stays
        // unset once the chain finishes.
        String[] values = null;
        // Class ids are matched as exact, case-sensitive strings: "NUR", "KG", then Roman numerals
        // "I" through "XII"; any other id falls to the final else and gets the coming-soon list.
        if(classId.equals("NUR")){

            if(tabSelected.equals("Math")) {
                // A topic id of 0 is checked before any option text, so topic 0 always opens the
                // counting test even if the option says "Identify objects".
                if(topicId==0)
                {
                    // Counting rows are handed to GuessTheNoActivity.
                    values = objSubTopic.getNurTestCountingSubTopics();
                    activityName="Counting";
                    className=GuessTheNoActivity.class;
                }
                else if(optionSelected.equals("Identify objects"))
                {
                    values=objSubTopic.getNurIdentifyObjSubTopics();
                    activityName="IdentifiedObjects";
                    className=GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Mixed Questions"))
                {
                    values=objSubTopic.getMixedQuestionsSubTopics();
                    activityName="Count";
                    className=GetMathQuestionFromDb.class;
                }
                else
                {
                    // Options not matched above get the coming-soon rows and open LaunchingSoon.
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }

            }
            else {
                if(topicId==0) {
                    // For nursery English, only topic 0 has a test: its small-alphabet rows come
                    // from TestSubTopicClass and open GuessTheAlphabet.
                    values = objTestSubTopic.getNurEngAlphabetsTestSubTopics();
                    activityName="SmallAlphabets";
                    className=GuessTheAlphabet.class;
                }
                else {
                    // Any other nursery English topic gets the coming-soon rows.
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }

            }
        }
        else if(classId.equals("KG")){

            if(tabSelected.equals("Math")) {
                // For KG math, topic ids 0 and 1 take priority; only other ids reach the option
                // text checks.
                if(topicId==0)
                {
                    values = objSubTopic.getKgCountingSubTopics();
                    activityName="Counting";
                    className=GuessTheNoActivity.class;
                }
                else if(topicId==1 )
                {
                    // Topic 1 shows count-the-object rows, served from the question database
                    // activity.
                    values = objSubTopic.getKgCountObjectSubTopics();
                    className = GetMathQuestionFromDb.class;
                    activityName="CountTheObject";
                }
                else if(optionSelected.equals("Addition"))
                {
                    // Addition and subtraction both go to MathOperationalActivity; the two cases
                    // differ only in their row lists.
                    values = objSubTopic.getKgAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Subtraction"))
                {
                    values = objSubTopic.getKgSubtractionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Position"))
                {
                    values = objSubTopic.getKgPositionSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Money"))
                {
                    values = objSubTopic.getKgMoneySubTopics();
                    // Money rows open NurseryLearning.
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Time - clock"))
                {
                    // Time-clock and measurement rows both open the question database activity.
                    values = objSubTopic.getKgTimeSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Measurement"))
                {
                    values=objSubTopic.getKgMeasurementSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else
                {
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }
            }
            else {
                // KG English is chosen only by option text; topicId plays no part here.
                if(optionSelected.equals("Alphabets")) {
                    values = objSubTopic.getKgAlphabetsSubTopics();
                    // Alphabet rows open LearnCounting.
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("NoName")) {
                    values = objSubTopic.getKgNoNameSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("WeekDays")) {
                    values = objSubTopic.getKgWeekDaySubTopics();
                    // activityCategory is a field that keeps its value across onCreateView calls
                    // on this instance, so this branch and MonthNames reset it to "" rather than
                    // leave a category from an earlier selection.
                    activityCategory="";
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("MonthNames")) {
                    values = objSubTopic.getKgMonthNamesSubTopics();
                    activityCategory="";
                    className = LearnCounting.class;
                }
                else if(optionSelected.equals("Colors")) {
                    // For NurseryLearning, activityCategory is sent as the "activity" extra. The
                    // spelling and case vary by branch, for example "Colors", "birds" or "veg",
                    // and these strings must match what the receiving activity expects.
                    activityCategory="Colors";
                    values = objSubTopic.getKgColorSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.trim().equals("Shapes")) {
                    activityCategory="Shapes";
                    values = objSubTopic.getKgShapesSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Birds")) {
                    activityCategory="birds";
                    values = objSubTopic.getKgBirdsSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Fruits")) {
                    // Fruits rows open NurseryLearning with the category "fruits".
                    activityCategory="fruits";
                    values = objSubTopic.getKgFruitsSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Vegetables")) {
                    activityCategory="veg";
                    values = objSubTopic.getKgVegetableSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Flowers")) {
                    activityCategory="Flowers";
                    values = objSubTopic.getKgFruitsSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Insects")) {
                    activityCategory="insects";
                    values = objSubTopic.getKgInsectsSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Animals")) {
                    // The Animals option is sent with the category "wild", and Mammal with
                    // "mammal".
                    activityCategory="wild";
                    values = objSubTopic.getKgAnimalSubTopics();
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Mammal")) {
                    activityCategory="mammal";
                    values = objSubTopic.getKgMammalsSubTopics();
                    className = NurseryLearning.class;
                }

                else
                {
                    // Any KG English option not listed above gets the coming-soon rows.
                    values = objSubTopic.comingSoon();
                    className = LaunchingSoon.class;
                }

            }
        }
        else if(classId.equals("I")){

            if(tabSelected.equals("Math")) {

                if(optionSelected.equals("Fun with numbers"))
                {
                    values =objSubTopic.getFirstClassFunWithNumbersSubTopic();
                    className=FunWithNumbersActivity.class;

                }
                else if(optionSelected.equals("Addition"))
                {
                    values = objSubTopic.getFirstClassAdditionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Subtraction"))
                {
                    values = objSubTopic.getFirstClassSubtractionSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equals("Number names"))
                {
                    values = objSubTopic.getFirstClassNumberNamesSubTopic();
                    // Number-name rows open LearnNumberName, and table rows open LearnTable.
                    className = LearnNumberName.class;
                }
                else if(optionSelected.equals("Tables"))
                {
                    values = objSubTopic.getFirstClassTestTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.equals("Sequence and missing numbers"))
                {
                    // The sequence and arrange options both use arranging activities:
                    // ArrangeTheNumber and ArrangeInLesserGreaterNo.
                    values = objSubTopic.getFirstClassArrangeTheNumberSubTopic();
                    className = ArrangeTheNumber.class;
                }
                else if(optionSelected.equals("Arrange the numbers"))
                {
                    values = objSubTopic.getFirstClassLesserNumberSubTopic();
                    className = ArrangeInLesserGreaterNo.class;
                }
                else if(optionSelected.contains("Patterns"))
                {
                    values = objSubTopic.getFirstClassPatternSubTopic();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Mixed Questions"))
                {
                    values = objSubTopic.getMixedQuestionsSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    // The weekly-test row list comes from TestSubTopicClass; the other lists in
                    // this branch come from SubTopicClass.
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;
                }
                else
                {
                    values = objSubTopic.getFirstClassPatternSubTopic();
                    className = GetMathQuestionFromDb.class;
                }
            }

            else
            {
                // Class I English has no tests yet, so every option gets the coming-soon rows.
                values=objSubTopic.comingSoon();
                className=LaunchingSoon.class;
            }

        }
        else if(classId.equals("II")){

            if(tabSelected.equals("Math")) {

                // For class II math, topic ids 0 to 3 take priority over the option text. For
                // example, topic 2 always opens multiplication in MathOperationalActivity whatever
                // option is selected.
                if(topicId==0 )
                {
                    values = objSubTopic.getSecondClassAdditionSubTopic();
                    activityName="Addition";
                    className = MathOperationalActivity.class;
                }
                else if(topicId==1)
                {
                    values = objSubTopic.getSecondClassSubtractionSubTopic();
                    activityName="Subtraction";
                    className = MathOperationalActivity.class;
                }
                else if(topicId==2)
                {
                    activityName="multiply";
                    values = objSubTopic.getSecondClassMultiplicationSubTopic();
                    className = MathOperationalActivity.class;
                }
                else if(topicId==3)
                {
                    // Topic 3 shows the division rows but routes to LaunchingSoon rather than a
                    // test activity.
                    activityName="divide";
                    values = objSubTopic.getSecondClassDivisionSubTopic();
                    className = LaunchingSoon.class;
                }
                else if(optionSelected.equals("Patterns"))
                {
                    values = objSubTopic.getSecondClassPatternSubTopic();
                    // Pattern rows open GenerateNumberPatterns.
                    className = GenerateNumberPatterns.class;
                }
                else if(optionSelected.equals("Shapes"))
                {
                    values = objSubTopic.getSecondClassShapesSubTopic();
                    // Shapes reuses NurseryLearning, so it sets the same "Shapes" category as the
                    // KG branch.
                    activityCategory="Shapes";
                    className = NurseryLearning.class;
                }
                else if(optionSelected.equals("Money"))
                {
                    values = objSubTopic.getSecondClassMoneySubTopic();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Tables"))
                {
                    values = objSubTopic.getSecondClassTestTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else if(optionSelected.equalsIgnoreCase("Hidden Messages"))
                {

                    // Hidden Messages and the add/subtract terms option both read their questions
                    // through GetMathQuestionFromDb.
                    values = objSubTopic.getHiddenMessages();
                    className=GetMathQuestionFromDb.class;

                }

                else if(optionSelected.equalsIgnoreCase("Add and subtraction terms"))
                {

                    values = objSubTopic.getSecondAddTermsSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else
                {
                    // Unmatched class II math options fall back to the subtraction rows, served
                    // from the question database.
                    values = objSubTopic.getSecondClassSubtractionSubTopic();
                    className = GetMathQuestionFromDb.class;
                }
            }
            else {
                // For class II English, Fun with alphabets and the fallback show the same grammar
                // rows but open different activities: GetMathQuestionFromDb and AboutTheTopic.
                if(optionSelected.equalsIgnoreCase("Fun with alphabets"))
                {
                    values = objSubTopic.getSecondEngGrammerSubTopics();
                    className = GetMathQuestionFromDb.class;

                }
                else if(optionSelected.equalsIgnoreCase("Arrange the alphabets"))
                {
                    values = objSubTopic.getSecondEngArrangAlparSubTopics();
                    // Alphabet-arranging rows reuse ArrangeTheNumber.
                    className = ArrangeTheNumber.class;
                }
                else
                {
                    values = objSubTopic.getSecondEngGrammerSubTopics();
                    className = AboutTheTopic.class;
                }

            }

        }
        else if(classId.equals("III")){

            if(tabSelected.equals("Math")) {

                // Class III math matches most options ignoring case; "Numbers and Operations" is
                // the one exact-case match.
                if(optionSelected.equalsIgnoreCase("Addition"))
                {
                    values = objSubTopic.getThirdClassAdditionSubTopic();
                    className = MathOperationalActivity.class;

                }
                else if(optionSelected.equalsIgnoreCase("Subtraction"))
                {
                    className = MathOperationalActivity.class;
                    values = objSubTopic.getThirdClassSubtractionSubTopic();

                }
                else if(optionSelected.equalsIgnoreCase("Multiplication"))
                {
                    values = objSubTopic.getThirdClassMultiplicationSubTopic();
                    className = MathOperationalActivity.class;

                }
                else if(optionSelected.equalsIgnoreCase("Division"))
                {
                    values = objSubTopic.getThirdClassDivisionSubTopic();
                    // Division shows its rows but still routes to LaunchingSoon.
                    className = LaunchingSoon.class;
                }
                else if(optionSelected.equals("Numbers and Operations"))
                {
                    values = objSubTopic.getThirdNumOperationSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Conversion"))
                {
                    values = objSubTopic.getThirdClassConversionSubTopic();
                    // Conversion rows open ConversionActivity.
                    className = ConversionActivity.class;
                }
                else if(optionSelected.equalsIgnoreCase("Tables"))
                {
                    values = objSubTopic.getThirdClassTestTablesSubTopic();
                    className = LearnTable.class;
                }
                else if(optionSelected.contains("Pattern"))
                {
                    values = objSubTopic.getThirdClassPatternSubTopic();
                    className = GenerateNumberPatterns.class;
                }
                else if(optionSelected.equalsIgnoreCase("Area and its Boundary"))
                {
                    values = objSubTopic.getThirdClassAreaAndBoundarySubTopic();
                    className=GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Fraction"))
                {
                    values = objSubTopic.getThirdClassFractionSubTopic();
                    className=GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Measurement"))
                {
                    values = objSubTopic.getThirdClassMeasurementSubTopic();
                    className=GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else
                {
                    // The fallback sets questionType to "shortQuestion" and shows the addition
                    // rows in the question database activity.
                    questionType="shortQuestion";
                    values = objSubTopic.getThirdClassAdditionSubTopic();
                    className = GetMathQuestionFromDb.class;
                }
            }
            else
            {
                // Class III English gets only coming-soon rows.
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("IV")) {

            if(tabSelected.equals("Math")) {

                // Class IV math: multiplication uses MathOperationalActivity, division uses
                // LaunchingSoon, tables use LearnTable, and the rest use the question database.
                if(optionSelected.equalsIgnoreCase("Multiplication"))
                {
                    values = objSubTopic.getFourMultiplicationSubTopics();
                    className = MathOperationalActivity.class;
                }
                else if(optionSelected.equalsIgnoreCase("Division"))
                {
                    values = objSubTopic.getFourDivideSubTopics();
                    className = LaunchingSoon.class;
                }
                else if(optionSelected.equals("Numbers and Operations"))
                {
                    values = objSubTopic.getFourNumOperationSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Mental Arithmetic"))
                {
                    values = objSubTopic.getFourMentalArithmeticSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Fractional Numbers"))
                {
                    values = objSubTopic.getFourFractionalNumbersSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Money"))
                {
                    values = objSubTopic.getFourMoneySubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Measurement"))
                {
                    values = objSubTopic.getFourMeasurementSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Time"))
                {
                    values = objSubTopic.getFourTimeSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Patterns"))
                {
                    values = objSubTopic.getFourPatternsSubTopics();
                    className = GetMathQuestionFromDb.class;
                }
                else if(optionSelected.equals("Tables"))
                {
                    values = objSubTopic.getForthClassTestTablesSubTopic();
                    className = LearnTable.class;
                }

                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {

                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }

                else
                {
                    // The fallback shows table rows from getForthClassTablesSubTopic, which is not
                    // the getForthClassTestTablesSubTopic list that the Tables option uses.
                    values = objSubTopic.getForthClassTablesSubTopic();
                    className = LearnTable.class;
                }
            }
            else
            {
                // Class IV English gets only coming-soon rows.
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("V")){

            if(tabSelected.equals("Math")) {

                // For class V math, each branch picks only the row list; the assignment after the
                // chain sets the activity for all of them.
                if(optionSelected.equals("Number System"))
                {
                    values = objSubTopic.getFiveNumberSystemSubTopics();
                }
                else if(optionSelected.equals("Number Operation"))
                {
                    // Number-operation rows.
                    values = objSubTopic.getFiveNumOperSubTopics();
                }
                else if(optionSelected.equals("LCM and FCF"))
                {
                    // The option text "LCM and FCF" must match exactly as written to reach the
                    // HCF/LCM rows.
                    values = objSubTopic.getFiveHcfLcmSubTopics();
                }
                else if(optionSelected.equals("Fractions"))
                {
                    values = objSubTopic.getFiveFractionSubTopics();
                }
                else if(optionSelected.equals("Decimal Numbers"))
                {
                    values = objSubTopic.getFiveDecimalSubTopics();
                }
                else if(optionSelected.equals("Measurement"))
                {
                    // Measurement rows.
                    values = objSubTopic.getFiveMeasurementSubTopics();
                }
                else if(optionSelected.equals("Patterns"))
                {
                    values = objSubTopic.getFivePatternsSubTopics();
                }
                else if(optionSelected.equals("Arrange the number"))
                {
                    values = objSubTopic.getFiveArrNumSubTopics();
                }
                else if(optionSelected.equals("Money"))
                {
                    values = objSubTopic.getFiveMoneySubTopics();
                }
                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else
                {
                    // An unmatched option still opens GetMathQuestionFromDb, showing the
                    // coming-soon rows, not LaunchingSoon.
                    values = objSubTopic.comingSoon();
                }

                // This runs after every class V math branch, so it overrides any class set inside
                // them.
                className = GetMathQuestionFromDb.class;

            }
            else
            {
                // Class V English gets the coming-soon rows.
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VI")){

            if(tabSelected.equals("Math")) {

                // Class VI math uses the same pattern as class V: the branches choose rows, and
                // the line after the chain fixes the activity.
                if(optionSelected.equals("Whole Numbers"))
                {
                    values = objSubTopic.getSixWholeNumbersSubTopics();
                }
                else if(optionSelected.equals("Playing with numbers"))
                {
                    values = objSubTopic.getSixPlayNumbersSubTopics();
                }
                else if(optionSelected.equals("Basic Geometry"))
                {
                    values = objSubTopic.getSixBasicGeoSubTopics();
                }
                else if(optionSelected.equals("Shapes"))
                {
                    // Shapes rows here still go to GetMathQuestionFromDb, unlike class II Shapes,
                    // which goes to NurseryLearning.
                    values = objSubTopic.getSixShapesSubTopics();
                }
                else if(optionSelected.equals("Decimals"))
                {
                    values = objSubTopic.getSixDecimalsSubTopics();
                }
                else if(optionSelected.equals("Algebra"))
                {
                    values = objSubTopic.getSixAlgebraSubTopics();
                }
                else if(optionSelected.equals("Ratio and Proportion"))
                {
                    values = objSubTopic.getSixRatioProportionSubTopics();
                }
                else if(optionSelected.equals("Mensuration"))
                {
                    values = objSubTopic.getSixMensurationSubTopics();
                }
                else if(optionSelected.equals("Integers"))
                {
                    // Integer and fraction rows.
                    values = objSubTopic.getSixIntegersSubTopics();
                }
                else if(optionSelected.equals("Fractions"))
                {
                    values = objSubTopic.getSixFractionsSubTopics();
                }

                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else
                {
                    // The coming-soon rows are still served by GetMathQuestionFromDb, because of
                    // the assignment that follows.
                    values = objSubTopic.comingSoon();
                }

                // Applies to every class VI math option, including the weekly test and the
                // fallback.
                className = GetMathQuestionFromDb.class;

            }
            else
            {
                // Class VI English gets the coming-soon rows.
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VII")){

            if(tabSelected.equals("Math")) {

                // Class VII math has five topic lists plus the weekly test, all routed by the
                // assignment after the chain.
                if(optionSelected.equals("Integers"))
                {
                    values = objSubTopic.getSevenIntegersSubTopics();
                }
                else if(optionSelected.equals("Rational Numbers"))
                {
                    values = objSubTopic.getSevenRationalNumbersSubTopics();
                }
                else if(optionSelected.equals("Fractions and Decimals"))
                {
                    values = objSubTopic.getSevenFractionsSubTopics();
                }
                else if(optionSelected.equals("Measurement"))
                {
                    values = objSubTopic.getSevenMeasurementSubTopics();
                }
                else if(optionSelected.equals("Exponents and Powers"))
                {
                    // Exponents and powers rows.
                    values = objSubTopic.getSevenExponentsPowersSubTopics();
                }

                else if(optionSelected.equalsIgnoreCase("Weekly test paper"))
                {
                    TestSubTopicClass obj = new TestSubTopicClass();

                    values = obj.getWeeklyTestSubTopics();
                    className=GetMathQuestionFromDb.class;

                }
                else
                {
                    values = objSubTopic.comingSoon();
                }

                // Overrides any class set inside the class VII math branches.
                className = GetMathQuestionFromDb.class;

            }
            else
            {
                // Class VII English gets the coming-soon rows.
                values = objSubTopic.comingSoon();
                className = LaunchingSoon.class;
            }
        }
        else if(classId.equals("VIII")){

            // Classes VIII to XII ignore both tab and option: they list topics but always open
            // LaunchingSoon.
            values = objSubTopic.getEighthClassSubTopic();
            className = LaunchingSoon.class;
        }

        else if(classId.equals("IX")){

            values = objSubTopic.getNinthClassSubTopic();
            className = LaunchingSoon.class;
        }
        else if(classId.equals("X")){
            values = objSubTopic.getTenthClassSubTopic();
            className = LaunchingSoon.class;
        }
        else if(classId.equals("XI")){
            // Classes XI and XII both show the fifth-class topic list.
            values = objSubTopic.getFifthClassSubTopic();
            className = LaunchingSoon.class;
        }
        else if(classId.equals("XII")){
            values = objSubTopic.getFifthClassSubTopic();
            className = LaunchingSoon.class;
        }
        else{
            // Any unrecognized class id gets coming-soon rows and LaunchingSoon.
            values = objSubTopic.comingSoon();
            className = LaunchingSoon.class;
        }



            // Each row inflates listviewtabsrowtest and puts one string from values into its
            // txtTitle view. onListItemClick later reads these strings back as the selected
            // keyword.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.listviewtabsrowtest, R.id.txtTitle, values);
            // ListFragment finds its list by the standard android.R.id.list id, so
            // fragment_test_tab must contain a ListView with that id.
            setListAdapter(adapter);
        return view;
        }
        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            // The item is the row's string from values, so its toString is the label the user
            // tapped.
            Object o = this.getListAdapter().getItem(position);
            String keyword = o.toString();

            // The event label joins class id and row text, for example "TestTopic:KG-" followed by
            // the tapped label.
            MyApplication.getInstance().trackEvent("TestTopicSelected", "TestTopicClicked", "TestTopic:"+classId+"-"+keyword);
            // className is the activity chosen during the last onCreateView on this instance.
            Intent intent = new Intent(v.getContext(), className);
            Bundle bundle = new Bundle();
            // The "topicId" extra holds the tapped row's position, not the topicId field; tapping
            // the third row sends 2.
            bundle.putLong("topicId", position);
            bundle.putString("activitySelected", keyword);
            // optionSelected is sent already trimmed by onCreateView.
            bundle.putString("optionSelected", optionSelected);
            // This is "testYourMathSkill" when the math tab was selected and "testYourEngSkill"
            // otherwise.
            bundle.putString("activitySelectedTest", activitySelectedTest);
            // activityCategory travels under the key "activity". It is "" unless a branch that
            // sets a category has run, and a value from an earlier selection on this instance is
            // sent if no later branch reset it.
            bundle.putString("activity", activityCategory);
            bundle.putString("classId", classId);
            intent.putExtras(bundle);
            startActivity(intent);


        }

    /**
     * Callback type for a host that wants to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
