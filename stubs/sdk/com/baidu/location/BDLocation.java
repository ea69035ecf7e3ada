package com.baidu.location;

/**
 * Stand-in for Baidu Location's fix (com.baidu.location, not served by any registry; see
 * LocationClient).
 */
public class BDLocation {

    private final String province;

    public BDLocation(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }
}
