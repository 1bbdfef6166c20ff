package com.evlelor.edutechmiles;

import android.app.ListFragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.TopicClass;

public class MathSubTopicFragment extends ListFragment  {
    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;
    ListView listView;

    public MathSubTopicFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param page value stored under {@link #ARG_PAGE}.
     * @return A new instance of fragment MathSubTopicFragment.
     */
    public static MathSubTopicFragment newInstance(Long page) {
        Bundle args = new Bundle();
        args.putLong(ARG_PAGE, page);
        MathSubTopicFragment fragment = new MathSubTopicFragment();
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


        View view = inflater.inflate(R.layout.fragment_math_tab, container, false);

        // Saved each time the view is created, so switching back to this tab records Math again.
        CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesSubjectSelected", "Math");

        SubjectMainTabActivity subjectMainTabActivity;
        // The host must be a SubjectMainTabActivity; any other host makes this cast throw
        // ClassCastException.
        subjectMainTabActivity = (SubjectMainTabActivity) getActivity();
        String classSelected = subjectMainTabActivity.getClassSelected();

        String[] values;

        TopicClass topicClass =  new TopicClass();

        // For example, "III" shows the third-class topics, while an empty or unknown code shows
        // the first-class topics.
        if(classSelected.equals("KG")){
            values = topicClass.getKgMathTopics();
        }else if(classSelected.equals("I")){
            values = topicClass.getFirstClassMathTopics();
        }
        else if(classSelected.equals("II")){
            values = topicClass.getSecondClassMathTopics();
        }
        else if(classSelected.equals("III")){
            values = topicClass.getThirdClassMathTopics();
        }
        else if(classSelected.equals("IV")){
            values = topicClass.getForthClassMathTopics();
        }
        else if(classSelected.equals("V")){
            values = topicClass.getFiveClassMathTopics();
        }
        else{
            values = topicClass.getFirstClassMathTopics();
        }

        // With this ArrayAdapter constructor, listviewtabsrow must be a layout whose root is a
        // TextView, since each topic string is written straight into it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.listviewtabsrow, values);
        setListAdapter(adapter);

        return view;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // A click only changes the list's selector colour; it does not open the chosen topic.
        getListView().setSelector(android.R.color.holo_blue_dark);
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
