/*
 * Shows recognised sentences in a RecyclerView list. onCreateView builds the adapter, and
 * speechContentChanged replaces the adapter's data and redraws the list.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;

import java.util.List;

/**
 * The speech panel: the sentences recognised so far, who said them and when.
 */
public class SpeechFragment extends BaseFragment {
    private SpeechAdapter speechAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_elrotro_speech, container, false);
        speechAdapter = new SpeechAdapter(getActivity());
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(speechAdapter);
        return view;
    }

    public void speechContentChanged(List<AlinRecordBean> alinRecordBeans) {
        // Before onCreateView has run, the adapter is null and the update is dropped rather than
        // kept. A view created later starts empty until the next call.
        if (speechAdapter != null) {
            speechAdapter.setmAlinRecordBeans(alinRecordBeans);
            // A full refresh: every visible row is rebound, even when only one sentence was added.
            speechAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
