package com.velverio.market;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Surefire's listener for the test classes that share a JVM: a class with a failing test is listed (as an include
 * pattern) in target/shared-jvm-failures.txt, and the fresh-jvm execution runs it again in a JVM of its own, where
 * it meets no state that an earlier class left. The build fails where it fails there.
 */
public class SharedJvmFailures extends RunListener {

    private static final Path LIST = Paths.get("target", "shared-jvm-failures.txt");

    @Override
    public void testRunStarted(Description description) throws IOException {
        list("");
    }

    @Override
    public void testFailure(Failure failure) throws IOException {
        String name = failure.getDescription().getClassName();
        if (name != null) list(name.replace('.', '/') + ".java\n");
    }

    private static synchronized void list(String line) throws IOException {
        Files.createDirectories(LIST.getParent());
        Files.writeString(LIST, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
