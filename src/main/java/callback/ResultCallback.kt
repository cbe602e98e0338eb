package callback

import android.view.View
import androidx.lifecycle.Observer
import app.home.HomeClickHandler
import com.android.volley.Response
import com.pelranex.wichop.logic.pojo.AppsAdList
import com.pelranex.wichop.logic.pojo.ModsList
import com.pelranex.wichop.ui.MainActivity
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import com.squareup.picasso.Picasso
import smart.addons.toolbox.R

/**
 * From MainActivity, a backend answer: index 0 stores the mods list, index 1 the apps-ad list, and
 * each posts true to its loading state. From HomeFragment, the observer of that mods state.
 */
class ResultCallback private constructor(private val owner: Any, private val index: Int) :
    Response.Listener<Any>, Observer<Boolean> {

    constructor(activity: MainActivity, index: Int) : this(activity as Any, index)

    constructor(fragment: HomeFragment) : this(fragment, -1)

    override fun onResponse(response: Any) {
        val activity = owner as MainActivity
        if (index == 0) {
            activity.modsViewModel.modsList = response as ModsList
            activity.modsViewModel.loading.postValue(true)
        } else {
            activity.mainViewModel.ads = response as AppsAdList
            activity.mainViewModel.loadingState.postValue(true)
        }
    }

    /**
     * True shows the first mod of the list and arms the install button; false shows the error.
     */
    override fun onChanged(loaded: Boolean) {
        val fragment = owner as HomeFragment
        val binding = fragment.binding
        binding.spinKit.visibility = View.GONE
        if (!loaded) {
            binding.spinKitText.text = fragment.getString(R.string.error)
            return
        }
        binding.spinKitText.visibility = View.GONE
        val mod = fragment.viewModel.modsList.first()
        binding.title.text = mod.title
        binding.description.text = mod.description
        binding.tags.text = mod.tags
        if (mod.image.isNotEmpty()) {
            Picasso.get().load(mod.image).into(binding.image)
        }
        binding.installBtn.setOnClickListener(HomeClickHandler(fragment, mod))
    }
}
