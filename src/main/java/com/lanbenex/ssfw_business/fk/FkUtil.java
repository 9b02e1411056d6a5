/*
 * Builds signed request headers and installs them as common headers on the shared OkHttpFinal
 * client. getHeaderMap hashes a fixed prefix, a current timestamp, a random string, the client and
 * KEYS into two digests. setHeaderData copies every resulting entry onto the client, and
 * cleanHeaderData re-initialises the client with a default configuration.
 */
package com.lanbenex.ssfw_business.fk;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import base.core.util.common.EncodeUtil;
import com.lanbenex.ssfw_commonlib.util.SHA256Util;
import com.lanbenex.ssfw_commonlib.util.TimeUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FkUtil {

    public static final String KEYS = "YOUR_SIGNING_KEY";

    public static void setHeaderData(String client) {

        Map<String, String> map = getHeaderMap(client);

        for (Map.Entry<String, String> entry : map.entrySet()){
            OkHttpFinal.getInstance().updateCommonHeader(entry.getKey(), entry.getValue());
        }
    }

    public static Map<String, String> getHeaderMap(String client) {

        Map<String, String> map = new HashMap<>();
        // Second-precision current time in the 14-digit yyyyMMddHHmmss form; it is sent as
        // timestamp and mixed into both digests.
        String salt = TimeUtil.getNowTime("yyyyMMddHHmmss");
        String random = getItemID(8);

        // msgDigest covers the client string, while sercetDigest below hashes the same parts
        // without it, so the two inputs differ only by client.
        String mulStr = new StringBuilder().append("ssfw").append(salt).append(random).append(client).append(KEYS).toString();
        String msgDigest = EncodeUtil.encode(SHA256Util.getSHA256StrJava(mulStr));
        String mulStr2 = new StringBuilder().append("ssfw").append(salt).append(random).append(KEYS).toString();
        String sercetDigest = EncodeUtil.encode(SHA256Util.getSHA256StrJava(mulStr2));

        map.put("fydm","ssfw");
        map.put("timestamp", salt);
        map.put("random", random);
        map.put("encryption", "SHA256");
        map.put("msgDigest", msgDigest);
        map.put("sercetDigest", sercetDigest);

        return map;
    }

    /**
     * Returns exactly wid characters, each picked by a coin flip as a digit 0-9 or a letter. A
     * letter starts from 65 ('A') or 97 ('a') and adds 0-25, so choice 97 with offset 2 gives 'c'.
     */
    private static String getItemID(int wid) {

        SecureRandom random = new SecureRandom();
        String id = "";

        for (int i = 0; i < wid; i++) {

            String type = random.nextInt(2) % 2 == 0 ? "num" : "char";
            if ("char".equalsIgnoreCase(type)) {

                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                id += (char) (choice + random.nextInt(26));

            } else if ("num".equalsIgnoreCase(type)) {
                id += String.valueOf(random.nextInt(10));
            }

        }

        return id;
    }

    public static void cleanHeaderData(){
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());
    }
}
