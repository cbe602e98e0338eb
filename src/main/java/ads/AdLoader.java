/*
 * Pairs a context with an l5_2 and an lf value; the nested Builder checks the context, builds a vf
 * from wf.f.b, the context, the ad unit id and a new la, and keeps the result of its d call as an
 * o5_2.
 */
package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.o5_2;

import r3.lf;
import r3.vf;
import r3.wf;

public class AdLoader {
    public final Context context;
    public final l5_2 adLoader;
    public final lf adConfig;

    public AdLoader(Context context, l5_2 adLoader, lf adConfig) {
        this.context = context;
        this.adLoader = adLoader;
        this.adConfig = adConfig;
    }

    public static class Builder {
        public final Context context;
        public final o5_2 adLoader;

        public Builder(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId) {
            Preconditions.checkNotNull(context, "context cannot be null");
            // The cast throws ClassCastException if d returns anything that is not an o5_2.
            o5_2 loader = (o5_2) new vf(wf.f.b, context, adUnitId, new la()).d(context, false);
            this.context = context;
            this.adLoader = loader;
        }
    }
}
