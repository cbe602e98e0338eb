// Stand-in for the ad network's ad loader builder (the ad SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public interface o5_2 {
}
