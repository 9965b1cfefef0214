// Stand-in for the SoundCloud tracks API, which can't be had here. GET /tracks?q=WORDS answers the JSON list of
// the tracks of its own small catalogue whose title holds every word asked; it serves no audio.
// Start: java stubs/soundcloud/TracksServer.java PORT
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.StringJoiner;

public class TracksServer {

    // the track id is its place in the list, from 1
    static final String[] CATALOGUE = {
            "Zé Neto & Cristiano - Notificação Preferida",
            "Zé Neto & Cristiano - Largado às Traças",
            "Zé Neto & Cristiano - Status Que Eu Não Queria",
            "Marília Mendonça - Supera",
    };

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/tracks", exchange -> {
            String words = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("q=")) {
                    words = URLDecoder.decode(param.substring(2), UTF_8);
                }
            }
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (int id = 1; id <= CATALOGUE.length; id++) {
                if (matches(CATALOGUE[id - 1], words)) {
                    json.add("{\"id\":" + id + ",\"title\":\"" + CATALOGUE[id - 1] + "\",\"stream_url\":\"https://api.soundcloud.com/tracks/"
                            + id + "/stream\",\"artwork_url\":null}");
                }
            }
            byte[] body = json.toString().getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("SoundCloud tracks API stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    static boolean matches(String title, String words) {
        for (String word : words.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!title.toLowerCase(Locale.ROOT).contains(word)) {
                return false;
            }
        }
        return true;
    }
}
