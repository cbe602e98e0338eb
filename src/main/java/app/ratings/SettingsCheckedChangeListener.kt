package app.ratings

import android.content.Context
import android.widget.CompoundButton
import com.google.gson.Gson
import com.pelranex.wichop.ui.fragment.settings.SettingsFragment

/**
 * Sets the switch's entry of configList (switch1 to switch4 are 0 to 3) and stores the whole list
 * as JSON under "settings", which LoadingFragment restores.
 */
class SettingsCheckedChangeListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = fragment.binding
        val index = listOf(binding.switch1, binding.switch2, binding.switch3, binding.switch4).indexOf(button)
        val configList = fragment.settingsViewModel.configList
        configList[index] = isChecked
        fragment.requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
            .putString("settings", Gson().toJson(configList))
            .apply()
    }
}
