/*
 * Fetches the signed-in user's test report from the server and shows it as a list. onCreateView
 * inflates the layout and immediately starts a load, which shows a progress dialog and runs
 * GetResultFromDB. The task's background step sends the stored email id with the getReportResult
 * tag. onPostExecute parses the JSON array into ReportBean rows, rebuilds the adapter and reports
 * back through the FetchDataListener callbacks, which close the dialog. saveResult re-runs the
 * same load, and arrayListReport is shared between the task and showReportView.
 */
package com.evlelor.edutechmiles;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evlelor.edutechmiles.adapter.ListViewResultAdapter;
import com.evlelor.edutechmiles.db.Constants;
import com.evlelor.edutechmiles.db.QuestionsAndAnswer;
import com.evlelor.edutechmiles.util.CommonFunction;
import com.evlelor.edutechmiles.util.JSONParser;
import com.evlelor.edutechmiles.util.ReportBean;
import com.evlelor.edutechmiles.util.TopicClass;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReportFragment extends ListFragment implements FetchDataListener{

    JSONParser jsonParser = new JSONParser();
    View rootView;
    private ProgressDialog pDialog;
    private ProgressDialog dialog;
    /**
     * Handed to onFetchComplete, whose implementation here does not read its argument; it stays
     * empty.
     */
    List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
    /**
     * Rows bound to the list; cleared at the start of each successful parse, then refilled.
     */
    List<ReportBean> arrayListReport = new ArrayList<ReportBean>();
    String activitySelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.home_page_report_layout, container, false);
        new TopicClass();
        saveSelectedActivityData();
        return  rootView;
    }

    public void saveResult(View v){
        saveSelectedActivityData();

    }

    /**
     * The dialog is created before the task starts, because every result path dismisses it through
     * the listener callbacks.
     */
    public void saveSelectedActivityData(){
        dialog= ProgressDialog.show(getActivity(), "",
                "Processing...Please wait");
        new GetResultFromDB(this).execute();
    }

    @Override
    public void onFetchComplete(List<QuestionsAndAnswer> data) {
        // Only dismisses the dialog; on success the list is already bound by showReportView before
        // this runs.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onFetchFailure(String msg) {
        if(dialog!=null){
            dialog.dismiss();
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    class GetResultFromDB extends AsyncTask<String, Void, String> {

        private final FetchDataListener listener;
        /**
         * Shown as a toast when the request yields a null reply.
         */
        private String msg = "Network connection failed. Please try again.";
        boolean failure = false;

        public GetResultFromDB(FetchDataListener listener) {
            this.listener = listener;
        }

        @Override
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Runs on the background thread and reads preferences through the fragment's activity;
            // the stored email id is the user key sent as pk_userid.
            String userEmailId = CommonFunction.getLoginPreferences(getActivity(), "EdutechmileEmailId");
            params.add(new BasicNameValuePair("pk_userid", userEmailId));
            params.add(new BasicNameValuePair("tag", "getReportResult"));
            // getting the report by making HTTP request
            String sJson=jsonParser.makeHttpRequestArray(
                    Constants.API_URL, "GET", params);

            return sJson;

        }

        @Override
        protected void onPostExecute(String sJson) {
            // A null reply from the parser goes to onFetchFailure, which dismisses the dialog and
            // shows msg.
            if(sJson  == null){
                if (listener != null) {
                    listener.onFetchFailure(msg);
                }
            } else {
                try {
                    JSONArray aJson = new JSONArray(sJson);
                    // Clearing first keeps repeated loads from stacking duplicate rows.
                    arrayListReport.clear();
                    for(int i=0; i<aJson.length(); i++) {
                        JSONObject json = aJson.getJSONObject(i);
                        ReportBean objReportBean = new ReportBean();
                        objReportBean.setDate(json.getString("testlaunchdate"));
                        objReportBean.setTestNo(json.getString("testno"));
                        objReportBean.setTest1(json.getString("test1"));
                        json.getString("test1");
                        json.getString("test2");
                        json.getString("test3");
                        objReportBean.setTest2(json.getString("test2"));
                        objReportBean.setTest3(json.getString("test3"));
                        // Built as correct over total, e.g. correctanswer "7" and totalquestion
                        // "10" give "7/10".
                        objReportBean.setTotalQuestion(json.getString("correctanswer")+"/"+json.getString("totalquestion"));
                        // Wraps the class code for display, e.g. "V" becomes "( Class :V )".
                        objReportBean.setClassId("( Class :"+json.getString("classId")+" )");
                        objReportBean.setSubject(json.getString("subject"));
                        objReportBean.setPerc1(String.valueOf(json.getString("per1")));
                        objReportBean.setPerc2(String.valueOf(json.getString("per2")));
                        objReportBean.setPerc3(String.valueOf(json.getString("per3")));

                        arrayListReport.add(objReportBean);
                    }
                    // Runs on the UI thread, so the adapter can be replaced directly.
                    showReportView();
                    if (listener != null) {
                        listener.onFetchComplete(lstQuestionData);
                    }
                } catch (Exception e) {
                    // A missing key or malformed JSON stops the loop. Rows added before the error
                    // stay in arrayListReport, but the adapter is not rebuilt. The dialog is still
                    // dismissed.
                    listener.onFetchComplete(lstQuestionData);
                }
            }

        }
    }

    /**
     * Builds a new adapter over the whole report list each time.
     */
    public void showReportView(){

        ListViewResultAdapter adapter=new ListViewResultAdapter(getActivity(),arrayListReport);
        setListAdapter(adapter);
    }

}
