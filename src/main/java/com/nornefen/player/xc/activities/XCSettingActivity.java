/*
 * Shows a four-column grid of twelve settings tiles and opens the matching dialog or screen when a
 * tile is chosen. onCreate loads preferences, app info and localized words, then builds the menu
 * list and hands it to SettingRecyclerAdapter. The adapter reports each focus or click back
 * through onMenuSelected. That callback records setting_pos, which dispatchKeyEvent reads to move
 * D-pad focus between the grid and the back button. Dialogs are shown under fixed tags so the same
 * dialog is never stacked twice. Their selection callbacks write the chosen index back into
 * PreferenceHelper.
 */
package com.nornefen.player.xc.activities;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.LiveSortDlgFragment;
import com.nornefen.player.parent.adapter.SettingRecyclerAdapter;
import com.nornefen.player.parent.apps.HomeMenu;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.dialogfragment.ClearHistoryDlgFragment;
import com.nornefen.player.parent.dialogfragment.ExternalPlayerDlgFragment;
import com.nornefen.player.parent.dialogfragment.HideCategoryDlgFragment;
import com.nornefen.player.parent.dialogfragment.LanguageDlgFragment;
import com.nornefen.player.parent.dialogfragment.ParentControlDlgFragment;
import com.nornefen.player.parent.dialogfragment.SubtitleSettingDlgFragment;
import com.nornefen.player.parent.dialogfragment.UpdateDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.LanguageModel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveVerticalGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import pl.droidsonroids.gif.GifImageView;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class XCSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * btn_back stays unfocusable except while the user has moved up to it, so ordinary grid
     * navigation never lands on it by accident.
     */
    public ImageButton btn_back;
    public TextView txt_setting, txt_mac_address;
    public LiveVerticalGridView recycler_setting;
    public PreferenceHelper preferenceHelper;
    public SettingRecyclerAdapter adapter;
    /**
     * Built by getSettingLists. The order of entries is their grid order, so the first four form
     * the top row that the UP key sends to the back button.
     */
    public List<HomeMenu> settingLists;
    /**
     * Replaced after the language changes so that menu labels and toasts use the new language.
     */
    public WordModels wordModels = new WordModels();
    /**
     * While this view is visible, both the back key and the back button only show a loading toast
     * instead of leaving the screen.
     */
    public GifImageView progress_bar;
    public HideCategoryDlgFragment hideCategoryDlgFragment;
    public UpdateDlgFragment updateDlgFragment;
    public AppInfoModel appInfoModel;
    /**
     * Compared as plain doubles: an api_version greater than current_version means a newer build
     * is reported.
     */
    public double current_version, api_version;
    /**
     * Adapter position of the focused or last chosen tile. Only onMenuSelected writes it, and the
     * D-pad logic reads it.
     */
    public int setting_pos = 0;
    /**
     * The pattern is decoded at runtime. It is used only to try parsing the stored expiry date in
     * onCreate.
     */
    public SimpleDateFormat expire_format = new SimpleDateFormat(StringDecoder.decode("ScKit-04dd6804c10679fb46f42e6797ade59f","ScKit-554d11df38804998"));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView can find views. preferenceHelper and
        // wordModels must exist before the labels and the menu list are built from them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcsetting);
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        wordModels = GetSharedInfo.getWordModel(this);
        initView();
        // The label is the localized MAC address word, a decoded separator and then the stored
        // device ID.
        txt_mac_address.setText( wordModels.getMac_address() + StringDecoder.decode("ScKit-0711676c2d3e3abaca33e068769419ce","ScKit-6c2cf01d32095d24") + preferenceHelper.getSharedPreferenceDeviceID());
        settingLists = getSettingLists(wordModels);
        PurpleApp.instance.versionCheck();
        PurpleApp.instance.loadVersion();
        // If version_name is not a plain decimal string, parseDouble throws NumberFormatException
        // and onCreate does not finish.
        current_version = Double.parseDouble(PurpleApp.version_name);
        api_version = 1;
        // The third argument is 14 when api_version exceeds current_version, and -1 otherwise.
        // With api_version at 1, a version_name of "0.9" gives 14, while "1.0" or "2.1" gives -1.
        adapter = new SettingRecyclerAdapter(this,settingLists,(api_version > current_version) ? 14 : -1, this::onMenuSelected);

        recycler_setting.setAdapter(adapter);
        // Start on the first tile and keep the back button out of the focus order until the user
        // presses UP from the top row.
        recycler_setting.setSelectedPosition(0);
        btn_back.setFocusable(false);

        try {
            // Any parse failure, including a null date, is caught and ignored, so a malformed
            // expiry value never stops the screen from opening.
            expire_format.parse(appInfoModel.getExpiredDate()).getTime();
        }catch (Exception e){
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled. Key-up events always go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // keep focus inside the grid at the left edge
                    if (recycler_setting.hasFocus() && setting_pos % 4 == 0) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Consuming RIGHT keeps focus on the back button instead of letting it move
                    // sideways into the header.
                    if (btn_back.hasFocus()){
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (btn_back.hasFocus()){
                        // The back button becomes unfocusable again before focus returns to the
                        // grid, so the grid's own navigation cannot reach it.
                        btn_back.setFocusable(false);
                        recycler_setting.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Positions 0 to 3, the top row of the 4-column grid, jump up to the back
                    // button.
                    if (setting_pos < 4) {
                        btn_back.setFocusable(true);
                        btn_back.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    // Leaving is blocked while a load is in progress. A toast explains why, and
                    // returning true swallows the key.
                    if (progress_bar.getVisibility() == View.VISIBLE){
                        Toast.makeText(XCSettingActivity.this,wordModels.getPlaylist_is_loading(), Toast.LENGTH_SHORT).show();
                        return true;
                    }else {
                        // Returns RESULT_OK with a decoded key and value so the calling activity
                        // can tell how this screen was closed. onClick sends the same result for
                        // the back button.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(StringDecoder.decode("ScKit-d366523081c4e218d5a4cef53c597a91","ScKit-f17ecd2073e5db3d"), StringDecoder.decode("ScKit-0da577d8882947fae5d1724d02b4cc1e","ScKit-f17ecd2073e5db3d"));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                // Same guard as the back key: while the progress bar is showing, the screen stays
                // open.
                if (progress_bar.getVisibility() == View.VISIBLE){
                    Toast.makeText(XCSettingActivity.this, "" + wordModels.getPlaylist_is_loading(), Toast.LENGTH_SHORT).show();
                }else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(StringDecoder.decode("ScKit-21a31e8cab0b35f8e1473f27d03ac7a8","ScKit-6c2cf01d32095d24"), StringDecoder.decode("ScKit-693f6f7796bd945a5a3ec54f334fa14b","ScKit-6c2cf01d32095d24"));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
        }
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        txt_setting = findViewById(R.id.txt_setting);
        txt_mac_address = findViewById(R.id.txt_mac_address);
        progress_bar = findViewById(R.id.progress_bar);


        btn_back.setOnClickListener(this);

        // Init Recycler--------------------------------------------------------------------------------------------------------------------

        recycler_setting = findViewById(R.id.recycler_setting);
        // TV devices get the leanback grid with selection color animations. Other devices get a
        // plain four-column GridLayoutManager without the animation listener.
        if (GetSharedInfo.isTVDevice(XCSettingActivity.this)){
            recycler_setting.setNumColumns(4);
            recycler_setting.setPreserveFocusAfterLayout(true);
            // A one-element array lets the anonymous listener keep the last highlighted tile view
            // across calls, because captured locals must be effectively final.
            final View[] pre_focus_view = {null};
            recycler_setting.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                    final RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                    // When the grid is not scrolling, the listener does nothing. Color changes
                    // happen only for selections made while a scroll is in progress.
                    if (parent.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    if (pre_focus_view[0] !=null){
                        // The property name is decoded at runtime. Its values are color ints
                        // blended by ArgbEvaluator from seek_background back to
                        // menu_list_background over 50 ms.
                        ValueAnimator colorAnim = ObjectAnimator.ofInt(pre_focus_view[0], StringDecoder.decode("ScKit-2b8cb76d7bd5f34b4516255d874b14d9","ScKit-e85c12bd554d0da5"),
                                ContextCompat.getColor(XCSettingActivity.this,R.color.seek_background),
                                ContextCompat.getColor(XCSettingActivity.this,R.color.menu_list_background));
                        colorAnim.setDuration(50);
                        colorAnim.setEvaluator(new ArgbEvaluator());
                        colorAnim.setRepeatCount(0);
                        colorAnim.start();
                    }
                    // The old tile has already been faded back by this point. If the new position
                    // has no laid-out holder yet, the method stops, and pre_focus_view still
                    // points to the old view.
                    if(holder == null){
                        return;
                    }
                    // The newly selected tile is blended the other way, to seek_background, over
                    // 100 ms.
                    ValueAnimator colorAnim = ObjectAnimator.ofInt(holder.itemView, StringDecoder.decode("ScKit-2b8cb76d7bd5f34b4516255d874b14d9","ScKit-e85c12bd554d0da5"),
                            ContextCompat.getColor(XCSettingActivity.this,R.color.menu_list_background),
                            ContextCompat.getColor(XCSettingActivity.this,R.color.seek_background));
                    colorAnim.setDuration(100);
                    colorAnim.setEvaluator(new ArgbEvaluator());
                    colorAnim.setRepeatCount(0);
                    colorAnim.start();
                    // Remembered so the next selection can fade this tile back to the normal
                    // color.
                    pre_focus_view[0] = holder.itemView;
                }
            });
        }else {
            recycler_setting.setLayoutManager(new GridLayoutManager(this,4));
        }
    }

    private List<HomeMenu> getSettingLists(WordModels words) {
        // Also sets the screen title. Because onLanguageSelected calls this method again, the
        // title is relocalized together with the tiles.
        txt_setting.setText(words.getSettings());
        List<HomeMenu> homeMenuList = new ArrayList<>();
        // Each entry is a localized label, an icon and an ID decoded at runtime. onMenuSelected
        // compares item IDs against decoded strings, so both places must produce matching IDs.
        homeMenuList.add(new HomeMenu(words.getParent_control(), R.drawable.image_lock, StringDecoder.decode("ScKit-9c67274b6b094271417db37887264a5b08baf64f8bae867705a4d3d8acfda57a","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getChange_playlist(), R.drawable.image_playlist, StringDecoder.decode("ScKit-18883833d7c080b5a9d0b3e1f7817949","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getChange_language(), R.drawable.image_languange, StringDecoder.decode("ScKit-97014f48eafd94a3455b05e95160d8d2","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getHide_live_category(), R.drawable.image_hiding, StringDecoder.decode("ScKit-0957b6c41d39817cac067cce1152ed906fea162b8fe2f17c99f7174ce4a8e331","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getHide_vod_category(), R.drawable.image_hiding, StringDecoder.decode("ScKit-4e771e77cf76d0f9f8d66ec0aa8ac7efd5c6125265a84027bac2443ff5660e71","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getHide_series_category(), R.drawable.image_hiding, StringDecoder.decode("ScKit-4bed0c41805d87a80adfd9059088527b95c3df8b0da6561bda4cc34d1ecc07e3","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getClear_history_movies(), R.drawable.image_delete, StringDecoder.decode("ScKit-bfbccaeef0a6586643b3ca58458a0a7c","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getClear_history_series(), R.drawable.image_delete, StringDecoder.decode("ScKit-d4d478f9d2898d5b32e6cbf7ab09b8ea","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getExternal_player(), R.drawable.image_external_player, StringDecoder.decode("ScKit-da24feb20a13c841aa46eb7d5f3e4b51","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getAutomatic(), R.drawable.image_auto, StringDecoder.decode("ScKit-16c2d54132bd25c0a1d2bf330d91515f","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getTime_format(), R.drawable.image_timmer, StringDecoder.decode("ScKit-e51d97b0f62752b80cc28faae7e3a5c7","ScKit-09aff50eb8c81ed8")));
        homeMenuList.add(new HomeMenu(words.getSubtitle_settings(), R.drawable.image_subtitle, StringDecoder.decode("ScKit-9ae6c6dddac59aeb190194e42e42111208baf64f8bae867705a4d3d8acfda57a","ScKit-09aff50eb8c81ed8")));

        // A new list is returned on every call. With twelve entries, the four-column grid has
        // exactly three full rows.
        return homeMenuList;
    }

    /**
     * The adapter calls this for focus changes as well as for clicks. It returns null as the
     * Kotlin Unit result that the adapter's callback type expects.
     */
    private Unit onMenuSelected(HomeMenu item, Integer pos, Boolean is_selected){
        // The position is stored before the is_selected check, so focus moves alone keep
        // setting_pos current for the D-pad logic.
        setting_pos = pos;
        if (!is_selected) return null;
        String id = item.getId();
        // The ID is compared against decoded strings one at a time. An ID that matches none of
        // them does nothing.
        if (id.equals(StringDecoder.decode("ScKit-dc83b682cf07f5027a906e883d169d7319e78138195f1489d68736d745678e74","ScKit-c6b7e8c1f8993a32"))) {
            // The hide-category dialog is opened with type 1 here, with type 2 and type 0 in later
            // branches, and each type chooses which category list it manages.
            showHideCategoryDlgFragment(1);
        } else if (id.equals(StringDecoder.decode("ScKit-6e2bfe98821e4f4fa1fb830f34e0ad92","ScKit-c6b7e8c1f8993a32"))) {
            // The clear dialog opens only when there is history to clear. An empty resume list
            // shows a toast instead.
            if (preferenceHelper.getSharedPreferenceResumeModel().size() > 0){
                showClearHistoryDlgFragment(1);
            }else {
                Toast.makeText(this, wordModels.getNo_recently_movies(), Toast.LENGTH_SHORT).show();
            }
        } else if (id.equals(StringDecoder.decode("ScKit-7abcc2164af9c75bafbc40107cd92969","ScKit-c6b7e8c1f8993a32"))) {
            showUpdateDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-491d9d65cd8fddd8c350407d8bcdb310","ScKit-c6b7e8c1f8993a32"))) {
            goToChangePlaylist();
        } else if (id.equals(StringDecoder.decode("ScKit-6abcc773e4280be67eb4450b8c7b805e","ScKit-c6b7e8c1f8993a32"))) {
            // Same guard for series: the dialog opens with type 2 only if the recent series names
            // list is non-empty.
            if (preferenceHelper.getSharedPreferenceRecentSeriesNames().size() > 0){
                showClearHistoryDlgFragment(2);
            }else {
                Toast.makeText(this, wordModels.getNo_recently_series(), Toast.LENGTH_SHORT).show();
            }
        } else if (id.equals(StringDecoder.decode("ScKit-fb2334f284e3cc0caaac7e70130e12d1079e1f00d0be40ae0b766d99ef8c0d7c","ScKit-c6b7e8c1f8993a32"))) {
            showParentalControlDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-f9a88b6e7c2718e743a9ded2c16014b6","ScKit-c6b7e8c1f8993a32"))) {
            showChangeTimeFormatDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-b1d7bd18cb7fdd6ee06c951d074727be","ScKit-c6b7e8c1f8993a32"))) {
            showExternalDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-213b0a446560c3ae6f8ec28ac4e3f085","ScKit-c6b7e8c1f8993a32"))) {
            showChangeLangDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-11f6e4cc1ee2fac632bb2dd430dd0b65079e1f00d0be40ae0b766d99ef8c0d7c","ScKit-c6b7e8c1f8993a32"))) {
            showSubTitleSettingDlgFragment();
        } else if (id.equals(StringDecoder.decode("ScKit-1cde824b984537cd3ecf3ba043ed43c1d3f97429500d0693575d367c2df7d8bf","ScKit-ccd08393e2278210"))) {
            showHideCategoryDlgFragment(2);
        } else if (id.equals(StringDecoder.decode("ScKit-ac00bfd4ed6e2e1daf2d98547065c1f3332ea4fd818dec3600657fa4a115feb9","ScKit-ccd08393e2278210"))) {
            showHideCategoryDlgFragment(0);
        } else if (id.equals(StringDecoder.decode("ScKit-b1c010525e3d848bbb625c4c6c4ef33e","ScKit-ccd08393e2278210"))) {
            showAutomationDlgFragment();
        }
        return null;
    }

    //-------------------------------------------Show DLG Fragment ------------------------------------------------------------------------//

    //show parental control
    private void showParentalControlDlgFragment() {
        // Each show method follows the same pattern: look up an existing fragment by its fixed tag
        // and return early if one is found, so a repeated tap never shows a second copy.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-0d2c8c361680cda4b85f4fd42b2ad4dc","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        ParentControlDlgFragment parentControlDlgFragment = new ParentControlDlgFragment();
        parentControlDlgFragment.show(fm, tag);
    }

    // show update available or not DLG Fragment.
    private void showUpdateDlgFragment() {
        // api version check
        PurpleApp.instance.versionCheck();
        PurpleApp.instance.loadVersion();
        boolean is_version_updated = api_version > current_version;
        String app_message, ok_button_text, cancel_button_text;
        // A newer version gets update-now and skip buttons. Otherwise the dialog says the app is
        // up to date, with OK and cancel buttons.
        if (is_version_updated){
            app_message = wordModels.getNew_software_update_available();
            ok_button_text = wordModels.getUpdate_now();
            cancel_button_text = wordModels.getSkip();
        }else {
            app_message = wordModels.getApp_is_up_to_date();
            ok_button_text = wordModels.getOk();
            cancel_button_text = wordModels.getCancel();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-da25557acba78656fbf5d696a0c0fcae","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        updateDlgFragment = UpdateDlgFragment.newInstance(this, app_message, ok_button_text,cancel_button_text, is_version_updated);
        // Only the dialog's update-available callback leads to goToUpdate.
        updateDlgFragment.setOnUpdateAvailableListener(()->goToUpdate());
        updateDlgFragment.show(fm, tag);
    }


    //show change language DLG Fragment.
    private void showChangeLangDlgFragment() {
        // The saved language index preselects the current entry in the language list taken from
        // appInfoModel.
        int position = GetSharedInfo.getLanguagePosition(this);
        List<LanguageModel> languageModels = appInfoModel.getLanguageModels();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-56db7d04a1c2ac611fbdaa9321e7f15e92560723f157c4daf2c3ad1b715ec3fe","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        // The lambda captures the same languageModels list, so the index the dialog returns points
        // into the list it showed.
        LanguageDlgFragment languageDlgFragment = LanguageDlgFragment.newInstance(this,languageModels,position, selected -> onLanguageSelected(languageModels, selected));
        languageDlgFragment.show(fm, tag);
    }

    private void onLanguageSelected(List<LanguageModel> languageModels, int position) {
        // Order matters: the code is saved first so that getWordModel reads the new language. The
        // menu is then rebuilt from those words and pushed into the adapter to redraw the labels.
        preferenceHelper.setSharedPreferenceLanguageCode(languageModels.get(position).getCode());
        wordModels = GetSharedInfo.getWordModel(this);
        settingLists = getSettingLists(wordModels);
        adapter.setSettingData(settingLists);
    }
    //show Automation DLG Fragment.
    private void showAutomationDlgFragment() {
        // The stored update period is an index into the three options below: 0 every time, 1 every
        // day, 2 every two days.
        int position = preferenceHelper.getSharedPreferenceUpdatePeriod();
        ArrayList<String> text_lists = new ArrayList<>();
        text_lists.add(wordModels.getAuto_update_everytime());
        text_lists.add(wordModels.getAuto_update_everyday());
        text_lists.add(wordModels.getAuto_update_2day());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-59b8540437074222fa7f996f026d5c5c9ed35d113a7b9dd214660d440c0f5f07","ScKit-abe213f1c46a8c60");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        // The external player dialog is reused here as a generic single-choice list with its own
        // title, and setUpdatePeriod receives the chosen index.
        ExternalPlayerDlgFragment automationDlgFragment = ExternalPlayerDlgFragment.newInstance(this,text_lists,wordModels.getAutomatic(),position, this::setUpdatePeriod);
        automationDlgFragment.show(fm, tag);
    }

    private void setUpdatePeriod(int position) {
        preferenceHelper.setSharedPreferenceUpdatePeriod(position);
    }

    //show Change Time Format DLG Fragment.
    private void showChangeTimeFormatDlgFragment() {
        // Index 0 is the 12-hour format and 1 is the 24-hour format, matching the order of
        // text_lists.
        int position = preferenceHelper.getSharedPreferenceTimeFormat();
        ArrayList<String> text_lists = new ArrayList<>();
        text_lists.add(wordModels.get_12_hour_format());
        text_lists.add(wordModels.get_24_hour_format());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-ebf58eee9c062cb786bba7ea9a8c2b9e95673fa51d1b4ee3ea67dd4800a6e1b9","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        // The sort dialog is reused as a two-option picker. The chosen index goes straight to
        // setTimeFormat.
        LiveSortDlgFragment  timeFormatDlgFragment = LiveSortDlgFragment.newInstance(this,text_lists, position,  this::setTimeFormat);
        timeFormatDlgFragment.show(fm, tag);
    }

    private void setTimeFormat(int position) {
        preferenceHelper.setSharedPreferenceTimeFormat(position);
    }

    // show clear history DLG Fragment.
    private void showClearHistoryDlgFragment(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-3986cadc1f0216708ddb9d307d252e8ec55caedb5068f311df67a5afcb8b8173","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        // Both history types share one tag, so a movie-history dialog that is already showing also
        // blocks the series one.
        ClearHistoryDlgFragment clearHistoryDlgFragment = ClearHistoryDlgFragment.newInstance(this, type);
        clearHistoryDlgFragment.show(fm, tag);
    }
    //show set external player DLG Fragment
    private void showExternalDlgFragment(){
        // Index 0 is the default player, 1 is VLC and 2 is MX Player, in the order the options are
        // added.
        int position = preferenceHelper.getSharedPreferenceExternalPlayer();
        ArrayList<String> text_lists = new ArrayList<>();
        text_lists.add(wordModels.getString_default());
        text_lists.add(wordModels.getVlc_player());
        text_lists.add(wordModels.getMx_player());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-10c0a440699aca6b1a36833298b48f053a8098e121f49246dfc7d318de084231","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        ExternalPlayerDlgFragment externalPlayerDlgFragment = ExternalPlayerDlgFragment.newInstance(this,text_lists, wordModels.getExternal_player(), position,  this::setExternalPlayer);
        externalPlayerDlgFragment.show(fm, tag);
    }

    private void setExternalPlayer(int position) {
        preferenceHelper.setSharedPreferenceExternalPlayer(position);
    }

    // show hide category dlg Fragment.
    private void showHideCategoryDlgFragment(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // All three hide-category types share this tag, so only one of them can be open at a time.
        String tag = StringDecoder.decode("ScKit-661494e1173ed9a092f7bb8374b1655f56ff6a1c7da6e8e84012c4bc23b0851e","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        hideCategoryDlgFragment = HideCategoryDlgFragment.newInstance(this, type);
        // The category-changed callback is set but does nothing in this activity.
        hideCategoryDlgFragment.setOnCategoryChangedListener(()->{
        });
        hideCategoryDlgFragment.show(fm, tag);
    }

    //show subtitle settings dlg
    private void showSubTitleSettingDlgFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = StringDecoder.decode("ScKit-fb40f2d483c3194ff4aaec70f3a42a4393e75d7978784906260bdccafbe93fd5","ScKit-f17ecd2073e5db3d");
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
            return;
        }
        // The subtitle dialog gets only the context. It reads and saves its own settings.
        SubtitleSettingDlgFragment subtitleSettingDlgFragment = SubtitleSettingDlgFragment.newInstance(this);
        subtitleSettingDlgFragment.show(fm, tag);

    }
    //--------------------------------------------Navigate------------------------------------------------------------------//

    private void goToUpdate() {
        // The intent action and both URI prefixes are decoded at runtime, and the app's own
        // package name is appended to each URI.
        String playStoreIntentString = StringDecoder.decode("ScKit-d38ac3d76902d90ca44a8f0470e211860a2e555edf21477a7f5a3311b8c463df","ScKit-4747077c60ddae1a");
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(playStoreIntentString , Uri.parse(StringDecoder.decode("ScKit-7480ed22ad9405801ef6730a04a07160445c41cede0689af9eb62bc0951caa84","ScKit-4747077c60ddae1a") + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // The second URI is tried only when no activity handles the first. If this start also
            // fails, its exception is not caught here.
            startActivity(new Intent(playStoreIntentString , Uri.parse(StringDecoder.decode("ScKit-286e69809ba2a76742984fe1e8e13afcc84f22cffbb9e5a43fdd47b507a0cea2ea221bd1c81ac5a5bfc4ff0723781e68","ScKit-4747077c60ddae1a") + appPackageName)));
        }
    }

    // go to change playlist
    private void goToChangePlaylist() {
        Intent intent = new Intent(this, XCChangePlaylistActivity.class);
        // CLEAR_TOP brings an existing playlist activity to the front instead of stacking a new
        // one. The boolean extra is set before starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(StringDecoder.decode("ScKit-4825112208a3224bea44b7b5d7b5888a","ScKit-4747077c60ddae1a"), true);
        startActivity(intent);
        // The settings screen finishes, so Back from the playlist screen does not return here.
        finish();
    }
}
