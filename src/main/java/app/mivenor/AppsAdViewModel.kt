/*
 * Holds the ad list and a loading flag in a ViewModel so they outlive configuration changes.
 */
package app.mivenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.pelranex.wichop.logic.pojo.AppsAdList

class AppsAdViewModel : ViewModel() {
    @JvmField
    var ads: AppsAdList = AppsAdList()
    val loadingState = MutableLiveData<Boolean>()
}
