package unnamed;

/** Told when a step that may need a log-in has finished: whether the user is logged in. */
public interface OnCompleteAction {
    void onAction(boolean isLogin);
}
