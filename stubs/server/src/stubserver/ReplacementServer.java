// A replacement of the app's backend (the server behind APIBaseCreator.baseUrl, paths under /newApi/),
// for runs and tests on this machine: plain JDK HTTP server on 127.0.0.1, state in memory, catalogue
// read from stubs/server/data (or the folder in the system property stubserver.data).
// Run: javac -d /tmp/srv $(find stubs/server/src -name '*.java') && java -cp /tmp/srv stubserver.ReplacementServer
// API replies always come with HTTP 200, as RequestManager expects. SMS codes go to stdout and log().
// Nothing here grants a subscription: the gateway page answers unpaid and orders stay pending.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.Json.obj;

@SuppressWarnings("unchecked")
public final class ReplacementServer {
  /** Added to System.currentTimeMillis() wherever the server reads the clock; a test may move it past 48 hours. */
  public static volatile long clockOffsetMillis;

  static final String RESTRICTED = "Restricted access", TRIAL_OVER = "You do not have 48h time.", NO_CREDIT = "You do not have credit.";
  static final long TRIAL = 48L * 3600 * 1000, TEN_MIN = 600_000;
  static final Object LOCK = new Object();
  static final SecureRandom RND = new SecureRandom();
  static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

  static HttpServer server;
  static ExecutorService pool;
  static String base;
  // catalogue, read-only once loaded
  static Map<String, Object> site, cat;
  static List<Object> courses = new ArrayList<>(), medias = new ArrayList<>();
  /** One blue pixel as PNG, served for every image path. */
  static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPQyt8AAAIQAUokDYUXAAAAAElFTkSuQmCC");
  /**
   * Every audio lesson streams this one generated tone, and every video lesson this one mp4 or
   * this one encrypted segment, whatever its media id. A real lesson server sends each lesson's
   * own recording.
   */
  static byte[] wav, mp4, ts, key = new byte[16], iv = new byte[16];

  // state
  static final class User {
    String id, phone, pass = ""; boolean active, newUser = true; long firstLogin, validUntil;
    final Map<String, String> profile = new LinkedHashMap<>();
    final Set<String> courses = new LinkedHashSet<>();
    String name() { return profile.getOrDefault("name", ""); }
  }
  record Session(User u, boolean verified) {}
  static final class Code { String code, phone; long expires; int tries; }
  static final Map<String, User> users = new HashMap<>();
  static final Map<String, Session> sessions = new HashMap<>();
  static final Map<String, Code> codes = new HashMap<>(), resetKeys = new HashMap<>();
  static final Map<String, String> mediaTokens = new HashMap<>(); // md5 code -> "userId/mediaId"
  static final List<Map<String, Object>> comments = new ArrayList<>(), tickets = new ArrayList<>(),
      orders = new ArrayList<>(), certificates = new ArrayList<>();
  static final Set<String> bazaarTokens = new HashSet<>();

  /** Form and query fields; an absent one reads as "". */
  static final class Form extends HashMap<String, String> {
    @Override public String get(Object k) { String v = super.get(k); return v == null ? "" : v; }
  }

  public static synchronized String start() {
    if (server != null) return base;
    try {
      load();
      HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50);
      s.createContext("/", ReplacementServer::handle);
      pool = Executors.newFixedThreadPool(6, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
      s.setExecutor(pool);
      Thread t = new Thread(s::start); // a daemon starter makes the server's dispatcher thread a daemon too
      t.setDaemon(true);
      t.start();
      t.join();
      server = s;
      base = "http://127.0.0.1:" + s.getAddress().getPort() + "/newApi/";
      reset();
      return base;
    } catch (Exception e) {
      throw new IllegalStateException("replacement server did not start", e);
    }
  }

  public static synchronized void stop() {
    if (server == null) return;
    server.stop(0);
    pool.shutdownNow();
    server = null;
  }

  public static void main(String[] args) throws InterruptedException {
    System.out.println(start());
    new CountDownLatch(1).await();
  }

  /** The SMS stand-in's outbox: one "SMS to <phone>: <code>" line per code sent. */
  public static List<String> log() { return new ArrayList<>(LOG); }

  /** Back to the catalogue's initial state: no users, sessions, tickets or orders; clock offset 0. */
  public static void reset() {
    synchronized (LOCK) {
      for (Map<?, ?> m : List.of(users, sessions, codes, resetKeys, mediaTokens)) m.clear();
      for (List<?> l : List.of(comments, tickets, orders, certificates)) l.clear();
      bazaarTokens.clear();
      LOG.clear();
      clockOffsetMillis = 0;
      if (site != null) for (Object c : list(site, "comments")) comments.add(new LinkedHashMap<>((Map<String, Object>) c));
    }
  }

