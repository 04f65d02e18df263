/*
 * Runs an in-memory leaderboard HTTP service on the loopback address, where a single synchronized
 * handle method serves every path, so the users and boards maps change one request at a time. A
 * path ending in /user creates a user with a random token. Other paths need a known token, and all
 * but /user/edit also need a leaderboard parameter, else the reply is 404. Scores are kept per
 * board by token, ranked and sorted give ranks by descending score, and answer writes the JSON
 * reply.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import core.classes.Util;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataUser;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.data.UserLeaderboard;

/**
 * Stand-in for the game's leaderboard server, on this machine's loopback. It answers the four
 * calls of UserService from what it was sent: GET /user (a new user with a new token),
 * /user/score?token&amp;score&amp;leaderboard, /user/edit?token&amp;name and
 * /leaderboard?token&amp;leaderboard (that board ranked by score, and the asking user with its rank).
 * Start: java ... standins.LeaderboardServerStandIn [port], then start the game with
 * -Dleaderboard.url=http://localhost:port.
 */
public class LeaderboardServerStandIn {
    final Map<String, User> users = new HashMap<>();
    final Map<String, Map<String, Double>> boards = new HashMap<>();
    final HttpServer server;

    public LeaderboardServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        User user = users.get(query.get("token"));
        DataLeaderboard data = new DataLeaderboard();
        if (path.endsWith("/user")) {
            user = new User();
            user.token = UUID.randomUUID().toString();
            user.name = "Player " + (users.size() + 1);
            user.score = 0d;
            users.put(user.token, user);
            data.user = user;
        } else if (user == null || !query.containsKey("leaderboard") && !path.endsWith("/user/edit")) {
            answer(exchange, 404, "{}");
            return;
        } else if (path.endsWith("/user/edit")) {
            user.name = query.get("name");
            data.user = user;
        } else if (path.endsWith("/user/score")) {
            Map<String, Double> board = boards.computeIfAbsent(query.get("leaderboard"), k -> new LinkedHashMap<>());
            board.put(user.token, Double.parseDouble(query.get("score")));
            data.user = ranked(user, board);
            data.user.token = user.token;
        } else if (path.endsWith("/leaderboard")) {
            Map<String, Double> board = boards.getOrDefault(query.get("leaderboard"), new LinkedHashMap<>());
            for (String token : sorted(board)) {
                data.leaderboard.add(new UserLeaderboard(ranked(users.get(token), board)));
            }
            data.user = ranked(user, board);
        } else {
            answer(exchange, 404, "{}");
            return;
        }
        ResponseDataUser response = new ResponseDataUser();
        response.data = data;
        answer(exchange, 200, Util.getJsonConfig().toJson(response));
    }

    /**
     * A copy of the user, without token, with its score and rank on the board; one not on the board
     * has score 0 and ranks after all who are.
     */
    User ranked(User user, Map<String, Double> board) {
        List<String> tokens = sorted(board);
        User copy = new User();
        copy.name = user.name;
        copy.score = board.getOrDefault(user.token, 0d);
        copy.rank = tokens.contains(user.token) ? tokens.indexOf(user.token) + 1 : tokens.size() + 1;
        return copy;
    }

    List<String> sorted(Map<String, Double> board) {
        List<String> tokens = new ArrayList<>(board.keySet());
        tokens.sort((a, b) -> Double.compare(board.get(b), board.get(a)));
        return tokens;
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        LeaderboardServerStandIn server = new LeaderboardServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Leaderboard stand-in on http://localhost:" + server.getPort());
    }
}
