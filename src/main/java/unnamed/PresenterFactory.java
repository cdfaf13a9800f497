package unnamed;

/**
 * Makes the broker personal-centre pages' presenters (written from their callers).
 */
public abstract class PresenterFactory {

    /** The personal centre's menu: PersonalCenterMenu is the first commit's one PersonalCenterPresenter. */
    public static PersonalCenterPresenter createPersonalPresenter(PersonalCenterView view) {
        return new PersonalCenterMenu(view);
    }

    /** The contact page's rows: ContactUsPresenter is the first commit's one ContactUsRenderer. */
    public static ContactUsRenderer createContactUsPresenter(ContactListView view) {
        return new ContactUsPresenter(view);
    }

    /** The privacy page's rows: PersonalCenterItemHandler is the first commit's one BrokerPersonalCenterPresenter. */
    public static BrokerPersonalCenterPresenter createPrivacyGatePresenter(PersonalCenterView view) {
        return new PersonalCenterItemHandler(view);
    }

    /** The system-permission page's rows and tip: BrokerLinkSpanAdapter is the first commit's one PermissionItemProvider. */
    public static PermissionItemProvider createSystemManagePresenter(PersonalCenterView view) {
        return new BrokerLinkSpanAdapter(view);
    }

    /** The about page's header, update row and logo: BrokerAboutPresenter (the first commit has no implementation). */
    public static LifecycleHook createAboutPresenter(StatusCallback view) {
        return new BrokerAboutPresenter(view);
    }

    /** The broker push-message list: PushMessagePresenter (the first commit has no implementation). */
    public static PushMessagePresenter createPushMessagePresenter(PushMessageListCallback view) {
        return new PushMessagePresenter(view);
    }

    /** The broker push-message detail: PushDetailPresenter (the first commit has no implementation). */
    public static PushDetailPresenter createPushDetailPresenter(StatusListener view) {
        return new PushDetailPresenter(view);
    }
}
