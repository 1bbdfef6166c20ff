/*
 * Shows the math topic list for the class chosen in the hosting SubjectMainTabActivity and opens
 * the topic the user picks. onCreateView reads the class code from the activity and records Math
 * as the current subject in preferences. It then picks the matching TopicClass array and binds it
 * through ListViewArrayAdapter. onListItemClick reads the clicked item's text and takes one of two
 * routes: a guest asking for the weekly test paper goes to LoginActivity, and every other click
 * passes subject, class, topic id and item text to TopicMainTabActivity. The classSelected field
 * links the two callbacks, so a click relies on onCreateView having run first.
 */
package com.evlelor.edutechmiles;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlelor.edutechmiles.adapter.ListViewArrayAdapter;
import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.TopicClass;

/**
 * List of math topics for the selected class.
 * Use the {@link MathTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MathTabFragment extends ListFragment {

    ListView listView;
    /**
     * Topic titles shown in the list, filled in onCreateView from the class code.
     */
    String values[]=null;

    /**
     * Class code such as "NUR", "KG" or a roman numeral from "I" to "X", read from the host
     * activity; onListItemClick forwards it as classId.
     */
    public String classSelected="";


    private int mPage;

    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Stores the page number under ARG_PAGE in the fragment arguments, which the framework keeps
     * when it recreates the fragment.
     */
    public static MathTabFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        MathTabFragment fragment = new MathTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_math_tab, container, false);
        // The cast requires this fragment to be hosted by SubjectMainTabActivity; any other host
        // throws ClassCastException here.
        SubjectMainTabActivity  activity = (SubjectMainTabActivity)getActivity();
        classSelected=activity.getClassSelected();

        //save subject selected
        CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesSubjectSelected", "Math");

        TopicClass objTopic=new TopicClass();

        // Matching is exact and case-sensitive, so for example "ix" matches no branch.
        if(classSelected.equals("NUR")){
            values=objTopic.getNurMathTopics();
        }else if(classSelected.equals("KG")) {
            values=objTopic.getKgMathTopics();
        }else if(classSelected.equals("I")){
            values=objTopic.getFirstClassMathTopics();
        }else if(classSelected.equals("II")){
            values=objTopic.getSecondClassMathTopics();
        }else if(classSelected.equals("III")){
            values=objTopic.getThirdClassMathTopics();
        }else if(classSelected.equals("IV")){
            values=objTopic.getForthClassMathTopics();
        }else if(classSelected.equals("V")){
            values=objTopic.getFiveClassMathTopics();
        }else if(classSelected.equals("VI")){
            values=objTopic.getSixthClassMathTopics();
        }else if(classSelected.equals("VII")){
            values=objTopic.getSeventhClassMathTopics();
        }else if(classSelected.equals("VIII")){
            values=objTopic.getEightClassMathTopics();
        }else if(classSelected.equals("IX")){
            values=objTopic.getNinthClassMathTopics();
        }else if(classSelected.equals("X")){
            values=objTopic.getTenthClassMathTopics();
        }else{
            values=objTopic.getFirstClassMathTopics();
        }

        ListViewArrayAdapter adapter=new ListViewArrayAdapter(getActivity(),values);
        setListAdapter(adapter);
        return view;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The clicked item's text decides the route and is passed on as optionSelected.
        Object o = this.getListAdapter().getItem(position);
        String optionSelected = o.toString();

        String userName = CommonFunction.getLoginPreferences(v.getContext(), "EdutechmileUserName");
        // Login is forced only when both conditions hold, each compared case-insensitively: the
        // user is "Guest" and the item is "Weekly test paper". Guests reach every other item
        // normally.
        if(optionSelected.equalsIgnoreCase("Weekly test paper") && userName.equalsIgnoreCase("Guest")){
            // Logs an analytics event naming the class and the clicked item before redirecting to
            // login.
            MyApplication.getInstance().trackEvent("WeeklyTestPaper", "WeeklyTestPaperClicked", "TestTopic:" + classSelected + "-" + optionSelected);
            Intent in = new Intent(v.getContext(), LoginActivity.class);
            startActivity(in);
        }else {
            Intent in = new Intent(v.getContext(), TopicMainTabActivity.class);
            Bundle b = new Bundle();
            b.putString("tabSelected", "Math");
            // topicId is the row id that the ListView reports for the click, as supplied by the
            // adapter.
            b.putLong("topicId", id);
            b.putString("classId", classSelected);
            b.putString("optionSelected", optionSelected);
            in.putExtras(b);
            startActivity(in);
        }
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
