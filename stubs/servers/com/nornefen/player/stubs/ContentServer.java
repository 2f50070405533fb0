package com.nornefen.player.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers that the app talks to, on this machine (port 8090, the app's
 * Constants): a playlist server (Xtream-style player_api.php, the M3U playlist), a MAC
 * portal (portal.php and server/load.php), the subtitle service's login, and the subscription
 * server. Every answer is computed from the catalogue in stubs/data and the request. The
 * subscription server is a licence server: its stand-in always refuses.
 */
public final class ContentServer {
    public static final int PORT = 8090;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern MAC = Pattern.compile("[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}");
    private static HttpServer server;

    private final JsonObject catalogue;
    private final TimeZone zone;
    /** Portal tokens handed out by the handshake, each with its MAC address. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private ContentServer(JsonObject catalogue) {
        this.catalogue = catalogue;
        this.zone = TimeZone.getTimeZone(catalogue.get("timezone").getAsString());
    }

    /** Starts the stand-in once for this process; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path data = Paths.get(System.getProperty("user.dir"), "stubs", "data", "catalogue.json");
        JsonObject catalogue;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ContentServer content = new ContentServer(catalogue);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", content::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content stand-in on " + BASE);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/player_api.php":
                    playerApi(exchange, query);
                    break;
                case "/portal.php":
                case "/server/load.php":
                    portal(exchange, query);
                    break;
                case "/get.php":
                    playlist(exchange, query);
                    break;
                case "/subtitles/login":
                    subtitleLogin(exchange);
                    break;
                case "/subscription":
                    // a licence server: this stand-in never grants an account
                    send(exchange, 403, "application/json", "{\"error\":\"device not registered\"}");
                    break;
                default:
                    if (path.startsWith("/playlist/")) {
                        playlist(exchange, pathCredentials(path));
                    } else {
                        send(exchange, 404, "text/plain", "not found");
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- the playlist server ----

    private JsonObject account(Map<String, String> query) {
        for (JsonElement element : catalogue.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(query.get("username"))
                    && account.get("password").getAsString().equals(query.get("password"))) {
                return account;
            }
        }
        return null;
    }

    private void playerApi(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject account = account(query);
        if (account == null) {
            JsonObject refused = new JsonObject();
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            refused.add("user_info", userInfo);
            sendJson(exchange, 401, refused);
            return;
        }
        String action = query.getOrDefault("action", "");
        JsonElement answer;
        switch (action) {
            case "":
                answer = login(account);
                break;
            case "get_live_categories":
                answer = catalogue.get("live_categories");
                break;
            case "get_vod_categories":
                answer = catalogue.get("vod_categories");
                break;
            case "get_series_categories":
                answer = catalogue.get("series_categories");
                break;
            case "get_live_streams":
                answer = liveStreams();
                break;
            case "get_vod_streams":
                answer = vodStreams();
                break;
            case "get_series":
                answer = seriesList();
                break;
            case "get_vod_info":
                answer = vodInfo(query.get("vod_id"));
                break;
            case "get_series_info":
                answer = seriesInfo(query.get("series_id"));
                break;
            case "get_simple_data_table":
                answer = epg(query.get("stream_id"));
                break;
            default:
                send(exchange, 400, "text/plain", "unknown action " + action);
                return;
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "no such item");
        } else {
            sendJson(exchange, 200, answer);
        }
    }

    private JsonObject login(JsonObject account) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("username", account.get("username").getAsString());
        userInfo.addProperty("password", account.get("password").getAsString());
        userInfo.addProperty("auth", 1);
        userInfo.addProperty("status", "Active");
        userInfo.addProperty("exp_date", account.get("exp_date").getAsString());
        userInfo.addProperty("max_connections", account.get("max_connections").getAsString());
        userInfo.addProperty("active_cons", "0");
        long now = System.currentTimeMillis();
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("timestamp_now", now / 1000);
        serverInfo.addProperty("time_now", format(now));
        serverInfo.addProperty("timezone", zone.getID());
        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        return answer;
    }

    private JsonArray liveStreams() {
        JsonArray streams = new JsonArray();
        int num = 0;
        for (JsonElement element : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            JsonObject stream = new JsonObject();
            stream.addProperty("num", ++num);
            stream.addProperty("name", channel.get("name").getAsString());
            stream.addProperty("stream_type", "live");
            stream.addProperty("stream_id", channel.get("stream_id").getAsString());
            stream.addProperty("stream_icon", "");
            stream.addProperty("epg_channel_id", channel.get("stream_id").getAsString());
            stream.addProperty("category_id", channel.get("category_id").getAsString());
            stream.addProperty("tv_archive", channel.get("archive").getAsInt());
            streams.add(stream);
        }
        return streams;
    }

    private JsonArray vodStreams() {
        JsonArray streams = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            JsonObject stream = new JsonObject();
            for (String key : new String[]{"stream_id", "name", "category_id", "container_extension", "rating", "added"}) {
                stream.add(key, movie.get(key));
            }
            stream.addProperty("stream_icon", "");
            streams.add(stream);
        }
        return streams;
    }

    private JsonArray seriesList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("series")) {
            JsonObject series = element.getAsJsonObject().deepCopy();
            series.remove("seasons");
            series.addProperty("cover", "");
            series.addProperty("youtube_trailer", "");
            list.add(series);
        }
        return list;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject vodInfo(String id) {
        JsonObject movie = find(catalogue.getAsJsonArray("movies"), "stream_id", id);
        if (movie == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("description", movie.get("plot").getAsString());
        info.addProperty("genre", movie.get("genre").getAsString());
        info.addProperty("duration", movie.get("duration").getAsString());
        info.addProperty("releasedate", movie.get("year").getAsString() + "-01-01");
        info.addProperty("youtube_trailer", "");
        info.addProperty("cover_big", "");
        info.addProperty("tmdb_id", "");
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        return answer;
    }

    private JsonObject seriesInfo(String id) {
        JsonObject series = find(catalogue.getAsJsonArray("series"), "series_id", id);
        if (series == null) {
            return null;
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement element : series.getAsJsonArray("seasons")) {
            JsonObject season = element.getAsJsonObject();
            int number = season.get("season_number").getAsInt();
            JsonObject entry = new JsonObject();
            entry.addProperty("season_number", number);
            entry.addProperty("name", season.get("name").getAsString());
            seasons.add(entry);
            JsonArray list = new JsonArray();
            int episodeNum = 0;
            for (JsonElement e : season.getAsJsonArray("episodes")) {
                JsonObject episode = e.getAsJsonObject().deepCopy();
                episode.addProperty("episode_num", String.valueOf(++episodeNum));
                episode.addProperty("season", number);
                episode.add("info", new JsonObject());
                list.add(episode);
            }
            episodes.add(String.valueOf(number), list);
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", series.get("name").getAsString());
        info.addProperty("plot", series.get("plot").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("seasons", seasons);
        answer.add("episodes", episodes);
        answer.add("info", info);
        return answer;
    }

    private JsonObject epg(String streamId) {
        JsonObject channel = find(catalogue.getAsJsonArray("channels"), "stream_id", streamId);
        if (channel == null) {
            return null;
        }
        JsonArray listings = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        int id = 0;
        for (JsonElement element : channel.getAsJsonArray("epg")) {
            JsonObject programme = element.getAsJsonObject();
            long start = parse(programme.get("start").getAsString());
            long stop = parse(programme.get("end").getAsString());
            JsonObject listing = new JsonObject();
            listing.addProperty("id", String.valueOf(++id));
            listing.addProperty("epg_id", id);
            listing.addProperty("title", Base64.getEncoder().encodeToString(programme.get("title").getAsString().getBytes(StandardCharsets.UTF_8)));
            listing.addProperty("start", programme.get("start").getAsString());
            listing.addProperty("end", programme.get("end").getAsString());
            listing.addProperty("start_timestamp", String.valueOf(start));
            listing.addProperty("stop_timestamp", String.valueOf(stop));
            listing.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
            listing.addProperty("has_archive", programme.get("archive").getAsInt());
            listings.add(listing);
        }
        JsonObject answer = new JsonObject();
        answer.add("epg_listings", listings);
        return answer;
    }

    /** The credentials of /playlist/{username}/{password}.m3u. */
    private static Map<String, String> pathCredentials(String path) {
        String[] parts = path.split("/");
        Map<String, String> credentials = new HashMap<>();
        if (parts.length == 4 && parts[3].endsWith(".m3u")) {
            credentials.put("username", parts[2]);
            credentials.put("password", parts[3].substring(0, parts[3].length() - 4));
        }
        return credentials;
    }

