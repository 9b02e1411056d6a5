/*
 * Shows a month calendar that marks the days holding matters, with the matter list for the
 * selected day below it. On start, initData sets selectedDate to today and requests the whole
 * month's matters. After that, each day selection or month switch chooses between a one-day
 * request (requestMatters), a month request (requestMonthMatters) or clearing the list with no
 * request. handleMatterList applies a request result to the shared state: matterDates (yyyyMMdd
 * strings), the calendar markers and the adapter. monthChanged is set by onMonthChange and cleared
 * at the end of onCalendarSelect, so only the first selection after a month switch reloads that
 * month.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.ui.IntegerRes;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.wdsx.view.WdxsCalendarDecoration;
import com.lanbenex.ssfw_business.wdsx.view.CustomMonthView;
import com.lanbenex.ssfw_business.wdsx.view.CustomWeekBar;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxListBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.dialog.PickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 类描述：日程界面
 */
public class WdsxCalendarActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    /**
     * TextView: 标题
     */
    private TextView titleView;
    /**
     * ImageView: 标题栏右侧的添加按钮
     */
    private ImageView funImg;
    /**
     * CalendarView: 日历控件
     */
    CalendarView calendarView;
    /**
     * RecyclerView: 事项列表
     */
    private RecyclerView recyclerView;
    /**
     * CalendarMatterAdapter: 事项列表适配器
     */
    WdsxCalendarAdapter adapter;
    /**
     * TextView: 头部的年月显示
     */
    private TextView dateView;
    /**
     * ImageView: 切换到上个月
     */
    private ImageView leftView;
    /**
     * ImageView: 切换到下个月
     */
    private ImageView rightView;
    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * 存放 有事项的日期, 使用 yyyyMMdd 格式
     */
    private List<String> matterDates;
    /**
     * 当前选择的日期, 使用 yyyy-MM-dd 格式
     */
    private String selectedDate;
    /**
     * 用于 PickerDialog 的 最小时间
     */
    private String rangeStart;
    /**
     * 用于 PickerDialog 的 最大时间
     */
    private String rangeEnd;
    /**
     * 当前日期 所在月份是否改变
     */
    private boolean monthChanged = false;

    /**
     * 返回布局 xml
     */
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wdsx_calendar;
    }

    /**
     * 初始化 视图控件
     */
    @Override
    protected void initView() {
        // initListener dereferences funImg, leftView, rightView and dateView, so all four must
        // already be assigned by these init calls.
        initTitleBar();
        initCalendar();
        initDateHeader();
        initRecycler();
    }

    /**
     * 初始化 数据
     */
    @Override
    protected void initData() {
        // userInfo must exist before loadMonth, because both request methods read the status type,
        // ID number and lawyer data from it.
        userInfo = new UserInfo(this);
        // 获取当前日期, yyyy-MM-dd 格式
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date());
        // 加载当前日期所在月份的 日期
        loadMonth(selectedDate);
    }

    /**
     * 监听器
     */
    @Override
    protected void initListener() {
        findViewById(ViewIds.back).setOnClickListener(this);
        funImg.setOnClickListener(this);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        dateView.setOnClickListener(this);
    }

    /**
     * 创建标记日期
     */
    private Calendar newSchemeCalendar(int year, int month, int day) {
        // The library Calendar takes a 1-based month, which is why toCompactDate and toDashDate
        // subtract 1 before handing it to java.util.Calendar.
        Calendar calender = new Calendar();
        calender.setYear(year);
        calender.setMonth(month);
        calender.setDay(day);
        calender.setSchemeColor(getResources().getColor(ColorRes.scheme_color));
        calender.setScheme("has_item");
        return calender;
    }


    /**
     * 初始化 CalendarView
     */
    private void initCalendar() {
        // The week bar, month view and listeners are set before any data arrives, so the first
        // month load and selection reach this activity.
        calendarView = (CalendarView) findViewById(ViewIds.calendarView);
        calendarView.setWeekBar(CustomWeekBar.class);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setMonthView(CustomMonthView.class);
    }

    /**
     * 初始化 日历关联 日期头部区域，包括 当前日期显示 和 切换 日期的图标
     */
    private void initDateHeader() {
        dateView = (TextView) findViewById(ViewIds.dateTv);
        leftView = (ImageView) findViewById(ViewIds.leftIv);
        rightView = (ImageView) findViewById(ViewIds.rightIv);
        // 获取当前日期 为了动态获取 当前月份 的头部日期
        Date dateNow = new Date();
        // 按资源中的日期格式 来格式化上面 dateNow 为字符串日期
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(StringIds.calendar_date_format), Locale.CHINESE);
        // 获取当前月份 被格式化的 日期字符串
        String curMonDate = dateFormat.format(dateNow);
        // 给 日期 TextView 设置 当前 月份的日期
        dateView.setText(curMonDate);
        // The cast assumes dateView sits directly in a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateView.getLayoutParams();
        // 将其宽度 设置为 屏幕宽度一半
        params.width = ToastUtils.getScreenWidth(this) / 2;
        // Reassigning the params applies the new width, which is half of the value
        // ToastUtils.getScreenWidth returns.
        dateView.setLayoutParams(params);
    }

    /**
     * 初始化 事项列表的容器 RecyclerView
     */
    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 固定卡片大小
        recyclerView.setHasFixedSize(true);
        // 设置装饰
        recyclerView.addItemDecoration(new WdxsCalendarDecoration());
        // 设置适配器
        adapter = new WdsxCalendarAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleView = (TextView) findViewById(ViewIds.title);
        // The "title" extra is used when present and non-empty; otherwise the calendar_title
        // resource is shown.
        String title = TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getString(StringIds.calendar_title)
                : getIntent().getStringExtra("title");
        titleView.setText(title);
        funImg = (ImageView) findViewById(ViewIds.funImg);
        funImg.setVisibility(View.VISIBLE);
        funImg.setScaleType(ImageView.ScaleType.CENTER);
        // The add icon opens WdsxGrsxAddXqActivity through openAddPage for the currently selected
        // date.
        funImg.setImageResource(DrawableRes.ic_calendar_add);
    }

    /**
     * 响应点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 返回键
        if (id == ViewIds.back) {
            finish();
        }
        // 右上角的添加
        else if (id == ViewIds.funImg) {
            openAddPage();
        }
        // 头部时间条中间的日期
        else if (id == ViewIds.dateTv) {
            pickDateRange();
        }
        // 左侧的 上个月
        else if (id == ViewIds.leftIv) {
            // Scrolling the calendar can change the month, which then reaches onMonthChange and
            // updates the header text.
            calendarView.scrollToPre();
        }
        // 右侧的 下个月
        else if (id == ViewIds.rightIv) {
            calendarView.scrollToNext();
        }
    }

    /**
     * 当日历 月份 改变时 被调用的回调函数
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Setting the flag makes the next onCalendarSelect request the whole month, replacing the
        // day markers for the newly shown month.
        dateView.setText(getString(StringIds.calendar_date, year, month));
        monthChanged = true;
    }

    /**
     * Shows the allowed year range, read from the min_year and max_year integer resources.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        ToastUtils.show(getString(StringIds.calendar_range,
                getResources().getInteger(IntegerRes.min_year),
                getResources().getInteger(IntegerRes.max_year)));
    }

    /**
     * 当日历中的日期项 被选择时触发
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // For a day with month 3 and day 5, strDate becomes "yyyy-03-05", and toCompactDate below
        // gives "yyyy0305".
        String strDate = toDashDate(calendar);
        // 如果当前月份 的日期没有清单时
        if (matterDates == null || matterDates.size() <= 0) {
            // 一律需要去网络请求
            loadMatters(strDate, monthChanged);
        }
        // 如果当前月份 有事项的日期清单
        else {
            // 当前选择日期 不包含在 事项日期清单内时
            String tmpDate = toCompactDate(calendar);
            // When dates are known, the month is unchanged and the day has no matter, the list is
            // cleared without a request; a new month or a marked day falls through to loadMatters.
            if (!matterDates.contains(tmpDate) && !monthChanged) {
                adapter.setData("", null);
                adapter.notifyDataSetChanged();
            }
            // 上面的情况不符合时
            else {
                loadMatters(strDate, monthChanged);
            }
        }
        // selectedDate is updated after the request is issued, so handleMatterList later compares
        // the answered date against this newer selection.
        selectedDate = strDate;
        monthChanged = false;
    }

    /**
     * 根据日期加载 事项
     *
     * @param date
     * @param needReloadMonth 是否需要 同时重新加载 当前月份的事项日期
     */
    private void loadMatters(String date, boolean needReloadMonth) {
        // 需要 重新刷新当前月事项 时
        if (needReloadMonth) {
            // A month request fetches the dates for the whole month of date, not only that day.
            requestMonthMatters(date);
        }
        // 不需要
        else {
            // A one-day request with no page parameter for the callback.
            requestMatters(date, false, null);
        }
    }

    /**
     * 处理 日期项的 数据
     *
     * @param date            日期
     * @param needReloadMonth 是否需要 同时重新加载 当前月份的事项日期
     * @param result          请求结果
     */
    void handleMatterList(String date, boolean needReloadMonth, WdsxListBean result) {
        // 如果是成功的
        if (result != null && result.isSuccess()) {
            // 如果需要重新加载 日期中含有 事项的 一个月数据
            // 则将其中的日期事项标记出来
            if (needReloadMonth && !TextUtils.isEmpty(result.getRq())) {
                // rq holds comma-separated yyyyMMdd dates; markSchemeDates replaces matterDates
                // with them and re-marks the visible month.
                markSchemeDates(result.getRq().split(","));
            }
            // 设置日期列表数据
            if (null != result.getData() && !result.getData().isEmpty()) {
                adapter.setData(date, result.getData());
                // 维护 有事项的日期列表
                if (!needReloadMonth) {
                    // A one-day result with data adds that day to matterDates and marks it, so a
                    // newly created matter shows a marker without a month reload.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
                    try {
                        // 获取 Date 对象
                        Date tmpDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(date);
                        // 将其转换成 sdf 格式对应的 字符串日期
                        String tmpStr = sdf.format(tmpDate);
                        // 当为新的一天的数据时
                        if (matterDates == null || !matterDates.contains(tmpStr)) {
                            // 添加起来
                            if (matterDates == null) {
                                matterDates = new ArrayList<>();
                            }
                            // java.util.Calendar MONTH is 0-based, hence the +1 below to match the
                            // library Calendar.
                            matterDates.add(tmpStr);
                            // 使用 系统的 Calendar 以将 日期格式化为需要的分段
                            java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
                            // 根据 Date 时间来设置日期
                            tmpCalendar.setTime(tmpDate);
                            // 创建 日期 标记
                            Calendar schemeCalend = newSchemeCalendar(
                                    tmpCalendar.get(java.util.Calendar.YEAR),
                                    tmpCalendar.get(java.util.Calendar.MONTH) + 1,
                                    tmpCalendar.get(java.util.Calendar.DAY_OF_MONTH)
                            );
                            calendarView.addSchemeDate(schemeCalend);
                        }
                    } catch (ParseException e) {
                        // On a parse failure no marker is added, but the adapter already holds the
                        // new data.
                        e.printStackTrace();
                    }
                }
            } else {
                // Success with an empty data list clears the displayed matters.
                adapter.setData("", null);
            }
        }
        // 标记状态为 无数据
        else if (result != null && result.isNoData()) {
            // 需要重新刷新当前月份数据的
            if (needReloadMonth && !TextUtils.isEmpty(result.getRq())) {
                markSchemeDates(result.getRq().split(","));
            }
            // A no-data status still updates the month markers when requested, then empties the
            // list.
            adapter.setData("", null);
        }
        // 失败提示
        else {
            // Failure returns early, so the list is not refreshed and reloadPreviousDate is
            // skipped; the old contents stay.
            ToastUtils.show("获取事项数据失败");
            return;
        }
        // Reached only on success or no-data, after the adapter's data has been replaced.
        adapter.notifyDataSetChanged();
        // 请求日期与当前选择日期不同时, 重新加载当前选择日期的事项
        reloadPreviousDate(date);
    }

    /**
     * 根据日期 请求事项数据
     *
     * @param date            日期
     * @param needReloadMonth 是否需要 同时重新加载 当前月份的事项日期
     * @param oriPageNum      传给回调的附加参数
     */
    private void requestMatters(final String date, final boolean needReloadMonth, final String oriPageNum) {
        // 请求的参数
        Map<String, String> params = new HashMap();
        // 添加 基本的 参数
        params.put("cid", AppConfig.cid);
        // These identity parameters are built the same way in requestMonthMatters.
        params.put("fydm", AppConfig.fydm);
        params.put("statusType", userInfo.getStatusType());
        params.put("sqrzjhm", userInfo.getIdNumber());
        // 律师用户附带执业证号
        if (userInfo.isLawyer()) {
            // zyzh is sent only for lawyer users.
            params.put("zyzh", userInfo.getLawyerLicenseNo());
        }
        // ksrq and jsrq are the same compact day ("yyyy-MM-dd" with dashes removed), so the server
        // is asked for a one-day range.
        params.put("ksrq", date.replace("-", ""));
        params.put("jsrq", date.replace("-", ""));
        // The callback receives the date and needReloadMonth so the result can be matched to this
        // request.
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/matterList", params,
                new DayMatterCallback(this, loadingDialog, oriPageNum, date, needReloadMonth));
    }

    /**
     * 标记存在事项的日期
     *
     * @param dates yyyyMMdd 格式的日期
     */
    private void markSchemeDates(String[] dates) {
        // An empty array leaves matterDates and all markers untouched.
        if (dates == null || dates.length <= 0) {
            return;
        }
        // 刷新 事项日期列表
        List<String> datesList = Arrays.asList(dates);
        // Arrays.asList returns a fixed-size list; copying into an ArrayList is needed because
        // handleMatterList later calls add on matterDates.
        matterDates = new ArrayList<>(datesList);
        // 获取当前月份的 已加载的日历列表
        List<Calendar> list = calendarView.getCurrentMonthCalendars();
        // With no loaded calendars, matterDates is still replaced but no markers are set.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The map is keyed by each scheme Calendar's toString().
        Map<String, Calendar> map = new HashMap<>();
        for (Calendar calendar : list) {
            // 获取 当前日期对应的紧凑日期
            String tmpDate = toCompactDate(calendar);
            // 当日清单中包含当前日期时
            if (matterDates.contains(tmpDate)) {
                // 创建标记日期对象
                Calendar sCalendar = newSchemeCalendar(
                        calendar.getYear(), calendar.getMonth(), calendar.getDay()
                );
                // 以日期字符串为键放入映射表
                map.put(sCalendar.toString(), sCalendar);
            }
        }
        // 根据Map中的日期项来更新 CalendarView
        if (map.size() > 0) {
            // The call is skipped when no visible day matches, so any earlier markers are left in
            // place.
            calendarView.setSchemeDate(map);
        }
    }

    /**
     * 根据日期获取紧凑格式 yyyyMMdd 的日期
     */
    private String toCompactDate(Calendar calendar) {
        // getInstance carries the current time, but only year, month and day are set and
        // formatted, so the time of day does not affect the result.
        java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
        // 系统 Calendar 的月份从 0 开始
        tmpCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(tmpCalendar.getTime());
    }

    /**
     * 根据日期获取一般格式 yyyy-MM-dd 格式日期
     */
    private String toDashDate(final Calendar calendar) {
        // Same conversion as toCompactDate, but in the dashed form that selectedDate and the
        // request methods use.
        java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
        tmpCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(tmpCalendar.getTime());
    }

    /**
     * 根据 给定日期 加载 日历上的当前月的日期数据
     */
    private void loadMonth(String date) {
        // 加载 日期数据
        loadMatters(date, true);
    }

    /**
     * 请求日期与当前选择日期不同时, 当前选择日期有事项则重新加载其事项, 否则清空列表
     *
     * @param curDate 本次请求的日期
     */
    private void reloadPreviousDate(String curDate) {
        // 如果请求日期 和 当前选择日期一样, 或事项日期列表为空, 则无需进行重新加载
        if (curDate.equals(selectedDate) || matterDates == null) {
            // Nothing to do when the answered date is still the selection, or when no matter dates
            // are known yet.
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        try {
            // selectedDate is yyyy-MM-dd and is converted to the compact form used in matterDates.
            Date tmpDate = sdf.parse(selectedDate);
            // 获取紧凑日期格式
            String compactDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(tmpDate);
            // 当数据中存在时, 进行二次加载
            if (matterDates.contains(compactDate)) {
                // Only a one-day request here; the month markers are not reloaded.
                loadMatters(selectedDate, false);
            } else {
                // The selected day has no matter, so the list shown for the other date is cleared.
                adapter.setData("", null);
                adapter.notifyDataSetChanged();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开 添加新事项 页面
     */
    private void openAddPage() {
        // Type 1 opens the add form; the date extra is the yyyy-MM-dd selectedDate, which that
        // activity parses.
        Intent intent = new Intent(this, WdsxGrsxAddXqActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("date", selectedDate);
        // Request code 20 is checked in onActivityResult.
        startActivityForResult(intent, 20);
    }

    /**
     * 请求码为 20 且结果码为 30 时, 刷新页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 30 from request 20 triggers a reload of the selected day; the markers
        // are updated by handleMatterList's one-day branch.
        if (requestCode == 20 && resultCode == 30) {
            // 请求 选择日期的 事项
            loadMatters(selectedDate, false);
        }
    }

    /**
     * 头部日期点击事件, 弹出起止日期选择
     */
    private void pickDateRange() {
        // 尚无起止日期时, 生成默认范围
        if (TextUtils.isEmpty(rangeStart) || TextUtils.isEmpty(rangeEnd)) {
            // 获取当前时间
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The default range runs from January 1 of last year to December 31 of next year,
            // keeping the current time of day in the "HH:mm" part.
            calendar.setTime(new Date());
            // 设置年份为 现在年份减去1年
            calendar.add(java.util.Calendar.YEAR, -1);
            // 设置月份为 1月
            calendar.set(java.util.Calendar.MONTH, calendar.getActualMinimum(java.util.Calendar.MONTH));
            // 设置当月的第一天
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMinimum(java.util.Calendar.DAY_OF_MONTH));
            // For current year Y this gives "(Y-1)-01-01 HH:mm".
            rangeStart = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(calendar.getTime());


            // 重置来设置结束时间
            calendar.clear();
            // 设置当前时间
            calendar.setTime(new Date());
            // 设置年份为当前年份 加 1年
            calendar.add(java.util.Calendar.YEAR, 1);
            // 设置为当年的最后一个月
            calendar.set(java.util.Calendar.MONTH, calendar.getActualMaximum(java.util.Calendar.MONTH));
            // 设置当前月的 最后一天
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            // The actual maximum day is read after the month is set to December, so this gives
            // "(Y+1)-12-31 HH:mm". Both bounds are computed only while either one is empty.
            rangeEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(calendar.getTime());
        }
        // 创建 时间选择对话框
        PickerDialog.showDateRangePicker(this, rangeStart, rangeEnd, new DateRangeListener(this));
    }

    /**
     * Requests the matters of the whole month that contains date, which must be in yyyy-MM-dd
     * form.
     */
    public void requestMonthMatters(String date) {
        // 请求的参数
        Map<String, String> params = new HashMap();
        // 添加 基本的 参数
        params.put("cid", AppConfig.cid);
        // The same identity parameters as in requestMatters.
        params.put("fydm", AppConfig.fydm);
        params.put("statusType", userInfo.getStatusType());
        params.put("sqrzjhm", userInfo.getIdNumber());
        // 律师用户附带执业证号
        if (userInfo.isLawyer()) {
            // zyzh is sent only for lawyer users.
            params.put("zyzh", userInfo.getLawyerLicenseNo());
        }
        // 通过日期去请求月份的 有事项的列表
        String[] split = date.split("-");
        // 获取本月总天数
        int days = DateUtil.getDaysOfMonth(split[0], split[1]);
        // When DateUtil returns 0 days, ksrq and jsrq are omitted and the request is sent without
        // a date range.
        if (days != 0) {
            // The range starts on day "01" of the month, e.g. "yyyy" + "02" + "01".
            String ksrq = split[0] + split[1] + "01";
            // The last day is padded to two digits; a 28-day month gives "yyyy0228".
            String jsrq = split[0] + split[1] + (days < 10 ? ("0" + days) : String.valueOf(days));
            params.put("ksrq", ksrq);
            params.put("jsrq", jsrq);
        }
        // The callback receives the original date for the result of the month request.
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/matterList", params,
                new MonthRequestCallback(this, loadingDialog, date));
    }

}
