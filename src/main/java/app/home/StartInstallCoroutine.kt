/*
 * A suspending job that runs the same 1-to-100 progress animation as the check step and then opens
 * the check-process dialog for the given file. The dialog reuses the shared process layout with a
 * transparent window. invoke ignores its scope and delegates to invokeSuspend. Because the dialog
 * is created only after all 100 steps, cancelling the coroutine during a delay means no dialog
 * appears.
 */
package app.home

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import databinding.DialogProcessBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import smart.addons.toolbox.R

class StartInstallCoroutine(private val fragment: HomeFragment, private val delayMillis: Long, private val fileName: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        var progressValue = 0
        while (progressValue < 100) {
            progressValue++
            fragment.binding
                .progressBar.progress = progressValue
            // The dialog appears after about 100 × delayMillis; with 20 ms that is roughly two
            // seconds.
            delay(delayMillis)
        }
        // The dialog is built only after the wait, so the fragment must still be attached by then
        // or requireContext throws IllegalStateException.
        val binding = DialogProcessBinding.inflate(fragment.layoutInflater)
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setView(binding.rootView as ConstraintLayout)
        // This dialog uses the Home listeners, unlike the kind-based listeners used by the start and
        // install dialogs.
        builder.setOnDismissListener(HomeDismissListener(fragment))
        builder.setOnCancelListener(HomeCancelListener(fragment))
        // OK passes fileName with mode 1, and cancel uses CancelDialogClickListener with mode 1.
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (binding.textTitle as TextView).text = fragment.getString(R.string.dialog_check_process)
        (binding.textMessage as TextView).text = fragment.getString(R.string.dialog_check_process_text)
        (binding.buttonOk as AppCompatButton).setOnClickListener(
            DownloadClickListener(dialog, fragment, fileName, 1)
        )
        (binding.buttonCancel as AppCompatButton).setOnClickListener(CancelDialogClickListener(dialog, 1))
        dialog.show()
    }
}
