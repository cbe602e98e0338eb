/*
 * Robolectric tests of three parts. MaterialCheckBox chooses its tint. ReceiverRegistry registers
 * its broadcast receiver while it has listeners or listening is set. AdLoader.Builder rejects a
 * null context. themed wraps the application in Theme_Toolbox so that the check box can resolve
 * theme attributes.
 */
package parts

import ads.AdLoader
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import checkbox.MaterialCheckBox
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import receiver.ReceiverRegistry
import receiver.StateListener
import smart.addons.toolbox.R

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val themed = ContextThemeWrapper(app, R.style.Theme_Toolbox)

    @Test
    fun materialCheckBoxTakesItsTintOrTheThemeColors() {
        // An explicit buttonTint wins, so the tint's default color is the red given.
        val tinted = MaterialCheckBox(themed, Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#ff0000").build())
        assertEquals(Color.RED, tinted.buttonTintList!!.defaultColor)

        val themeColored = MaterialCheckBox(themed, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.useMaterialThemeColors, "true").build())
        // With useMaterialThemeColors set, no tint exists before the view is attached.
        // onAttachedToWindow then applies materialTintList.
        assertNull(themeColored.buttonTintList)
        themeColored.onAttachedToWindow()
        val list = themeColored.buttonTintList!!
        assertSame(themeColored.materialTintList, list)
        themeColored.setUseMaterialThemeColors(true)
        // Setting the flag to true again keeps the same tint instance. Setting it to false clears
        // the tint.
        assertSame(list, themeColored.buttonTintList)
        themeColored.setUseMaterialThemeColors(false)
        assertNull(themeColored.buttonTintList)
    }

    @Test
    fun receiverRegistryIsRegisteredWhileNeededAndPassesBroadcastsOn() {
        val states = mutableListOf<String?>()
        // onReceive passes the intent's "state" extra to every listener through notifyListeners.
        val registry = object : ReceiverRegistry<String?>(Dispatchers.Unconfined, IntentFilter("parts.STATE"), app) {
            override fun onReceive(context: Context, intent: Intent) = notifyListeners(intent.getStringExtra("state"))
        }
        val listener = StateListener<String?> { states += it }
        registry.listeners += listener
        // One listener is enough for updateRegistration to register exactly one receiver.
        registry.updateRegistration()
        assertEquals(1, shadowOf(app).registeredReceivers.size)
        app.sendBroadcast(Intent("parts.STATE").putExtra("state", "on"))
        // The broadcast is delivered on the main looper, so it must be idled before the listener
        // sees "on".
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("on"), states)

        registry.listeners -= listener
        // With no listeners left, listening = true still keeps the receiver registered. Only when
        // both are gone does it drop to null and get unregistered.
        registry.listening = true
        registry.updateRegistration()
        assertNotNull(registry.receiver)
        registry.listening = false
        registry.updateRegistration()
        assertNull(registry.receiver)
        assertEquals(0, shadowOf(app).registeredReceivers.size)
    }

    @Test
    fun adLoaderBuilderRefusesANullContext() {
        assertNotNull(AdLoader.Builder(app, "unit").adLoader)
        // A null context fails with NullPointerException when the builder is made, so no loader is
        // ever built without one.
        assertThrows(NullPointerException::class.java) { AdLoader.Builder(null, "unit") }
    }
}
