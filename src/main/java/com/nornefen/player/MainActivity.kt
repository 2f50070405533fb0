/*
 * Startup screen that sets device defaults, handles a runtime permission on API 23 and later, then
 * asks a remote endpoint for account info and routes the user onward. The server reply becomes an
 * AppInfoModel. When the reply is missing or unreadable, a cached copy from a file or from
 * preferences is used instead. checkAppInfoModel judges that model by its expiry date and playlist
 * count, and a valid account leads to loadingData. loadingData picks the stored playlist, records
 * a portal type and starts a login or reload call. The doNextTask override then opens the stalker
 * or XC home screen. Subscription and exit dialogs, and the back key, can end the app or skip
 * straight to the XC home screen.
 */
package com.nornefen.player

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornefen.player.parent.apps.BaseActivity
import com.nornefen.player.parent.apps.Constants
import com.nornefen.player.parent.dialogfragment.DescriptionDlgFragment
import com.nornefen.player.parent.dialogfragment.ExitDlgFragment
import com.nornefen.player.parent.helper.GetSharedInfo
import com.nornefen.player.parent.helper.PreferenceHelper
import com.nornefen.player.parent.parentmodel.AppInfoModel
import com.nornefen.player.parent.parentmodel.WordModels
import com.nornefen.player.parent.remote.GetDataRequest
import com.nornefen.player.parent.utils.Security
import com.nornefen.player.parent.utils.Utils
import com.nornefen.player.stalker.activities.StalkerHomeActivity
import com.nornefen.player.xc.activities.XCHomeActivity

import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import pl.droidsonroids.gif.GifImageView

import stringkit.runtime.internal.codec.text.support.StringDecoder

/**
 * Registers itself as the GetDataRequest listener, so every network result for this screen comes
 * back through OnGetResponseResult.
 */
class MainActivity : BaseActivity(), GetDataRequest.OnGetResponseListener {

    /**
     * Decoded once when the activity is created and sent, with the device id, in every request
     * body that getUserInfoModel builds.
     */
    var device_type: String = StringDecoder.decode("ScKit-913a57d263200aca89258ddce24649d2",
        "ScKit-9456536fcf71663b"
    )

    /**
     * Its visibility also acts as state: loadingData makes it VISIBLE and the dialogs hide it, and
     * dispatchKeyEvent reads it to choose between jumping home and asking to exit.
     */
    lateinit var image_gif: GifImageView
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Starts as a freshly constructed WordModels and is replaced in checkAppInfoModel, so any text
     * read before that (for example by the exit dialog) comes from the default instance.
     */
    var wordModels: WordModels = WordModels()
    var real_url: String? = null
    /**
     * Counts failed attempts to get usable account info. checkAppInfoModel resets it to 0, and
     * checkLocalStorageAccount retries while it stays below 3, so a run of failures ends after
     * three requests.
     */
    var failed_count = 0
    /**
     * Index into appInfoModel.result, read from preferences by loadingData and clamped there
     * before use.
     */
    var playlist_position = 0

    /**
     * The playlist entry that loadingData selected; its type and url decide which login path runs.
     */
    var currentUrlModel: AppInfoModel.UrlModel? = null
    /**
     * Filled either from a decrypted server reply or from the local file or preference fallback in
     * checkLocalStorageAccount.
     */
    var appInfoModel: AppInfoModel? = null
    var subscription: String? = null
    var description: String? = null
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    var exitDlgFragment: ExitDlgFragment? = null
    var descriptionDlgFragment: DescriptionDlgFragment? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        Utils.FullScreenCall(this)
        image_gif = findViewById(R.id.image_gif)
        preferenceHelper = PreferenceHelper(this)

