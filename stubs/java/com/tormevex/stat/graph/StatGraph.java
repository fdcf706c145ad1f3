// Stand-in for the statistics service (com.tormevex.stat.graph): nothing is sent over the network.
package com.tormevex.stat.graph;

public class StatGraph {
    public static void openSession() {
    }

    public static void setUser(String openId, String loginType, String nickname) {
    }

    public static void onPageView(String type, String value) {
    }
}
