// Stand-in for the ad monitoring service (com.tormevex.base.http): impressions and clicks go nowhere.
package com.tormevex.base.http;

public class MonitorDataMan {
    private static final MonitorDataMan dataMan = new MonitorDataMan();

    public static MonitorDataMan getDataMan() {
        return dataMan;
    }

    public void transfer(String creativeId, String event) {
    }
}
