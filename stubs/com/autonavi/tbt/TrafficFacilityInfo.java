// Stand-in for the AMap navigation SDK's TrafficFacilityInfo (com.autonavi.tbt), not served: only a callback's parameter type; the stand-in never sends one.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
