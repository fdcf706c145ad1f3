/*
 * Plain holder for a profile parsed from the server's json by QuanziDataMan's object parser; it
 * has getters and no setters.
 */
package com.tormevex.quanzi;

/**
 * The community profile of a user: coins and friend counts.
 */
public class UserProfile {
    private long userId;
    private int goldCoins;
    private int silverCoins;
    private int friendCount;
    private int toFriendCount;

    public long getUserId() {
        return userId;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public int getSilverCoins() {
        return silverCoins;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getToFriendCount() {
        return toFriendCount;
    }
}
