// Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1 with its data in memory.
// This file is the plumbing (envelope {code, message, data}, session cookie, form/JSON/multipart bodies, uploaded files,
// the web pages under /app and /wechat, the SMS gateway); Api.java holds the data and the REST calls.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String COOKIE = "JSESSIONID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String[]> SMS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String[]> PAGES = new HashMap<>();
    static String baseUrl;

    static {
        page("/app/chargeprotocol.html", "红包车位发布协议", "发布红包(收费)车位前阅读的协议:车位信息须真实,在约定时间内留出车位;车主到达后红包金额计入您的余额。");
        page("/app/freeprotocol.html", "共享车位发布协议", "发布共享(免费)车位前阅读的协议:车位信息须真实,车主到达前请勿占用该车位。");
        page("/app/coupon.html", "优惠券使用规则", "优惠券在支付红包车位时自动抵扣,每单限用一张,过期作废。");
        page("/app/integral.html", "积分说明", "碳币是到达车位、分享行程获得的积分,记录您为减少碳排放做出的贡献。");
        page("/app/registerprotocol.html", "服务条款协议", "用户注册与服务条款:使用本应用即表示您同意遵守平台的车位共享规则。");
        page("/app/userguide.html", "用户指南", "用户指南:在首页找到附近车位预订并导航前往,或在发布页发布您的空闲车位。");
        page("/app/share.html", "分享有礼", "好友通过此分享页注册,即可领取新用户红包。");
        page("/app/invite.html", "邀请好友", "邀请好友页:把本应用推荐给好友,好友注册后双方都能获得红包。");
        page("/wechat/carports.html", "车位圈", "车位圈:车主们分享停车心得与车位信息的社区页面。");
        page("/wechat/owner_list.html", "出租车位", "出租车位:长期出租车位的车位主列表页面。");
    }

    private static void page(String path, String title, String text) {
        PAGES.put(path, new String[]{title, text});
    }

    /** Starts the server once per JVM on a free port, sets System property "dahuangfeng.baseUrl" and returns the base URL. */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("dahuangfeng.baseUrl", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) {
        System.out.println("Backend stand-in at " + start());
    }

    /** The SMS gateway: it can't text a phone, so it prints each code it issues and keeps the last one per phone. */
    static void sendSms(String phone, String description) {
        String code = String.format("%04d", new Random().nextInt(10000));
        SMS.put(phone, new String[]{code, description});
        System.out.println("SMS to " + phone + ": " + code);
    }

    static boolean smsMatches(String phone, String description, String code) {
        String[] sent = SMS.get(phone);
        return sent != null && sent[0].equals(code) && sent[1].equals(description);
    }

    /** The last SMS code issued to this phone, or null. */
    public static String lastSmsCode(String phone) {
        String[] sent = SMS.get(phone);
        return sent == null ? null : sent[0];
    }

    /** Keeps an uploaded file and answers the URL it is served at. */
    static String store(byte[] file) {
        String id = UUID.randomUUID().toString();
        FILES.put(id, file);
        return baseUrl + "/files/" + id;
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One API call: its parameters (query, form, JSON or multipart), uploaded files, session and what the answer adds. */
    static class Req {
        String method, path, session, newSession, message = "操作成功";
        final Map<String, String> params = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        Api.User user;

        String param(String key) {
            return params.get(key);
        }

        long longParam(String key) {
            return (long) doubleParam(key);
        }

        double doubleParam(String key) {
            return Double.parseDouble(params.get(key));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] file = path.startsWith("/files/") ? FILES.get(path.substring(7)) : null;
            String[] page = PAGES.get(path);
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
            } else if (page != null) {
                send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                        + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path);
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        form(ex.getRequestURI().getRawQuery(), r);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                r.params.put(e.getKey(), e.getValue().getAsString());
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile(COOKIE + "=([^;\\s]+)").matcher(cookies == null ? "" : cookies);
        r.session = m.find() ? m.group(1) : null;

        int status = 200;
        Object data = null;
        Map<String, Object> answer = new LinkedHashMap<>();
        String json;
        synchronized (Api.class) {
            try {
                data = Api.call(r);
            } catch (RuntimeException e) {
                status = e instanceof Fail ? ((Fail) e).status : 400;
                r.message = e instanceof Fail ? e.getMessage() : "参数错误: " + e;
            }
            answer.put("code", String.valueOf(status));
            answer.put("message", r.message);
            answer.put("data", data);
            json = GSON.toJson(answer);
        }
        if (r.newSession != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.newSession + "; Path=/; HttpOnly");
        send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void form(String text, Req r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart body: those with a filename are files, the others parameters. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (head.contains("filename=")) r.files.add(content);
            else r.params.put(head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1"), new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
