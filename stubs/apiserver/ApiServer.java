// Stand-in for the app's API server (not available here): a small HTTP server on loopback that does the
// work of the endpoints in app.data.remote.api.ApiService in memory (accounts, SMS codes printed on stdout,
// tokens, profile, uploads served back, app and firmware versions and files read from a data folder, error
// reports, feedback) and serves the privacy agreement page from the data folder. Envelope
// {"code":1|0,"msg","data"}, token in header "token". Register, login and resetpwd take their fields as a
// POST form body, the other endpoints in the query.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final List<String> FORM_PATHS = Arrays.asList("/api/user/register", "/api/user/login", "/api/user/resetpwd");

    /**
     * One account; the password is kept as given (a stand-in, not a store to protect).
     */
    static class Account {
        String username;
        String nickname;
        String mobile;
        String password;
        String avatar = "";
        List<String> feedback = new ArrayList<>();
    }

    private final File dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    // mobile + "/" + event -> code
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> errorReports = new ArrayList<>();
    private HttpServer server;

    public ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File list = new File(dataDir, "accounts.txt");
        if (list.isFile()) {
            for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.trim().split("\\s+");
                if (f.length < 2 || f[0].startsWith("#")) {
                    continue;
                }
                String mobile = MOBILE.matcher(f[0]).matches() ? f[0] : "";
                addAccount(f[0], mobile, f[1], f.length > 2 ? f[2] : f[0]);
            }
        }
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * The code issued last for (mobile, event) and not used yet, or null.
     */
    public synchronized String lastCode(String mobile, String event) {
        return codes.get(mobile + "/" + event);
    }

    /**
     * The "code" values of the error reports received so far, oldest first.
     */
    public synchronized List<String> errorReports() {
        return new ArrayList<>(errorReports);
    }

    /**
     * The feedback texts the account has sent, oldest first.
     */
    public synchronized List<String> feedback(String account) {
        return new ArrayList<>(find(account).feedback);
    }

    private Account addAccount(String username, String mobile, String password, String nickname) {
        Account a = new Account();
        a.username = username;
        a.mobile = mobile;
        a.password = password;
        a.nickname = nickname;
        accounts.add(a);
        return a;
    }

    private Account find(String account) {
        for (Account a : accounts) {
            if (account.equals(a.username) || (!a.mobile.isEmpty() && account.equals(a.mobile))) {
                return a;
            }
        }
        return null;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String params = FORM_PATHS.contains(path)
                        ? new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
                Object reply;
                synchronized (this) {
                    reply = api(path, query(params), ex);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = uploads.get(path.substring("/uploads/".length()));
                }
                sendFile(ex, path, bytes);
            } else if (path.startsWith("/files/") || path.startsWith("/assets/")) {
                File f = new File(dataDir, path);
                sendFile(ex, path, f.isFile() ? Files.readAllBytes(f.toPath()) : null);
            } else {
                sendFile(ex, path, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, Map<String, String> q, HttpExchange ex) throws IOException {
        String mobile = q.getOrDefault("mobile", "");
        switch (path) {
            case "/api/sms/send": {
                String event = q.getOrDefault("event", "");
                if (!MOBILE.matcher(mobile).matches()) {
                    return fail("手机号不正确");
                }
                if (event.equals("register") && byMobile(mobile) != null) {
                    return fail("手机号已被注册");
                }
                if (event.equals("resetpwd") && byMobile(mobile) == null) {
                    return fail("手机号未注册");
                }
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(mobile + "/" + event, code);
                System.out.println("SMS to " + mobile + " (" + event + "): " + code);
                return ok("发送成功", null);
            }
            case "/api/user/register": {
                String password = q.getOrDefault("password", "");
                if (!MOBILE.matcher(mobile).matches()) {
                    return fail("手机号不正确");
                }
                if (password.isEmpty()) {
                    return fail("密码不能为空");
                }
                if (find(mobile) != null) {
                    return fail("手机号已被注册");
                }
                if (!useCode(mobile, "register", q.get("code"))) {
                    return fail("验证码不正确");
                }
                addAccount(mobile, mobile, password, mobile.substring(0, 3) + "****" + mobile.substring(7));
                return ok("注册成功", null);
            }
            case "/api/user/login": {
                String account = q.getOrDefault("account", "");
                String password = q.getOrDefault("password", "");
                if (account.isEmpty() || password.isEmpty()) {
                    return fail("参数不正确");
                }
                Account a = find(account);
                if (a == null || !a.password.equals(password)) {
                    return fail("账号或密码错误");
                }
                return ok("登录成功", userinfo(a));
            }
            case "/api/user/profile": {
                Account a = caller(ex);
                if (a == null) {
                    return fail("请登录后操作");
                }
                String username = q.getOrDefault("username", "");
                Account other = username.isEmpty() ? null : find(username);
                if (other != null && other != a) {
                    return fail("用户名已存在");
                }
                if (!username.isEmpty()) {
                    a.username = username;
                }
                if (!q.getOrDefault("nickname", "").isEmpty()) {
                    a.nickname = q.get("nickname");
                }
                if (!q.getOrDefault("avatar", "").isEmpty()) {
                    a.avatar = q.get("avatar");
                }
                return ok("修改成功", null);
            }
            case "/api/user/resetpwd": {
                String password = q.getOrDefault("newpassword", "");
                Account a = byMobile(mobile);
                if (a == null) {
                    return fail("手机号未注册");
                }
                if (password.isEmpty()) {
                    return fail("密码不能为空");
                }
                if (!useCode(mobile, "resetpwd", q.get("captcha"))) {
                    return fail("验证码不正确");
                }
                a.password = password;
                return ok("重置密码成功", null);
            }
            case "/api/common/upload":
                return upload(ex);
            case "/api/user/app_version": {
                File f = new File(dataDir, "app_version.json");
                if (!f.isFile()) {
                    return fail("暂无版本信息");
                }
                JsonObject v = gson.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
                String uri = v.get("uri").getAsString();
                v.addProperty("uri", uri.startsWith("/") ? host(ex) + uri : uri);
                return ok("", v);
            }
            case "/api/user/bluetooth_version":
            case "/api/user/bluetooth_up": {
                File f = new File(dataDir, "firmware.json");
                if (!f.isFile()) {
                    return fail("暂无固件信息");
                }
                JsonObject fw = gson.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
                return ok("", path.endsWith("version") ? fw.get("version").getAsString() : fw.get("path").getAsString());
            }
            case "/api/user/errlog": {
                String code = q.getOrDefault("code", "");
                if (code.isEmpty()) {
                    return fail("参数不正确");
                }
                errorReports.add(code);
                return ok("上传成功", null);
            }
            case "/api/user/feedback": {
                Account a = caller(ex);
                if (a == null) {
                    return fail("请登录后操作");
                }
                if (q.getOrDefault("content", "").isEmpty()) {
                    return fail("参数不正确");
                }
                a.feedback.add(q.get("content"));
                return ok("提交成功", null);
            }
            default:
                return fail("接口不存在");
        }
    }

    /**
     * The account whose token the request carries, or null.
     */
    private Account caller(HttpExchange ex) {
        return tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
    }

    private boolean useCode(String mobile, String event, String code) {
        String key = mobile + "/" + event;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private Map<String, Object> userinfo(Account a) {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, a);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("username", a.username);
        u.put("nickname", a.nickname);
        u.put("avatar", a.avatar);
        u.put("token", token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", u);
        return data;
    }

    private Object upload(HttpExchange ex) throws IOException {
        if (caller(ex) == null) {
            return fail("请登录后操作");
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int boundaryAt = type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || boundaryAt < 0) {
            return fail("没有上传文件");
        }
        String boundary = type.substring(boundaryAt + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the part's bytes come back unchanged.
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).matches("(?s).*[;\\s]name=\"file\".*")) {
                continue;
            }
            Matcher m = FILENAME.matcher(part.substring(0, split));
            String ext = m.find() && m.group(1).contains(".") ? m.group(1).substring(m.group(1).lastIndexOf('.')) : "";
            String name = new java.math.BigInteger(64, random).toString(16) + ext;
            uploads.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "/uploads/" + name);
            data.put("fullurl", host(ex) + "/uploads/" + name);
            return ok("上传成功", data);
        }
        return fail("没有上传文件");
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host;
    }

    private Map<String, Object> ok(String msg, Object data) {
        return envelope(1, msg, data);
    }

    private Map<String, Object> fail(String msg) {
        return envelope(0, msg, null);
    }

    private Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendFile(HttpExchange ex, String path, byte[] bytes) throws IOException {
        if (bytes == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer dataDir [port]");
            System.exit(2);
        }
        ApiServer server = new ApiServer(new File(args[0]));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println(server.baseUrl());
    }
}
