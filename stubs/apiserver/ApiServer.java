// Stands in for the app's server (api.service.example and member.login.example, every endpoint of
// module/*/api) and for the OSS bucket the uploads go to: a JDK HttpServer on 127.0.0.1 with its
// state in memory. Replies use the ApiResponse shape {status (1 = success), data, msg}.
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /**
     * One-tap login tokens, as the phone-number auth stand-in (PhoneNumberAuthHelper) hands them
     * out: this prefix + base64url(phone number).
     */
    public static final String ONE_TAP_PREFIX = "onetap.";

    static final long DAY_MS = 24L * 3600 * 1000;
    /** Transcription seconds every new account starts with. */
    static final int NEW_USER_SECONDS = 600;
    /** Reward of an entered invitation code (to both sides) and of a five-star review, in VIP days. */
    static final int INVITE_VIP_DAYS = 3;
    static final int INVITE_POINTS = 50;
    static final int STAR_VIP_DAYS = 1;
    /** Sign-in points for Monday .. Sunday. */
    static final int[] SIGN_POINTS = {15, 15, 15, 15, 15, 15, 30};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final ExecutorService asrWorker = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();

    // state, guarded by this
    private final Map<String, User> users = new HashMap<>();          // by phone
    private final Map<String, String> tokens = new HashMap<>();       // token -> phone
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, expiry ms}
    private final Map<String, Order> orders = new LinkedHashMap<>();  // by out_trade_no
    private final Map<String, Task> tasks = new HashMap<>();          // by task_id
    private final Map<String, byte[]> objects = new HashMap<>();      // "bucket/key" -> bytes
    private final Map<String, String> ossKeys = new HashMap<>();      // accessKeyId -> securityToken
    private final List<String[]> feedback = new ArrayList<>();        // {phone, content}
    private int systemState = 0;        // 0 shows the rewards line
    private int counter = 1000;

    public ApiServer() throws IOException {
        this(0);
    }

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        asrWorker.shutdownNow();
    }

    /** Base address, e.g. http://127.0.0.1:41234 */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("App server stand-in listening on " + server.address());
    }

    // ---- what a user (or a test) can see outside the app -------------------------------------

    /** The last SMS code sent to this phone, as the SMS would tell the user; null if none. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Test code only: the payment of this order arrived. Applies what was bought. */
    public synchronized void markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || o.paid) {
            throw new IllegalArgumentException("no unpaid order " + outTradeNo);
        }
        o.paid = true;
        User u = users.get(o.phone);
        if (u == null) {
            return;
        }
        Product p = Product.byId(o.productId);
        if (p.vipDays > 0) {
            extendVip(u, p.vipDays);
        } else {
            u.seconds += p.hours * 3600;
            u.durations.add(0, new DurationEntry(today(), "1", p.label, p.hours * 3600, "0"));
        }
    }

    /** Test code only: membership bought by other means. */
    public synchronized void addVipDays(String phone, int days) {
        extendVip(user(phone), days);
    }

    /** Orders of this phone, newest last: out_trade_no -> paid. */
    public synchronized Map<String, Boolean> orders(String phone) {
        Map<String, Boolean> m = new LinkedHashMap<>();
        for (Order o : orders.values()) {
            if (o.phone.equals(phone)) {
                m.put(o.outTradeNo, o.paid);
            }
        }
        return m;
    }

    /** The user as GET /api/user answers it, or null if the phone has no account. */
    public synchronized Map<String, Object> userInfo(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.json();
    }

    /** Transcription seconds left. */
    public synchronized int seconds(String phone) {
        return user(phone).seconds;
    }

    /** Feedback received: {phone, content} each. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Object uploaded to the bucket under this key (without bucket), or null. */
    public synchronized byte[] object(String key) {
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (e.getKey().equals(key) || e.getKey().endsWith("/" + key)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Switch of GET /api/system/state (0, the default, shows the rewards line; others hide it). */
    public synchronized void setSystemState(int state) {
        systemState = state;
    }

    /** Signs the phone in as an SMS login would, returning the token. */
    public synchronized String login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = register(phone, "86");
        }
        String token = hex(16);
        tokens.put(token, u.phone);
        return token;
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith("/api/")) {
                if (path.startsWith("/static/")) {
                    send(ex, 200, "image/png", Png.solid(path.hashCode()));
                } else {
                    oss(ex, method, path);
                }
                return;
            }
            Map<String, String> p = params(ex);
            Object reply;
            synchronized (this) {
                reply = route(method, path, p, bearer(ex));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String method, String path, Map<String, String> p, String phone) {
        String key = method + " " + path;
        switch (key) {
            // -- system, no login
            case "GET /api/system/state":
            case "GET /api/market/setting-v2":
                return ok(map("state", systemState));
            case "GET /api/area/code":
                return ok(areaCodes());
            case "GET /api/migration/message":
                return ok(map("html", "<p>旧版会员迁移：登录后点击迁移，即可把旧版的会员权益转到当前账号。</p>"));
            case "GET /api/contact":
                return ok(map("wx_portrait_url", address() + "/static/portrait.png",
                        "wx_qrcode_url", address() + "/static/qrcode.png",
                        "wx_name", "文字转语音客服", "service_time", "9:00-18:00", "wx_msg", "添加客服微信，备注“转语音”"));
            case "GET /api/asr/engineModelType":
                return ok(languages());
            case "GET /api/wechat/pay/product":
                return ok(Product.list(p.get("type")));
            case "GET /api/integral/product":
                return ok(Product.goods());
            // -- login
            case "POST /api/sms/send":
                return sendSms(p.get("phone"), p.get("areaCode"));
            case "POST /api/user/login":
                return loginByCode(p.get("phone"), p.get("code"), p.get("areaCode"));
            case "POST /api/user/phone/auth":
                return loginOneTap(p.get("accessToken"));
            case "POST /api/feedback":
                return feedback(phone, p.get("phone"), p.get("content"));
            default:
                break;
        }
        if (phone == null) {
            return fail(401, "请先登录");
        }
        User u = users.get(phone);
        switch (key) {
            case "GET /api/user":
                return ok(u.json());
            case "PUT /api/user":
                return editPhone(u, p.get("phone"), p.get("code"), p.get("areaCode"));
            case "DELETE /api/user":
                return deleteUser(u);
            case "PUT /api/user/dismiss/register":
                // the account starts over; the signed-in token stays valid
                register(u.phone, u.areaCode);
                return ok(null);
            case "POST /api/migration":
                if (u.migrated) {
                    return fail(0, "已迁移过");
                }
                u.migrated = true;
                return ok(null);
            // -- gifts
            case "POST /api/sign/in":
                return signIn(u);
            case "GET /api/sign/in/history":
                return ok(signHistory(u));
            case "GET /api/integral/detail":
                return ok(u.ledger);
            case "POST /api/integral/product/pay":
                return exchange(u, p.get("product_id"));
            case "POST /api/invitation":
                return invite(u, p.get("code"));
            case "GET /api/invitation/history":
                return ok(map("people_count", u.invited.size(), "vip_days", u.inviteVipDays, "list", u.invited));
            case "GET /api/appstore/5star/review/state":
            case "GET /api/appstore/5star/review/welfar":
                return ok(starState(u));
            case "POST /api/appstore/5star/review":
                if (u.starred) {
                    return fail(0, "已领取过好评奖励");
                }
                u.starred = true;
                extendVip(u, STAR_VIP_DAYS);
                return ok(starState(u));
            // -- membership
            case "POST /api/wechat/pay":
                return createOrder(u, p.get("productId"));
            case "GET /api/wechat/pay":
                return payResult(u, p.get("outTradeNo"));
            case "GET /api/duration/detail":
                return ok(durationHistory(u));
            // -- speech recognition and storage
            case "GET /api/oss/token":
                return ossToken();
            case "GET /api/asr/check":
                return check(u, p.get("audioDuration"));
            case "POST /api/asr":
                return createTask(u, p);
            case "GET /api/asr":
                return taskState(u, p.get("taskId"));
            default:
                return fail(404, "接口不存在: " + key);
        }
    }

    // ---- login ----------------------------------------------------------------------------------

    private Object sendSms(String phone, String areaCode) {
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return fail(0, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[SMS to +" + areaCode + " " + phone + "] 验证码 " + code + "，5分钟内有效");
        return ok(null);
    }

    private boolean codeMatches(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private Object loginByCode(String phone, String code, String areaCode) {
        if (phone == null || !codeMatches(phone, code)) {
            return fail(0, "验证码错误");
        }
        return ok(map("token", issueToken(phone, areaCode)));
    }

    private Object loginOneTap(String accessToken) {
        String phone = null;
        if (accessToken != null && accessToken.startsWith(ONE_TAP_PREFIX)) {
            try {
                phone = new String(Base64.getUrlDecoder().decode(accessToken.substring(ONE_TAP_PREFIX.length())),
                        StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return fail(0, "一键登录失败，请使用验证码登录");
        }
        return ok(map("token", issueToken(phone, "86")));
    }

    private String issueToken(String phone, String areaCode) {
        if (!users.containsKey(phone)) {
            register(phone, areaCode == null ? "86" : areaCode);
        }
        String token = hex(16);
        tokens.put(token, phone);
        return token;
    }

    private User register(String phone, String areaCode) {
        User u = new User(phone, areaCode, inviteCode());
        u.seconds = NEW_USER_SECONDS;
        u.durations.add(new DurationEntry(today(), "0", null, NEW_USER_SECONDS, "0"));
        users.put(phone, u);
        return u;
    }

    private String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) {
            return null;
        }
        String phone = tokens.get(h.substring(7).trim());
        return phone != null && users.containsKey(phone) ? phone : null;
    }

    private Object editPhone(User u, String phone, String code, String areaCode) {
        if (phone == null || !codeMatches(phone, code)) {
            return fail(0, "验证码错误");
        }
        if (users.containsKey(phone)) {
            return fail(0, "该手机号已注册");
        }
        users.remove(u.phone);
        tokens.replaceAll((t, ph) -> ph.equals(u.phone) ? phone : ph);
        u.phone = phone;
        if (areaCode != null) {
            u.areaCode = areaCode;
        }
        users.put(phone, u);
        return ok(new HashMap<>());
    }

    private Object deleteUser(User u) {
        if (u.vipExpiry != null && u.vipExpiry > System.currentTimeMillis()) {
            return fail(0, "会员有效期内无法注销");
        }
        removeUser(u);
        return ok(null);
    }

    private void removeUser(User u) {
        users.remove(u.phone);
        tokens.values().removeIf(ph -> ph.equals(u.phone));
    }

    private Object feedback(String tokenPhone, String phone, String content) {
        if (content == null || content.trim().isEmpty()) {
            return fail(0, "请填写反馈内容");
        }
        feedback.add(new String[]{phone != null && !phone.isEmpty() ? phone : tokenPhone, content});
        return ok(null);
    }

    // ---- gifts ----------------------------------------------------------------------------------

    private Object signIn(User u) {
        LocalDate day = LocalDate.now(zone);
        if (u.signed.contains(day)) {
            return fail(0, "今天已签到");
        }
        u.signed.add(day);
        int points = SIGN_POINTS[day.getDayOfWeek().getValue() - 1];
        addPoints(u, "SIGN", "每日签到", points);
        return ok(map("integral", points));
    }

    private Map<String, Object> signHistory(User u) {
        LocalDate day = LocalDate.now(zone);
        int count = 0;
        for (LocalDate d = u.signed.contains(day) ? day : day.minusDays(1); u.signed.contains(d); d = d.minusDays(1)) {
            count++;
        }
        List<Object> weeks = new ArrayList<>();
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            weeks.add(map("integral", String.valueOf(SIGN_POINTS[i]), "state", u.signed.contains(monday.plusDays(i)) ? "1" : "0"));
        }
        return map("count", count, "state", u.signed.contains(day) ? 1 : 0, "weeks", weeks);
    }

    private Object exchange(User u, String productId) {
        Product p = Product.byId(productId);
        if (p == null || p.points == 0) {
            return fail(0, "商品不存在");
        }
        if (u.integral < p.points) {
            return fail(0, "积分不足");
        }
        addPoints(u, "PAY", "兑换" + p.label, -p.points);
        extendVip(u, p.vipDays);
        return ok(null);
    }

    private Object invite(User u, String code) {
        User from = null;
        for (User o : users.values()) {
            if (o.invitationCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                from = o;
            }
        }
        if (from == null || from == u) {
            return fail(0, "邀请码无效");
        }
        if (u.invitedBy != null) {
            return fail(0, "已填写过邀请码");
        }
        u.invitedBy = from.invitationCode;
        extendVip(u, INVITE_VIP_DAYS);
        extendVip(from, INVITE_VIP_DAYS);
        from.inviteVipDays += INVITE_VIP_DAYS;
        from.invited.add(0, map("phone", u.phone.replaceAll("(\\d{3})\\d+(\\d{4})", "$1****$2"), "date", now("yyyy-MM-dd")));
        addPoints(from, "INVITED", "邀请好友", INVITE_POINTS);
        return ok(map("value", INVITE_VIP_DAYS, "unit", "DAY"));
    }

    private Map<String, Object> starState(User u) {
        return map("type", "VIP", "unit", "DAY", "value", STAR_VIP_DAYS, "state", u.starred ? "1" : "0");
    }

    private void addPoints(User u, String type, String notes, int value) {
        u.integral += value;
        u.ledger.add(0, map("type", type, "create_date", now("yyyy-MM-dd HH:mm"), "notes", notes, "value", value));
    }

    // ---- membership -----------------------------------------------------------------------------

    private Object createOrder(User u, String productId) {
        Product p = Product.byId(productId);
        if (p == null || p.price == null) {
            return fail(0, "商品不存在");
        }
        Order o = new Order("T" + System.currentTimeMillis() + (counter++), "wx" + hex(14), u.phone, productId);
        orders.put(o.outTradeNo, o);
        return ok(map("prepay_id", o.prepayId, "out_trade_no", o.outTradeNo));
    }

    private Object payResult(User u, String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || !o.phone.equals(u.phone)) {
            return fail(0, "订单不存在");
        }
        if (!o.paid) {
            return fail(0, "订单未支付");
        }
        return ok(map("out_trade_no", o.outTradeNo));
    }

    private void extendVip(User u, int days) {
        long from = Math.max(System.currentTimeMillis(), u.vipExpiry == null ? 0 : u.vipExpiry);
        u.vipExpiry = from + days * DAY_MS;
    }

    private List<Object> durationHistory(User u) {
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        for (DurationEntry e : u.durations) {
            byDate.computeIfAbsent(e.date, d -> new ArrayList<>()).add(e.json());
        }
        List<Object> out = new ArrayList<>();
        byDate.forEach((d, l) -> out.add(map("date", d, "list", l)));
        return out;
    }

    // ---- speech recognition and storage ---------------------------------------------------------

    private Object ossToken() {
        // The returned expiration lies one hour ahead, but nothing in this stub ever checks it.
        // The key id and security token stay accepted until the server stops. Real STS credentials
        // for the object store are rejected once their expiration has passed.
        String keyId = "STS." + hex(8);
        String token = hex(24);
        ossKeys.put(keyId, token);
        // The accessKeySecret handed out here is random and never stored. That is possible only
        // because the upload check below never uses it. The real object store signs requests with
        // this secret and verifies them against it.
        return ok(map("endpoint", address(), "bucketName", "tts-audio", "accessKeyId", keyId,
                "accessKeySecret", hex(16), "securityToken", token,
                "expiration", Instant.ofEpochMilli(System.currentTimeMillis() + 3600_000).toString()));
    }

    private void oss(HttpExchange ex, String method, String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        // Only the key id between "OSS " and the last colon is read. The signature after the colon
        // is never recomputed or compared, so a request with any signature passes as long as the
        // key id and x-oss-security-token match an issued pair. The real object store recomputes
        // the signature from the access key secret and answers a mismatch with 403.
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                ? auth.substring(4, auth.lastIndexOf(':')) : null;
        boolean allowed;
        synchronized (this) {
            allowed = keyId != null && token != null && token.equals(ossKeys.get(keyId));
        }
        String id = hex(12).toUpperCase();
        ex.getResponseHeaders().add("x-oss-request-id", id);
        if (!allowed) {
            send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                    + "<Message>The security token you provided is invalid.</Message><RequestId>" + id
                    + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = path.substring(1);
        if (method.equals("PUT")) {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                objects.put(key, body);
            }
            // The ETag is the hex form of Java's Arrays.hashCode over the body. It is not the MD5
            // digest of the content that the real object store returns for a simple upload. A
            // client that compares the ETag with an MD5 it computed itself will therefore see a
            // mismatch here.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)).toUpperCase() + "\"");
            send(ex, 200, null, new byte[0]);
        } else {
            byte[] body;
            synchronized (this) {
                body = objects.get(key);
            }
            if (body == null) {
                send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><RequestId>" + id + "</RequestId></Error>")
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/octet-stream", body);
            }
        }
    }

    private Object check(User u, String audioDuration) {
        int seconds = parseInt(audioDuration);
        if (u.seconds < seconds) {
            return fail(0, "转写时长不足，请购买时长卡");
        }
        return ok(null);
    }

    private Object createTask(User u, Map<String, String> p) {
        String url = p.get("audioUrl");
        if (url == null || url.isEmpty()) {
            return fail(0, "缺少音频地址");
        }
        int seconds = parseInt(p.get("audioDuration"));
        if (u.seconds < seconds) {
            return fail(0, "转写时长不足，请购买时长卡");
        }
        u.seconds -= seconds;
        String name = p.get("audioName") == null ? "" : p.get("audioName");
        u.durations.add(0, new DurationEntry(today(), "2", name, seconds, "1"));
        Task t = new Task("task" + (counter++), u.phone, URI.create(url).getPath(), seconds, name, p.get("engineModelType"));
        tasks.put(t.id, t);
        asrWorker.execute(() -> transcribe(t));
        return ok(map("task_id", t.id));
    }

    /** Transcript lines "[start,end,speaker] text", one per 5 s of audio, speakers taking turns. */
    private void transcribe(Task t) {
        byte[] audio;
        synchronized (this) {
            audio = object(t.objectPath.replaceFirst("^/+", ""));
        }
        StringBuilder text = new StringBuilder();
        if (audio != null) {
            // without a duration from the client, assume 128 kbit/s audio
            int seconds = t.seconds > 0 ? t.seconds : Math.max(1, audio.length / 16000);
            int lines = (seconds + 4) / 5;
            for (int i = 0; i < lines; i++) {
                int start = i * 5000;
                int end = Math.min(seconds * 1000, start + 5000);
                if (i > 0) {
                    text.append('\n');
                }
                text.append('[').append(clock(start)).append(',').append(clock(end)).append(',').append(i % 2)
                        .append("] ").append(t.name).append(" 第").append(i + 1).append("句");
            }
        }
        synchronized (this) {
            t.status = audio == null ? "-1" : "1";
            t.text = text.toString();
        }
    }

    private Object taskState(User u, String taskId) {
        Task t = tasks.get(taskId);
        if (t == null || !t.phone.equals(u.phone)) {
            return fail(0, "任务不存在");
        }
        return ok(map("status", t.status, "text", t.text, "task_id", t.id));
    }

    // ---- data -----------------------------------------------------------------------------------

    private List<Object> areaCodes() {
        String[][] a = {{"86", "zh"}, {"852", "hk"}, {"853", "mo"}, {"886", "tw"}, {"81", "jp"}, {"62", "ind"},
                {"60", "mas"}, {"63", "ph"}, {"84", "vn"}, {"1", "en"}};
        List<Object> l = new ArrayList<>();
        for (String[] x : a) {
            l.add(map("code", x[0], "country", x[1]));
        }
        return l;
    }

    private List<Object> languages() {
        String[][] a = {{"16k_zh", "普通话，支持中英混读"}, {"16k_en", "英语"}, {"16k_ca", "粤语"},
                {"16k_zh_dialect", "支持23种方言：上海话、四川话、武汉话、贵阳话、昆明话、西安话、郑州话、太原话、兰州话、银川话、西宁话、南京话、合肥话、南昌话、长沙话、苏州话、杭州话、济南话、天津话、石家庄话、黑龙江话、吉林话、辽宁话"},
                {"16k_ja", "日语"}, {"16k_vi", "越南语"}, {"16k_ms", "马来语"}, {"16k_id", "印度尼西亚语"}, {"16k_fil", "菲律宾语"}};
        List<Object> l = new ArrayList<>();
        for (String[] x : a) {
            l.add(map("type", x[0], "details", x[1], "icon", address() + "/static/" + x[0] + ".png"));
        }
        return l;
    }

    static final class Product {
        final String id;
        final String label;
        final String price;       // yuan, null when not for sale
        final String originalPrice;
        final int vipDays;
        final int hours;
        final int points;         // integral price, 0 when not exchangeable
        final String type;        // "0" membership, "3" time card

        Product(String id, String label, String price, String originalPrice, int vipDays, int hours, int points, String type) {
            this.id = id;
            this.label = label;
            this.price = price;
            this.originalPrice = originalPrice;
            this.vipDays = vipDays;
            this.hours = hours;
            this.points = points;
            this.type = type;
        }

        static final Product[] ALL = {
                new Product("hgwzzyy.wechatp.pay.week", "周会员", "12", "18", 7, 0, 0, "0"),
                new Product("hgwzzyy.wechat.pay.month", "月会员", "28", "48", 30, 0, 0, "0"),
                new Product("hgwzzyy.wechat.pay.quarter", "季会员", "68", "128", 90, 0, 0, "0"),
                new Product("hgwzzyy.wechat.pay.year", "年会员", "168", "388", 365, 0, 0, "0"),
                new Product("wechat.pay.1hour", "1小时", "9.9", "15", 0, 1, 0, "3"),
                new Product("wechat.pay.3hour", "3小时", "25", "45", 0, 3, 0, "3"),
                new Product("wechat.pay.5hour", "5小时", "39", "75", 0, 5, 0, "3"),
                new Product("wechat.pay.10hour", "10小时", "68", "150", 0, 10, 0, "3"),
                new Product("1-day-vip", "1天会员", null, null, 1, 0, 100, null),
                new Product("2-day-vip", "2天会员", null, null, 2, 0, 180, null),
                new Product("3-day-vip", "3天会员", null, null, 3, 0, 250, null),
                new Product("5-day-vip", "5天会员", null, null, 5, 0, 400, null),
        };

        static Product byId(String id) {
            for (Product p : ALL) {
                if (p.id.equals(id)) {
                    return p;
                }
            }
            return null;
        }

        static List<Object> list(String type) {
            List<Object> l = new ArrayList<>();
            for (Product p : ALL) {
                if (p.price != null && p.type.equals(type == null ? "0" : type)) {
                    l.add(map("product_id", p.id, "price", p.price, "original_price", p.originalPrice));
                }
            }
            return l;
        }

        static List<Object> goods() {
            List<Object> l = new ArrayList<>();
            for (Product p : ALL) {
                if (p.points > 0) {
                    l.add(map("product_id", p.id, "integral", String.valueOf(p.points)));
                }
            }
            return l;
        }
    }

    static final class User {
        String phone;
        String areaCode;
        final String invitationCode;
        Long vipExpiry;
        int integral;
        int seconds;
        String invitedBy;
        int inviteVipDays;
        boolean starred;
        boolean migrated;
        final java.util.Set<LocalDate> signed = new java.util.HashSet<>();
        final List<Object> ledger = new ArrayList<>();
        final List<Object> invited = new ArrayList<>();
        final List<DurationEntry> durations = new ArrayList<>();

        User(String phone, String areaCode, String invitationCode) {
            this.phone = phone;
            this.areaCode = areaCode;
            this.invitationCode = invitationCode;
        }

        Map<String, Object> json() {
            return map("phone", phone, "vip_expiry_date", vipExpiry == null ? null : String.valueOf(vipExpiry),
                    "integral", String.valueOf(integral), "invitation_code", invitationCode);
        }
    }

    static final class DurationEntry {
        final String date;
        final String type;
        final String audioName;
        final int duration;
        final String durationType;

        DurationEntry(String date, String type, String audioName, int duration, String durationType) {
            this.date = date;
            this.type = type;
            this.audioName = audioName;
            this.duration = duration;
            this.durationType = durationType;
        }

        Map<String, Object> json() {
            return map("type", type, "audio_name", audioName, "duration", duration, "duration_type", durationType);
        }
    }

    static final class Order {
        final String outTradeNo;
        final String prepayId;
        final String phone;
        final String productId;
        boolean paid;

        Order(String outTradeNo, String prepayId, String phone, String productId) {
            this.outTradeNo = outTradeNo;
            this.prepayId = prepayId;
            this.phone = phone;
            this.productId = productId;
        }
    }

    static final class Task {
        final String id;
        final String phone;
        final String objectPath;
        final int seconds;
        final String name;
        final String engine;
        String status = "0";
        String text = "";

        Task(String id, String phone, String objectPath, int seconds, String name, String engine) {
            this.id = id;
            this.phone = phone;
            this.objectPath = objectPath;
            this.seconds = seconds;
            this.name = name;
            this.engine = engine;
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    private User user(String phone) {
        User u = users.get(phone);
        if (u == null) {
            throw new IllegalArgumentException("no account for " + phone);
        }
        return u;
    }

    private String inviteCode() {
        String code;
        do {
            code = Integer.toString(60466176 + random.nextInt(2_000_000_000 - 60466176), 36).toUpperCase();
        } while (codeTaken(code));
        return code;
    }

    private boolean codeTaken(String code) {
        for (User u : users.values()) {
            if (u.invitationCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private String today() {
        return now("yyyy-MM-dd");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** H:M:S.mmm, the form the transcript screens split on ':' and '.'. */
    static String clock(int ms) {
        return (ms / 3600000) + ":" + (ms / 60000 % 60) + ":" + (ms / 1000 % 60) + "." + String.format("%03d", ms % 1000);
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Math.max(0, (int) Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", 1, "data", data, "msg", "success");
    }

    private static Map<String, Object> fail(int status, String msg) {
        return map("status", status, "msg", msg);
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new TreeMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
