// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

/** Marker for the object that supplies instance binding adapters; this app has none. */
public interface DataBindingComponent {
}
