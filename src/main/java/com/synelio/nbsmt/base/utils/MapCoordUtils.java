package com.synelio.nbsmt.base.utils;

/**
 * Map coordinate conversions for handing a point to other map apps.
 */
public class MapCoordUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Baidu's BD-09 point to the GCJ-02 point the other Chinese map apps use: {latitude,
     * longitude}.
     */
    public static double[] map_bd2hx(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
