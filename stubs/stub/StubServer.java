/*
 * Stand-in for the two servers this project can't reach, on port 80 of this machine; stubs/hosts,
 * given to the JVM as -Djdk.net.hosts.file, maps their host names here.
 * - The ad-parameter server: GET /index.php/api/adv/spacemap answers stubs/spacemap.json.
 * - vivo's order report: POST /order/report answers every order unpaid, naming it in respMsg.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StubServer {
    /** Unpaid; only test code sets it to 200. */
    private static int orderRespCode = 402;
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/index.php/api/adv/spacemap", exchange -> answer(exchange, Files.readAllBytes(Paths.get("stubs/spacemap.json"))));
        server.createContext("/order/report", exchange -> {
            Matcher order = Pattern.compile("(?:^|&)cpOrderNumber=([^&]*)")
                    .matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String msg = "order " + (order.find() ? URLDecoder.decode(order.group(1), StandardCharsets.UTF_8) : "")
                    + (orderRespCode == 200 ? " paid" : " unpaid");
            answer(exchange, ("{\"respCode\":" + orderRespCode + ",\"respMsg\":" + JSONObject.quote(msg) + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
