/*
 * Browses catch-up TV. The visible live categories fill the left list. Picking one loads its
 * archive-capable channels from the store into the second list, and the first category loads at
 * start. Picking a channel fetches its full programme guide from the server with the stored
 * credentials; the listings are then shown in an XCCatchUpDetailFragment that replaces the
 * fragment container.
 */
package com.nornefen.player.xc.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.fragment.XCCatchUpDetailFragment;
import com.nornefen.player.xc.model.CatchUpEpgResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Catch-up: the shown live categories and the chosen one's channels with an archive; a channel's
 * programmes show in the catch-up detail.
 */
public class XCCatchUpCategoryActivity extends AppCompatActivity {
    /**
     * Holds the server URL and credentials that showEpg reads on each request.
     */
    private PreferenceHelper preferenceHelper;
    /**
     * Index-aligned with the category list rows.
     */
    private List<CategoryModel> categoryModels;
    /**
     * Replaced whenever a category is chosen; the channel click handler reads this field at click
     * time, so it always indexes the list currently shown.
     */
    private List<EPGChannel> channels = new ArrayList<>();
    private ListView list_channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xccatch_up_category);
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        ListView list_categories = findViewById(R.id.list_categories);
        list_channels = findViewById(R.id.list_channels);

        // The filter list is read right after this call, which is given the hidden live
        // categories; reading it first could show a stale or empty list.
        Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), this);
        categoryModels = PurpleApp.live_categories_filter;
        Utils.showNames(list_categories, categoryModels, CategoryModel::getName);
        list_categories.setOnItemClickListener((parent, view, position, id) -> showChannels(position));
        list_channels.setOnItemClickListener((parent, view, position, id) -> showEpg(channels.get(position).getStream_id()));
        // With no visible categories the channel list stays empty.
        if (!categoryModels.isEmpty()) {
            showChannels(0);
        }
    }

    private void showChannels(int category_pos) {
        // Swaps in a new list instead of mutating the old one, then rebinds the view so rows and
        // field stay aligned.
        channels = RealmController.with().getXCLiveCatchupChannelsByCategory(categoryModels.get(category_pos), "");
        Utils.showNames(list_channels, channels, EPGChannel::getName);
    }

    /** Fetches the channel's programmes and shows them in the detail. */
    void showEpg(String stream_id) {
        // The request uses the stored username, password and the channel's stream id, and returns
        // asynchronously.
        RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_full_epg(preferenceHelper.getSharedPreferenceUsername(),
                preferenceHelper.getSharedPreferencePassword(), stream_id).enqueue(new Callback<CatchUpEpgResponse>() {
            @Override
            public void onResponse(@NonNull Call<CatchUpEpgResponse> call, @NonNull Response<CatchUpEpgResponse> response) {
                // A missing body or an empty listing shows the "no EPG" text and leaves any
                // current detail in place.
                if (response.body() == null || response.body().getEpg_listings().isEmpty()) {
                    Toast.makeText(XCCatchUpCategoryActivity.this, GetSharedInfo.getWordModel(XCCatchUpCategoryActivity.this).getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The detail gets the listings, the stream id as an int, and the word model for
                // its labels. commitAllowingStateLoss lets the replace go through even if the
                // response lands after the activity saved its state, where a plain commit would
                // throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, XCCatchUpDetailFragment.newInstance(XCCatchUpCategoryActivity.this,
                        response.body().getEpg_listings(), Integer.parseInt(stream_id), GetSharedInfo.getWordModel(XCCatchUpCategoryActivity.this))).commitAllowingStateLoss();
            }

            @Override
            public void onFailure(@NonNull Call<CatchUpEpgResponse> call, @NonNull Throwable t) {
                // A network failure shows the same "no EPG" message as an empty result.
                Toast.makeText(XCCatchUpCategoryActivity.this, GetSharedInfo.getWordModel(XCCatchUpCategoryActivity.this).getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
