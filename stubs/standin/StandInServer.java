// Stand-in for the app's backend (main API, PC web-login, token and upload hosts): an in-memory server on 127.0.0.1,
// seeded from stubs/standin/data.json. It is not the real service.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * All state lives in memory: routes change the loaded JSON tree and the maps below, but nothing is
 * ever written back to the data file, so a restart or a new instance starts again from the seed
 * data.
 */
public class StandInServer {
    private static final String BAD_TOKEN = "Token value is incorrect";
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /** rongcloud_token -> user id, shared by every running instance (read by the IM stand-in). */
    private static final Map<String, String> IM_TOKENS = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, JSONObject> preOrders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> pcSigns = new HashSet<>();
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 100000;
    private final Set<String> failing = new HashSet<>();
    private int pageSize;

    interface Route { Object handle(Map<String, String> p) throws Exception; }

    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[standin] serving " + s.url() + "  (point the app at it with -Dhellolive.api=" + s.url()
                + " -Dhellolive.pc=" + s.url() + " -Dhellolive.token=" + s.url() + "connect/token -Dhellolive.upload="
                + s.url() + "Common/UploadImage)");
    }

    public static String imUserForToken(String token) {
        return token == null ? null : IM_TOKENS.get(token);
    }

    private StandInServer(int port) throws IOException {
        data = load();
        for (JSONObject u : list(data, "users")) {
            seq = Math.max(seq, u.getIntValue("id"));
            // Each seeded user_key becomes a live session at once, so those users count as logged
            // in without any login call.
            if (u.getString("user_key") != null) sessions.put(u.getString("user_key"), u.getInteger("id"));
        }
        accounts();
        shop();
        orders();
        addresses();
        content();
        // The server binds only the loopback address, so it is reachable from this machine alone;
        // with port 0, HttpServer takes any free port, which url() then reports.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued for this phone (also printed to the log), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The digits of the captcha image last issued to this device, or null. */
    public synchronized String lastCaptcha(String deviceId) {
        return captchas.get(deviceId);
    }

    /** A fresh web-login QR text, as the PC page would show it; its sign parameter is accepted once. */
    public synchronized String pcLoginQr() {
        String s = hex(12);
        pcSigns.add(s);
        return url() + "Order.html?sign=" + s;
    }

    /** The next call to this route answers as a failed call (code 1), so a test can reach the app's error paths. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** Pages every list by this size instead of the app's own (0 restores it), so a short list spans several pages. */
    public synchronized void pageSize(int size) {
        pageSize = size;
    }

    private synchronized boolean failing(String path, Map<String, String> p) {
        if (pageSize > 0 && p.containsKey("size")) p.put("size", String.valueOf(pageSize));
        return failing.remove(path);
    }

    /** Publishes an app version as the latest (Login/Upgrade offers it to older apps); isForced 1 makes it mandatory. */
    public synchronized void publishVersion(int versionCode, int isForced) {
        JSONObject v = data.getJSONObject("version");
        v.put("versionCode", versionCode);
        v.put("isForced", isForced);
    }

    private static JSONObject load() throws IOException {
        Path f = Paths.get(System.getProperty("standin.data", "stubs/standin/data.json"));
        byte[] b;
        if (Files.exists(f)) {
            b = Files.readAllBytes(f);
        } else {
            try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
                if (in == null) throw new IOException("stand-in data not found: " + f.toAbsolutePath());
                b = in.readAllBytes();
            }
        }
        return JSON.parseObject(new String(b, StandardCharsets.UTF_8), Feature.OrderedField);
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        // Every GET is served as a file and any other method as an API call, whatever the method.
        // Authorization is checked on every route except connect/token and Common/UploadImage, so
        // uploads need no token here.
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) parseMultipart(body, type, p, parts);
            else parseForm(new String(body, StandardCharsets.UTF_8), p);
            Object reply;
            int status = 200;
            synchronized (this) {
                Route r = routes.get(path);
                if ("connect/token".equals(path)) reply = token(p);
                else if ("Common/UploadImage".equals(path)) reply = call(path, p2 -> upload(p2, parts), p);
                else if (!tokenOk(ex.getRequestHeaders().getFirst("Authorization")))
                    reply = o("code", 401, "message", BAD_TOKEN, "msg", BAD_TOKEN, "result", null);
                else if (r == null) {
                    status = 404;
                    reply = o("code", 404, "message", "接口不存在", "result", null);
                } else reply = call(path, failing(path, p) ? q -> { throw new Fail("服务器繁忙"); } : r, p);
            }
            String json = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteBigDecimalAsPlain);
            System.out.println("[standin] POST /" + path + " -> " + json.substring(0, Math.min(120, json.length())));
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"code\":500,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(String path, Route r, Map<String, String> p) {
        String msg;
        try {
            return r.handle(p);
        } catch (Fail f) {
            msg = f.getMessage();
        } catch (Exception e) {
            msg = "参数错误";
        }
        return "Order-signlogin".equals(path) ? o("code", 1, "msg", msg) : err(msg);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] b;
        synchronized (this) {
            b = path.startsWith("img/") ? placeholder(path) : files.get(path);
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b);
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> parts) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceFirst("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            if (name.equals(headers)) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) parts.put(name, raw);
            else p.put(name, new String(raw, StandardCharsets.UTF_8));
        }
    }

    private Object token(Map<String, String> p) {
        if (!"client_credentials".equals(p.get("grant_type"))) return o("error", "unsupported_grant_type");
        // Any non-empty client_id and client_secret get a token; the pair is not compared with any
        // registered client, and the scope is echoed back as sent.
        if (s(p, "client_id").isEmpty() || s(p, "client_secret").isEmpty()) return o("error", "invalid_client");
        String t = hex(20);
        tokens.add(t);
        // The reply gives expires_in 3600, but no token is ever removed from the set. A token
        // keeps working until the server stops, unlike an OAuth 2.0 server, which rejects a token
        // once it expires.
        return o("access_token", t, "expires_in", 3600, "token_type", "Bearer", "scope", s(p, "scope"));
    }

    private boolean tokenOk(String auth) {
        // The header is split on whitespace and each word is tried as a token, so a bare token
        // without the Bearer scheme word also passes.
        if (auth != null) for (String t : auth.trim().split("\\s+")) {
            if (tokens.contains(t)) return true;
        }
        return false;
    }

    private Object upload(Map<String, String> p, Map<String, byte[]> parts) {
        need(p);
        byte[] f = parts.get("file");
        check(f != null && f.length > 0, "请选择图片");
        // The file is kept only in memory under a random name and served back through GET. The
        // extension comes from the first byte alone: 0x89 gives .png and anything else .jpg. The
        // rest of the content is not checked.
        String name = "files/" + hex(8) + (f[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(name, f);
        return ok("上传成功", url() + name);
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        routes.put("Common/GetGraphicValidateCode", p -> {
            String dev = s(p, "deviceId");
            check(!dev.isEmpty(), "设备标识缺失");
            String code = digits(4);
            captchas.put(dev, code);
            return ok("", Base64.getEncoder().encodeToString(captchaPng(code)));
        });
        routes.put("Common/SendPhoneCode", p -> {
            String phone = s(p, "phone"), want = captchas.get(s(p, "deviceId"));
            check(phone.matches("1\\d{10}"), "请输入正确的手机号码");
            check(want != null, "请先获取图形验证码");
            check(want.equals(s(p, "GraphicValidateCode").trim()), "图形验证码错误");
            captchas.remove(s(p, "deviceId"));
            String code = digits(6);
            smsCodes.put(phone, code);
            // No message goes to any phone here: the code is only printed and kept for
            // lastSmsCode. A new request for the same number replaces the old code.
            System.out.println("[standin] SMS code for " + phone + ": " + code);
            return ok("验证码已发送", o("phone", phone));
        });
        routes.put("Account/LoginByValidCode", p -> {
            if (!p.containsKey("UserName")) {
                JSONObject u = me(p);
                check(u != null, "登录已失效，请重新登录");
                return login(u, s(p, "user_key"));
            }
            String phone = s(p, "UserName"), code = smsCodes.get(phone);
            check(phone.matches("1\\d{10}"), "请输入正确的手机号码");
            check(code != null && code.equals(s(p, "ValidCode").trim()), "验证码错误");
            smsCodes.remove(phone);
            JSONObject u = find(list(data, "users"), "phone", phone);
            return login(u != null ? u : newUser(phone, "", "用户" + phone.substring(7), "", 2), hex(16));
        });
        routes.put("Account/OAuthLogin", p -> {
            String openid = s(p, "openid");
            // The openid is taken exactly as the client sends it and is not confirmed with any
            // login provider. An unknown openid creates a new user from the nickname, avatar and
            // gender in the request.
            check("2".equals(s(p, "type")) && !openid.isEmpty() && !"null".equals(openid), "授权登录失败");
            JSONObject u = find(list(data, "users"), "openid", openid);
            if (u == null) {
                String nick = s(p, "nickname"), head = s(p, "headimg"), g = s(p, "gender");
                u = newUser("", openid, nick.isEmpty() || "null".equals(nick) ? "微信用户" : nick,
                        head.startsWith("http") ? head : "", "男".equals(g) ? 1 : "女".equals(g) ? 0 : 2);
            }
            return login(u, hex(16));
        });
        routes.put("Account/GetUserInfo", p -> ok("", info(need(p), s(p, "user_key"))));
        routes.put("Account/EditUserInfo", p -> {
            JSONObject u = need(p);
            String k = s(p, "modify_key"), v = s(p, "modify_value").trim();
            switch (k) {
                case "nickname": case "sign": case "zfb_withdraw":
                    check(v.length() >= 1 && v.length() <= 15, "请输入1-15个字符");
                    u.put(k, v);
                    break;
                case "sex":
                    check(v.matches("[012]"), "性别参数错误");
                    u.put("sex", Integer.parseInt(v));
                    break;
                case "birth":
                    String[] b = v.split("\\|");
                    check(b.length == 3, "请选择生日");
                    LocalDate d = LocalDate.of(Integer.parseInt(b[0]), Integer.parseInt(b[1]), Integer.parseInt(b[2]));
                    check(!d.isAfter(LocalDate.now()), "生日不能晚于今天");
                    u.put("birth_year", d.getYear());
                    u.put("birth_month", d.getMonthValue());
                    u.put("birth_day", d.getDayOfMonth());
                    break;
                case "headimage":
                    check(v.startsWith("http"), "头像地址错误");
                    u.put("head_log", v);
                    break;
                default:
                    throw new Fail("不支持的修改项");
            }
            return msg("修改成功");
        });
        routes.put("Account/SelectUserType", p -> {
            JSONObject u = need(p);
            int t = i(p, "user_type");
            check(t >= 1 && t <= 3, "请选择身份");
            u.put("user_type", t);
            u.put("usertype_status", 1);
            return msg(new String[]{"", "已选择达人身份", "已选择供应商身份", "已选择MCN机构身份"}[t]);
        });
        routes.put("Account/GetPlatformList", p -> {
            JSONObject u = me(p), bound = u == null ? new JSONObject() : obj(u, "platforms");
            JSONArray out = new JSONArray();
            for (JSONObject pf : list(data, "platforms")) {
                String acct = bound.getString(pf.getString("platform_type"));
                out.add(o("platform_type", pf.get("platform_type"), "platform_name", pf.get("platform_name"),
                        "logo", img(pf.getString("logo")), "is_check", acct == null ? 0 : 1, "account_no", acct == null ? "" : acct));
            }
            return ok("", out);
        });
        routes.put("Account/SavePlatformAccounts", p -> {
            JSONObject u = need(p), bound = new JSONObject(true);
            JSONArray in = JSON.parseArray(s(p, "accountList"));
            check(in != null && !in.isEmpty(), "请选择平台");
            for (Object x : in) {
                JSONObject a = (JSONObject) x;
                String type = a.getString("platform_type"), acct = String.valueOf(a.getString("account_no")).trim();
                check(find(list(data, "platforms"), "platform_type", type) != null, "平台不存在");
                check(!acct.isEmpty() && !"null".equals(acct) && acct.length() <= 50, "请输入平台账号");
                bound.put(type, acct);
            }
            u.put("platforms", bound);
            return msg("保存成功");
        });
        routes.put("Login/Upgrade", p -> {
            int sent = i(p, "versionCode");
            JSONObject v = data.getJSONObject("version");
            boolean up = v.getIntValue("versionCode") > sent;
            return ok("", o("isUpgrade", up ? 1 : 0, "isForced", up ? v.getIntValue("isForced") : 0,
                    "explain", up ? v.getString("explain") : "", "url", up ? v.getString("url") : "",
                    "versionName", v.getString("versionName")));
        });
    }

    private JSONObject newUser(String phone, String openid, String nick, String head, int sex) {
        JSONObject u = o("id", ++seq, "phone", phone, "openid", openid, "nickname", nick, "head_log", head, "sign", "",
                "sex", sex, "user_type", 0, "usertype_status", 0, "zfb_withdraw", "", "balance", BigDecimal.ZERO,
                "createdate", System.currentTimeMillis() / 1000);
        data.getJSONArray("users").add(u);
        return u;
    }

    private JSONObject login(JSONObject u, String key) {
        sessions.put(key, u.getInteger("id"));
        String im = hex(16);
        u.put("rongcloud_token", im);
        IM_TOKENS.put(im, u.getString("id"));
        return ok("登录成功", o("login_info", info(u, key), "opt_platform", !obj(u, "platforms").isEmpty()));
    }

    private JSONObject info(JSONObject u, String key) {
        return o("id", u.get("id"), "user_key", key, "usertype_status", u.get("usertype_status"), "user_type", u.get("user_type"),
                "rongcloud_token", u.get("rongcloud_token"), "chat_userid", u.getString("id"), "nickname", u.get("nickname"),
                "head_log", img(u.getString("head_log")), "sign", u.get("sign"), "sex", u.get("sex"),
                "birth_year", u.get("birth_year"), "birth_month", u.get("birth_month"), "birth_day", u.get("birth_day"),
                "createdate", u.get("createdate"), "email", "", "phone", u.get("phone"), "userName", u.get("phone"), "uuid", "",
                "zfb_withdraw", u.get("zfb_withdraw"), "set_paypwd", 0, "balance", dec(u.get("balance")).setScale(2, RoundingMode.HALF_UP),
                "areacode_no", "86", "countrie", "中国");
    }

    // ---------------------------------------------------------------- shop

    private void shop() {
        routes.put("product", p -> {
            JSONObject u = me(p);
            String kw = s(p, "KeyWord").trim().toLowerCase();
            boolean collect = "1".equals(s(p, "IsCollect"));
            check(!collect || u != null, "请先登录");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject pr : list(data, "products")) {
                if (!kw.isEmpty() && !pr.getString("Name").toLowerCase().contains(kw)) continue;
                if (!s(p, "TagID").isEmpty() && pr.getIntValue("TagID") != i(p, "TagID")) continue;
                if (!s(p, "StoreID").isEmpty() && pr.getIntValue("StoreID") != i(p, "StoreID")) continue;
                if (collect && !arr(u, "collects").contains(pr.getInteger("ID"))) continue;
                out.add(o("ID", pr.get("ID"), "Name", pr.get("Name"), "ImgUrl", img(pr.getJSONArray("Imgs").getString(0)),
                        "SalePrice", minPrice(pr), "RebatePriceStr", money(pr.get("RebatePrice")), "IsHot", pr.get("IsHot"),
                        "ViewCount", pr.get("ViewCount"), "DownCount", pr.get("DownCount")));
            }
            return page(out, p);
        });
        routes.put("detail", p -> {
            JSONObject pr = find(list(data, "products"), "ID", s(p, "pid")), u = me(p);
            check(pr != null, "商品不存在");
            pr.put("ViewCount", pr.getIntValue("ViewCount") + 1);
            JSONObject st = store(pr.getString("StoreID"));
            int stock = 0;
            JSONArray skus = new JSONArray(), imgs = new JSONArray(), recs = new JSONArray();
            for (JSONObject k : list(pr, "Skus")) {
                stock += k.getIntValue("StockNum");
                skus.add(o("Attr", k.get("Attr"), "StockID", k.get("StockID"), "SalePrice", k.get("SalePrice"),
                        "StockNum", k.get("StockNum"), "ImgUrl", skuImg(pr, k)));
            }
            for (Object m : pr.getJSONArray("Imgs")) imgs.add(img((String) m));
            for (JSONObject q : list(data, "products"))
                if (q != pr && (q.get("TagID").equals(pr.get("TagID")) || q.get("StoreID").equals(pr.get("StoreID"))))
                    recs.add(o("ID", q.get("ID"), "ImgUrl", img(q.getJSONArray("Imgs").getString(0)),
                            "BuyCount", q.get("SaleCount"), "SalePrice", minPrice(q)));
            JSONObject info = o("Name", pr.get("Name"), "VideoLink", pr.get("VideoLink"), "SalePriceStr", "￥" + money(minPrice(pr)),
                    "RebatePriceStr", "￥" + money(pr.get("RebatePrice")), "ActualPriceStr", "￥" + money(pr.get("ActualPrice")),
                    "ViewCount", pr.get("ViewCount"), "DownCount", pr.get("DownCount"), "SaleCount", pr.get("SaleCount"),
                    "Store_address", pr.get("Store_address"), "ShowStorageFee", "￥" + money(pr.get("Storage_fee")) + "/件",
                    "Storage_fee", pr.get("Storage_fee"), "StockNum", stock, "Seling", html(pr.getString("Seling")),
                    "Remark", html(pr.getString("Remark")), "Collect", u != null && arr(u, "collects").contains(pr.getInteger("ID")) ? 1 : 0,
                    "TaoBaoUrl", pr.get("TaoBaoUrl"), "DownUrl", pr.get("DownUrl"));
            JSONObject storeInfo = o("StoreID", st.get("store_id"), "StoreName", st.get("store_name"), "StoreLogo", img(st.getString("store_logo")),
                    "UsCode", st.get("usCode"), "ProductNum", storeProducts(st).size(), "InternetCelebrity", followers(st),
                    "Rongcloud_id", st.get("rongcloud_id"));
            return ok("", o("ProductInfo", info, "Imgs", imgs, "StoreInfo", storeInfo, "Products", recs,
                    "AttrInfo", o("Attrs", pr.get("Attrs"), "ProductAttrInfo", skus)));
        });
        routes.put("Search/Hot", p -> {
            JSONArray out = new JSONArray();
            for (Object w : data.getJSONArray("hotWords")) out.add(o("value", w));
            return ok("", out);
        });
        routes.put("Search/ProductTag", p -> ok("", data.getJSONArray("tags")));
        routes.put("Search/GetStoreList", p -> {
            JSONObject u = me(p);
            String cat = s(p, "Category");
            List<JSONObject> stores = new ArrayList<>(list(data, "stores"));
            Map<JSONObject, Double> km = new HashMap<>();
            if ("follow".equals(cat)) {
                check(u != null, "请先登录");
                stores.removeIf(st -> !arr(u, "follows").contains(st.getInteger("store_id")));
            } else if ("distance".equals(cat)) {
                check(!s(p, "latitude").isEmpty() && !s(p, "longitude").isEmpty(), "位置信息获取失败");
                double la = Double.parseDouble(s(p, "latitude")), lo = Double.parseDouble(s(p, "longitude"));
                check(Math.abs(la) <= 90 && Math.abs(lo) <= 180, "位置信息获取失败");
                for (JSONObject st : stores) km.put(st, km(la, lo, st.getDoubleValue("lat"), st.getDoubleValue("lng")));
                stores.sort(Comparator.comparingDouble(km::get));
            } else check(cat.isEmpty(), "参数错误");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject st : stores) {
                JSONArray prods = new JSONArray();
                for (JSONObject pr : storeProducts(st)) {
                    JSONArray imgs = new JSONArray();
                    for (Object m : pr.getJSONArray("Imgs")) imgs.add(img((String) m));
                    prods.add(o("ProductID", pr.get("ID"), "ProductName", pr.get("Name"), "ProductNumber", "P" + pr.get("ID"),
                            "IsHot", pr.get("IsHot"), "IsNew", 0, "SalePrice", minPrice(pr).intValue(), "ShowPrice", "￥" + money(minPrice(pr)),
                            "DownCount", pr.get("DownCount"), "Currency", "CNY", "Images", imgs));
                }
                out.add(o("store_id", st.get("store_id"), "store_name", st.get("store_name"), "store_enname", st.get("store_enname"),
                        "store_logo", img(st.getString("store_logo")), "add_time", st.get("add_time"),
                        "is_follow", u != null && arr(u, "follows").contains(st.getInteger("store_id")) ? 1 : 0,
                        "ShowTime", km.containsKey(st) ? String.format("%.1fkm", km.get(st)) : "",
                        "product_num", prods.size(), "fans_num", followers(st), "products", prods));
            }
            return page(out, p);
        });
        routes.put("Store/GetStoreDetail", p -> {
            JSONObject st = store(s(p, "store_id")), u = me(p);
            int views = 0;
            for (JSONObject pr : storeProducts(st)) views += pr.getIntValue("ViewCount");
            return ok("", o("store_logo", img(st.getString("store_logo")), "store_name", st.get("store_name"), "usCode", st.get("usCode"),
                    "focus_count", views, "follow_num", followers(st), "product_num", storeProducts(st).size(),
                    "is_follow", u != null && arr(u, "follows").contains(st.getInteger("store_id")) ? 1 : 0,
                    "introduction", html(st.getString("introduction")), "rongcloud_id", st.get("rongcloud_id")));
        });
        routes.put("Store/GetCompanyInfo", p -> {
            JSONObject st = find(list(data, "stores"), "usCode", s(p, "keyword"));
            check(st != null, "未找到企业信息");
            return ok("", o("qcc_link", st.get("qcc_link")));
        });
        routes.put("Account/FollowUs", p -> {
            JSONObject u = need(p);
            String type = s(p, "type");
            if ("2".equals(type)) {
                check(find(list(data, "products"), "ID", s(p, "ProductID")) != null, "商品不存在");
                boolean on = toggle(arr(u, "collects"), i(p, "ProductID"));
                return ok(on ? "收藏成功" : "取消收藏", o("is_follow", on));
            }
            check("3".equals(type), "参数错误");
            store(s(p, "StoreID"));
            boolean on = toggle(arr(u, "follows"), i(p, "StoreID"));
            return ok(on ? "关注成功" : "取消关注", o("is_follow", on));
        });
        routes.put("Search/GetTypeNum", p -> {
            JSONObject u = need(p);
            int[] ship = new int[4];
            for (JSONObject s : list(u, "shipments")) ship[s.getIntValue("Status")]++;
            return ok("", new JSONArray(List.of(o("code", "collect", "typeName", "收藏", "count", arr(u, "collects").size()),
                    o("code", "follow", "typeName", "关注", "count", arr(u, "follows").size()),
                    o("code", "download", "typeName", "下载记录", "count", arr(u, "downloads").size()),
                    o("code", "sample", "typeName", "拿样", "count", arr(u, "samples").size()),
                    o("code", "stock_pending", "typeName", "待处理", "count", ship[0]),
                    o("code", "stock_process", "typeName", "处理中", "count", ship[1]),
                    o("code", "stock_complete", "typeName", "已签收", "count", ship[3]))));
        });
        routes.put("Search/GetDownProductRecord", p -> {
            JSONObject u = find(list(data, "users"), "id", s(p, "id"));
            check(u != null, "用户不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : newest(list(u, "downloads"))) {
                if (!inRange(d.getString("showTime"), s(p, "BeginTime"), s(p, "EndTime"))) continue;
                JSONObject pr = find(list(data, "products"), "ID", d.getString("ProductID"));
                out.add(o("productImg", img(pr.getJSONArray("Imgs").getString(0)), "productName", pr.get("Name"), "showTime", d.get("showTime")));
            }
            return page(out, p);
        });
    }

    private JSONObject store(String id) {
        JSONObject st = find(list(data, "stores"), "store_id", id);
        check(st != null, "店铺不存在");
        return st;
    }

    private List<JSONObject> storeProducts(JSONObject st) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pr : list(data, "products")) if (pr.get("StoreID").equals(st.get("store_id"))) out.add(pr);
        return out;
    }

    private int followers(JSONObject st) {
        int n = 0;
        for (JSONObject u : list(data, "users")) if (arr(u, "follows").contains(st.getInteger("store_id"))) n++;
        return n;
    }

    private static BigDecimal minPrice(JSONObject pr) {
        BigDecimal min = null;
        for (JSONObject k : list(pr, "Skus")) if (min == null || dec(k.get("SalePrice")).compareTo(min) < 0) min = dec(k.get("SalePrice"));
        return min == null ? BigDecimal.ZERO : min;
    }

    /** [product, sku] of a StockID, or null. */
    private JSONObject[] sku(Object stockId) {
        for (JSONObject pr : list(data, "products"))
            for (JSONObject k : list(pr, "Skus")) if (k.getString("StockID").equals(String.valueOf(stockId))) return new JSONObject[]{pr, k};
        return null;
    }

    private String skuImg(JSONObject pr, JSONObject k) {
        return img(k.getString("ImgUrl") != null ? k.getString("ImgUrl") : pr.getJSONArray("Imgs").getString(0));
    }

    /** "颜色:白 尺码:M" from an Attr "1->11,2->21". */
    private static String attrShow(JSONObject pr, JSONObject k) {
        StringBuilder sb = new StringBuilder();
        for (String pair : k.getString("Attr").split(",")) {
            String[] gi = pair.split("->");
            JSONObject g = find(list(pr, "Attrs"), "Key", gi[0]);
            JSONObject it = g == null ? null : find(list(g, "Items"), "Key", gi[1]);
            if (it != null) sb.append(sb.length() > 0 ? " " : "").append(g.getString("Val")).append(':').append(it.getString("Val"));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- orders, pay, stock, samples

    private void orders() {
        routes.put("CheckOut", p -> {
            JSONObject u = need(p);
            JSONObject[] s = sku(s(p, "StockID"));
            int n = i(p, "BuyCount");
            check(s != null, "商品规格不存在");
            check(n >= 1, "采购数量至少为1");
            check(n <= s[1].getIntValue("StockNum"), "库存不足");
            s[1].put("StockNum", s[1].getIntValue("StockNum") - n);
            String sn = "PO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (++seq);
            arr(u, "orders").add(o("order_id", seq, "merger_sn", sn, "orders_status", "unpaid", "create_time", now(), "trade_no", "",
                    "items", new JSONArray(List.of(o("StockID", s[1].get("StockID"), "qty", n, "price", s[1].get("SalePrice"))))));
            notice(u, "订单待付款", "您的采购单" + sn + "已提交，请尽快付款。", sn);
            return ok("下单成功", o("OrderNO", sn));
        });
        routes.put("Order/GetOrderStatus", p -> ok("", data.getJSONArray("orderStatuses")));
        routes.put("Order/GetOrdersByStatus", p -> {
            JSONObject u = need(p);
            String st = s(p, "OrderStatus");
            check(find(list(data, "orderStatuses"), "OrderStatus", st) != null, "订单状态错误");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject or : newest(list(u, "orders"))) {
                if (!"all".equals(st) && !st.equals(or.getString("orders_status"))) continue;
                if (!inRange(or.getString("create_time"), s(p, "BeginTime"), s(p, "EndTime"))) continue;
                BigDecimal[] t = totals(or);
                out.add(o("order_id", or.get("order_id"), "merger_sn", or.get("merger_sn"), "orders_status", or.get("orders_status"),
                        "orders_status_show", statusName(or), "create_time", or.get("create_time"),
                        "order_amount_strformat", "￥" + money(t[0].add(t[1])), "goods_list", goods(or)));
            }
            return page(out, p);
        });
        routes.put("Order/GetOrderDetail", p -> {
            JSONObject or = find(list(need(p), "orders"), "order_id", s(p, "order_id"));
            check(or != null, "订单不存在");
            Map<String, JSONArray> byStore = new LinkedHashMap<>();
            for (Object g : goods(or)) byStore.computeIfAbsent(((JSONObject) g).getString("store_name"), k -> new JSONArray()).add(g);
            JSONArray groups = new JSONArray();
            byStore.forEach((name, g) -> groups.add(o("store_name", name, "goods", g)));
            BigDecimal[] t = totals(or);
            return ok("", o("order_id", or.get("order_id"), "merger_sn", or.get("merger_sn"), "trade_no", or.get("trade_no"),
                    "create_time", or.get("create_time"), "orders_status", or.get("orders_status"), "orders_status_show", statusName(or),
                    "currency", "￥", "order_amount_strformat", money(t[0]), "order_freight_strformat", money(t[1]),
                    "order_total_product_strformat", money(t[0].add(t[1])), "good_list", groups));
        });
        routes.put("Order/GetCancelOrderReasons", p -> ok("", data.getJSONArray("cancelReasons")));
        routes.put("Order/DoCancelOrder", p -> {
            JSONObject u = need(p), or = find(list(u, "orders"), "merger_sn", s(p, "merger_sn"));
            check(or != null, "订单不存在");
            check("unpaid".equals(or.getString("orders_status")), "该订单不能取消");
            check(find(list(data, "cancelReasons"), "id", s(p, "cancel_reason_id")) != null, "请选择取消原因");
            or.put("orders_status", "cancel");
            or.put("cancel_reason_id", i(p, "cancel_reason_id"));
            for (JSONObject it : list(or, "items")) {
                JSONObject k = sku(it.get("StockID"))[1];
                k.put("StockNum", k.getIntValue("StockNum") + it.getIntValue("qty"));
            }
            notice(u, "订单已取消", "您的采购单" + or.getString("merger_sn") + "已取消。", or.getString("merger_sn"));
            return msg("订单已取消");
        });
        routes.put("Pay/GetThirdPayMethod", p -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : list(data, "payMethods")) out.add(o("code", m.get("code"), "title", m.get("title"), "img_url", img(m.getString("img_url"))));
            return ok("", o("payment_list", out));
        });
        routes.put("Pay/CreatePreOrder", p -> {
            JSONObject u = need(p);
            String type = s(p, "pay_type"), method = s(p, "pay_method"), id = "PRE" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (++seq);
            check("CNY".equals(s(p, "currency")), "不支持的币种");
            boolean listed = find(list(data, "payMethods"), "code", method) != null;
            JSONObject pre = o("pre_orderid", id, "user", u.get("id"), "pay_type", type, "pay_method", method);
            BigDecimal amount;
            String subject;
            if ("0".equals(type)) {
                JSONObject or = find(list(u, "orders"), "merger_sn", s(p, "merger_sn"));
                check(or != null, "订单不存在");
                check("unpaid".equals(or.getString("orders_status")), "该订单不是待付款状态");
                check(listed, "请选择支付方式");
                BigDecimal[] t = totals(or);
                amount = t[0].add(t[1]);
                pre.put("merger_sn", or.get("merger_sn"));
                subject = "采购单" + or.getString("merger_sn");
            } else if ("1".equals(type) || "2".equals(type)) {
                amount = new BigDecimal(s(p, "amount").trim()).setScale(2, RoundingMode.HALF_UP);
                check(amount.signum() > 0, "请输入正确的金额");
                if ("1".equals(type)) check(listed, "请选择支付方式");
                else {
                    check(amount.compareTo(dec(u.get("balance"))) <= 0, "提现金额不足");
                    check(!s(p, "withdraw_address").trim().isEmpty(), "请先绑定支付宝账号");
                    pre.put("withdraw_address", s(p, "withdraw_address").trim());
                }
                subject = "1".equals(type) ? "钱包充值" : "提现";
            } else throw new Fail("支付类型错误");
            pre.put("amount", amount);
            preOrders.put(id, pre);
            // The pay string carries no signature. No route here ever confirms a payment, so an
            // order stays unpaid until it is cancelled, and a recharge never reaches the balance.
            String order = "2".equals(type) ? "" : "method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + money(amount)
                    + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
            return ok("", o("pre_orderid", id, "data", order));
        });
        routes.put("Pay/WalletPay", p -> {
            JSONObject u = need(p), pre = preOrders.get(s(p, "pre_orderid"));
            check(pre != null && pre.get("user").equals(u.get("id")), "支付单不存在");
            // Only withdrawals (pay_type 2) are accepted. The balance drops at once and a
            // transaction row is added; no payout is made anywhere.
            check("2".equals(pre.getString("pay_type")), "仅提现可使用钱包");
            BigDecimal amount = pre.getBigDecimal("amount"), balance = dec(u.get("balance"));
            check(amount.compareTo(balance) <= 0, "钱包余额不足");
            u.put("balance", balance.subtract(amount));
            arr(u, "transactions").add(o("typeName", "提现", "operator", "-", "amount", money(amount),
                    "createTime", now(), "realBalance", money(u.get("balance"))));
            preOrders.remove(pre.getString("pre_orderid"));
            return msg("提现申请已提交");
        });
        routes.put("Pay/GetBalance", p -> ok("", o("amount", dec(need(p).get("balance")).setScale(2, RoundingMode.HALF_UP))));
        routes.put("Pay/GetTransaction", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : newest(list(need(p), "transactions")))
                if (s(p, "Operator").isEmpty() || s(p, "Operator").equals(t.getString("operator"))) out.add(t);
            return page(out, p);
        });
        routes.put("Stock", p -> {
            JSONObject u = need(p);
            int type = i(p, "Type");
            check(type == 0 || type == 1, "参数错误");
            String kw = s(p, "KeyWord").trim().toLowerCase();
            JSONArray out = new JSONArray();
            for (JSONObject row : newest(list(u, "stock"))) {
                int n = row.getIntValue(type == 0 ? "num" : "out");
                JSONObject[] s = sku(row.get("StockID"));
                if (n <= 0 || !s[0].getString("Name").toLowerCase().contains(kw)) continue;
                out.add(o("ID", row.get("ID"), "StoreName", store(s[0].getString("StoreID")).get("store_name"), "ImgUrl", skuImg(s[0], s[1]),
                        "ProductName", s[0].get("Name"), "Price", s[1].get("SalePrice"), "ProductAttr", attrShow(s[0], s[1]),
                        "StockNum", n, "InTime", row.get("InTime"), "Product_sku", "SKU-" + row.get("StockID")));
            }
            return ok("", out);
        });
        routes.put("OutStock", p -> {
            JSONObject u = need(p);
            Map<JSONObject, Integer> items = stockParams(u, s(p, "StockParams"));
            check(!items.isEmpty(), "请选择发货商品");
            check(!s(p, "Receiver").trim().isEmpty(), "请输入收货人");
            check(s(p, "Phone").trim().matches("1\\d{10}"), "请输入正确的手机号码");
            JSONObject pv = find(list(data, "regions"), "name", s(p, "Province")), c = pv == null ? null : find(list(pv, "city"), "name", s(p, "City"));
            check(c != null && find(list(c, "county"), "name", s(p, "County")) != null, "请选择收货地区");
            check(!s(p, "Address").trim().isEmpty(), "请输入详细地址");
            JSONArray prods = new JSONArray();
            items.forEach((row, n) -> {
                row.put("num", row.getIntValue("num") - n);
                row.put("out", row.getIntValue("out") + n);
                prods.add(o("OutID", String.valueOf(++seq), "StockID", row.get("StockID"), "BuyCount", n));
            });
            String no = "SO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (++seq);
            String addr = String.join(" ", s(p, "Province"), s(p, "City"), s(p, "County"), s(p, "Street").trim(), s(p, "Address").trim());
            arr(u, "shipments").add(o("ID", String.valueOf(seq), "OutNO", no, "Status", 0, "TrackingNumber", "",
                    "Receiver", s(p, "Receiver").trim(), "Phone", s(p, "Phone").trim(), "Address", addr.replaceAll(" +", " "),
                    "CreateTime", now(), "Products", prods));
            notice(u, "发货单已提交", "您的发货单" + no + "已提交，等待仓库处理。", no);
            return msg("发货单提交成功");
        });
        routes.put("BackStock", p -> {
            JSONObject u = need(p);
            Map<JSONObject, Integer> items = stockParams(u, s(p, "StockParams"));
            check(!items.isEmpty(), "请输入退货数量");
            items.forEach((row, n) -> {
                row.put("num", row.getIntValue("num") - n);
                JSONObject k = sku(row.get("StockID"))[1];
                k.put("StockNum", k.getIntValue("StockNum") + n);
            });
            return msg("退货成功");
        });
        routes.put("Invoice", p -> {
            JSONObject u = need(p);
            int status = i(p, "Status");
            check(status >= 0 && status <= 3, "参数错误");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sh : newest(list(u, "shipments"))) {
                if (sh.getIntValue("Status") != status || !inRange(sh.getString("CreateTime"), s(p, "Time"), s(p, "EndTime"))) continue;
                JSONArray prods = new JSONArray();
                for (JSONObject it : list(sh, "Products")) {
                    JSONObject[] s = sku(it.get("StockID"));
                    prods.add(o("OutID", it.get("OutID"), "Name", s[0].get("Name"), "Price", s[1].get("SalePrice"), "BuyCount", it.get("BuyCount"),
                            "ImgUrl", skuImg(s[0], s[1]), "Attr", s[1].get("Attr"), "ProductAttr", attrShow(s[0], s[1])));
                }
                out.add(o("ID", sh.get("ID"), "OutNO", sh.get("OutNO"), "TrackingNumber", sh.get("TrackingNumber"), "Receiver", sh.get("Receiver"),
                        "Phone", sh.get("Phone"), "Address", sh.get("Address"), "CreateTime", sh.get("CreateTime"), "Products", prods));
            }
            JSONObject env = page(out, p);
            env.put("result", o("Data", env.get("result")));
            return env;
        });
        routes.put("Product/GetSampleList", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sm : newest(list(need(p), "samples"))) {
                if (sm.getIntValue("status") != i(p, "Status")) continue;
                JSONObject[] s = sku(sm.get("StockID"));
                out.add(o("imgUrl", skuImg(s[0], s[1]), "name", s[0].getString("Name") + " " + attrShow(s[0], s[1]),
                        "status", sm.get("status"), "showTime", sm.get("showTime"), "auditMsg", sm.get("auditMsg")));
            }
            return page(out, p);
        });
        routes.put("Product/AddSample", p -> {
            JSONObject u = need(p);
            check(sku(s(p, "StockID")) != null, "商品规格不存在");
            check(find(list(u, "addresses"), "add_id", s(p, "AddID")) != null, "请选择收货地址");
            for (JSONObject sm : list(u, "samples"))
                check(!(sm.getString("StockID").equals(s(p, "StockID")) && sm.getIntValue("status") == 0), "该商品的拿样申请正在审核中");
            arr(u, "samples").add(o("StockID", i(p, "StockID"), "AddID", s(p, "AddID"), "status", 0, "showTime", now(), "auditMsg", ""));
            return msg("拿样申请已提交");
        });
    }

    private String statusName(JSONObject or) {
        JSONObject st = find(list(data, "orderStatuses"), "OrderStatus", or.getString("orders_status"));
        return st == null ? or.getString("orders_status") : st.getString("StatusName");
    }

    private JSONArray goods(JSONObject or) {
        JSONArray out = new JSONArray();
        for (JSONObject it : list(or, "items")) {
            JSONObject[] s = sku(it.get("StockID"));
            out.add(o("order_id", or.get("order_id"), "store_name", store(s[0].getString("StoreID")).get("store_name"),
                    "image", skuImg(s[0], s[1]), "name", s[0].get("Name"), "price_strformat", money(it.get("price")), "price", it.get("price"),
                    "qty", it.get("qty"), "currency", "￥", "product_attr_show", attrShow(s[0], s[1])));
        }
        return out;
    }

    /** {goods total, storage fee total}. */
    private BigDecimal[] totals(JSONObject or) {
        BigDecimal goods = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        for (JSONObject it : list(or, "items")) {
            BigDecimal q = dec(it.get("qty"));
            goods = goods.add(dec(it.get("price")).multiply(q));
            fee = fee.add(dec(sku(it.get("StockID"))[0].get("Storage_fee")).multiply(q));
        }
        return new BigDecimal[]{goods, fee};
    }

    /** "ID_n,ID_n," -> the user's stock rows with their quantities, each within the row's stock. */
    private Map<JSONObject, Integer> stockParams(JSONObject u, String params) {
        Map<JSONObject, Integer> out = new LinkedHashMap<>();
        for (String item : params.split(",")) {
            if (item.trim().isEmpty()) continue;
            String[] idn = item.trim().split("_");
            check(idn.length == 2, "参数错误");
            JSONObject row = find(list(u, "stock"), "ID", idn[0]);
            check(row != null, "库存商品不存在");
            int n = Integer.parseInt(idn[1].trim());
            check(n >= 1, "数量至少为1");
            out.merge(row, n, Integer::sum);
            check(out.get(row) <= row.getIntValue("num"), "库存不足");
        }
        return out;
    }

    private void notice(JSONObject u, String title, String content, String keyid) {
        arr(u, "notices").add(o("type", "order", "keyid", keyid, "title", title, "content", content, "createtime", now()));
    }

    // ---------------------------------------------------------------- addresses

    private void addresses() {
        routes.put("Shipping/RegionList", p -> ok("", data.getJSONArray("regions")));
        routes.put("Shipping/AddressList", p -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : list(need(p), "addresses")) {
                String[] n = regionNames(a.getIntValue("provinceid"), a.getIntValue("city"), a.getIntValue("county"));
                out.add(o("add_id", a.get("add_id"), "real_name", a.get("real_name"), "telphone", a.get("telphone"),
                        "provinceid", a.get("provinceid"), "city", a.get("city"), "county", a.get("county"),
                        "provinceid_name", n[0], "city_name", n[1], "county_name", n[2], "address", a.get("address"), "is_default", a.get("is_default")));
            }
            return ok("", out);
        });
        routes.put("Shipping/EditAddress", p -> {
            JSONObject u = need(p);
            String name = s(p, "real_name").trim(), tel = s(p, "telphone").trim(), addr = s(p, "address").trim(), id = s(p, "addid");
            check(!name.isEmpty(), "请输入收货人姓名");
            check(tel.matches("1\\d{10}"), "请输入正确的手机号码");
            check(!s(p, "provinceid").isEmpty(), "请选择所在地区");
            int pv = i(p, "provinceid"), c = s(p, "city").isEmpty() ? 0 : i(p, "city"), co = s(p, "county").isEmpty() ? 0 : i(p, "county");
            check(regionNames(pv, c, co) != null, "请选择所在地区");
            check(!addr.isEmpty(), "请输入详细地址");
            JSONObject a;
            if (id.isEmpty()) {
                a = o("add_id", String.valueOf(++seq), "is_default", arr(u, "addresses").isEmpty() ? "1" : "0");
                arr(u, "addresses").add(a);
            } else {
                a = find(list(u, "addresses"), "add_id", id);
                check(a != null, "地址不存在");
            }
            a.putAll(o("real_name", name, "telphone", tel, "provinceid", pv, "city", c, "county", co, "address", addr));
            return msg(id.isEmpty() ? "添加成功" : "修改成功");
        });
        routes.put("Shipping/DelAddress", p -> {
            List<JSONObject> all = list(need(p), "addresses");
            JSONObject a = find(all, "add_id", s(p, "addid"));
            check(a != null, "地址不存在");
            all.remove(a);
            if ("1".equals(a.getString("is_default")) && !all.isEmpty()) all.get(0).put("is_default", "1");
            return msg("删除成功");
        });
        routes.put("Shipping/DefaultAddress", p -> {
            List<JSONObject> all = list(need(p), "addresses");
            JSONObject a = find(all, "add_id", s(p, "addid"));
            check(a != null, "地址不存在");
            for (JSONObject x : all) x.put("is_default", x == a ? "1" : "0");
            return msg("设置成功");
        });
    }

    /** Names of province/city/county ids (0 = none), or null when they do not form a path in the tree. */
    private String[] regionNames(int pv, int c, int co) {
        JSONObject p = find(list(data, "regions"), "id", String.valueOf(pv));
        JSONObject ci = p == null || c == 0 ? null : find(list(p, "city"), "id", String.valueOf(c));
        JSONObject cn = ci == null || co == 0 ? null : find(list(ci, "county"), "id", String.valueOf(co));
        if (p == null || (c != 0 && ci == null) || (co != 0 && cn == null)) return null;
        return new String[]{p.getString("name"), ci == null ? "" : ci.getString("name"), cn == null ? "" : cn.getString("name")};
    }

    // ---------------------------------------------------------------- content, messages, PC login

    private void content() {
        routes.put("Search/GetArticle", p -> {
            JSONObject a = data.getJSONObject("articles").getJSONObject(s(p, "type"));
            check(a != null, "文章不存在");
            return ok("", o("title", a.get("title"), "content", html(a.getString("content"))));
        });
        routes.put("Search/GetArticleList", p -> {
            String kw = s(p, "keyword").trim().toLowerCase();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : list(data, "help"))
                if (a.getString("Title").toLowerCase().contains(kw) || a.getString("content").toLowerCase().contains(kw))
                    out.add(o("ArticleID", a.get("ArticleID"), "Title", a.get("Title"), "TypeID", a.get("TypeID"), "TypeName", a.get("TypeName")));
            out.sort(Comparator.comparing((JSONObject a) -> a.getString("TypeID")));
            return page(out, p);
        });
        routes.put("Search/GetArticleDetail", p -> {
            JSONObject a = find(list(data, "help"), "ArticleID", s(p, "ArticleID"));
            check(a != null, "文章不存在");
            return ok("", o("typeName", a.get("TypeName"), "publishTime", a.get("publishTime"), "title", a.get("Title"), "content", html(a.getString("content"))));
        });
        routes.put("Chat/CustomerService", p -> {
            JSONObject cs = data.getJSONObject("customerService");
            return ok("", cs == null ? null : o("rongcloud_id", cs.get("rongcloud_id"), "name", cs.get("name"), "head_img", img(cs.getString("head_img"))));
        });
        routes.put("Chat/GetChatUserList", p -> {
            JSONArray out = new JSONArray();
            JSONObject cs = data.getJSONObject("customerService");
            for (String id : s(p, "chatIds").split("[,;\\s]+")) {
                JSONObject u = find(list(data, "users"), "id", id), st = find(list(data, "stores"), "rongcloud_id", id);
                String name = null, head = null;
                if (u != null) { name = u.getString("nickname"); head = img(u.getString("head_log")); }
                else if (st != null) { name = st.getString("store_name"); head = img(st.getString("store_logo")); }
                else if (cs != null && id.equals(cs.getString("rongcloud_id"))) { name = cs.getString("name"); head = img(cs.getString("head_img")); }
                if (name != null) out.add(o("rongcloud_id", id, "chat_userid", id, "name", name, "nickname", name, "head_img", head, "head_log", head));
            }
            return ok("", out);
        });
        routes.put("Chat/PushMessageList", p -> {
            JSONObject u = need(p);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : newest("system".equals(s(p, "type")) ? list(data, "systemNotices") : list(u, "notices")))
                out.add(o("extra", JSON.toJSONString(o("type", n.get("type"), "keyid", n.get("keyid"), "title", n.get("title"))),
                        "content", n.get("content"), "createtime", n.get("createtime")));
            return page(out, p);
        });
        routes.put("Order-signlogin", p -> {
            check(find(list(data, "users"), "id", s(p, "member_id")) != null, "用户不存在");
            String hit = null;
            // A sign is accepted when it matches the MD5 of the salt plus one sign issued by
            // pcLoginQr. That sign is then removed, so each QR text logs in only once.
            for (String s : pcSigns) if (md5(SIGN_SALT + s).equalsIgnoreCase(s(p, "sign"))) hit = s;
            check(hit != null, "二维码已失效，请刷新后重试");
            pcSigns.remove(hit);
            return o("code", 0, "msg", "授权成功");
        });
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject me(Map<String, String> p) {
        Integer id = sessions.get(s(p, "user_key"));
        return id != null && s(p, "id").equals(String.valueOf(id)) ? find(list(data, "users"), "id", s(p, "id")) : null;
    }

    private JSONObject need(Map<String, String> p) {
        JSONObject u = me(p);
        check(u != null, "请先登录");
        return u;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    private static String s(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    private static int i(Map<String, String> p, String k) {
        return Integer.parseInt(s(p, k).trim());
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static JSONObject ok(String message, Object result) {
        return o("code", 0, "message", message, "result", result);
    }

    private static JSONObject msg(String message) {
        return ok(message, null);
    }

    private static JSONObject err(String message) {
        return o("code", 1, "message", message, "result", null);
    }

    private static JSONObject page(List<?> all, Map<String, String> p) {
        int page = Math.max(1, s(p, "page").isEmpty() ? 1 : i(p, "page")), size = Math.max(1, s(p, "size").isEmpty() ? 20 : i(p, "size"));
        long from = (long) (page - 1) * size;
        List<?> sub = from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
        JSONObject env = ok("", new JSONArray(new ArrayList<>(sub)));
        env.put("pageInfo", o("PageIndex", page, "PageSize", size, "TotalCount", all.size(), "TotalPage", (all.size() + size - 1) / size));
        return env;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(JSONObject o, String k) {
        return (List<JSONObject>) (List<?>) arr(o, k);
    }

    private static JSONArray arr(JSONObject o, String k) {
        if (o.getJSONArray(k) == null) o.put(k, new JSONArray());
        return o.getJSONArray(k);
    }

    private static JSONObject obj(JSONObject o, String k) {
        if (o.getJSONObject(k) == null) o.put(k, new JSONObject(true));
        return o.getJSONObject(k);
    }

    private static JSONObject find(List<JSONObject> l, String k, String v) {
        for (JSONObject x : l) if (String.valueOf(x.get(k)).equals(v)) return x;
        return null;
    }

    private static List<JSONObject> newest(List<JSONObject> l) {
        List<JSONObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static boolean toggle(JSONArray a, Integer id) {
        if (a.remove(id)) return false;
        a.add(id);
        return true;
    }

    private static boolean inRange(String time, String begin, String end) {
        LocalDate d = LocalDate.parse(time.substring(0, 10));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("y-M-d");
        return (begin.isEmpty() || !d.isBefore(LocalDate.parse(begin.trim(), f))) && (end.isEmpty() || !d.isAfter(LocalDate.parse(end.trim(), f)));
    }

    private static BigDecimal dec(Object v) {
        return new BigDecimal(String.valueOf(v));
    }

    private static String money(Object v) {
        return dec(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static double km(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private String img(String s) {
        return s != null && s.startsWith("img/") ? url() + s : s;
    }

    private String html(String s) {
        return s == null ? null : s.replace("src=\"img/", "src=\"" + url() + "img/");
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    // ---------------------------------------------------------------- images (PNG written by hand, no fonts)

    /** Segments a..g of an 18x36 px 7-segment digit as {x, y, w, h}. */
    private static final int[][] SEGMENTS = {{0, 0, 18, 4}, {14, 0, 4, 18}, {14, 18, 4, 18}, {0, 32, 18, 4}, {0, 18, 4, 18}, {0, 0, 4, 18}, {0, 16, 18, 4}};
    private static final int[] DIGIT_SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private byte[] captchaPng(String code) {
        int w = 120, h = 50;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xF2F2F2);
        for (int i = 0; i < 60; i++) fill(px, w, rnd.nextInt(w), rnd.nextInt(h), 2, 2, 0xB0B0B0 + rnd.nextInt(0x30));
        for (int d = 0; d < code.length(); d++) {
            // Captcha digits are drawn as seven-segment bars in a random dark blue shade, at a
            // small random offset and over grey noise dots.
            int x0 = 12 + d * 27 + rnd.nextInt(3), y0 = 4 + rnd.nextInt(6), color = rnd.nextInt(0x60) << 16 | rnd.nextInt(0x60) << 8 | 0x90;
            int mask = DIGIT_SEGMENTS[code.charAt(d) - '0'];
            for (int s = 0; s < 7; s++)
                if ((mask >> s & 1) != 0) fill(px, w, x0 + SEGMENTS[s][0], y0 + SEGMENTS[s][1], SEGMENTS[s][2], SEGMENTS[s][3], color);
        }
        return png(w, h, px);
    }

    private static byte[] placeholder(String name) {
        // Every img/ path gets a generated 120x120 image with a flat colour taken from the path's
        // hash, not a real picture. The same path always gives the same image.
        int w = 120, h = 120, hash = name.hashCode();
        int[] px = new int[w * h];
        int base = 0x808080 | (hash & 0x7F7F7F);
        java.util.Arrays.fill(px, base);
        fill(px, w, 0, h / 2 - 10, w, 20, base ^ 0x303030);
        return png(w, h, px);
    }

    private static void fill(int[] px, int w, int x, int y, int rw, int rh, int rgb) {
        for (int j = Math.max(0, y); j < Math.min(px.length / w, y + rh); j++)
            for (int i = Math.max(0, x); i < Math.min(w, x + rw); i++) px[j * w + i] = rgb;
    }

    private static byte[] png(int w, int h, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = rgb[y * w + x];
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        out.writeBytes(ByteBuffer.allocate(4).putInt(d.length).array());
        out.writeBytes(t);
        out.writeBytes(d);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
