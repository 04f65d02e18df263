/*
 * Image keys whose constant names also serve as atlas region names.
 */
package core.sdk.leaderboard.ui;

public enum LeaderboardResourceName {
    background, table_background,

    tag_background,

    table_row, table_user_row, table_row_top1, table_row_top2, table_row_top3,
    // other images
    star
}
