package app.loading

import androidx.navigation.fragment.NavHostFragment
import c8.a_2
import com.pelranex.wichop.ui.MainActivity
import com.pelranex.wichop.ui.fragment.loading.LoadingFragment
import t7.l_2

class NavigateHomeAction(@JvmField val fragment: LoadingFragment) : a_2 {
    override fun d(): l_2 {
        // Drop the loading screen from the back stack, then open the home screen.
        val controller = NavHostFragment.findNavController(fragment)
        controller.h(smart.addons.toolbox.R.id.loadingFragment, true)
        val homeController = NavHostFragment.findNavController(fragment)
        // Navigates without arguments or options, then marks the host initialized, which must be a
        // MainActivity or the cast throws.
        homeController.e(smart.addons.toolbox.R.id.homeFragment, null, null)
        (fragment.Z() as MainActivity).initialized = true
        return l_2.a
    }
}
