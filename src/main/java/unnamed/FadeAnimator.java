/*
 * Fades one view's alpha in or out with ObjectAnimator and keeps at most one animation running.
 * fadeOut and fadeIn both cancel the current animator before building a new one from the create
 * methods. Each listener clears running when its animation ends or is cancelled. A fade-out leaves
 * the view INVISIBLE when it stops. A fade-in makes the view VISIBLE first and restores full alpha
 * if it is interrupted, so either direction can take over part-way through the other.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimator {

    public View view;
    public boolean running;
    public ObjectAnimator animator;
    /**
     * Milliseconds, passed to setDuration for both directions.
     */
    public long duration;

    public FadeAnimator(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    public void showView(View view) {}

    public void hideView(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public void fadeOut() {
        if (view == null) {
            return;
        }
        // Cancelling runs the old animator's cancel callback before the field is replaced, so its
        // hide or alpha reset happens before the new animation starts.
        if (running) {
            animator.cancel();
        }
        animator = createFadeOutAnimator(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideView(view);
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideView(view);
                running = false;
            }
        });
        animator.start();
        running = true;
    }

    public void fadeIn() {
        if (view == null) {
            return;
        }
        if (running) {
            animator.cancel();
        }
        // Returns early only when the view is already shown. A fade-out cancelled just above has
        // already made the view INVISIBLE through its cancel callback, so that case carries on
        // into the fade-in.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (running) {
            animator.cancel();
        }
        animator = createFadeInAnimator(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showView(view);
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled fade-in stops part-way, so alpha is forced back to fully opaque.
                view.setAlpha(1f);
                showView(view);
                running = false;
            }
        });
        animator.start();
        running = true;
    }

    public ObjectAnimator createFadeOutAnimator(View v) {
        return ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(duration);
    }

    public ObjectAnimator createFadeInAnimator(View v) {
        return ObjectAnimator.ofFloat(v, "alpha", 0, 1).setDuration(duration);
    }
}
