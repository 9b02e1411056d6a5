/*
 * Shows one announcement's detail. It reads the "ggid" extra and posts a detail request to the
 * gateway, and SdggXqCallback hands the result back through showDetail, which fills the text views
 * cached by initView. The publish date is also rendered in Chinese numerals at the bottom of the
 * page, falling back to the raw string if the conversion throws.
 */
package com.lanbenex.ssfw_business.sdgg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.sdgg.bean.SdggXqRequest;
import com.lanbenex.ssfw_business.sdgg.bean.SdggXqResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class SdggXqActivity extends BaseActivity {

    private TextView topCaseText;
    private TextView topCourtText;
    private TextView topDateText;
    private TextView contentCourtText;
    private TextView contentCaseText;
    private TextView contentPartyText;
    private TextView contentText;
    private TextView bottomCourtText;
    private TextView bottomTimeText;

    // 供回调类在详情加载完成后填充页面
    static void showDetail(SdggXqActivity activity, SdggXqResponse.DataBeanX.DataBean data) {
        // bindDetail writes to the view fields, so this must only be called after initView has
        // run; otherwise the first setText throws on a null field.
        activity.bindDetail(data);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_sdgg_xq;
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which is passed on unchanged as the id in the request.
        String ggid = getIntent().getStringExtra("ggid");

        requestDetail(ggid);
    }

    @Override
    protected void initListener() {
    }

    private void requestDetail(String ggid) {
        SdggXqRequest request = new SdggXqRequest();
        request.setJkid("getSdggxq");
        request.setSysid(AppConfig.sysid);
        request.setSign(AppConfig.sign);
        request.setFydm(AppConfig.fydm);

        SdggXqRequest.DataBean dataBean = new SdggXqRequest.DataBean();
        dataBean.setFydm(AppConfig.fydm);
        dataBean.setGgsdid(ggid);

        // The base class's progressDialog is handed to SdggXqCallback along with the activity;
        // this method neither shows nor dismisses it.
        request.setData(dataBean);

        // 请求加载送达公告详情
        HttpClient.post(AppConfig.gatewayUrl + "/sdxxgk/getSdggxq.do",
                JSON.toJSONString(request), new SdggXqCallback(this, progressDialog));
    }

    @Override
    protected void initView() {
        ImageView backImage = findViewById(ViewIds.back);
        backImage.setOnClickListener(new SdggXqBackListener(this));

        TextView titleText = findViewById(ViewIds.title);
        titleText.setText("公告详情");

        this.topCaseText = findViewById(ViewIds.tv_top_ah);
        topCourtText = findViewById(ViewIds.tv_top_fy);
        topDateText = findViewById(ViewIds.tv_top_fbrq);

        contentCourtText = findViewById(ViewIds.tv_content_fy);
        contentCaseText = findViewById(ViewIds.tv_content_ah);
        contentPartyText = findViewById(ViewIds.tv_content_ssdr);
        contentText = findViewById(ViewIds.tv_content_text);

        bottomCourtText = findViewById(ViewIds.tv_bottom_fy);
        bottomTimeText = findViewById(ViewIds.tv_bottom_sj);
    }

    private void bindDetail(SdggXqResponse.DataBeanX.DataBean data) {
        // The court name appears in three views and the case number in two. The party label gets a
        // trailing full-width colon, and the body gets eight leading spaces as a paragraph indent.
        topCaseText.setText(data.getAh());
        topCourtText.setText("法院：" + data.getFymc());
        topDateText.setText("发布时间：" + data.getGgrq());

        contentCourtText.setText(data.getFymc());
        contentCaseText.setText(data.getAh());
        contentPartyText.setText(data.getMc() + "：");
        contentText.setText("        " + data.getGgnr());

        bottomCourtText.setText(data.getFymc());

        // Any exception here, including one from a null date, falls back to showing the date
        // string as received.
        try {
            // Assumes a yyyy-MM-dd date, so after the dashes are removed, indexes 0-3 hold the
            // year, 4-5 the month and 6-7 the day; any other layout puts digits at the wrong
            // positions.
            String time = data.getGgrq().replace("-", "");
            StringBuilder timeBuilder = new StringBuilder();
            for (int i = 0; i < time.length(); i++) {
                String item = String.valueOf(time.charAt(i));
                // For the month tens digit, 0 is dropped and 1 becomes 十. So month digits 1 and 0
                // give 十月, and 0 and 3 give just 三月.
                if (i == 4 && "0".equals(item)) {
                    continue;
                }
                if (i == 4 && "1".equals(item)) {
                    timeBuilder.append("十");
                    continue;
                }
                // A zero month units digit would otherwise print 〇, so only the 月 marker is
                // emitted.
                if (i == 5 && "0".equals(item)) {
                    timeBuilder.append("月");
                    continue;
                }
                // For the day tens digit, 1 becomes 十 alone and 0 is dropped, while 2 or 3 fall
                // through and print the numeral plus the 十 appended below. So day digits 2 and 5
                // give 二十五日.
                if (i == 6 && "1".equals(item)) {
                    timeBuilder.append("十");
                    continue;
                }
                if (i == 6 && "0".equals(item)) {
                    continue;
                }
                // A zero day units digit prints only 日, so day digits 2 and 0 give 二十日, and 1 and
                // 0 give 十日.
                if (i == 7 && "0".equals(item)) {
                    timeBuilder.append("日");
                    continue;
                }

                // Each remaining digit maps to its Chinese numeral, with 0 written as 〇; a
                // non-digit character adds nothing.
                String str;
                if ("0".equals(item)) {
                    str = "〇";
                } else if ("1".equals(item)) {
                    str = "一";
                } else if ("2".equals(item)) {
                    str = "二";
                } else if ("3".equals(item)) {
                    str = "三";
                } else if ("4".equals(item)) {
                    str = "四";
                } else if ("5".equals(item)) {
                    str = "五";
                } else if ("6".equals(item)) {
                    str = "六";
                } else if ("7".equals(item)) {
                    str = "七";
                } else if ("8".equals(item)) {
                    str = "八";
                } else if ("9".equals(item)) {
                    str = "九";
                } else {
                    str = "";
                }
                timeBuilder.append(str);

                // After the numeral, markers are appended: 十 after a day tens digit of 2 or 3, and
                // 年, 月 or 日 after the last year, month or day digit. So the four year digits come
                // out as four numerals followed by 年.
                if (i == 6) {
                    timeBuilder.append("十");
                }
                if (i == 3) {
                    timeBuilder.append("年");
                }
                if (i == 5) {
                    timeBuilder.append("月");
                }
                if (i == 7) {
                    timeBuilder.append("日");
                }

            }

            bottomTimeText.setText(timeBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            bottomTimeText.setText(data.getGgrq());
        }
    }
}
