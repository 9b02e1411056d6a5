package lib.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void readsBackWhatTheLoginStoredUnderItsOwnNames() {
        Context context = RuntimeEnvironment.getApplication();
        // as NewLoginActivity.saveLoginInfo writes a lawyer's login
        new UserInfo(context).getPreferences().edit()
                .putString("xyyhdm", "U1").putString("yhxm", "张三").putString("zjhm", "320")
                .putString("yhsjh", "139").putString("zyzh", "L7").putBoolean("isLsLogin", true).commit();
        UserInfo info = new UserInfo(context);
        assertEquals("U1", info.getUserCode());
        assertEquals("张三", info.getUserName());
        assertEquals("320", info.getIdNumber());
        assertEquals("139", info.getPhone());
        assertEquals("L7", info.getLawyerNumber());
        assertTrue(info.isLawyer());
        info.setLoginType("shoushi");
        assertEquals("shoushi", new UserInfo(context).getUnlockType());
    }
}
