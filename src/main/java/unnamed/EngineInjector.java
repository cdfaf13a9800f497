/*
 * Keeps one process-wide holder of a FlutterLoader, a FlutterJNI.Factory, an ExecutorService and a
 * DeferredComponentManager. getInstance builds a default through Builder on first use, and
 * setInstance can replace the instance only while getInstance has never been called. Builder.build
 * fills any unset piece through initDefaults before calling the constructor. A built instance
 * therefore has a non-null loader, factory and executor, while the DeferredComponentManager stays
 * whatever was set, possibly null.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class EngineInjector {
    public static EngineInjector instance;
    /**
     * Set by the first getInstance call and never cleared; once it is true, setInstance refuses to
     * swap the instance.
     */
    public static boolean instanceAccessed;
    public DeferredComponentManager deferredComponentManager;
    public ExecutorService executor;
    public FlutterLoader loader;
    public FlutterJNI.Factory jniFactory;

    public static final class Builder {
        public DeferredComponentManager deferredComponentManager;
        public ExecutorService executor;
        public FlutterLoader loader;
        public FlutterJNI.Factory jniFactory;

        public class ThreadNameFactory implements ThreadFactory {
            public int threadCount;

            public ThreadNameFactory() {
                this.threadCount = 0;
            }

            @Override
            public Thread newThread(Runnable r) {
                Thread workerThread = new Thread(r);
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append("flutter-worker-");
                // Each new thread takes the current count, then increments it, so threads are
                // named flutter-worker-0, flutter-worker-1, and so on.
                int i = this.threadCount;
                this.threadCount = i + 1;
                nameBuilder.append(i);
                workerThread.setName(nameBuilder.toString());
                return workerThread;
            }
        }

        /**
         * Order matters: the loader is built from the JNI factory and the executor, so both get
         * their defaults first.
         */
        public final void initDefaults() {
            if (this.jniFactory == null) {
                this.jniFactory = new FlutterJNI.Factory();
            }
            if (this.executor == null) {
                this.executor = Executors.newCachedThreadPool(new ThreadNameFactory());
            }
            if (this.loader == null) {
                this.loader = new FlutterLoader(this.jniFactory.provideFlutterJNI(), this.executor);
            }
        }

        public Builder setDeferredComponentManager(DeferredComponentManager deferredComponentManager) {
            this.deferredComponentManager = deferredComponentManager;
            return this;
        }

        public EngineInjector build() {
            // Defaults are stored on the builder itself, so a second build call reuses the same
            // factory, executor and loader.
            initDefaults();
            return new EngineInjector(this.loader, this.deferredComponentManager, this.jniFactory, this.executor);
        }
    }

    public static EngineInjector getInstance() {
        // The flag is set before the null check, so even the call that creates the default locks
        // out later setInstance calls.
        instanceAccessed = true;
        if (instance == null) {
            instance = new Builder().build();
        }
        return instance;
    }

    public static void setInstance(EngineInjector engineInjector) {
        if (instanceAccessed) {
            ExceptionUtil.fail("Cannot change the FlutterInjector instance once it's been read. If you're trying to dependency inject, be sure to do so at the beginning of the program");
            return;
        }
        instance = engineInjector;
    }

    public EngineInjector(FlutterLoader flutterLoader, DeferredComponentManager deferredComponentManager, FlutterJNI.Factory factory, ExecutorService executorService) {
        this.loader = flutterLoader;
        this.deferredComponentManager = deferredComponentManager;
        this.jniFactory = factory;
        this.executor = executorService;
    }

    public DeferredComponentManager getDeferredComponentManager() {
        return this.deferredComponentManager;
    }

    public ExecutorService getExecutorService() {
        return this.executor;
    }

    public FlutterLoader getFlutterLoader() {
        return this.loader;
    }

    public FlutterJNI.Factory getFlutterJNIFactory() {
        return this.jniFactory;
    }
}
