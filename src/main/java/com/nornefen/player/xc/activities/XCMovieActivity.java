/*
 * Shows a two-pane movie browser: a category list on one side and a five-column grid of the
 * selected category's movies on the other, read from Realm through RealmController. onCreate
 * builds both adapters and loads the first category that has movies; the category callback, the
 * search box watcher, the sort spinner and the PIN dialog then each reload movieModels for
 * category_pos and hand the results to vodAdapter. A movie click opens an info screen, or for one
 * category id plays the movie at once in the built-in player or an external one. On TV devices
 * dispatchKeyEvent routes D-pad focus between the lists, search boxes and spinner by hand.
 */
package com.nornefen.player.xc.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.dialogfragment.LockDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.SubTitleUserModel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.GetSubtitleLoginRequest;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.utils.Security;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.CustomSpinner;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.xc.adapter.RecyclerVodAdapter;
import com.nornefen.player.xc.adapter.RecyclerVodCategoryAdapter;
import com.nornefen.player.xc.adapter.SortSpinnerAdapter;
import com.nornefen.player.xc.model.MovieModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Holds all browsing state in fields shared by the listeners, so each listener reads the current
 * category_pos, sort_pos and search text rather than capturing values when it is created.
 */
public class XCMovieActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back and search buttons; setFocusTopView always keeps both unfocusable, so D-pad focus never
     * reaches them.
     */
    public LinearLayout ly_back, ly_search;
    public TextView txt_movie, txt_back, txt_search, txt_category;
    public EditText et_search, et_category_search;
    public LiveVerticalGridView recycler_category, recycler_movie;
    public CustomSpinner sort_spinner;
    public List<String> sortLists = new ArrayList<>();
    public RecyclerVodAdapter vodAdapter;
    public RecyclerVodCategoryAdapter categoryAdapter;
    public List<CategoryModel> categoryModels;
    public RealmResults<MovieModel> movieModels;
    /**
     * category_pos indexes the full categoryModels list, while focus_category_pos is the adapter
     * position last reported by the category list, which may point into a filtered list.
     * focus_movie_pos starts at -1, so the first-row check in dispatchKeyEvent treats the grid as
     * on its top row until a focus callback arrives. sort_pos is the sort spinner index saved in
     * preferences.
     */
    public int category_pos = 0, focus_category_pos = 0, focus_movie_pos = -1, sort_pos = 0;
    /**
     * Set in onCreate: true whenever the saved portal type differs from one decoded type name. It
     * chooses where stream URLs and category names come from.
     */
    public boolean is_m3u = false;
    public PreferenceHelper preferenceHelper;
    public WordModels wordModels;
    public LockDlgFragment lockDlgFragment;

    /**
     * Looks up every view, sets up the list layouts for TV or touch devices, fills labels from
     * wordModels and attaches the click and text listeners. It reads wordModels, so onCreate must
     * assign that field before calling it.
     */
    private void initView() {
        txt_movie = findViewById(R.id.txt_movie);
        txt_back = findViewById(R.id.txt_back);
        txt_search = findViewById(R.id.txt_search);
        txt_category = findViewById(R.id.txt_category);
        et_search = findViewById(R.id.et_search);
        et_category_search = findViewById(R.id.et_category_search);
        ly_back = findViewById(R.id.ly_back);
        ly_search = findViewById(R.id.ly_search);
        recycler_category = findViewById(R.id.recycler_category);
        recycler_movie = findViewById(R.id.recycler_movie);
        sort_spinner = findViewById(R.id.sort_spinner);

        // On TV devices the LiveVerticalGridView instances lay themselves out with columns and
        // keep focus through relayouts; other devices get standard RecyclerView layout managers
        // with the same column counts.
        if (GetSharedInfo.isTVDevice(XCMovieActivity.this)) {
            recycler_category.setNumColumns(1);
            recycler_category.setLoop(false);
            recycler_category.setPreserveFocusAfterLayout(true);
            // A one-element array lets the anonymous listener below keep and replace the last
            // selected row view, which a plain local variable captured by the inner class could
            // not do.
            final View[] mPrevSelectedCategory = {null};
            recycler_category.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child,
                                                      int position, int subposition) {
                    // Clears the activated state on the row that was selected before, so at most
                    // one category row looks activated at any time.
                    if (mPrevSelectedCategory[0] != null) {
                        mPrevSelectedCategory[0].setActivated(false);
                        mPrevSelectedCategory[0] = null;
                    }

                    // The child can be null when nothing is selected, for example after the
                    // adapter empties; then the list is left with no activated row.
                    if (child != null) {
                        child.itemView.setActivated(true);
                        mPrevSelectedCategory[0] = child.itemView;
                    }
                }
            });

            // Five columns here match the focus_movie_pos < 5 first-row test and the ten-item
            // jumps in dispatchKeyEvent.
            recycler_movie.setNumColumns(5);
            recycler_movie.setLoop(false);
            recycler_movie.setPreserveFocusAfterLayout(true);
            // Same single-activated-item tracking as the category list, kept separately for the
            // movie grid.
            final View[] mPrevSelectedMovie = {null};
            recycler_movie.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child,
                                                      int position, int subposition) {
                    if (mPrevSelectedMovie[0] != null) {
                        mPrevSelectedMovie[0].setActivated(false);
                        mPrevSelectedMovie[0] = null;
                    }

                    if (child != null) {
                        child.itemView.setActivated(true);
                        mPrevSelectedMovie[0] = child.itemView;
                    }
                }
            });
        } else {
            recycler_category.setLayoutManager(new LinearLayoutManager(XCMovieActivity.this));
            recycler_movie.setLayoutManager(new GridLayoutManager(XCMovieActivity.this, 5));
        }

        txt_movie.setText(wordModels.getMovies());
        txt_back.setText(wordModels.getBack());
        txt_search.setText(wordModels.getSearch());
        et_search.setHint(wordModels.getSearchMovies());
        et_category_search.setHint(wordModels.getSearchCategory());

        ly_back.setOnClickListener(this);
        ly_search.setOnClickListener(this);

        // Every edit of the movie search box reloads the grid through searchModels. The watcher
        // only fires on a text change, and vodAdapter is assigned later in onCreate, so no text
        // may change before then.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchModels(s.toString());
            }
        });

        // Every edit of the category search box narrows the category list through
        // searchCategoryModels; categoryModels itself is not changed.
        et_category_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchCategoryModels(s.toString());
            }
        });
    }

    /**
     * Order matters here: preferences and wordModels before initView, the category list before the
     * first movie query, and both adapters before the spinner listener and the search watchers can
     * trigger reloads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcmovie);
        Utils.FullScreenCall(this);

        preferenceHelper = new PreferenceHelper(XCMovieActivity.this);

        wordModels = GetSharedInfo.getWordModel(XCMovieActivity.this);
        // is_m3u is true for any portal type other than the decoded name, compared without regard
        // to case.
        is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-c47af06d00d1d4e2dcf1ab67a86ea908",
                "ScKit-b917e8d6cef937ef"));

        initView();
        sortLists = GetSharedInfo.getVodSortLists(wordModels);
        // categoryModels is read from PurpleApp.vod_categories_filter right after this call, which
        // receives the saved set of hidden movie categories. getMovieCategoryName later searches
        // the same list.
        Constants.getVodGroupModels(preferenceHelper.getSharedPreferenceInvisibleVodCategories(), XCMovieActivity.this);
        categoryModels = PurpleApp.vod_categories_filter;
        // Opens on the first category that has at least one movie.
        // categoryModels.get(category_pos) below needs the list to hold at least one category,
        // even when none has movies and the position falls back to 0.
        category_pos = getAvailableCategoryPosition();
        sort_pos = preferenceHelper.getSharedPreferenceVodOrder();
        // Loads the chosen category with an empty search and the saved sort order; this
        // RealmResults stays in movieModels and its size bounds fast-forward in dispatchKeyEvent.
        movieModels = RealmController.with().getXCMovieModelsByCategory(categoryModels.get(category_pos), "", is_m3u, sort_pos);
        // The label is the category name, a decoded separator, the movie count and a decoded
        // suffix.
        txt_category.setText(categoryModels.get(category_pos).getName()
                + StringDecoder.decode("ScKit-cdfa3edc6cb187cd541ed9cfb8e03a03", "ScKit-b917e8d6cef937ef")
                + movieModels.size()
                + StringDecoder.decode("ScKit-e2f9253b917f81f1df2b5469b4a4d545", "ScKit-b917e8d6cef937ef"));

        // Runs whenever the category list reports a row. position belongs to the list the adapter
        // shows, which may be filtered, so it is mapped back to an index in categoryModels by name
        // before comparison. Only a user action that lands on a different category reloads the
        // grid; locked category ids go through the PIN dialog first.
        categoryAdapter = new RecyclerVodCategoryAdapter(XCMovieActivity.this, categoryModels, category_pos, false, is_m3u, true, (model, position, fromUser) -> {
            focus_category_pos = position;
            int changed_category_pos = getRealCategoryPosition(model.getName(), position);
            if (fromUser && category_pos != changed_category_pos) {
                if (Constants.xxx_vod_categories.contains(model.getId())) {
                    showLockDlgFragment(changed_category_pos);
                } else {
                    // category_pos is updated before the search box is cleared, so if clearing
                    // fires the watcher, searchModels already reloads the new category.
                    category_pos = changed_category_pos;
                    et_search.setText("");
                    movieModels = RealmController.with().getXCMovieModelsByCategory(model, "", is_m3u, sort_pos);
                    txt_category.setText(model.getName()
                            + StringDecoder.decode("ScKit-9a09dfcbdd053d43f242c2a7dd65f329", "ScKit-c11d33c8964f0805")
                            + movieModels.size()
                            + StringDecoder.decode("ScKit-9c3e37bc0f555b598fdb03657c8a2490", "ScKit-c11d33c8964f0805"));
                    // The adapter gets the new results, its highlighted item is cleared with -1,
                    // and the grid selection goes back to the first movie.
                    vodAdapter.updateData(movieModels);
                    vodAdapter.setSelectedPosition(-1);
                    recycler_movie.setSelectedPosition(0);
                }
            }
            // The callback's return value is null, as the adapter interface requires.
            return null;
        });
        recycler_category.setAdapter(categoryAdapter);
        recycler_category.setSelectedPosition(category_pos);

        // Builds the movie grid adapter on the results loaded above; its listener reads
        // category_pos at click time, so it follows later category switches.
        vodAdapter = new RecyclerVodAdapter(XCMovieActivity.this, movieModels, false);
        vodAdapter.setItemClickListener(new RecyclerVodAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MovieModel model, int position) {
                // Only categories at index 0 and 1 check each movie for adult content, since in
                // those two lists a movie's own category can differ from the selected one; other
                // categories are locked when selected instead.
                if (category_pos <= 1 && checkAdultMovie(model.getCategory_name().toLowerCase(), model.getCategory_id())) {
                    showMovieLockDlgFragment(model, position);
                } else {
                    // Movies in the category whose id matches the decoded value play directly
                    // through playRecentMovie; all others open XCMovieInfoActivity with the name,
                    // stream id and category name.
                    if (categoryModels.get(category_pos).getId().equalsIgnoreCase(StringDecoder.decode("ScKit-157d33ddfea5fd5da6c82f94e2e641ca",
                            "ScKit-04919a8b534ca58b"))) {
                        playRecentMovie(model);
                    } else {
                        Intent intent = new Intent(XCMovieActivity.this, XCMovieInfoActivity.class);
                        intent.putExtra(StringDecoder.decode("ScKit-9c5da68381a3638333ee295e9f2dfe82",
                                "ScKit-04919a8b534ca58b"), model.getName());
                        intent.putExtra(StringDecoder.decode("ScKit-aaff4c460c2938f5c4d5f232cd77755a",
                                "ScKit-04919a8b534ca58b"), model.getStream_id());
                        // For M3U portals the movie carries its own category name; otherwise the
                        // name is looked up from the category id, and a decoded default is used if
                        // no category matches.
                        if (is_m3u) intent.putExtra(StringDecoder.decode("ScKit-8d5990e995820af727acab0ab0b4f936",
                                "ScKit-04919a8b534ca58b"), model.getCategory_name());
                        else
                            intent.putExtra(StringDecoder.decode("ScKit-8d5990e995820af727acab0ab0b4f936",
                                    "ScKit-04919a8b534ca58b"), getMovieCategoryName(model.getCategory_id()));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFavClick(MovieModel model, int position) {
                // Adding a favourite is ignored while a locked category is shown. Removing one
                // below has no such check.
                if (!Constants.xxx_vod_categories.contains(categoryModels.get(category_pos).getId())) {
                    // After the Realm write, the callback redraws only the changed cell and saves
                    // the full list of favourite names to preferences, so the two stay in step.
                    RealmController.with().addToFavXCMovie(model.getName(), true, () -> {
                        vodAdapter.notifyItemChanged(position);
                        preferenceHelper.setSharedPreferenceVodFavNames(RealmController.with().getFavXCMovieNames());
                    });
                }
            }

            @Override
            public void onUnFavClick(MovieModel model, int position) {
                RealmController.with().addToFavXCMovie(model.getName(), false, () -> {
                    vodAdapter.notifyItemChanged(position);
                    preferenceHelper.setSharedPreferenceVodFavNames(RealmController.with().getFavXCMovieNames());
                });
            }

            // Keeps the grid's focused index for the first-row test and the rewind and
            // fast-forward jumps.
            @Override
            public void onFocusPosition(int position) {
                focus_movie_pos = position;
            }
        });
        recycler_movie.setAdapter(vodAdapter);

        SortSpinnerAdapter sortAdapter = new SortSpinnerAdapter(XCMovieActivity.this, sortLists);
        sort_spinner.setAdapter(sortAdapter);
        // The saved order is selected before the listener is attached. The sort_pos != position
        // guard also skips the selection callback a Spinner delivers for the value it already
        // shows.
        sort_spinner.setSelection(sort_pos);
        sort_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (sort_pos != position) {
                    sort_pos = position;
                    preferenceHelper.setSharedPreferenceVodOrder(sort_pos);
                    // Reloads the current category with the lowercased search text and the new
                    // order, then scrolls to the top. The results go only to the adapter; the
                    // movieModels field is not reassigned here.
                    vodAdapter.updateData(RealmController.with().getXCMovieModelsByCategory(categoryModels.get(category_pos), et_search.getText().toString().toLowerCase(), is_m3u, sort_pos));
                    recycler_movie.scrollToPosition(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // On TV devices the search boxes start unfocusable, so the first D-pad moves stay inside
        // the lists; dispatchKeyEvent turns them back on when needed.
        if (GetSharedInfo.isTVDevice(this)) {
            setFocusTopView(false);
        }
        recycler_category.requestFocus();

        getLoginFromSubtitle();
    }

    /**
     * Returns the index of the first category whose unfiltered, default-sorted query has at least
     * one movie, or 0 if none has any. For example, if categories 0 and 1 are empty and 2 has
     * movies, it returns 2 after running three queries; it stops at the first hit.
     */
    private int getAvailableCategoryPosition() {
        int position = 0;
        for (int i = 0; i < categoryModels.size(); i++) {
            RealmResults<MovieModel> categoryMovies = RealmController.with().getXCMovieModelsByCategory(categoryModels.get(i), "", is_m3u, 0);
            if (categoryMovies.size() > 0) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Maps an adapter position to an index in categoryModels by matching the name without regard
     * to case. With categories [A, B, Drama] and the filter showing only Drama at position 0, it
     * returns 2. With duplicate names the first match wins; with no match the given position is
     * returned.
     */
    private int getRealCategoryPosition(String name, int position) {
        int real_position = position;
        for (int i = 0; i < categoryModels.size(); i++) {
            if (name.equalsIgnoreCase(categoryModels.get(i).getName())) {
                real_position = i;
                break;
            }
        }
        return real_position;
    }

    /**
     * Asks for the parental PIN before switching to the locked category at position, which is an
     * index in categoryModels.
     */
    private void showLockDlgFragment(final int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(StringDecoder.decode("ScKit-f70212b94b01f7b81ccf782e45d734f3",
                "ScKit-47e6991c52217a56"));
        // If a dialog with this tag is already in the fragment manager, the method returns without
        // showing a second one.
        if (prev != null) {
            ft.remove(prev).addToBackStack(null);
            return;
        }
        // The dialog is built with the saved parent password, and its listener gets the outcome of
        // the PIN entry.
        lockDlgFragment = LockDlgFragment.newInstance(preferenceHelper.getSharedPreferenceParentPassword());
        lockDlgFragment.setOnPinEventListener(new LockDlgFragment.OnPinEventListener() {
            @Override
            public void OnPinCorrect() {
                // On a correct PIN the steps match the unlocked switch in the category callback:
                // set category_pos first, clear the search, reload, relabel and reset the grid
                // selection.
                category_pos = position;
                et_search.setText("");
                movieModels = RealmController.with().getXCMovieModelsByCategory(categoryModels.get(position), "", is_m3u, sort_pos);
                txt_category.setText(categoryModels.get(position).getName()
                        + StringDecoder.decode("ScKit-c4360403655d28c1adbce0ac7e444fd8", "ScKit-a84f36f87acd8a77")
                        + movieModels.size()
                        + StringDecoder.decode("ScKit-5cb552429e81c049aaced759eadec914", "ScKit-a84f36f87acd8a77"));
                vodAdapter.updateData(movieModels);
                vodAdapter.setSelectedPosition(-1);
                recycler_movie.setSelectedPosition(0);
            }

            @Override
            public void OnPinIncorrect() {
                Toast.makeText(XCMovieActivity.this, wordModels.getPin_incorrect(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnPutPinCode() {
                Toast.makeText(XCMovieActivity.this, wordModels.getPut_pin_code(), Toast.LENGTH_SHORT).show();
            }
        });
        lockDlgFragment.show(fm, StringDecoder.decode("ScKit-f70212b94b01f7b81ccf782e45d734f3",
                "ScKit-47e6991c52217a56"));
    }

    /**
     * Looks up a category name by id in PurpleApp.vod_categories_filter, comparing ids without
     * regard to case. If no id matches, a decoded default name is returned.
     */
    final String getMovieCategoryName(String category_id) {
        String original_category_name = StringDecoder.decode("ScKit-39d2d3987d6906d0fdca935840b4dc862e0a98eca4cf19cdf7f42248a518f0ba",
                "ScKit-c5eebc064c0f0862");
        for (CategoryModel model : PurpleApp.vod_categories_filter) {
            if (category_id.equalsIgnoreCase(model.getId())) {
                original_category_name = model.getName();
                break;
            }
        }
        return original_category_name;
    }

    /**
     * For M3U portals a movie counts as adult when its category name contains any of three decoded
     * words. The caller passes the name already lowercased, so only lowercase text can match. For
     * other portals the category id must be in Constants.xxx_vod_categories.
     */
    final boolean checkAdultMovie(String name, String id) {
        if (is_m3u)
            return name.contains(StringDecoder.decode("ScKit-d6a02d3f9e12641f8f275dbf19a1f4d9", "ScKit-c5eebc064c0f0862"))
                    || name.contains(StringDecoder.decode("ScKit-5dec32c677a7163e9e0f48b5b878aa9e", "ScKit-c5eebc064c0f0862"))
                    || name.contains(StringDecoder.decode("ScKit-f065f2ed0c82ddfa5b01b8b1ae889767", "ScKit-c5eebc064c0f0862"));
        else return Constants.xxx_vod_categories.contains(id);
    }

    /**
     * Same guarded PIN dialog as showLockDlgFragment, using the same tag, so only one lock dialog
     * can be open. A correct PIN opens XCMovieInfoActivity with the same extras as an unlocked
     * click.
     */
    final void showMovieLockDlgFragment(MovieModel movieModel, final int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(StringDecoder.decode("ScKit-f70212b94b01f7b81ccf782e45d734f3",
                "ScKit-47e6991c52217a56"));
        if (prev != null) {
            ft.remove(prev).addToBackStack(null);
            return;
        }
        lockDlgFragment = LockDlgFragment.newInstance(preferenceHelper.getSharedPreferenceParentPassword());
        lockDlgFragment.setOnPinEventListener(new LockDlgFragment.OnPinEventListener() {
            @Override
            public void OnPinCorrect() {
                Intent intent = new Intent(XCMovieActivity.this, XCMovieInfoActivity.class);
                intent.putExtra(StringDecoder.decode("ScKit-19d5f9e60a6630e95c50823aec6b315d",
                        "ScKit-3e1cc859602ecf4a"), movieModel.getName());
                intent.putExtra(StringDecoder.decode("ScKit-ca4a8f5bd72c2cf325ffca7cef980879",
                        "ScKit-3e1cc859602ecf4a"), movieModel.getStream_id());
                if (is_m3u) intent.putExtra(StringDecoder.decode("ScKit-436d95176995cce5aa3edef075acb906",
                        "ScKit-3e1cc859602ecf4a"), movieModel.getCategory_name());
                else
                    intent.putExtra(StringDecoder.decode("ScKit-436d95176995cce5aa3edef075acb906",
                            "ScKit-3e1cc859602ecf4a"), getMovieCategoryName(movieModel.getCategory_id()));
                startActivity(intent);
            }

            @Override
            public void OnPinIncorrect() {
                Toast.makeText(XCMovieActivity.this, wordModels.getPin_incorrect(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnPutPinCode() {
                Toast.makeText(XCMovieActivity.this, wordModels.getPut_pin_code(), Toast.LENGTH_SHORT).show();
            }
        });
        lockDlgFragment.show(fm, StringDecoder.decode("ScKit-f70212b94b01f7b81ccf782e45d734f3",
                "ScKit-47e6991c52217a56"));
    }

    /**
     * Resolves a stream URL and then starts playback with the player index saved in preferences: 0
     * for the built-in player, 1 and 2 for the two external players. For any other value nothing
     * is started.
     */
    final void playRecentMovie(MovieModel model) {
        String url;
        // M3U movies keep a full URL; for other portals it is built from the saved server URL,
        // username, password, stream id and file extension.
        if (is_m3u) url = model.getUrl();
        else {
            url = GetSharedInfo.getMovieUrl(preferenceHelper.getSharedPreferenceServerUrl(),
                    preferenceHelper.getSharedPreferenceUsername(),
                    preferenceHelper.getSharedPreferencePassword(),
                    model.getStream_id(),
                    model.getExtension());
        }

        int external_player = preferenceHelper.getSharedPreferenceExternalPlayer();
        switch (external_player) {
            // The built-in player gets the name, an empty string, the stream id and the category
            // name instead of the URL computed above.
            case 0:
                Intent intent = new Intent(XCMovieActivity.this, XCMoviePlayerActivity.class);
                intent.putExtra(StringDecoder.decode("ScKit-f799fb11234ed124edd146399fcd1439",
                        "ScKit-47e6991c52217a56"), model.getName());
                intent.putExtra(StringDecoder.decode("ScKit-ab6ae0506d28f7fb846961b38a677494",
                        "ScKit-47e6991c52217a56"), "");
                intent.putExtra(StringDecoder.decode("ScKit-17d1d856337222f5852610900a33c495",
                        "ScKit-47e6991c52217a56"), model.getStream_id());
                String original_category_name;
                if (is_m3u) original_category_name = model.getCategory_name();
                else original_category_name = getMovieCategoryName(model.getCategory_id());
                intent.putExtra(StringDecoder.decode("ScKit-a07558918463ce0a62b6f239964aa316",
                        "ScKit-47e6991c52217a56"), original_category_name);
                startActivity(intent);
                break;
            case 1:
                // The external player is only launched when Utils.getVlcPackageInfo finds it
                // installed; otherwise the user is asked to install it.
                if (Utils.getVlcPackageInfo(XCMovieActivity.this) != null)
                    externalvlcplayer(url, model.getName());
                else showExternalPlayerDialog(1);
                break;
            case 2:
                Utils.MXPackageInfo mxPackageInfo = Utils.getMXPackageInfo(XCMovieActivity.this);
                // Utils.getMXPackageInfo supplies both the package and the activity name used for
                // the explicit launch.
                if (mxPackageInfo != null) {
                    externalMXplayer(mxPackageInfo.packageName, mxPackageInfo.activityName, url);
                } else {
                    showExternalPlayerDialog(2);
                }
                break;
        }
    }

    /**
     * Sends movieUrl to the player package with an explicit component, the title and two more
     * decoded extras. setDataAndTypeAndNormalize lowercases the URI scheme and MIME type before
     * they are set. No ActivityNotFoundException is caught here; the only caller checks
     * Utils.getVlcPackageInfo first.
     */
    private void externalvlcplayer(String movieUrl, String movieTitle) {
        Uri uri = Uri.parse(movieUrl);
        Intent vlcIntent = new Intent(StringDecoder.decode("ScKit-c26baf9faa4a04d357352c95f1718288bbdc8a01aa48d63037bf328537f09da3",
                "ScKit-c5eebc064c0f0862"));
        vlcIntent.setPackage(StringDecoder.decode("ScKit-91651f61888006dd8e52ff7e130154662e0a98eca4cf19cdf7f42248a518f0ba",
                "ScKit-c5eebc064c0f0862"));
        vlcIntent.setDataAndTypeAndNormalize(uri, StringDecoder.decode("ScKit-602864742da73009253f30b6b73ff94e",
                "ScKit-c5eebc064c0f0862"));
        vlcIntent.putExtra(StringDecoder.decode("ScKit-7ebf44cb099e362a4ea69a31e819ae4c",
                "ScKit-c5eebc064c0f0862"), movieTitle);
        vlcIntent.putExtra(StringDecoder.decode("ScKit-a40ec8369fb6b27d8b85cfe65256bdf0",
                "ScKit-c5eebc064c0f0862"), true);
        vlcIntent.putExtra(StringDecoder.decode("ScKit-362de69b1dafb823c0b61ad15ed1c583",
                "ScKit-c5eebc064c0f0862"), 90000L);
        vlcIntent.setComponent(new ComponentName(StringDecoder.decode("ScKit-91651f61888006dd8e52ff7e130154662e0a98eca4cf19cdf7f42248a518f0ba",
                "ScKit-c5eebc064c0f0862"),
                StringDecoder.decode("ScKit-91651f61888006dd8e52ff7e130154669d2bf6ca68ce0fafbe322854eb88ff6f93df2373dbcbf41fcdb08fed67ed9abd",
                        "ScKit-c5eebc064c0f0862")));
        startActivity(vlcIntent);
    }

    /**
     * Launches the given package and activity on movieUrl with a decoded action and MIME type. An
     * ActivityNotFoundException is caught and dropped, so nothing is shown if the activity cannot
     * be started.
     */
    private void externalMXplayer(String packagename, String activityname, String movieUrl) {
        try {
            String mimeType = StringDecoder.decode("ScKit-f098caae5f8c16fddd4363294c1d58750bce933e6dd131ae5e6454fa8339e553",
                    "ScKit-c5eebc064c0f0862");
            Uri videoUri = Uri.parse(movieUrl);
            Intent intent = new Intent(StringDecoder.decode("ScKit-c26baf9faa4a04d357352c95f1718288bbdc8a01aa48d63037bf328537f09da3",
                    "ScKit-c5eebc064c0f0862"));
            intent.setPackage(packagename);
            intent.setClassName(packagename, activityname);
            intent.setDataAndType(videoUri, mimeType);
            startActivity(intent);
        } catch (
                ActivityNotFoundException e) {
        }
    }

    /**
     * Asks whether to install the missing player. The dialog cannot be dismissed by tapping
     * outside or pressing back, so one of the two buttons must close it.
     */
    private void showExternalPlayerDialog(final int external_player) {
        AlertDialog.Builder builder = new AlertDialog.Builder(XCMovieActivity.this);
        builder.setTitle(wordModels.getInstall_external_player());
        builder.setMessage(wordModels.getWant_external_player()).setCancelable(false)
                .setPositiveButton(wordModels.getOk(), (dialog, id) -> onExternalPlayerChoice(external_player, dialog, id))
                .setNegativeButton(wordModels.getCancel(), XCMovieActivity::onExternalPlayerCancel);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds an intent with a decoded action and a decoded URI for player 1 or 2, then starts it.
     */
    private void onExternalPlayerChoice(final int external_player, DialogInterface dialog, int which) {
        Intent intent = null;
        switch (external_player) {
            case 1:
                intent = new Intent(StringDecoder.decode("ScKit-5bc44efcff87d6da541cdb316faa3d3d4a9a3df874652ae0377aa9f0e0a3447d",
                        "ScKit-c11d33c8964f0805"))
                        .setData(Uri.parse(StringDecoder.decode("ScKit-f7fe1b31dca896941b7c2b0f5548a17ef103ea7bcb7551e574dd0c17524cf3707788f5b6c4d5608df902b92a35bb45993a27fb8b96e3e4b3d705891911fa0a257153b59c61d5b00dde37969742b3dc13",
                                "ScKit-c11d33c8964f0805")));
                break;
            case 2:
                intent = new Intent(StringDecoder.decode("ScKit-5bc44efcff87d6da541cdb316faa3d3d4a9a3df874652ae0377aa9f0e0a3447d",
                        "ScKit-c11d33c8964f0805"))
                        .setData(Uri.parse(StringDecoder.decode("ScKit-f7fe1b31dca896941b7c2b0f5548a17ef103ea7bcb7551e574dd0c17524cf370a28eabee1b51aadd112882f534ce2a2c951f3e04cec17256c7cab6794a96da01d83ebfb4f27f4dbd3a33128778645890",
                                "ScKit-c11d33c8964f0805")));
                break;
        }
        startActivity(intent);
    }

    /**
     * Static because it only cancels the dialog and needs no activity state; it is used as a
     * method reference for the negative button.
     */
    private static void onExternalPlayerCancel(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Turns the two search boxes focusable on or off together. The back and search layouts become
     * unfocusable whatever is passed.
     */
    private void setFocusTopView(boolean focus) {
        et_category_search.setFocusable(focus);
        et_search.setFocusable(focus);
        ly_back.setFocusable(false);
        ly_search.setFocusable(false);
    }

    /**
     * Only key-down events are routed. Each branch that returns true consumes the key, so default
     * focus search does not also move focus; the others fall through to super.dispatchKeyEvent.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the first category row moves to the category search box, making the
                    // search boxes focusable first.
                    if (recycler_category.hasFocus() && focus_category_pos == 0) {
                        setFocusTopView(true);
                        et_category_search.requestFocus();
                        return true;
                    }
                    // With five columns, indices 0 to 4 are the top row: up from index 3 goes to
                    // the sort spinner, while up from index 7 moves within the grid as normal.
                    if (recycler_movie.hasFocus() && focus_movie_pos < 5) {
                        sort_spinner.requestFocus();
                        return true;
                    }
                    if (sort_spinner.hasFocus()) {
                        setFocusTopView(true);
                        et_search.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down from either search box makes the search boxes unfocusable again before
                    // focus returns to the lists, restoring the state set in onCreate.
                    if (et_category_search.hasFocus()) {
                        setFocusTopView(false);
                        recycler_category.requestFocus();
                        return true;
                    }
                    if (et_search.hasFocus()) {
                        setFocusTopView(false);
                        sort_spinner.requestFocus();
                        return true;
                    }
                    if (sort_spinner.hasFocus()) {
                        recycler_movie.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right from the category pane jumps straight to the movie grid, and right on
                    // the spinner or movie search box is consumed, keeping focus where it is.
                    if (et_category_search.hasFocus()) {
                        recycler_movie.requestFocus();
                        return true;
                    }
                    if (recycler_category.hasFocus()) {
                        recycler_movie.requestFocus();
                        return true;
                    }
                    if (ly_search.hasFocus()) {
                        setFocusTopView(false);
                        sort_spinner.requestFocus();
                        return true;
                    }
                    if (sort_spinner.hasFocus() || et_search.hasFocus())
                        return true;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sort_spinner.hasFocus()) {
                        setFocusTopView(true);
                        et_category_search.requestFocus();
                        return true;
                    }
                    // Left is consumed on the category list and the back button, so focus cannot
                    // leave the left edge of the screen.
                    if (recycler_category.hasFocus() || ly_back.hasFocus()) return true;
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    if (recycler_category.hasFocus()) {
                        // Rewind jumps ten items back only when the index is above 10: 15 becomes
                        // 5, while 10 stays, since 0 would need the index to be exactly 10.
                        if (focus_category_pos > 10) {
                            focus_category_pos -= 10;
                            recycler_category.setSelectedPosition(focus_category_pos);
                        }
                    } else if (recycler_movie.hasFocus()) {
                        if (focus_movie_pos > 10) {
                            focus_movie_pos -= 10;
                            recycler_movie.setSelectedPosition(focus_movie_pos);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (recycler_category.hasFocus()) {
                        // Fast-forward jumps ten ahead only while the index is below size minus
                        // 11. With 30 movies, 18 becomes 28 (last index 29), while 19 stays.
                        if (focus_category_pos < categoryModels.size() - 11) {
                            focus_category_pos += 10;
                            recycler_category.setSelectedPosition(focus_category_pos);
                        }
                    } else if (recycler_movie.hasFocus()) {
                        if (focus_movie_pos < movieModels.size() - 11) {
                            focus_movie_pos += 10;
                            recycler_movie.setSelectedPosition(focus_movie_pos);
                        }
                    }
                    break;
                // Back returns a decoded key and value with RESULT_OK and finishes. The event then
                // still reaches super.dispatchKeyEvent.
                case KeyEvent.KEYCODE_BACK:
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode("ScKit-08becdfe1bc9ebe5c97547c60efa2323", "ScKit-028829f0a777b98e"),
                            StringDecoder.decode("ScKit-cc66e7322ea2424fc3bebf535b61adba", "ScKit-028829f0a777b98e"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button returns the same result extra as the BACK key.
            case R.id.ly_back:
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode("ScKit-08becdfe1bc9ebe5c97547c60efa2323", "ScKit-028829f0a777b98e"),
                        StringDecoder.decode("ScKit-cc66e7322ea2424fc3bebf535b61adba", "ScKit-028829f0a777b98e"));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ly_search:
                // Opens XCSearchActivity with a decoded boolean extra set to false.
                Intent searchIntent = new Intent(XCMovieActivity.this, XCSearchActivity.class);
                searchIntent.putExtra(StringDecoder.decode("ScKit-de4ec7a1346eebca7afe9d422f199274", "ScKit-028829f0a777b98e"), false);
                startActivity(searchIntent);
                break;
        }
    }

    /**
     * Reloads the current category with the query as typed and the current order, and stores the
     * results in movieModels so the fast-forward bound follows the filtered count.
     */
    private void searchModels(String query) {
        movieModels = RealmController.with().getXCMovieModelsByCategory(categoryModels.get(category_pos), query, is_m3u, sort_pos);
        vodAdapter.updateData(movieModels);
        recycler_movie.setSelectedPosition(0);
    }

    /**
     * Keeps categories whose lowercased name contains the lowercased query; an empty query matches
     * every name and brings back the full list. Only the adapter gets the filtered list, which is
     * why the category callback maps positions back through getRealCategoryPosition.
     */
    private void searchCategoryModels(String query) {
        ArrayList<CategoryModel> models = new ArrayList<>();
        for (CategoryModel model : categoryModels) {
            if (model.getName().toLowerCase().contains(query.toLowerCase())) models.add(model);
        }
        categoryAdapter.setCategoryModels(models);
    }

    /**
     * Sends a login request built from the user object of Constants.USERNAME and
     * Constants.PASSWORD. A non-null JSON reply is parsed with Gson into a SubTitleUserModel and
     * saved to preferences; a null reply leaves the saved model as it was.
     */
    private void getLoginFromSubtitle() {
        GetSubtitleLoginRequest request = new GetSubtitleLoginRequest(XCMovieActivity.this, 1000);
        String data = Security.getUserObject(Constants.USERNAME, Constants.PASSWORD);
        request.getResponse(data, Constants.SUBTITLE_LOGIN, Constants.API_KEY);
        request.setOnGetLinkModelListener((jsonObject, statusCode) -> {
            if (jsonObject != null) {
                Gson gson = new Gson();
                SubTitleUserModel userModel = gson.fromJson(jsonObject.toString(), SubTitleUserModel.class);
                preferenceHelper.setSharedPreferenceSubtitleLoginModel(userModel);
            }
        });
    }
}
