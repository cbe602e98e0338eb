/*
 * Opens an ad's URL with an ACTION_VIEW intent started from the fragment; an ad with an empty url
 * is ignored.
 */
package app.mivenor

import android.content.Intent
import android.net.Uri
import com.pelranex.wichop.logic.pojo.AppsAd
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment

class OpenAdUrlAction(private val fragment: OtherModsFragment) : (AppsAd) -> Unit {

    override fun invoke(ad: AppsAd) {
        if (ad.url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.url))
            fragment.startActivity(intent)
        }
    }
}
