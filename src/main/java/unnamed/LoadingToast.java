/*
 * Contract for showing and dismissing a loading dialog and for showing toasts from text, a
 * resource id, or text with a picture.
 */
package unnamed;

public interface LoadingToast {
    void dismissLoadingDialog();

    void showLoadingDialog();

    void showLoadingDialog(String str);

    void showToastCenterPic(String str, int i);

    void showToastRes(int i);

    void showToastString(String str);
}
