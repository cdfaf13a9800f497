/*
 * Shows a picker in one of two modes, chosen by config.isDividerVisible through isDialogMode: as a
 * Material bottom sheet dialog, or as an overlay view added to the window's decor view. The
 * expected order is to assign config, call initView2, call initAnimations when animated, and then
 * call show and dismiss. initView2 inflates the layout and, in dialog mode, also builds the
 * dialog. In overlay mode, the showing and dismissing flags block a second show or dismiss. A
 * back-press callback is added on show and removed once the posted dismissal runs. Both modes
 * report dismissal to dismissListener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evdevan.comm.R;

/**
 * Base class for picker popup views.
 */
public abstract class BasePickerPopup {
    /**
     * Must be assigned before initView2, isDialogMode, show or dismiss, because each of them reads
     * it directly.
     */
    public PickerViewConfig config;
    public Context context;
    /**
     * In overlay mode this gates back-press registration; in dialog mode setCancelable passes it
     * on to dialog.setCancelable.
     */
    public boolean cancelable = true;
    public int gravity = Gravity.BOTTOM;
    public boolean animated = true;
    public Animation showAnimation;
    public Animation hideAnimation;
    public ViewGroup rootContainer;
    public ViewGroup contentContainer;
    /**
     * Overlay mode only: showing stays true from show until the posted onDismissed runnable runs,
     * and dismissing stays true from dismiss until that same runnable.
     */
    public boolean showing;
    public boolean dismissing;
    public OnBackPressedCallback backCallback;
    public PopupDismissListener dismissListener;
    public ViewGroup sheetContent;
    public Dialog dialog;
    public View rootView;

    public BasePickerPopup(Context context) {
        this.context = context;
    }

