/*
 * Shows the playlists saved in the stored app info as a three-column grid, along with the device
 * ID and key, a QR page, notes and the trial or activation state. Picking a playlist chooses one
 * of three load paths from its URL and shows a progress indicator. `doNextTask` then handles the
 * outcome: success saves the position and opens `XCHomeActivity`, and failure shows a
 * no-connection dialog whose retry clears the saved position. `is_home`, `playlist_position` and
 * `focused_position` are shared by the selection callback, the key handling and the dialogs.
 */
package com.nornefen.player.xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andyhax.veeepeeen.ui.login.LoginActivity;
import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.PortalRecyclerAdapter;
import com.nornefen.player.parent.apps.BaseActivity;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.dialogfragment.ExitDlgFragment;
import com.nornefen.player.parent.dialogfragment.NoConnectionDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.utils.AnimateUtils;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveVerticalGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.droidsonroids.gif.GifImageView;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class XCChangePlaylistActivity extends BaseActivity implements View.OnClickListener {
    public TextView txt_mac_address, txt_add, str_upload, notiTitle, notiContent, txt_description, txt_version;
    public TextView str_mac_trial, str_trial, str_scan_code, str_device_key, str_mac_address, txt_device_key;
    public GifImageView progress_bar;
    public LiveVerticalGridView recycler_playlist;
    public WebView image_qr;
    public TextView str_link;

    public PreferenceHelper preferenceHelper;
    /**
     * Parses the stored expiry date with a pattern decoded when the field is built.
     */
    public SimpleDateFormat expire_format = new SimpleDateFormat(StringDecoder.decode("ScKit-3ad27fe6573bee2b9d7ec2ae306a24e5",
            "ScKit-144eea33ff3315ff"));
    /**
     * Stays 0 when parsing fails, so 0 minus the current time is negative and the account reads as
     * expired.
     */
    public long expired_mils = 0;
    public AppInfoModel appInfoModel;
    /**
     * Replaced by the stored result list in `onCreate`, with an empty list as the fallback. Its
     * size also bounds the right-key check.
     */
    public List<AppInfoModel.UrlModel> urlModelList = new ArrayList<>();
    public WordModels wordModels = new WordModels();
    public NoConnectionDlgFragment noConnectionDlgFragment;
    /**
     * Index of the playlist being loaded or last loaded, or -1 after a retry, which matches no
     * row.
     */
    public int playlist_position = 0;
    /**
     * Updated only when the adapter reports focus without selection. `dispatchKeyEvent` reads it
     * to find the right edge of the grid.
     */
    public int focused_position = 0;
    public ExitDlgFragment exitDlgFragment;
    /**
     * True when the launching intent carries the decoded boolean extra. It is cleared as soon as a
     * different playlist starts loading.
     */
    public boolean is_home = false;

    /**
     * Sorts the account into three states: activated if `is_trial` is 2 or expiry is more than
     * 604,800,000 ms (7 days) away, trial if expiry is still ahead, otherwise expired. For
     * example, an expiry 3 days ahead gives 259,200,000 ms, which is positive but under 7 days, so
     * it shows as trial.
     */
    private void checkDescription() {
        try {
            // With no app info, the `getExpiredDate` call throws, the exception is caught, and
            // `expired_mils` becomes 0.
            expired_mils = expire_format.parse(appInfoModel.getExpiredDate()).getTime();
        } catch (Exception e) {
            expired_mils = 0;
        }
        if (appInfoModel != null) {
            if (appInfoModel.getIs_trial() == 2 || expired_mils - new Date().getTime() > 7 * 24 * 60 * 60 * 1000) {
                str_mac_trial.setText(wordModels.getMac_activated());
                txt_description.setText(wordModels.getEnjoy_tv());
                str_trial.setVisibility(View.GONE);
            } else {
                if (expired_mils - new Date().getTime() > 0) {
                    str_mac_trial.setText(wordModels.getTv_is_trial());
                    str_trial.setText(wordModels.getStr_trial_description());
                    str_trial.setVisibility(View.VISIBLE);
                } else {
                    str_mac_trial.setText(wordModels.getTv_mac_expired());
                    str_trial.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads `preferenceHelper` and `wordModels`, so `onCreate` must assign both before calling it.
     */
    private void initView() {

        Button btn = findViewById(R.id.hax_login);
        btn.setOnClickListener(this);

        recycler_playlist = findViewById(R.id.recycler_playlist);
        txt_mac_address = findViewById(R.id.txt_mac_address);
        str_mac_trial = findViewById(R.id.str_mac_trial);
        str_trial = findViewById(R.id.str_trial);
        str_scan_code = findViewById(R.id.str_scan_code);
        str_device_key = findViewById(R.id.str_device_key);
        txt_add = findViewById(R.id.txt_add);
        txt_description = findViewById(R.id.txt_description);
        str_mac_address = findViewById(R.id.str_mac_address);
        txt_device_key = findViewById(R.id.txt_device_key);
        txt_version = findViewById(R.id.txt_version);
        notiTitle = findViewById(R.id.notiTitle);
        notiContent = findViewById(R.id.notiContent);
        str_upload = findViewById(R.id.str_upload);
        str_link = findViewById(R.id.str_link);
        // With no stored app info the link, the QR page's address and the notes have nothing to
        // show.
        AppInfoModel info = appInfoModel != null ? appInfoModel : new AppInfoModel();
        str_link.setText(info.getQr_url_short());
        String adminUrl = info.getQr_url();
        // The QR page URL is built by concatenation: decoded prefix + `qr_url` + decoded parameter
        // text + stored device key.
        String qrCodeUrl = StringDecoder.decode("ScKit-fada8b2a40f27d50b1b4c083947d2dddae57b0992625d70acb59f3fbf395d5a04850dce4f15521f771f556ef4a98006c",
                "ScKit-144eea33ff3315ff") + adminUrl;
        String deviceKey = StringDecoder.decode("ScKit-f13fecaeb974de35255a797a0446804d",
                "ScKit-144eea33ff3315ff") + preferenceHelper.getSharedPreferenceDeviceKey();
        String qrUrl = qrCodeUrl + deviceKey;

        image_qr = findViewById(R.id.image_logo);
        image_qr.loadUrl(qrUrl);
        progress_bar = findViewById(R.id.progress_bar);
        // Both branches lay the grid out in 3 columns, matching the `% 3` edge check in
        // `dispatchKeyEvent`.
        if (GetSharedInfo.isTVDevice(this)) {
            recycler_playlist.setNumColumns(3);
            recycler_playlist.setLoop(false);
            recycler_playlist.setPreserveFocusAfterLayout(true);
            // A one-element array lets the anonymous listener remember the last enlarged item
            // across calls, since captured locals must be effectively final. It holds null before
            // the first selection.
            final View[] previous_view = {null};
            recycler_playlist.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    if (child != null) {
                        // Enlarges the newly selected item, then shrinks the previously selected
                        // one.
                        AnimateUtils.scaleViewAni(child.itemView, true, 1.0f);
                        AnimateUtils.scaleViewAni(previous_view[0], false, 1.0f);
                        previous_view[0] = child.itemView;
                    }
                }
            });
        } else {
            recycler_playlist.setLayoutManager(new GridLayoutManager(this, 3));
        }
        image_qr.setVisibility(View.VISIBLE);
        str_scan_code.setVisibility(View.VISIBLE);
        notiTitle.setText(info.getNote_title());
        notiContent.setText(info.getNote_content());
        str_upload.setText(wordModels.getTo_add_manage());

        str_mac_address.setText(wordModels.getMac_address());
        txt_mac_address.setText(preferenceHelper.getSharedPreferenceDeviceID());
        txt_device_key.setText(preferenceHelper.getSharedPreferenceDeviceKey());
        str_scan_code.setText(wordModels.getScan_code());
        str_device_key.setText(wordModels.getDevice_key());
        txt_add.setText(wordModels.getPlaylists());

        PurpleApp.instance.versionCheck();
        PurpleApp.instance.loadVersion();

        txt_version.setText(StringDecoder.decode("ScKit-075da3a04803a1c743825aca2bbae46e",
                "ScKit-86212b0416b27eea") + PurpleApp.version_name);
    }

    /**
     * Because -1 equals no row index, the next selection of any row, including the same one, takes
     * the loading branch in `onPlaylistSelected`.
     */
    private void resetPlaylistPosition() {
        playlist_position = -1;
    }

    /**
     * Adapter callback: `isSelected` false only records focus. When selected while opened from
     * home and the row equals `playlist_position`, it returns home without reloading. For example,
     * with `is_home` true and both at 1, `XCHomeActivity` opens; picking row 2 instead loads that
     * URL. Returns null in place of Kotlin's `Unit`.
     */
    private Unit onPlaylistSelected(AppInfoModel.UrlModel url, Integer position, Boolean isSelected) {
        if (isSelected) {
            if (is_home && playlist_position == position) {
                startActivity(new Intent(XCChangePlaylistActivity.this, XCHomeActivity.class));
                finish();
            } else {
                is_home = false;
                playlist_position = position;
                loadingData(url);
            }
        } else {
            focused_position = position;
        }
        return null;
    }

    /**
     * The branches are checked in order, so a URL containing the decoded marker goes to
     * `goToLogin` even if it would also pass `checkXUILink`. The first two branches store the same
     * portal type; the M3U branch stores a different one.
     */
    private void loadingData(AppInfoModel.UrlModel urlModel) {
        progress_bar.setVisibility(View.VISIBLE);
        if (urlModel.getUrl().contains(StringDecoder.decode("ScKit-814ae64801bfb37e847cf6e09d83b6a6",
                "ScKit-86212b0416b27eea"))) {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-aa5ef00bb18ae953c6cea6707880d5c1",
                    "ScKit-86212b0416b27eea"));
            goToLogin(urlModel.getUrl(), wordModels);
        } else if (GetSharedInfo.checkXUILink(urlModel.getUrl())) {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-aa5ef00bb18ae953c6cea6707880d5c1",
                    "ScKit-86212b0416b27eea"));
            goToXUILogin(urlModel.getUrl(), wordModels);
        } else {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-0f8790a46b0e982bbdee93fe4ffd89cd",
                    "ScKit-86212b0416b27eea"));
            reloadM3UData(urlModel.getUrl(), wordModels);
        }
    }

    /**
     * On success the last-playlist time is saved in whole seconds (for example 123,456 ms becomes
     * 123) along with the position. This screen then closes in favour of `XCHomeActivity`. Both
     * branches hide the progress indicator.
     */
    @Override
    public final void doNextTask(boolean isSuccess) {
        if (isSuccess) {
            progress_bar.setVisibility(View.GONE);
            preferenceHelper.setSharedPreferenceLastPlaylistDate(System.currentTimeMillis() / 1000L);
            preferenceHelper.setSharedPreferencePlaylistPosition(playlist_position);
            startActivity(new Intent(XCChangePlaylistActivity.this, XCHomeActivity.class));
            finish();
        } else {
            progress_bar.setVisibility(View.GONE);
            showNoConnectionDlgFragment();
        }
    }

    /**
     * Acts as a toggle: if a dialog with this tag already exists, it is only removed and no new
     * one is shown.
     */
    private void showNoConnectionDlgFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String TAG_NO_CONNECTION_DLG = StringDecoder.decode("ScKit-4e4ab4583cc7142fcb23ca9a1ee98e1e20c452df86d90c63083d4df6a8a092bf",
                "ScKit-f48c330d367980c1"); // Tag being used to cancel the fragment
        Fragment fragmentDlg = fragmentManager.findFragmentByTag(TAG_NO_CONNECTION_DLG);
        if (fragmentDlg != null) {
            // Dialog already visible
            fragmentTransaction.remove(fragmentDlg);
            fragmentTransaction.addToBackStack(null);
            // `commitAllowingStateLoss` lets the removal commit even after the activity has saved
            // its state.
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }

        noConnectionDlgFragment = NoConnectionDlgFragment.newInstance(this, wordModels.getPlaylist_is_not_working());

        // Click listener for retry
        noConnectionDlgFragment.setOnRetryClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Clears the position so that choosing the same row again reloads it instead of
                // jumping home.
                resetPlaylistPosition();
                return null;
            }
        });
        // Show Dialog
        noConnectionDlgFragment.show(fragmentManager, TAG_NO_CONNECTION_DLG);
    }

    /**
     * Order matters here. `preferenceHelper` and `appInfoModel` must exist before `initView`, and
     * with no app info both positions stay 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcchange_playlist);
        // Set screen to fullscreen
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        if (appInfoModel != null) {
            urlModelList = appInfoModel.getResult();
            playlist_position = focused_position = GetSharedInfo.getPlaylistPosition(this);
        }
        wordModels = GetSharedInfo.getWordModel(this);
        initView();
        is_home = getIntent().getBooleanExtra(StringDecoder.decode("ScKit-3f5881c0767d4c9afb5ca670258b3541",
                "ScKit-f48c330d367980c1"), false);
        setBusy(false);
        setStop(false);
        // `getResult` may give null. The adapter and the right-key size check need a list.
        if (urlModelList == null) urlModelList = new ArrayList<>();
        checkDescription();

        PortalRecyclerAdapter adapter = new PortalRecyclerAdapter(urlModelList, this, playlist_position, this::onPlaylistSelected);

        recycler_playlist.setAdapter(adapter);
        recycler_playlist.requestFocus();

        // Moves the grid's selection to the saved playlist so focus starts there.
        recycler_playlist.setSelectedPosition(playlist_position);
    }

    /**
     * Registered only on the `hax_login` button. Starting an activity from the application context
     * requires `FLAG_ACTIVITY_NEW_TASK`, since that context is not an activity.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String launchExtra = StringDecoder.decode("ScKit-08d80c196e049bfdabfcbe05aaab3a10",
                "ScKit-f48c330d367980c1");
        // Uses the same decoded string as both the extra's key and its value.
        intent.putExtra(launchExtra, launchExtra);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Toggles the same way as the no-connection dialog: an existing exit dialog is removed,
     * otherwise a new one is created with localized texts.
     */
    private void showExitDlgFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String TAG_EXIT_DLG = StringDecoder.decode("ScKit-d8f56ff5ff90a4bec5adaa0bbc200c03",
                "ScKit-86212b0416b27eea"); // Tag being used to cancel the fragment
        Fragment fragmentDlg = fragmentManager.findFragmentByTag(TAG_EXIT_DLG);
        if (fragmentDlg != null) {
            // Exit dialog already visible
            fragmentTransaction.remove(fragmentDlg);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // Create exit dialog
            exitDlgFragment = ExitDlgFragment.newInstance(
                    wordModels.getExit(),
                    wordModels.getExit_description(),
                    wordModels.getStr_yes(),
                    wordModels.getNo()
            );

            // Click listener for exit dialog
            exitDlgFragment.setOkButtonClickListener(new ExitDlgFragment.OkButtonClickListener() {
                @Override
                public void onOkClick() {     //Exit
                    // `finishAffinity` closes every activity in this task; `System.exit` then ends
                    // the process.
                    finishAffinity();
                    System.exit(0);
                }

                @Override
                public void onCancelClick() {

                }
            });
            // Show Dialog
            exitDlgFragment.show(fragmentManager, TAG_EXIT_DLG);
        }
    }

    /**
     * Acts only on key-down events, so the matching key-up always reaches the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Keep focus inside the three-column grid
                    if (focused_position % 3 == 2 || focused_position == urlModelList.size() - 1) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    // From home, Back reopens `XCHomeActivity` and still passes the event to the
                    // superclass. Otherwise the exit dialog consumes it.
                    if (is_home) {
                        startActivity(new Intent(XCChangePlaylistActivity.this, XCHomeActivity.class));
                        finish();
                    } else {
                        showExitDlgFragment();
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
