// Stand-in for the ad network's ad request and its builder (the ad SDK is not rebuilt here).
package n2;

public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