    /** The M3U playlist, at get.php (credentials in the query) and at /playlist/ (in the path). */
    private void playlist(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (account(query) == null) {
            send(exchange, 401, "text/plain", "unauthorized");
            return;
        }
        String credentials = query.get("username") + "/" + query.get("password");
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement element : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            entry(m3u, channel.get("stream_id").getAsString(), channel.get("name").getAsString(),
                    categoryName("live_categories", channel), BASE + "/live/" + credentials + "/" + channel.get("stream_id").getAsString() + ".ts");
        }
        for (JsonElement element : catalogue.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            entry(m3u, "", movie.get("name").getAsString(), categoryName("vod_categories", movie),
                    BASE + "/movie/" + credentials + "/" + movie.get("stream_id").getAsString() + "." + movie.get("container_extension").getAsString());
        }
        for (JsonElement element : catalogue.getAsJsonArray("series")) {
            JsonObject series = element.getAsJsonObject();
            for (JsonElement s : series.getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                int episodeNum = 0;
                for (JsonElement e : season.getAsJsonArray("episodes")) {
                    JsonObject episode = e.getAsJsonObject();
                    String title = String.format(Locale.ROOT, "%s S%02d E%02d", series.get("name").getAsString(), season.get("season_number").getAsInt(), ++episodeNum);
                    entry(m3u, "", title, categoryName("series_categories", series),
                            BASE + "/series/" + credentials + "/" + episode.get("id").getAsString() + "." + episode.get("container_extension").getAsString());
                }
            }
        }
        send(exchange, 200, "audio/x-mpegurl", m3u.toString());
    }

    private String categoryName(String categories, JsonObject item) {
        JsonObject category = find(catalogue.getAsJsonArray(categories), "category_id", item.get("category_id").getAsString());
        return category == null ? "" : category.get("category_name").getAsString();
    }

    private static void entry(StringBuilder m3u, String id, String name, String group, String url) {
        m3u.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-logo=\"\" group-title=\"").append(group)
                .append("\",").append(name).append('\n').append(url).append('\n');
    }

    // ---- the MAC portal ----

    private void portal(HttpExchange exchange, Map<String, String> query) throws IOException {
        String type = query.getOrDefault("type", "");
        String action = query.getOrDefault("action", "");
        if (action.equals("handshake")) {
            String mac = mac(exchange.getRequestHeaders().getFirst("Cookie"));
            if (portalAccount(mac) == null) {
                send(exchange, 403, "text/plain", "unknown device");
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            tokens.put(token, mac);
            JsonObject js = new JsonObject();
            js.addProperty("token", token);
            sendJs(exchange, js);
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? null : authorization.replaceFirst(".*[^0-9A-F]", "");
        String mac = token == null ? null : tokens.get(token);
        if (mac == null) {
            send(exchange, 401, "text/plain", "Authorization failed.");
            return;
        }
        switch (type + "/" + action) {
            case "stb/get_profile": {
                JsonObject profile = new JsonObject();
                profile.addProperty("id", String.valueOf(Math.abs(mac.hashCode())));
                profile.addProperty("name", mac);
                profile.addProperty("default_timezone", zone.getID());
                sendJs(exchange, profile);
                break;
            }
            case "itv/get_genres":
                sendJs(exchange, genres("live_categories"));
                break;
            case "vod/get_categories":
                sendJs(exchange, genres("vod_categories"));
                break;
            case "series/get_categories":
                sendJs(exchange, genres("series_categories"));
                break;
            case "itv/get_all_channels":
                sendJs(exchange, page(portalChannels(null), 0, Integer.MAX_VALUE));
                break;
            case "itv/get_ordered_list":
                sendJs(exchange, page(portalChannels(query.get("genre")), Integer.parseInt(query.getOrDefault("p", "0")), 10));
                break;
            case "vod/get_ordered_list":
                sendJs(exchange, page(portalMovies(query.get("category")), Integer.parseInt(query.getOrDefault("p", "0")), 14));
                break;
            case "account_info/get_main_info": {
                sendJs(exchange, portalAccount(mac));
                break;
            }
            case "itv/create_link":
            case "vod/create_link": {
                String cmd = query.getOrDefault("cmd", "");
                JsonObject link = new JsonObject();
                link.addProperty("id", query.getOrDefault("cmd", ""));
                link.addProperty("cmd", "ffmpeg " + streamFor(cmd, type) + "?play_token=" + token);
                sendJs(exchange, link);
                break;
            }
            default:
                send(exchange, 400, "text/plain", "unknown action " + type + "/" + action);
        }
    }

    /** The stream that a channel's or movie's command names: its address on this stand-in. */
    private String streamFor(String cmd, String type) {
        String id = cmd.replaceAll(".*/", "").replaceAll("\\..*", "").replaceAll("[^0-9A-Za-z]", "");
        return BASE + (type.equals("itv") ? "/live/portal/" : "/movie/portal/") + id + (type.equals("itv") ? ".ts" : ".mp4");
    }

    private JsonArray genres(String categories) {
        JsonArray genres = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray(categories)) {
            JsonObject genre = new JsonObject();
            genre.addProperty("id", element.getAsJsonObject().get("category_id").getAsString());
            genre.addProperty("title", element.getAsJsonObject().get("category_name").getAsString());
            genres.add(genre);
        }
        return genres;
    }

    private JsonArray portalChannels(String genre) {
        JsonArray channels = new JsonArray();
        int number = 0;
        for (JsonElement element : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            number++;
            if (genre != null && !genre.equals(channel.get("category_id").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", channel.get("stream_id").getAsString());
            item.addProperty("name", channel.get("name").getAsString());
            item.addProperty("number", String.valueOf(number));
            item.addProperty("cmd", "ffmpeg http://localhost/ch/" + channel.get("stream_id").getAsString());
            item.addProperty("logo", "");
            item.addProperty("tv_genre_id", channel.get("category_id").getAsString());
            item.addProperty("archive", channel.get("archive").getAsInt());
            item.addProperty("status", 1);
            item.addProperty("xmltv_id", channel.get("stream_id").getAsString());
            channels.add(item);
        }
        return channels;
    }

    private JsonArray portalMovies(String category) {
        JsonArray movies = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            if (category != null && !category.isEmpty() && !category.equals("*") && !category.equals(movie.get("category_id").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", movie.get("stream_id").getAsString());
            item.addProperty("name", movie.get("name").getAsString());
            item.addProperty("cmd", "/media/" + movie.get("stream_id").getAsString() + ".mpg");
            item.addProperty("year", movie.get("year").getAsString());
            item.addProperty("time", "0");
            item.addProperty("added", movie.get("added").getAsString());
            item.addProperty("rating_imdb", movie.get("rating").getAsString());
            item.addProperty("actors", "");
            item.addProperty("director", "");
            item.addProperty("category_id", movie.get("category_id").getAsString());
            item.addProperty("description", movie.get("plot").getAsString());
            item.addProperty("screenshot_uri", "");
            item.addProperty("is_series", "0");
            item.addProperty("tmdb_id", "");
            movies.add(item);
        }
        return movies;
    }

    /** One page (from 0) of a list, with its total, as the portal gives ordered lists. */
    private static JsonObject page(JsonArray items, int page, int size) {
        JsonArray data = new JsonArray();
        long from = (long) page * size;
        for (int i = 0; i < items.size(); i++) {
            if (i >= from && i < from + size) {
                data.add(items.get(i));
            }
        }
        JsonObject js = new JsonObject();
        js.addProperty("total_items", items.size());
        js.add("data", data);
        return js;
    }

    /** The device's MAC address that the cookie carries, wherever it stands in it. */
    private static String mac(String cookie) {
        if (cookie == null) {
            return null;
        }
        Matcher mac = MAC.matcher(URLDecoder.decode(cookie, StandardCharsets.UTF_8));
        return mac.find() ? mac.group() : null;
    }

    /** The catalogue's portal account of a MAC address (its mac, phone and end date), or null. */
    private JsonObject portalAccount(String mac) {
        for (JsonElement element : catalogue.getAsJsonArray("portal_accounts")) {
            if (element.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(mac)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- the subtitle service's login ----

    private void subtitleLogin(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.has("username") || !body.has("password")) {
            send(exchange, 400, "application/json", "{\"status\":400}");
            return;
        }
        // Any username and password get a fresh token: the password is never compared, where the
        // real login service checks credentials.
        JsonObject answer = new JsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("username", body.get("username").getAsString());
        answer.add("user", user);
        answer.addProperty("token", UUID.randomUUID().toString());
        answer.addProperty("status", 200);
        sendJson(exchange, 200, answer);
    }

    // ---- plumbing ----

    private String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        format.setTimeZone(zone);
        return format.format(millis);
    }

    private long parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        format.setTimeZone(zone);
        try {
            return format.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                String[] pair = part.split("=", 2);
                query.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void sendJs(HttpExchange exchange, JsonElement js) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("js", js);
        sendJson(exchange, 200, answer);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json", new Gson().toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
