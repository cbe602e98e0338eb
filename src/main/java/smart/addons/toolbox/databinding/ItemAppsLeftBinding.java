// Hand-written view binding of its layout.
package smart.addons.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import smart.addons.toolbox.R;

/**
 * The private constructor leaves inflate as the only way to build one; ItemAppsBinding looks up
 * title, image and button in the inflated root.
 */
public final class ItemAppsLeftBinding extends ItemAppsBinding {
    private ItemAppsLeftBinding(ConstraintLayout rootView) {
        super(rootView);
    }

    public static ItemAppsLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs item_apps_left's root to be a ConstraintLayout.
        return new ItemAppsLeftBinding((ConstraintLayout) inflater.inflate(R.layout.item_apps_left, parent, attachToParent));
    }
}
