/*
 * Builds the main screen: it restores a saved rating flag, sends two JSON requests through a
 * Volley queue and links the bottom navigation bar to the navigation host. Both requests use URLs
 * made by decoding a string resource, trimming it and adding further resources. Results and errors
 * go to ResultCallback and ErrorCallback, each given the activity and an index: 0 for the mods
 * list, 1 for the ad list.
 */
package com.pelranex.wichop.ui

import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.home.HomeViewModel
import app.mivenor.AppsAdViewModel
import callback.DestinationCallback
import callback.ErrorCallback
import callback.ResultCallback
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelranex.wichop.logic.pojo.AppsAdList
import com.pelranex.wichop.logic.pojo.ModsList
import java.io.File
import java.nio.charset.StandardCharsets
import network.ObjectRequest
import smart.addons.toolbox.R

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate after the requests are queued; HomeFragment reads it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navView : BottomNavigationView

    val mainViewModel: AppsAdViewModel by viewModels()
    /**
     * Scoped to the activity, so a fragment asking for HomeViewModel through activityViewModels
     * gets this same instance.
     */
    val modsViewModel: HomeViewModel by viewModels()

    var showRate = true
    var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Without a stored value, showRate stays true.
        getPreferences(DEFAULT_MODE)?.let { showRate = it.getBoolean("showRate", true) }

        val stack = HurlStack()
        val network = BasicNetwork(stack)
        // Responses are cached on disk in a "volley" folder inside the app's cache directory.
        val requestQueue = RequestQueue(DiskBasedCache(File(applicationContext.cacheDir, "volley")), network)

        // Stop any dispatchers still running, then start the cache dispatcher and the network dispatchers
        // Old dispatchers are flagged and interrupted before being replaced, so two sets of
        // threads never serve the same queues.
        requestQueue.start()

        // The first 8 and last 6 characters of the decoded text are removed before the two
        // suffixes are added; if the text is shorter than 14 characters, only the suffixes remain.
        val link = String(Base64.decode(getString(R.string.mod_link), Base64.DEFAULT),
            StandardCharsets.UTF_8).drop(8).dropLast(6) + getString(R.string.mod_request) + getString(R.string.mod_ending)

        val request = ObjectRequest(link, ModsList::class.java, null, ResultCallback(this, 0), ErrorCallback(this, 0))

        // Only the first 10 decoded characters are removed here, and nothing is cut from the end.
        val appsAdLink = String(Base64.decode(getString(R.string.apps_ad_link), Base64.DEFAULT),
            StandardCharsets.UTF_8).drop(10) + getString(R.string.apps_ad_request)

        // The ad list request joins the queue before the mods request, even though it was built
        // second.
        requestQueue.add(ObjectRequest(appsAdLink, AppsAdList::class.java, null, ResultCallback(this, 1), ErrorCallback(this, 1)))

        requestQueue.add(request)

        navView = findViewById(R.id.bottomNavigationView)

        // A missing fragment or one of another type fails here with an exception, since the cast
        // is not nullable.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val navController = navHostFragment.navController

        NavigationUI.setupWithNavController(navView, navController)
        navController.addOnDestinationChangedListener(DestinationCallback(this))
    }

    companion object {
        const val DEFAULT_MODE = Context.MODE_PRIVATE
    }
}
