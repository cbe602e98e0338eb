/*
 * Keeps a mutable list of five boolean flags in a ViewModel.
 */
package app.ratings

import androidx.lifecycle.ViewModel

class RatingViewModel : ViewModel() {
    var configList = arrayListOf(false, true, true, false, false)
}
