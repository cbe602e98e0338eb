// Stand-in for the ad network's mediation adapter creator (the ad SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public final class la {
}
