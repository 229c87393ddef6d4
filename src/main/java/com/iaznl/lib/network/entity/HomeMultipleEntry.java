/*
 * Gson maps a recommend module's JSON onto these classes: module_id, then block_list, where each
 * block holds a vod_list of videos. Either list stays null when the JSON leaves it out.
 */
package com.iaznl.lib.network.entity;

import java.util.List;

/**
 * A module of the recommend page: its id and its blocks of videos.
 */
public class HomeMultipleEntry {
    private int module_id;
    private List<BlockListEntry> block_list;

    public int getModule_id() {
        return module_id;
    }

    public List<BlockListEntry> getBlock_list() {
        return block_list;
    }

    public static class BlockListEntry {
        private List<RecommandVideosEntity> vod_list;

        public List<RecommandVideosEntity> getVod_list() {
            return vod_list;
        }
    }
}
