package app.home;

import androidx.lifecycle.t_2;

import app.mivenor.AppsAdAdapter;
import app.mivenor.AppsAdViewModel;
import app.mivenor.OpenAdUrlAction;

import com.google.android.material.chip.ChipGroup;
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment;

import smart.addons.toolbox.R;

/**
 * a() casts the stored object to OtherModsFragment, so it relies on the instance from the
 * OtherModsFragment constructor.
 */
public final class OtherModsObserver implements ChipGroup.d_2, t_2 {
    public final Object fragment;
    public OtherModsObserver(OtherModsFragment instance) {
        this.fragment = instance;
    }
    public OtherModsObserver(d8.q_2 function) {
        this.fragment = function;
    }
    @Override
    public void a(Object value) {
        OtherModsFragment fragment = (OtherModsFragment) this.fragment;
        Boolean it = (Boolean) value;
        int i = OtherModsFragment.DEFAULT_STATE;
        d8.h_2.e(fragment, "this$0");
        d8.h_2.d(it, "it");
        if (it) {
            // 8 is View.GONE. Both views are hidden before c receives the adapter.
            fragment.getBinding().d.setVisibility(8);
            fragment.getBinding().e.setVisibility(8);
            fragment.getBinding().c
                    .setAdapter(new AppsAdAdapter(((AppsAdViewModel) fragment
                            .viewModel
                            .getValue())
                            .ads, new OpenAdUrlAction(fragment)));
        }
        else {
            // On failure only d is hidden; e stays visible to show the error text.
            fragment.getBinding().d.setVisibility(8);
            fragment.getBinding().e.setText(fragment.B(R.string.error_loading_other));
        }
    }
}
