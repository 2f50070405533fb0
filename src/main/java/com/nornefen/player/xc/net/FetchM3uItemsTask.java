/*
 * Fetches an M3U playlist over HTTP and turns it into M3UItem objects. doInBackground sends the
 * optional headers, refuses any answer other than 200 and hands a UTF-8 reader to parse. parse
 * pairs each #EXTINF line, read for its attributes and title, with the next URL line. NetworkTask
 * runs doInBackground and routes its result or exception.
 */
package com.nornefen.player.xc.net;

import iptv.m3u.parser.M3UItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads an M3U playlist and parses its entries: each #EXTINF line (tvg-id, tvg-logo,
 * group-title, the title after the last comma) with the URL line that follows it.
 */
public class FetchM3uItemsTask extends NetworkTask<Void, Void, List<M3UItem>> {
    /**
     * Matches key="value" pairs: the key is letters, digits, underscore or hyphen, and the value
     * runs to the next double quote, so a value cannot contain a quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    private final String url;
    private final Map<String, String> headers;

    /** headers: request headers to send, or null. */
    public FetchM3uItemsTask(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    protected List<M3UItem> doInBackground() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (headers != null) {
            headers.forEach(connection::setRequestProperty);
        }
        // A non-200 answer becomes an IllegalStateException, which NetworkTask sends to the
        // generic listener, not the network-unavailable one.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        // The body is always decoded as UTF-8, whatever charset the server names.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            return parse(reader);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Static and fed any reader, so it can be exercised without a connection.
     */
    static List<M3UItem> parse(BufferedReader reader) throws java.io.IOException {
        List<M3UItem> items = new ArrayList<>();
        M3UItem current = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // A new #EXTINF always starts a fresh item; a previous item that never got its URL
            // line is dropped.
            if (line.startsWith("#EXTINF")) {
                current = new M3UItem();
                Matcher attribute = ATTRIBUTE.matcher(line);
                while (attribute.find()) {
                    switch (attribute.group(1)) {
                        case "tvg-id": current.setChannelId(attribute.group(2)); break;
                        case "tvg-logo": current.setLogoURL(attribute.group(2)); break;
                        case "group-title": current.setGroupTitle(attribute.group(2)); break;
                        // Attributes other than the three named ones are ignored.
                        default: break;
                    }
                }
                // The title is the text after the last comma, so a comma inside the title cuts it:
                // a line ending in ",World, Today" gives "Today"; with no comma the whole line is
                // taken.
                current.setChannelName(line.substring(line.lastIndexOf(',') + 1).trim());
            } else if (current != null && !line.isEmpty() && !line.startsWith("#")) {
                current.setStreamURL(line);
                items.add(current);
                // Clearing current stops one #EXTINF from claiming two URL lines.
                current = null;
            }
        }
        return items;
    }
}
