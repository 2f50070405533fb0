/*
 * Declares the requests as Retrofit methods; each returns a Call that does nothing until it is
 * executed or enqueued, and Gson fills the named model from the JSON answer. The Xtream-style
 * calls carry the username and password as query parameters on every request and choose the data
 * with an action parameter. Most portal actions come in pairs, one under each entry point with the
 * same parameters, so the method picked decides which path the request goes to. The last two calls
 * take a whole address per call instead of a path.
 */
package com.nornefen.player.parent.remote;

import com.nornefen.player.parent.parentmodel.CastResponse;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.parentmodel.TMDBResponse;
import com.nornefen.player.stalker.model.ChannelResponse;
import com.nornefen.player.stalker.model.CmdResponse;
import com.nornefen.player.stalker.model.GenreModelResponse;
import com.nornefen.player.stalker.model.MovieResponse;
import com.nornefen.player.stalker.model.ProfileResponse;
import com.nornefen.player.stalker.model.StalkerAccountResponse;
import com.nornefen.player.stalker.model.StalkerMiddleAccountResponse;
import com.nornefen.player.stalker.model.TokenInfoResponse;
import com.nornefen.player.xc.model.CatchUpEpgResponse;
import com.nornefen.player.xc.model.InfoSerie;
import com.nornefen.player.xc.model.LoginResponse;
import com.nornefen.player.xc.model.MovieInfoResponse;
import com.nornefen.player.xc.model.MovieModel;
import com.nornefen.player.xc.model.SeriesModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The servers' calls: the Xtream-style player_api.php of the playlist's server, the MAC portal's
 * load.php actions (the Authorization, Referer and Cookie values are the loader's), and TMDB.
 */
public interface APIService {
    /**
     * Has no leading slash, so Retrofit resolves it below the base URL's folder; Retrofit rejects
     * a base URL that lacks a trailing slash.
     */
    String XC = "player_api.php";
    /** The MAC portal's two entry points: the portal's own and the middleware's. */
    String PORTAL = "portal.php?JsHttpRequest=1-xml";
    /**
     * Both entry points already open the query string with JsHttpRequest=1-xml, so every path
     * built on them appends its type and action with & rather than ?.
     */
    String STALKER = "server/load.php?JsHttpRequest=1-xml";

    /**
     * Sends no action parameter; the answer is read as LoginResponse.
     */
    @GET(XC)
    Call<LoginResponse> authentication(@Query("username") String user, @Query("password") String password);

    /**
     * The action is fixed in the path and Retrofit appends the query values after it, e.g.
     * player_api.php?action=get_live_categories&username=u&password=p.
     */
    @GET(XC + "?action=get_live_categories")
    Call<List<CategoryModel>> get_live_categories(@Query("username") String user, @Query("password") String password);

    @GET(XC + "?action=get_vod_categories")
    Call<List<CategoryModel>> get_vod_categories(@Query("username") String user, @Query("password") String password);

    @GET(XC + "?action=get_series_categories")
    Call<List<CategoryModel>> get_series_categories(@Query("username") String user, @Query("password") String password);

    @GET(XC + "?action=get_live_streams")
    Call<List<EPGChannel>> get_live_streams(@Query("username") String user, @Query("password") String password);

    /**
     * Sends exactly the same request as get_live_streams; only the method name differs.
     */
    @GET(XC + "?action=get_live_streams")
    Call<List<EPGChannel>> get_second_live_streams(@Query("username") String user, @Query("password") String password);

    @GET(XC + "?action=get_vod_streams")
    Call<List<MovieModel>> get_vod_streams(@Query("username") String user, @Query("password") String password);

    /**
     * Same request as get_vod_streams.
     */
    @GET(XC + "?action=get_vod_streams")
    Call<List<MovieModel>> get_second_vod_streams(@Query("username") String user, @Query("password") String password);

    @GET(XC + "?action=get_series")
    Call<List<SeriesModel>> get_series(@Query("username") String user, @Query("password") String password);

    /**
     * Same request as get_series.
     */
    @GET(XC + "?action=get_series")
    Call<List<SeriesModel>> get_second_series(@Query("username") String user, @Query("password") String password);

    /**
     * vod_id is passed as text; Retrofit leaves a null query value out of the address.
     */
    @GET(XC + "?action=get_vod_info")
    Call<MovieInfoResponse> get_vod_info(@Query("username") String user, @Query("password") String password, @Query("vod_id") String vodId);

    @GET(XC + "?action=get_series_info")
    Call<InfoSerie> get_series_info(@Query("username") String user, @Query("password") String password, @Query("series_id") String seriesId);

    /**
     * Asks for the get_simple_data_table action of one stream, and the answer is read as
     * CatchUpEpgResponse.
     */
    @GET(XC + "?action=get_simple_data_table")
    Call<CatchUpEpgResponse> get_full_epg(@Query("username") String user, @Query("password") String password, @Query("stream_id") String streamId);

    /**
     * The two handshake calls are the only portal calls sent without an Authorization header, and
     * token= goes out with an empty value.
     */
    @GET(PORTAL + "&type=stb&action=handshake&token=")
    Call<TokenInfoResponse> get_token_info(@Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=stb&action=handshake&token=")
    Call<TokenInfoResponse> get_stalker_token_info(@Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * Sends the Authorization value as a header; Retrofit omits any header whose value is null.
     */
    @GET(PORTAL + "&type=stb&action=get_profile")
    Call<ProfileResponse> get_profile(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=stb&action=get_profile")
    Call<ProfileResponse> get_stalker_profile(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(PORTAL + "&type=itv&action=get_genres")
    Call<GenreModelResponse> get_live_genre(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=itv&action=get_genres")
    Call<GenreModelResponse> get_stalker_live_genre(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(PORTAL + "&type=vod&action=get_categories")
    Call<GenreModelResponse> get_vod_genre(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=vod&action=get_categories")
    Call<GenreModelResponse> get_stalker_vod_genre(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * Uses the same get_categories action as the vod call, with type=series.
     */
    @GET(PORTAL + "&type=series&action=get_categories")
    Call<GenreModelResponse> get_series_genre(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(PORTAL + "&type=itv&action=get_all_channels")
    Call<ChannelResponse> get_live_channels(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=itv&action=get_all_channels")
    Call<ChannelResponse> get_stalker_live_channels(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * Fetches one page of the ordered channel list for a genre; the page number goes out as the p
     * parameter.
     */
    @GET(PORTAL + "&type=itv&action=get_ordered_list")
    Call<ChannelResponse> get_adult_channel(@Query("genre") String genre, @Query("p") int page, @Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=itv&action=get_ordered_list")
    Call<ChannelResponse> get_stalker_adult_channel(@Query("genre") String genre, @Query("p") int page, @Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * Every filter is always sent: int values appear as their digits and null String values are
     * left out, e.g. fav=0&hd=0&not_ended=0&p=1.
     */
    @GET(PORTAL + "&type=vod&action=get_ordered_list")
    Call<MovieResponse> get_movie_models(@Query("category") String category, @Query("sortby") String sortBy, @Query("fav") int fav,
                                         @Query("hd") int hd, @Query("not_ended") int notEnded, @Query("abc") String abc,
                                         @Query("genre") String genre, @Query("years") String years, @Query("search") String search,
                                         @Query("p") int page, @Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=vod&action=get_ordered_list")
    Call<MovieResponse> get_stalker_movie_models(@Query("category") String category, @Query("sortby") String sortBy, @Query("fav") int fav,
                                                 @Query("hd") int hd, @Query("not_ended") int notEnded, @Query("abc") String abc,
                                                 @Query("genre") String genre, @Query("years") String years, @Query("search") String search,
                                                 @Query("p") int page, @Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * The two account calls read different models: StalkerAccountResponse here,
     * StalkerMiddleAccountResponse for the middleware path.
     */
    @GET(PORTAL + "&type=account_info&action=get_main_info")
    Call<StalkerAccountResponse> get_account(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    @GET(STALKER + "&type=account_info&action=get_main_info")
    Call<StalkerMiddleAccountResponse> get_stalker_account(@Header("Authorization") String auth, @Header("Referer") String refer, @Header("Cookie") String cookie);

    /**
     * Only the Authorization header goes with create_link, and type is a query value here rather
     * than fixed in the path as in the other portal actions.
     */
    @GET(PORTAL + "&action=create_link")
    Call<CmdResponse> create_link(@Query("type") String type, @Query("cmd") String cmd, @Header("Authorization") String auth);

    @GET
    Call<CastResponse> getCastModels(@Url String url);

    /**
     * Same address rule as getCastModels; the answer is read as TMDBResponse.
     */
    @GET
    Call<TMDBResponse> getRSS(@Url String url);
}
