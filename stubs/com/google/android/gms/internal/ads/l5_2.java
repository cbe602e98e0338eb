// Stand-in for the ad network's built ad loader (the ad SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public interface l5_2 {
}
