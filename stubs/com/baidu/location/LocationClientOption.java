/* Stand-in for the Baidu location SDK (not served): the options the program sets (the stand-in reads the address one). */
package com.baidu.location;

public final class LocationClientOption {

    public enum LocationMode {
        Battery_Saving
    }

    LocationMode mode;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setOpenAutoNotifyMode(int minTimeMs, int minDistanceM, int sensitivity) {
    }
}
