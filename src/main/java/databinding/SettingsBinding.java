// Hand-written view binding of its layout.
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Constructor-only: the caller finds and passes every view.
 */
public final class SettingsBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout banner;
    /**
     * SettingsCheckedChangeListener finds a switch's index in configList by its place in the list
     * switch1 to switch4, so switch1 writes entry 0 and switch4 writes entry 3.
     */
    public final SwitchMaterial switch1;
    public final SwitchMaterial switch2;
    public final SwitchMaterial switch3;
    public final SwitchMaterial switch4;
    public final TextView tipsOne;
    public final TextView tipsThree;
    public final TextView tipsTwo;
    public final TextView title;

    /**
     * The parameters take tipsThree before tipsTwo, matching the field order, so positional
     * callers must pass them in that order too.
     */
    public SettingsBinding(ConstraintLayout rootView, FrameLayout banner, SwitchMaterial switch1, SwitchMaterial switch2, SwitchMaterial switch3, SwitchMaterial switch4, TextView tipsOne, TextView tipsThree, TextView tipsTwo, TextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.tipsOne = tipsOne;
        this.tipsThree = tipsThree;
        this.tipsTwo = tipsTwo;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
