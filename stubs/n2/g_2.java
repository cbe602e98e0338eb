// Stand-in for the ad network's banner view (the ad SDK is not rebuilt here).
package n2;

import android.content.Context;

public class g_2 extends com.google.android.gms.ads.d_2 {
    public g_2(Context context) {
        super(context);
    }
}
