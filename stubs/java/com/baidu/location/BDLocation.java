/* Stand-in for Baidu Location (com.baidu.location): one location fix. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    private final double latitude;
    private final double longitude;
    private final String coorType;

    public BDLocation(double latitude, double longitude, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * Always the GPS type in this stub, unlike Baidu's SDK, which reports the source type of each
     * fix.
     */
    public int getLocType() {
        return TypeGpsLocation;
    }
}
