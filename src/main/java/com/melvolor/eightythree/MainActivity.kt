/*
 * Hosts the navigation screens and holds the state they share: the app list and the mod list,
 * their load states, and the ids of mods the user has added. onCreate restores those ids from
 * shared preferences as a JSON int list and starts the ads library. It then queues two Gson
 * requests, whose callbacks fill the lists and post the states that the library screen observes.
 * On the library destination, back first asks AdManager for an interstitial.
 */
package com.melvolor.eightythree

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.ads.AppListCallback
import app.ads.AppListErrorCallback
import app.ads.IntListTypeToken
import app.ads.ModListCallback
import app.ads.ModListErrorCallback
import app.ads.manager.AdManager
import app.ads.manager.ConsentListener
import app.net.ActivityFinishCallback
import app.net.GsonRequest
import app.net.LoadState
import app.net.SyncState
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.melvolor.eightythree.remote.data.AdsAppList
import com.melvolor.eightythree.remote.data.ModList
import k.c.b.c.a.MobileAds
import net.mcpemods.kawaiimap.R

class MainActivity : AppCompatActivity() {
    @JvmField
    var appList = AdsAppList()
    @JvmField
    val appListState = MutableLiveData<LoadState>()
    @JvmField
    var modList = ModList()
    @JvmField
    val modListState = MutableLiveData<SyncState>()
    /**
     * Read by ModsAdapter to mark added mods. The install listener appends to it and then calls
     * saveAddedModIds.
     */
    @JvmField
    var addedModIds: MutableList<Int> = ArrayList()
    @JvmField
    var adsOptionChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val saved = getSharedPreferences(PREFS, MODE_PRIVATE).getString(ADDED_MOD_IDS, null)
        if (saved != null) {
            // A stored "[102]" becomes a list holding 102. Without a saved value the list stays
            // empty.
            addedModIds = Gson().fromJson<MutableList<Int>>(saved, IntListTypeToken().type)
        }
        MobileAds.initialize(this, ConsentListener.INSTANCE)

        val queue = Volley.newRequestQueue(this, HurlStack())
        queue.add(GsonRequest(getString(R.string.apps_url), AdsAppList::class.java, null,
            AppListCallback(this), AppListErrorCallback(this)))
        queue.add(GsonRequest(getString(R.string.mods_url), ModList::class.java, null,
            ModListCallback(this, resources.getStringArray(R.array.tags)),
            ModListErrorCallback(this)))
    }

    /**
     * Saves the added mod ids, so that the library marks them on the next start too.
     */
    fun saveAddedModIds() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
            .putString(ADDED_MOD_IDS, Gson().toJson(addedModIds)).apply()
    }

    override fun onBackPressed() {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // Leaving the app from the library shows an interstitial first.
        if (navHost.navController.currentDestination?.id == R.id.libraryFragment) {
            AdManager.showInterstitial(this, true, ActivityFinishCallback(this))
        }
        // super still runs after the interstitial request, so back on the library finishes the
        // activity, as AdsTest checks.
        super.onBackPressed()
    }

    companion object {
        const val PREFS = "mods"
        const val ADDED_MOD_IDS = "added_mod_ids"
    }
}
