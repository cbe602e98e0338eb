/*
 * Shows a list of AppsAd entries in a RecyclerView, picking a left or right layout for each item
 * from its leftSide flag. getItemViewType returns the view type, onCreateViewHolder inflates the
 * matching binding and wraps it in a holder, and onBindViewHolder hands the item and the click
 * callback to that holder's bind. Both holders fill the title and image the same way and route
 * button and image taps through the same callback.
 */
package app.mivenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeClickHandler
import app.home.OpenFileClickListener
import com.pelranex.wichop.logic.pojo.AppsAd
import com.pelranex.wichop.logic.pojo.AppsAdList
import com.squareup.picasso.Picasso
import smart.addons.toolbox.databinding.ItemAppsLeftBinding
import smart.addons.toolbox.databinding.ItemAppsRightBinding

class AppsAdAdapter(
    private var items: AppsAdList,
    private val clickListener: (AppsAd) -> Unit
) : RecyclerView.Adapter<AppsAdAdapter.AdViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items.get(position).leftSide) AdViewHolder.VIEW_TYPE_LEFT_AD else AdViewHolder.VIEW_TYPE_RIGHT_AD

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        holder.bind(items.get(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only VIEW_TYPE_RIGHT_AD gets the right layout; any other value, including
        // VIEW_TYPE_LEFT_AD, falls through to the left one.
        return if (viewType == AdViewHolder.VIEW_TYPE_RIGHT_AD) {
            RightAdViewHolder(ItemAppsRightBinding.inflate(inflater, parent, false))
        } else {
            LeftAdViewHolder(ItemAppsLeftBinding.inflate(inflater, parent, false))
        }
    }

    open class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE_LEFT_AD = 0
            const val VIEW_TYPE_RIGHT_AD = 1
        }

        /**
         * Does nothing in the base class; each layout subclass overrides it.
         */
        open fun bind(ad: AppsAd, callback: (AppsAd) -> Unit) {}
    }

    class LeftAdViewHolder(
        private val binding: ItemAppsLeftBinding
    ) : AdViewHolder(binding.root) {

        override fun bind(ad: AppsAd, callback: (AppsAd) -> Unit) {
            binding.title.text = ad.name

            // An empty img skips the load, drops any load still pending and clears the image.
            if (ad.img.isNotEmpty()) {
                Picasso.get().load(ad.img).into(binding.image, null)
            } else {
                Picasso.get().cancelRequest(binding.image)
                binding.image.setImageDrawable(null)
            }

            // Both listeners get the same callback and ad; what each does on a click is up to
            // those listener classes.
            binding.button.setOnClickListener(HomeClickHandler(callback, ad))
            binding.image.setOnClickListener(OpenFileClickListener(callback, ad))
        }
    }

    class RightAdViewHolder(
        private val binding: ItemAppsRightBinding
    ) : AdViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(ad: AppsAd, callback: (AppsAd) -> Unit) {
            binding.title.text = ad.name

            // As in LeftAdViewHolder, an empty img clears the image so a reused row does not keep
            // the previous item's picture.
            if (ad.img.isNotEmpty()) {
                Picasso.get().load(ad.img).into(binding.image, null)
            } else {
                Picasso.get().cancelRequest(binding.image)
                binding.image.setImageDrawable(null)
            }

            binding.button.setOnClickListener(HomeClickHandler(callback, ad))
            binding.image.setOnClickListener(OpenFileClickListener(callback, ad))
        }
    }
}
