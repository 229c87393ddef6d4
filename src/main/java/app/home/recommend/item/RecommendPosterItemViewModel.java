/*
 * Derives a poster tile's score or subtitle and its badge from one video. It wires clickCommand to
 * openVideo, which writes the module id onto the video and posts it to a.videoClickEvent. Values a
 * branch skips stay null.
 */
package app.home.recommend.item;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import app.util.ScoreFormatter;
import lib.base.app.AppContext;

import z.b.a.a.b_2;
import z.b.a.c.m_2;

public class RecommendPosterItemViewModel extends b_2<HomeRecommendMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public RecommandVideosEntity video;
    public Drawable iconDrawable;
    public int moduleId;

    public z.b.a.b.a.b_2 clickCommand = new z.b.a.b.a.b_2<>(() -> openVideo());

    public RecommendPosterItemViewModel(@NonNull HomeRecommendMultipleListViewModel homeRecommendMultipleListViewModel, RecommandVideosEntity video, int moduleId) {
        super(homeRecommendMultipleListViewModel);
        this.video = video;
        this.moduleId = moduleId;
        // Type 1 yields only a score, set when m_2.b returns false for the score text. Types 2 and
        // 4 yield progress: vod_isend 1 with total 8 gives "8" then the finished suffix, else the
        // updated-to string with vod_serial. Every other type uses the collection title; + ""
        // makes a null title read "null".
        if (video.getType_pid() == 1) {
            if (!m_2.b(video.getVod_douban_score())) {
                scoreText.set(ScoreFormatter.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            if (video.getVod_isend() == 1) {
                subtitle.set(video.getVod_total() + AppContext.getContext().getResources().getString(R.string.series_finished_suffix));
            } else {
                subtitle.set(AppContext.getContext().getResources().getString(R.string.series_updated_to, video.getVod_serial()));
            }
        } else {
            subtitle.set(video.getCollection_new_title() + "");
        }

        // Icon type 1 or 2 picks the matching badge drawable from the application context; other
        // values keep iconDrawable null.
        if (video.getIcon_type() == 1) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_1);
        } else if (video.getIcon_type() == 2) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_2);
        }
    }

    private void openVideo() {
        // The module id is written before posting so the posted video carries it.
        video.setModule_id(moduleId);
        a.videoClickEvent.setValue(video);
    }
}
