// Stand-in for the ad network's ad loader builder task (the ad SDK is not rebuilt here): it builds
// a loader builder for the ad unit that loads nothing.
package r3;

import android.content.Context;

import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.o5_2;

public final class vf {
    public final Object client;
    public final Context context;
    public final String adUnitId;
    public final la adapters;

    public vf(Object client, Context context, String adUnitId, la adapters) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapters = adapters;
    }

    public Object d(Context context, boolean remote) {
        return new o5_2() {};
    }
}
