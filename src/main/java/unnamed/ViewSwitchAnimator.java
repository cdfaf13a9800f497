/*
 * Slides one or two views sideways by their own width to hide them, and slides them back to their
 * resting offset to show them. startAnimation hides the views after startDelay; when the animation
 * ends or is cancelled, resetViews makes the views INVISIBLE and puts translationX back to 0.
 * showViews makes both views VISIBLE, animates them toward translationX 0, and calls the
 * overridable onSwitchEnd hook. One AnimatorSet field and a running flag are shared by both paths,
 * so starting either path cancels any animation still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 两个视图左右平移切换的动画工具类
 */
public class ViewSwitchAnimator {

    /**
     * Both views must be non-null, or startAnimation and showViews do nothing.
     */
    public View firstView;
    public View secondView;

    /**
     * Holds only the most recent animation; each start or show replaces it, after cancelling the
     * old one if running is true.
     */
    public AnimatorSet animatorSet;
    public long startDelay;
    public long duration;
    /**
     * Set true right after start and false by the listener when the animation ends or is
     * cancelled.
     */
    public boolean running;
    /**
     * When true, only firstView is animated and hidden, although resetViews still sets
     * secondView's translation to 0.
     */
    public boolean singleView;

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public ViewSwitchAnimator(View firstView, View secondView, boolean singleView, long startDelay, long duration) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.singleView = singleView;
        this.startDelay = startDelay;
        this.duration = duration;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * A single-value ofFloat animates from the current translationX to the target. For hiding, the
     * target is the view's width, so a 300 px wide view moves 300 px to the right. A view that has
     * not been laid out has width 0 and does not move. Only the hide animation waits for
     * startDelay.
     */
    public AnimatorSet createAnimator(final View view1, final View view2, boolean showMode) {
        ObjectAnimator animal = ObjectAnimator.ofFloat(view1, "translationX", showMode ? 0 : view1.getWidth());
        AnimatorSet animatorSet = new AnimatorSet();
        if (singleView) {
            animatorSet.play(animal);
        } else {
            ObjectAnimator animal2 = ObjectAnimator.ofFloat(view2, "translationX", showMode ? 0 : view2.getWidth());
            animatorSet.playTogether(animal, animal2);
        }
        animatorSet.setDuration(duration);
        if (!showMode)
            animatorSet.setStartDelay(startDelay);
        return animatorSet;
    }

    /**
     * Cancelling the previous set runs its listener, which resets the views and clears running
     * before the new hide animation is built.
     */
    public void startAnimation() {
        if (firstView != null && secondView != null) {
            if (running) {
                animatorSet.cancel();
            }
            animatorSet = createAnimator(firstView, secondView, false);
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    resetViews(firstView, secondView);
                    running = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    resetViews(firstView, secondView);
                    running = false;
                }
            });
            animatorSet.start();
            running = true;
        }
    }

    /**
     * Returns translationX to 0 after hiding, so the views sit at their original position when
     * shown again.
     */
    public void resetViews(View view1, View view2) {
        view1.setVisibility(View.INVISIBLE);
        if (!singleView)
            view2.setVisibility(View.INVISIBLE);
        view1.setTranslationX(0);
        view2.setTranslationX(0);
    }

    /**
     * 显示动画结束或取消时回调
     * @param view1 视图1
     * @param view2 视图2
     */
    public void onSwitchEnd(View view1, View view2) {
    }

    /**
     * Cancels any running animation first, so a hide in progress is cut short and its reset runs
     * before the show starts.
     */
    public void showViews() {
        if (firstView != null && secondView != null) {
            if (running) {
                animatorSet.cancel();
            }
            // Animates only when at least one view is INVISIBLE; if both are VISIBLE or GONE, the
            // only effect of this call is the cancel above.
            if (firstView.getVisibility() == View.INVISIBLE || secondView.getVisibility() == View.INVISIBLE) {
                // Both views are made visible even in singleView mode.
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.VISIBLE);
                animatorSet = createAnimator(firstView, secondView, true);
                animatorSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        onSwitchEnd(firstView, secondView);
                        running = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        onSwitchEnd(firstView, secondView);
                        running = false;
                    }
                });
                animatorSet.start();
                running = true;
            }
        }
    }
}
