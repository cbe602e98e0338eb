package callback

import com.android.volley.Response
import com.android.volley.VolleyError
import com.pelranex.wichop.ui.MainActivity

/**
 * A failed backend request: posts false to the loading state of the list it asked for (index 0
 * the mods list, 1 the apps-ad list).
 */
class ErrorCallback(private val activity: MainActivity, private val index: Int) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        if (index == 0) {
            activity.modsViewModel.loading.postValue(false)
        } else {
            activity.mainViewModel.loadingState.postValue(false)
        }
    }
}
