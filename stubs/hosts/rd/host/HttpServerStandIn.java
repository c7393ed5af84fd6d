/*
 * Stand-in for the upload servers the app reaches over HTTP (not app code): the ZJJG platform
 * (api/JDCJ/TestOfReinforcementCover) and the ZBL/NB cloud (the login and task-list host and the
 * postRebarTestStart / postRebarData / postRebarFinish upload host). One HTTP server on 127.0.0.1;
 * the app reaches it as its HTTP proxy, so it sees absolute request URIs and answers by path. It
 * holds the accounts, tasks and ZJJG organisations a test gives it, checks what it is sent, and
 * keeps what it took in so that a test can read it.
 */
package rd.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class HttpServerStandIn {

    /** The msg the login answers when the user name or password does not match. */
    public static final String WRONG_LOGIN = "用户名或密码错误";

    private final HttpServer server;
    /** While set, the server takes each request in and never answers it, as a hung platform does. */
    public volatile boolean silent;
    private final Gson gson = new Gson();
    private final Map<String, String> passwords = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private final Map<Integer, String> orgTokens = new HashMap<>();
    private int lshCount;

    private final List<String> paths = new ArrayList<>();
    private final List<JsonObject> zjjg = new ArrayList<>();
    private final Map<String, JsonObject> heads = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final List<JsonObject> finishes = new ArrayList<>();

    /** Starts the server on a free port of 127.0.0.1. */
    public HttpServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An NB account. */
    public synchronized void addUser(String loginName, String password) {
        passwords.put(loginName, password);
    }

    /** An NB task for test item jcxmdm. */
    public synchronized void addTask(String rwbh, String gcxmmc, String ypbh, String jccs, String jgbw, String jcxmdm) {
        JsonObject task = new JsonObject();
        task.addProperty("jy_rwbh", rwbh);
        task.addProperty("jc_gcxmmc", gcxmmc);
        task.addProperty("jy_ypbh", ypbh);
        task.addProperty("jy_jccs", jccs);
        task.addProperty("jy_jgbw", jgbw);
        task.addProperty("jy_jcxmdm", jcxmdm);
        tasks.add(task);
    }

    /** A ZJJG detection organisation and the token it uploads with. */
    public synchronized void addOrg(int detectionOrgId, String token) {
        orgTokens.put(detectionOrgId, token);
    }

    /** The path of every request, in order of arrival. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    /** The ZJJG uploads that were accepted. */
    public synchronized List<JsonObject> zjjgUploads() {
        return new ArrayList<>(zjjg);
    }

    /** The NB heads that were accepted, by the jy_lsh this server gave them, in order. */
    public synchronized Map<String, JsonObject> heads() {
        return new LinkedHashMap<>(heads);
    }

    /** The NB data posts that were accepted for jy_lsh. */
    public synchronized List<JsonObject> data(String lsh) {
        return data.containsKey(lsh) ? new ArrayList<>(data.get(lsh)) : new ArrayList<JsonObject>();
    }

    /** The NB finish posts that were accepted. */
    public synchronized List<JsonObject> finishes() {
        return new ArrayList<>(finishes);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        paths.add(path);
        if (silent) return;
        if (path.endsWith("/sunlandapi/admin/yh/login")) {
            Map<String, String> form = form(body);
            String password = passwords.get(form.get("loginname"));
            JsonObject reply = new JsonObject();
            if (password != null && password.equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                reply.addProperty("success", true);
                reply.addProperty("msg", "");
                reply.addProperty("token", token);
                JsonObject user = new JsonObject();
                user.addProperty("loginname", form.get("loginname"));
                reply.add("data", user);
            } else {
                reply.addProperty("success", false);
                reply.addProperty("msg", WRONG_LOGIN);
            }
            answer(exchange, 200, reply);
        } else if (path.endsWith("/nbjtzj/api/testtask/getTaskList")) {
            JsonObject reply = new JsonObject();
            if (tokens.contains(exchange.getRequestHeaders().getFirst("x-authorization"))) {
                String item = text(json(body), "jy_jcxmdm");
                JsonArray list = new JsonArray();
                for (JsonObject task : tasks) {
                    if (text(task, "jy_jcxmdm").equals(item)) list.add(task);
                }
                reply.addProperty("success", true);
                reply.addProperty("msg", "");
                reply.add("data", list);
            } else {
                reply.addProperty("success", false);
                reply.addProperty("msg", "未登录");
            }
            answer(exchange, 200, reply);
        } else if (path.endsWith("/api/test/postRebarTestStart.action")) {
            JsonObject head = json(body);
            if (!tokens.contains(text(head, "token"))) {
                refuse(exchange, 401, "未登录");
            } else if (task(text(head, "jy_rwbh")) == null) {
                refuse(exchange, 400, "无此任务");
            } else {
                String lsh = String.format("NB%06d", ++lshCount);
                heads.put(lsh, head);
                data.put(lsh, new ArrayList<JsonObject>());
                JsonObject lshData = new JsonObject();
                lshData.addProperty("jy_lsh", lsh);
                answer(exchange, 200, ok(lshData));
            }
        } else if (path.endsWith("/api/test/postRebarData.action") || path.endsWith("/api/test/postRebarFinish.action")) {
            JsonObject post = json(body);
            String lsh = text(post, "jy_lsh");
            if (!tokens.contains(text(post, "token"))) {
                refuse(exchange, 401, "未登录");
            } else if (!heads.containsKey(lsh)) {
                refuse(exchange, 400, "无此流水号");
            } else {
                if (path.endsWith("postRebarData.action")) data.get(lsh).add(post);
                else finishes.add(post);
                answer(exchange, 200, ok(null));
            }
        } else if (path.endsWith("/api/JDCJ/TestOfReinforcementCover")) {
            JsonObject upload = json(body);
            String fault = zjjgFault(upload);
            JsonObject reply = new JsonObject();
            reply.addProperty("Status", fault == null);
            reply.addProperty("Message", fault == null ? "" : fault);
            if (fault == null) zjjg.add(upload);
            answer(exchange, 200, reply);
        } else {
            refuse(exchange, 404, "no such path");
        }
    }

    /** Why a ZJJG upload is refused, or null when it is taken. */
    private String zjjgFault(JsonObject upload) {
        JsonElement org = upload.get("DetectionOrgId");
        String token = org == null ? null : orgTokens.get(org.getAsInt());
        if (token == null || !token.equals(text(upload, "Token"))) return "Token无效";
        String lsh = text(upload, "SamplingSerialNumber");
        JsonObject rct = upload.has("RctData") ? upload.getAsJsonObject("RctData") : new JsonObject();
        if (lsh.isEmpty() || !lsh.equals(text(rct, "TaskNo"))) return "流水号无效";
        if (text(rct, "StructureNo").isEmpty()) return "构件编号为空";
        if (!text(rct, "TestDate").matches("\\d{8}")) return "检测日期无效";
        JsonArray list = upload.has("RctList") ? upload.getAsJsonArray("RctList") : new JsonArray();
        if (list.size() == 0) return "检测明细为空";
        for (JsonElement detail : list) {
            for (String field : new String[]{"DefDiameter", "TestPointQty", "PointThick", "DistanceVal", "DiameterVal"}) {
                if (!text(detail.getAsJsonObject(), field).startsWith("X:")) return field + "无效";
            }
        }
        return null;
    }

    private JsonObject task(String rwbh) {
        for (JsonObject task : tasks) {
            if (text(task, "jy_rwbh").equals(rwbh)) return task;
        }
        return null;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("msg", "");
        if (data != null) reply.add("data", data);
        return reply;
    }

    private void refuse(HttpExchange exchange, int code, String msg) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        answer(exchange, code, reply);
    }

    private void answer(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject json(String body) {
        JsonElement element = new JsonParser().parse(body.isEmpty() ? "{}" : body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toString("UTF-8");
    }
}
