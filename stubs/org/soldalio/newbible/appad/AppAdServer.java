// Stand-in for the app-ads server: serves a JSON file at /ads on loopback (java THIS_FILE [port] [file]).
package org.soldalio.newbible.appad;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppAdServer {

    public static HttpServer start(int port, Path ads) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads", exchange -> {
            byte[] body = Files.readAllBytes(ads);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/app_ads.json"));
        System.out.println("App ads at http://localhost:" + port + "/ads");
    }
}
