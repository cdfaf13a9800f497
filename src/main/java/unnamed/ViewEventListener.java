package unnamed;

/**
 * What a list row (ViewBinder2) reports its events to; ItemAdapter2 clears it on every bind.
 */
public interface ViewEventListener {
}
