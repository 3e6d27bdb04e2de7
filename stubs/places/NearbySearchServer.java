package places;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the places nearby-search service: answers ?location=LAT,LNG&radius=R&type=T with the
 * places of places.csv (place_id,name,type,lat,lng,open_now) of type T within R metres of LAT,LNG.
 */
public class NearbySearchServer {

    // Starts it on a free port of 127.0.0.1 and returns its endpoint.
    public static String start() throws IOException {
        List<String> places = Files.readAllLines(Paths.get("stubs/places/places.csv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String[] at = param(query, "location").split(",");
            String type = param(query, "type");
            double radius = Double.parseDouble(param(query, "radius"));
            StringBuilder results = new StringBuilder();
            for (String line : places) {
                String[] p = line.split(",", -1);
                if (p[2].equals(type) && distance(at, p[3], p[4]) <= radius) {
                    results.append(String.format("%s{\"name\":\"%s\",\"place_id\":\"%s\",\"geometry\":{\"location\":{\"lat\":%s,\"lng\":%s}}%s}",
                            results.length() == 0 ? "" : ",", p[1], p[0], p[3], p[4], p[5].isEmpty() ? "" : ",\"opening_hours\":{\"open_now\":" + p[5] + "}"));
                }
            }
            // Unlike the real nearby-search service, which needs a key and returns a status field
            // and at most twenty results per page with a token for the next, this stub ignores any
            // key and returns every match in one reply without a status.
            byte[] body = ("{\"results\":[" + results + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String param(String query, String name) {
        return query.replaceAll(".*(^|&)" + name + "=([^&]*).*", "$2");
    }

    // Great-circle distance in metres from at (lat, lng) to lat,lng.
    private static double distance(String[] at, String lat, String lng) {
        double lat1 = Math.toRadians(Double.parseDouble(at[0])), lat2 = Math.toRadians(Double.parseDouble(lat));
        double dLng = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(at[1]));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