        // The device type is written only when nothing is stored yet, and the choice depends on
        // whether the device is a television, so later launches keep the first value.
        if (preferenceHelper.sharedPreferenceDeviceType == null) {
            if (Utils.checkIsTelevision(this)) {
                preferenceHelper.setSharedPreferenceDeviceType(
                    StringDecoder.decode(
                        "ScKit-215b42e069d1c9159bcf3fa6fb0d2720",
                        "ScKit-44e662473b38ea90"
                    )
                )
            } else {
                preferenceHelper.setSharedPreferenceDeviceType(
                    StringDecoder.decode(
                        "ScKit-b8e7cb2927bcb1d38c47dfb77624619d",
                        "ScKit-44e662473b38ea90"
                    )
                )
            }
        }
        // On API 23 and later, setup continues only after the permission check, either directly or
        // through onRequestPermissionsResult. Older versions grant permissions at install time, so
        // setup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSDK23Permission()
        } else {
            setDefaultsAndGetUserInfo()
        }
    }

    /**
     * Continues with setDefaultsAndGetUserInfo whether the permission was granted or denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        setDefaultsAndGetUserInfo()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @RequiresApi(api = 23)
    private fun checkSDK23Permission() {
        val permissionsNeeded: MutableList<String> = ArrayList()
        val permissionsList: MutableList<String> = ArrayList()

        // addPermission appends the permission to permissionsList when it is not yet held, and
        // that list alone decides whether a request is made.
        if (!addPermission(permissionsList, StringDecoder.decode("ScKit-06cc18106169adb410e47bb113cee8522b65093fc63067e612b5abc1bc0efe29c97c1f95d3e58cf7d2f415e8cab3c3de", "ScKit-9456536fcf71663b"))) permissionsNeeded.add(
            StringDecoder.decode("ScKit-5866fc04a4d6a212c26a17ea1c120e62deac803067a535d9fd584f377704836c",
                "ScKit-9456536fcf71663b"
            ))

        // Only a missing permission triggers the system request (request code 124). Otherwise
        // setup continues here, so setDefaultsAndGetUserInfo runs once on either path.
        if (permissionsList.size > 0) {
            requestPermissions(permissionsList.toTypedArray(), 124)
        } else {
            setDefaultsAndGetUserInfo()
        }
    }

    @RequiresApi(api = 23)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Fills in the language and subtitle size only when they are unset, then starts the account
     * request. It must run after preferenceHelper is created in onCreate.
     */
    private fun setDefaultsAndGetUserInfo() {
        val language: String
        if (preferenceHelper.sharedPreferenceLanguageCode != null) {
            language = preferenceHelper.sharedPreferenceLanguageCode.toString()
        } else {
            // With no stored code, the device locale's language is stored, so a device set to
            // English saves "en" and later launches reuse it.
            language = Locale.getDefault().language
            preferenceHelper.setSharedPreferenceLanguageCode(language)
        }
        // A stored size of 0 means unset. TV devices get 46, Amazon devices (checked only inside
        // the TV branch) overwrite that with 35, and all others get 12.
        if (preferenceHelper.sharedPreferenceSubtitleSize == 0) {
            if (GetSharedInfo.isTVDevice(this)) {
                preferenceHelper.setSharedPreferenceSubtitleSize(46)
                if (Utils.IsAmazonDevice()) {
                    preferenceHelper.setSharedPreferenceSubtitleSize(35)
                }
            } else {
                preferenceHelper.setSharedPreferenceSubtitleSize(12)
            }
        }
        getUserInfoModel()

    }

    /**
     * Builds the body from the device id, a decoded constant and device_type through
     * Security.getStringData, then wraps it with Security.getJsonData. It sends the body to
     * Constants.response_url with request code 1000, which OnGetResponseResult checks.
     */
    private fun getUserInfoModel() {
        val device_id = Utils.getDeviceId(this@MainActivity)
        var requestBody: String = Security.getStringData(
            device_id, StringDecoder.decode(
                "ScKit-959514cde5bfc0fd1e7da15a30a58cc9",
                "ScKit-20d4238544871f70"
            ), device_type
        ).trim()
        requestBody = Security.getJsonData(requestBody)
        val getDataRequest = GetDataRequest(this@MainActivity, 1000)
        getDataRequest.getResponse(requestBody, Constants.response_url)
        getDataRequest.setOnGetResponseListener(this)
    }

    /**
     * Only request code 1000 is handled. A reply missing the decoded key, a null reply, or any
     * exception while decrypting, parsing, saving or checking all fall back to
     * checkLocalStorageAccount.
     */
    override fun OnGetResponseResult(response: JSONObject?, errorCode: Int) {
        if (response != null) {
            if (errorCode == 1000) {
                val result = StringDecoder.decode(
                    "ScKit-ffa9f79229414a7f238db2f8d9c97279",
                    "ScKit-6e836d4ccc570d4d"
                )
                if (response.has(result)) {
                    try {
                        val cryptedData = response.getString(result)
                        // The value under the key is encrypted text; Security.getDecodedString
                        // turns it into the JSON that Gson maps onto AppInfoModel.
                        val decoded = Security.getDecodedString(cryptedData)
                        val appInfoModel = Gson().fromJson(
                            decoded, AppInfoModel::class.java
                        )

                        // The fresh model is stored in the field, in preferences and in a file
                        // before it is checked, so a later failed request can reuse it. Because
                        // checkAppInfoModel runs inside this try, an exception thrown there also
                        // leads to the local fallback.
                        this.appInfoModel = appInfoModel
                        preferenceHelper.setSharedPreferenceAppInfo(appInfoModel)
                        preferenceHelper.setSharedPreferenceDeviceID(appInfoModel.mac_address)
                        preferenceHelper.setSharedPreferenceDeviceKey(appInfoModel.device_key)

                        Utils.saveToFile(appInfoModel)
                        checkAppInfoModel(appInfoModel)

                    } catch (e: Exception) {
                        checkLocalStorageAccount()
                    }
                } else {
                    checkLocalStorageAccount()
                }
            }
        } else {
            if (errorCode == 1000) {
                checkLocalStorageAccount()
            }
        }
    }

    /**
     * Reloads the words, resets failed_count and compares the expiry with now. With seven or more
     * days left it loads data, or shows the no-playlist dialog with size 0. With less than seven
     * days but still in the future it shows the remaining days. Otherwise it shows the expired
     * dialog with size -1.
     */
    private fun checkAppInfoModel(appInfoModel: AppInfoModel) {
        wordModels = GetSharedInfo.getWordModel(this@MainActivity)
        failed_count = 0
        val dateFormat: DateFormat =
            SimpleDateFormat(StringDecoder.decode("ScKit-428b95d6e01a4bf41a33ebc165a09522", "ScKit-9456536fcf71663b"))
        // If expiredDate cannot be parsed, the stamp stays 0, the remaining time is negative, and
        // the expired branch runs.
        var expDateStamp: Long = 0
        try {
            expDateStamp =
                dateFormat.parse(appInfoModel.expiredDate).time
        } catch (e: Exception) {
        }

        // 604800000 ms is seven days
        if (expDateStamp - Date().time >= 604800000) {
            if (appInfoModel.result.size > 0) {
                loadingData()
            } else {
                subscription = ""
                description = wordModels.no_playlist_description
                showDescriptionDlgFragment(subscription, description, 0)
            }
        } else {
            val expiredRemain = expDateStamp - Date().time
            val dDelimiter: String = StringDecoder.decode(
                "ScKit-ace4a450796c0643a67ea41c942ed131",
                "ScKit-9456536fcf71663b"
            )
            if (expiredRemain > 0 && expDateStamp - Date().time < 604800000) {
                // Integer division truncates the days. For example, 302400000 ms left gives 302400
                // s, then 84 h, then 3 days (the half day is dropped).
                val date_remain = ((expDateStamp - Date().time) / 1000 / 3600 / 24).toInt()
                val remainText = wordModels.sub_remaining + dDelimiter + date_remain + dDelimiter + wordModels.days
                description = if (appInfoModel.result.size > 0) {
                    wordModels.to_add_manage
                } else {
                    wordModels.no_playlist_description
                }

                // The real playlist count is passed, so Continue runs loadingData. If the count is
                // 0, loadingData sends the user to the XC home screen.
                showDescriptionDlgFragment(remainText, description, appInfoModel.result.size)
            } else {
                // An is_trial value of 1 selects the trial-ended text, and any other value selects
                // the expired text. Passing -1 makes Continue end the app rather than load data.
                subscription = if (appInfoModel.is_trial == 1) {
                    wordModels.trial_ended
                } else {
                    wordModels.tv_mac_expired
                }
                description = wordModels.to_continue + StringDecoder.decode(
                    "ScKit-2b9315f9ab521ba2e40958f2365928aa",
                    "ScKit-20d4238544871f70"
                ) + appInfoModel.price + dDelimiter + wordModels.via_website
                showDescriptionDlgFragment(subscription, description, -1)
            }
        }
    }

    /**
     * Fallback when the server gives nothing usable. Non-empty content from Utils.ReadFile wins
     * and is Base64-decoded as UTF-8 JSON. Otherwise the model stored in preferences is used. A
     * null result in either case counts as a failure.
     */
    private fun checkLocalStorageAccount() {
        if (Utils.ReadFile().isEmpty()) {
            appInfoModel = preferenceHelper.sharedPreferenceAppInfo
            if (appInfoModel == null) {
                // Tracing the count: the first two failures give 1 and 2 and retry the request,
                // and the third gives 3, shows a toast and stops requesting.
                failed_count++
                if (failed_count < 3) {
                    getUserInfoModel()
                } else {
                    Toast.makeText(
                        this@MainActivity, StringDecoder.decode(
                            "ScKit-7263f52b545c3e5dfaecc80bd44f58b3a63dff72a3b4bd5e6d8a9c6627a8398742d2f3c5c3f3b6d48863f0c59238591267eeb5536000ee8d874e35368ff841a4",
                            "ScKit-20d4238544871f70"
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                checkAppInfoModel(appInfoModel!!)
            }
        } else {
            // Uses the same Base64-encoded JSON form that the earlier Utils.ReadFile check tested
            // for emptiness.
            appInfoModel = Gson().fromJson<AppInfoModel>(
                String(Base64.decode(Utils.ReadFile(), Base64.DEFAULT), StandardCharsets.UTF_8).trim(),
                object : TypeToken<AppInfoModel>() {}.type
            )
            if (appInfoModel != null) {
                checkAppInfoModel(appInfoModel!!)
                preferenceHelper.setSharedPreferenceDeviceID(appInfoModel!!.mac_address)
            } else {
                failed_count++
                if (failed_count < 3) {
                    getUserInfoModel()
                } else {
                    Toast.makeText(
                        this@MainActivity, StringDecoder.decode(
                            "ScKit-7263f52b545c3e5dfaecc80bd44f58b3a63dff72a3b4bd5e6d8a9c6627a8398742d2f3c5c3f3b6d48863f0c59238591267eeb5536000ee8d874e35368ff841a4",
                            "ScKit-20d4238544871f70"
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    /**
     * Shows the loading animation and resolves the playlist to open. A missing or empty result
     * list skips all login work and goes straight to the XC home screen, finishing this activity.
     */
    private fun loadingData() {
        image_gif.visibility = View.VISIBLE
        playlist_position = GetSharedInfo.getPlaylistPosition(this)
        if (appInfoModel == null || appInfoModel!!.result == null || appInfoModel!!.result.size <= 0) {
            val intent = Intent(this@MainActivity, XCHomeActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        // playlist_position comes from stored preferences. A position past the end of the list
        // (a playlist was removed from the account) falls back to the first playlist.
        if (playlist_position >= appInfoModel!!.result.size) {
            playlist_position = 0
            preferenceHelper.setSharedPreferencePlaylistPosition(0)
        }
        currentUrlModel = appInfoModel!!.result[playlist_position]
        // An entry whose type matches the decoded constant is handled as a portal. Its redirect is
        // resolved, the real portal is stored as the server url, the stored mac address is
        // cleared, and mac_login starts with that user id.
        if (currentUrlModel!!.type.equals(
                StringDecoder.decode(
                    "ScKit-3b7af5d21c89651a43441c51ea766573",
                    "ScKit-20d4238544871f70"
                ), ignoreCase = true
            )
        ) {
            preferenceHelper.setSharedPreferencePortalType(
                StringDecoder.decode(
                    "ScKit-3b7af5d21c89651a43441c51ea766573",
                    "ScKit-20d4238544871f70"
                )
            )
            val url = Utils.getRedirectUrl(currentUrlModel!!.url)
            real_url = Utils.getRealPortal(url)
            preferenceHelper.setSharedPreferenceServerUrl(real_url)
            preferenceHelper.setSharedPreferenceMacAddress(null)
            val user_id = Utils.getUserId(real_url + null)
            mac_login(user_id, null)
        } else {
            // For other entries, a url containing the decoded marker goes to goToLogin. Otherwise
            // GetSharedInfo.checkXUILink decides on goToXUILogin, and anything left is passed to
            // reloadM3UData. Both login routes store the same portal type.
            val isXtreamUrl =
                currentUrlModel!!.url.contains(StringDecoder.decode("ScKit-4fcf5a16343999e2862adfd335cca31d", "ScKit-6e836d4ccc570d4d"))
            if (isXtreamUrl) {
                preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-da490127fba854d71b69a1272736ff97", "ScKit-6e836d4ccc570d4d"))
                goToLogin(currentUrlModel!!.url, wordModels)
            } else {
                val isXUI = GetSharedInfo.checkXUILink(currentUrlModel!!.url)
                if (isXUI) {
                    preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-da490127fba854d71b69a1272736ff97", "ScKit-6e836d4ccc570d4d"))
                    goToXUILogin(currentUrlModel!!.url, wordModels)
                } else {
                    preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-3b04bafd3919e05cb5e7a96d94a5a8be", "ScKit-6e836d4ccc570d4d"))
                    reloadM3UData(currentUrlModel!!.url, wordModels)
                }
            }
        }
    }

    /**
     * Hides the loading animation and shows the subscription dialog. A playlist_size of -1 makes
     * Continue end the app, and any other value makes Continue call loadingData again. Cancel
     * always ends the app.
     */
    private fun showDescriptionDlgFragment(
        subscription: String?,
        description: String?,
        playlist_size: Int
    ) {
        image_gif.visibility = View.GONE
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // When a dialog with this tag is already attached, the method returns without creating
        // another one.
        val dialog = fm.findFragmentByTag(StringDecoder.decode("ScKit-75a7458afdacd1625b722ca62495968ccc1a0e8047f32d819ae185363601ba1d", "ScKit-6e836d4ccc570d4d"))
        if (dialog != null) {
            ft.remove(dialog)
            ft.addToBackStack(null)
            return
        }

        descriptionDlgFragment = DescriptionDlgFragment.newInstance(this, subscription, description, playlist_size)
        descriptionDlgFragment!!.setButtonClickListener(object : DescriptionDlgFragment.ButtonClickListener {
            override fun onContinueClick() {
                descriptionDlgFragment!!.dismiss()
                if (playlist_size == -1) {
                    finishApp()
                } else {
                    loadingData()
                }
            }

            override fun onCancelClick() {
                descriptionDlgFragment!!.dismiss()
                finishApp()
            }
        })
        descriptionDlgFragment!!.show(fm, StringDecoder.decode("ScKit-75a7458afdacd1625b722ca62495968ccc1a0e8047f32d819ae185363601ba1d", "ScKit-6e836d4ccc570d4d"))
    }

    /**
     * Builds the exit confirmation from wordModels texts. OK shuts the app down in the same steps
     * as finishApp, and cancel only closes the dialog.
     */
    private fun showExitDlgFragment() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Same tag guard as showDescriptionDlgFragment: an attached exit dialog stops a second one
        // from being created.
        val dialog = fm.findFragmentByTag(StringDecoder.decode("ScKit-72f6a5ef6c9830b1cb8fc31deed353f4", "ScKit-6e836d4ccc570d4d"))
        if (dialog != null) {
            ft.remove(dialog)
            ft.addToBackStack(null)
            return
        }
        exitDlgFragment = ExitDlgFragment.newInstance(wordModels.exit, wordModels.exit_description, wordModels.str_yes, wordModels.no)
        exitDlgFragment!!.setOkButtonClickListener(object : ExitDlgFragment.OkButtonClickListener {
            override fun onOkClick() {
                System.exit(0)
                android.os.Process.killProcess(android.os.Process.myPid())
                val am = getSystemService(StringDecoder.decode(
                    "ScKit-4e7aae20f92b47c7b3ca823857578e02",
                    "ScKit-23df1e2ec8564e01"
                )) as ActivityManager?
                if (am != null) {
                    // The first app task is marked as excluded from recents before the activity
                    // finishes and removes its task.
                    val tasks = am.appTasks
                    if (tasks != null && tasks.size > 0) {
                        tasks[0].setExcludeFromRecents(true)
                    }
                }
                finishAndRemoveTask()
            }

            override fun onCancelClick() {
            }
        })
        exitDlgFragment!!.show(fm, StringDecoder.decode("ScKit-72f6a5ef6c9830b1cb8fc31deed353f4", "ScKit-6e836d4ccc570d4d"))
    }

    /**
     * Only a back-key press (ACTION_DOWN) is handled, and it returns true so the default back
     * handling never runs. Key releases and all other keys go to the base class.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                // A visible loading animation means loadingData is in progress, so back stops the
                // work with setStop(true) and jumps to the XC home screen. On other screens it
                // stops the work and asks to exit.
                if (image_gif.visibility == View.VISIBLE) {
                    setStop(true)
                    val intent = Intent(this@MainActivity, XCHomeActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    setStop(true)
                    showExitDlgFragment()
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Used by both subscription-dialog buttons. It ends the process and removes the task from
     * recents.
     */
    private fun finishApp() {
        System.exit(0)
        android.os.Process.killProcess(android.os.Process.myPid())
        val am = getSystemService(StringDecoder.decode(
            "ScKit-fccac549d87a6e331dd30d1785fb7c9a",
            "ScKit-20d4238544871f70"
        )) as ActivityManager?
        if (am != null) {
            val tasks = am.appTasks
            if (tasks != null && tasks.size > 0) {
                tasks[0].setExcludeFromRecents(true)
            }
        }
        finishAndRemoveTask()
    }

    /**
     * Overrides the base class hook with the result of the login or reload started by loadingData.
     * When the intent carries the decoded extra, the result is ignored and the XC home screen
     * always opens.
     */
    final override fun doNextTask(isReady: Boolean) {
        if (intent.getStringExtra(StringDecoder.decode("ScKit-086dea285d5d18878833b10d07d3db00", "ScKit-44e662473b38ea90")) == null) {
            if (isReady) {
                // Stores the time in whole seconds, so a clock reading of 1234567 ms is saved as
                // 1234.
                preferenceHelper.setSharedPreferenceLastPlaylistDate(System.currentTimeMillis() / 1000)
                // A portal type equal (ignoring case) to either decoded constant opens the stalker
                // home screen, and every other type opens the XC home screen.
                if (preferenceHelper.sharedPreferencePortalType.equals(StringDecoder.decode("ScKit-4fc8be1d03287e201066f8cd0183aae9", "ScKit-44e662473b38ea90"), ignoreCase = true) || preferenceHelper.sharedPreferencePortalType.equals(StringDecoder.decode("ScKit-642a3b51aded405a3d5846f6ab8faff8", "ScKit-44e662473b38ea90"), ignoreCase = true)) {
                    startActivity(Intent(this@MainActivity, StalkerHomeActivity::class.java))
                    finish()
                } else {
                    val intent = Intent(this@MainActivity, XCHomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            } else {
                // A failed playlist still leads to the XC home screen, after hiding the animation
                // and showing the not-working message.
                image_gif.visibility = View.GONE
                Toast.makeText(this@MainActivity, "" + wordModels.playlist_is_not_working, Toast.LENGTH_SHORT).show()
                val intent = Intent(this@MainActivity, XCHomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(this@MainActivity, XCHomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
