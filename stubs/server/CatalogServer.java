// Stands in for the apps-catalog server that the app names (https://apps-catalog.example/wicca/...):
// POST /wicca/getApps.php answers the apps catalog for a language, GET /wicca/audio/<name> serves the
// article audio. Data: catalog-<lang>.json (else catalog-default.json) and audio/ in the folder named
// by -Dcatalog.dir (default stubs/server); key: PKCS12 -Dcatalog.keystore (made by make-keys.sh),
// password -Dcatalog.storepass (default changeit).
// Standalone: java stubs/server/CatalogServer.java [port]   (default 443; stop with Ctrl-C)
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CatalogServer {
    private final HttpsServer server;

    private CatalogServer(HttpsServer server) {
        this.server = server;
    }

    public static CatalogServer start(int port) throws Exception {
        File dir = new File(System.getProperty("catalog.dir", "stubs/server"));
        char[] pass = System.getProperty("catalog.storepass", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("catalog.keystore", "target/stub-server/server.p12"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Loopback only: the hosts file given to the client maps apps-catalog.example to 127.0.0.1.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> handle(exchange, dir));
        server.start();
        return new CatalogServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();   // already decoded
        String method = exchange.getRequestMethod();
        File file = null;
        String type = null;
        try {
            if (path.equals("/wicca/getApps.php") && method.equals("POST")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String lang = form.getOrDefault("lang", "");
                file = new File(dir, "catalog-" + lang + ".json");
                if (!lang.matches("[a-z]{2,3}") || !file.isFile()) file = new File(dir, "catalog-default.json");
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("/wicca/audio/") && method.equals("GET")) {
                String name = path.substring("/wicca/audio/".length());
                if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.contains("..")) {
                    file = new File(dir, "audio/" + name);
                    type = "audio/wav";
                }
            }
        } catch (IllegalArgumentException e) {   // malformed %-escape in the form body
            file = null;
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);   // sets Content-Length
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // application/x-www-form-urlencoded: name=value pairs joined by '&', both URL-encoded.
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("CatalogServer (apps-catalog.example stand-in) on 127.0.0.1:" + port);
    }
}
