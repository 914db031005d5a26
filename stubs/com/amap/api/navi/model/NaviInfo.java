// Stand-in for the AMap navigation SDK's NaviInfo (com.amap.api.navi.model), not served.
package com.amap.api.navi.model;

public class NaviInfo {

    private final int curStepRetainDistance;
    private final String nextRoadName;

    public NaviInfo(int curStepRetainDistance, String nextRoadName) {
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
