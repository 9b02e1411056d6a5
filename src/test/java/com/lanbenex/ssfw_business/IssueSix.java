package com.lanbenex.ssfw_business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import court.CourtServer;

/** Test helpers of issue 6: the court server, the logged-in user, picking from a code dialog. */
public final class IssueSix {
    private IssueSix() {
    }

    /**
     * Starts the shared court server and hands the application's addresses on as the application
     * does (BusinessInit, then AppConfig), in case Constants were read before the server started.
     */
    public static CourtServer server() throws IOException {
        CourtServer server = CourtServer.shared();
        String ip = System.getProperty("court.service.ip");
        BusinessInit.init("320500", "", "C_JRSFW", ip + "/ssfw", ip + "/wslaapi", ip);
        AppConfig.load();
        return server;
    }

    /** The logged-in user as the login stores it. */
    public static void login(String name, String idNumber, String phone, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("susong", Context.MODE_PRIVATE).edit()
                .putString("yhxm", name).putString("zjhm", idNumber).putString("yhsjh", phone)
                .putString("yhkl", password).putString("cxmm", password).commit();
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
