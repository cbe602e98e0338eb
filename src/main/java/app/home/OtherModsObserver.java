package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import app.mivenor.AppsAdAdapter;
import app.mivenor.AppsAdViewModel;
import app.mivenor.OpenAdUrlAction;

import com.google.android.material.chip.ChipGroup;
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment;

import smart.addons.toolbox.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * onChanged() casts the stored object to OtherModsFragment, so it relies on the instance from the
 * OtherModsFragment constructor; onCheckedChanged() relies on the IntRef one.
 */
public final class OtherModsObserver implements ChipGroup.OnCheckedChangeListener, Observer<Object> {
    public final Object owner;
    public OtherModsObserver(OtherModsFragment instance) {
        this.owner = instance;
    }
    public OtherModsObserver(Ref.IntRef checkedId) {
        this.owner = checkedId;
    }
    @Override
    public void onChanged(Object value) {
        OtherModsFragment fragment = (OtherModsFragment) this.owner;
        Boolean it = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            // Both views are hidden before the recycler receives the adapter.
            fragment.getBinding().spinKit.setVisibility(View.GONE);
            fragment.getBinding().spinKitText.setVisibility(View.GONE);
            fragment.getBinding().recycler
                    .setAdapter(new AppsAdAdapter(((AppsAdViewModel) fragment
                            .getViewModel())
                            .ads, new OpenAdUrlAction(fragment)));
        }
        else {
            // On failure only the spinner is hidden; its text stays visible to show the error text.
            fragment.getBinding().spinKit.setVisibility(View.GONE);
            fragment.getBinding().spinKitText.setText(fragment.getString(R.string.error_loading_other));
        }
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // Stores the checked chip's id, which is the index of its file.
        ((Ref.IntRef) this.owner).element = checkedId;
    }
}
