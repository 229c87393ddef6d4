/*
 * Carries just a module's name, stored into the inherited field b, with no items, data or commands
 * of its own.
 */
package app.home.recommend.item;

import androidx.annotation.NonNull;

import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

import z.b.a.a.d;

public class RecommendTitleViewModel extends d<HomeRecommendMultipleListViewModel> {


    public RecommendTitleViewModel(@NonNull HomeRecommendMultipleListViewModel homeRecommendMultipleListViewModel, String moduleName) {
        super(homeRecommendMultipleListViewModel);
        b = moduleName;
    }
}
