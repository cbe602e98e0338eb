// Hand-written view binding of its layout.
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Built only through its constructor: nothing is inflated here, so the caller finds and passes
 * every view, and the root is reachable only through getRoot.
 */
public final class FragmentHomeBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final TextView description;
    public final TextView descriptionTitle;
    public final ImageView image;
    /**
     * ResultCallback sets its click listener to a HomeClickHandler for the first mod once the mods
     * state is true.
     */
    public final Button installBtn;
    public final AppCompatButton openBtn;
    public final ProgressBar progressBar;
    public final SpinKitView spinKit;
    /**
     * ResultCallback hides the spinner on either mods result but hides this text only on success;
     * on failure it keeps showing the error string.
     */
    public final TextView spinKitText;
    public final TextView tags;
    public final TextView title;

    public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout banner, TextView description, TextView descriptionTitle, ImageView image, Button installBtn, AppCompatButton openBtn, ProgressBar progressBar, SpinKitView spinKit, TextView spinKitText, TextView tags, TextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.description = description;
        this.descriptionTitle = descriptionTitle;
        this.image = image;
        this.installBtn = installBtn;
        this.openBtn = openBtn;
        // The tests expect it visible while a download runs, at 100 when the download completes,
        // and gone after a failure.
        this.progressBar = progressBar;
        this.spinKit = spinKit;
        this.spinKitText = spinKitText;
        this.tags = tags;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
