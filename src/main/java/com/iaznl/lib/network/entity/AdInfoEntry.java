/*
 * Gson-shaped holder of the ad configuration; MoreVideosTest sets and clears its single list to
 * switch the ad slot on and off.
 */
package com.iaznl.lib.network.entity;

import java.util.List;

/**
 * Ad configuration by position; the app reads only whether position 17 holds any ad.
 */
public class AdInfoEntry {
    private List<Object> ad_position_17;

    public List<Object> getAd_position_17() {
        return ad_position_17;
    }

    public void setAd_position_17(List<Object> ad_position_17) {
        this.ad_position_17 = ad_position_17;
    }
}
