// Stand-in for the schedule server that Utility.link_schedule names, which can't be reached from here.
// Run: java stubs/server/BinServer.java PORT DIR. Listens on 127.0.0.1 only and answers
// GET /b/<id>/latest with DIR/<id>.json, or 404 when DIR holds no such bin.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BinServer {

    public static void main(String[] args) throws Exception {
        // args[0] is the port and args[1] the folder; fewer than two arguments throws before the
        // server starts.
        Path dir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/b/", exchange -> {
            // A path /b/abc/latest splits into empty, b, abc and latest, so four parts ending in
            // latest name the bin abc, read from abc.json.
            String[] parts = exchange.getRequestURI().getPath().split("/");
            Path bin = parts.length == 4 && parts[3].equals("latest") ? dir.resolve(parts[2] + ".json") : null;
            if (!exchange.getRequestMethod().equals("GET") || bin == null || !Files.isRegularFile(bin)) {
                // Length -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(bin);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // The exact body length is sent first, so the client reads a fixed-length
                // response.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // close runs after both branches, ending every exchange.
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + dir + " on http://127.0.0.1:" + args[0] + "/b/<id>/latest");
    }
}
