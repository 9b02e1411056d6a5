/*
 * Lists records from the dajy/GetDaJyxx endpoint in a refreshable list filtered by a date range.
 * getTopView builds the start and end date pickers, defaulting to the current month, and keeps the
 * chosen dates in two fields. doCallNet sends those dates with the stored zjhm and passes the
 * list, or an error state, to the base class through callNetFinish. getItemView renders each
 * record and colors its status; tapping a row opens the detail screen, and the bottom button opens
 * the same screen in apply mode.
 */
package com.lanbenex.ssfw_business.dajy.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.dajy.activity.DajySqXqActivity;
import com.lanbenex.ssfw_business.dajy.bean.DajySqjlListResponse;
import com.lanbenex.ssfw_business.dajy.bean.DajySqjlListResponse.WjDaInfoBean;
import com.lanbenex.ssfw_commonlib.fragment.BaseListRefreshFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.customdatepicker.DialogDateTimeSelect;
import com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom.BottomDatePicker;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.TimeUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 档案申请记录
 */
public class DajySqjlFragment extends BaseListRefreshFragment<WjDaInfoBean> {
    /**
     * Start and end dates as yyyy-MM-dd strings; set in getTopView, changed only by the pickers
     * and read by doCallNet, so they stay null until getTopView has run.
     */
    private String mstrJsrq;
    private String mstrKsrq;

