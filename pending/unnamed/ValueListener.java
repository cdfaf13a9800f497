package unnamed;

public interface ValueListener extends LoadingView {
	/**
	 * Delivers the AccountBarBean result. Loading state comes from LoadingView.
	 */
	void onResult(AccountBarBean result);
}
