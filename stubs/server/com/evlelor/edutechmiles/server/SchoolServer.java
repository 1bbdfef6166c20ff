/*
 * Stand-in for the school's server: the API behind Constants.API_URL (mbl_index.php) and the host
 * the question images are loaded from. The start and the tests run it on a free loopback port and
 * point the JVM's http.proxyHost/http.proxyPort at it, so the URLs in the app stay as written; the
 * server routes on the path alone. Questions, weekly papers and topic texts come from
 * data/school.json, images from data/images; users (the file's accounts first) and saved results
 * are kept in memory.
 */
package com.evlelor.edutechmiles.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolServer {

    private static final String[] QUESTION_KEYS = {"question", "answer", "option1", "option2", "option3",
            "option4", "questiontype", "questionimage", "answerdescription", "imageOption1", "imageOption2"};

    private final HttpServer server;
    private final Path dataDir;
    private final JSONObject data;
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final List<Map<String, String>> results = new ArrayList<>();

    private SchoolServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        try {
            data = new JSONObject(new String(Files.readAllBytes(this.dataDir.resolve("school.json")), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("school.json: " + e.getMessage(), e);
        }
        JSONArray accounts = data.optJSONArray("users");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject a = accounts.optJSONObject(i);
            Map<String, String> user = new LinkedHashMap<>();
            for (String k : new String[] {"emailId", "password", "fName", "lName", "classId", "board"}) {
                user.put(k, a.optString(k));
            }
            users.put(user.get("emailId").toLowerCase(Locale.ROOT), user);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SchoolServer start(Path dataDir) throws IOException {
        return new SchoolServer(dataDir);
    }

    /** Uses stubs/server/data under the working directory (the project root). */
    public static SchoolServer start() throws IOException {
        return start(Paths.get("stubs", "server", "data"));
    }

    /** Starts the server and sends every HttpURLConnection request of this JVM to it. */
    public static SchoolServer startAsProxy() throws IOException {
        SchoolServer s = start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        String port = String.valueOf(port());
        server.stop(0);
        if (port.equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/mbl_index.php")) {
                byte[] body = answer(params(ex)).toString().getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", body);
                return;
            }
            Path file = dataDir.resolve(path.substring(1)).normalize();
            if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Query and POST form-body parameters; a name sent more than once keeps its values joined by ",". */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query = query == null ? body : query + "&" + body;
        }
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.merge(name, value, (a, b) -> a + "," + b);
        }
        return p;
    }

    private synchronized JSONArray answer(Map<String, String> p) throws JSONException {
        switch (get(p, "tag")) {
            case "register":
                return register(p);
            case "login":
                return login(p);
            case "getQuestion":
                return questions(find("questionSets", get(p, "classId"), "topic", get(p, "topicselected"),
                        "subtopic", get(p, "subtopicselected")), "No questions for this topic");
            case "getTestPaper":
                return questions(find("testPapers", get(p, "classId"), "testno", get(p, "testno"), null, null),
                        "No test paper for this class");
            case "getAboutTheTopic":
            case "getTopicConcepts":
                return topicTexts(find("topics", get(p, "classId"), "topic", get(p, "topicselected"),
                        "subtopic", get(p, "subtopicselected")));
            case "saveResult":
                return saveResult(p);
            case "getReportResult":
                return report(get(p, "pk_userid"));
            default:
                return row("error", "Unknown request");
        }
    }

    private JSONArray register(Map<String, String> p) throws JSONException {
        String key = get(p, "txtEmailId").trim().toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            return row("success", "0", "error", "This email id is already registered");
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("emailId", get(p, "txtEmailId").trim());
        user.put("password", get(p, "txtPassword"));
        user.put("fName", get(p, "txtFName"));
        user.put("lName", get(p, "txtLName"));
        user.put("classId", get(p, "txtClassId"));
        user.put("board", get(p, "txtBoard"));
        user.put("loginfrom", get(p, "loginfrom"));
        users.put(key, user);
        return row("success", "1", "classId", user.get("classId"), "fName", user.get("fName"),
                "lName", user.get("lName"), "emailId", user.get("emailId"));
    }

    private JSONArray login(Map<String, String> p) throws JSONException {
        Map<String, String> user = users.get(get(p, "txtEmailId").trim().toLowerCase(Locale.ROOT));
        if (user == null || !user.get("password").equals(get(p, "txtPassword"))) {
            return row("success", "0", "error", "Invalid email or password");
        }
        return row("success", "1", "fName", user.get("fName"), "lName", user.get("lName"),
                "emailId", user.get("emailId"), "classId", user.get("classId"));
    }

    /** Entries of data[list] of the class whose fields match the values sent, ignoring spaces and case. */
    private List<JSONObject> find(String list, String classId, String field1, String value1,
                                  String field2, String value2) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray entries = data.getJSONArray(list);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            if (same(e.optString("classId"), classId) && same(e.optString(field1), value1)
                    && (field2 == null || same(e.optString(field2), value2))) {
                found.add(e);
            }
        }
        return found;
    }

    private static JSONArray questions(List<JSONObject> sets, String notFound) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject set : sets) {
            JSONArray qs = set.getJSONArray("questions");
            for (int i = 0; i < qs.length(); i++) {
                JSONObject q = new JSONObject();
                for (String k : QUESTION_KEYS) {
                    q.put(k, qs.getJSONObject(i).optString(k, ""));
                }
                out.put(q);
            }
        }
        return out.length() == 0 ? row("error", notFound) : out;
    }

    private static JSONArray topicTexts(List<JSONObject> topics) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject t : topics) {
            out.put(new JSONObject().put("topicDescription", t.optString("topicDescription"))
                    .put("imagePath", t.optString("imagePath")));
        }
        return out.length() == 0 ? row("error", "No description for this topic") : out;
    }

    private JSONArray saveResult(Map<String, String> p) throws JSONException {
        Map<String, String> r = new LinkedHashMap<>(p);
        r.remove("tag");
        r.put("week", LocalDate.now().with(DayOfWeek.MONDAY).toString());
        results.add(r);
        return row("success", "1", "message", "Result saved");
    }

    /**
     * The weekly paper a saved result belongs to: testtopic "Test1".."Test3" (the quiz screen's
     * save), else a numeric percentage1..percentage3 (the answer screen's save); 0 for any other result.
     */
    private static int testNumber(Map<String, String> r) {
        String topic = r.getOrDefault("testtopic", "").replace(" ", "");
        if (topic.matches("(?i)test[1-3]")) {
            return topic.charAt(4) - '0';
        }
        for (int n = 1; n <= 3; n++) {
            if (r.getOrDefault("percentage" + n, "").matches("\\d+(\\.\\d+)?")) {
                return n;
            }
        }
        return 0;
    }

    /** One row per week, class and subject of the user's weekly-paper results; a later result of a test replaces an earlier one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private JSONArray report(String userId) throws JSONException {
        Map<String, Map<String, String>[]> weeks = new TreeMap<>(Collections.reverseOrder());
        for (Map<String, String> r : results) {
            int n = testNumber(r);
            if (n > 0 && get(r, "pk_userid").equals(userId)) {
                String key = r.get("week") + "|" + get(r, "classId") + "|" + get(r, "subject");
                weeks.computeIfAbsent(key, k -> new Map[3])[n - 1] = r;
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Map<String, String>[]> week : weeks.entrySet()) {
            String[] key = week.getKey().split("\\|", -1);
            JSONObject line = new JSONObject().put("testlaunchdate", key[0]);
            int correct = 0, total = 0, last = 0;
            for (int i = 0; i < 3; i++) {
                Map<String, String> r = week.getValue()[i];
                if (r == null) {
                    line.put("test" + (i + 1), "-").put("per" + (i + 1), "-");
                    continue;
                }
                int c = number(r.get("correctanswer")), t = number(r.get("totalquestion"));
                line.put("test" + (i + 1), c + "/" + t).put("per" + (i + 1), String.valueOf(t == 0 ? 0 : Math.round(c * 100f / t)));
                correct += c;
                total += t;
                last = i + 1;
            }
            line.put("testno", "Test" + last).put("correctanswer", String.valueOf(correct))
                    .put("totalquestion", String.valueOf(total)).put("classId", key[1]).put("subject", key[2]);
            out.put(line);
        }
        return out.length() == 0 ? row("error", "No weekly test results yet") : out;
    }

    private static String get(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    private static boolean same(String a, String b) {
        return a.replace(" ", "").equalsIgnoreCase(b.replace(" ", ""));
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A one-element answer array built from name/value pairs. */
    private static JSONArray row(String... nameValues) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < nameValues.length; i += 2) {
            o.put(nameValues[i], nameValues[i + 1]);
        }
        return new JSONArray().put(o);
    }
}
