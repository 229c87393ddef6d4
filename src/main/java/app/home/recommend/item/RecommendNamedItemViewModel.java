/*
 * Turns one video into the bindable state of a named tile and decides what onClickItem does. The
 * constructor first checks the name with m_2.b. When that returns true, only nameEmpty is set.
 * Otherwise the score or subtitle and the badge come from the video's type and icon fields.
 * onClickItem repeats the same name check to either post the video or call a.showMore().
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

public class RecommendNamedItemViewModel extends b_2<HomeRecommendMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<Boolean> nameEmpty = new ObservableField<>(false);
    public RecommandVideosEntity video;
    public Drawable iconDrawable;
    public int moduleId;

    public z.b.a.b.a.b_2 clickCommand = new z.b.a.b.a.b_2<>(() -> onClickItem());

    public RecommendNamedItemViewModel(@NonNull HomeRecommendMultipleListViewModel homeRecommendMultipleListViewModel, RecommandVideosEntity video, int module_id) {
        super(homeRecommendMultipleListViewModel);
        this.video = video;
        this.moduleId = module_id;
        if (m_2.b(video.getVod_name())) {
            nameEmpty.set(true);
        } else {
            nameEmpty.set(false);
            // Type 1 shows only a formatted score, and only when m_2.b returns false for the score
            // text. For types 2 and 4, a finished series with total 24 gives "24" followed by the
            // finished suffix; an unfinished one formats series_updated_to with vod_serial. Any
            // other type shows the collection title, where + "" turns a null title into the text
            // "null".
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

            // Icon types other than 1 and 2 leave iconDrawable null.
            if (video.getIcon_type() == 1) {
                iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_1);
            } else if (video.getIcon_type() == 2) {
                iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_2);
            }

        }
    }

    private void onClickItem() {
        // The module id is written onto the shared video object before posting. A tile whose name
        // m_2.b accepts calls a.showMore() instead.
        if (!m_2.b(video.getVod_name())) {
            video.setModule_id(moduleId);
            a.videoClickEvent.setValue(video);
        } else {
            a.showMore();
        }
    }
}
