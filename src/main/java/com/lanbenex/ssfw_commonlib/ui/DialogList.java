/*
 * Shows a titled list of DataBean entries in a BaseDialog and hands the chosen entries to an
 * ItemSelectCallback. In single mode, a tap sends a one-entry list and closes the dialog. In multi
 * mode, taps toggle flags in duoxuanList, which matches listData index by index, and the confirm
 * button sends every flagged entry in list order. The init hooks depend on one another's fields:
 * initData needs listview from initView, and initThing needs adapter and mBtQd.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.List;

public class DialogList extends BaseDialog {

    /**
     * Rows read from this copy, so adding to or removing from the caller's list later does not
     * change the rows.
     */
    private List<TsdmResponse.DataBean> listData = new ArrayList<>();
    private ListView listview;
    private Button mBtQd;

    private DialogListAdapter adapter;
    private ItemSelectCallback mItemSelectCallback;
    private Context mContext;
    private String mTitle;
    private boolean mIsDuoxuan = false;
    /**
     * One flag per row, created only in multi mode with a non-empty list, so it stays null
     * otherwise.
     */
    private List<Boolean> duoxuanList;

    public DialogList(@NonNull Context context, String title, List<TsdmResponse.DataBean> list, boolean isDuoxuan, ItemSelectCallback itemSelectCallback) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mItemSelectCallback = itemSelectCallback;

        this.mIsDuoxuan = isDuoxuan;
        // A null or empty list leaves no rows and no flags, so confirming in multi mode sends an
        // empty list.
        if (list != null && list.size() > 0) {
            listData.clear();
            listData.addAll(list);

            if (isDuoxuan) {
                duoxuanList = new ArrayList<>();
                for (TsdmResponse.DataBean dataBean : list) {
                    duoxuanList.add(false);
                }

            }
        }

    }

    /**
     * Stays 0 unless setTopImage is called.
     */
    private int topImg;

    public void setTopImage(int resId) {
        this.topImg = resId;
    }

    @Override
    protected int getTopImage() {
        return topImg;
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_list;
    }

    @Override
    protected String getTipTitle() {
        // Falls back to a default prompt when the title is null or empty.
        return TextUtils.isEmpty(mTitle) ? "请选择" : mTitle;
    }

    @Override
    protected void initView(View view) {
        listview = (ListView) view.findViewById(R.id.lv_dialog);
        mBtQd = (Button) view.findViewById(R.id.bt_duoxuan_qd);

        if (mIsDuoxuan) {
            mBtQd.setVisibility(View.VISIBLE);
        } else {
            mBtQd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        adapter = new DialogListAdapter();
        listview.setAdapter(adapter);
    }

    @Override
    protected void initThing() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A tap in multi mode only flips that row's flag and redraws so the checkbox icon
                // follows; nothing is reported until confirm.
                if (mIsDuoxuan) {
                    //多选
                    boolean b = duoxuanList.get(i);
                    duoxuanList.set(i, !b);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no callback, a tap in single mode does nothing and the dialog stays
                    // open.
                    if (mItemSelectCallback != null) {

                        List<TsdmResponse.DataBean> list1 = new ArrayList<>();
                        list1.add(listData.get(i));
                        mItemSelectCallback.itemSelect(list1);
                        dismiss();
                    }
                }


            }
        });

        mBtQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemSelectCallback != null) {

                    List<TsdmResponse.DataBean> list1 = new ArrayList<>();
                    // The flags are walked in row order, so flags [true, false, true] send entries
                    // 0 and 2.
                    if (duoxuanList != null && duoxuanList.size() > 0) {
                        for (int i = 0; i < duoxuanList.size(); i++) {
                            if (duoxuanList.get(i)) {
                                list1.add(listData.get(i));
                            }
                        }
                    }

                    // The callback still runs, with an empty list, when no row is checked.
                    mItemSelectCallback.itemSelect(list1);
                    dismiss();
                }


            }
        });
    }

    class DialogListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // A new row view is built only when there is no recycled one; recycled views reuse the
            // holder stored in their tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list, null);
                holder.tv = (TextView) view.findViewById(R.id.name);
                holder.check = (ImageView) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The checkbox is shown only in multi mode, and its icon is picked from the row's flag
            // on every bind, so recycled views never keep a stale state.
            if (mIsDuoxuan) {
                holder.check.setVisibility(View.VISIBLE);

                boolean b = duoxuanList.get(i);
                if (b) {
                    holder.check.setImageResource(R.mipmap.__picker_checkbox_marked);
                } else {
                    holder.check.setImageResource(R.mipmap.__picker_checkbox_n);
                }
            } else {
                holder.check.setVisibility(View.GONE);
            }


            // The row text is the entry's getMc value.
            holder.tv.setText(listData.get(i).getMc());
            return view;
        }
    }

    static class ViewHolder {
        TextView tv;
        ImageView check;
    }

    public interface ItemSelectCallback {
        void itemSelect(List<TsdmResponse.DataBean> selectlist);
    }
}
