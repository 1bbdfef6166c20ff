/*
 * Builds the home screen where the user picks a school class. onCreateView inflates the layout and
 * wires twelve TextViews, one per class code from "NUR" and "KG" through "I" to "X". Each click
 * does the same two steps in order: it saves the code under the "EdutechmilesClassSelected" key
 * through CommonFunction.savePreferencesForLogin, then starts SubjectMainTabActivity with the code
 * in a "classId" extra. The buy-course view only shows a toast. All state is set up in
 * onCreateView, and the listeners read nothing from the fragment except its host activity.
 */
package com.evlelor.edutechmiles;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.edutechmiles.util.CommonFunction;

public class HomeFragment extends Fragment {


String registeredClass;

    /**
     * Holds the inflated layout so onCreateView can return it after all listeners are attached.
     */
    View rootView;

public void openKgSubjectTabScreen(View view){

}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.home_layout, container, false);


       // This cast throws ClassCastException if the fragment is hosted by any activity other than
       // MainActivity, so it must only be placed in MainActivity.
       MainActivity activity = (MainActivity) getActivity();

        // The view ids do not follow the variable numbers: b4 is bound to editText, which has no
        // number, and b5 to b12 are bound to editText4 to editText11, so check the ids when adding
        // or reordering classes.
        TextView b1 = (TextView) rootView.findViewById(R.id.editText1);
        TextView b2 = (TextView) rootView.findViewById(R.id.editText2);
        TextView b3 = (TextView) rootView.findViewById(R.id.editText3);
        TextView b4 = (TextView) rootView.findViewById(R.id.editText);
        TextView b5 = (TextView) rootView.findViewById(R.id.editText4);
        TextView b6 = (TextView) rootView.findViewById(R.id.editText5);
        TextView b7 = (TextView) rootView.findViewById(R.id.editText6);
        TextView b8 = (TextView) rootView.findViewById(R.id.editText7);

        TextView b9 = (TextView) rootView.findViewById(R.id.editText8);
        TextView b10 = (TextView) rootView.findViewById(R.id.editText9);
        TextView b11 = (TextView) rootView.findViewById(R.id.editText10);
        TextView b12 = (TextView) rootView.findViewById(R.id.editText11);
        TextView bBuyCourseTextView = (TextView) rootView.findViewById(R.id.buyCourseTextView);


        // Every listener below follows the same pattern, so changing one class's behavior means
        // editing all twelve blocks the same way.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is called at click time, when the fragment is attached, rather
                // than captured earlier.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "NUR");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                // The "classId" key and its exact string matter downstream: GuessTheNoActivity
                // reads the same key and compares it with equals("NUR"), so a missing extra there
                // would mean calling equals on null.
                bundle.putString("classId", "NUR");
                intent.putExtras(bundle);
                // The preference is written before startActivity, so the stored class is already
                // updated when the new activity is launched.
                startActivity(intent);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "KG" is not "NUR", so GuessTheNoActivity treats it with the larger 1 to 100
                // number ranges, like every other class code.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "KG");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "KG");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class codes from here on are Roman numerals, stored both in preferences and in
                // the extra as the same string.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "I");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "I");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b4 is bound to R.id.editText, not editText3, even though it sets class "II".
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "II");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "II");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on each TextView's id number is one lower than its variable number,
                // for example b5 and R.id.editText4.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "III");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "III");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "IV");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "IV");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "V");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "V");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code string is repeated in the preference call and the bundle, so the two
                // must be kept equal when it is edited.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "VI");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "VI");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "VII");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "VII");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "VIII");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "VIII");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "IX");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "IX");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "X" is the last class code, and b12 is bound to R.id.editText11.
                CommonFunction.savePreferencesForLogin(getActivity(), "EdutechmilesClassSelected", "X");
                Intent intent= new Intent(getActivity(), SubjectMainTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("classId", "X");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // This view does not navigate anywhere; a click only shows a short toast.
        bBuyCourseTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Its free now. Happy Learning..", Toast.LENGTH_SHORT).show();
            }
        });

        // The returned view already has all thirteen click listeners attached.
        return rootView;
    }

}
