/*
 * A checkbox that can tint its button with colors taken from the current theme. The constructor
 * wraps the context in a theme overlay, applies any button tint given in attributes and reads the
 * theme-colors flag. onAttachedToWindow then applies the theme tint only when that flag is set and
 * no tint exists yet. getMaterialThemeColorsTintList builds the four-state list once and caches it
 * in materialTintList.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import smart.addons.toolbox.R;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Row order must match the indexes filled in getMaterialThemeColorsTintList. A negative id
     * means the state is absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] enabledCheckedStates = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Null until first built; theme changes after that are not picked up.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);

        // getContext() returns the overlay-wrapped context passed to super, so attributes resolve
        // through the overlay.
        Context context2 = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context2,
                attrs,
                R.styleable.MaterialCheckBox,
                R.attr.checkboxStyle,
                R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Attribute index 0 holds the button tint, index 1 the theme-colors flag.
        if (a.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList != null) {
            return materialTintList;
        }
        int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
        int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
        int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

        int[] colors = new int[enabledCheckedStates.length];

        // layer draws the second color over the first at the given alpha. Checked and enabled gets
        // the activated color at full strength, unchecked and enabled the on-surface color at 54%,
        // and both disabled rows 38%.
        colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
        colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
        colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

        materialTintList = new ColorStateList(enabledCheckedStates, colors);
        return materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set from XML or code wins, since the theme list is applied only while
        // getButtonTintList() is null.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one set from attributes.
            setButtonTintList(null);
        }
    }
}
