/*
 * Tests the SMS gateway client calls against a local court server whose SmsGatewayArea records
 * what arrives and answers for the gateway. Each test points a call at the area's url with the
 * account it registered, sends it, then checks the records (messages, templateData) and the status
 * reports the area hands back. Refused calls are checked in two places: a check made before
 * sending, which leaves nothing recorded, and a refusal message that comes back from the gateway.
 */
package com.welterex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welterex.client.enums.OperatorType;
import com.welterex.client.enums.ReportType;
import com.welterex.client.message.GetBothStatusReport;
import com.welterex.client.message.GetStatusReport;
import com.welterex.client.message.SendMMS;
import com.welterex.client.message.SendMesssage;
import com.welterex.client.message.SendSMS;
import com.welterex.client.template.SubmitTempateData;

import court.CourtServer;
import court.SmsGatewayArea;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class SmsGatewayClientTest {
    private String url;
    private SmsGatewayArea gateway;
    /**
     * Eight digits, year then month then day, so the status reports ask for the day this run sends
     * its messages.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

    @Before
    public void startGateway() throws Exception {
        CourtServer server = new CourtServer();
        url = server.start(0) + "/sms/gateway";
        gateway = server.area(SmsGatewayArea.class);
        gateway.account("court", "secret");
    }

    /**
     * Generic so the caller keeps the concrete call type for its own setters; only the password
     * varies, which lets the last test send a wrong one under the same user.
     */
    private <T extends SendMesssage> T account(T call, String password) {
        call.setUrl(url);
        call.setUserName("court");
        call.setPassword(password);
        return call;
    }

    @Test
    public void anSmsSentGetsAnIdAndItsStatusReportIsTheStoredOne() throws Exception {
        SendSMS sms = account(new SendSMS(), "secret");
        sms.setMobiles(Arrays.asList("13800000000", "13300000000"));
        sms.setSmsContent("开庭通知");
        String id = sms.send();
        // One record per mobile, and the id send returns is the first record's seq_id.
        assertEquals(2, gateway.messages.size());
        assertEquals(id, gateway.messages.get(0).get("seq_id"));

        GetStatusReport report = account(new GetStatusReport(), "secret");
        report.setSendTime(today);
        report.setType(ReportType.SMS);
        report.setOperatorType(OperatorType.OTHER);
        // The OTHER report holds only the 133 number, one "id,mobile,DELIVRD" line ended by a
        // newline; the 138 number appears under CMCC.
        assertEquals(id + ",13300000000,DELIVRD\n", report.send());

        GetBothStatusReport both = account(new GetBothStatusReport(), "secret");
        both.setSendTime(today);
        both.setType(ReportType.SMS);
        // One report per operator, keyed by its name, each in the single report's line format.
        Map<String, String> files = both.send();
        assertEquals(id + ",13800000000,DELIVRD\n", files.get("CMCC"));
        assertEquals(id + ",13300000000,DELIVRD\n", files.get("OTHER"));
    }

    @Test
    public void anMmsGoesAsTheFileHexEncoded() throws Exception {
        File file = File.createTempFile("mms", ".bin");
        // The bytes 0x01 and 0xab must arrive as "01ab": two lowercase hex digits per byte, with
        // the leading zero kept.
        Files.write(file.toPath(), new byte[]{1, (byte) 0xab});
        SendMMS mms = account(new SendMMS(), "secret");
        mms.setMobiles(Arrays.asList("13800000000"));
        mms.setMmsFileName(file.getPath());
        mms.send();
        assertEquals("01ab", gateway.messages.get(0).get("content"));
        assertEquals("1", gateway.messages.get(0).get("kind"));
    }

    @Test
    public void templateDataGetsATask() throws Exception {
        SubmitTempateData data = account(new SubmitTempateData(), "secret");
        data.setTemplateId("t1");
        data.setTitle("送达");
        data.setDatas("[{\"ah\":\"(2026)苏05民初1号\"}]");
        // The task id is the one the area answers with; the datas text goes as given.
        assertEquals("T1", data.submit());
        assertEquals("t1", gateway.templateData.get(0).get("templateId"));
    }

    @Test
    public void missingContentIsRefusedBeforeSendingAndAWrongPasswordByTheGateway() throws Exception {
        SendSMS sms = account(new SendSMS(), "secret");
        sms.setMobiles(Arrays.asList("13800000000"));
        try {
            sms.send();
            fail();
        } catch (Exception e) {
            // The message, trailing space included, must match exactly.
            assertEquals("content can't be null ", e.getMessage());
        }
        // Nothing recorded proves the missing content was refused before any request went out.
        assertTrue(gateway.messages.isEmpty());

        GetBothStatusReport both = account(new GetBothStatusReport(), "wrong");
        both.setSendTime(today);
        both.setType(ReportType.MMS);
        try {
            both.send();
            fail();
        } catch (Exception e) {
            // This message comes from the gateway, since the call itself was complete.
            assertEquals("wrong userName or password", e.getMessage());
        }
    }
}
