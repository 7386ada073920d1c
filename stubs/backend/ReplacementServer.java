/*
 * Stands in for the app's own backend, which can't be had here: the gateway
 * (com.base.api.http.HttpUrl.BASE_URL), the file host ("videofile", uploads and downloads) and the
 * token refresh URL of LoginRefreshInterceptor. A small working server on a loopback port
 * (127.0.0.1), data held in memory and changed by the calls, replies in the envelope the base
 * observers read (code "0" success, "255" token expired, "1070" logged out elsewhere, "202" silent
 * failure). Runs and tests start it in-process (start() returns the port); main() starts it alone.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

public class ReplacementServer {

    /** One endpoint: gets the call, returns the reply (an envelope, or byte[] for a download). */
    public interface Route {
        Object handle(Call c) throws Exception;
    }

    /** Auth levels: no token needed, token used when sent, token required. */
    public static final int PUBLIC = 0, OPTIONAL = 1, USER = 2;

    // Private half of the pay-password key pair; the public half is in /work/notes/rsa-public.txt
    private static final String RSA_PRIVATE_KEY =
            "MIIEvHCCRACVSkcndymA1q4JMDWIXDAKCAOfvoPhOqKSRbVHAQHxBUFzLuUdI2oB/U1zQGNdLHoCVS0dUSORj1lLFOFEQ79AfBtf"
            + "BF4EapXlo2PEb2apTyCY8riGdsRBX1HIaDQHPOHTWPjmnpHxuv3SxNaA+q87cIUFJjOSkUiwpGE5HweysGRI5kRPRxKc/TO765hD"
            + "4xgeBitaX/FiXTMy78SdBvb0zPUyJKHNWPtIYYt8xd52y9TJXg9mvn8qsJ+7lY9qqOZAcrKkCEMiJ4TYjRWGKjvr4Xv/0UAxdQMo"
            + "mCHIoF5F2jEAwILZLeArPTRvxxFv998PO52yBtjc+NKxZCKm6or56UIhFDxtFtPU+cH2CzIKJu1OUUFCMWYJqGUZPsAvCkZJJCAD"
            + "ggEANtGhhGQsMwYdVEp+U2zTukvyZMs3/fkfkWqJAptp+uyO0Wd44d65WsNqTnW/ioEdD+9XB/grO1/AlF1oCcj4kyqUtnprplR7"
            + "LyM5QzzATbkFoQEQinYf1HCmd+W+O6+o4b/PjU6eb+ZX8VGG8mJyOZKutJ9jmblBIVSRryQX45t9JRIwj3zCTP/+VayKUQ/43gsl"
            + "XW7mBCIqHu1uEeRKqI+orDrPt8fi/X23AouILNSvuqOqNAXN3L76qPntEBKkem9EsCaK6V6iD/HJGbYjfWYE2aSMx9yCjcPr4QHF"
            + "DEH5mJ2QONuMW3i/xlQ8oE0BGkfHf2ATVJ9KqUVMXaCrFCRGtUTj3egm9/f18SpXKTWGOmtpuQUZjT89mtG4N4nZCwrK1Un9LdvB"
            + "nWIGvD+z0xfswk5mpj106w26Km8dmORkeqzFvUmLsZVDsIxF70Z4uTo9ZceqmBXdN1bljeaITIeVKnNoCj1qe2UaJLqBJ4EXQzdZ"
            + "mVU8bVGqJNKa/qmnsHomFwGBiPY4UA3VdyK+ALjcSiEHbuJKHHm/HrQs9xeXvThHMYH0HQwpR15n8og1iFVnRE6A8ePSqTk3N0ZE"
            + "/Irz1bxd3UqcsTBWsDYLDp5Wv4KsteFq78cASspj4BPdhgUJmkP3cN6sXxySYgcQBVZd7T9OAejRLvRreNQ195zwoYUQZhiRUXKK"
            + "gFOZK73IcR4BzXkAgvq8pIbyWgPp6IY75nRf0LJZaohJS5Hc5Z7/amFMPAyt35CwBD4VJoqUuSP+3yAlhstY/We2eTjkaem4Kh2v"
            + "KGZuii+sbiFF6sp7v1qIf/ThopjFRYarqBKVixS+2ztsDJBIxvh4O8LQDvA3C00qvuRb/BeCGgMMRG1IBRpaWSNFyNkN8dXgXN04"
            + "98Y4TxNWg7D0m15jLRr1GK+5Y1Bz6ksLvRpH6JMtR11LnKBxnOtNLpRFXCRXrvvfSjXyUIH8xP3B5tqa0YJONznJzO3xgzvnS6Up"
            + "E8jwFzbAFM/aQao+bSmY/PEi8hjxXIhFlI/8AmmxsTc1SNcQqWGlakALjNTIMAebD0usQgjeq52u0xna1BVA9xXk8evZsSq2jiis"
            + "FkcaMqHJak9RNc9vP2JFhhZzwWqRB1sM0yxan8FaWIC7fC1nnzbywXIQ6TtR1+hhQdWWbeN3z3lYzJw/w4Q5hBnEWzZGJm8EtVCG"
            + "JlzeXayQq5QyWjcTH3ac8Z==";

    private static final long ACCESS_MILLIS = 2 * 3600 * 1000L;
    private static final long CODE_MILLIS = 5 * 60 * 1000L;
    private static final String[] FINISHED = {"valuate", "reCeValuate", "reLeValuate", "orderEnd"};

    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Object[]> mRoutes = new LinkedHashMap<>();
    private final Map<String, User> mUsers = new LinkedHashMap<>();            // userNumber -> user
    private final Map<String, User> mLogins = new HashMap<>();                 // phone / wx / carrier key -> user
    private final Map<String, Session> mTokens = new HashMap<>();              // access token
    private final Map<String, Session> mRefresh = new HashMap<>();             // refresh token
    private final Map<String, String[]> mCodes = new HashMap<>();              // phone -> {code, type, expiry}
    private final Map<String, JsonObject> mRecords = new LinkedHashMap<>();    // orders, services, purchases
    private final List<JsonObject> mEvaluations = new ArrayList<>();
    private final List<JsonObject> mReports = new ArrayList<>();
    private final List<JsonObject> mInvoiceRecords = new ArrayList<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final JsonObject mDicts = new JsonObject();
    private HttpServer mServer;
    private int mPort;
    private long mLastStamp;
    private int mSeq = 1000;

    static class User {
        String number, phone, nickName, avatarUrl, sex, industryType, birthday, password, payPassword, imToken;
        double balance;
        boolean logoutApplied;
        JsonObject mchCert;
        final Map<String, JsonObject> certs = new LinkedHashMap<>();       // certType -> real-name data
        final Map<String, Long> follows = new LinkedHashMap<>();           // userNumber -> time
        final Map<String, Long> blacks = new LinkedHashMap<>();
        final Map<String, String> favorites = new LinkedHashMap<>();       // record id -> business
        final Map<String, String> payAuth = new LinkedHashMap<>();         // ALI / WECHAT -> account
        final List<JsonObject> bills = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();
    }

    static class Session {
        User user;
        String access, refresh;
        long expires;
        boolean kicked;
    }

    /** A request: path parameters, body, the signed-in user. */
    public static class Call {
        public final HttpExchange ex;
        public final List<String> params;
        public final byte[] raw;
        public User user;
        private JsonObject mBody;

        Call(HttpExchange ex, List<String> params, byte[] raw) {
            this.ex = ex;
            this.params = params;
            this.raw = raw;
        }

        public JsonObject body() {
            if (mBody == null) {
                JsonElement e = null;
                try {
                    e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
                mBody = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return mBody;
        }

        public String s(String key) {
            return str(body(), key);
        }

        public double d(String key) {
            return dbl(body(), key);
        }

        public int i(String key) {
            return (int) dbl(body(), key);
        }
    }

    /** A refused call: the envelope code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public ReplacementServer() {
        dicts();
        routes();
        RedPacketRoutes.register(this); // the red-packet library's routes
        // one account with a login password, for password login
        account("phone:13800138000", "13800138000").password = sha("123456");
    }

    public int start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
        mPort = mServer.getAddress().getPort();
        log("listening on http://127.0.0.1:" + mPort + "/");
        return mPort;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    public int getPort() {
        return mPort;
    }

    /** The SMS code last "sent" to a phone (also logged), for runs that play the user. */
    public synchronized String lastCode(String phone) {
        String[] c = mCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Lets every access token run out, as time would. */
    public synchronized void expireTokens() {
        for (Session s : mTokens.values()) {
            s.expires = 0;
        }
    }

    public static void main(String[] args) throws IOException {
        new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** Adds a route; "{x}" path segments match any one segment. */
    public void route(String method, String path, int auth, Route route) {
        mRoutes.put(method + " " + path.replaceAll("/+", "/"), new Object[]{auth, route});
    }

    //region HTTP
    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] raw = read(ex.getRequestBody());
            Object reply;
            List<String> params = new ArrayList<>();
            Object[] r = match(ex.getRequestMethod(), path, params);
            if (r == null) {
                send(ex, 404, "application/json;charset=UTF-8", env("404", "not found: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call c = new Call(ex, params, raw);
            try {
                c.user = auth(ex, (Integer) r[0]);
                reply = ((Route) r[1]).handle(c);
            } catch (Fail f) {
                reply = env(f.code, f.getMessage());
            }
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (reply instanceof byte[]) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), (byte[]) reply);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", mGson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", env("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object[] match(String method, String path, List<String> params) {
        String[] segs = path.split("/", -1);
        for (Map.Entry<String, Object[]> e : mRoutes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] p = key[1].split("/", -1);
            if (!key[0].equals(method) || p.length != segs.length) continue;
            params.clear();
            boolean ok = true;
            for (int k = 0; k < p.length && ok; k++) {
                if (p[k].startsWith("{")) params.add(segs[k]);
                else ok = p[k].equals(segs[k]);
            }
            if (ok) return e.getValue();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        return t == null || t.trim().isEmpty() ? null : t.trim().replaceFirst("^(?i)bearer\\s+", "");
    }

    private User auth(HttpExchange ex, int level) {
        if (level == PUBLIC) return null;
        String t = token(ex);
        if (t == null && level == OPTIONAL) return null;
        if (t == null) throw new Fail("202", "请先登录");
        Session s = t == null ? null : mTokens.get(t);
        if (s != null && s.kicked) throw new Fail("1070", "您的账号已在其他设备登录，请重新登录");
        if (s == null || s.expires < System.currentTimeMillis()) throw new Fail("255", "登录已过期，请重新登录");
        return s.user;
    }
    //endregion

    //region envelope and JSON helpers
    static JsonObject env(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private JsonObject ok(String msg, Object data) {
        JsonObject o = env("0", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
        return o;
    }

    private JsonObject ok(Object data) {
        return ok("成功", data);
    }

    /** A BaseListResponse page of the list by the body's current/size (size 10 when unset). */
    private static JsonObject page(List<? extends JsonElement> all, JsonObject b, String emptyMsg) {
        int cur = Math.max(1, (int) dbl(b, "current")), size = dbl(b, "size") > 0 ? (int) dbl(b, "size") : 10;
        JsonArray data = new JsonArray();
        for (int k = (cur - 1) * size; k < Math.min(all.size(), cur * size); k++) data.add(all.get(k));
        JsonObject o = env("0", all.isEmpty() && emptyMsg != null ? emptyMsg : "成功");
        o.addProperty("total", all.size());
        o.addProperty("currentPage", cur);
        o.addProperty("size", size);
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.add("data", data);
        return o;
    }

    /** Paging for a whole list on one page. */
    private static JsonObject sized(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("size", Math.max(1, n));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Fail("1", msg);
    }

    private static double r2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static boolean in(String s, String... values) {
        for (String v : values) if (v.equals(s)) return true;
        return false;
    }

    /** Strictly increasing "yyyy-MM-dd HH:mm:ss", so times also order the records. */
    private String stamp() {
        mLastStamp = Math.max(System.currentTimeMillis() / 1000, mLastStamp + 1);
        return time(mLastStamp * 1000);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private String nextId() {
        return String.valueOf(++mSeq);
    }

    private String fileUrl(String path) {
        return empty(path) || path.startsWith("http") ? path : "http://127.0.0.1:" + mPort + "/" + path;
    }

    private JsonElement fileUrls(JsonElement paths) {
        if (!paths.isJsonArray()) return paths;
        JsonArray a = new JsonArray();
        for (JsonElement e : paths.getAsJsonArray()) a.add(e.isJsonNull() ? e : new JsonPrimitive(fileUrl(e.getAsString())));
        return a;
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private String dictValue(String group, String key) {
        for (JsonElement e : mDicts.getAsJsonArray(group)) {
            if (e.getAsJsonObject().get("dictKey").getAsString().equals(key)) return e.getAsJsonObject().get("dictValue").getAsString();
        }
        return null;
    }

    private static String sha(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decrypts what RSAAndroid.encryptByPublicKeyForSpiltStr sends: RSA/ECB/PKCS1Padding, the
     * input cut into chunks; either one Base64 of the joined cipher blocks or Base64 pieces
     * joined by a separator.
     */
    private static String rsa(String s) {
        need(!empty(s), "请输入支付密码");
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // line breaks are Base64 wrapping; other marks, or padding inside, end a piece
            for (String piece : s.replaceAll("\\s+", "").split("[^A-Za-z0-9+/=_-]+|(?<==)(?=[^=])")) {
                if (piece.isEmpty()) continue;
                byte[] all = Base64.getDecoder().decode(piece.replace('-', '+').replace('_', '/'));
                for (int k = 0; k < all.length; k += 256) {
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    out.write(cipher.doFinal(all, k, Math.min(256, all.length - k)));
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("1", "支付密码解密失败");
        }
    }
    //endregion

    //region users and sessions
    private User user(String number) {
        User u = number == null ? null : mUsers.get(number);
        need(u != null, "用户不存在");
        return u;
    }

    /** Finds the account behind a login key, opening one (with the welcome coupons) when new. */
    private User account(String key, String phone) {
        User u = mLogins.get(key);
        if (u == null) {
            u = new User();
            u.number = String.valueOf(10000000 + mUsers.size() + 1);
            u.phone = phone;
            u.nickName = "用户" + u.number.substring(4);
            u.imToken = randomToken();
            mUsers.put(u.number, u);
            mLogins.put(key, u);
            u.coupons.add(coupon("1", "接单立减券", 5, 50));
            u.coupons.add(coupon("0", "商家服务满减券", 10, 100));
            log("new account " + u.number + " for " + key);
        }
        return u;
    }

    private JsonObject coupon(String type, String name, double reduce, double satisfy) {
        JsonObject c = new JsonObject(), dto = new JsonObject();
        long now = System.currentTimeMillis();
        dto.addProperty("id", nextId());
        dto.addProperty("name", name);
        dto.addProperty("type", Integer.parseInt(type));
        dto.addProperty("reduce", reduce);
        dto.addProperty("satisfy", satisfy);
        dto.addProperty("available", 1);
        dto.addProperty("createTime", time(now));
        dto.addProperty("useRules", "满" + (int) satisfy + "元可用");
        c.addProperty("id", nextId());
        c.add("coupon", dto);
        c.addProperty("createTime", time(now));
        c.addProperty("endTime", time(now + 30L * 24 * 3600 * 1000));
        return c;
    }

    private String randomToken() {
        byte[] b = new byte[24];
        mRandom.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Signs the user in: earlier sessions are logged out elsewhere; replies with UserInfoBean. */
    private JsonObject signIn(User u, boolean kickOthers) {
        if (kickOthers) {
            for (Session s : mTokens.values()) if (s.user == u) s.kicked = true;
            mRefresh.values().removeIf(s -> s.user == u);
        }
        Session s = new Session();
        s.user = u;
        s.access = randomToken();
        s.refresh = randomToken();
        s.expires = System.currentTimeMillis() + ACCESS_MILLIS;
        mTokens.put(s.access, s);
        mRefresh.put(s.refresh, s);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.access);
        o.addProperty("refresh_token", s.refresh);
        o.addProperty("expires_in", String.valueOf(ACCESS_MILLIS / 1000));
        o.addProperty("phoneNumber", u.phone);
        o.addProperty("avatarUrl", fileUrl(u.avatarUrl));
        o.addProperty("nickName", u.nickName);
        o.addProperty("imToken", u.imToken);
        o.addProperty("identityCertStatus", certStatus(u));
        o.addProperty("userNumber", u.number);
        o.addProperty("userType", mchOk(u) ? "MERCHANT" : "");
        return o;
    }

    private static String certStatus(User u) {
        String st = null;
        for (JsonObject c : u.certs.values()) {
            st = str(c, "verifyStatus");
            if ("SUCCESS".equals(st)) break;
        }
        return st;
    }

    private static boolean mchOk(User u) {
        return "SUCCESS".equals(str(u.mchCert, "verifyStatus"));
    }

    /** Keeps a code per phone, logs it as "sent". */
    private void sendCode(String phone, String type) {
        String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        log("SMS to " + phone + " (" + type + "): " + code);
    }

    /** Checks a sent code (type null = any); used up when consume. */
    private void checkCode(String phone, String type, String code, boolean consume) {
        String[] c = mCodes.get(phone);
        need(!empty(code), "请输入验证码");
        need(c != null && (type == null || type.equals(c[1])) && c[0].equals(code.trim()), "验证码错误");
        need(Long.parseLong(c[2]) >= System.currentTimeMillis(), "验证码已过期，请重新获取");
        if (consume) mCodes.remove(phone);
    }

    private void bill(User u, String tradeType, String title, double total) {
        JsonObject b = new JsonObject();
        b.addProperty("billTitle", title);
        b.addProperty("createTime", stamp());
        b.addProperty("total", r2(total));
        b.addProperty("tradeType", tradeType);
        u.bills.add(0, b);
    }

    private void checkPayPassword(User u, String encrypted) {
        need(u.payPassword != null, "请先设置支付密码");
        need(u.payPassword.equals(sha(rsa(encrypted))), "支付密码错误");
    }

    private static String newPayPassword(JsonObject b) {
        String p = rsa(str(b, "payPassword"));
        need(p.equals(rsa(str(b, "confirmPayPassword"))), "两次密码输入不一致");
        need(p.matches("\\d{6}"), "支付密码须为6位数字");
        return p;
    }
    //endregion

    //region orders
    private JsonObject record(String id) {
        JsonObject r = id == null ? null : mRecords.get(id);
        need(r != null, "订单不存在");
        return r;
    }

    private static boolean kind(JsonObject r, String kind) {
        return kind.equals(str(r, "_kind"));
    }

    private static boolean mine(JsonObject r, User u, String side) {
        return u != null && u.number.equals(str(r, side));
    }

    /** A record as TikTokBean for the viewer: names and icons of both sides, follow/collect flags. */
    private JsonObject out(JsonObject r, User me) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        User c = mUsers.get(str(r, "creator")), rc = mUsers.get(str(r, "receiver"));
        if (c != null) {
            o.addProperty("creatorName", c.nickName);
            o.addProperty("creatorTel", c.phone);
            o.addProperty("iconUrl", fileUrl(c.avatarUrl));
        }
        if (rc != null) {
            o.addProperty("receiverName", rc.nickName);
            o.addProperty("receiverTel", rc.phone);
            o.addProperty("receiverIconUrl", fileUrl(rc.avatarUrl));
        }
        o.addProperty("isFollow", me != null && c != null && me.follows.containsKey(c.number) ? 1 : 0);
        o.addProperty("isFavorites", me != null && me.favorites.containsKey(str(r, "id")) ? 1 : 0);
        o.addProperty("isAccept", !"release".equals(str(r, "state")) || mine(r, me, "creator"));
        return o;
    }

    private List<JsonElement> outAll(List<JsonObject> list, User me) {
        List<JsonElement> a = new ArrayList<>();
        for (JsonObject r : list) a.add(out(r, me));
        return a;
    }

    private List<JsonObject> newest(String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : mRecords.values()) if (kind(r, kind)) l.add(r);
        Collections.reverse(l);
        return l;
    }

    /** The list tabs: "" all, "2" to pay, "3" under way, "4" done, "5" after-sale, or one state. */
    private static boolean inGroup(String state, String group) {
        if (empty(group)) return true;
        switch (group) {
            case "2":
                return "payment".equals(state);
            case "3":
                return in(state, "receiverEnd", "receConfirm", "releaseEnd");
            case "4":
                return in(state, FINISHED);
            case "5":
                return "afterSale".equals(state);
            default:
                return group.equals(state);
        }
    }

    private static boolean hasKeyword(JsonObject r, String kw) {
        if (empty(kw)) return true;
        String k = kw.trim().toLowerCase(Locale.ROOT);
        for (String f : new String[]{"theme", "orderNumber", "orderAddress", "remarks"}) {
            String v = str(r, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The home feeds: released records by industry (orderInduty) and within dis km of the place
     * when one is sent; paged by time, the reply's createTime/endTime being the next page's window.
     */
    private JsonObject feed(Call c, String kind) {
        JsonObject b = c.body();
        String top = str(b, "stateTime"), end = str(b, "endTime"), industry = str(b, "orderInduty");
        double lat = dbl(b, "latitude_"), lng = dbl(b, "longitude_"), dis = dbl(b, "dis");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : newest(kind)) {
            String t = str(r, "createTime");
            if (!"release".equals(str(r, "state")) || !empty(top) && t.compareTo(top) > 0 || !empty(end) && t.compareTo(end) >= 0) continue;
            if (!empty(industry) && !industry.equals(str(r, "orderType"))) continue;
            if (lat != 0 && lng != 0 && dis > 0 && km(lat, lng, dbl(r, "latitude"), dbl(r, "longitude")) > dis) continue;
            if (c.user != null && c.user.blacks.containsKey(str(r, "creator"))) continue;
            list.add(r);
            if (list.size() == 10) break;
        }
        JsonObject o = page(outAll(list, c.user), new JsonObject(), null);
        o.addProperty("createTime", !empty(top) ? top : list.isEmpty() ? null : str(list.get(0), "createTime"));
        o.addProperty("endTime", list.isEmpty() ? end : str(list.get(list.size() - 1), "createTime"));
        return o;
    }

    private JsonObject publish(Call c, String kind) {
        need(!empty(c.s("videoUrl")) || !empty(c.s("photoUrl")), "请上传视频");
        need(!empty(c.s("theme")), "请输入内容");
        need(c.d("orderAmount") > 0, "请输入金额");
        need(empty(c.s("orderType")) || dictValue("IndustryType", c.s("orderType")) != null, "行业类型不存在");
        JsonObject r = new JsonObject();
        String id = nextId();
        for (String f : new String[]{"orderType", "orderAddress", "longitude", "latitude", "photoUrl", "videoUrl", "theme", "orderAmount", "urgentOrder"}) {
            if (c.body().has(f)) r.add(f, c.body().get(f));
        }
        r.addProperty("id", id);
        r.addProperty("_kind", kind);
        r.addProperty("orderNumber", ("order".equals(kind) ? "P" : "B") + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
        r.addProperty("state", "release");
        r.addProperty("creator", c.user.number);
        r.addProperty("createTime", stamp());
        r.addProperty("actualAmount", r2(c.d("orderAmount")));
        r.addProperty("ip", c.ex.getRemoteAddress().getAddress().getHostAddress());
        if ("service".equals(kind)) r.addProperty("business", "0");
        mRecords.put(id, r);
        return ok("发布成功", id);
    }

    private void pay(User u, double amount, String tradeType, String title) {
        u.balance = r2(u.balance + amount);
        bill(u, tradeType, title, amount);
    }

    /** Pays the server side what is left after the refund, the payer the refund; order to evaluation. */
    private void settle(JsonObject r, User serverSide, User payer) {
        double paid = dbl(r, "_paid"), refund = Math.min(dbl(r, "refund"), paid);
        if (refund > 0) pay(payer, refund, "TRADERECEIVEPAYMENT", "订单退款");
        if (paid - refund > 0) pay(serverSide, paid - refund, "TRADERECEIVEPAYMENT", "订单收款");
        r.addProperty("recMoney", r2(paid - refund));
        r.addProperty("createEndTime", stamp());
        r.addProperty("state", "valuate");
    }

    /**
     * One step of an order (personal "order": creator pays, receiver serves) or of a bought service
     * ("purchase": receiver pays, creator serves). falg 0 moves on, otherwise cancels or, with a
     * refund, asks for one; state "hidden" takes it off that side's lists.
     */
    private void advance(User me, JsonObject r, String state, int falg, double refund, String coupon) {
        boolean purchase = kind(r, "purchase");
        User creator = mUsers.get(str(r, "creator")), receiver = mUsers.get(str(r, "receiver"));
        boolean isCreator = me == creator, isReceiver = me == receiver;
        boolean isServer = purchase ? isCreator : isReceiver, isPayer = purchase ? isReceiver : isCreator;
        User payer = purchase ? receiver : creator, server = purchase ? creator : receiver;
        String cur = str(r, "state");
        if ("hidden".equals(state)) {
            need(isCreator || isReceiver, "无权操作该订单");
            r.addProperty(isCreator ? "_hidC" : "_hidR", true);
            return;
        }
        need(empty(state) || state.equals(cur), "订单状态已变化，请刷新");
        switch (cur) {
            case "draft":
                need(isCreator && falg == 0, "无权操作该订单");
                r.addProperty("state", "release");
                return;
            case "release":
                if (falg != 0) {
                    need(isCreator, "无权操作该订单");
                    r.addProperty("state", "draft");
                    return;
                }
                need(!purchase && !isCreator, "不能接自己的订单");
                need("SUCCESS".equals(certStatus(me)), "请先完成实名认证");
                useCoupon(me, r, coupon, "1");
                r.addProperty("receiver", me.number);
                r.addProperty("receiverTime", stamp());
                r.addProperty("state", "payment");
                return;
            case "payment":
                need(falg != 0 && (isCreator || isReceiver), "无权操作该订单");
                releaseCoupon(r);
                if (purchase) {
                    mRecords.remove(str(r, "id"));
                    return;
                }
                unassign(r);
                r.addProperty("state", isCreator ? "draft" : "release");
                return;
            case "receiverEnd":
                if (falg == 0) {
                    need(isServer, "无权操作该订单");
                    r.addProperty("receiverEndTime", stamp());
                    r.addProperty("state", "releaseEnd");
                } else if (refund > 0) {
                    need(isPayer, "无权操作该订单");
                    need(refund <= dbl(r, "_paid"), "退款金额不能大于实付金额");
                    r.addProperty("refund", r2(refund));
                    r.addProperty("state", "receConfirm");
                } else {
                    need(isServer, "无权操作该订单");
                    pay(payer, dbl(r, "_paid"), "TRADERECEIVEPAYMENT", "订单退款");
                    r.addProperty("refund", dbl(r, "_paid"));
                    r.addProperty("_paid", 0);
                    if (purchase) {
                        r.addProperty("state", "orderEnd");
                    } else {
                        releaseCoupon(r);
                        unassign(r);
                        r.addProperty("refund", 0);
                        r.addProperty("state", "release");
                    }
                }
                return;
            case "receConfirm":
                need(isServer, "无权操作该订单");
                if (falg == 0) {
                    settle(r, server, payer);
                } else {
                    r.addProperty("refund", 0);
                    r.addProperty("state", "receiverEnd");
                }
                return;
            case "releaseEnd":
                need(isPayer && falg == 0, "无权操作该订单");
                settle(r, server, payer);
                return;
            default:
                throw new Fail("1", "当前订单状态不可操作");
        }
    }

    /** The order goes back to the hall: taker, their time and added expenses go. */
    private static void unassign(JsonObject r) {
        r.remove("receiver");
        r.remove("receiverTime");
        r.remove("orderDetails");
        amounts(r);
    }

    private void useCoupon(User u, JsonObject r, String couponId, String business) {
        if (empty(couponId)) return;
        JsonObject c = null;
        for (JsonObject x : u.coupons) if (holds(x, couponId)) c = x;
        need(c != null && available(c, business), "优惠券不可用");
        JsonObject dto = c.getAsJsonObject("coupon");
        need(dbl(r, "orderAmount") >= dbl(dto, "satisfy"), "未满足优惠券使用条件");
        dto.addProperty("available", 0);
        r.addProperty("coupon", couponId);
        r.addProperty("_couponUser", u.number);
        r.addProperty("reduce", dbl(dto, "reduce"));
        amounts(r);
    }

    private void releaseCoupon(JsonObject r) {
        User u = mUsers.get(str(r, "_couponUser"));
        if (u == null) return;
        for (JsonObject x : u.coupons) if (holds(x, str(r, "coupon"))) x.getAsJsonObject("coupon").addProperty("available", 1);
        r.remove("coupon");
        r.remove("_couponUser");
        r.addProperty("reduce", 0);
        amounts(r);
    }

    /** A held coupon goes by its own id or the coupon's. */
    private static boolean holds(JsonObject x, String id) {
        return id != null && (id.equals(str(x, "id")) || id.equals(str(x.getAsJsonObject("coupon"), "id")));
    }

    private static boolean available(JsonObject c, String business) {
        JsonObject dto = c.getAsJsonObject("coupon");
        return dbl(dto, "available") == 1 && str(c, "endTime").compareTo(time(System.currentTimeMillis())) > 0
                && (empty(business) || business.equals(str(dto, "type")));
    }

    /** actualAmount = amount + added expenses - coupon. */
    private static void amounts(JsonObject r) {
        JsonObject d = r.getAsJsonObject("orderDetails");
        r.addProperty("actualAmount", r2(Math.max(0, dbl(r, "orderAmount") + dbl(d, "expenses") - dbl(r, "reduce"))));
    }

    private List<JsonObject> sideList(String kind, User u, int blag, String group, String kw, String pid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : newest(kind)) {
            boolean creatorSide = blag != 2;
            if (!mine(r, u, creatorSide ? "creator" : "receiver") || r.has(creatorSide ? "_hidC" : "_hidR")) continue;
            if (inGroup(str(r, "state"), group) && hasKeyword(r, kw) && (empty(pid) || pid.equals(str(r, "_pid")))) l.add(r);
        }
        return l;
    }

    private JsonObject evaluation(JsonObject e) {
        JsonObject o = e.deepCopy();
        User u = mUsers.get(str(e, "userId"));
        if (u != null) {
            o.addProperty("nickName", u.nickName);
            o.addProperty("iconUrl", fileUrl(u.avatarUrl));
        }
        return o;
    }

    private double avg(User u, String item) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : mEvaluations) {
            if (u.number.equals(str(e, "evaluatedId"))) {
                sum += dbl(e, item);
                n++;
            }
        }
        return n == 0 ? 0 : r2(sum / n);
    }
    //endregion

    //region profile
    private JsonObject fan(User u, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("avatarUrl", fileUrl(u.avatarUrl));
        o.addProperty("industryType", u.industryType);
        o.addProperty("industryTypeCn", u.industryType == null ? null : dictValue("IndustryType", u.industryType));
        o.addProperty("nickName", u.nickName);
        o.addProperty("userNumber", u.number);
        o.addProperty("status", me.follows.containsKey(u.number) ? 1 : 0);
        return o;
    }

    private int followers(User u) {
        int n = 0;
        for (User x : mUsers.values()) if (x.follows.containsKey(u.number)) n++;
        return n;
    }

    private int count(String kind, String side, User u) {
        int n = 0;
        for (JsonObject r : mRecords.values()) if (kind(r, kind) && mine(r, u, side)) n++;
        return n;
    }

    private JsonObject invoiceOut(JsonObject inv) {
        return inv.deepCopy();
    }
    //endregion

    private void dicts() {
        dict("LoginType", "PASSWORD", "密码登录", "SMS_CODE", "验证码登录");
        dict("IndustryType", "catering", "餐饮池", "ecommerce", "电商", "internet", "IT\u2022互联网", "education", "教育培训",
                "medical", "医疗保健", "lifeService", "生活服务", "finance", "金融保险", "exportImport", "进出口贸易",
                "fmcg", "快速消费", "mediaAd", "媒体广告", "property", "物业管理", "travelExhibition", "旅游展会",
                "logistics", "物流仓储", "realEstate", "房地产", "legal", "法律", "clothing", "服装制造",
                "automotive", "汽车(新能源)", "other", "其他行业");
        dict("TradeType", "TRADERECEIVEPAYMENT", "收款", "TRADEPAYMENT", "付款", "RECHARGE", "充值",
                "ALIPAYTRANSFER", "提现到支付宝", "WECHATTRANSFER", "提现到微信");
        dict("SexType", "MALE", "男", "FEMALE", "女");
        dict("ReportType", "fraud", "欺诈骗钱", "vulgar", "色情低俗", "illegal", "违法违规", "false", "虚假信息",
                "infringe", "侵犯权益", "other", "其他");
    }

    private void dict(String group, String... kv) {
        JsonArray a = new JsonArray();
        for (int k = 0; k < kv.length; k += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("dictKey", kv[k]);
            o.addProperty("dictValue", kv[k + 1]);
            o.addProperty("itemDesc", kv[k + 1]);
            o.addProperty("dictSort", k / 2 + 1);
            o.addProperty("enabled", true);
            a.add(o);
        }
        mDicts.add(group, a);
    }

    //region files
    private JsonObject store(String name, byte[] bytes) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        String path = "files/" + randomToken() + ext;
        mFiles.put(path, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("src", path);
        return o;
    }

    /** The file parts of a multipart/form-data body: {filename, bytes} pairs. */
    private static List<Object[]> parts(Call c) {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        need(type != null && type.contains("boundary="), "请选择文件");
        byte[] delim = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> parts = new ArrayList<>();
        int at = indexOf(c.raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(c.raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(c.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(c.raw, start, headEnd - start, StandardCharsets.UTF_8);
                int fn = head.indexOf("filename=\"");
                String name = fn < 0 ? null : head.substring(fn + 10, head.indexOf('"', fn + 10));
                byte[] bytes = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(c.raw, headEnd + 4, bytes, 0, bytes.length);
                if (name != null) parts.add(new Object[]{name, bytes});
            }
            at = next;
        }
        need(!parts.isEmpty(), "请选择文件");
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = Math.max(0, from); k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }
    //endregion

    private void routes() {
        //region auth and dictionaries
        route("POST", "auth/sms/sendSmsInfo", PUBLIC, c -> {
            String phone = c.s("phoneNumber");
            need(phone != null && phone.trim().matches("\\d{5,15}"), "请输入正确的手机号");
            sendCode(phone.trim(), empty(c.s("smsType")) ? "LOGIN" : c.s("smsType"));
            return ok("发送成功", JsonNull.INSTANCE);
        });
        route("POST", "auth/sms/verifySendSmsInfo", PUBLIC, c -> {
            String phone = empty(c.s("phone")) ? c.s("loginCode") : c.s("phone");
            need(!empty(phone), "请输入手机号");
            checkCode(phone.trim(), "LOGIN", c.s("code"), true);
            return ok("登录成功", signIn(account("phone:" + phone.trim(), phone.trim()), true));
        });
        route("POST", "auth/login/loginIn", PUBLIC, c -> {
            String type = String.valueOf(c.s("loginType")).toUpperCase(Locale.ROOT), code = c.s("loginCode");
            need(!empty(code), "登录信息为空");
            if (type.equals("PASSWORD")) {
                // loginCode "phone:password"
                String[] pp = code.split(":", 2);
                User u = mLogins.get("phone:" + pp[0]);
                need(u != null && u.password != null && pp.length == 2 && u.password.equals(sha(pp[1])), "账号或密码错误");
                return ok("登录成功", signIn(u, true));
            }
            // WeChat authorization codes are single-use and differ on each sign-in, unlike the
            // openid that WeChat returns for them, so each new code sent here opens a new account
            // instead of finding the earlier one.
            if (type.contains("WECHAT") || type.equals("WX")) {
                // the code stands for the WeChat account
                return ok("登录成功", signIn(account("wx:" + code, null), true));
            }
            // one-key: the carrier's token must name the number
            String phone = code.replaceAll("\\D+", " ").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail("202", "一键登录失败，请使用其他方式登录");
            return ok("登录成功", signIn(account("phone:" + phone, phone), true));
        });
        route("POST", "auth/login/refresh", PUBLIC, c -> {
            String t = token(c.ex);
            Session s = t == null ? null : mRefresh.remove(t);
            if (s == null || s.kicked) throw new Fail("255", "登录已过期，请重新登录");
            mTokens.remove(s.access);
            return ok(signIn(s.user, false));
        });
        route("GET", "dict/dicts/all", PUBLIC, c -> ok(mDicts));
        //endregion

        //region file host
        route("POST", "file/upload", OPTIONAL, c -> {
            Object[] p = parts(c).get(0);
            return ok("上传成功", store((String) p[0], (byte[]) p[1]));
        });
        route("POST", "file/uploadFiles", OPTIONAL, c -> {
            List<JsonElement> srcs = new ArrayList<>();
            for (Object[] p : parts(c)) srcs.add(store((String) p[0], (byte[]) p[1]).get("src"));
            return page(srcs, sized(srcs.size()), null);
        });
        route("POST", "file/byteUpload", OPTIONAL, c -> {
            need(c.raw.length > 0, "请选择文件");
            return ok("上传成功", store("image.jpg", c.raw));
        });
        route("GET", "files/{name}", PUBLIC, c -> {
            byte[] b = mFiles.get("files/" + c.params.get(0));
            return b;
        });
        //endregion

        //region orders (AppApiService, ApiService)
        route("POST", "order/order/saveOrderById", USER, c -> publish(c, "order"));
        route("POST", "order/OrderBusiness/addOrderBusiness", USER, c -> {
            need(mchOk(c.user), "请先完成商家认证");
            return publish(c, "service");
        });
        route("POST", "order/order/getOrderById", OPTIONAL, c -> feed(c, "order"));
        route("POST", "order/OrderBusiness/getOrderBusiness", OPTIONAL, c -> feed(c, "service"));
        Route detail = c -> {
            JsonObject r = record(c.params.get(0));
            need(!"draft".equals(str(r, "state")) || mine(r, c.user, "creator") || mine(r, c.user, "receiver"), "订单不存在");
            return ok(out(r, c.user));
        };
        route("GET", "order/order/getDataByOrderId/{orderId}", OPTIONAL, detail);
        route("GET", "order/OrderBusiness/getDataByOrderId/{orderId}", OPTIONAL, detail);
        route("GET", "order/order/getOrderDataById/{orderId}/{business}", OPTIONAL, detail);
        route("POST", "order/order/searchKeyWords", OPTIONAL, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : mRecords.values()) {
                User u = mUsers.get(str(r, "creator"));
                boolean byName = u != null && !empty(c.s("search")) && u.nickName.contains(c.s("search").trim());
                if (!kind(r, "purchase") && "release".equals(str(r, "state")) && (hasKeyword(r, c.s("search")) || byName)) l.add(r);
            }
            Collections.reverse(l);
            return page(outAll(l, c.user), c.body(), "没有找到相关内容");
        });
        route("POST", "order/report/saveReport", USER, c -> {
            // type 1 reports a user: the id is then a user number
            JsonObject r = c.i("reportType") == 1 ? null : record(c.s("orderId"));
            if (r == null) user(c.s("orderId"));
            need(!empty(c.s("reason")) || !empty(c.s("described")), "请选择举报理由");
            JsonObject rep = c.body().deepCopy();
            rep.addProperty("informant", c.user.number);
            rep.addProperty("createTime", stamp());
            mReports.add(rep);
            // 4 and 5: after-sale of a bought service
            if (in(String.valueOf(c.i("reportType")), "4", "5") && in(str(r, "state"), "releaseEnd", "valuate", "reCeValuate", "reLeValuate", "orderEnd")) {
                need(mine(r, c.user, "creator") || mine(r, c.user, "receiver"), "无权操作该订单");
                r.addProperty("state", "afterSale");
            }
            return ok("提交成功", JsonNull.INSTANCE);
        });
        route("POST", "order/order/getOrderByUserId", USER, c ->
                page(outAll(sideList("order", c.user, c.i("blag"), c.s("state"), c.s("keyWord"), null), c.user), c.body(), null));
        Route byUser = c -> {
            User u = user(c.s("userNumber"));
            String kind = c.ex.getRequestURI().getPath().contains("OrderBusiness") ? "service" : "order";
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : newest(kind)) {
                if (mine(r, u, "creator") && !r.has("_hidC") && (u == c.user || "release".equals(str(r, "state")))) l.add(r);
            }
            return page(outAll(l, c.user), c.body(), null);
        };
        route("POST", "order/order/getOrderByUserNum", OPTIONAL, byUser);
        route("POST", "order/OrderBusiness/getOrderByuserNumber", OPTIONAL, byUser);
        route("DELETE", "order/order/delOrderById/{id}", USER, c -> {
            JsonObject r = record(c.params.get(0));
            need(kind(r, "order") && mine(r, c.user, "creator"), "无权操作该订单");
            need(in(str(r, "state"), "draft", "release"), "订单进行中，不能删除");
            mRecords.remove(str(r, "id"));
            return ok("删除成功", JsonNull.INSTANCE);
        });
        route("POST", "order/order/updateOrderById", USER, c -> {
            JsonObject r = record(c.s("id"));
            need(kind(r, "order"), "订单不存在");
            advance(c.user, r, c.s("state"), c.i("falg"), c.d("refund"), c.s("coupon"));
            return ok("操作成功", JsonNull.INSTANCE);
        });
        route("POST", "order/OrderBusiness/updateOrderById", USER, c -> {
            JsonObject r = record(c.s("id"));
            need(kind(r, "purchase"), "订单不存在");
            advance(c.user, r, c.s("state"), c.i("falg"), c.d("refund"), null);
            return ok("操作成功", JsonNull.INSTANCE);
        });
        route("POST", "order/order/uplOrderAmount", USER, c -> {
            JsonObject r = record(c.s("id"));
            need(kind(r, "order") && mine(r, c.user, "creator"), "无权操作该订单");
            need(in(str(r, "state"), "draft", "release", "payment"), "当前订单状态不能改价");
            need(c.d("orderAmount") > 0, "请输入正确的金额");
            r.addProperty("orderAmount", r2(c.d("orderAmount")));
            amounts(r);
            return ok("修改成功", JsonNull.INSTANCE);
        });
        route("POST", "order/order/addOrderExpenses", USER, c -> {
            JsonObject r = record(c.s("orderId"));
            need(mine(r, c.user, "receiver") && "payment".equals(str(r, "state")), "当前订单不能追加费用");
            need(c.d("expenses") > 0, "请输入正确的金额");
            JsonObject d = r.has("orderDetails") ? r.getAsJsonObject("orderDetails") : new JsonObject();
            d.addProperty("id", str(d, "id") == null ? nextId() : str(d, "id"));
            d.addProperty("orderId", str(r, "id"));
            d.addProperty("expenses", r2(dbl(d, "expenses") + c.d("expenses")));
            d.addProperty("exReason", c.s("reason"));
            d.addProperty("exTime", stamp());
            r.add("orderDetails", d);
            amounts(r);
            // the service fee on the added amount, at the order's own fee share (orderCalculation)
            d.addProperty("exCalculation", r2(dbl(d, "expenses") * dbl(r, "orderCalculation") / dbl(r, "orderAmount")));
            return ok("追加成功", JsonNull.INSTANCE);
        });
        route("POST", "order/OrderBusiness/getOrderByUserId", USER, c -> {
            String st = c.s("state");
            if (in(st, "0", "1")) {
                // the merchant's own services: "1" on sale, "0" off sale
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : newest("service")) {
                    if (mine(r, c.user, "creator") && !r.has("_hidC") && str(r, "state").equals("1".equals(st) ? "release" : "draft")
                            && hasKeyword(r, c.s("keyWord"))) l.add(r);
                }
                return page(outAll(l, c.user), c.body(), null);
            }
            return page(outAll(sideList("purchase", c.user, c.i("blag"), st, c.s("keyWord"), c.s("pid")), c.user), c.body(), null);
        });
        route("POST", "order/OrderBusiness/addBusinessPurchase", USER, c -> {
            JsonObject s = record(c.s("id"));
            need(kind(s, "service") && "release".equals(str(s, "state")), "该服务已下架");
            need(!mine(s, c.user, "creator"), "不能购买自己的服务");
            JsonObject r = new JsonObject();
            for (String f : new String[]{"orderType", "orderAddress", "longitude", "latitude", "photoUrl", "videoUrl", "theme", "orderAmount", "creator"}) {
                if (s.has(f)) r.add(f, s.get(f));
            }
            String id = nextId();
            r.addProperty("id", id);
            r.addProperty("_kind", "purchase");
            r.addProperty("_pid", str(s, "id"));
            r.addProperty("orderId", str(s, "id"));
            r.addProperty("business", "0");
            r.addProperty("orderNumber", "M" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
            r.addProperty("receiver", c.user.number);
            r.addProperty("remarks", c.s("remarks"));
            r.addProperty("state", "payment");
            r.addProperty("createTime", stamp());
            amounts(r);
            useCoupon(c.user, r, c.s("couponId"), "0");
            mRecords.put(id, r);
            return ok("下单成功", out(r, c.user));
        });
        route("POST", "order/OrderBusiness/orderUpDown", USER, c -> {
            JsonObject s = record(c.s("id"));
            need(kind(s, "service") && mine(s, c.user, "creator"), "无权操作该服务");
            String st = c.s("state");
            need(in(st, "release", "draft", "hidden"), "状态不正确");
            if ("hidden".equals(st)) s.addProperty("_hidC", true);
            else s.addProperty("state", st);
            return ok("操作成功", JsonNull.INSTANCE);
        });
        route("POST", "order/OrderBusiness/uplOrderAmount", USER, c -> {
            JsonObject s = record(c.s("id"));
            need(kind(s, "service") && mine(s, c.user, "creator"), "无权操作该服务");
            need(c.d("orderAmount") > 0, "请输入正确的金额");
            s.addProperty("orderAmount", r2(c.d("orderAmount")));
            amounts(s);
            return ok("修改成功", JsonNull.INSTANCE);
        });
        route("POST", "order/userFavoritesEntity/addUserFavorites", USER, c -> {
            JsonObject r = record(c.s("orderId"));
            c.user.favorites.remove(str(r, "id"));
            c.user.favorites.put(str(r, "id"), c.s("business"));
            return ok("收藏成功", JsonNull.INSTANCE);
        });
        route("POST", "order/userFavoritesEntity/delUserFavoritesById", USER, c -> {
            need(c.user.favorites.containsKey(c.s("orderId")), "未收藏该内容");
            c.user.favorites.remove(c.s("orderId"));
            return ok("已取消收藏", JsonNull.INSTANCE);
        });
        route("POST", "order/userFavoritesEntity/userFavoritesList", USER, c -> {
            List<JsonElement> l = new ArrayList<>();
            List<String> ids = new ArrayList<>(c.user.favorites.keySet());
            Collections.reverse(ids);
            for (String id : ids) {
                JsonObject r = mRecords.get(id);
                if (r == null) continue;
                JsonObject o = out(r, c.user);
                o.addProperty("orderId", id);
                l.add(o);
            }
            return page(l, c.body(), null);
        });
        route("POST", "order/orderEvaluate/addOrderEvaluate", USER, c -> {
            JsonObject r = record(c.s("orderId"));
            boolean isCreator = mine(r, c.user, "creator");
            need(isCreator || mine(r, c.user, "receiver"), "无权评价该订单");
            String st = str(r, "state");
            need("valuate".equals(st) || (isCreator ? "reCeValuate" : "reLeValuate").equals(st), "当前订单不能评价");
            JsonObject e = new JsonObject();
            e.addProperty("id", nextId());
            e.addProperty("orderId", str(r, "id"));
            e.addProperty("userId", c.user.number);
            e.addProperty("evaluatedId", str(r, isCreator ? "receiver" : "creator"));
            e.addProperty("code", c.s("code"));
            e.addProperty("type", c.i("type"));
            e.addProperty("photoUrl", c.s("photoUrl"));
            double sum = 0;
            for (String item : new String[]{"item1", "item2", "item3"}) {
                int v = (int) Math.round(Math.max(0, Math.min(5, c.d(item))));
                e.addProperty(item, v);
                sum += v;
            }
            e.addProperty("comprehensive", r2(sum / 3));
            e.addProperty("createTime", stamp());
            mEvaluations.add(0, e);
            r.addProperty("state", "valuate".equals(st) ? (isCreator ? "reLeValuate" : "reCeValuate") : "orderEnd");
            return ok("评价成功", JsonNull.INSTANCE);
        });
        route("POST", "order/orderEvaluate/getOrderEvaluateList", OPTIONAL, c -> {
            User u = empty(c.s("userNumber")) ? c.user : user(c.s("userNumber"));
            if (u == null) throw new Fail("202", "请先登录");
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject e : mEvaluations) {
                if (u.number.equals(str(e, c.i("flag") == 2 ? "userId" : "evaluatedId"))) l.add(evaluation(e));
            }
            return page(l, c.body(), null);
        });
        route("POST", "order/order/getFollowOrder", USER, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : mRecords.values()) {
                if (!kind(r, "purchase") && "release".equals(str(r, "state")) && c.user.follows.containsKey(str(r, "creator"))) l.add(r);
            }
            Collections.reverse(l);
            return page(outAll(l, c.user), c.body(), c.user.follows.isEmpty() ? "您还没有关注任何人" : "您关注的人暂无发布");
        });
        //endregion

        //region invoices and coupons
        route("POST", "order/invoice/getInvoiceListByUserId", USER, c -> {
            List<JsonElement> l = new ArrayList<>();
            int type = c.i("invoiceType"); // 0 company, 1 personal, 2 all
            for (JsonObject inv : c.user.invoices) if (type == 2 || dbl(inv, "invoiceType") == type) l.add(invoiceOut(inv));
            return page(l, c.body(), null);
        });
        Route invoiceOrders = c -> {
            boolean business = c.ex.getRequestURI().getPath().contains("OrderBusiness");
            String from = c.s("stateTime"), to = c.s("endTime");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : newest(business ? "purchase" : "order")) {
                String t = str(r, "createEndTime");
                if (!mine(r, c.user, business ? "receiver" : "creator") || !in(str(r, "state"), FINISHED) || dbl(r, "invoiceWhether") != 0 || t == null) continue;
                if (!empty(from) && t.compareTo(from) < 0 || !empty(to) && t.substring(0, Math.min(t.length(), to.length())).compareTo(to) > 0) continue;
                l.add(r);
            }
            return page(outAll(l, c.user), c.body(), null);
        };
        route("POST", "order/order/getOrderByInvoice", USER, invoiceOrders);
        route("POST", "order/OrderBusiness/getOrderByInvoice", USER, invoiceOrders);
        route("POST", "order/invoice/addInvoice", USER, c -> {
            need(!empty(c.s("header")), "请输入发票抬头");
            JsonObject inv = new JsonObject();
            inv.addProperty("id", nextId());
            inv.addProperty("userId", c.user.number);
            inv.addProperty("createTime", stamp());
            c.user.invoices.add(0, inv);
            editInvoice(c.user, inv, c.body());
            return ok("添加成功", invoiceOut(inv));
        });
        route("POST", "order/invoice/uplInvoiceById", USER, c -> {
            editInvoice(c.user, invoice(c.user, c.s("id")), c.body());
            return ok("修改成功", JsonNull.INSTANCE);
        });
        route("DELETE", "order/invoice/delInvoiceById/{id}", USER, c -> {
            c.user.invoices.remove(invoice(c.user, c.params.get(0)));
            return ok("删除成功", JsonNull.INSTANCE);
        });
        route("POST", "order/invoice/addInvoiceRecord", USER, c -> {
            JsonObject r = record(c.s("orderId"));
            invoice(c.user, c.s("invoiceId"));
            need(mine(r, c.user, kind(r, "purchase") ? "receiver" : "creator") && in(str(r, "state"), FINISHED), "该订单不能开票");
            need(dbl(r, "invoiceWhether") == 0, "该订单已开票");
            need(c.s("email") != null && c.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "请输入正确的邮箱");
            r.addProperty("invoiceWhether", 1);
            r.addProperty("invoiceMoney", r2(dbl(r, "_paid") - dbl(r, "refund")));
            JsonObject rec = c.body().deepCopy();
            rec.addProperty("userId", c.user.number);
            rec.addProperty("createTime", stamp());
            mInvoiceRecords.add(rec);
            return ok("申请成功", JsonNull.INSTANCE);
        });
        route("POST", "order/userCouponAction/getUserCoUponList", USER, c -> {
            JsonObject r = empty(c.s("id")) ? null : record(c.s("id"));
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject x : c.user.coupons) {
                if (!available(x, c.s("business"))) continue;
                if (r == null || dbl(r, "orderAmount") >= dbl(x.getAsJsonObject("coupon"), "satisfy")) {
                    JsonObject o = x.deepCopy();
                    o.addProperty("userId", c.user.number);
                    l.add(o);
                }
            }
            return page(l, sized(l.size()), "暂无可用优惠券");
        });
        //endregion

        //region user (UserApiService)
        route("GET", "system/userInfo/queryUserDetailsInfo", USER, c -> {
            User u = c.user;
            JsonObject info = new JsonObject(), cert = new JsonObject(), o = new JsonObject();
            info.addProperty("birthday", u.birthday);
            info.addProperty("avatarUrl", fileUrl(u.avatarUrl));
            info.addProperty("sex", u.sex);
            info.addProperty("sexCn", u.sex == null ? null : dictValue("SexType", u.sex));
            info.addProperty("industryType", u.industryType);
            info.addProperty("industryTypeCn", u.industryType == null ? null : dictValue("IndustryType", u.industryType));
            info.addProperty("nickName", u.nickName);
            info.addProperty("phoneNumber", u.phone);
            info.addProperty("userNumber", u.number);
            String id = certStatus(u), mch = str(u.mchCert, "verifyStatus");
            cert.addProperty("identityCertStatus", "SUCCESS".equals(id));
            cert.addProperty("identityCertStatusCn", id == null ? null : "SUCCESS".equals(id) ? "已认证" : "认证失败");
            cert.addProperty("mchCertStatus", mch);
            cert.addProperty("mchCertStatusCn", mch == null ? null : "SUCCESS".equals(mch) ? "已认证" : "认证未通过");
            cert.addProperty("workCert", false);
            o.add("userInfo", info);
            o.add("certInfo", cert);
            return ok(o);
        });
        route("POST", "system/userInfo/editUserInfo", USER, c -> {
            need(c.s("sex") == null || dictValue("SexType", c.s("sex")) != null, "性别不正确");
            need(c.s("industryType") == null || dictValue("IndustryType", c.s("industryType")) != null, "行业类型不存在");
            need(c.s("nickName") == null || !c.s("nickName").trim().isEmpty() && c.s("nickName").length() <= 20, "昵称为1-20个字");
            if (c.s("nickName") != null) c.user.nickName = c.s("nickName").trim();
            if (c.s("avatarUrl") != null) c.user.avatarUrl = c.s("avatarUrl");
            if (c.s("sex") != null) c.user.sex = c.s("sex");
            if (c.s("industryType") != null) c.user.industryType = c.s("industryType");
            if (c.s("birthday") != null) c.user.birthday = c.s("birthday");
            return ok("修改成功", JsonNull.INSTANCE);
        });
        route("POST", "system/myHomePage/getInfo", USER, c -> {
            User u = c.user;
            JsonObject service = new JsonObject(), space = new JsonObject(), today = new JsonObject(), o = new JsonObject();
            int served = 0;
            for (JsonObject r : mRecords.values()) if (kind(r, "order") && mine(r, u, "creator") && r.has("receiver")) served++;
            service.addProperty("myPostsTotal", count("order", "creator", u));
            service.addProperty("myServedTotal", count("order", "receiver", u));
            service.addProperty("myGetServedTotal", served);
            service.addProperty("myMerServedTotal", count("purchase", "creator", u));
            space.addProperty("item1", avg(u, "item1"));
            space.addProperty("item2", avg(u, "item2"));
            space.addProperty("item3", avg(u, "item3"));
            space.addProperty("followerTotal", followers(u));
            space.addProperty("followTotal", u.follows.size());
            space.addProperty("collectTotal", u.favorites.size());
            space.addProperty("mySpecialty", u.industryType);
            space.addProperty("mySpecialtyCn", u.industryType == null ? null : dictValue("IndustryType", u.industryType));
            double got = 0;
            int n = 0;
            String day = time(System.currentTimeMillis()).substring(0, 10);
            for (JsonObject b : u.bills) {
                if ("TRADERECEIVEPAYMENT".equals(str(b, "tradeType")) && str(b, "createTime").startsWith(day)) {
                    got += dbl(b, "total");
                    n++;
                }
            }
            today.addProperty("accountBalanceTotal", u.balance);
            today.addProperty("receivePaymentTotal", r2(got));
            today.addProperty("receivePaymentTotalNumber", n);
            o.add("myService", service);
            o.add("mySpace", space);
            o.add("myTodayReceivePayment", today);
            return ok(o);
        });
        route("GET", "system/userInfo/queryOtherInfo/{userNumber}", OPTIONAL, c -> {
            User u = user(c.params.get(0)), me = c.user;
            JsonObject info = new JsonObject(), social = new JsonObject(), o = new JsonObject();
            info.addProperty("avatarUrl", fileUrl(u.avatarUrl));
            info.addProperty("industryType", u.industryType);
            info.addProperty("industryTypeCn", u.industryType == null ? null : dictValue("IndustryType", u.industryType));
            info.addProperty("nickName", u.nickName);
            info.addProperty("userNumber", u.number);
            info.addProperty("userType", mchOk(u) ? "MERCHANT" : "");
            social.addProperty("followTotal", u.follows.size());
            social.addProperty("followerTotal", followers(u));
            social.addProperty("myMerServedTotal", count("purchase", "creator", u));
            o.addProperty("isBlack", me != null && me.blacks.containsKey(u.number) ? 1 : 0);
            o.addProperty("isFollow", me != null && me.follows.containsKey(u.number) ? 1 : 0);
            o.addProperty("isIdentityCert", certStatus(u));
            o.add("userInfo", info);
            o.add("userSocial", social);
            return ok(o);
        });
        route("GET", "system/mchCertInfo/queryMchCertInfo", USER, c -> ok(c.user.mchCert == null ? JsonNull.INSTANCE : c.user.mchCert));
        route("POST", "system/mchCertInfo/saveMchCertInfo", USER, c -> {
            JsonObject cert = new JsonObject();
            for (String f : new String[]{"mchName", "mchCode", "businessImgUrlList", "aptitudeImgUrlList"}) {
                if (c.body().has(f)) cert.add(f, f.endsWith("ImgUrlList") ? fileUrls(c.body().get(f)) : c.body().get(f));
            }
            need(!empty(c.s("mchName")), "请输入企业名称");
            need(!empty(c.s("mchCode")), "请输入统一社会信用代码");
            JsonElement imgs = c.body().get("businessImgUrlList");
            // Only the alphabet and the length of the credit code are checked. This differs from
            // GB 32100, where the eighteenth character is a check character computed from the
            // other seventeen, so a code with a wrong check character still passes here.
            boolean ok = c.s("mchCode").trim().toUpperCase(Locale.ROOT).matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}")
                    && imgs != null && imgs.isJsonArray() && imgs.getAsJsonArray().size() > 0;
            cert.addProperty("verifyStatus", ok ? "SUCCESS" : "OUT");
            c.user.mchCert = cert;
            return ok(ok ? "认证成功" : "认证未通过：信用代码或资质不正确", JsonNull.INSTANCE);
        });
        route("POST", "system/userFollowInfo/saveFollow", USER, c -> {
            User u = user(c.s("userNumber"));
            need(u != c.user, "不能关注自己");
            if (!c.user.follows.containsKey(u.number)) c.user.follows.put(u.number, System.currentTimeMillis());
            return ok("关注成功", JsonNull.INSTANCE);
        });
        route("DELETE", "system/userFollowInfo/deleteFollow/{userNumber}", USER, c -> {
            need(c.user.follows.remove(c.params.get(0)) != null, "未关注该用户");
            return ok("已取消关注", JsonNull.INSTANCE);
        });
        route("POST", "system/userFollowInfo/queryPageList", USER, c -> {
            boolean fans = "FOLLOWED".equals(c.s("type"));
            List<User> l = new ArrayList<>();
            final Map<String, Long> since = new HashMap<>();
            for (User u : mUsers.values()) {
                Long t = fans ? u.follows.get(c.user.number) : c.user.follows.get(u.number);
                if (t == null || !empty(c.s("nickName")) && !u.nickName.contains(c.s("nickName").trim())) continue;
                since.put(u.number, t);
                l.add(u);
            }
            if (c.i("orderType") == 2) l.sort((a, b) -> count("order", "creator", b) - count("order", "creator", a));
            else l.sort((a, b) -> Long.compare(since.get(b.number), since.get(a.number)));
            List<JsonElement> out = new ArrayList<>();
            for (User u : l) out.add(fan(u, c.user));
            return page(out, c.body(), null);
        });
        route("POST", "system/blackInfo/addBlack", USER, c -> {
            User u = user(c.s("userNumber"));
            need(u != c.user, "不能拉黑自己");
            c.user.blacks.put(u.number, System.currentTimeMillis());
            return ok("已加入黑名单", JsonNull.INSTANCE);
        });
        route("POST", "system/blackInfo/queryBlackInfoPageList", USER, c -> {
            List<JsonElement> l = new ArrayList<>();
            List<String> numbers = new ArrayList<>(c.user.blacks.keySet());
            Collections.reverse(numbers);
            for (String n : numbers) {
                User u = mUsers.get(n);
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", fileUrl(u.avatarUrl));
                o.addProperty("nickName", u.nickName);
                o.addProperty("userNumber", u.number);
                l.add(o);
            }
            return page(l, c.body(), null);
        });
        route("POST", "system/blackInfo/deleteBlack", USER, c -> {
            need(c.user.blacks.remove(c.s("userNumber")) != null, "该用户不在黑名单中");
            return ok("已移出黑名单", JsonNull.INSTANCE);
        });
        route("POST", "system/userCertInfo/saveUserCertInfo", USER, c -> {
            String type = empty(c.s("certType")) ? "IDCARD" : c.s("certType"), name = c.s("certName"), code = c.s("certCode");
            need(!empty(name), "请输入姓名");
            need(!empty(code), "请输入证件号码");
            JsonObject cert = new JsonObject();
            for (String f : new String[]{"certCode", "certName", "certExpireTime", "certImgUrlList"}) {
                if (c.body().has(f)) cert.add(f, f.endsWith("ImgUrlList") ? fileUrls(c.body().get(f)) : c.body().get(f));
            }
            cert.addProperty("certType", type);
            String idea = idCardProblem(code.trim().toUpperCase(Locale.ROOT), c.s("certExpireTime"));
            cert.addProperty("verifyStatus", idea == null ? "SUCCESS" : "FAIL");
            cert.addProperty("verifyIdea", idea == null ? "认证通过" : idea);
            c.user.certs.put(type, cert);
            return ok(idea == null ? "认证成功" : idea, JsonNull.INSTANCE);
        });
        route("GET", "system/userCertInfo/getUserCertInfo/{certType}", USER, c -> {
            JsonObject cert = c.user.certs.get(c.params.get(0));
            return ok(cert == null ? JsonNull.INSTANCE : cert);
        });
        route("GET", "system/userInfo/applyLogout", USER, c -> {
            if (c.user.balance > 0) throw new Fail("202", "账户余额未提现，暂不能注销");
            for (JsonObject r : mRecords.values()) {
                if ((mine(r, c.user, "creator") || mine(r, c.user, "receiver")) && in(str(r, "state"), "payment", "receiverEnd", "receConfirm", "releaseEnd", "afterSale")) {
                    throw new Fail("202", "存在进行中的订单，暂不能注销");
                }
            }
            c.user.logoutApplied = true;
            return ok("申请成功", "验证手机号后将注销账号，注销后数据不可恢复");
        });
        route("POST", "system/userInfo/verifyLogout", USER, c -> {
            checkCode(c.user.phone, null, c.s("code"), true);
            need(c.user.logoutApplied, "请先申请注销");
            // the account goes: its logins close and its key is freed
            mLogins.values().removeIf(u -> u == c.user);
            for (Session s : mTokens.values()) if (s.user == c.user) s.kicked = true;
            mRefresh.values().removeIf(s -> s.user == c.user);
            return ok("注销成功", JsonNull.INSTANCE);
        });
        //endregion

        //region wallet (WalletApiService)
        route("POST", "account/balance/getBalance", USER, c -> {
            JsonObject o = new JsonObject();
            int coupons = 0;
            for (JsonObject x : c.user.coupons) if (available(x, null)) coupons++;
            o.addProperty("balance", c.user.balance);
            o.addProperty("cardRoll", coupons);
            o.addProperty("bankCard", c.user.payAuth.size());
            return ok(o);
        });
        route("POST", "account/balance/buildPayPassword", USER, c -> {
            String p = newPayPassword(c.body());
            // a set password is replaced only with the code sent for it
            if (c.user.payPassword != null) checkCode(c.user.phone, "FORGETPAYPWD", c.s("code"), true);
            c.user.payPassword = sha(p);
            return ok("设置成功", JsonNull.INSTANCE);
        });
        route("POST", "account/balance/verifyPayPassword", USER, c -> {
            checkPayPassword(c.user, c.s("oldPayPassword"));
            return ok("验证成功", JsonNull.INSTANCE);
        });
        route("POST", "account/balance/updatePayPassword", USER, c -> {
            checkPayPassword(c.user, c.s("oldPayPassword"));
            c.user.payPassword = sha(newPayPassword(c.body()));
            return ok("修改成功", JsonNull.INSTANCE);
        });
        route("POST", "account/balance/resetPayPassword", USER, c -> {
            checkCode(c.user.phone, "FORGETPAYPWD", c.s("code"), false);
            return ok("验证成功", JsonNull.INSTANCE);
        });
        route("GET", "account/authorization/myPayAuth", USER, c -> {
            List<JsonElement> l = new ArrayList<>();
            String[][] types = {{"ALI", "支付宝"}, {"WECHAT", "微信"}, {"PAYPWD", "支付密码"}};
            for (String[] t : types) {
                JsonObject o = new JsonObject();
                o.addProperty("authType", t[0]);
                o.addProperty("authTypeCn", t[1]);
                o.addProperty("authFlag", "PAYPWD".equals(t[0]) ? c.user.payPassword != null : c.user.payAuth.containsKey(t[0]));
                l.add(o);
            }
            return page(l, new JsonObject(), null);
        });
        // The auth string has no app_id, pid, sign_type or sign, and its target_id is the user
        // number joined to the current millis. This is unlike the Alipay account-auth info string,
        // which the server signs with its private key.
        route("GET", "account/authorization/aliLoginAuth", USER, c ->
                ok("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id="
                        + c.user.number + System.currentTimeMillis()));
        // The authorization code is kept as the bound account itself. WeChat codes are single-use
        // and are exchanged with WeChat for an openid, so binding again with a new code stores a
        // different value for the same WeChat user.
        route("POST", "account/authorization/weChatAuth", USER, c -> {
            need(!empty(c.s("code")), "微信授权失败");
            c.user.payAuth.put("WECHAT", c.s("code"));
            return ok("绑定成功", JsonNull.INSTANCE);
        });
        route("POST", "account/authorization/aliAuth", USER, c -> {
            need(!empty(c.s("userId")), "支付宝授权失败");
            c.user.payAuth.put("ALI", c.s("userId"));
            return ok("绑定成功", JsonNull.INSTANCE);
        });
        route("POST", "account/authorization/delAuth", USER, c -> {
            need(c.user.payAuth.remove(c.s("authType")) != null, "未绑定该账户");
            return ok("解绑成功", JsonNull.INSTANCE);
        });
        route("POST", "account/bill/billPageList", USER, c -> {
            String type = c.s("tradeType");
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject b : c.user.bills) if (empty(type) || type.equals(str(b, "tradeType"))) bills.add(b);
            JsonObject p = page(new ArrayList<JsonElement>(bills), c.body(), null);
            // the page's bills grouped by month, with the month's totals
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("data")) {
                String month = str(e.getAsJsonObject(), "createTime").substring(0, 7);
                JsonObject m = months.get(month);
                if (m == null) {
                    m = new JsonObject();
                    double pay = 0, receive = 0;
                    for (JsonObject b : bills) {
                        if (!str(b, "createTime").startsWith(month)) continue;
                        if ("TRADERECEIVEPAYMENT".equals(str(b, "tradeType")) || "RECHARGE".equals(str(b, "tradeType"))) receive += dbl(b, "total");
                        else pay += dbl(b, "total");
                    }
                    m.addProperty("billDate", month);
                    m.addProperty("payTotal", r2(pay));
                    m.addProperty("receiveTotal", r2(receive));
                    m.add("billDetails", new JsonArray());
                    months.put(month, m);
                }
                m.getAsJsonArray("billDetails").add(e);
            }
            JsonArray data = new JsonArray();
            for (JsonObject m : months.values()) data.add(m);
            p.add("data", data);
            return p;
        });
        route("POST", "account/transfer/withdraw", USER, c -> {
            String trans = c.s("TransType");
            need(in(trans, "ALIPAYTRANSFER", "WECHATTRANSFER"), "请选择提现方式");
            if (!c.user.payAuth.containsKey("ALIPAYTRANSFER".equals(trans) ? "ALI" : "WECHAT")) throw new Fail("202", "请先绑定提现账户");
            checkPayPassword(c.user, c.s("payPassword"));
            double total = r2(c.d("total"));
            need(total > 0, "请输入提现金额");
            need(total <= c.user.balance, "余额不足");
            c.user.balance = r2(c.user.balance - total);
            bill(c.user, trans, "ALIPAYTRANSFER".equals(trans) ? "提现到支付宝" : "提现到微信", total);
            return ok("提现成功", JsonNull.INSTANCE);
        });
        //endregion

        //region pay (PayApiService): payType weChatPayTrade / aliPayTrade / balanceTrade for an order ("person" order or "mch" purchase,
        // paid by its payer while it waits for payment), weChatPay / aliPay to top up (no order id)
        java.util.function.Function<Call, JsonObject> payable = c -> {
            if (empty(c.s("orderId"))) return null;
            JsonObject r = record(c.s("orderId"));
            boolean purchase = "mch".equals(c.s("orderType"));
            need(kind(r, purchase ? "purchase" : "order") && mine(r, c.user, purchase ? "receiver" : "creator"), "无权支付该订单");
            need("payment".equals(str(r, "state")), "当前订单不能支付");
            need(Math.abs(r2(c.d("total")) - dbl(r, "actualAmount")) < 0.005, "支付金额不正确");
            return r;
        };
        route("GET", "account/balance/isCheckPayPsd", USER, c -> ok(c.user.payPassword != null));
        route("POST", "account/pay/balancePay", USER, c -> {
            JsonObject r = payable.apply(c);
            need(r != null, "请选择订单");
            double total = r2(c.d("total"));
            need(total <= c.user.balance, "余额不足");
            pay(c.user, -total, "TRADEPAYMENT", "订单支付");
            c.user.bills.get(0).addProperty("total", total);
            r.addProperty("_paid", total);
            r.addProperty("paymentTime", stamp());
            r.addProperty("paymentType", c.s("payType"));
            r.addProperty("state", "receiverEnd");
            return ok("支付成功", JsonNull.INSTANCE);
        });
        // WeChat and Alipay only prepare the payment; it completes in their apps, which can't be had here
        route("POST", "account/pay/weChatPay", USER, c -> {
            payable.apply(c);
            need(r2(c.d("total")) > 0, "支付金额不正确");
            JsonObject o = new JsonObject();
            // The reply carries fixed placeholder app and merchant ids and a prepay id made from
            // the local counter. In WeChat Pay the prepay id is issued by WeChat's order call for
            // a registered app id and merchant id.
            o.addProperty("appid", "YOUR_WX_APP_ID");
            o.addProperty("partnerid", "YOUR_MCH_ID");
            o.addProperty("prepayid", "wx" + nextId());
            o.addProperty("packages", "Sign=WXPay");
            o.addProperty("nonceStr", Long.toHexString(mRandom.nextLong()));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a Base64 SHA-256 of the JSON of the fields above, with no merchant key.
            // WeChat Pay instead signs the sorted parameters with the merchant's key.
            o.addProperty("paySign", sha(o.toString()));
            return ok(o);
        });
        route("POST", "account/pay/aliPay", USER, c -> {
            payable.apply(c);
            double total = r2(c.d("total"));
            need(total > 0, "支付金额不正确");
            // The order string has a fixed placeholder app_id, no biz_content, no sign_type and no
            // sign. This is unlike an Alipay app-pay order string, which the merchant's server
            // builds and signs.
            return ok("app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + nextId() + "&total_amount=" + total);
        });
        //endregion

        // Pay module (PayApiService) and red-packet library (ApiPaths) routes go here.
    }

    private JsonObject invoice(User u, String id) {
        for (JsonObject inv : u.invoices) if (str(inv, "id").equals(id)) return inv;
        throw new Fail("1", "发票抬头不存在");
    }

    private static void editInvoice(User u, JsonObject inv, JsonObject b) {
        for (String f : new String[]{"invoiceType", "header", "taxNumber", "enterpriseAddress", "depositBank", "bankAccount", "invoiceDefault", "enterprisePhone"}) {
            if (b.has(f)) inv.add(f, b.get(f));
        }
        need(!empty(str(inv, "header")), "请输入发票抬头");
        need(empty(str(inv, "taxNumber")) || str(inv, "taxNumber").matches("[0-9A-Za-z]{15,20}"), "纳税人识别号不正确");
        if (dbl(inv, "invoiceDefault") == 1) {
            for (JsonObject x : u.invoices) if (x != inv) x.addProperty("invoiceDefault", 0);
        }
    }

    /** Checks an 18-digit resident ID (ISO 7064 check digit) and the expiry; null when it passes. */
    private static String idCardProblem(String code, String expire) {
        if (!code.matches("\\d{17}[0-9X]")) return "证件号码格式不正确";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (code.charAt(k) - '0') * w[k];
        if ("10X98765432".charAt(sum % 11) != code.charAt(17)) return "证件号码校验不通过";
        String day = time(System.currentTimeMillis()).substring(0, 10);
        if (!empty(expire) && expire.matches("\\d{4}[-./]\\d{2}[-./]\\d{2}.*") && expire.substring(0, 10).replaceAll("[./]", "-").compareTo(day) < 0) {
            return "证件已过期";
        }
        return null;
    }
}
