// Stand-in for the Baidu location SDK (com.baidu.location): one location result.
package com.baidu.location;

public class BDLocation {

    /** A fix was found. */
    static final int TYPE_FIX = 161;
    /** No fix could be had (no permission, no provider, no answer in time). */
    static final int TYPE_NONE = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 161 for a fix, 167 when there is none. */
    public int getLocType() {
        return locType;
    }

    /** Double.MIN_VALUE when there is no fix. */
    public double getLatitude() {
        return latitude;
    }

    /** Double.MIN_VALUE when there is no fix. */
    public double getLongitude() {
        return longitude;
    }
}
