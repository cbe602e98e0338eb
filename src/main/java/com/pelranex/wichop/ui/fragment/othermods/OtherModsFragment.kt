/*
 * Shows a list screen with a banner ad, a loading spinner and a title, driven by the loading state
 * of an activity-scoped AppsAdViewModel. onCreateView builds or reuses the lazy binding and, on
 * first use, puts one AdView into the banner container with an AdLayoutListener watching layout
 * passes. It then attaches an OtherModsObserver to the loading state and returns the binding root.
 * The observer and the listener both receive this fragment, so they can reach its public binding,
 * viewModel and isInitialized.
 */
package com.pelranex.wichop.ui.fragment.othermods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.home.OtherModsObserver
import app.mivenor.AppsAdViewModel
import app.home.AdLayoutListener
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.ads.AdView
import databinding.OtherModsBinding
import views.ViewLookup
import smart.addons.toolbox.R

class OtherModsFragment : Fragment() {
    /**
     * Public so that helpers given this fragment can use it. The five lookups run in the order
     * banner, recycler, spin_kit, spin_kit_text, title. A view found with another type fails its
     * cast with a ClassCastException rather than this NullPointerException.
     */
    val binding: OtherModsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_other_mods, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.banner
        val banner = ViewLookup.findChildById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            id = R.id.recycler
            val recycler = ViewLookup.findChildById(view, R.id.recycler) as RecyclerView?
            if (recycler != null) {
                id = R.id.spin_kit
                val spinKit = ViewLookup.findChildById(view, R.id.spin_kit) as SpinKitView?
                if (spinKit != null) {
                    id = R.id.spin_kit_text
                    val spinKitText = ViewLookup.findChildById(view, R.id.spin_kit_text) as TextView?
                    if (spinKitText != null) {
                        id = R.id.title
                        val title = ViewLookup.findChildById(view, R.id.title) as TextView?
                        if (title != null) {
                            return@lazy OtherModsBinding(
                                view as ConstraintLayout, banner, recycler, spinKit, spinKitText, title
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val viewModel: AppsAdViewModel by activityViewModels()
    @JvmField
    var isInitialized: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ad view is added to the banner container before the layout listener is registered.
        // The listener is handed this same ad view. Both are added once, as the binding is reused.
        if (binding.banner.childCount == 0) {
            val adView = AdView(requireContext())
            binding.banner.addView(adView)
            binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener(this@OtherModsFragment, adView)
            )
        }
        val loadingState = viewModel.loadingState
        // Registered with viewLifecycleOwner rather than the fragment, so each new view gets its
        // own observer, tied to that view's lifecycle.
        loadingState.observe(viewLifecycleOwner, OtherModsObserver(this@OtherModsFragment))
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
