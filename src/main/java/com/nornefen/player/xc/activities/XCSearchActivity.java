/*
 * Searches the store by name as the user types. It lists either live channels or, when the "live"
 * extra is false, movies followed by series. A tapped movie or series opens its info screen. A
 * tapped channel opens XCLiveActivity, with the channel's category index and its index within that
 * category computed as home does.
 */
package com.nornefen.player.xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.MovieModel;
import com.nornefen.player.xc.model.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Search by name: live channels, or (is_live false) movies and series. A result opens the live
 * screen, the movie's info or the series' info.
 */
public class XCSearchActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Defaults to true, so without the extra the search covers live channels.
     */
    private boolean is_live;
    private ListView list_results;
    /** What each row of the list stands for: an EPGChannel, a MovieModel or a SeriesModel. */
    private final List<Object> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcsearch);
        Utils.FullScreenCall(this);
        is_live = getIntent().getBooleanExtra(StringDecoder.decode("ScKit-de4ec7a1346eebca7afe9d422f199274", "ScKit-028829f0a777b98e"), true);
        EditText et_search = findViewById(R.id.et_search);
        list_results = findViewById(R.id.list_results);
        // This activity is its own watcher; only afterTextChanged does any work.
        et_search.addTextChangedListener(this);
        list_results.setOnItemClickListener((parent, view, position, id) -> open(results.get(position)));
    }

    @Override
    public void afterTextChanged(Editable text) {
        String key = text.toString();
        // Each keystroke clears and rebuilds the results from the store, so the list always
        // matches the whole current text, even when it is empty.
        results.clear();
        if (is_live) {
            results.addAll(RealmController.with().getLiveChannelsByKey(key, false));
        } else {
            // Movies are added before series, so movie rows come first.
            results.addAll(RealmController.with().getMoviesByKey(key, false));
            results.addAll(RealmController.with().getSeriesByKey(key));
        }
        Utils.showNames(list_results, results, XCSearchActivity::nameOf);
    }

    private static String nameOf(Object result) {
        if (result instanceof EPGChannel) {
            return ((EPGChannel) result).getName();
        }
        // Anything that is neither a channel nor a movie is cast to SeriesModel, which holds only
        // while results contains these three types.
        return result instanceof MovieModel ? ((MovieModel) result).getName() : ((SeriesModel) result).getName();
    }

    private void open(Object result) {
        Intent intent;
        if (result instanceof MovieModel) {
            intent = new Intent(this, XCMovieInfoActivity.class);
            // The movie screen gets the name and stream id; the series branch below passes the
            // series id and name.
            intent.putExtra(StringDecoder.decode("ScKit-f9b71f6ae39e0d5626b7125f75f6ba4b", "ScKit-cb5ef3bc3f6c69e2"), ((MovieModel) result).getName());
            intent.putExtra(StringDecoder.decode("ScKit-846f8ff985cb7b3f764cb61919e0bbbd", "ScKit-3f99aefc8b304498"), ((MovieModel) result).getStream_id());
        } else if (result instanceof SeriesModel) {
            intent = new Intent(this, XCSeriesInfoActivity.class);
            intent.putExtra(StringDecoder.decode("ScKit-14269de591d8e894a4aabdd8893fc4cc", "ScKit-a9a823a401e9e772"), ((SeriesModel) result).getSeries_id());
            intent.putExtra(StringDecoder.decode("ScKit-dd0864b5b6fcccb0058cd01c32cc8712", "ScKit-a9a823a401e9e772"), ((SeriesModel) result).getName());
        } else {
            // The channel's own category and its index there, as home opens a favourite channel.
            EPGChannel channel = (EPGChannel) result;
            PreferenceHelper preferenceHelper = new PreferenceHelper(this);
            // This repeats the live screen's portal-type test, so both compute the same is_m3u
            // value.
            boolean is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-a8539ad63285cbb6463b79b9ca2b9651", "ScKit-e16ced15150a3f69"));
            // The category list is rebuilt the same way XCLiveActivity builds it, so the computed
            // index points at the same row there.
            Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), this);
            List<CategoryModel> categoryModels = PurpleApp.live_categories_filter;
            int category_pos = XCHomeActivity.getCategoryPosition(categoryModels, is_m3u, channel.getCategory_name(), channel.getCategory_id());
            intent = new Intent(this, XCLiveActivity.class);
            // These keys are the pair XCLiveActivity reads at start-up; an index it cannot use is
            // clamped or skipped there.
            intent.putExtra(StringDecoder.decode("ScKit-28f9b6f547e174ce1696d9f56b324120", "ScKit-51de0a500687b80e"), category_pos);
            intent.putExtra(StringDecoder.decode("ScKit-09dac10ea86a0b9fb316f4909c3e8b07", "ScKit-51de0a500687b80e"), XCHomeActivity.getChannelPosition(categoryModels, is_m3u, category_pos, channel.getName()));
        }
        startActivity(intent);
    }

    /**
     * TextWatcher requires these two methods; searching happens only after the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
