/*
 * A no-argument callback that moves from the loading fragment to the home fragment and then marks
 * the hosting MainActivity as initialized.
 */
package app.loading

import androidx.navigation.fragment.NavHostFragment
import com.pelranex.wichop.ui.MainActivity
import com.pelranex.wichop.ui.fragment.loading.LoadingFragment

class NavigateHomeAction(@JvmField val fragment: LoadingFragment) : () -> Unit {
    override fun invoke() {
        // Drop the loading screen from the back stack, then open the home screen.
        val controller = NavHostFragment.findNavController(fragment)
        // Passing true pops loadingFragment itself as well, so it is not left beneath home.
        controller.popBackStack(smart.addons.toolbox.R.id.loadingFragment, true)
        val homeController = NavHostFragment.findNavController(fragment)
        homeController.navigate(smart.addons.toolbox.R.id.homeFragment, null, null)
        (fragment.requireActivity() as MainActivity).initialized = true
    }
}
