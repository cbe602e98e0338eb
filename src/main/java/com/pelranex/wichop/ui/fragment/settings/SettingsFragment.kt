/*
 * Shows four settings switches, tip texts and a banner ad, with switch states taken from the
 * configList of an activity-scoped RatingViewModel. On first use, onCreateView adds one AdView
 * with an AdLayoutListener to the banner. It then copies configList entries 0 to 3 into the
 * switches in order and attaches one shared SettingsCheckedChangeListener to all four. That
 * listener gets this fragment, so it can reach the public binding and settingsViewModel. When
 * LoadingFragment runs in the same activity, it may fill the same view model's configList from
 * stored preferences.
 */
package com.pelranex.wichop.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.home.AdLayoutListener
import app.ratings.RatingViewModel
import app.ratings.SettingsCheckedChangeListener
import com.google.android.gms.ads.AdView
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.SettingsBinding
import views.ViewLookup
import smart.addons.toolbox.R

class SettingsFragment : Fragment() {
    /**
     * Lookups run banner, the four switches, tips_one, tips_three, tips_two, then title, and the
     * constructor arguments follow that same order. The failing id is the first absent one, so a
     * layout missing both tips_two and title reports tips_two.
     */
    val binding: SettingsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.banner
        val banner = ViewLookup.findChildById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            id = R.id.switch1
            val switch1 = ViewLookup.findChildById(view, R.id.switch1) as SwitchMaterial?
            if (switch1 != null) {
                id = R.id.switch2
                val switch2 = ViewLookup.findChildById(view, R.id.switch2) as SwitchMaterial?
                if (switch2 != null) {
                    id = R.id.switch3
                    val switch3 = ViewLookup.findChildById(view, R.id.switch3) as SwitchMaterial?
                    if (switch3 != null) {
                        id = R.id.switch4
                        val switch4 = ViewLookup.findChildById(view, R.id.switch4) as SwitchMaterial?
                        if (switch4 != null) {
                            id = R.id.tips_one
                            val tipsOne = ViewLookup.findChildById(view, R.id.tips_one) as TextView?
                            if (tipsOne != null) {
                                id = R.id.tips_three
                                val tipsThree = ViewLookup.findChildById(view, R.id.tips_three) as TextView?
                                if (tipsThree != null) {
                                    id = R.id.tips_two
                                    val tipsTwo = ViewLookup.findChildById(view, R.id.tips_two) as TextView?
                                    if (tipsTwo != null) {
                                        id = R.id.title
                                        val title = ViewLookup.findChildById(view, R.id.title) as TextView?
                                        if (title != null) {
                                            return@lazy SettingsBinding(
                                                view as ConstraintLayout, banner, switch1, switch2,
                                                switch3, switch4, tipsOne, tipsThree, tipsTwo, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Scoped to the activity, so the instance is shared with any other fragment of that activity
     * that asks for RatingViewModel, including LoadingFragment.
     */
    val settingsViewModel: RatingViewModel by activityViewModels()
    @JvmField
    var isInitialized: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ad view and its listener are added once, as the binding is reused.
        if (binding.banner.childCount == 0) {
            val adView = AdView(requireContext())
            binding.banner.addView(adView)
            binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener(this@SettingsFragment, adView)
            )
        }
        // configList needs at least four entries or the indexing throws; index 0 maps to switch1
        // through index 3 to switch4. The states are set before this call's listener is attached,
        // so on first creation the restore does not reach the listener.
        binding.switch1.isChecked = settingsViewModel.configList[0]
        binding.switch2.isChecked = settingsViewModel.configList[1]
        binding.switch3.isChecked = settingsViewModel.configList[2]
        binding.switch4.isChecked = settingsViewModel.configList[3]
        // One listener instance serves all four switches, so it must tell them apart by the button
        // it is called with.
        val listener = SettingsCheckedChangeListener(this@SettingsFragment)
        binding.switch1.setOnCheckedChangeListener(listener)
        binding.switch2.setOnCheckedChangeListener(listener)
        binding.switch3.setOnCheckedChangeListener(listener)
        binding.switch4.setOnCheckedChangeListener(listener)

        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
