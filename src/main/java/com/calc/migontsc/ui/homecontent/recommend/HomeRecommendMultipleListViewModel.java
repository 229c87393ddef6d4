/*
 * Page-level view model shared by the recommend page's item view models. Tiles post a clicked
 * video to its LiveData, and showMore launches MoreVideosActivity for the topic the page holds.
 */
package com.calc.migontsc.ui.homecontent.recommend;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.iaznl.lib.network.entity.RecommandVideosEntity;

import app.home.recommend.more.MoreVideosActivity;

/**
 * Parent of the recommend page's item view models: their clicks post here.
 */
public class HomeRecommendMultipleListViewModel extends AndroidViewModel {
    /**
     * The video that a tile's click posts; the home page opens it.
     */
    public MutableLiveData<RecommandVideosEntity> videoClickEvent = new MutableLiveData<>();
    /**
     * The topic this page shows; set by whoever creates the view model.
     */
    public int topicId;

    public HomeRecommendMultipleListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Opens the more videos screen for this page's topic.
     */
    public void showMore() {
        // showMore reads topicId at the moment it is called, so the field must be set beforehand
        // (it is 0 if never set). Starting an activity from the application context requires
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(getApplication(), MoreVideosActivity.class)
                .putExtra(MoreVideosActivity.EXTRA_TOPIC_ID, topicId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }
}
