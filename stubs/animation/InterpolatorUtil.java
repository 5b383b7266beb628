// Stand-in for material AnimationUtils.
package animation;

public class InterpolatorUtil {
    public static int lerp(int start, int end, float fraction) { return start + Math.round(fraction * (end - start)); }
}
