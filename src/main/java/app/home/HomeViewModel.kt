/*
 * Holds home screen state: the current mods list and an observable loading flag.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.pelranex.wichop.logic.pojo.ModsList

class HomeViewModel : ViewModel() {
    var modsList = ModsList()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
}
