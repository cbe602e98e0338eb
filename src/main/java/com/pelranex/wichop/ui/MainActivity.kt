package com.pelranex.wichop.ui

import a2.p_2
import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeViewModel
import app.mivenor.AppsAdViewModel
import b2.b_2
import b2.d_2
import b2.g_2
import b2.j_2
import callback.DestinationCallback
import callback.ErrorCallback
import callback.ResultCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelranex.wichop.logic.pojo.AppsAdList
import com.pelranex.wichop.logic.pojo.ModsList
import f.h_2
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import network.ObjectRequest
import smart.addons.toolbox.R

class MainActivity : h_2() {

    lateinit var navView : BottomNavigationView

    val mainViewModel: AppsAdViewModel by viewModels()
    val modsViewModel: HomeViewModel by viewModels()

    var showRate = true
    var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // showRate stays true when the key was never stored.
        getPreferences(DEFAULT_MODE)?.let { showRate = it.getBoolean("showRate", true) }

        val gson = g_2()
        val parse_serializer = b_2(gson)
        val requestQueue = p_2(d_2(j_2(applicationContext)), parse_serializer)

        // Stop any dispatchers still running, then start the cache dispatcher and the network dispatchers
        val oldCacheDispatcher = requestQueue.i
        // Old dispatchers are flagged and interrupted before being replaced, so two sets of
        // threads never serve the same queues.
        if (oldCacheDispatcher != null) {
            oldCacheDispatcher.e = true
            oldCacheDispatcher.interrupt()
        }
        for (oldDispatcher in requestQueue.h) {
            if (oldDispatcher != null) {
                oldDispatcher.e = true
                oldDispatcher.interrupt()
            }
        }
        val cacheDispatcher = a2.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)
        requestQueue.i = cacheDispatcher
        cacheDispatcher.start()
        // One network dispatcher starts per slot in h, so the array length sets the thread count.
        for (index in requestQueue.h.indices) {
            val networkDispatcher = a2.j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g)
            requestQueue.h[index] = networkDispatcher
            networkDispatcher.start()
        }

        // The decoded text is trimmed by 8 leading and 6 trailing characters, not bytes, before
        // the request and ending strings are appended.
        val link = String(Base64.decode(getString(R.string.mod_link), Base64.DEFAULT),
            StandardCharsets.UTF_8).drop(8).dropLast(6) + getString(R.string.mod_request) + getString(R.string.mod_ending)

        // Index 0 marks the mods list in both the result and error callbacks.
        val request = ObjectRequest(link, ModsList::class.java, null, ResultCallback(this, 0), ErrorCallback(this, 0))

        // Only 10 leading characters are dropped here, and nothing from the end.
        val appsAdLink = String(Base64.decode(getString(R.string.apps_ad_link), Base64.DEFAULT),
            StandardCharsets.UTF_8).drop(10) + getString(R.string.apps_ad_request)

        // The apps-ad request is queued before the mods request, even though the mods request was
        // built first. Callback index 1 pairs this result with its error handler.
        requestQueue.a(ObjectRequest(appsAdLink, AppsAdList::class.java, null, ResultCallback(this, 1), ErrorCallback(this, 1)))

        requestQueue.a(request)

        navView = findViewById(R.id.bottomNavigationView)

        val navHostFragment = o().H(R.id.fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navView.setOnNavigationItemSelectedListener(a1.a_2(navController))

        // The bottom navigation view is held weakly, so this listener does not keep it alive.
        navController.a(a1.b_2(WeakReference(navView), navController))
        navController.a(DestinationCallback(this))
    }

    companion object {
        const val DEFAULT_MODE = Context.MODE_PRIVATE
    }
}
