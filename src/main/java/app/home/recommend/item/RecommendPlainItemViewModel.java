/*
 * Derives a plain tile's text and badge from one video. It wires clickCommand to openVideo, which
 * stamps the module id onto the video and posts it to a.videoClickEvent. The constructor picks the
 * text by type_pid, then the badge by icon_type. Fields a branch does not set keep their initial
 * null value.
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

public class RecommendPlainItemViewModel extends b_2<HomeRecommendMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public RecommandVideosEntity video;
    public Drawable iconDrawable;
    public z.b.a.b.a.b_2 clickCommand = new z.b.a.b.a.b_2<>(() -> openVideo());
    public int moduleId;

    public RecommendPlainItemViewModel(@NonNull HomeRecommendMultipleListViewModel homeRecommendMultipleListViewModel, RecommandVideosEntity video, int moduleId) {
        super(homeRecommendMultipleListViewModel);
        this.video = video;
        this.moduleId = moduleId;
        // Type 1 gets a ScoreFormatter score only when m_2.b returns false for the score text, and
        // subtitle stays null. For types 2 and 4, a finished series with total 12 reads "12" plus
        // the finished suffix; otherwise series_updated_to is formatted with vod_serial. Other
        // types get the collection title, with + "" making null the text "null".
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

        // Only icon types 1 and 2 get a badge; any other value leaves iconDrawable null.
        if (video.getIcon_type() == 1) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_1);
        } else if (video.getIcon_type() == 2) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_2);

        }
    }

    private void openVideo() {
        // The id is set on the video object itself, so whatever reads it from a.videoClickEvent
        // gets moduleId along with it.
        video.setModule_id(moduleId);
        a.videoClickEvent.setValue(video);
    }
}
