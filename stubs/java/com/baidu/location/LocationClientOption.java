// Stand-in for the Baidu location SDK (com.baidu.location): settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {

    /** Milliseconds between results; below 1000 only one result is given per start(). */
    int scanSpan;
    /** Whether GPS may be asked for a fresh fix. */
    boolean openGps = true;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
