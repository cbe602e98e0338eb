// What the hand-written view bindings of item_apps_left and item_apps_right share: the two layouts
// hold the same views.
package smart.addons.toolbox.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import smart.addons.toolbox.R;

public abstract class ItemAppsBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    public final ImageView image;
    public final Button button;

    ItemAppsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.image = rootView.findViewById(R.id.image);
        this.button = rootView.findViewById(R.id.button);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
