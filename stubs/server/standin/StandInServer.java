// A stand-in for the remote services the app calls, for runs and tests: no real server can be
// reached, so this one answers every call from stubs/standin-data.json (all made up).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Answers the app's fixed URLs. {@link #start()} starts a plain server that is named as the http
 * proxy and a TLS tunnel proxy named as the https proxy, both on 127.0.0.1, and makes the JVM
 * trust the tunnel's certificate, so an unchanged {@code new OkHttpClient()} ends up here. Each
 * answer is computed from the request (host, path, query or form fields) and the data file;
 * unknown ids and paths get 404.
 */
public final class StandInServer {

    public static final String DATA_FILE = "stubs/standin-data.json";
    static final String TRUST_STORE = "target/standin-truststore.p12";
    static final String TRUST_STORE_PASSWORD = "standin";
    static final String[] HTTPS_HOSTS = {"prod2-app.api.dianjingquan.cn", "apis.zhanqi.com"};

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Accepts "2024-5-07" as well as "2024-05-07": the app sends both. */
    private static final DateTimeFormatter POSTED_DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern ARTICLE_LIST = Pattern.compile("/esports/v1/information/article/\\d+/\\d+/\\d+/(\\d+)\\.json");
    private static final Pattern ARTICLE_DETAIL = Pattern.compile("/esports/v1/information/(\\d+)/detail\\.json");

    /** Kept so that its quieter level is not lost: MockWebServer logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static JsonObject data;
    private static boolean started;
    /** Set by tests: each answer is held back this long, as on a slow network. */
    public static volatile long delayMillis;
    /** Set by tests: when not 0, every call is answered with this error status. */
    public static volatile int failWith;
    /** Set by tests: when not null, every call is answered with status 200 and this body. */
    public static volatile String answerWith;

    private StandInServer() {
    }

    /**
     * Loads the data file, starts both servers and sets http(s).proxyHost/Port and the
     * javax.net.ssl.trustStore properties. A second call does nothing.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            // The whole data file is parsed once and kept in the static data field, which every
            // answer method reads. A missing or malformed file ends in the IllegalStateException
            // below, and started stays false, so a later call tries again.
            data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), JsonObject.class);
            SERVER_LOG.setLevel(Level.WARNING);
            InetAddress local = InetAddress.getByName("127.0.0.1");

            MockWebServer plain = new MockWebServer();
            plain.setDispatcher(new Answers(false));
            plain.start(local, 0);

            // certificateAuthority(0) makes an authority that may sign leaf certificates but no
            // further authorities. The leaf below lists every HTTPS_HOSTS entry as a subject
            // alternative name, so one certificate serves both hosts inside the tunnel.
            HeldCertificate authority = new HeldCertificate.Builder()
                    .certificateAuthority(0).commonName("Stand-in authority").build();
            HeldCertificate.Builder serverCert = new HeldCertificate.Builder()
                    .signedBy(authority).commonName(HTTPS_HOSTS[0]);
            for (String host : HTTPS_HOSTS) {
                serverCert.addSubjectAlternativeName(host);
            }
            HandshakeCertificates serverSide = new HandshakeCertificates.Builder()
                    .heldCertificate(serverCert.build(), authority.certificate()).build();
            MockWebServer tls = new MockWebServer();
            tls.setDispatcher(new Answers(true));
            tls.useHttps(serverSide.sslSocketFactory(), true);
            // HTTP/1.1 keeps the Host header that the routing reads.
            tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            tls.start(local, 0);

            // This runs only after both servers listen, so their ports are known when the proxy
            // properties are set.
            writeTrustStore(authority.certificate());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The JDK's own trusted authorities plus ours, so other https calls in the JVM still verify. */
    private static void writeTrustStore(X509Certificate authority) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        TrustManagerFactory jdk = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        jdk.init((KeyStore) null);
        X509Certificate[] known = ((X509TrustManager) jdk.getTrustManagers()[0]).getAcceptedIssuers();
        for (int i = 0; i < known.length; i++) {
            store.setCertificateEntry("jdk-" + i, known[i]);
        }
        store.setCertificateEntry("standin-authority", authority);
        File file = new File(TRUST_STORE).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Routes one request by host and path. */
    private static final class Answers extends Dispatcher {
        private final boolean tunnel;

