// Hand-written view binding of its layout.
package smart.addons.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import smart.addons.toolbox.R;

public final class ItemAppsRightBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    public final ImageView image;
    public final Button button;

    public ItemAppsRightBinding(ConstraintLayout rootView, TextView title, ImageView image, Button button) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.button = button;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAppsRightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.item_apps_right, parent, attachToParent);
        return new ItemAppsRightBinding(view, view.findViewById(R.id.title),
                view.findViewById(R.id.image),
                view.findViewById(R.id.button));
    }
}
