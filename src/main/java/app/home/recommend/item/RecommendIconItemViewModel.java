/*
 * Holds one icon tile's video and wires clickCommand to openVideo.
 */
package app.home.recommend.item;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import z.b.a.a.b_2;

public class RecommendIconItemViewModel extends b_2<HomeRecommendMultipleListViewModel> {
    public Drawable icon;
    public z.b.a.b.a.b_2 clickCommand;
    public RecommandVideosEntity video;

    public RecommendIconItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity entity, int module_id) {
        super(viewModel);
        clickCommand = new z.b.a.b.a.b_2<>(() -> openVideo());
        this.video = entity;
    }

    private void openVideo() {
        // Posts the very video object this tile was built with, setting no module id on it first.
        // The Named, Plain, Poster and VideoSimple tiles set one.
        a.videoClickEvent.setValue(video);
    }
}
