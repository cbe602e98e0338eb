// Hand-written view binding of its layout.
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Constructor-only, like the other hand-written bindings: the caller supplies every view already
 * found.
 */
public final class OtherModsBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout banner;
    /**
     * AppLauncher reads each child row's title view from this list.
     */
    public final RecyclerView recycler;
    public final SpinKitView spinKit;
    /**
     * AppLauncher prints this text instead of the rows while it is shown.
     */
    public final TextView spinKitText;
    public final TextView title;

    public OtherModsBinding(ConstraintLayout rootView, FrameLayout banner, RecyclerView recycler, SpinKitView spinKit, TextView spinKitText, TextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.recycler = recycler;
        this.spinKit = spinKit;
        this.spinKitText = spinKitText;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
