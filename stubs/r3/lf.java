// Stand-in for the ad network's ad loader configuration (the ad SDK is not rebuilt here).
package r3;

public final class lf {
}
