package com.synelio.nbsmt.core.businessmodules.publicbike.utils;

/**
 * Coordinate conversions for handing points to other map apps.
 */
public class MapTranslateUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Converts a Baidu (BD-09) point to the GCJ-02 ("Mars") system that Amap and Tencent maps use.
     *
     * @return {latitude, longitude} in GCJ-02
     */
    public static double[] map_bd2hx(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
