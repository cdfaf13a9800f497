package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The scroll animations of list rows: a selected row slides in from the right, another from the
 * left, over the given part (0..1) of the list's width.
 */
public final class ItemAnimations {

    private ItemAnimations() {
    }

    public static void animateSelected(List<Animator> animators, View view, RecyclerView recyclerView, float percent) {
        animators.add(ObjectAnimator.ofFloat(view, "translationX", recyclerView.getWidth() * percent, 0));
    }

    public static void animateDeselected(List<Animator> animators, View view, RecyclerView recyclerView, float percent) {
        animators.add(ObjectAnimator.ofFloat(view, "translationX", -recyclerView.getWidth() * percent, 0));
    }
}
