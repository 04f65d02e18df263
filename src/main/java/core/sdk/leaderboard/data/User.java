package core.sdk.leaderboard.data;

/**
 * A leaderboard user as the server sends it. The token identifies this device's user.
 */
public class User {
    public Integer rank;
    public String name;
    public String token;
    public Double score;
    public boolean isCurrentUser;
}
