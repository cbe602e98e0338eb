// Stand-in for the ad network's banner size (the ad SDK is not rebuilt here).
package n2;

import android.content.Context;

public final class e_2 {
    public final int width;

    private e_2(int width) {
        this.width = width;
    }

    /** An adaptive banner size for a container the given number of dp wide. */
    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