        Answers(boolean tunnel) {
            this.tunnel = tunnel;
        }

        @Override
        public MockResponse peek() {
            // Read by the tunnel for the CONNECT: switch to TLS once it is answered.
            return tunnel ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().clearHeaders().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            // Each call reads these switches in this order, so failWith wins over answerWith, and
            // either one skips routing. CONNECT is answered above them, so a tunnel still opens
            // without delay when failWith is set.
            Thread.sleep(delayMillis);
            if (failWith != 0) {
                return error(failWith, "failing, as a test asked");
            }
            if (answerWith != null) {
                return new MockResponse().setResponseCode(200).setBody(answerWith);
            }
            try {
                return answer(new Call(request, tunnel));
            } catch (IllegalArgumentException | DateTimeParseException e) {
                return error(400, "bad request: " + e.getMessage());
            }
        }
    }

    /** The target URL of a proxied request plus its form fields. */
    private static final class Call {
        final HttpUrl url;
        final Map<String, String> form = new HashMap<>();

        Call(RecordedRequest request, boolean tunnel) {
            // A proxied plain request names the whole URL in its request line; inside the tunnel
            // the line holds only the path, and the Host header names the host.
            String target = request.getRequestLine().split(" ")[1];
            HttpUrl parsed = HttpUrl.parse(target);
            url = parsed != null ? parsed
                    : HttpUrl.get((tunnel ? "https://" : "http://") + request.getHeader("Host") + target);
            String body = request.getBody().readUtf8();
            if (String.valueOf(request.getHeader("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    // A pair without '=', or with an empty name (eq is 0), is dropped. A later
                    // duplicate name overwrites the earlier one.
                    if (eq > 0) {
                        form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        /** A query parameter or form field; missing ones are a bad request. */
        String param(String name) {
            // A query parameter wins over a form field of the same name.
            String value = url.queryParameter(name) != null ? url.queryParameter(name) : form.get(name);
            if (value == null) {
                throw new IllegalArgumentException("missing " + name);
            }
            return value;
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(name + " is not a number");
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }

    static MockResponse answer(Call call) {
        // The key is host plus encoded path, for example
        // "apis.zhanqi.com/esports/v1/information/7/detail.json". Those article paths carry ids,
        // so they fall through the switch to the pattern checks below.
        String where = call.url.host() + call.url.encodedPath();
        switch (where) {
            case "api.saishikong.com/data/match-api/get-match-list":
                return ok(matchDay(LocalDate.parse(call.param("time"), POSTED_DAY)));
            case "api.matchdata.example/data/match-api/get-match-prospect":
                return matchAnalysis(call.param("match_id"));
            case "prod2-app.api.dianjingquan.cn/v2019/match/list/mobile":
                return ok(competitions(call.intParam("page_no"), call.intParam("page_size")));
            case "prod2-app.api.dianjingquan.cn/v2019/match/detail/mobile":
                return competition(call.intParam("id"));
            case "prod2-app.api.dianjingquan.cn/v1/topic/recommend/rec":
                return ok(recommendedTopics(call.intParam("size")));
            case "prod2-app.api.dianjingquan.cn/v1/topic/forum/listByNew":
                return forumTopics(call.param("forumId"), call.intParam("page"), call.intParam("pageCount"));
            case "prod2-app.api.dianjingquan.cn/v1/topic/detail":
                return topicDetail(call.param("topicId"));
            case "prod2-app.api.dianjingquan.cn/v1/comment/topic/detail/listByHot":
                return topicComments(call.param("topicId"), call.intParam("page"), call.intParam("pageCount"));
            case "open.taiesport.com/client/NewsList":
                return ok(news(call.intParam("game_id"), call.intParam("pagenum"), call.intParam("pagesize")));
            default:
                break;
        }
        if (call.url.host().equals("apis.zhanqi.com")) {
            Matcher list = ARTICLE_LIST.matcher(call.url.encodedPath());
            if (list.matches()) {
                return ok(articles(Integer.parseInt(list.group(1))));
            }
            Matcher detail = ARTICLE_DETAIL.matcher(call.url.encodedPath());
            if (detail.matches()) {
                return article(Integer.parseInt(detail.group(1)));
            }
        }
        return error(404, "no such path: " + call.url);
    }

    // ---- matches (BiFenData, BiFenInfoDate) ----

    static long startSeconds(JsonObject match) {
        // The data file's times are relative. "day" is an offset from today and "time" a local
        // clock time, so day -1 with "20:00" is always yesterday at 20:00 in the JVM's zone, and
        // matchDay picks it when the request names yesterday.
        return LocalDate.now().plusDays(match.get("day").getAsInt())
                .atTime(LocalTime.parse(match.get("time").getAsString()))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** result.list: one group for the day (none if it has no match), one entry per match. */
    static JsonObject matchDay(LocalDate day) {
        List<JsonObject> todays = new ArrayList<>();
        for (JsonObject match : list("matches")) {
            if (LocalDate.now().plusDays(match.get("day").getAsInt()).equals(day)) {
                todays.add(match);
            }
        }
        todays.sort(Comparator.comparingLong(StandInServer::startSeconds));
        JsonArray groups = new JsonArray();
        if (!todays.isEmpty()) {
            JsonArray entries = new JsonArray();
            for (JsonObject match : todays) {
                long start = startSeconds(match);
                JsonObject entry = new JsonObject();
                entry.addProperty("start_time", String.valueOf(start));
                entry.addProperty("name", MINUTE.format(local(start)) + " " + match.get("league").getAsString());
                JsonArray one = new JsonArray();
                one.add(matchRow(match, start));
                entry.add("match_list", one);
                entries.add(entry);
            }
            JsonObject group = new JsonObject();
            group.addProperty("day_time", DAY.format(day));
            group.addProperty("day_time_str", weekday(day.getDayOfWeek()));
            group.add("data_list", entries);
            groups.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("list", groups);
        return withCode("result", result);
    }

    /**
     * A match is ended ("1") once its start time has passed; only then are its scores given. Its
     * start_time is shown as it is ("yyyy-MM-dd HH:mm"), unlike the group's unix seconds.
     */
    static JsonObject matchRow(JsonObject match, long start) {
        boolean ended = start <= Instant.now().getEpochSecond();
        JsonObject row = new JsonObject();
        row.addProperty("match_id", match.get("id").getAsString());
        row.addProperty("type", ended ? "1" : "0");
        row.addProperty("start_time", MINUTE.format(local(start)));
        for (String side : new String[]{"a", "b"}) {
            String team = match.get("team_" + side).getAsString();
            row.addProperty("team_" + side + "_name", team);
            row.addProperty("team_" + side + "_logo", data.getAsJsonObject("teams").get(team).getAsString());
            row.addProperty("team_" + side + "_score", ended ? match.get("score_" + side).getAsString() : "0");
        }
        return row;
    }

    static MockResponse matchAnalysis(String matchId) {
        JsonObject match = find("matches", "id", matchId);
        if (match == null) {
            return error(404, "no match " + matchId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("match_id", matchId);
        result.add("data_detail", match.get("analysis"));
        return ok(withCode("result", result));
    }

    // ---- competitions (HomeData, HomeDataInfo) ----

    static JsonObject competitions(int pageNo, int pageSize) {
        List<JsonObject> all = list("competitions");
        JsonArray matchs = new JsonArray();
        for (JsonObject c : page(all, pageNo, pageSize)) {
            JsonObject row = copy(c, "id", "name", "game_name", "stages", "address", "icon_url", "banner_url", "total_reward");
            row.addProperty("show_banner", true);
            row.addProperty("create_time", SECOND.format(local(c.get("create_time").getAsLong())));
            matchs.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("page_no", pageNo);
        // This is ceiling division: 5 competitions at pageSize 2 give (5 + 1) / 2 = 3 pages. A
        // pageSize of 0 never gets here, because page() in the loop above throws first and the
        // dispatcher turns that into 400.
        answer.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        answer.add("matchs", matchs);
        return answer;
    }

    static MockResponse competition(int id) {
        JsonObject c = find("competitions", "id", String.valueOf(id));
        if (c == null) {
            return error(404, "no competition " + id);
        }
        JsonObject answer = copy(c, "id", "name", "address", "bg_url", "create_time", "stages", "total_reward",
                "referee_list", "custom_property_list");
        JsonObject game = new JsonObject();
        game.add("name", c.get("game_name"));
        answer.add("game", game);
        return ok(answer);
    }

    // ---- topics (ReMenData, PubInfoData, PingLunData) ----

    static JsonObject recommendedTopics(int size) {
        JsonArray topics = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("recommended_topics")) {
            // The loop runs on past size but adds nothing more, so at most size topics return, in
            // the data file's order.
            if (topics.size() < size) {
                topics.add(topicRow(find("topics", "id", id.getAsString())));
            }
        }
        return withCode("topics", topics);
    }

    /** Newest first, pageCount a page; a page past the end is empty. */
    static MockResponse forumTopics(String forumId, int page, int pageCount) {
        if (find("forums", "id", forumId) == null) {
            return error(404, "no forum " + forumId);
        }
        List<JsonObject> inForum = new ArrayList<>();
        for (JsonObject topic : list("topics")) {
            if (topic.get("forum_id").getAsString().equals(forumId)) {
                inForum.add(topic);
            }
        }
        inForum.sort(Comparator.comparing((JsonObject t) -> t.get("create_time").getAsString()).reversed());
        JsonArray topics = new JsonArray();
        for (JsonObject topic : page(inForum, page, pageCount)) {
            topics.add(topicRow(topic));
        }
        JsonObject answer = withCode("topics", topics);
        answer.addProperty("total", inForum.size());
        return ok(answer);
    }

    static JsonObject topicRow(JsonObject topic) {
        JsonObject row = copy(topic, "id", "title", "nick_name", "avatar_url", "thumbs_up_count", "forum_id", "create_time");
        row.addProperty("forum_name", forumName(topic));
        row.addProperty("comment_count", topic.getAsJsonArray("comments").size());
        JsonArray pictures = new JsonArray();
        if (topic.has("picture")) {
            JsonObject picture = new JsonObject();
            picture.add("link_url", topic.get("picture"));
            pictures.add(picture);
        }
        row.add("pictures", pictures);
        return row;
    }

    /** contents: a text part whose content is the JSON string {"text": ...}, then the picture. */
    static MockResponse topicDetail(String topicId) {
        JsonObject topic = find("topics", "id", topicId);
        if (topic == null) {
            return error(404, "no topic " + topicId);
        }
        JsonObject answer = copy(topic, "title", "nick_name", "avatar_url", "create_time", "edit_update_time", "forum_id", "thumbs_up_count");
        answer.addProperty("topic_id", topicId);
        answer.addProperty("forum_name", forumName(topic));
        answer.addProperty("comment_count", topic.getAsJsonArray("comments").size());
        answer.add("author", copy(topic, "nick_name", "avatar_url"));
        JsonArray contents = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("text", topic.get("text").getAsString());
        contents.add(part(1, "text", "content", GSON.toJson(text)));
        if (topic.has("picture")) {
            contents.add(part(2, "image", "link_url", topic.get("picture").getAsString()));
        }
        answer.add("contents", contents);
        return ok(answer);
    }

    static JsonObject part(int seq, String type, String key, String value) {
        JsonObject part = new JsonObject();
        part.addProperty("seq", seq);
        part.addProperty("type", type);
        part.addProperty(key, value);
        return part;
    }

    /** seq is the floor: the comment's place in the topic, counted from 1. */
    static MockResponse topicComments(String topicId, int page, int pageCount) {
        JsonObject topic = find("topics", "id", topicId);
        if (topic == null) {
            return error(404, "no topic " + topicId);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : topic.getAsJsonArray("comments")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("seq", all.size() + 1);
            reply.add("root_nick_name", c.getAsJsonObject().get("nick_name"));
            reply.add("avatar_url", c.getAsJsonObject().get("avatar_url"));
            reply.add("content", c.getAsJsonObject().get("content"));
            reply.add("create_time", c.getAsJsonObject().get("create_time"));
            all.add(reply);
        }
        JsonArray replies = new JsonArray();
        page(all, page, pageCount).forEach(replies::add);
        JsonObject answer = withCode("reply_list", replies);
        answer.addProperty("total", all.size());
        return ok(answer);
    }

    // ---- articles (TuiJianData, InfoData) and news (GongLueData) ----

    static JsonObject articles(int count) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : page(list("articles"), 1, count)) {
            JsonObject row = copy(a, "id", "title", "view");
            JsonArray cover = new JsonArray();
            cover.add(a.get("cover"));
            row.add("cover", cover);
            rows.add(row);
        }
        JsonObject inner = new JsonObject();
        inner.add("list", rows);
        return withCode("data", inner);
    }

    /** An unknown article answers code 20001 without data, which the app leaves alone. */
    static MockResponse article(int id) {
        JsonObject a = find("articles", "id", String.valueOf(id));
        if (a == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("code", 20001);
            // ok() sets 200, and setResponseCode then replaces it with 404 while keeping the body
            // and the JSON Content-Type.
            return ok(missing).setResponseCode(404);
        }
        JsonObject inner = copy(a, "id", "title", "created_date", "source");
        inner.add("content", a.get("paragraphs"));
        JsonArray img = new JsonArray();
        JsonObject cover = new JsonObject();
        cover.add("src", a.get("cover"));
        img.add(cover);
        inner.add("img", img);
        return ok(withCode("data", inner));
    }

    /** game_id 0 means every game; newest first. */
    static JsonObject news(int gameId, int pageNum, int pageSize) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject item : list("news")) {
            if (gameId == 0 || item.get("game_id").getAsInt() == gameId) {
                chosen.add(item);
            }
        }
        chosen.sort(Comparator.comparing((JsonObject n) -> n.get("publish_time").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        page(chosen, pageNum, pageSize).forEach(rows::add);
        JsonObject inner = new JsonObject();
        inner.addProperty("total", chosen.size());
        inner.add("list", rows);
        return withCode("data", inner);
    }

    // ---- helpers ----

    static List<JsonObject> list(String name) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    static JsonObject find(String listName, String key, String value) {
        for (JsonObject o : list(listName)) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A new object with these keys of from. */
    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    /** Page numbers count from 1; a page out of range is empty. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) {
            throw new IllegalArgumentException("page and page size count from 1");
        }
        // This is computed in long, so pageNo times pageSize cannot wrap. Page 3 of size 10 starts
        // at index 20; with 25 items it returns indexes 20 to 24, as a subList view of all.
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    static String forumName(JsonObject topic) {
        return find("forums", "id", topic.get("forum_id").getAsString()).get("name").getAsString();
    }

    static String weekday(DayOfWeek day) {
        // getValue runs from 1 for Monday to 7 for Sunday, so Monday maps to index 0.
        return WEEKDAYS[day.getValue() - 1];
    }

    static LocalDateTime local(long unixSeconds) {
        return Instant.ofEpochSecond(unixSeconds).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    static JsonObject withCode(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add(key, value);
        return answer;
    }

    static MockResponse ok(JsonObject body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("msg", message);
        return ok(body).setResponseCode(status);
    }
}