    /**
     * Does nothing unless initView2 has inflated sheetContent. The behaviour is looked up on the
     * parent the dialog wraps around sheetContent, so it must come after setContentView.
     * setHideable(false) stops the sheet from being dragged away.
     */
    public void createBottomSheet() {
        if (sheetContent != null) {
            dialog = new BottomSheetDialog(context);
            dialog.setCancelable(config.isCenterLabel);
            dialog.setContentView(sheetContent);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetContent.getParent());
            mBehavior.setHideable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(BasePickerPopup.this);
                    }
                }
            });
        }
    }

    public void dismiss() {
        if (isDialogMode()) {
            dismissDialog();
            return;
        }
        // Overlay path; a dismiss that arrives during the hide animation is ignored.
        if (dismissing) return;

        if (animated) {
            // The listener is replaced on each call, and onDismissed runs only when the hide
            // animation ends; hideAnimation comes from initAnimations.
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    onDismissed();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            contentContainer.startAnimation(hideAnimation);
        } else {
            onDismissed();
        }
        // Setting this after onDismissed is safe, because onDismissed only posts its reset. The
        // runnable that clears the flag therefore runs after this line, even in the non-animated
        // branch.
        dismissing = true;
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Posting to decorView moves the view removal and the flag reset to a later pass of the UI
     * thread, outside the animation callback. The runnable then removes the back callback and
     * notifies the listener, in that order.
     */
    public void onDismissed() {
        config.decorView.post(new Runnable() {
            @Override
            public void run() {
                config.decorView.removeView(rootContainer);
                showing = false;
                dismissing = false;
                unregisterBackPress();
                if (dismissListener != null) {
                    dismissListener.onDismiss(BasePickerPopup.this);
                }
            }
        });
    }

    public View findContentView(int id) {
        return contentContainer.findViewById(id);
    }

    public final Animation loadShowAnimation() {
        // PickerAnimUtils chooses the resource from gravity, with true for the entering animation.
        // Set gravity before initAnimations so the loaded animations match it.
        int res = PickerAnimUtils.getSlideAnim(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public final Animation loadHideAnimation() {
        int res = PickerAnimUtils.getSlideAnim(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    public void initAnimations() {
        showAnimation = loadShowAnimation();
        hideAnimation = loadHideAnimation();
    }

    /** Hook for subclasses; does nothing by default. */
    public void onSetup() {}

    public void initView2() {
        final FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        LayoutInflater inflater = LayoutInflater.from(context);

        if (isDialogMode()) {
            // Inflated with no parent, because the bottom sheet dialog hosts it as its content
            // view.
            sheetContent = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, null, false);
            sheetContent.setBackgroundColor(Color.TRANSPARENT);
            contentContainer = (ViewGroup) sheetContent.findViewById(R.id.content_container);
            contentContainer.setLayoutParams(wrapParams);
            createBottomSheet();

            sheetContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Falls back to the activity's decor view, which requires context to be an Activity
            // whenever config.decorView is unset.
            if (config.decorView == null) {
                config.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            // attachToRoot is false, so the layout params resolve against decorView but the view
            // is only added later, by attachView.
            rootContainer = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, config.decorView, false);
            rootContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // -1 means no background colour was configured
            if (config.backgroundDarkColor != -1) {
                rootContainer.setBackgroundColor(config.backgroundDarkColor);
            }

            contentContainer = (ViewGroup) rootContainer.findViewById(R.id.content_container);
            // The content sits at the bottom at full width and wraps its height, in both modes.
            contentContainer.setLayoutParams(wrapParams);
        }
        // Applies to both modes. In dialog mode this replaces the config.isCenterLabel value set
        // in createBottomSheet, until refreshCancelable applies that value again.
        setCancelable(true);
    }

    public boolean isDialogMode() {
        return config.isDividerVisible;
    }

    public boolean isAttached() {
        if (isDialogMode()) return false;
        // Either condition counts, and showing is set before attachView, so show will not add the
        // container a second time while an earlier show is still live.
        return rootContainer.getParent() != null || showing;
    }

    public final void attachView(View v) {
        config.decorView.addView(v);
        if (animated) {
            contentContainer.startAnimation(showAnimation);
        }
    }

    public final void registerBackPress() {
        if (!isDialogMode() && cancelable) {
            if (context instanceof ComponentActivity) {
                // Removes any earlier callback first, so repeated shows leave only one registered.
                unregisterBackPress();
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // The callback is removed only once dismissal finishes, so it checks isAttached. It
                        // still consumes back presses while it is registered.
                        if (BasePickerPopup.this.isAttached()) {
                            dismiss();
                        }
                    }
                };
                ((ComponentActivity) context).getOnBackPressedDispatcher().addCallback(backCallback);
            }
        }
    }

    public final void unregisterBackPress() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    public void refreshCancelable() {
        if (dialog != null) {
            dialog.setCancelable(config.isCenterLabel);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Goes to the dialog only when one exists in dialog mode. Otherwise only false has an
        // immediate effect, by removing the back callback; true takes effect at the next show.
        if (isDialogMode() && dialog != null) {
            dialog.setCancelable(cancelable);
        } else {
            if (!cancelable) {
                unregisterBackPress();
            }
        }
    }

    public BasePickerPopup setDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public BasePickerPopup setOutsideTouchDismiss(boolean enable) {
        // Needs initView2 in overlay mode first; in dialog mode rootContainer stays null and the
        // call changes nothing.
        if (rootContainer != null) {
            View outmost = rootContainer.findViewById(R.id.outmost_container);
            if (enable) {
                outmost.setOnTouchListener(outsideTouchListener);
            } else {
                outmost.setOnTouchListener(null);
            }
        }
        return this;
    }

    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            // Returns false, so the event is not consumed even when it starts a dismissal.
            return false;
        }
    };

    public void show() {
        if (isDialogMode()) {
            showDialog();
            return;
        }

        if (isAttached()) return;

        // Set before attachView so that isAttached reports true at once and blocks a re-entrant
        // show.
        showing = true;
        attachView(rootContainer);
        rootContainer.requestFocus();
        registerBackPress();
    }

    public final void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
