/*
 * Builds a call whose body comes from setJsonBody, from an object's fields gathered by
 * addFieldsFrom, or from the fields and fileParts collections. addFieldsFrom turns an object into
 * a JSON body, or into multipart parts by switching mediaType when it finds a File field.
 * createCall picks the body by mediaType: multipart parts, the body already set, key=value fields,
 * or the fixed body in d6.c_2.c. It then attaches that body to the resolved URL and method.
 */
package app.http;

import app.faceverify.report.MultiTypeHolder;

import c6.a0_2;
import c6.b0_2;
import c6.d_2;
import c6.t_2;
import c6.u_2;
import c6.v_2;
import c6.x_2;
import c6.y_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import json.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequest<T> extends BaseRequest<T, PostRequest> {
    /**
     * fileParts and fields are filled by addFieldsFrom only in its file case; createCall turns
     * them into multipart parts, or into a key=value body when mediaType is null.
     */
    public List<FilePart> fileParts = new ArrayList<>();
    public Map<String, String> fields = new HashMap<>();
    public PostRequest(UploadRunnable client, String method, String url) {
        super(client, method, url);
    }

    /**
     * mediaType decides which branch createCall takes; requestBody is the ready body used when
     * mediaType is set but not multipart.
     */
    public t_2 mediaType;
    public b0_2 requestBody;

    // 有转换器时把对象转成JSON作为请求体,否则按对象的字段收集参数
    public PostRequest body(Object object) {
        // Uses the converter's target as a JsonConverter; the field-by-field path runs only if
        // getConverter returns null.
        MultiTypeHolder converter = client.getConfig().getConverter();
        if (converter == null) {
            return addFieldsFrom(object);
        }
        String json = ((JsonConverter) converter.target).toJson(object);
        return setJsonBody(json);
    }

    /**
     * Overwrites mediaType and requestBody, so the last body setter to run wins.
     */
    public PostRequest<T> setJsonBody(String json) {
        mediaType = t_2.i;
        requestBody = b0_2.c(mediaType, json);
        return this;
    }

    /**
     * 读取对象自身及父类的非静态字段;含文件时按表单上传,否则序列化为JSON
     */
    public PostRequest<T> addFieldsFrom(Object object) {
        // Only the class's own fields and its direct superclass's fields are read; deeper
        // ancestors are ignored.
        Field[] fields1 = object.getClass().getDeclaredFields();
        Field[] fields2 = object.getClass().getSuperclass().getDeclaredFields();
        Field[] fields = new Field[fields1.length + fields2.length];
        for (int i = 0; i < fields1.length; i++) {
            fields[i] = fields1[i];
        }
        for (int i = fields1.length; i < fields.length; i++) {
            fields[i] = fields2[i - fields1.length];
        }
        // A class with no fields at all gets an empty-string JSON body.
        if (fields.length == 0) {
            setJsonBody("");
            return this;
        }
        boolean hasFile = false;
        Map<String, Object> params = new HashMap<>();
        // Static fields are skipped, and a null value leaves the field out. A reflection failure
        // on one field is printed and that field skipped, so the other fields still go through.
        for (Field field : fields) {
            try {
                int modifier = field.getModifiers();
                if (Modifier.isStatic(modifier)) {
                    continue;
                }
                String fieldName = field.getName();
                Object value = null;
                // Public fields are read directly. Other fields need a public get-prefixed getter,
                // so field "age" is read through getAge() and "x" through getX().
                if (Modifier.isPublic(modifier)) {
                    value = field.get(object);
                    if (value != null) {
                        params.put(fieldName, value);
                        // hasFile turns on only for a field declared exactly as File; a File held
                        // in a field of another type stays on the JSON path.
                        if (field.getType().equals(File.class)) hasFile = true;
                    }
                } else {
                    // If no public getter exists, the exception is caught below and this field
                    // is skipped.
                    Method m = object.getClass().getMethod("get" + fieldName.substring(0, 1).toUpperCase() + (fieldName.length() == 1 ? "" : fieldName.substring(1)));
                    if (m != null) {
                        value = m.invoke(object);
                        if (value != null) {
                            params.put(fieldName, value);
                            if (field.getType().equals(File.class)) hasFile = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }
        // Without files, all collected values go into one JSONObject whose string becomes the
        // body; a value that JSONObject rejects is printed and left out.
        if (!hasFile) {
            JSONObject object1 = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    object1.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setJsonBody(object1.toString());
        } else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    String paramName = entry.getKey();
                    File file = (File) value;
                    if (file == null) throw new IllegalArgumentException("file 不能为null");
                    String fileName = file.getName();
                    t_2 mediaType = null;

                    // The part type comes from the case-sensitive file name suffix, so "a.png"
                    // gets t_2.f while "a.PNG" or an unknown suffix falls back to t_2.l.
                    if (fileName.endsWith(".png")) {
                        mediaType = t_2.f;
                    } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                        mediaType = t_2.g;
                    } else if (fileName.endsWith(".gif")) {
                        mediaType = t_2.h;
                    } else {
                        mediaType = t_2.l;
                    }

                    // A file switches the request's mediaType to u_2.e, and createCall builds
                    // parts only if isMultipart accepts that type.
                    if (!isMultipart()) {
                        this.mediaType = u_2.e;
                    }

                    this.fileParts.add(new FilePart(paramName, file.getName(), file, mediaType));
                } else {
                    // Non-file values become strings, so 5 becomes "5".
                    String k = entry.getKey();
                    String v = String.valueOf(entry.getValue());
                    this.fields.put(k, v);
                }
            }
        }
        return this;
    }

    @Override
    public d_2 createCall() {
        if (isMultipart()) {
            // A fresh random boundary is made on each createCall.
            String boundary = UUID.randomUUID().toString();
            ArrayList<u_2.a_2> parts = new ArrayList<>();
            m6.h_2 boundaryBytes = m6.h_2.e(boundary);
            t_2 type = this.mediaType;
            Objects.requireNonNull(type, "type == null");
            if (!type.b.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + type);
            }

            // Plain fields are added before files; within each group the order follows HashMap
            // iteration, which is unspecified.
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                parts.add(u_2.a_2.a(entry.getKey(), null, b0_2.c(null, entry.getValue())));
            }

            for (FilePart part : this.fileParts) {
                String name = part.name;
                String fileName = part.fileName;
                t_2 mediaType = part.mediaType;
                File file = part.file;
                Objects.requireNonNull(file, "file == null");
                parts.add(u_2.a_2.a(name, fileName, new a0_2(mediaType, file)));
            }
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            requestBody = new u_2(boundaryBytes, type, parts);
        } else if (mediaType != null) {
            if (requestBody == null) {
                Objects.requireNonNull(null, "file == null");
            }
        } else {
            // With no mediaType set, fields become "k=v" pairs joined by '&', with only the values
            // URL-encoded in UTF-8, so {a: "1 2"} gives "a=1+2"; keys are used as they are.
            if (fields.size() > 0) {
                t_2 mt = t_2.j;
                this.mediaType = mt;
                String postBodyJson = "";
                Map<String, String> params = fields;
                if (params != null && params.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        sb.append(entry.getKey());
                        sb.append("=");
                        try {
                            sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        sb.append('&');
                    }
                    postBodyJson = sb.toString();
                    // Drops the separator left after the last pair.
                    if (postBodyJson.endsWith("&")) {
                        postBodyJson = postBodyJson.substring(0, postBodyJson.length() - 1);
                    }
                }
                requestBody = b0_2.c(mt, postBodyJson);
            } else {
                // With no mediaType and no fields, the request uses the fixed body in d6.c_2.c.
                requestBody = d6.c_2.c;
            }
        }
        y_2.a_2 requestBuilder = this.requestBuilder;
        requestBuilder.d(buildRequest().b());
        // A null method falls back to "POST"; any other method string is passed on as given.
        if (method == null) method = "POST";
        requestBuilder.c(method, requestBody);
        v_2 client = this.client.config.getClient();
        y_2 request = requestBuilder.a();
        x_2 call = new x_2(client, request, false);
        call.e = client.g.a;
        return call;
    }

    /**
     * True when mediaType's b field matches that of t_2.k; a null mediaType never counts as
     * multipart.
     */
    public final boolean isMultipart() {
        return mediaType != null && t_2.k.b.equals(mediaType.b);
    }

    public static class FilePart {
        public String name;
        public String fileName;
        public File file;
        public t_2 mediaType;

        public FilePart(String name, String fileName, File file, t_2 mediaType) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
            this.mediaType = mediaType;
        }
    }
}
