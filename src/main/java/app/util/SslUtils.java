package app.util;

/**
 * Holds the login token that AppConstants' HTTP client sends as the "token" header. It lives in
 * memory only, so it is empty again after a restart until the next login.
 */
public class SslUtils {

    private static volatile String token;

    public static void setToken(String value) {
        token = value;
    }

    public static String getToken() {
        return token;
    }
}
