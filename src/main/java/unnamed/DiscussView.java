package unnamed;

/**
 * What DiscussPresenter needs from the comment-writing screen: showing and hiding the loading
 * state while a comment is sent.
 */
public interface DiscussView {
    void showLoading();

    void hideLoading();
}
