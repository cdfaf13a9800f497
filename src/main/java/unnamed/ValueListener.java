package unnamed;

public interface ValueListener extends LoadingToast {
	/**
	 * Delivers the AccountBarBean result. Loading state comes from LoadingToast.
	 */
	void onResult(AccountBarBean result);
}
