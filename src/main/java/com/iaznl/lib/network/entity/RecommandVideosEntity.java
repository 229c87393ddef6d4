/*
 * Plain data object that Gson fills from the API's video JSON. Only module_id has a setter, so it
 * is the one field app code changes after parsing. Serializable so that a whole video can travel
 * as an Intent extra, the way MoreVideosActivity returns it.
 */
package com.iaznl.lib.network.entity;

import java.io.Serializable;

/**
 * A video as the API sends it (Gson fields under their JSON names).
 */
public class RecommandVideosEntity implements Serializable {
    /**
     * A field absent from the JSON keeps its Java default: 0 for the ints and null for the
     * strings, so a video parsed from "{}" has module_id 0 and a null name.
     */
    private int module_id;
    private String vod_name;
    private int type_pid;
    private String vod_douban_score;
    private int vod_isend;
    private int vod_total;
    private String vod_serial;
    private String collection_new_title;
    private int icon_type;
    private String vod_actor;
    private String remarks;

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public int getType_pid() {
        return type_pid;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public int getVod_total() {
        return vod_total;
    }

    public String getVod_serial() {
        return vod_serial;
    }

    public String getCollection_new_title() {
        return collection_new_title;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getRemarks() {
        return remarks;
    }
}
