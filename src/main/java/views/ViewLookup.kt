package views

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /**
     * The first view with [id] among the descendants of [view], or null.
     */
    @JvmStatic
    fun findChildById(view: View, id: Int): View? {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                view.getChildAt(index).findViewById<View>(id)?.let { return it }
            }
        }
        return null
    }
}
