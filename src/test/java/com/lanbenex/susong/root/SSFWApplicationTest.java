package com.lanbenex.susong.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.susong.root.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SSFWApplicationTest {

    @Test
    public void startHandsServerSettingsOnAndKeepsTheSignatureCheck() {
        // The manifest's application is started by the runner before the test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SSFWApplication);
        assertEquals(Constants.SERVICE_IP, BusinessInit.B_SERVICE_IP);
        assertEquals(Constants.SERVICE_URL, BusinessInit.B_SERVICE_URL);
        assertEquals("320500", BusinessInit.B_FYDM);
        // The test build carries no expected signature, so the start-up check ends the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
