// Stand-in for the app's web hosts (every *.example host): a local HTTP proxy that answers the SOAP web
// service, the sound list and the sound and image files, plainly or inside a CONNECT tunnel over TLS.
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Listens on 127.0.0.1. Plain requests arrive with absolute URIs (the JVM's http proxy settings);
 * https requests arrive as CONNECT host:443, answered with TLS on the certificate in server.p12
 * (trusted through truststore.p12). One request per connection. Users and purchases live in memory.
 */
public final class StandInServer {
    /** The server's data: en.json, the placeholder files, the keystore and the truststore. */
    static final File DIR = new File("stubs/server");
    static final String PASSWORD = "changeit";
    /** The web service's error marker. */
    static final String ERROR = "[{'Error':'Error'}]";
    static final Pattern FILE = Pattern.compile("/airhorn/(\\w+)\\.(json|mp3|webp)");
    /** Counters that UserInsert stores and getReferalcount brings up to date. */
    static final String[] COUNTERS = {"DailyAchievement", "PointAchievement", "ReferalAchievement", "UnlockAchievement"};
    static StandInServer shared;
    static int sharedPort;

    final ServerSocket socket;
    final Thread acceptor;
    final SSLSocketFactory tls;
    final String soundList;
    /** File names it serves: <f>.mp3 and <f>.webp of every listed sound, and each house ad's image. */
    final Set<String> files = new HashSet<>();
    /** Users by DeviceID, in the order they registered. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Logged purchases, each as the parameters it came with. */
    public final List<Map<String, String>> purchases = Collections.synchronizedList(new ArrayList<>());

    /** Starts listening on the given port (0 = a free one). */
    public StandInServer(int port) throws IOException, GeneralSecurityException, JSONException {
        soundList = new String(Files.readAllBytes(new File(DIR, "en.json").toPath()), StandardCharsets.UTF_8);
        JSONObject list = new JSONObject(soundList);
        for (int i = 0; i < list.getJSONArray("S").length(); i++) {
            String name = list.getJSONArray("S").getJSONObject(i).getString("f");
            files.add(name + ".mp3");
            files.add(name + ".webp");
        }
        for (int i = 0; i < list.getJSONArray("A").length(); i++) {
            files.add(list.getJSONArray("A").getJSONObject(i).getString("n"));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        tls = context.getSocketFactory();
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptor = daemon(this::accept);
    }

    /**
     * Starts the shared server once per JVM on a free port (after close(), again on the same port, with
     * an empty store) and points the JVM's http/https proxies and trust store at it.
     */
    public static synchronized StandInServer startForApp() {
        if (shared == null || shared.socket.isClosed()) {
            try {
                shared = new StandInServer(sharedPort);
            } catch (IOException | GeneralSecurityException | JSONException e) {
                throw new IllegalStateException("stand-in server", e);
            }
            sharedPort = shared.socket.getLocalPort();
            for (String scheme : new String[] {"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(sharedPort));
            }
            System.setProperty("javax.net.ssl.trustStore", new File(DIR, "truststore.p12").getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        }
        return shared;
    }

    /** Stops listening (the port is free once this returns); the app's requests are then refused. */
    public void close() throws IOException, InterruptedException {
        socket.close();
        acceptor.join();
    }

    static Thread daemon(Runnable work) {
        Thread thread = new Thread(work, "stand-in server");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> serve(client));
            } catch (IOException closed) {
                // the loop ends once the socket is closed
            }
        }
    }

    void serve(Socket client) {
        try (Socket plain = client) {
            List<String> head = readHead(plain.getInputStream());
            String[] line = head.get(0).split(" ");
            if (!line[0].equals("CONNECT")) {
                answer(plain.getInputStream(), plain.getOutputStream(), head, null);
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            try (Socket secure = tls.createSocket(plain, null, true)) {
                answer(secure.getInputStream(), secure.getOutputStream(), readHead(secure.getInputStream()), line[1].split(":")[0]);
            }
        } catch (Exception e) {
            // a broken connection ends only itself
        }
    }

    /** Reads the request line and headers, up to the empty line. */
    static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            if (b != '\n') {
                line.write(b);
                continue;
            }
            String text = line.toString(StandardCharsets.ISO_8859_1).trim();
            if (text.isEmpty()) {
                return lines;
            }
            lines.add(text);
            line.reset();
        }
        throw new IOException("request ends early");
    }

    /** Answers one request; host is the CONNECT target inside a tunnel, else taken from the URI. */
    void answer(InputStream in, OutputStream out, List<String> head, String host) throws IOException {
        String[] line = head.get(0).split(" ");
        String path = line[1];
        int length = 0;
        for (String header : head) {
            String name = header.toLowerCase();
            if (name.startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            } else if (host == null && name.startsWith("host:")) {
                host = header.substring(5).trim().split(":")[0];
            }
        }
        if (path.startsWith("http://")) {
            URI uri = URI.create(path);
            host = uri.getHost();
            path = uri.getRawPath();
        }
        byte[] body = in.readNBytes(length);
        Matcher file = FILE.matcher(path);
        if (line[0].equals("POST") && path.equals("/Service.asmx")) {
            respond(out, 200, "text/xml; charset=utf-8", soap(body).getBytes(StandardCharsets.UTF_8));
        } else if (!line[0].equals("GET") || !file.matches()) {
            respond(out, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else if (file.group(2).equals("json")) {
            boolean english = "sounds.example".equals(host) && file.group(1).equals("en");
            respond(out, english ? 200 : 404, "application/json", (english ? soundList : "Not Found").getBytes(StandardCharsets.UTF_8));
        } else if (files.contains(file.group(1) + "." + file.group(2))) {
            String type = file.group(2).equals("mp3") ? "audio/mpeg" : "image/webp";
            // Every listed name gets the same placeholder.mp3 or placeholder.webp bytes, whereas
            // the real hosts serve each sound's and each ad's own file.
            respond(out, 200, type, Files.readAllBytes(new File(DIR, "placeholder." + file.group(2)).toPath()));
        } else {
            respond(out, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Reads a SOAP 1.1 call (local names only) and wraps the method's JSON text in an ASMX reply. */
    String soap(byte[] body) {
        String method = "Error";
        String result;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node envelopeBody = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                    .getElementsByTagNameNS("*", "Body").item(0);
            Element call = firstElement(envelopeBody);
            method = call.getLocalName();
            Map<String, String> params = new HashMap<>();
            for (Node node = call.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    params.put(node.getLocalName(), node.getTextContent());
                }
            }
            result = call(method, params);
        } catch (Exception e) {
            result = ERROR;
        }
        String text = result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + text + "</"
                + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    static Element firstElement(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("empty " + parent.getNodeName());
    }

    /** The JSON text a web method answers, from what is stored; a missing parameter throws. */
    synchronized String call(String method, Map<String, String> params) throws JSONException {
        JSONObject reply = new JSONObject().put("Message", "Result Success!");
        JSONArray data = new JSONArray();
        switch (method) {
            case "UserInsert": {
                JSONObject user = users.get(need(params, "DeviceID"));
                if (user != null) {
                    data.put(new JSONObject().put("Name", user.getString("Name"))
                            .put("PointAchievement", String.valueOf(user.getInt("PointAchievement")))
                            .put("ReferalAchievement", String.valueOf(user.getInt("ReferalAchievement"))));
                    return reply.put("Message", "DeviceID Already Exist!").put("Data", data).toString();
                }
                user = new JSONObject().put("CreatedDate", System.currentTimeMillis());
                for (String key : new String[] {"Name", "NotificationDeviceID", "ReferalDeviceID", "Remarks"}) {
                    user.put(key, need(params, key));
                }
                for (String key : COUNTERS) {
                    user.put(key, Integer.parseInt(need(params, key)));
                }
                users.put(params.get("DeviceID"), user);
                return reply.toString();
            }
            case "getReferalcount": {
                String id = need(params, "DeviceID");
                for (String key : COUNTERS) {
                    int value = Integer.parseInt(need(params, key));
                    if (users.containsKey(id)) {
                        users.get(id).put(key, value);
                    }
                }
                return reply.put("Count", invited(id, 0).size()).toString();
            }
            case "getLeaderBoard": {
                String id = need(params, "ReferalDeviceID");
                return reply.put("WeeklyData", board(id, 7)).put("MonthlyData", board(id, 30))
                        .put("LifeTimeData", board(id, 0)).toString();
            }
            case "getMyreferal":
                for (JSONObject user : invited(need(params, "ReferalDeviceID"), 0)) {
                    data.put(new JSONObject().put("NAME", user.getString("Name"))
                            .put("CreatedDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date(user.getLong("CreatedDate")))));
                }
                return reply.put("Data", data).toString();
            case "getTopUser": {
                List<JSONObject> ranked = new ArrayList<>(users.values());
                ranked.sort((a, b) -> b.optInt("PointAchievement") - a.optInt("PointAchievement"));
                for (JSONObject user : ranked.subList(0, Math.min(10, ranked.size()))) {
                    data.put(new JSONObject().put("NAME", user.getString("Name"))
                            .put("PointAchievement", String.valueOf(user.getInt("PointAchievement"))));
                }
                return reply.put("Data", data).toString();
            }
            case "UserNameUpdate": {
                JSONObject user = users.get(need(params, "DeviceID"));
                if (user == null) {
                    return ERROR;
                }
                user.put("Name", need(params, "Name"));
                return reply.toString();
            }
            case "InsertUpdateAppPurchase":
                need(params, "OrderID");
                need(params, "PurchaseToken");
                purchases.add(params);
                return reply.toString();
            default:
                return ERROR;
        }
    }

    static String need(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new IllegalArgumentException("no " + name);
        }
        return value;
    }

    /** Users whose UserInsert named id as ReferalDeviceID, registered in the last days (0 = ever). */
    List<JSONObject> invited(String id, int days) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : users.values()) {
            if (!id.isEmpty() && id.equals(user.getString("ReferalDeviceID")) && recent(user, days)) {
                found.add(user);
            }
        }
        return found;
    }

    static boolean recent(JSONObject user, int days) throws JSONException {
        return days == 0 || user.getLong("CreatedDate") > System.currentTimeMillis() - days * 86400000L;
    }

    /** Inviters ranked by referrals in the period, top ten, then the caller's own row last; [] if none. */
    JSONArray board(String id, int days) throws JSONException {
        Map<String, Integer> counts = new HashMap<>();
        for (JSONObject user : users.values()) {
            if (!user.getString("ReferalDeviceID").isEmpty() && recent(user, days)) {
                counts.merge(user.getString("ReferalDeviceID"), 1, Integer::sum);
            }
        }
        JSONArray rows = new JSONArray();
        if (counts.isEmpty()) {
            return rows;
        }
        List<String> ranked = new ArrayList<>(counts.keySet());
        ranked.sort((a, b) -> counts.get(b) - counts.get(a));
        for (String inviter : ranked.subList(0, Math.min(10, ranked.size()))) {
            rows.put(row(inviter, counts.get(inviter)));
        }
        return rows.put(row(id, counts.getOrDefault(id, 0)));
    }

    JSONObject row(String id, int count) throws JSONException {
        JSONObject user = users.get(id);
        return new JSONObject().put("NAME", user == null ? "User" : user.getString("Name")).put("cnt", String.valueOf(count));
    }
}
