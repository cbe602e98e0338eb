/*
 * Handles clicks in one of two modes fixed by the constructor. A mod click, once storage access is
 * present, opens a process dialog where the user picks one of the mod's download files. An ad
 * click forwards the item to a callback. kind, owner and data hold the untyped pair, and onClick
 * casts them back by kind, so only the constructors keep them consistent. The dialog's selection
 * travels through a shared IntRef from OtherModsObserver to DownloadModClickListener, and its
 * dismiss, cancel and cancel-button listeners all receive mode 0.
 */
package app.home

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelranex.wichop.logic.pojo.AppsAd
import com.pelranex.wichop.logic.pojo.ModData
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import databinding.DialogProcessBinding
import kotlin.jvm.internal.Ref
import smart.addons.toolbox.R

class HomeClickHandler : View.OnClickListener {
    /**
     * 0 is set by the mod constructor and 1 by the ad constructor; onClick treats any value other
     * than 0 as the ad case.
     */
    val kind: Int
    /**
     * Either the HomeFragment or the (AppsAd) -> Unit callback; the cast in onClick must match
     * kind or a ClassCastException is thrown.
     */
    val owner: Any
    /**
     * The ModData or AppsAd that belongs with owner.
     */
    val data: Any

    constructor(fragment: HomeFragment, mod: ModData) {
        kind = 0
        owner = fragment
        data = mod
    }

    constructor(callback: (AppsAd) -> Unit, item: AppsAd) {
        kind = 1
        owner = callback
        data = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as HomeFragment
                val mod = data as ModData
                // Permissions are requested only when both storage permissions are denied
                if (fragment.requireContext()
                        .checkPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Process.myPid(),
                            Process.myUid()
                        ) != PackageManager.PERMISSION_GRANTED && fragment.requireContext()
                        .checkPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Process.myPid(),
                            Process.myUid()
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Both permissions are requested together under request code 1, and this click
                    // then returns without opening the dialog.
                    ActivityCompat.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ), 1
                    )
                    return
                }
                val binding = DialogProcessBinding.inflate(fragment.layoutInflater)
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setView(binding.rootView as ConstraintLayout)
                // Mode 0 is passed to these listeners here, while InstallDialogAction passes 1 for
                // its dialog.
                builder.setOnDismissListener(DismissListener(fragment, 0))
                builder.setOnCancelListener(CancelListener(fragment, 0))
                val dialog = builder.create()
                // A transparent window, so only the inflated layout's own
                // background shows.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                (binding.textTitle as TextView).text = fragment.getString(R.string.dialog_start_process)
                (binding.textMessage as TextView).text = fragment.getString(R.string.dialog_start_process_text)
                // One chip per downloadable file, the chip id is the file index
                mod.files.download_files.forEachIndexed { index, downloadFile ->
                    val chip: CheckBox = fragment.layoutInflater.inflate(
                        R.layout.select_chip, binding.chipGroup as ChipGroup, false
                    ) as Chip
                    chip.text = downloadFile.title
                    chip.id = index
                    (binding.chipGroup as ChipGroup).addView(chip)
                }
                // OtherModsObserver fills this and DownloadModClickListener reads it when OK is
                // pressed. check(0) preselects the first file, but with no files no chip has id 0.
                val checkedId = Ref.IntRef()
                (binding.chipGroup as ChipGroup).setOnCheckedChangeListener(OtherModsObserver(checkedId))
                (binding.chipGroup as ChipGroup).check(0)
                (binding.buttonOk as AppCompatButton).setOnClickListener(
                    DownloadModClickListener(dialog, fragment, mod, checkedId)
                )
                (binding.buttonCancel as AppCompatButton).setOnClickListener(
                    CancelDialogClickListener(dialog, 0)
                )
                // The checked-change listener was attached before check(0), so the preselected
                // file has already reached checkedId whenever a chip with id 0 exists.
                dialog.show()
            }
            else -> {
                // The cast cannot be checked because of type erasure; only the second constructor
                // stores a function here.
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (AppsAd) -> Unit
                val item = data as AppsAd
                // The ad path does no permission check and opens no dialog; all further work is
                // left to the callback.
                callback(item)
            }
        }
    }
}
