package unnamed;

/** The user picked the currency the trade pages show their totals in. */
public class CcySelectEvent {
    public String ccyCode;

    public CcySelectEvent(String ccyCode) {
        this.ccyCode = ccyCode;
    }
}
