package unnamed;

/**
 * The broker personal centre pages' presenters. In no file of the first commit; written from its
 * callers: the personal centre's menu is PersonalCenterMenu, the contact page's rows come from
 * ContactUsPresenter.
 */
public class PresenterFactory {

    public static PersonalCenterPresenter createPersonalPresenter(PersonalCenterView view) {
        return new PersonalCenterMenu(view);
    }

    public static ContactUsRenderer createContactUsPresenter(IContactUsListUI view) {
        return new ContactUsPresenter(view);
    }
}
