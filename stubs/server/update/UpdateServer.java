/*
 * Stand-in for the app's update server, which can't be had here: a small working replacement on the
 * JDK's own HTTP server. It answers GET /config?...&app_name=NAME&... with the latest release of NAME
 * from a releases file (NAME.version, NAME.download, NAME.information), as the XML that the app
 * parses, or 404 for an app the file doesn't list.
 * Start it alone with: java stubs/server/update/UpdateServer.java 8080 stubs/releases.properties
 */
package update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class UpdateServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Update server on port " + args[0]);
    }

    public static HttpServer start(int port, Path releasesFile) throws IOException {
        Properties releases = new Properties();
        try (Reader in = Files.newBufferedReader(releasesFile)) {
            releases.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> answer(exchange, releases));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties releases) throws IOException {
        String app = queryValue(exchange.getRequestURI().getRawQuery(), "app_name");
        String version = releases.getProperty(app + ".version");
        if (!"GET".equals(exchange.getRequestMethod()) || app == null || version == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = ("<configs><config><version>" + xml(version) + "</version><download>"
                + xml(releases.getProperty(app + ".download", "")) + "</download><information>"
                + xml(releases.getProperty(app + ".information", "")) + "</information></config></configs>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryValue(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
