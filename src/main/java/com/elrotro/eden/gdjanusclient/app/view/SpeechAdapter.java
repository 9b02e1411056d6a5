/*
 * Shows speech records as rows in a RecyclerView, one row per AlinRecordBean. Each row shows
 * "role(name)", a time and the text. setmAlinRecordBeans replaces the list's contents, and
 * onBindViewHolder reads from that list by position.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpeechAdapter extends RecyclerView.Adapter<SpeechAdapter.SpeechHolder>{
    Context mContext;

    /**
     * Created once in the constructor. The setter refills this same list rather than replacing it.
     */
    List<AlinRecordBean> mAlinRecordBeans;

    public SpeechAdapter(Context context){
        mContext=context;
        mAlinRecordBeans =new ArrayList<>();
    }

    @Override
    public SpeechHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.speech_item, parent,
                false);
        return new SpeechHolder(view);
    }

    @Override
    public void onBindViewHolder(SpeechHolder holder, int position) {
        AlinRecordBean bean= mAlinRecordBeans.get(position);
        // For role "A" and name "B" the row shows "A(B)".
        String name=bean.getRole()+"("+bean.getName()+")";
        holder.textName.setText(name);
        // alinTime is treated as epoch milliseconds and printed in 24-hour form in the device's
        // default time zone, for example 13:05:09.
        String time=new SimpleDateFormat("HH:mm:ss").format(new Date(bean.getAlinTime()));

        holder.textTime.setText(time);

        holder.textContext.setText(bean.getText());
    }

    @Override
    public int getItemCount() {
        if(mAlinRecordBeans ==null){
            return 0;
        }
        return mAlinRecordBeans.size();
    }

    /**
     * Returns the live list, so changes made through it show up in the adapter.
     */
    public List<AlinRecordBean> getmAlinRecordBeans() {
        return mAlinRecordBeans;
    }

    /**
     * Copies the given items into the adapter's own list. Passing in the list returned by
     * getmAlinRecordBeans would clear it before the copy and leave it empty. No notify call is
     * made here, so the caller must refresh the RecyclerView.
     */
    public void setmAlinRecordBeans(List<AlinRecordBean> mAlinRecordBeans) {
        this.mAlinRecordBeans.clear();
        this.mAlinRecordBeans.addAll(mAlinRecordBeans);
    }

    public class SpeechHolder extends RecyclerView.ViewHolder{
        TextView textName;
        TextView textContext;
        TextView textTime;
        public SpeechHolder(View itemView) {
            super(itemView);
            textName= (TextView) itemView.findViewById(R.id.text_speech_name);
            textTime= (TextView) itemView.findViewById(R.id.text_speech_time);
            textContext= (TextView) itemView.findViewById(R.id.text_speech_content);
        }
    }
}
