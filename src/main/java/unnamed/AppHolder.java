package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the running app's state that SafeTaskRunner's tasks add to: the errors they met. */
public class AppHolder {
    private final App app = new App();

    public App getApp() {
        return app;
    }

    public static class App {
        public final List<Throwable> errors = new CopyOnWriteArrayList<>();
    }
}
