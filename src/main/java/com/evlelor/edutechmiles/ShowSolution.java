/*
 * Shows the solution to one question. The question text and the explanation are read from the
 * launching intent's extras and rendered as HTML, and the correct answer is shown as plain text
 * after a fixed label. The shared layout's next button is relabelled "Close" and simply finishes
 * the activity, returning to whichever screen opened it.
 */
package com.evlelor.edutechmiles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evlelor.edutechmiles.app.MyApplication;
import com.evlelor.edutechmiles.db.QuestionsAndAnswer;
import com.evlelor.edutechmiles.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

public class ShowSolution extends Activity {

	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	public static int questionCounter = 0;
	String answerOfQuestion;
	List<QuestionsAndAnswer> lstQuestionData = new ArrayList<QuestionsAndAnswer>();
	String question = "";
	String description = "";
	String correctAnswer = "";
	List<QuestionsAndAnswer> resultList;
	private ProgressDialog dialog; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.answer_detail_layout);

		// All three extras are read before showResult runs, because it renders straight from these
		// fields.
		Bundle bundle = getIntent().getExtras();
		question = bundle.getString("question");
		correctAnswer = bundle.getString("correctAnswer");
		description = bundle.getString("description");
		TextView txtNext = (TextView) findViewById(R.id.btnNextQuestion);
		// The answer layout's next button is reused as a close button, and goNext ends the
		// activity.
		txtNext.setText("Close");
		showResult();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_show_quize_result_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void goBack(View v) 
	{
		super.onBackPressed();
	}
	
	/**
	 * Bound to the relabelled button; it calls finish directly rather than going through
	 * onBackPressed as goBack does.
	 */
	public void goNext(View v) 
	{
		finish();
	}

	public void showResult()
	{
		TextView txtQuestion = (TextView)findViewById(R.id.txtQuestion);
		TextView txtCorrectAns = (TextView)findViewById(R.id.txtCorrectAnswer);
		TextView txtAnsDetail = (TextView)findViewById(R.id.txtAnswerDetails);
		 
		// Question and description may carry HTML markup, so they are parsed. The correct answer
		// is only concatenated onto the label.
		txtQuestion.setText(Html.fromHtml(question));
		txtCorrectAns.setText("Correct Answer : " + correctAnswer);
		txtAnsDetail.setText(Html.fromHtml(description));
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen to the analytics tracker each time it becomes visible.
		MyApplication.getInstance().trackScreenView("ShowSolution ");
	}
	
}