    /**
     * Opens the detail activity in xq mode with the tapped record passed as the data extra.
     */
    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id, WjDaInfoBean bean) {
        super.itemClick(parent, view, position, id, bean);
        Intent intent = new Intent(mContext, DajySqXqActivity.class);
        intent.putExtra("type", "xq");
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    @Override
    protected View getTopView(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.layout_dajysqjl_top, parentViewGroup, false);

        final TextView tvKssj = (TextView) view.findViewById(R.id.tv_kssj);
        final TextView tvJssj = (TextView) view.findViewById(R.id.tv_jssj);
        LinearLayout llKssj = (LinearLayout) view.findViewById(R.id.ll_kssj);
        LinearLayout llJssj = (LinearLayout) view.findViewById(R.id.ll_jssj);
        ImageView ivSearch = (ImageView) view.findViewById(R.id.iv_search);

        // Defaults the range to the whole current month: day 01 through the day count TimeUtil
        // gives for that year and month, zero-padded below 10 so a value of 9 becomes 09.
        String nowTime =TimeUtil.getNowTime("yyyy-MM-dd");
        String[] datas = nowTime.split("-");
        int dayNum =TimeUtil.getDayNumForMonth(datas[0], datas[1]);

        tvKssj.setText(datas[0] + "-" + datas[1] + "-01");
        tvJssj.setText(datas[0] + "-" + datas[1] + "-" + (dayNum < 10 ? "0" + dayNum : dayNum));

        // The fields get the same strings as the labels, so the first search uses exactly the
        // range shown.
        mstrKsrq=datas[0] + "-" + datas[1] + "-01";
        mstrJsrq=datas[0] + "-" + datas[1] + "-" + (dayNum < 10 ? "0" + dayNum : dayNum);

        llKssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDateTimeSelect.showDateSelectDialogOnlyDate(mContext, new BottomDatePicker.OnDateResultListener() {
                    @Override
                    public void handle(String time) {
                        // A picked start date is rejected with a toast only when compareTime
                        // against the end date is positive, and the label and field then keep
                        // their old value; the check is skipped while the end date is empty.
                        if (!TextUtils.isEmpty(mstrJsrq) ) {
                            if( TimeUtil.compareTime(time,mstrJsrq,"yyyy-MM-dd")>0) {
                                UiUtils.showToastShort("开始日期不能大于结束日期");
                                return;
                            }
                        }

                       tvKssj.setText(time);
                       mstrKsrq=time;

                    }
                });
            }
        });
        llJssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDateTimeSelect.showDateSelectDialogOnlyDate(mContext, new BottomDatePicker.OnDateResultListener() {
                    @Override
                    public void handle(String time) {
                        // Mirror of the start check: a picked end date is rejected only when
                        // compareTime against the start date is negative.
                        if (!TextUtils.isEmpty(mstrKsrq) ) {
                            if( TimeUtil.compareTime(time,mstrKsrq,"yyyy-MM-dd")<0) {
                                UiUtils.showToastShort("结束日期不能小于开始日期");
                                return;
                            }
                        }

                        tvJssj.setText(time);
                        mstrJsrq=time;

                    }
                });
            }
        });
        // Picking dates does not reload the list; only this button calls autoRefresh, using the
        // range now held in the fields.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRefresh();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // The bottom button starts a new application: the same activity in sq mode, with no data
        // extra.
        setBottomBtn("我要申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DajySqXqActivity.class);
                intent.putExtra("type", "sq");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void doCallNet(final boolean isLoadMore) {


        // Request parameters are zjhm from stored preferences, startSqsj for the range start and
        // sqsj for the range end.
        final SharedPreferencesService preferencesService = new SharedPreferencesService(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("zjhm", preferencesService.getZjhm());
        map.put("startSqsj",mstrKsrq);
        map.put("sqsj", mstrJsrq);


        String url = BusinessInit.B_SWT_URL + "/dajy/GetDaJyxx";
        CommonHttp.call(url, map, new CommonHttpRequestCallback<DajySqjlListResponse>() {
            @Override
            public void onHttpSuccess(DajySqjlListResponse response) {
                // Code 0 passes the list as success and code 2 as nodata; any other code reports
                // error with the server's msg, while a null response or a transport failure
                // reports error with no message.
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        callNetFinish(isLoadMore, response.getWjDaInfo(), "success", null);
                    } else if ("2".equals(response.getCode())) {
                        callNetFinish(isLoadMore, response.getWjDaInfo(), "nodata", null);
                    } else {
                        callNetFinish(isLoadMore, null, "error", response.getMsg());
                    }
                } else {
                    callNetFinish(isLoadMore, null, "error", null);
                }
            }

            @Override
            public void onHttpFail(int errorCode, String errorMsg) {
                callNetFinish(isLoadMore, null, "error", null);
            }
        });
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a row view is inflated and its five TextViews looked up only once,
        // then found again through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dajy_sqjl, null);
            holder.tvAh = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.tvZt = (TextView) convertView.findViewById(R.id.tv_zt);
            holder.tvDsr = (TextView) convertView.findViewById(R.id.tv_dsr);
            holder.tvAy = (TextView) convertView.findViewById(R.id.tv_ay);
            holder.tvShsj = (TextView) convertView.findViewById(R.id.tv_shsj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is shown as the bean returns it, with no formatting.
        holder.tvAh.setText(mListData.get(position).getAH());
        holder.tvDsr.setText(mListData.get(position).getDSRR());
        holder.tvZt.setText(mListData.get(position).getZTMC());
        holder.tvAy.setText(mListData.get(position).getAY());
        holder.tvShsj.setText(mListData.get(position).getSHSJ());

        // Status color: ZT of SQ with SPZT other than BTY uses the main color, ZT of TY uses
        // green, and everything else is red, so SQ with BTY is red too.
        if ("SQ".equals(mListData.get(position).getZT()) && !"BTY".equals(mListData.get(position).getSPZT()))
            holder.tvZt.setTextColor(getResources().getColor(R.color.colorMain));
        else if("TY".equals(mListData.get(position).getZT()))
            holder.tvZt.setTextColor(getResources().getColor(R.color.green));
        else
            holder.tvZt.setTextColor(getResources().getColor(R.color.red));
        return convertView;
    }

    /**
     * Returns true for the base class; the request carries no paging parameter, so each call
     * fetches the whole date range at once.
     */
    @Override
    protected boolean getIsNoLoadMore() {
        return true;
    }

    /**
     * Holds a row's five TextViews so getItemView skips findViewById on recycled rows.
     */
    static class ViewHolder {
        TextView tvAh;
        TextView tvZt;
        TextView tvDsr;
        TextView tvAy;
        TextView tvShsj;
    }
}
