package unnamed;

/** Keeps the last successful initialisation answer (AppInfoParser saves it). */
public class AppInfoStore {
    private InitBean saved;

    public synchronized void save(InitBean bean) {
        saved = bean;
    }
}
