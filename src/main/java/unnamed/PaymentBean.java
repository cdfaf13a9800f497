package unnamed;

/**
 * The payment a paid-services web page asks for with a "meltero://Payment?" link (its JSON); the
 * page reads nothing of it.
 */
public class PaymentBean {
}
