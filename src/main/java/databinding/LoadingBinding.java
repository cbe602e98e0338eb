// Hand-written view binding of its layout.
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the loading layout's views; nothing is inflated or looked up here, so the caller passes
 * each view to the constructor.
 */
public final class LoadingBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout logo;
    public final SpinKitView spinKit;
    public final TextView textView;

    public LoadingBinding(ConstraintLayout rootView, FrameLayout logo, SpinKitView spinKit, TextView textView) {
        this.rootView = rootView;
        this.logo = logo;
        this.spinKit = spinKit;
        this.textView = textView;
    }

    /**
     * The root is private and reachable only through this getter.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
