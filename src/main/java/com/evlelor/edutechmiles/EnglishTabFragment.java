package com.evlelor.edutechmiles;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlelor.edutechmiles.adapter.ListViewArrayAdapter;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.TopicClass;

/**
 * A simple {@link ListFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EnglishTabFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EnglishTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class EnglishTabFragment extends ListFragment {

    private OnFragmentInteractionListener mListener;
    String classSelected="";
    public String activitySelectedTest = "";
    public static final String
            ARG_PAGE = "ARG_PAGE";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param page get the page number.
     * @return A new instance of fragment EnglishTabFragment.
     */
    public static EnglishTabFragment newInstance(int page) {
        // The page number is kept in the fragment arguments, which the platform restores when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EnglishTabFragment fragment = new EnglishTabFragment();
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
        View view = inflater.inflate(R.layout.fragment_english_tab, container, false);
        // The cast means this fragment may only be hosted by SubjectMainTabActivity. Any other
        // host throws ClassCastException here.
        SubjectMainTabActivity parentActivity = (SubjectMainTabActivity) getActivity();
        classSelected = parentActivity.getClassSelected();
        // English is stored as the selected subject every time this view is created.
        CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesSubjectSelected", "English");
        activitySelectedTest = "YourEnglishSkill";
        TopicClass objTopic = new TopicClass();
        String[] values = null;
        // Matching is exact and case-sensitive. NUR, KG and II get real topic lists, while "I" and
        // any other class get the coming-soon list.
        if(classSelected.equals("NUR")) {
            values = objTopic.getNurEnglishTopics();
        }else if(classSelected.equals("KG")) {
            values = objTopic.getKgEnglishTopics();
        } else if(classSelected.equals("I")) {
            values = objTopic.comingSoon();
        } else if(classSelected.equals("II")) {
            values = objTopic.getSecondClassEnglishTopics();
        } else {
            values = objTopic.comingSoon();
        }
        ListViewArrayAdapter adapter = new ListViewArrayAdapter(getActivity(),values);
        setListAdapter(adapter);
        return  view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a host that does not implement the listener fails immediately, with the
        // host named in the message.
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
        // Cleared on detach, so onButtonPressed does nothing until the fragment is attached again.
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row text is passed on as optionSelected. topicId is whatever id the adapter reports
        // for that row.
        Object o = getListAdapter().getItem(position);
        String optionSelected = o.toString();
        Intent intent = new Intent(v.getContext(),TopicMainTabActivity.class);
        Bundle extras = new Bundle();
        extras.putString("tabSelected", "English");
        extras.putLong("topicId",id);
        extras.putString("classId",classSelected);
        extras.putString("optionSelected", optionSelected);
        intent.putExtras(extras);
        startActivity(intent);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