  /** Support staff's answer to a ticket (no app screen sends one); false if there is no such ticket. */
  public static boolean answerTicket(int ticketId, String message) {
    synchronized (LOCK) {
      Map<String, Object> t = find(tickets, "ticket_id", "" + ticketId);
      if (t == null) return false;
      t.put("status_name", "open");
      list(t, "messages").add(obj("sender", "پشتیبانی", "user-id", "0", "date", date(), "message", message));
      return true;
    }
  }

  static long now() { return System.currentTimeMillis() + clockOffsetMillis; }

  // ---------------------------------------------------------------- catalogue and media

  static void load() throws Exception {
    Path dir = dataDir();
    site = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("site.json")));
    cat = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("catalogue.json")));
    courses.clear();
    medias.clear();
    Map<String, String> teacher = new HashMap<>();
    for (String[] f : rows(dir.resolve("courses.txt"))) {
      courses.add(obj("id", Long.parseLong(f[0]), "name", f[6], "description", f[7], "catId", f[1],
          "catName", get(find(list(cat, "cats"), "id", f[1]), "name"), "instructors", "|" + f[2] + "|", "rating", f[3],
          "image", "p/c" + f[0] + ".png", "ordering", courses.size() + 1, "firstFree", Integer.parseInt(f[4]),
          "certificateTerm", f[5], "certificateMsg", ""));
      teacher.put(f[0], get(find(list(cat, "instructors"), "id", f[2]), "name"));
    }
    Map<String, Integer> order = new HashMap<>();
    for (String[] f : rows(dir.resolve("medias.txt")))
      medias.add(obj("id", Long.parseLong(f[0]), "title", f[5], "courseId", Long.parseLong(f[1]), "desc", "<p>" + f[5] + "</p>",
          "instructor", teacher.get(f[1]), "duration", f[4], "image", "", "type", f[2], "isFree", f[3],
          "order", order.merge(f[1], 1, Integer::sum)));
    mp4 = Files.readAllBytes(dir.resolve("media/lesson.mp4"));
    RND.nextBytes(key);
    RND.nextBytes(iv);
    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
    c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    ts = c.doFinal(Files.readAllBytes(dir.resolve("media/seq_0.ts")));
    // 5 s of a 440 Hz tone, 8 kHz 16-bit mono WAV, for the audio lessons
    int n = 40000;
    ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
    for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000) * Math.min(1, Math.min(i, n - i) / 800.0)));
    wav = b.array();
  }

  static Path dataDir() {
    String p = System.getProperty("stubserver.data");
    if (p != null) return Paths.get(p);
    for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
      for (String c : new String[]{"stubs/server/data", "data"})
        if (Files.exists(d.resolve(c).resolve("site.json"))) return d.resolve(c);
    throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data");
  }

  static List<String[]> rows(Path file) throws IOException {
    List<String[]> r = new ArrayList<>();
    for (String line : Files.readAllLines(file)) if (!line.isBlank() && !line.startsWith("#")) r.add(line.split("\\|", -1));
    return r;
  }

  /** The index SplashActivity unzips: one entry whose lists are JSON-encoded strings (getString reads them under any org.json). */
  static byte[] zip() throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try (ZipOutputStream z = new ZipOutputStream(b)) {
      z.putNextEntry(new ZipEntry("lms.json"));
      z.write(Json.write(obj("courses", Json.write(courses), "cats", Json.write(cat.get("cats")), "instructors",
          Json.write(cat.get("instructors")), "medias", Json.write(medias), "Home", Json.write(cat.get("Home")))).getBytes(UTF_8));
    }
    return b.toByteArray();
  }

  // ---------------------------------------------------------------- HTTP

  static void handle(HttpExchange ex) {
    try {
      String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
      boolean post = "POST".equals(ex.getRequestMethod());
      Form f = form(ex.getRequestURI().getRawQuery());
      if (post) f.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8))); // the body wins over the query
      if (path.contains("/hls/")) hls(ex, path);
      else if (name.equals("getvideoEn.php") && !post) stream(ex, f);
      else if (name.equals("lmsEn.zip")) send(ex, 200, "application/zip", zip());
      else if (name.equals("gateway")) gateway(ex, f);
      else if (name.matches("(?i).*\\.(png|jpe?g|gif|webp)")) send(ex, 200, "image/png", PNG);
      else {
        Object r;
        synchronized (LOCK) { r = route(name, f); }
        if (r instanceof String) send(ex, 200, "text/plain; charset=utf-8", ((String) r).getBytes(UTF_8));
        else send(ex, 200, "application/json; charset=utf-8", Json.write(r).getBytes(UTF_8));
      }
    } catch (Exception e) {
      e.printStackTrace();
      try { send(ex, 200, "application/json", "{\"status\":false,\"message\":\"server error\"}".getBytes()); } catch (IOException ignored) { }
    }
  }

  static Form form(String raw) {
    Form m = new Form();
    if (raw != null) for (String p : raw.split("&")) {
      int e = p.indexOf('=');
      if (!p.isEmpty()) m.put(URLDecoder.decode(e < 0 ? p : p.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(p.substring(e + 1), UTF_8));
    }
    return m;
  }

  static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    boolean head = "HEAD".equals(ex.getRequestMethod());
    ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
    if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    ex.close();
  }

  /** Media bytes with single-range support, for the players' seeking. */
  static void sendMedia(HttpExchange ex, byte[] data, String type) throws IOException {
    ex.getResponseHeaders().set("Accept-Ranges", "bytes");
    String r = ex.getRequestHeaders().getFirst("Range");
    int from = 0, to = data.length - 1;
    if (r != null && r.startsWith("bytes=")) try {
      String[] p = r.substring(6).split("-", 2);
      if (p[0].isBlank()) from = data.length - Integer.parseInt(p[1].trim());
      else { from = Integer.parseInt(p[0].trim()); if (!p[1].isBlank()) to = Math.min(to, Integer.parseInt(p[1].trim())); }
    } catch (RuntimeException e) { from = 0; }
    if (from < 0 || from > to) { from = 0; to = data.length - 1; }
    boolean part = from > 0 || to < data.length - 1;
    if (part) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
    send(ex, part ? 206 : 200, type, Arrays.copyOfRange(data, from, to + 1));
  }

  // ---------------------------------------------------------------- helpers

  static List<Object> list(Object map, String key) { return (List<Object>) ((Map<?, ?>) map).get(key); }

  /** A map value as the text the app reads; "" for null, integral numbers without ".0". */
  static String get(Object map, String key) { return map == null ? "" : str(((Map<?, ?>) map).get(key)); }

  static String str(Object o) {
    return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? "" + ((Double) o).longValue() : o.toString();
  }

  static Map<String, Object> find(List<?> list, String key, String value) {
    if (list != null) for (Object o : list) if (get(o, key).equalsIgnoreCase(value)) return (Map<String, Object>) o;
    return null;
  }

  static long num(String s) {
    try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return 0; }
  }

  static String date() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now())); }

  static String digits(int n) {
    StringBuilder b = new StringBuilder().append(1 + RND.nextInt(9));
    while (b.length() < n) b.append(RND.nextInt(10));
    return b.toString();
  }

  static String hash(String alg, String s) {
    try { return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(UTF_8))); }
    catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
  }

  static Map<String, Object> json(String s) {
    try { return (Map<String, Object>) Json.parse(s); } catch (RuntimeException e) { return new HashMap<>(); }
  }

  // ---------------------------------------------------------------- users and sessions

  /** The user of a verified session whose id matches the request's userid (when sent), or null. */
  static User auth(Form f) {
    Session s = sessions.get(f.get("session"));
    return s == null || !s.verified || !(f.get("userid").isEmpty() || f.get("userid").equals(s.u.id)) ? null : s.u;
  }

  static String session(User u, boolean verified) {
    byte[] b = new byte[16];
    RND.nextBytes(b);
    String t = HexFormat.of().formatHex(b);
    sessions.put(t, new Session(u, verified));
    return t;
  }

  static User byId(String id) {
    for (User u : users.values()) if (u.id.equals(id)) return u;
    return null;
  }

  static void sms(String phone, String code) {
    String line = "SMS to " + phone + ": " + code;
    System.out.println(line);
    LOG.add(line);
  }

  /** Sends the phone's activation code; a new one when there is none, or it expired or was guessed at 5 times. */
  static void sendCode(String phone) {
    Code c = codes.get(phone);
    if (c == null || c.expires < now() || c.tries >= 5) {
      codes.put(phone, c = new Code());
      c.code = digits(5);
      c.expires = now() + TEN_MIN;
    }
    sms(phone, c.code);
  }

  static Map<String, Object> signedIn(User u, boolean verified, Object... more) {
    if (verified && u.firstLogin == 0) u.firstLogin = now(); // the 48 hours run from the first completed login
    Map<String, Object> r = obj("user", u.phone, "username", u.name(), "userid", u.id, "session", session(u, verified), "active", verified);
    r.putAll(obj(more));
    return r;
  }

  static Object users(Form f) {
    String ph = f.get("user").replaceAll("[\\s-]", ""), view = f.get("view");
    User u = users.get(ph);
    boolean phoneOk = ph.matches("\\+?\\d{10,13}");
    if (view.equals("login")) {
      if (!phoneOk) return obj("status", false, "user", ph, "message", "شماره موبایل معتبر نیست");
      if (u == null) u = newUser(ph);
      // A phone login always needs the SMS code: its session works once view=active has verified it.
      Map<String, Object> r = signedIn(u, false, "status", true, "HasCredit", u.validUntil > now(),
          "message", "کد فعالسازی برای شما ارسال می شود", "courses", String.join(",", u.courses));
      if (u.newUser) r.put("new_user", true);
      return r;
    }
    if (view.equals("old_login")) {
      if (u == null || u.pass.isEmpty() || !u.pass.equals(hash("SHA-256", ph + ":" + f.get("pass"))))
        return obj("user", ph, "login", false, "messageid", "wrong_pass", "message", "شماره موبایل یا کلمه عبور نادرست است");
      if (!u.active) {
        sendCode(ph);
        return obj("user", ph, "login", false, "messageid", "inactive_account", "message", "حساب شما هنوز فعال نشده است");
      }
      return signedIn(u, true, "login", true, "HasCredit", u.validUntil > now(), "message", "خوش آمدید");
    }
    if (view.equals("active")) { // also the unused user+pass variant, which has no code
      Code c = codes.get(ph);
      String code = f.get("code").replace(" ", "");
      if (u == null || c == null || c.expires < now() || c.tries >= 5 || !c.code.equals(code)) {
        if (c != null) c.tries++;
        return obj("active", false);
      }
      codes.remove(ph);
      u.active = true;
      return signedIn(u, true, "login", true);
    }
    if (view.equals("checkactive")) {
      Session s = sessions.get(f.get("session"));
      return obj("active", s != null && s.verified && s.u.phone.equals(ph));
    }
    if (view.equals("resend_activecode")) {
      if (u == null) return obj("resend_activecode", false, "message", "کاربری با این شماره یافت نشد");
      sendCode(ph);
      return obj("resend_activecode", true, "message", "کد فعالسازی ارسال شد");
    }
    if (view.equals("registration")) {
      String name = f.get("name").trim();
      if (!phoneOk || f.get("pass").length() < 4 || name.isEmpty())
        return obj("registration", false, "message", "شماره موبایل، نام و کلمه عبور (دست کم ۴ حرف) لازم است");
      if (u != null) return obj("registration", false, "message", "این شماره قبلا ثبت نام کرده است");
      u = newUser(ph);
      u.pass = hash("SHA-256", ph + ":" + f.get("pass"));
      u.newUser = false;
      u.profile.put("name", name);
      u.profile.put("email", f.get("email").trim());
      sendCode(ph);
      return obj("registration", true, "active", false, "session", session(u, false), "userId", u.id, "message", "ثبت نام انجام شد. کد فعالسازی ارسال شد");
    }
    if (view.equals("reset")) {
      // Step 1 sends the phone; step 2 sends the key it got by SMS in "user" (the unused variant: in "key").
      resetKeys.values().removeIf(k -> k.expires < now());
      Code k = resetKeys.remove(resetKeys.containsKey(ph) ? ph : f.get("key"));
      if (k != null) {
        String np = digits(6);
        users.get(k.phone).pass = hash("SHA-256", k.phone + ":" + np);
        return obj("reset", true, "newpassword", np, "message", "کلمه عبور تازه ساخته شد");
      }
      if (u == null) return obj("reset", false, "message", phoneOk ? "کاربری با این شماره یافت نشد" : "کد وارد شده نادرست است");
      resetKeys.values().removeIf(x -> x.phone.equals(ph));
      k = new Code();
      k.code = digits(6);
      k.phone = ph;
      k.expires = now() + TEN_MIN;
      resetKeys.put(k.code, k);
      sms(ph, k.code);
      return obj("reset", true, "message", "کد بازیابی برای شما پیامک شد");
    }
    if (view.equals("complete_profile")) { // comes before the SMS check for a new user, so an unverified session does
      Session s = sessions.get(f.get("session"));
      if (s == null || !s.u.phone.equals(ph)) return RESTRICTED;
      if (f.get("name").isBlank()) return obj("status", false, "message", "نام خود را وارد کنید");
      s.u.profile.put("name", f.get("name").trim());
      s.u.profile.put("age", f.get("age").trim());
      s.u.newUser = false;
      return obj("status", true, "message", "اطلاعات شما ثبت شد");
    }
    if (view.equals("ListCource")) // sent with session=1, so only the phone counts
      return obj("ListCource", u != null, "value", u == null ? "" : String.join(",", u.courses));
    if ((u = auth(f)) == null) return RESTRICTED;
    if (view.equals("getFields_profile")) {
      List<Object> out = new ArrayList<>();
      for (Object o : list(site, "profileFields")) {
        Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) o);
        d.put("value", u.profile.getOrDefault(get(d, "id"), ""));
        if (!(d.get("params") instanceof String)) d.put("params", Json.write(d.get("params")));
        out.add(d);
      }
      return out;
    }
    if (view.equals("update_profile")) {
      Map<String, String> p = new LinkedHashMap<>(u.profile);
      try {
        for (Object o : (List<Object>) Json.parse(f.get("data")))
          if (find(list(site, "profileFields"), "id", get(o, "id")) != null) p.put(get(o, "id"), get(o, "value").trim());
      } catch (RuntimeException e) {
        return obj("update_profile", false, "message", "اطلاعات ارسالی نامعتبر است");
      }
      for (Object d : list(site, "profileFields"))
        if (get(d, "required").equals("1") && p.getOrDefault(get(d, "id"), "").isEmpty())
          return obj("update_profile", false, "message", get(d, "label") + " را وارد کنید");
      u.profile.putAll(p);
      u.newUser = false;
      return obj("update_profile", true, "message", "اطلاعات شما ذخیره شد");
    }
    if (view.equals("RegCource")) {
      if (find(courses, "id", f.get("CourceID")) == null) return obj("RegCource", false, "message", "دوره یافت نشد");
      u.courses.add(f.get("CourceID"));
      return obj("RegCource", true, "message", "در دوره ثبت نام شدید");
    }
    return obj();
  }

  static User newUser(String ph) {
    User u = new User();
    u.id = "" + (1001 + users.size());
    u.phone = ph;
    users.put(ph, u);
    return u;
  }

  // ---------------------------------------------------------------- the other API files

  static Object route(String name, Form f) {
    User u;
    switch (name) {
      case "users.php": return users(f);
      case "baseconfig.css":
        return obj("Configs", obj("App", site.get("app"), "Org_Address", List.of(site.get("contact")), "Slides", Json.write(site.get("slides"))));
      case "slidesdb.css": return site.get("slides");
      case "payments.css": return site.get("packages");
      case "payments_management.php":
        if (f.get("view").equals("active_payments")) return site.get("paymentMethods");
        if ((u = auth(f)) == null) return RESTRICTED;
        return u.validUntil > now() ? obj("status", true, "validUntil_Timestamp", u.validUntil / 1000) : obj("status", false);
      case "purchase.php": return purchase(f);
      case "cafebazaar_purchase_manager.php": {
        String token = get(json(f.get("purchaseInfo")), "purchaseToken");
        if (token.isEmpty()) return "purchase not valid.";
        if (!bazaarTokens.add(token)) return "purchaseToken is duplicate.";
        // The token is only checked for being present and not seen before, and it is kept only in
        // memory. It is never checked with the store, so the reply always says no subscription is
        // granted, whatever the purchase.
        return obj("status", false, "message", "Purchase stored; it cannot be verified on this machine, so no subscription is granted.");
      }
      case "app_installed.php": return obj("status", true);
      case "cancelorder.php":
        if ((u = auth(f)) == null) return RESTRICTED;
        for (Map<String, Object> o : orders) if (o.get("user").equals(u.id) && o.get("status").equals("pending")) o.put("status", "cancelled");
        u.validUntil = 0;
        return obj("status", true, "message", "اشتراک شما لغو شد");
      case "checkorder.php": { // the user's service: a paid subscription, else the 48 free hours; none left: no credit
        if ((u = auth(f)) == null) return RESTRICTED;
        long end = Math.max(u.validUntil, u.firstLogin + TRIAL);
        return end > now() ? obj("status", true, "startTimeMillis", u.firstLogin, "expiryTimeMillis", end) : NO_CREDIT;
      }
      case "certificate.php": return certificate(f);
      case "club_api.php":
        if ((u = auth(f)) == null) return RESTRICTED;
        int score = 5 * u.courses.size();
        for (Map<String, Object> c : comments) if (u.id.equals(c.get("user"))) score += 10;
        return obj("status", true, "score", score);
      case "getvideoEn.php": return video(f);
      case "req2.php": return req2(f);
      default: return obj();
    }
  }

  static Object purchase(Form f) {
    User u = auth(f);
    if (u == null) return RESTRICTED;
    Map<String, Object> c = null, pack = null;
    String doCoupon = f.get("DoCopon");
    if (doCoupon.equalsIgnoreCase("CheckCopon") || doCoupon.equalsIgnoreCase("SetCopon")) {
      if ((c = find(list(site, "coupons"), "code", f.get("Copon").trim())) == null) return obj("is_valid", false, "message", "کد تخفیف معتبر نیست");
      if (doCoupon.equalsIgnoreCase("CheckCopon"))
        return obj("is_valid", true, "Copon_Code", c.get("code"), "Gateway_id", c.get("gateway"), "Discount_Type", c.get("type"),
            "Discount_Amount", get(c, "amount"), "message", "کد تخفیف معتبر است");
    }
    for (Object g : list(site, "packages")) if (pack == null) pack = find(list(g, "directPackageItems"), "id", f.get("packId"));
    if (pack == null) return obj("is_valid", false, "message", "بسته انتخاب شده یافت نشد");
    long amount = num(get(pack, "finalPriceNum")), price = num(get(pack, "priceNum"));
    if (c != null) { // the same arithmetic as CheckoutActivity
      long off = num(get(c, "amount"));
      amount = Math.max(0, get(c, "type").equalsIgnoreCase("Percent") ? price - price / 100 * off : price - off);
    }
    String id = "" + (orders.size() + 1);
    orders.add(obj("id", id, "user", u.id, "pack", pack.get("id"), "amount", amount, "coupon", get(c, "code"),
        "gateway", f.get("purchaseInfo"), "status", "pending", "created", now()));
    return obj("premium", false, "url", base + "gateway?order=" + id, "msg", "در حال انتقال به درگاه پرداخت");
  }

  static Object certificate(Form f) {
    Map<String, Object> offer = (Map<String, Object>) site.get("certificate");
    boolean info = f.get("option").equals("getInfo");
    Map<String, Object> c = find(courses, "id", f.get(info ? "id" : "course_code"));
    boolean has = c != null && get(c, "certificateTerm").equals("2");
    if (info) return has ? obj("name", "گواهی دوره " + c.get("name"), "description", offer.get("description"), "price", offer.get("price"))
        : obj("name", "", "description", "این دوره گواهی ندارد", "price", "0");
    User u = byId(f.get("user_id")); // putRequest carries no session
    if (u == null) return RESTRICTED;
    if (!has) return obj("status", false, "message", "این دوره گواهی ندارد");
    String id = "" + (certificates.size() + 1);
    certificates.add(obj("id", id, "user", u.id, "course", c.get("id"), "name", f.get("user_name"), "mobile", f.get("mobile_phone"),
        "amount", offer.get("price"), "status", "pending"));
    return obj("status", true, "payment-link", base + "gateway?cert=" + id, "message", "درخواست گواهی ثبت شد");
  }

  /** The payment gateway's stand-in: it takes no payment, so the order or certificate request stays pending. */
  static void gateway(HttpExchange ex, Form f) throws IOException {
    String what;
    synchronized (LOCK) {
      boolean cert = f.containsKey("cert");
      Map<String, Object> o = cert ? find(certificates, "id", f.get("cert")) : find(orders, "id", f.get("order"));
      what = o == null ? "Unknown order." : (cert ? "Certificate request " : "Order ") + o.get("id") + ", amount " + o.get("amount")
          + ": the payment was not completed; it stays " + o.get("status") + ".";
    }
    send(ex, 200, "text/html; charset=utf-8", ("<!doctype html><meta charset=utf-8><title>Payment</title><h1>پرداخت انجام نشد</h1><p>"
        + what + "</p><p>This gateway is a stand-in: it takes no payment.</p>").getBytes(UTF_8));
  }

  // ---------------------------------------------------------------- media

  static boolean allowed(User u, Map<String, Object> m) {
    return get(m, "isFree").equals("1") || u.validUntil > now() || (u.firstLogin > 0 && now() < u.firstLogin + TRIAL);
  }

  static Object video(Form f) {
    User u = auth(f);
    if (u == null) return RESTRICTED;
    Map<String, Object> m = find(medias, "id", f.get("v"));
    if (m == null) return obj("status", false, "message", "محتوا یافت نشد");
    if (!allowed(u, m)) return TRIAL_OVER;
    String mid = get(m, "id"), code = f.get("code");
    if (f.get("validation").equals("true")) { // the app's stream link carries md5(v + h + i + k + x - 9005)
      long sum = num(mid) + num(f.get("h")) + num(f.get("i")) + num(f.get("k")) + num(f.get("x")) - 9005;
      mediaTokens.put(hash("MD5", "" + sum), u.id + "/" + mid);
      return obj("status", true);
    }
    // getVideoLink: the link protocol that Utilities.decodeAlgorithmLevel1/2 read
    if (!(u.id + "/" + mid).equals(mediaTokens.get(code))) return RESTRICTED;
    Map<String, Object> link;
    if (get(m, "type").equals("audio")) // MusicActivity decodes a DirectLink's data with level 2
      link = obj("LinkType", "DirectLink", "data", level(16, 49, base + "getvideoEn.php?v=" + mid + "&userid=" + u.id
          + "&session=" + f.get("session") + "&username=" + u.phone + "&code=" + code));
    else { // ViewLessonActivity prefixes "seq_" with the key's folder and plays the playlist from its cache
      String dir = base + "hls/" + mid + "/" + code + "/";
      link = obj("LinkType", "HLSLink", "data", level(16, 49, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
          + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + dir + "enc.key\",IV=0x"
          + HexFormat.of().formatHex(iv) + "\n#EXTINF:2.0,\nseq_0.ts\n#EXT-X-ENDLIST\n"));
    }
    return level(32, 64, Json.write(link));
  }

  /** Encoding side of decodeAlgorithmLevel1 (32, 64) and Level2 (16, 49): junk + base64(junk + base64(text)). */
  static String level(int outer, int inner, String text) {
    Base64.Encoder b = Base64.getEncoder();
    return junk(outer) + b.encodeToString((junk(inner) + b.encodeToString(text.getBytes(UTF_8))).getBytes(UTF_8));
  }

  static String junk(int n) {
    StringBuilder s = new StringBuilder();
    while (s.length() < n) s.append((char) ('a' + RND.nextInt(26)));
    return s.toString();
  }

  /** GET getvideoEn.php?v&userid&session&username&code: the lesson's bytes, or a marker text (still HTTP 200). */
  static void stream(HttpExchange ex, Form f) throws IOException {
    String refusal = null;
    Map<String, Object> m;
    synchronized (LOCK) {
      User u = auth(f);
      m = find(medias, "id", f.get("v"));
      if (u == null || m == null || !(u.id + "/" + get(m, "id")).equals(mediaTokens.get(f.get("code")))) refusal = RESTRICTED;
      else if (!allowed(u, m)) refusal = TRIAL_OVER;
    }
    if (refusal != null) send(ex, 200, "text/plain", refusal.getBytes(UTF_8));
    else if (get(m, "type").equals("audio")) sendMedia(ex, wav, "audio/wav");
    else sendMedia(ex, mp4, "video/mp4");
  }

  /** hls/<media>/<code>/enc.key and hls/<media>/<code>/seq_0.ts of the HLSLink playlist. */
  static void hls(HttpExchange ex, String path) throws IOException {
    String[] p = path.substring(path.indexOf("/hls/") + 5).split("/");
    boolean ok;
    synchronized (LOCK) {
      String t = p.length == 3 ? mediaTokens.get(p[1]) : null;
      User u = t == null ? null : byId(t.split("/")[0]);
      Map<String, Object> m = find(medias, "id", p[0]);
      ok = u != null && m != null && t.endsWith("/" + p[0]) && allowed(u, m);
    }
    if (!ok) send(ex, 200, "text/plain", RESTRICTED.getBytes());
    else if (p[2].equals("enc.key")) send(ex, 200, "application/octet-stream", key);
    else sendMedia(ex, ts, "video/mp2t");
  }

  // ---------------------------------------------------------------- support and comments

  static Object req2(Form f) {
    User u;
    Map<String, Object> j = json(f.get("Json").isEmpty() ? "{}" : f.get("Json"));
    switch (f.get("do")) {
      case "GetFaq": return List.of(obj("issue", site.get("faq")));
      case "GetInformationForSendTicket":
        return obj("info", obj("departments", site.get("departments"), "priorities",
            List.of(obj("id", "1", "name", "low"), obj("id", "2", "name", "normal"), obj("id", "3", "name", "high"))));
      case "GetUserTikcets": {
        if ((u = auth(f)) == null) return RESTRICTED;
        List<Object> out = new ArrayList<>(); // oldest first: the app reverses the list
        for (Map<String, Object> t : tickets)
          if (u.id.equals(t.get("user"))) {
            Map<String, Object> r = new LinkedHashMap<>(t);
            r.keySet().removeAll(List.of("user", "messages"));
            out.add(r);
          }
        return out;
      }
      case "GiveNewTicket": {
        if ((u = auth(f)) == null) return RESTRICTED;
        Map<String, Object> dep = find(list(site, "departments"), "id", get(j, "dep_id"));
        String subject = get(j, "subject").trim(), msg = get(j, "message").trim();
        int pr = (int) num(get(j, "priority_id"));
        if (dep == null || subject.isEmpty() || msg.isEmpty() || pr < 1 || pr > 3) return obj("result", false);
        List<Object> msgs = new ArrayList<>(List.of(obj("sender", u.profile.getOrDefault("name", u.phone), "user-id", u.id, "date", date(), "message", msg)));
        int id = tickets.size() + 1;
        tickets.add(obj("ticket_id", "" + id, "subject", subject, "departments_name", dep.get("name"), "date", date(), "status_name", "on-hold",
            "prioritie_name", List.of("low", "normal", "high").get(pr - 1), "user", u.id, "messages", msgs));
        return obj("result", true, "ticket-id", id);
      }
      case "GetTicketDetails": {
        Map<String, Object> t = find(tickets, "ticket_id", f.get("TicketId"));
        return obj("messages", t == null ? List.of() : t.get("messages"));
      }
      case "GiveAnswerToTicket": { // no session is sent here: the ticket must belong to the user_id given
        Map<String, Object> t = find(tickets, "ticket_id", get(j, "ticket_id"));
        String msg = get(j, "message").trim();
        if (t == null || msg.isEmpty() || !t.get("user").equals(get(j, "user_id"))) return obj("result", false);
        u = byId(get(j, "user_id"));
        list(t, "messages").add(obj("sender", u.profile.getOrDefault("name", u.phone), "user-id", u.id, "date", date(), "message", msg));
        t.put("status_name", "on-hold");
        return obj("result", true);
      }
      case "GetCommentsOfAnyComponent": {
        int page = (int) Math.max(1, num(get(j, "page"))), count = (int) Math.max(1, num(j.containsKey("count") ? get(j, "count") : "10"));
        List<Object> out = new ArrayList<>(); // newest first
        for (int i = comments.size() - 1; i >= 0; i--) {
          Map<String, Object> c = comments.get(i);
          if (get(c, "course").equals(get(j, "idcontent")))
            out.add(obj("name", c.get("name"), "date", c.get("date"), "title", c.get("title"), "comment", c.get("comment"), "star", c.get("star")));
        }
        return out.subList(Math.min(out.size(), (page - 1) * count), Math.min(out.size(), page * count));
      }
      case "GiveCommentToAnyComponent": { // auto-approved
        if ((u = auth(f)) == null) return RESTRICTED;
        Map<String, Object> c = find(courses, "id", get(j, "idcontent"));
        String text = get(j, "comment").trim(), name = get(j, "name").trim(), title = get(j, "title").trim();
        double star;
        try { star = Double.parseDouble(get(j, "star")); } catch (RuntimeException e) { star = -1; }
        if (c == null || text.isEmpty() || star < 0 || star > 5) return obj("result", false);
        if (name.isEmpty()) name = u.profile.getOrDefault("name", "کاربر");
        comments.add(obj("course", c.get("id"), "user", u.id, "name", name, "date", date(),
            "title", title.isEmpty() ? "نظر " + name + " در دوره ی " + c.get("name") : title, "comment", text, "star", star));
        return obj("result", true);
      }
      default: return obj();
    }
  }
}
