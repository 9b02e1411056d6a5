/*
 * Talks to two server endpoints. getVersion asks the management server for the current app version
 * and parses the XML reply into a map. upload posts a local file as a multipart request and parses
 * the XML reply into an UploadResult. Both methods are static and keep no state between calls:
 * getVersion sends its form through CommonService.postRequest, while upload builds its own HTTP
 * client with fixed timeouts and shuts it down afterwards. The two stream helpers serve upload,
 * one reading the response body into a UTF-8 string and the other closing the stream quietly.
 */
package com.lanbenex.ssfw_business.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VersionService {

    //连接超时时间（单位：毫秒）
    private static final int CONNECTION_TIMEOUT_TIME = 10000;
    //等待响应超时时间（单位：毫秒）
    private static final int SOCKET_TIMEOUT_TIME = 60000;
    /**
     * Chunk size in bytes for each read in inputStreamTOString; it bounds one read, not the size
     * of the whole body.
     */
    private static final int BYTE_SIZE = 1024;

    /**
     * 获取版本信息
     */
    public static Map<String, String> getVersion() {
        String url = BusinessInit.B_MMP_IP + "/mmp/app/service/getVersion";
        Map<String, String> datas = new HashMap<String, String>();
        // The server is asked for the version of the app registered under this fixed name.
        datas.put("app", "诉讼服务");
        Reader reader = null;
        XmlPullParser pullParser = null;
        Map<String, String> map = null;
        try {
            String response = CommonService.postRequest(url, datas);
            // No reply or an empty reply yields null without parsing, the same value returned when
            // no result tag appears.
            if (response == null || "".equals(response)) {
                return null;
            }
            pullParser = XmlPullParserFactory.newInstance().newPullParser();
            reader = new StringReader(response);
            pullParser.setInput(reader);
            int event = pullParser.getEventType();
            // Walks the events once and acts only on start tags; nextText consumes the tag's text,
            // so the following next() moves past its end tag.
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        if ("result".equalsIgnoreCase(pullParser.getName())) {
                            // A result tag starts a fresh map, so if several appear only the
                            // fields after the last one are kept.
                            map = new HashMap<String, String>();
                        } else if ("app-version".equalsIgnoreCase(pullParser.getName())) {
                            map.put("appVersion", pullParser.nextText());
                        } else if ("url".equalsIgnoreCase(pullParser.getName())) {
                            map.put("url", pullParser.nextText());
                        } else if ("release-time".equalsIgnoreCase(pullParser.getName())) {
                            map.put("releaseTime", pullParser.nextText());
                        } else if ("config-version".equalsIgnoreCase(pullParser.getName())) {
                            map.put("configVersion", pullParser.nextText());
                        } else if ("error".equalsIgnoreCase(pullParser.getName())) {
                            // An error tag carries its code and message as attributes, not as
                            // text; a missing attribute is stored as null.
                            map.put("code", pullParser.getAttributeValue(null, "code"));
                            map.put("msg", pullParser.getAttributeValue(null, "msg"));
                        }
                    }
                }
                event = pullParser.next();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Which keys are present depends on the tags received: appVersion, url, releaseTime and
        // configVersion for a normal reply, code and msg for an error.
        return map;
    }

    /**
     * 文件上传
     *
     * @param fileUrl 文件路径
     */
    public static UploadResult upload(String fileUrl) {
        //上传文件到那个路径
        String uploadServer = BusinessInit.B_SERVICE_URL + "upload";
        Log.d("uploadserver", uploadServer);

        // A new client is made for each call; the timeouts give up on connecting after 10 seconds
        // and on waiting for response data after 60 seconds.
        HttpClient httpClient = new DefaultHttpClient();
        //设置协议参数
        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECTION_TIMEOUT_TIME);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, SOCKET_TIMEOUT_TIME);

        HttpPost post = new HttpPost(uploadServer);
        File logFile = new File(fileUrl);
        // The file is sent under the form field name userfile.
        MultipartEntity multipartEntity = new MultipartEntity();
        //设置文件到请求实体中
        multipartEntity.addPart("userfile", new FileBody(logFile));

        post.setEntity(multipartEntity);
        // Path, name and extension are set before the request, so the caller gets them even if
        // sending or parsing fails; code and msg are then left unset.
        UploadResult result = new UploadResult();
        result.setPath(fileUrl);
        result.setName(logFile.getName());
        Log.d("resultname", result.getName());
        // The extension is the text after the last dot: crash.log.txt splits into crash, log and
        // txt and gives txt, while a name with no dot gives the whole name.
        String[] res = result.getName().split("\\.");
        result.setClgs(res[res.length - 1]);
        InputStream is = null;
        try {
            // Any failure from here on is caught below and only logged, and the partly filled
            // result is still returned.
            HttpResponse response = httpClient.execute(post);
            HttpEntity entity = response.getEntity();
            Log.i("httpclient", response.getStatusLine() + "");
            XmlPullParser pullParser = XmlPullParserFactory.newInstance().newPullParser();
            String content = null;
            // With no body the result keeps only the fields set above.
            if (entity != null) {
                is = entity.getContent();
                content = inputStreamTOString(is);
                Log.d("/ssfw_app/app/upload", content);
                pullParser.setInput(new StringReader(content));
                int eventType = pullParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        // Unlike getVersion, tag names here must match exactly, in upper case.
                        if ("CODE".equals(pullParser.getName())) {
                            result.setCode(pullParser.nextText());
                        } else if ("MSG".equals(pullParser.getName())) {
                            result.setMsg(pullParser.nextText());
                        }
                    }
                    eventType = pullParser.next();
                }
            }
            if (entity != null) {
                // Lets the entity release its content once it has been read.
                entity.consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike: the stream is closed and the client's connections
            // are released, since the client is not reused.
            closeInputStream(is);
            httpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * 将输入流按utf-8转化为String
     *
     * @param is 输入流
     * @return 转化后的String
     */
    public static String inputStreamTOString(InputStream is) throws Exception {
        // Collects all bytes first and decodes once at the end, so a multi-byte UTF-8 character
        // split across two chunks is still decoded correctly.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[BYTE_SIZE];
        int len = -1;
        // Reads until read returns -1; for a 2500-byte body the reads might return 1024, 1024 and
        // 452 bytes, appended in order.
        while ((len = is.read(buf, 0, buf.length)) != -1) {
            baos.write(buf, 0, len);
        }
        // The stream is not closed here; upload closes it with closeInputStream.
        return new String(baos.toByteArray(), "utf-8");
    }

    /**
     * 关闭流
     */
    public static void closeInputStream(InputStream is) {
        // Null is allowed so callers can pass a stream that was never opened; a close failure is
        // only logged.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
