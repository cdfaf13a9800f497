// Stand-in for Flutter's asset and library loader (io.flutter.embedding.engine.loader.FlutterLoader; the
// Flutter embedding is served by no registry here): it keeps the engine bridge and the executor that the
// app's injector (EngineInjector) gives it; it loads nothing.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class FlutterLoader {
    private final FlutterJNI flutterJNI;
    private final ExecutorService executorService;

    public FlutterLoader(FlutterJNI flutterJNI, ExecutorService executorService) {
        this.flutterJNI = flutterJNI;
        this.executorService = executorService;
    }
}
