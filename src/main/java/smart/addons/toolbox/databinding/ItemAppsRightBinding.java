// Hand-written view binding of its layout.
package smart.addons.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import smart.addons.toolbox.R;

/**
 * Only inflate can build one, since the constructor is private; the shared views come from
 * ItemAppsBinding's lookups by id.
 */
public final class ItemAppsRightBinding extends ItemAppsBinding {
    private ItemAppsRightBinding(ConstraintLayout rootView) {
        super(rootView);
    }

    public static ItemAppsRightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // item_apps_right must have a ConstraintLayout as its root for this cast to hold.
        return new ItemAppsRightBinding((ConstraintLayout) inflater.inflate(R.layout.item_apps_right, parent, attachToParent));
    }
}
