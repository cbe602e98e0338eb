// Stand-in for the ad network's client registry (the ad SDK is not rebuilt here): f is the shared
// instance and b its loader client.
package r3;

public final class wf {
    public static final wf f = new wf();
    public final Object b = new Object();
}
