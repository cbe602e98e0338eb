/*
 * Shows the home screen for a mod, with its details, install and open buttons, loading indicators
 * and a banner ad. The view binding is built once per fragment from a single inflation and reused
 * each time the view is created. Each onCreateView shows the activity's bottom bar, adds an ad
 * view to an empty banner and observes the shared view model's loading state. The download
 * subscription and install job are cancelled when the fragment is destroyed, and
 * resetInstallButton puts the buttons back to their starting state.
 */
package com.pelranex.wichop.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.home.AdLayoutListener
import app.home.HomeViewModel
import callback.ResultCallback
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.ads.AdView
import com.pelranex.wichop.ui.MainActivity
import databinding.FragmentHomeBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import views.ViewLookup
import smart.addons.toolbox.R

class HomeFragment : Fragment() {
    /**
     * The binding lives as long as the fragment, not its view, so every later onCreateView returns
     * the same root and child views.
     */
    val binding: FragmentHomeBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Every child view is required; the first missing one is reported by its id
        var id = R.id.banner
        val banner = ViewLookup.findChildById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            id = R.id.description
            val description = ViewLookup.findChildById(view, R.id.description) as TextView?
            if (description != null) {
                id = R.id.description_title
                val descriptionTitle = ViewLookup.findChildById(view, R.id.description_title) as TextView?
                if (descriptionTitle != null) {
                    id = R.id.image
                    val image = ViewLookup.findChildById(view, R.id.image) as ImageView?
                    if (image != null) {
                        id = R.id.install_btn
                        val installBtn = ViewLookup.findChildById(view, R.id.install_btn) as Button?
                        if (installBtn != null) {
                            id = R.id.open_btn
                            val openBtn = ViewLookup.findChildById(view, R.id.open_btn) as AppCompatButton?
                            if (openBtn != null) {
                                id = R.id.progressBar
                                val progressBar = ViewLookup.findChildById(view, R.id.progressBar) as ProgressBar?
                                if (progressBar != null) {
                                    id = R.id.spin_kit
                                    val spinKit = ViewLookup.findChildById(view, R.id.spin_kit) as SpinKitView?
                                    if (spinKit != null) {
                                        id = R.id.spin_kit_text
                                        val spinKitText = ViewLookup.findChildById(view, R.id.spin_kit_text) as TextView?
                                        if (spinKitText != null) {
                                            id = R.id.tags
                                            val tags = ViewLookup.findChildById(view, R.id.tags) as TextView?
                                            if (tags != null) {
                                                id = R.id.title
                                                val title = ViewLookup.findChildById(view, R.id.title) as TextView?
                                                if (title != null) {
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    return@lazy FragmentHomeBinding(view as ConstraintLayout, banner,
                                                        description, descriptionTitle, image, installBtn, openBtn,
                                                        progressBar, spinKit, spinKitText, tags, title)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    @JvmField
    var isInitialized = false
    /**
     * Resolved from the activity's ViewModelStore, so it is the same HomeViewModel that
     * MainActivity holds as modsViewModel.
     */
    val viewModel: HomeViewModel by activityViewModels()
    var downloadDisposable: Disposable? = null
    @JvmField
    var installJob: Job? = null

    /**
     * Either may be null. installJob's children are each cancelled before installJob itself
     * is, and all of this happens before super.onDestroy().
     */
    override fun onDestroy() {
        // The download subscription is disposed before the install job is touched.
        downloadDisposable?.dispose()
        installJob?.let {
            // Passing null cancels each child without a custom cause.
            it.children.forEach { child -> child.cancel(null) }
            it.cancel(null)
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).navView.visibility = View.VISIBLE

        // A new ad view is created and added to the banner once; a recreated view reuses the
        // binding and keeps it. The layout listener gets both this fragment and that ad view.
        if (binding.banner.childCount == 0) {
            // The ad view is tied to the fragment's context, and because the binding is kept, it
            // stays in the banner across view recreations.
            val adView = AdView(requireContext())
            binding.banner.addView(adView)
            binding.banner.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, adView))
        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed,
        // and each new view adds its own.
        viewModel.loading.observe(viewLifecycleOwner, ResultCallback(this))
        return binding.root
    }


    /**
     * Hides the open button and progress bar, enables the install button and restores its default
     * label; reading binding here inflates the layout if that has not already happened.
     */
    fun resetInstallButton() {
        binding.openBtn.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.installBtn.isEnabled = true
        binding.installBtn.text = getString(R.string.home_install_btn)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
