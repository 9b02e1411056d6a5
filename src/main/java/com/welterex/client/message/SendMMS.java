/*
 * Sends one MMS to a list of numbers: it checks credentials and that mobiles is non-empty, joins
 * the numbers with commas, and sends a sendMMS request whose mmsContent is either the hex text of
 * a file or the given string. A "0000" response yields the seq_id value; any other code throws
 * with the response message.
 */
package com.welterex.client.message;

import com.welterex.boundary.Req;
import com.welterex.boundary.Resp;
import com.alibaba.fastjson.JSON;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

public class SendMMS extends SendMesssage {

    public static String readFile(String fileName) {
        try {
            FileInputStream fis = new FileInputStream(fileName);
            byte[] buf = new byte[fis.available()];
            fis.read(buf);
            fis.close();
            // Each byte read becomes two lowercase hex characters, so a 3-byte file yields a
            // 6-character string.
            return new String(Hex.encodeHex(buf));
        } catch (Throwable e) {
            // Rethrows the original IOException or other Throwable through sneakyThrow, so
            // readFile needs no throws clause; the throw keyword only satisfies the compiler's
            // demand for a return.
            throw sneakyThrow(e);
        }
    }

    private String mmsContent;

    private String mmsFileName;

    public String getMmsContent() {
        return mmsContent;
    }

    public String getMmsFileName() {
        return mmsFileName;
    }

    public String send() throws Exception {
        if (userName == null || password == null) {
            throw new Exception("userName/password can't be null ");
        }
        if (mmsFileName == null && mmsContent == null) {
            throw new Exception("mmsFileName/mmsContent can't both be null ");
        }
        if (mobiles == null || mobiles.size() == 0) {
            throw new Exception("mobiles can't be null ");
        }
        StringBuffer sb = new StringBuffer();
        for (String mobile : mobiles) {
            sb.append(mobile).append(",");
        }
        // Drops the trailing comma; mobiles was checked non-empty, so there is always one to drop,
        // e.g. [a, b] gives "a,b".
        sb.deleteCharAt(sb.length() - 1);
        Req req = new Req();
        req.setMethod("sendMMS");
        req.setPassword(password);
        req.setUserName(userName);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobiles", sb.toString());
        // When both are set, the file wins and mmsContent is ignored.
        params.put("mmsContent", mmsFileName != null ? readFile(mmsFileName) : mmsContent);
        req.setParams(params);
        String respStr = super.send(req, params);
        Resp resp = JSON.parseObject(respStr, Resp.class);
        if (!resp.getCode().equals("0000")) {
            throw new Exception(resp.getMessage());
        }
        return (String) resp.getData().get("seq_id");
    }

    public void setMmsContent(String mmsContent) {
        this.mmsContent = mmsContent;
    }

    public void setMmsFileName(String mmsFileName) {
        this.mmsFileName = mmsFileName;
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
