/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the result of laying out one chunk; a is the space it consumed, b whether that
 * space is not counted (the view is being removed or changed), c whether the view takes focus.
 */
package unnamed;

public class ls2 {
    public int a;
    public boolean b;
    public boolean c;
}
