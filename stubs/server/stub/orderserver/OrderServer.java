// Stand-in for the restaurant's ordering server: answers the kitchen board's API, its WebSocket,
// the voice files, the version check and APK download and the log upload on one loopback port,
// from the user's data; /admin/* (or the public methods) change the open dishes and push.
package stub.orderserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class OrderServer {
    static final String API = "/cy7/canyin/ordererreceive/androidbigscreen/";
    static final String SOCKET = "/cy7/websocket/androidbigscreenwebsocketserver";
    static final String DINING = "/cy7/res/media/kitchen-dining/dining.mp3";

    private final Gson gson = new Gson();
    private final OrderData data;
    private final Path uploads;
    private final MockWebServer server = new MockWebServer();
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final Set<String> voices = ConcurrentHashMap.newKeySet();

    /** dataJson: the data file's text; uploads: where log uploads are stored. */
    public OrderServer(String dataJson, Path uploads) {
        this.data = OrderData.parse(dataJson);
        this.uploads = uploads;
    }

    public OrderServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    return json(400, fail(String.valueOf(e.getMessage())));
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        for (WebSocket s : sockets.keySet()) s.close(1001, "server stopped");
        sockets.clear();
        server.shutdown();
    }

    /** Open WebSocket connections. */
    public int sockets() {
        return sockets.size();
    }

    public OrderData.Dish add(OrderData.Dish dish) {
        OrderData.Dish d = data.add(dish, System.currentTimeMillis());
        push(15, d);
        return d;
    }

    public OrderData.Dish add(long pointId, long kdsPlanId, String itemName, float qty) {
        OrderData.Dish d = new OrderData.Dish();
        d.pointId = pointId;
        d.kdsPlanId = kdsPlanId;
        d.itemName = itemName;
        d.qty = qty;
        return add(d);
    }

    public boolean hurry(long scId) {
        OrderData.Dish d = data.hurry(scId, System.currentTimeMillis());
        if (d != null) push(7, d);
        return d != null;
    }

    public boolean finish(long scId) {
        OrderData.Dish d = data.finish(scId);
        if (d != null) push(1, d);
        return d != null;
    }

    /** Pushes a speech message to each socket, for devId or else for the socket's own device id. */
    public void speech(int busiCode, long pointId, long itemId, String devId) {
        String path = voice(busiCode, pointId, itemId);
        sockets.forEach((socket, socketDevId) -> {
            String target = devId != null ? devId : socketDevId;
            socket.send(gson.toJson(OrderData.m("currentTimeMillis", String.valueOf(System.currentTimeMillis()),
                    "data", new Object[]{OrderData.m("busiCode", busiCode, "devId", target, "speechPath", path)},
                    "pushAction", "speechInfo", "sessionPosId", socketDevId, "uuid", UUID.randomUUID().toString())));
        });
    }

    /** Sends the text as it is to each socket. */
    public void send(String text) {
        sockets.keySet().forEach(socket -> socket.send(text));
    }

    private void push(int refreshType, OrderData.Dish d) {
        Map<String, Object> voiceData = OrderData.m("pointId", d.pointId, "kdsPlanId", d.kdsPlanId,
                "refreshType", refreshType, "itemIdList", new long[]{d.itemId},
                "bigClassIdList", new long[]{d.bigClassId}, "smallClassIdList", new long[]{d.smallClassId},
                "points", new Object[]{OrderData.m("pointId", d.pointId, "orderFrom", 1)});
        sockets.forEach((socket, devId) -> socket.send(gson.toJson(OrderData.m(
                "currentTimeMillis", String.valueOf(System.currentTimeMillis()), "data", voiceData,
                "pushAction", "displayDataChange", "sessionPosId", devId, "uuid", UUID.randomUUID().toString()))));
    }

    private String voice(int busiCode, long pointId, long itemId) {
        String name = "/speech/" + busiCode + "-" + pointId + "-" + itemId + ".wav";
        voices.add(name);
        return name;
    }

    private MockResponse handle(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        byte[] raw = r.getBody().readByteArray();
        String body = new String(raw, StandardCharsets.UTF_8);
        JsonObject in = body.isEmpty() || !body.trim().startsWith("{") ? new JsonObject()
                : JsonParser.parseString(body).getAsJsonObject();
        JsonObject params = in.has("params") && in.get("params").isJsonObject() ? in.getAsJsonObject("params") : null;
        long now = System.currentTimeMillis();
        if (path.equals(SOCKET) || path.startsWith(SOCKET + "/")) {
            return new MockResponse().withWebSocketUpgrade(listener(path.substring(Math.min(path.length(), SOCKET.length() + 1))));
        }
        switch (path) {
            case API + "regdev": return json(200, ok(data.regdev()));
            case API + "pointlist": return json(200, ok(data.pointList()));
            case API + "kdsplanlist": return json(200, ok(data.kdsPlanList()));
            case API + "getdisplaydatabycookboard": return json(200, ok(data.display(params, now)));
            case API + "checkcondition": {
                String problems = data.problems(params);
                return json(200, problems == null ? result(1, data.checkPassed(params), null) : fail(problems));
            }
            case API + "updatesettings":
            case API + "confiremwebsocket":
                System.out.println(path.substring(API.length()) + ": " + body);
                return json(200, ok("success"));
            case "/cy7/canyin/speech/speech/synthesisbatch": {
                List<Object> results = new ArrayList<>();
                for (var e : params.getAsJsonArray("speechSynthesisParamList")) {
                    JsonObject item = e.getAsJsonObject();
                    int busiCode = (int) OrderData.num(item, "busiCode");
                    results.add(OrderData.m("busiCode", busiCode,
                            "fileName", voice(busiCode, OrderData.num(item, "pointId"), OrderData.num(item, "itemId"))));
                }
                return json(200, ok(OrderData.m("speechResultList", results)));
            }
            case DINING: return bytes("audio/wav", tone(880, 300));
            case "/logfeedback/upload": return json(200, storeUpload(r.getHeader("Content-Type"), raw));
            case "/admin/add": return json(200, ok(add(gson.fromJson(body, OrderData.Dish.class))));
            case "/admin/hurry": return json(200, hurry(OrderData.num(in, "scId")) ? ok("hurried") : fail("no such dish"));
            case "/admin/finish": return json(200, finish(OrderData.num(in, "scId")) ? ok("finished") : fail("no such dish"));
            case "/admin/speech":
                speech((int) OrderData.num(in, "busiCode"), OrderData.num(in, "pointId"), OrderData.num(in, "itemId"),
                        in.has("devId") ? in.get("devId").getAsString() : null);
                return json(200, ok(sockets.size() + " sockets"));
            case "/admin/dishes": return json(200, ok(data.open()));
            default: break;
        }
        if (path.endsWith("fast/sysapi/system/version/checkCy7AppVersion")) {
            String appType = in.has("appType") && !in.get("appType").isJsonNull() ? in.get("appType").getAsString() : null;
            return json(200, ok(data.versionsFor(appType, "http://" + r.getHeader("Host"))));
        }
        if (path.startsWith("/cy7/speech/") && voices.contains(path.substring(4))) {
            return bytes("audio/wav", tone(440 + 40 * Integer.parseInt(path.substring(12, path.indexOf('-'))), 600));
        }
        if (path.startsWith("/download/") && data.hasFile(path.substring(10))) {
            byte[] apk = new byte[200_000];
            byte[] name = path.substring(10).getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
            return bytes("application/vnd.android.package-archive", apk);
        }
        return json(404, fail("not found: " + path));
    }

    private WebSocketListener listener(String devId) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(webSocket, devId);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.equals("ping")) webSocket.send("pong");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        };
    }

    /** Stores each part of a multipart body: files under their own names, fields in fields.txt. */
    private Map<String, Object> storeUpload(String contentType, byte[] raw) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return fail("multipart body expected");
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        Path dir = uploads.resolve(String.valueOf(System.currentTimeMillis()));
        StringBuilder fields = new StringBuilder();
        try {
            Files.createDirectories(dir);
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    Files.write(dir.resolve(Paths.get(file.group(1)).getFileName().toString()), content);
                } else {
                    fields.append(name.find() ? name.group(1) : "").append('=')
                            .append(new String(content, StandardCharsets.UTF_8)).append('\n');
                }
            }
            Files.writeString(dir.resolve("fields.txt"), fields);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("log upload stored in " + dir);
        return ok(dir.toString());
    }

    private static Map<String, Object> ok(Object data) {
        return result(1, "success", data);
    }

    private static Map<String, Object> fail(String msg) {
        return result(0, msg, null);
    }

    private static Map<String, Object> result(int result, String msg, Object data) {
        return OrderData.m("result", result, "errorCode", 200, "msg", msg, "data", data);
    }

    private MockResponse json(int code, Map<String, Object> body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static MockResponse bytes(String type, byte[] content) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(content));
    }

    /** A mono 16-bit 8 kHz WAV sine tone. */
    static byte[] tone(int hz, int millis) {
        int rate = 8000, samples = rate * millis / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    /** --port 8700 --data stubs/server/sample-data.json [--uploads target/stub-uploads] */
    public static void main(String[] args) throws Exception {
        int port = 8700;
        String dataFile = "stubs/server/sample-data.json", uploadDir = "target/stub-uploads";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) dataFile = args[i + 1];
            if (args[i].equals("--uploads")) uploadDir = args[i + 1];
        }
        OrderServer server = new OrderServer(Files.readString(Paths.get(dataFile)), Paths.get(uploadDir)).start(port);
        System.out.println("Ordering server stand-in at " + server.url());
        new CountDownLatch(1).await();
    }
}
