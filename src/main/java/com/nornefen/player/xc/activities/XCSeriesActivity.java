/*
 * Fills two lists: the series categories left after the user's hidden categories are applied, and
 * the series of the category that was last chosen, starting with the first. A category click
 * reloads seriesModels from the Realm store and redraws the second list. A series click reads that
 * same field, so its positions match the list on screen. Choosing a series starts the info screen
 * with the series id and name as extras.
 */
package com.nornefen.player.xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Series: the shown categories and the chosen one's series; a series opens its info screen.
 */
public class XCSeriesActivity extends AppCompatActivity {
    private boolean is_m3u;
    private List<CategoryModel> categoryModels;
    private List<SeriesModel> seriesModels = new ArrayList<>();
    private ListView list_series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcseries);
        Utils.FullScreenCall(this);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        // Any portal type other than this one fixed value, compared ignoring case, counts as M3U.
        // The flag is passed to every category query.
        is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-4229212ea98a39fd7ebaf1a9c4828cf2", "ScKit-a9a823a401e9e772"));
        ListView list_categories = findViewById(R.id.list_categories);
        list_series = findViewById(R.id.list_series);

        // Called before the shared filtered list is read, with the hidden-category setting and
        // this context. The screen then keeps PurpleApp.series_categories_filter as its category
        // list.
        Constants.getSeriesGroupModels(preferenceHelper.getSharedPreferenceInvisibleSeriesCategories(), this);
        categoryModels = PurpleApp.series_categories_filter;
        Utils.showNames(list_categories, categoryModels, CategoryModel::getName);
        list_categories.setOnItemClickListener((parent, view, position, id) -> showSeries(position));
        // The field is read at click time, so the click uses the series of the category shown
        // last, not the list that existed in onCreate.
        list_series.setOnItemClickListener((parent, view, position, id) -> openSeries(seriesModels.get(position)));
        // With no categories, the series list stays empty and seriesModels keeps its empty
        // starting list.
        if (!categoryModels.isEmpty()) {
            showSeries(0);
        }
    }

    private void showSeries(int category_pos) {
        // Replaces both the field and the shown names, which keeps click positions in step with
        // the rows.
        seriesModels = RealmController.with().getXCSeriesModelsByCategory(categoryModels.get(category_pos), "", is_m3u, 0);
        Utils.showNames(list_series, seriesModels, SeriesModel::getName);
    }

    private void openSeries(SeriesModel series) {
        Intent intent = new Intent(this, XCSeriesInfoActivity.class);
        intent.putExtra(StringDecoder.decode("ScKit-14269de591d8e894a4aabdd8893fc4cc", "ScKit-a9a823a401e9e772"), series.getSeries_id());
        intent.putExtra(StringDecoder.decode("ScKit-dd0864b5b6fcccb0058cd01c32cc8712", "ScKit-a9a823a401e9e772"), series.getName());
        startActivity(intent);
    }
}
