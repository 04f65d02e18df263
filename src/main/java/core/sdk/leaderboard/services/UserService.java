package core.sdk.leaderboard.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Json;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataUser;
import core.sdk.leaderboard.data.User;

/**
 * Talks to the leaderboard HTTP API and keeps LeaderboardData.currentUser in step with local
 * storage. The libGDX response listeners run on a network thread, not the render thread: they
 * read the reply there and hand the rest to the render thread, which also reads and writes the
 * saved user and draws the screen that the callbacks change.
 */
public class UserService {

    /**
     * Returns at once. While a new-user request is still in flight, the result is null or has no
     * token.
     */
    public static User getUserOfDevice() {
        getUserOfDevice(null, null);
        return LeaderboardData.currentUser;
    }

    /**
     * Loads the user of this device from storage, or requests a new user from the API
     * when none with a token is stored.
     */
    public static User getUserOfDevice(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail) {
        // Each call reloads from storage, replacing whatever currentUser held in memory.
        loadUserFromStorage();
        // A stored user without a token counts as no user.
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            requestApiForNewUser(runnableActionSuccess, runnableActionFail);
        } else {
            // On this branch success runs synchronously. On the other branch it runs only after
            // the HTTP reply.
            if (runnableActionSuccess != null) runnableActionSuccess.run();
        }
        return LeaderboardData.currentUser;
    }

    public static void updateScore(final Double score) {
        // With no token yet, this first obtains a user and then retries. If that request fails,
        // the empty fail action means the score is not sent.
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            getUserOfDevice(new RunnableAction() {
                @Override
                public void run() {
                    updateScore(score);
                }
            }, new RunnableAction() {
                @Override
                public void run() {
                }
            });
        } else {
            // The score is set locally first. The server's reply then replaces currentUser as a
            // whole.
            LeaderboardData.currentUser.score = score;
            requestApiToUpdateUserScore();
        }
    }

    /**
     * Does nothing when no user is loaded. The new name is saved to storage right away, without
     * waiting for the server.
     */
    public static void updateUserInfo(final String name) {
        if (LeaderboardData.currentUser != null) {
            LeaderboardData.currentUser.name = name;
            requestApiToUpdateUserInfo();
            updateCurrentUserToStorage();
        }
    }

    public static void getListUserLeaderboard(final  RunnableAction runnableActionSuccess,final RunnableAction runnableActionFail, String tagName) {
        if (LeaderboardData.currentUser == null) {
            if (runnableActionFail != null)
                runnableActionFail.run();
            return;
        }
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/leaderboard?token=%s&leaderboard=%s", LeaderboardData.currentUser.token, tagName);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                Json json = Util.getJsonConfig();

                String data = httpResponse.getResultAsString();
                ResponseDataLeaderboard responseDataLeaderboard = json.fromJson(ResponseDataLeaderboard.class, data);
                // A reply that was cut off (empty) or carries no data counts as a failure.
                if (responseDataLeaderboard == null || responseDataLeaderboard.data == null) {
                    failed(null);
                    return;
                }
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The server's board replaces the shared one, and the user's rank is copied onto
                        // currentUser. Both are then persisted.
                        LeaderboardData.dataLeaderboard = responseDataLeaderboard.data;
                        LeaderboardData.currentUser.rank = responseDataLeaderboard.data.user.rank;

                        updateCurrentUserToStorage();
                        updateLeaderBoardToLocalStorage(tagName);

                        if (runnableActionSuccess != null) runnableActionSuccess.run();
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                if (runnableActionFail != null) Gdx.app.postRunnable(runnableActionFail::run);
            }

            @Override
            public void cancelled() {

            }
        });
    }


    /**
     * Request api to update user (name, etc.)
     * GET: SERVICE_URL/user/edit?token=&name=
     */
    public static void requestApiToUpdateUserInfo() {
        // Fire-and-forget: the reply and any failure are ignored.
        if (LeaderboardData.currentUser == null)
            return;
        // The name is user-entered, so it is URL-encoded and may contain spaces or '&'.
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/edit?token=%s&name=%s", LeaderboardData.currentUser.token, encode(LeaderboardData.currentUser.name));

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {}

            @Override
            public void failed(Throwable t) {}

            @Override
            public void cancelled() {}
        });
    }

    // URL-encodes a query value; null stays null
    private static String encode(String value) {
        if (value == null)
            return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this fallback is not reached in practice.
            return value;
        }
    }

    /**
     * Request api for new user
     * GET: SERVICE_URL/user
     */
    public static void requestApiForNewUser() {
        requestApiForNewUser(null, null);
    }

    public static void requestApiForNewUser(final RunnableAction runnableActionSuccess, RunnableAction runnableActionFail) {
        // If a user with a token already exists, nothing is requested and neither callback runs.
        if (LeaderboardData.currentUser != null && LeaderboardData.currentUser.token != null)
            return;
        String url = LeaderboardConfig.SERVICE_URL + "/user";
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, userReply(runnableActionSuccess, runnableActionFail));
    }

    /**
     * Request api to update the user's score
     * GET: SERVICE_URL/user/score?token=&score=&leaderboard=
     */
    public static void requestApiToUpdateUserScore() {
        requestApiToUpdateUserScore(null);
    }
    public static void requestApiToUpdateUserScore(final RunnableAction runnableAction) {
        if (LeaderboardData.currentUser == null)
            return;
        // The score is formatted with Double.toString: 1500.0 gives "1500.0" and 10000000.0 gives
        // "1.0E7". The tag comes from LeaderboardData.requestTagName.
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/score?token=%s&score=%s&leaderboard=%s", LeaderboardData.currentUser.token, LeaderboardData.currentUser.score, LeaderboardData.requestTagName);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, userReply(runnableAction, null));
    }

    /**
     * The listener for a reply that carries the user: the server's user replaces the in-memory
     * one (with its token, and the score just sent) and is saved, so that later launches reuse its
     * token. A reply that was cut off (empty) or carries no data counts as a failure. Null
     * callbacks are skipped.
     */
    static Net.HttpResponseListener userReply(final RunnableAction runnableActionSuccess, final RunnableAction runnableActionFail) {
        return new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String data = httpResponse.getResultAsString();

                Json json = Util.getJsonConfig();
                ResponseDataUser responseDataUser = json.fromJson(ResponseDataUser.class, data);
                if (responseDataUser == null || responseDataUser.data == null) {
                    failed(null);
                    return;
                }
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        LeaderboardData.currentUser = responseDataUser.data.user;
                        updateCurrentUserToStorage();
                        if (runnableActionSuccess != null) runnableActionSuccess.run();
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                if (runnableActionFail != null) Gdx.app.postRunnable(runnableActionFail::run);
            }

            @Override
            public void cancelled() {

            }
        };
    }

    public static void updateCurrentUserToStorage() {
        DataStorage.saveData(LeaderboardData.currentUser, User.class);
    }

    public static void loadUserFromStorage() {
        LeaderboardData.currentUser = DataStorage.loadData(User.class);
    }

    public static void updateLeaderBoardToLocalStorage(String tagName) {
        // One stored copy per leaderboard tag, under the key "leaderboard_" followed by the tag
        // name of the fetched board.
        DataStorage.saveData(LeaderboardData.dataLeaderboard, DataLeaderboard.class, "leaderboard_" + tagName);
    }
}
