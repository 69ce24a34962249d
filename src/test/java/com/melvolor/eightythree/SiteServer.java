/*
 * Starts a server on localhost port 8089 that answers each request path with the bytes of the
 * matching file under stubs/site, resolved from the working directory, or with 404.
 */
package com.melvolor.eightythree;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves stubs/site on the port that the app's URLs name. */
public final class SiteServer {
    public static HttpServer start() throws IOException {
        Path root = Paths.get("stubs", "site").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash so the path resolves against root, and normalize folds dot
            // segments, so /mods/../list.json becomes root/list.json; the startsWith check then
            // rejects any path that leaves root.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 means no body follows, so 404 replies carry none.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
