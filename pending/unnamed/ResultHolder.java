/*
 * Holds a fallback value and one reusable FrameInfo: compute loads its seven arguments into that
 * FrameInfo through set and passes what set returns to resolve. Subclasses can override resolve;
 * the base version ignores its argument and returns value.
 */
package unnamed;

public class ResultHolder
{
    public final FrameInfo builder;
    public KeyframeAnimation owner;
    public Object value;
    
    public ResultHolder() {
        this.builder = new FrameInfo();
        this.value = null;
    }
    
    public ResultHolder(final Object value) {
        this.builder = new FrameInfo();
        this.value = value;
    }
    
    public final Object compute(final float n, final float n2, final Object o, final Object o2, final float n3, final float n4, final float n5) {
        return this.resolve(this.builder.set(n, n2, o, o2, n3, n4, n5));
    }
    
    public final void setOwner(final KeyframeAnimation owner) {
        this.owner = owner;
    }
    
    public Object resolve(final FrameInfo frameInfo) {
        return this.value;
    }
}
