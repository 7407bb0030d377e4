package com.calnedex.funnyvideos;

import com.calnedex.funnyvideos.config.ApiUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two servers the app calls, which can't be had here: the YouTube Data API's
 * search and the app's config backend. It serves on 127.0.0.1 the videos of videos.tsv (id,
 * channel, date, title, description), the config of config.json and thumb.png for every
 * thumbnail. A search q that is a video's id finds the videos of that video's channel, as its
 * related videos; any other q finds the videos whose text holds each of its words.
 */
public class LocalServer {
    private static final String CONFIG_PATH = "/art_work/api/YoutubeApplications/5";
    private final HttpServer server;
    public final int port;
    private final String base;
    private final List<String[]> videos = new ArrayList<>();
    private final String config;
    private final String key;

    /** Serves on the given port, or on a free one for 0. */
    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        for (String line : new String(read("/videos.tsv"), StandardCharsets.UTF_8).split("\n")) {
            videos.add(line.split("\t"));
        }
        config = new String(read("/config.json"), StandardCharsets.UTF_8).replace("{base}", base);
        Matcher keyMatch = Pattern.compile("\"key\": \"([^\"]*)\"").matcher(config);
        key = keyMatch.find() ? keyMatch.group(1) : "";
        byte[] thumb = read("/thumb.png");
        server.createContext("/youtube/v3/search", this::search);
        server.createContext(CONFIG_PATH, exchange -> send(exchange, 200, "application/json", config.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/thumbs/", exchange -> send(exchange, 200, "image/png", thumb));
        server.start();
    }

    /** Points the app's search and config URLs at this server. */
    public LocalServer pointApiUrls() {
        ApiUrls.searchUrlPrefix = base + "/youtube/v3/search?part=snippet&q=";
        ApiUrls.searchUrlPrefixAlt = ApiUrls.searchUrlPrefix;
        ApiUrls.apiApplicationsUrl = base + CONFIG_PATH;
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream(resource)) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        // The part parameter is parsed but never checked, whereas the YouTube Data API rejects a
        // search that lacks it.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        if (!key.equals(params.get("key"))) {
            send(exchange, 400, "application/json", "{\"error\": {\"code\": 400, \"message\": \"API key not valid\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Results keep the order of videos.tsv unless order=date, whereas the YouTube Data API
        // ranks a search by relevance by default.
        List<String[]> found = find(params.getOrDefault("q", ""));
        if ("date".equals(params.get("order"))) {
            found.sort((a, b) -> b[2].compareTo(a[2]));
        }
        int max = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        String token = params.getOrDefault("pageToken", "");
        // Page tokens here are P followed by the start offset, so a first page of 5 gives next
        // token P5; the YouTube Data API's tokens are opaque strings.
        int start = token.startsWith("P") ? Integer.parseInt(token.substring(1)) : 0;
        // The response has only kind, page tokens and items, without the etag, regionCode and
        // pageInfo that the YouTube Data API adds.
        StringBuilder json = new StringBuilder("{\"kind\": \"youtube#searchListResponse\"");
        if (start + max < found.size()) {
            json.append(", \"nextPageToken\": \"P").append(start + max).append('"');
        }
        if (start > 0) {
            json.append(", \"prevPageToken\": \"P").append(Math.max(0, start - max)).append('"');
        }
        json.append(", \"items\": [");
        for (int i = start; i < Math.min(start + max, found.size()); i++) {
            String[] video = found.get(i);
            json.append(i > start ? ", " : "").append("{\"id\": {\"kind\": \"youtube#video\", \"videoId\": ").append(quote(video[0]))
                    .append("}, \"snippet\": {\"publishedAt\": ").append(quote(video[2])).append(", \"title\": ").append(quote(video[3]))
                    .append(", \"description\": ").append(quote(video[4])).append(", \"channelTitle\": ").append(quote(video[1]))
                    .append(", \"thumbnails\": {\"medium\": {\"url\": ").append(quote(base + "/thumbs/" + video[0] + ".png")).append("}}}}");
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<String[]> find(String q) {
        String channel = null;
        for (String[] video : videos) {
            if (video[0].equals(q)) {
                channel = video[1];
            }
        }
        List<String[]> found = new ArrayList<>();
        for (String[] video : videos) {
            String text = String.join(" ", video).toLowerCase();
            boolean match = true;
            for (String word : q.toLowerCase().split(" ")) {
                match &= text.contains(word);
            }
            if (channel == null ? match : channel.equals(video[1])) {
                found.add(video);
            }
        }
        return found;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
