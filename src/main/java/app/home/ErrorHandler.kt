/*
 * Error callback for the home screen: any Throwable, whatever its kind, resets the install button
 * and shows a long error toast.
 */
package app.home

import android.widget.Toast
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import smart.addons.toolbox.R

class ErrorHandler(private val fragment: HomeFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.resetInstallButton()
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.error),
            Toast.LENGTH_LONG
        ).show()
    }
}
