/*
 * Shows the details screen for one movie and lets the user play it, watch its trailer or mark it
 * as a favourite. onCreate binds the views, finds the movie in RealmController (by stream id or by
 * name) and decides whether the portal is M3U. It then fills the placeholders itself, or asks the
 * server's get_vod_info endpoint and fills the details through setModelInfo. setModelInfo may
 * start a second request for cast members when the info carries a tmdb id. The fields
 * movieInfoResponse, tmdb_id and stream_id are shared state: the trailer button and playMovie read
 * whatever values the earlier requests left in them.
 */
package com.nornefen.player.xc.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CastRecyclerAdapter;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CastModel;
import com.nornefen.player.parent.parentmodel.CastResponse;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveHorizontalGridView;
import com.nornefen.player.xc.model.MovieInfoResponse;
import com.nornefen.player.xc.model.MovieModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Activity for one movie's detail page; it handles its own button clicks and sets a result before
 * finishing on back.
 */
public class XCMovieInfoActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView movie_bg,image_fav;
    public RelativeLayout btn_play,btn_trailer,btn_fav;
    public LiveHorizontalGridView cast_list;
    /**
     * Replaced wholesale by setCastAdapter with whichever cast list was last loaded, or an empty
     * list.
     */
    public List<CastModel> castModels = new ArrayList<>();
    public CastRecyclerAdapter castRecyclerAdapter;
    public RoundedImageView image_logo;
    public TextView txt_name,txt_rating,txt_year,txt_genre,txt_duration,txt_added,
            txt_description,txt_play,txt_trailer,str_duration,str_added,str_cast;
    public SimpleRatingBar rating_bar;

    public PreferenceHelper preferenceHelper;
    /**
     * tmdb_id stays empty unless the server info carried one, so playMovie can pass an empty id;
     * vod_url is rebuilt on each play click.
     */
    public String tmdb_id = "",category_name = "",stream_id = "",vod_url = "";
    /**
     * Null until get_vod_info answers successfully; the trailer button checks for null before
     * reading it.
     */
    public MovieInfoResponse movieInfoResponse;
    public MovieModel currentMovie;
    /**
     * is_m3u is fixed once in onCreate; is_fav mirrors the stored favourite flag and is flipped
     * locally on each favourite click.
     */
    public boolean is_fav = false,is_m3u = false;
    public WordModels wordModels = new WordModels();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcmovie_info);
        // Runs right after setContentView so the full-screen mode applies to the inflated layout.
        Utils.FullScreenCall(this);

        preferenceHelper = new PreferenceHelper(this);
        wordModels = GetSharedInfo.getWordModel(this);
        // Any portal type other than the one decoded constant counts as M3U, which disables the
        // server info and cast requests.
        is_m3u =  ! preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(
                StringDecoder.decode("ScKit-c44cadaac478b8acac8de83c729d7c30", "ScKit-3f99aefc8b304498"));
        // Must come before the lookups below, because the favourite icon and name view are written
        // right after the movie is found.
        initView();

        stream_id = getIntent().getStringExtra(
                StringDecoder.decode("ScKit-846f8ff985cb7b3f764cb61919e0bbbd", "ScKit-3f99aefc8b304498"));

        // M3U portals, and non-M3U launches without a stream id, look the movie up by the name
        // extra; otherwise the stream id extra selects it.
        if (is_m3u){
            currentMovie = RealmController.with().getMovieByName( getIntent().getStringExtra(
                    StringDecoder.decode("ScKit-f9b71f6ae39e0d5626b7125f75f6ba4b", "ScKit-cb5ef3bc3f6c69e2")) );
        }else {
            if (stream_id.isEmpty()){
                currentMovie = RealmController.with().getMovieByName( getIntent().getStringExtra(
                        StringDecoder.decode("ScKit-f9b71f6ae39e0d5626b7125f75f6ba4b", "ScKit-cb5ef3bc3f6c69e2")) );
            }else{
                currentMovie = RealmController.with().getMovieById( stream_id );
            }
        }

        category_name = getIntent().getStringExtra(
                StringDecoder.decode("ScKit-59169d3a13e139ca3482166dce88fa61", "ScKit-cb5ef3bc3f6c69e2"));

        // Overwrites the extra with the model's own id, so later requests and playMovie use the
        // stored value even when the movie was found by name.
        stream_id = currentMovie.getStream_id();
        is_fav = currentMovie.isIs_favorite();

        // Both branches load the same heart drawable; only the tint tells a favourite (yellow)
        // from a non-favourite (white).
        if (is_fav){
            image_fav.setImageResource(R.drawable.ic_heart);
            image_fav.setColorFilter(getResources().getColor(R.color.yellow));
        }else{
            image_fav.setImageResource(R.drawable.ic_heart);
            image_fav.setColorFilter(getResources().getColor(R.color.white));
        }

        txt_name.setText( currentMovie.getName() );

        // If loading with the activity context throws, the default background is loaded through
        // the application context instead.
        try {
            Glide.with(XCMovieInfoActivity.this).load( currentMovie.getStream_icon() ).error( R.drawable.default_bg ).into(image_logo);
        }
        catch (Exception ignored){
            Glide.with( getApplicationContext() ).load(R.drawable.default_bg).error(R.drawable.default_bg).into(image_logo);
        }

        // M3U entries get placeholder details straight away; others wait for the asynchronous info
        // request to fill them.
        if (is_m3u){
            setNoDescriptionData();
        }else {
            getMovieInfo();
        }

        // Gives D-pad users a starting focus on the play button.
        btn_play.requestFocus();

    }

    private void initView(){
        image_logo = findViewById(R.id.image_logo);
        movie_bg = findViewById(R.id.movie_bg);
        txt_name = findViewById(R.id.txt_name);
        txt_rating = findViewById(R.id.txt_rating);
        txt_year = findViewById(R.id.txt_year);
        txt_genre = findViewById(R.id.txt_genre);
        txt_duration = findViewById(R.id.txt_duration);
        txt_added = findViewById(R.id.txt_added);
        txt_description = findViewById(R.id.txt_description);
        txt_play = findViewById(R.id.txt_play);
        txt_trailer = findViewById(R.id.txt_trailer);
        image_fav = findViewById(R.id.image_fav);
        str_duration = findViewById(R.id.str_duration);
        str_added = findViewById(R.id.str_added);
        str_cast = findViewById(R.id.str_cast);

        btn_play = findViewById(R.id.btn_play);
        btn_trailer = findViewById(R.id.btn_trailer);
        btn_fav = findViewById(R.id.btn_fav);

        btn_play.setOnClickListener(this);
        btn_trailer.setOnClickListener(this);
        btn_fav.setOnClickListener(this);

        rating_bar = findViewById(R.id.rating_bar);

        cast_list = findViewById(R.id.cast_list);
        // Starts with an empty list until a cast list arrives; the item-click lambda returns null
        // and takes no other action.
        castRecyclerAdapter = new CastRecyclerAdapter(this, new ArrayList<>(),(castModel, integer, b) -> null);
        cast_list.setAdapter(castRecyclerAdapter);

        // On TV devices the grid keeps its own layout and preserves focus across relayouts; phones
        // and tablets get a plain horizontal LinearLayoutManager.
        if (GetSharedInfo.isTVDevice(this)) {
            cast_list.setPreserveFocusAfterLayout(true);
            // A one-element array so the anonymous listener can update it; it records the last
            // selected cast item view.
            final View[] lastView = {null};
            cast_list.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    if (child !=null) {
                        lastView[0] = child.itemView;
                    }
                }
            });
        }else {
            cast_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }

        // Labels come from the localized word model loaded in onCreate, with a decoded suffix
        // appended to the date-added label.
        str_added.setText( wordModels.getDate_added()
                + StringDecoder.decode("ScKit-b7a56e5013c60591741cc330b9a04778", "ScKit-b7985669aa255e4f"));
        str_cast.setText( wordModels.getCast() );
        txt_play.setText( wordModels.getPlay() );
        str_duration.setText( wordModels.getDuration() );
        txt_trailer.setText( wordModels.getTrailer() );

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.btn_play :

                // Selects the player: 0 opens the built-in player, 1 and 2 hand the URL to the
                // external apps found by Utils.getVlcPackageInfo and Utils.getMXPackageInfo; any
                // other value matches no case and does nothing.
                int external_player = preferenceHelper.getSharedPreferenceExternalPlayer();

                // M3U entries carry a full URL; for other portals the URL is built from the saved
                // server, username, password, stream id and file extension.
                if (is_m3u){
                    vod_url = currentMovie.getUrl();
                }else {
                    vod_url = GetSharedInfo.getMovieUrl( preferenceHelper.getSharedPreferenceServerUrl(),preferenceHelper.getSharedPreferenceUsername(),preferenceHelper.getSharedPreferencePassword(), currentMovie.getStream_id(), currentMovie.getExtension() );
                }

                // 0: internal player, 1: VLC, 2: MX Player
                switch (external_player){
                    case 0 : playMovie();break;
                    // If the app's package and activity are found, it is started directly;
                    // otherwise a dialog offers to install it.
                    case 2 :  Utils.MXPackageInfo packageInfo = Utils.getMXPackageInfo(this);
                        if (packageInfo !=null){
                            externalMXplayer( packageInfo.packageName,packageInfo.activityName,vod_url);
                        }else{
                            showExternalPlayerDialog(2);
                        }
                        break;
                    case 1 :
                        if (Utils.getVlcPackageInfo(this) !=null){
                            externalvlcplayer(vod_url, currentMovie.getName());
                        }else{
                            showExternalPlayerDialog(1);
                        }break;
                }
                break;
            case R.id.btn_trailer :
                // A toast is shown in three cases: no info has loaded, the trailer id is null, or
                // it is empty. Only a non-empty id opens the trailer.
                if (movieInfoResponse !=null) {
                    String trailerId = movieInfoResponse.getInfo().getYoutube_trailer();
                    if (trailerId !=null) {
                        if (!trailerId.isEmpty()) {
                            watchYoutubeVideo(trailerId);
                        } else {
                            Toast.makeText(this, wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
                }
                break;
            // Back button path; it sets the same RESULT_OK extra as the hardware back key in
            // dispatchKeyEvent, then finishes.
            case R.id.btn_back : Intent iback = new Intent();
                iback.putExtra(StringDecoder.decode("ScKit-ed8a8c7db66f09d2b829a8a0f7c51a24", "ScKit-3f99aefc8b304498"),
                        StringDecoder.decode("ScKit-a4b29039090b90a02a7adbfe83be6dfc", "ScKit-3f99aefc8b304498"));
                setResult(RESULT_OK, iback);
                finish();
                break;
            case R.id.btn_fav :

                // Movies whose category matches checkAdultMovies cannot be favourited; the toast
                // explains this and the stored state is left unchanged.
                if (checkAdultMovies( category_name )){
                    Toast.makeText(this,wordModels.getCant_add_this_movie(), Toast.LENGTH_SHORT).show(); // adult category movies can't be added to favourites
                } else {
                    // Toggles in three steps: the local flag, then the icon tint, then the Realm
                    // record. After the write, the callback copies the current favourite names
                    // into preferences.
                    if (is_fav) {
                        is_fav = false;
                        image_fav.setImageResource( R.drawable.ic_heart);
                        image_fav.setColorFilter( getResources().getColor(R.color.white));
                        RealmController.with().addToFavXCMovie( currentMovie.getName() ,false, this::saveFavNamesRemove );
                    } else {
                        is_fav = true;
                        image_fav.setImageResource( R.drawable.ic_heart);
                        image_fav.setColorFilter( getResources().getColor(R.color.yellow));
                        RealmController.with().addToFavXCMovie( currentMovie.getName() ,true, this :: saveFavNamesAdd);
                    }
                } break;
        }
    }

    /**
     * Copies the full list of favourite movie names from Realm into preferences, so the stored
     * list reflects the write that just completed.
     */
    private void saveFavNamesAdd() {
        preferenceHelper.setSharedPreferenceVodFavNames( RealmController.with().getFavXCMovieNames() );
    }

    /**
     * Same copy as saveFavNamesAdd; after a removal, the refreshed Realm list no longer contains
     * the name.
     */
    private void saveFavNamesRemove() {
        preferenceHelper.setSharedPreferenceVodFavNames( RealmController.with().getFavXCMovieNames() );
    }

    /**
     * Case-sensitive substring test of the category name against three decoded markers; a match on
     * any one of them makes the category count.
     */
    private boolean checkAdultMovies(String category_name) {
        return (category_name.contains(StringDecoder.decode("ScKit-d54affe4aba5de9761661da61822afe0", "ScKit-3e81670e4b4b209f"))
                || category_name.contains(StringDecoder.decode("ScKit-5f2c4aa0912e46a2e4c440663d0bbdfd", "ScKit-3e81670e4b4b209f"))
                || category_name.contains(StringDecoder.decode("ScKit-da6b657a06c62f7f04639b7129da46d8", "ScKit-3e81670e4b4b209f")));
    }

    /**
     * Asynchronous; the result arrives in the Retrofit callback on the main thread, so the views
     * can be written directly there.
     */
    private void getMovieInfo() {
        RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl())
                .get_vod_info(preferenceHelper.getSharedPreferenceUsername(),
                        preferenceHelper.getSharedPreferencePassword(),
                        stream_id ).enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(@NotNull Call<MovieInfoResponse> call, @NotNull Response<MovieInfoResponse> response) {
                // A failed status or empty body leaves the views as the layout inflated them; only
                // a thrown error or a network failure switches to placeholders.
                if (response.isSuccessful() && response.body() != null){
                    movieInfoResponse = response.body();
                    // Any exception while filling the fields, such as a non-numeric added
                    // timestamp, falls back to placeholder data rather than leaving half-filled
                    // views.
                    try {
                        setModelInfo();
                    }
                    catch (Exception e){
                        setNoDescriptionData();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<MovieInfoResponse> call, @NotNull Throwable t) {
                setNoDescriptionData();
            }
        });
    }

    /**
     * Fills every detail field with a single decoded placeholder and shows an empty cast row; it
     * is used for M3U entries and for failed info requests.
     */
    private void setNoDescriptionData(){

        String noData = StringDecoder.decode("ScKit-36b2384cdc7d4be4f9afa376126ac479", "ScKit-8d4d8fdc23ebe3fc");

        txt_rating.setText(noData);
        txt_genre.setText(noData);
        rating_bar.setRating(0);
        txt_year.setText(noData);
        txt_duration.setText(noData);
        txt_description.setText(wordModels.getNo_information());
        txt_added.setText(noData);
        // With the trailer button gone, play and favourite are linked directly so D-pad left and
        // right skip the hidden button.
        btn_trailer.setVisibility(View.GONE);
        btn_play.setNextFocusRightId(R.id.btn_fav);
        btn_fav.setNextFocusLeftId(R.id.btn_play);

        setCastAdapter(new ArrayList<>());
    }

    /**
     * Builds the cast request path from tmdb_id and two decoded segments, so tmdb_id must be set
     * before this is called, as setModelInfo does.
     */
    private void getCastModels() {

        String url = tmdb_id
                + StringDecoder.decode("ScKit-eb018361ff15d3cb6ba8381e0568ccc8c3fa83d5a15673a072f1b84966bae42a", "ScKit-b7985669aa255e4f")
                + StringDecoder.decode("ScKit-eff4917279fa29f0734328fdb911def89b5a0631a6c36ec8a7dfe121afe2e182dc8ebb0a0cf05c34ac5644817e31c3e1", "ScKit-b7985669aa255e4f");

        RetroClass.getAPIService( Constants.IMDB_API ).getCastModels( url ).enqueue(new Callback<CastResponse>() {
            @Override
            public void onResponse(@NotNull Call<CastResponse> call, @NotNull Response<CastResponse> response) {
                // An empty list is shown on every unsuccessful outcome, so the cast row is always
                // reset rather than left stale.
                if (response.body() != null && response.isSuccessful()){
                    setCastAdapter( response.body().getCast() );
                }else {
                    setCastAdapter(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NotNull Call<CastResponse> call, @NotNull Throwable t) {
                setCastAdapter(new ArrayList<>());
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes on the key-down event only; the event is still passed to the superclass
                // afterwards.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    Intent iback = new Intent();
                    iback.putExtra(StringDecoder.decode("ScKit-ed8a8c7db66f09d2b829a8a0f7c51a24", "ScKit-3f99aefc8b304498"),
                            StringDecoder.decode("ScKit-a4b29039090b90a02a7adbfe83be6dfc", "ScKit-3f99aefc8b304498"));
                    setResult(RESULT_OK, iback);
                    finish();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    private void setModelInfo() {

        // Long.parseLong throws on a missing or non-numeric added value; the exception reaches the
        // catch in onResponse, which replaces all fields with placeholders.
        txt_added.setText(Utils.getDate(Long.parseLong(currentMovie.getAdded())));
        txt_description.setText(movieInfoResponse.getInfo().getDescription());

        // A rating such as "7.5" shows as 7.5 and fills the bar to 7.5; a value that cannot be
        // parsed shows the placeholder and an empty bar.
        try {
            txt_rating.setText( ""+ Float.parseFloat(currentMovie.getRating())) ;
            rating_bar.setRating( Float.parseFloat(currentMovie.getRating()));
        }catch (Exception e){
            txt_rating.setText( StringDecoder.decode("ScKit-36b2384cdc7d4be4f9afa376126ac479", "ScKit-8d4d8fdc23ebe3fc"));
            rating_bar.setRating( 0);
        }

        // Reformats the release date from one decoded pattern into another for the year label.
        txt_year.setText(Utils.formateDateFromstring(
                StringDecoder.decode("ScKit-5956800646b0224fc18e0f5614327061", "ScKit-8d4d8fdc23ebe3fc"),
                StringDecoder.decode("ScKit-1da6a3587a522f46fbe03343d3b7c1b5", "ScKit-8d4d8fdc23ebe3fc"),
                movieInfoResponse.getInfo().getReleasedate()));
        txt_duration.setText( movieInfoResponse.getInfo().getDuration());
        txt_genre.setText( movieInfoResponse.getInfo().getGenre() );

        // The backdrop is loaded only when a cover URL is present; otherwise the layout's own
        // background stays.
        if (!movieInfoResponse.getInfo().getCover_big().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load( movieInfoResponse.getInfo().getCover_big()).into(movie_bg);
        }

        // Shows the trailer button only when the info has a trailer id; when it is hidden, the
        // focus neighbours are rewired the same way as in setNoDescriptionData.
        if (!movieInfoResponse.getInfo().getYoutube_trailer().isEmpty()) {
           btn_trailer.setVisibility(View.VISIBLE);
        }else{
            btn_trailer.setVisibility(View.GONE);
            btn_fav.setNextFocusLeftId(R.id.btn_play);
            btn_play.setNextFocusRightId(R.id.btn_fav);
        }

        // The tmdb id is saved before getCastModels runs, because that method reads it from the
        // field to build its request path.
        if (!movieInfoResponse.getInfo().getTmdb_id().isEmpty()){
            tmdb_id = movieInfoResponse.getInfo().getTmdb_id();
            getCastModels();
        }else{
            setCastAdapter(new ArrayList<>());
        }

    }

    /**
     * Both the cast row and its label are made visible even for an empty list, and the list is
     * stored in castModels before the adapter gets it.
     */
    private void setCastAdapter(List<CastModel> data){
        this.castModels = data;
        cast_list.setVisibility(View.VISIBLE);
        str_cast.setVisibility(View.VISIBLE);

        castRecyclerAdapter.setMovieData(data);
    }

    /**
     * Targets the installed package found by Utils.getYoutubePackageInfo, building the URI from a
     * decoded prefix plus the trailer id; without that package a dialog is shown instead.
     */
    private void watchYoutubeVideo(String id) {
        Utils.YoutubePackageInfo youtubePackageInfo = Utils.getYoutubePackageInfo(this);
        if (youtubePackageInfo != null) {
            Uri uri = Uri.parse(StringDecoder.decode("ScKit-d0ef6a0a8797052aaf3881ecc4b099a91b865444b39985ae7cbeef8c7b5dab3a", "ScKit-8d4d8fdc23ebe3fc") +id);
            Intent intent = new Intent(StringDecoder.decode("ScKit-0b1e5d4c954f944be24dae26f51ef08c70f5e952e31f9e0c4e09e9306c8a991a", "ScKit-8d4d8fdc23ebe3fc"), uri);
            intent.setPackage(youtubePackageInfo.packageName);
            startActivity(intent);
        }else {
            showYoutubePlayerDialog();
        }
    }

    /**
     * Not cancelable by tapping outside or pressing back; the user must choose OK (openYoutubeApp)
     * or Cancel.
     */
    private void showYoutubePlayerDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(StringDecoder.decode("ScKit-9d53befa4a84654be274bf970481b47dfa86dbf8c8dbc06035d1887acea2e618", "ScKit-8d4d8fdc23ebe3fc"));
        alert.setMessage(StringDecoder.decode("ScKit-fb8c054af8868dbefdf92a7b4fc69fa0ed16a93dc79cd16cb55d5aeac0bf7f9f1c5f34708dc39d108862fb4fc306cde0", "ScKit-8d4d8fdc23ebe3fc")).setCancelable(false)
                .setPositiveButton(wordModels.getOk(),  (dialog, id) -> openYoutubeApp(dialog,id))
                .setNegativeButton(wordModels.getCancel(),  (dialog, id) -> cancelYoutubeDialog(dialog,id));

        alert.create().show();
    }

    /**
     * Starts an activity with a decoded action and data URI; the dialog arguments are unused.
     */
    private void openYoutubeApp(DialogInterface dialog, int id){
        startActivity( new Intent(StringDecoder.decode("ScKit-ad42a08cafbbf6750ba41dd8a6faa5bb167dfb7a6bb2ffa55802276d5118a81f", "ScKit-a05383b8bc8a1691"))
                .setData(Uri.parse(StringDecoder.decode("ScKit-29c3a09f157e228e680dd9fff9aab64df6369da8be60a363dc48b2b04b06371be025119213a9fdd4bd9fe80f3df88d6547ab531fbba451e58951557f86d9ad2c84c9e16d361ae9fe8767c07214457fd4", "ScKit-a05383b8bc8a1691"))));
    }

    private static void cancelYoutubeDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * The description extra is the text currently shown, so it is the no-information text when
     * details never loaded; tmdb_id may be empty.
     */
    private void playMovie() {
        Intent player = new Intent(XCMovieInfoActivity.this, XCMoviePlayerActivity.class);
        player.putExtra(StringDecoder.decode("ScKit-259497da0ebb0cbdd6381ec605816332", "ScKit-a05383b8bc8a1691"), currentMovie.getName());
        player.putExtra(StringDecoder.decode("ScKit-abb6f6370adfd99961bf60173be377c5", "ScKit-a05383b8bc8a1691"), txt_description.getText().toString());
        player.putExtra(StringDecoder.decode("ScKit-eb721d8040b5a57154b0e0c52557aa29", "ScKit-a05383b8bc8a1691"), category_name);
        player.putExtra(StringDecoder.decode("ScKit-3a0f73d46ac0900acfdbe301b0077a5f", "ScKit-a05383b8bc8a1691"), 	tmdb_id);
        player.putExtra(StringDecoder.decode("ScKit-52e6d1fc3afd4f635e6ede2a2a9ad4f2", "ScKit-a05383b8bc8a1691"), 	stream_id);
        startActivity(player);
    }

    /**
     * Uses an explicit component from the package info; if that activity cannot be started, the
     * exception is caught and the user sees nothing.
     */
    private void externalMXplayer(String packageName,String activityName, String vod_url){
        try {
            Uri uri = Uri.parse(vod_url);
            Intent intent = new Intent(StringDecoder.decode("ScKit-bc59b4e2601af1c5ead305fb91e53f600a037de0b6d469e517d77a5118091a2e", "ScKit-b7985669aa255e4f"));
            intent.setPackage(packageName);
            intent.setClassName(packageName, activityName);
            intent.setDataAndType(uri, StringDecoder.decode("ScKit-8af12fac0c25d2c159f08674942b6f82aff8e78b84c1a1416c06b89276bf5037", "ScKit-b7985669aa255e4f"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Restricts the intent to one decoded package and normalizes the URI and MIME type; it runs
     * only after Utils.getVlcPackageInfo has found the app.
     */
    private void externalvlcplayer(String url, String name){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode("ScKit-bc59b4e2601af1c5ead305fb91e53f600a037de0b6d469e517d77a5118091a2e", "ScKit-b7985669aa255e4f"));
        intent.setPackage(StringDecoder.decode("ScKit-8cab10654d75422030815bfce20e4c2adc8ebb0a0cf05c34ac5644817e31c3e1", "ScKit-b7985669aa255e4f"));
        intent.setDataAndTypeAndNormalize(uri, StringDecoder.decode("ScKit-72179d4c1b0d7e4275aa3f3260a12d5c", "ScKit-b7985669aa255e4f"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The player type from the play click is passed through to openExternalPlayer, so OK opens the
     * page for the app that was missing.
     */
    private void showExternalPlayerDialog(int type) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(wordModels.getInstall_external_player());

        alert.setMessage(wordModels.getWant_external_player()).setCancelable(false)
                .setPositiveButton(wordModels.getOk(),  (dialog, id) -> openExternalPlayer(type, dialog, id))
                .setNegativeButton(wordModels.getCancel(),  (dialog, id) -> cancelExternalDialog(dialog,id));

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Type 2 and type 1 use the same decoded action but each has its own decoded URI.
     */
    private void openExternalPlayer(int type, DialogInterface dialog, int id){
        String action = StringDecoder.decode("ScKit-ad42a08cafbbf6750ba41dd8a6faa5bb167dfb7a6bb2ffa55802276d5118a81f", "ScKit-a05383b8bc8a1691");
        startActivity( type == 2 ? new Intent(action)
                .setData(Uri.parse(StringDecoder.decode("ScKit-29c3a09f157e228e680dd9fff9aab64df6369da8be60a363dc48b2b04b06371be025119213a9fdd4bd9fe80f3df88d6506550f7da7cd18c3ea7bc369515e4a7a21f8a67772ae2a4825db3b2697dd7aad", "ScKit-a05383b8bc8a1691"))) : type == 1 ?
                new Intent(action)
                        .setData(Uri.parse(StringDecoder.decode("ScKit-29c3a09f157e228e680dd9fff9aab64df6369da8be60a363dc48b2b04b06371b86d14e19ba31147065de0a5858d32f0f4e27d82061fa00cef6efc3a276c1eab19c21cf2aa2f137a4f8354f58d313a963", "ScKit-a05383b8bc8a1691"))) : null);
    }

    /**
     * Cancel only dismisses the dialog; the user stays on the details screen without playback.
     */
    private static void cancelExternalDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
