/*
 * Shows a list of party entries handed in at construction, one row per entry with a name, a
 * bracketed unit and an address. The list is stored in the fragment arguments so initData can read
 * it back. The root view is inflated once and reused when the view is recreated, and onDestroyView
 * detaches it so the next onCreateView can return it again.
 */
package com.lanbenex.ssfw_business.wdaj.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;

import java.io.Serializable;
import java.util.List;

public class WdajDsrFragment extends Fragment {
    private View rootView;
    private DsrListAdapter mAdapter;
    private LayoutInflater inflater;

    private ListView mLvDsr;
    private List<WdajDetailsResponse.DataBean.DsrBean> data;

    public WdajDsrFragment() {
    }

    @SuppressLint("ValidFragment")
    public WdajDsrFragment(List<WdajDetailsResponse.DataBean.DsrBean> data) {
        this.data = data;
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // rootView outlives onDestroyView for as long as the fragment instance lives, so inflation
        // and setup run only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dsr, container, false);
            initView();
            initData();
            initThing();
        }
        return rootView;
    }

    private void initData() {
        if (getArguments() != null) {
            data = (List<WdajDetailsResponse.DataBean.DsrBean>) getArguments().getSerializable("data");
        }
        // A null or empty list leaves the ListView with no adapter, so it shows no rows.
        if (data != null && data.size() > 0) {
            mAdapter = new DsrListAdapter();
            mLvDsr.setAdapter(mAdapter);
        }
    }

    private void initView() {
        mLvDsr = rootView.findViewById(R.id.lv_dsr);
    }

    private void initThing() {

    }

    class ViewHolder {
        TextView tvName;
        TextView tvDz;
    }

    class DsrListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            if (data == null) {
                return null;
            }
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_dsr, null);
                holder.tvName = convertView.findViewById(R.id.tv_name_dw);
                holder.tvDz = convertView.findViewById(R.id.tv_dz);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // For an entry with xinm "A" and ssdw "B" the name line reads "A（B）", using full-width
            // brackets.
            holder.tvName.setText(data.get(position).getXinm() + "（" + data.get(position).getSsdw() + "）");
            holder.tvDz.setText(data.get(position).getDz());
            return convertView;
        }
    }

    /**
     * Removes the cached rootView from its container before teardown, because a view that still
     * has a parent throws IllegalStateException when it is returned from onCreateView and added
     * again.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }
}
