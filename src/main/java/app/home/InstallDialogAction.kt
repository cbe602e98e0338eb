/*
 * A callable action that shows the install-process dialog for one download file. It inflates the
 * shared process dialog layout, wires the dismiss and cancel listeners in mode 1, and sets the
 * install title and message. OK then starts DownloadClickListener with the file's name, while
 * Cancel only dismisses. Each call builds a fresh dialog, so two calls show two dialogs.
 */
package app.home

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelranex.wichop.logic.pojo.DownloadFile
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import databinding.DialogProcessBinding
import smart.addons.toolbox.R

class InstallDialogAction(private val fragment: HomeFragment, private val file: DownloadFile) :
    () -> Unit {
    override fun invoke() {
        // Only the file's name is used; it is what the OK listener receives.
        val name = file.name
        val binding = DialogProcessBinding.inflate(fragment.layoutInflater)
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setView(binding.rootView as ConstraintLayout)
        builder.setOnDismissListener(DismissListener(fragment, 1))
        builder.setOnCancelListener(CancelListener(fragment, 1))
        // DownloadClickListener gets mode 0 here, while StartInstallCoroutine passes mode 1.
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (binding.textTitle as TextView).text = fragment.getString(R.string.dialog_install_process)
        (binding.textMessage as TextView).text = fragment.getString(R.string.dialog_install_process_text)
        (binding.buttonOk as AppCompatButton).setOnClickListener(
            DownloadClickListener(dialog, fragment, name, 0)
        )
        (binding.buttonCancel as AppCompatButton).setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
    }
}
