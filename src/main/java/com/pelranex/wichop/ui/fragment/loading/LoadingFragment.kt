/*
 * Shows a full-screen loading view while restoring saved switch settings and starting an
 * interstitial ad load. On view creation it hides the host activity's navigation view, which
 * requires the host to be MainActivity. It then reads a JSON list of booleans from the activity's
 * private preferences into the activity-scoped RatingViewModel, and hands this fragment to
 * LoadAdsAction for the ad load. The layout binding is built lazily, once per fragment instance.
 */
package com.pelranex.wichop.ui.fragment.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.loading.BooleanListTypeToken
import app.loading.LoadAdsAction
import app.ratings.RatingViewModel
import app.ads.InterstitialAdManager
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import databinding.LoadingBinding
import views.ViewLookup
import com.pelranex.wichop.ui.MainActivity
import smart.addons.toolbox.R

class LoadingFragment : Fragment() {
    /**
     * Each lookup must succeed in the order logo, spin_kit, textView, and the first missing one
     * names the thrown exception. For example, with logo present but spin_kit absent, the message
     * names spin_kit.
     */
    private val binding: LoadingBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_loading, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.logo
        val logo = ViewLookup.findChildById(view, R.id.logo) as FrameLayout?
        if (logo != null) {
            id = R.id.spin_kit
            val spinKit = ViewLookup.findChildById(view, R.id.spin_kit) as SpinKitView?
            if (spinKit != null) {
                id = R.id.textView
                val textView = ViewLookup.findChildById(view, R.id.textView) as TextView?
                if (textView != null) {
                    return@lazy LoadingBinding(view as ConstraintLayout, logo, spinKit, textView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val viewModel: RatingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).navView.visibility = View.GONE
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val localData = sharedPref?.getString("settings", "")
        // A missing key yields the empty default, and a blank value is skipped, so configList
        // keeps what the view model already holds. Malformed stored JSON makes fromJson throw, and
        // nothing here catches it.
        if (!localData.isNullOrBlank()) {
            val type = BooleanListTypeToken().type
            val data: ArrayList<Boolean> = Gson().fromJson(localData, type)
            viewModel.configList = data
        }
        InterstitialAdManager.loadInterstitial(
            requireContext(),
            LoadAdsAction(this@LoadingFragment)
        )
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
