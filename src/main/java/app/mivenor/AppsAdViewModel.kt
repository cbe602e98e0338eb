package app.mivenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import com.pelranex.wichop.logic.pojo.AppsAdList

class AppsAdViewModel : ViewModel() {
    /**
     * Held in the ViewModel so loaded ads outlive configuration changes.
     */
    var ads: AppsAdList = AppsAdList()
    val loadingState = s_2<Boolean>()
}
