package unnamed;

/**
 * The broker's contact-us page as its presenter sees it (CommBrokerContactUsActivity): the loaded
 * rows, the toasts and loading dialog. In no file of the first commit; written from the callers.
 */
public interface IContactUsListUI extends ListDataCallback2 {
}
