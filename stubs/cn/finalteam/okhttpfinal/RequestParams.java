// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Headers and body of one request: form fields, files, or a custom body. */
public class RequestParams {
    final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>(); // {name, File, MediaType or null}
    private RequestBody customBody;

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addFormDataPart(String key, String value) {
        fields.add(new String[]{key, value == null ? "" : value});
    }

    public void addFormDataPart(String key, File file) {
        files.add(new Object[]{key, file, null});
    }

    public void addFormDataPart(String key, List<File> fileList, MediaType mediaType) {
        for (File file : fileList) {
            files.add(new Object[]{key, file, mediaType});
        }
    }

    /** This body is sent as it is, in place of the form. */
    public void setCustomRequestBody(RequestBody body) {
        customBody = body;
    }

    /** The custom body, else multipart when files were added, else a url-encoded form. */
    RequestBody toRequestBody() {
        if (customBody != null) {
            return customBody;
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] f : fields) {
                form.add(f[0], f[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] f : fields) {
            multipart.addFormDataPart(f[0], f[1]);
        }
        for (Object[] f : files) {
            File file = (File) f[1];
            MediaType type = (MediaType) f[2];
            if (type == null) {
                String guessed = URLConnection.guessContentTypeFromName(file.getName());
                type = MediaType.parse(guessed != null ? guessed : "application/octet-stream");
            }
            multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(type, file));
        }
        return multipart.build();
    }
}
