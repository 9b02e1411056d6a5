/*
 * Parses the version XML returned by the server and decides the welcome screen's next step. A
 * successful version of "defend" opens the parsed url in a web view and finishes; a version newer
 * than 2.22 shows the update dialog; any other successful version loads the main config. A non-"0"
 * code from parsing shows the version failure dialog, as do status codes -3 and -1 after a toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.lanbenex.common.ui.web.CommonWebViewActivity;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.data.bean.VersionBean;
import com.lanbenex.susong.sz.R;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import app.presenter.MainConfigPresenter;
import app.status.NetStatus;
import lib.common.core.util.ToastUtils;
import callback.ChainedCallback;
import runtime.ArgChecker;
import event.listener.OnEventListener;

/**
 * 版本更新回调
 */
public class VersionCheckCallback extends ChainedCallback<String> {

    public final WelcomeActivity welcomeActivity;

    /**
     * Presenter asked to load the main config once the check passes; strings are read from the
     * activity's viewModel instead.
     */
    public final MainConfigPresenter presenter;

    public VersionCheckCallback(WelcomeActivity welcomeActivity, OnEventListener listener, Integer key
        , MainConfigPresenter presenter) {
        super(listener, key);
        this.welcomeActivity = welcomeActivity;
        this.presenter = presenter;
    }

    @Override
    public void onEvent(NetStatus status) {
        ArgChecker.checkNotNull(status, "status");
        switch (status.code) {
            // -3 toasts tip_net_error and -1 toasts tip_net_not_connect, and both then show the
            // version failure dialog. Other codes do nothing.
            case -3:
                ToastUtils.showToast(welcomeActivity.getString(R.string.tip_net_error));
                WelcomeActivity.showVersionFailDialog(welcomeActivity);
                break;
            case -1:
                ToastUtils.showToast(welcomeActivity.getString(R.string.tip_net_not_connect));
                WelcomeActivity.showVersionFailDialog(welcomeActivity);
                break;
        }
    }

    @Override
    public void handle(String response) {
        WelcomeActivity activity = welcomeActivity;
        int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
        MainConfigPresenter viewModel = activity.viewModel;
        // 解析版本信息 xml
        VersionBean bean = new VersionBean();
        Reader reader = null;
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            reader = new StringReader(response);
            parser.setInput(reader);
            // Tags are handled as they are met, so a later tag of the same name overwrites earlier
            // values. An error tag after app-version replaces its code and message.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT;
                 eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Tag names are compared ignoring case. nextText reads the element's text and
                    // moves the parser to its end tag.
                    if ("app-version".equalsIgnoreCase(parser.getName())) {
                        bean.setVersion(parser.nextText());
                        // Code "0" is set only here. A document with neither app-version nor error
                        // leaves the code null and ends at the failure dialog.
                        bean.setCode("0");
                        bean.setMsg(viewModel.getApplication().getString(R.string.get_version_success));
                    } else if ("url".equalsIgnoreCase(parser.getName())) {
                        bean.setUrl(parser.nextText());
                    } else if ("error".equalsIgnoreCase(parser.getName())) {
                        bean.setCode(parser.getAttributeValue(null, "code"));
                        bean.setMsg(parser.getAttributeValue(null, "msg"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean.setCode("-1");
            bean.setMsg(viewModel.getApplication().getString(R.string.get_version_fail));
        } finally {
            // Closing in finally releases the reader whether or not parsing threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if ("0".equals(bean.getCode())) {
            // "defend" is matched before any numeric parsing, so it never reaches the version
            // comparison.
            if ("defend".equals(bean.getVersion())) {
                Activity context = welcomeActivity.activity;
                String url = bean.getUrl();
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                // The web view gets an empty title and the parsed url, which is null if no url tag
                // was present.
                intent.putExtra("title", "");
                intent.putExtra("url", url);
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
                welcomeActivity.finish();
            } else {
                boolean result = false;
                try {
                    // Drops the first character, so "v2.23" becomes "2.23". An empty version
                    // throws here and an unparsable one throws in the comparison; both leave
                    // result false.
                    String version = bean.getVersion().substring(1);
                    result = isNewerVersion(version, "2.22");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result) {
                    WelcomeActivity.showUpdateDialog(welcomeActivity, bean.getUrl());
                } else {
                    // A version that is not newer, or that could not be parsed, continues startup
                    // by loading the main config.
                    this.presenter.loadMainConfig();
                }
            }
        } else {
            WelcomeActivity.showVersionFailDialog(welcomeActivity);
        }
    }

    /**
     * Compares dot-separated numeric parts left to right, treating missing parts as 0. For
     * example, 2.22.1 vs 2.22 is true at the third part, 2.3 vs 2.22 is false since 3 < 22, and
     * equal versions return false. A non-numeric part throws NumberFormatException to the caller.
     */
    private static boolean isNewerVersion(String version, String current) {
        String[] a = version.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
