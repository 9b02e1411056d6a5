package app.net;

/**
 * Told by AuthInterceptor when an answer says the login has expired.
 */
public interface LogoutHandler {
    void handleTokenExpiration();
}
