/*
 * Static factories for GET and POST requests, each bound to the single static UploadRunnable.
 */
package app.http;

public class Http {
    public static UploadRunnable client = new UploadRunnable();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(client, "GET", url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(client, "POST", url);
    }
}
