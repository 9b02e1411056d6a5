package com.lanbenex.ssfw_business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import court.CourtServer;
import court.PublicArea;

/** Test helpers: the court server, the logged-in user, picking from a code dialog. */
public final class BusinessTestHelpers {
    private BusinessTestHelpers() {
    }

    /** The court server that the tests' application points the app at, with the courts to pick. */
    public static CourtServer server() throws IOException {
        CourtServer server = CourtServer.shared();
        List<JSONObject> courts = server.area(PublicArea.class).courts;
        courts.clear();
        courts.add(new JSONObject().fluentPut("fydm", "320500").fluentPut("fymc", "苏州市中级人民法院"));
        courts.add(new JSONObject().fluentPut("fydm", "320508").fluentPut("fymc", "苏州市姑苏区人民法院")
                .fluentPut("sjfydm", "320500"));
        return server;
    }

    /** The logged-in user as the login stores it. */
    public static void login(String name, String idNumber, String phone, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("susong", Context.MODE_PRIVATE).edit()
                .putString("yhxm", name).putString("zjhm", idNumber).putString("yhsjh", phone)
                .putString("yhkl", password).commit();
    }

    /** Whether a code dialog is open. */
    public static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof com.lanbenex.ssfw_commonlib.ui.DialogList && dialog.isShowing();
    }

    /** Taps the row at index of the code dialog shown last. */
    public static void pick(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(com.lanbenex.ssfw_commonlib.R.id.lv_dialog);
        list.performItemClick(list.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
