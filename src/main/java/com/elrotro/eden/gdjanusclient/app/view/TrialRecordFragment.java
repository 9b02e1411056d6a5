/*
 * A fragment that shows a trial record as HTML text, in one of three states: no content, content
 * not yet confirmed, or content confirmed. The host activity must implement
 * OnFragmentInteractionListener; onAttach enforces this and onDetach clears the reference.
 * showRecord chooses which of the three state views is visible and stores the text, and
 * showConfirmed redraws with that stored text. The confirm button sends CONFIRM_URL to the host,
 * but only while the radio button is checked.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrotro.eden.gdjanusclient.R;

public class TrialRecordFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The host gets this URI through onFragmentInteraction when the user confirms.
     */
    public static final String CONFIRM_URL="cmd://confirmed";
    /**
     * Read from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private View noContentView;
    private View notConfirmView;
    private RadioButton radioButton;
    private View confirmedView;
    private TextView trialRecordContent;

    /**
     * Kept so showConfirmed can redraw the same text when only the confirmed flag changes.
     */
    private String recordContent;

    public TrialRecordFragment() {
    }

    public static TrialRecordFragment newInstance(String param1, String param2) {
        TrialRecordFragment fragment = new TrialRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_trial_record, container, false);
        noContentView=view.findViewById(R.id.record_no_content);
        notConfirmView=view.findViewById(R.id.record_no_confired_layout);
        confirmedView=view.findViewById(R.id.record_confirmed_layout);
        radioButton= (RadioButton) view.findViewById(R.id.radio_confirm);
        trialRecordContent= (TextView) view.findViewById(R.id.text_record_content);
        // Lets a long record scroll inside the TextView.
        trialRecordContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        View button=view.findViewById(R.id.btn_confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the radio unchecked, only a centred toast is shown and the host is not
                // told.
                if(!radioButton.isChecked()){

                    Toast toast = Toast.makeText(getActivity(), "必须先确认笔录", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else{
                    onButtonPressed(Uri.parse(CONFIRM_URL));
                }
            }
        });
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // After onDetach the listener is null, so a late press is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast depends on this check. A host that does not implement the interface fails right
        // away at attach rather than on the first click.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    private void showConfirmedView(boolean visible){
        if(visible){
            confirmedView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            confirmedView.setVisibility(View.INVISIBLE);
        }
    }


    private void showNotConfirmedView(boolean visible){
        if(visible){
            notConfirmView.setVisibility(View.VISIBLE);
        }else{
            notConfirmView.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoContentView(boolean visible){
        if(visible){
            noContentView.setVisibility(View.VISIBLE);
        }else{
            noContentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A Handler built with no arguments uses the looper of the calling thread. The record is
     * therefore drawn later on that same thread, not right away, and that thread must have a
     * looper.
     */
    public void showRecordPost(final String context,final boolean isConfirmed){
        Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                showRecord(context,isConfirmed);
            }
        });
    }
    /**
     * The views used here are assigned in onCreateView, so this must run after it. A null or empty
     * text shows only the no-content view and leaves the old text in the TextView. Any other text
     * shows exactly one of the confirmed or not-confirmed views.
     */
    public void showRecord(String context,boolean isConfirmed){

        recordContent =context;

        if(context==null||context.length()==0){
            showNoContentView(true);
            showConfirmedView(false);
            showNotConfirmedView(false);
        }else{
            if(isConfirmed){
                showConfirmedView(true);
                showNotConfirmedView(false);
            }else{
                showNotConfirmedView(true);
                showConfirmedView(false);
            }
            trialRecordContent.setText(Html.fromHtml(context));
        }
    }

    public void showConfirmed(boolean isConfirmed) {
        // If no record has been shown yet, recordContent is null and this shows the no-content
        // state.
        showRecord(recordContent,isConfirmed);
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
