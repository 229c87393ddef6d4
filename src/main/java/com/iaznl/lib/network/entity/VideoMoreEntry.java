/*
 * Gson target for one page's result: the list of videos, null when the JSON has no vod_list.
 */
package com.iaznl.lib.network.entity;

import java.util.List;

/**
 * One page of a topic's videos.
 */
public class VideoMoreEntry {
    private List<RecommandVideosEntity> vod_list;

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
