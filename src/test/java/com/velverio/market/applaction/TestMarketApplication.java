package com.velverio.market.applaction;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.velverio.market.R;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.greenrobot.eventbus.EventBus;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.stream.Stream;

import unnamed.ServiceLocator;
import unnamed.SocketConnectionManager;
import unnamed.TradeUserSession;

/**
 * The application that the tests run (Robolectric takes "Test" + the manifest's application class, in its package).
 * Test classes share a JVM, and with it the app's static state, so after each test the app ends as its own log-out
 * and a process end would end it: the trade session is logged out by the personal log-out's path, the market,
 * crypto, option and stock sockets are closed, the idle-exit timer stops, the crash handlers that the start chained
 * onto the JVM's handler go, and what a new process holds afresh is made afresh (the app's eager singletons, the
 * collections its classes start empty, EventBus's default bus with its sticky events, Glide), and ARouter takes the
 * next test's application. The singletons made on first use from the ending app's context or preferences are made
 * afresh, in place, from the next app when it starts.
 */
public class TestMarketApplication extends MarketApplication implements TestLifecycleApplication {

    /** Whether a class is of the app's own code (its source stands in src/main/java or stubs), by class name. */
    private static final Map<String, Boolean> OWN = new ConcurrentHashMap<>();
    private static final String[] SOURCES = {"src/main/java", "stubs"};
    private static final List<String> CLASS_NAMES = new ArrayList<>();
    private static final Map<String, Map<String, Object>> START_VALUES = new ConcurrentHashMap<>();
    /** A field that the class's initializer sets to an object its code makes. */
    private static final Object MADE = new Object();
    /** A field that the class's initializer sets to an empty collection of its own. */
    private static final Object EMPTY = new Object();
    /** The JVM's handler for uncaught exceptions before any app start wrapped it. */
    private static final Thread.UncaughtExceptionHandler PROCESS_HANDLER = Thread.getDefaultUncaughtExceptionHandler();
    /** The singletons made on first use from an app that has ended: the next app's start makes each afresh in place. */
    private static final List<Field> OF_ENDED_APP = new ArrayList<>();

    @Override
    public void onCreate() {
        for (Field f : OF_ENDED_APP) quietly(() -> makeAgain(f, this));
        OF_ENDED_APP.clear();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        quietly(this::logOutTrade);
        quietly(() -> MarketSocketService.getInstance().close());
        quietly(() -> com.velverio.market.service.stockSocket.StockSocketManager.getInstance(this).closeSocket());
        quietly(() -> unnamed.TeletextSocketClient.instance.close());
        quietly(() -> disconnect("com.solvanix.crypto.core.socket.CDSSocketClient"));
        // The crypto socket's manager keeps its client and connect job for the process, and the client class its
        // instance, whose retries would go on into the next app: a new process has none of them.
        quietly(() -> forget("com.solvanix.crypto.core.socket.CDSSocketClientManager", "client", "jobConn"));
        quietly(() -> forget("com.solvanix.crypto.core.socket.CDSSocketClient", "instance"));
        quietly(() -> disconnect("com.ixnelia.option.core.socket.ODSSocketClient"));
        quietly(() -> {
            Field scheduled = BaseApplication.class.getDeclaredField("scheduled");
            scheduled.setAccessible(true);
            ExecutorService timer = (ExecutorService) scheduled.get(this);
            if (timer != null) timer.shutdownNow();
        });
        quietly(() -> {
            Field started = SocketConnectionManager.class.getDeclaredField("started");
            started.setAccessible(true);
            started.setBoolean(SocketConnectionManager.getInstance(), false);
        });
        quietly(this::resetStatics);
        // The crash handlers that each start chains onto the JVM's default handler end with the process.
        quietly(() -> Thread.setDefaultUncaughtExceptionHandler(PROCESS_HANDLER));
        quietly(() -> {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        });
        quietly(Glide::tearDown);
        // ARouter keeps the application it was first given: the next app's start gives it its own.
        quietly(() -> initAgain("com.alibaba.android.arouter.launcher.ARouter"));
        quietly(() -> initAgain("com.alibaba.android.arouter.launcher._ARouter"));
    }

    private static void initAgain(String className) throws Exception {
        Field hasInit = Class.forName(className).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
    }

    /** The personal log-out's trade step, for the broker's session when one is logged in. */
    private void logOutTrade() {
        String broker = getString(R.string.broker_key);
        IBTradeRouter router = (IBTradeRouter) ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (router != null && !TextUtils.isEmpty(broker) && TradeUserSession.isUserLoggedIn(broker, "")) {
            router.logoutBrokerTrade(broker, "PersonalLogOut");
        }
    }

    /** Sets a kept field back to nothing, after cancelling it where it is a job that still runs. */
    private static void forget(String className, String... names) throws Exception {
        for (String name : names) {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            Object kept = f.get(null);
            if (kept instanceof kotlinx.coroutines.Job) ((kotlinx.coroutines.Job) kept).cancel(null);
            f.set(null, null);
        }
    }

    /** Closes a Kotlin socket client's kept instance (its companion's {@code instance}) without a retry. */
    private static void disconnect(String className) throws Exception {
        Class<?> c = Class.forName(className);
        Field instance = c.getDeclaredField("instance");
        instance.setAccessible(true);
        Object client = instance.get(null);
        if (client == null) return;
        for (Method m : c.getDeclaredMethods()) {
            if (!m.getName().equals("disconnect") || m.isSynthetic()) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == boolean.class) args[i] = false; // no retry
                else if (types[i] == String.class) args[i] = "";
                else if (types[i] == kotlin.jvm.functions.Function0.class) args[i] = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> kotlin.Unit.INSTANCE;
            }
            m.invoke(client, args);
            return;
        }
    }

    /**
     * A new process loads the app's classes afresh: a singleton that a class makes when it loads holds what a new one
     * holds, and a collection that it makes empty when it loads is emptied.
     */
    private void resetStatics() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        Method findLoaded = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        findLoaded.setAccessible(true);
        for (String name : classNames(loader)) {
            Class<?> c = (Class<?>) findLoaded.invoke(loader, name);
            if (c == null || c == getClass() || c.isInterface() || c.isEnum() || c.isAnnotation() || !own(c)) continue;
            Field[] fields;
            try {
                fields = c.getDeclaredFields();
            } catch (LinkageError e) {
                continue;
            }
            Map<String, Object> start = startValues(c);
            for (Field f : fields) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || f.isSynthetic() || f.getName().contains("$")) continue;
                Object value = start.containsKey(f.getName()) ? start.get(f.getName()) : null;
                if (value == EMPTY) quietly(() -> empty(f));
                else if (value == MADE && f.getType() == c) quietly(() -> renew(f));
                else if (value == null && f.getType() == c && ofApp(f)) OF_ENDED_APP.add(f);
            }
        }
    }

    /** A collection that its class makes empty when it loads is empty in a new process. */
    private static void empty(Field f) throws Exception {
        f.setAccessible(true);
        Object kept = f.get(null);
        if (kept instanceof Map) ((Map<?, ?>) kept).clear();
        else if (kept instanceof java.util.Collection) ((java.util.Collection<?>) kept).clear();
    }

    /** A singleton made when its class loads holds what a new one holds, as in a new process. */
    private static void renew(Field f) throws Exception {
        f.setAccessible(true);
        Object kept = f.get(null);
        if (kept == null || kept.getClass() != f.getType()) return;
        java.lang.reflect.Constructor<?> make = kept.getClass().getDeclaredConstructor();
        make.setAccessible(true);
        copyInto(kept, make.newInstance());
    }

    /**
     * A singleton made on first use from an app that has ended is made again from the app that starts: in place by its
     * constructor that takes the app's context (what else keeps it sees the new one), else by its first use again.
     */
    private static void makeAgain(Field f, android.content.Context app) throws Exception {
        f.setAccessible(true);
        Object kept = f.get(null);
        if (kept == null) return;
        java.lang.reflect.Constructor<?> make;
        try {
            make = kept.getClass().getDeclaredConstructor(android.content.Context.class);
        } catch (NoSuchMethodException e) {
            f.set(null, null);
            return;
        }
        make.setAccessible(true);
        copyInto(kept, make.newInstance(app));
    }

    private static void copyInto(Object kept, Object fresh) throws Exception {
        for (Class<?> k = kept.getClass(); k != null && own(k); k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getName().contains("$")) continue;
                field.setAccessible(true);
                field.set(kept, field.get(fresh));
            }
        }
    }

    /**
     * Whether a singleton that its class makes on first use was made from an app (it holds the app's context or
     * preferences): a new process makes it from its own app.
     */
    private static boolean ofApp(Field f) throws Exception {
        f.setAccessible(true);
        Object kept = f.get(null);
        if (kept == null || Modifier.isFinal(f.getModifiers())) return false;
        for (Class<?> k = kept.getClass(); k != null && own(k); k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                Object held = field.get(kept);
                if (held instanceof android.content.Context || held instanceof android.content.SharedPreferences) return true;
            }
        }
        return false;
    }

    /** The names of the classes in the app's classes folder (where MarketApplication was loaded from). */
    private static synchronized List<String> classNames(ClassLoader loader) throws Exception {
        if (CLASS_NAMES.isEmpty()) {
            String path = MarketApplication.class.getName().replace('.', '/') + ".class";
            URL url = loader.getResource(path);
            if (url == null || !"file".equals(url.getProtocol())) return CLASS_NAMES;
            Path root = Paths.get(url.toURI());
            for (int i = path.split("/").length; i > 0; i--) root = root.getParent();
            Path from = root;
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> from.relativize(p).toString()).filter(p -> p.endsWith(".class"))
                        .forEach(p -> CLASS_NAMES.add(p.substring(0, p.length() - 6).replace(File.separatorChar, '.')));
            }
        }
        return CLASS_NAMES;
    }

    /**
     * The static fields that the class's initializer sets: to a constant (the constant), or to what its code makes
     * (MADE: an object made when the class loads stays, as it would stand in a new process).
     */
    private static Map<String, Object> startValues(Class<?> c) {
        return START_VALUES.computeIfAbsent(c.getName(), name -> {
            Map<String, Object> values = new java.util.HashMap<>();
            String internal = name.replace('.', '/');
            try (InputStream in = c.getClassLoader().getResourceAsStream(internal + ".class")) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                        if (!method.equals("<clinit>")) return null;
                        return new MethodVisitor(Opcodes.ASM9) {
                            private Object last = MADE;
                            private String made;
                            private final java.util.Set<String> read = new java.util.HashSet<>();

                            @Override
                            public void visitInsn(int opcode) {
                                if (opcode == Opcodes.ACONST_NULL) last = null;
                                else if (opcode >= Opcodes.ICONST_M1 && opcode <= Opcodes.ICONST_5) last = opcode - Opcodes.ICONST_0;
                                else if (opcode == Opcodes.LCONST_0 || opcode == Opcodes.LCONST_1) last = (long) (opcode - Opcodes.LCONST_0);
                                else if (opcode >= Opcodes.FCONST_0 && opcode <= Opcodes.FCONST_2) last = (float) (opcode - Opcodes.FCONST_0);
                                else if (opcode == Opcodes.DCONST_0 || opcode == Opcodes.DCONST_1) last = (double) (opcode - Opcodes.DCONST_0);
                                else last = MADE;
                            }

                            @Override
                            public void visitIntInsn(int opcode, int operand) {
                                last = opcode == Opcodes.NEWARRAY ? MADE : operand;
                            }

                            @Override
                            public void visitLdcInsn(Object value) {
                                last = value instanceof Number || value instanceof String ? value : MADE;
                            }

                            @Override
                            public void visitFieldInsn(int opcode, String owner, String field, String type) {
                                if (opcode == Opcodes.PUTSTATIC && owner.equals(internal)) {
                                    values.put(field, values.containsKey(field) || read.contains(field) ? MADE : last);
                                } else if (opcode == Opcodes.GETSTATIC && owner.equals(internal)) {
                                    read.add(field);
                                    if (values.get(field) == EMPTY) values.put(field, MADE); // filled where it is made
                                }
                                last = MADE;
                            }

                            @Override
                            public void visitMethodInsn(int opcode, String owner, String method, String desc, boolean itf) {
                                boolean empty = opcode == Opcodes.INVOKESPECIAL && owner.equals(made) && method.equals("<init>")
                                        && (desc.equals("()V") || desc.equals("(I)V"));
                                last = empty ? EMPTY : MADE;
                                made = null;
                            }

                            @Override
                            public void visitTypeInsn(int opcode, String type) {
                                made = opcode == Opcodes.NEW && (type.startsWith("java/util/")) ? type : null;
                                last = MADE;
                            }

                            @Override
                            public void visitVarInsn(int opcode, int var) {
                                last = MADE;
                            }
                        };
                    }
                }, ClassReader.SKIP_FRAMES | ClassReader.SKIP_DEBUG);
            } catch (Exception ignored) {
                // no bytes: every field starts empty
            }
            return values;
        });
    }

    /** Whether the class was compiled from the app's own sources: its source file stands in them, under its package. */
    private static boolean own(Class<?> c) {
        return OWN.computeIfAbsent(c.getName(), name -> {
            String path = name.replace('.', '/') + ".class";
            URL url = c.getClassLoader() == null ? null : c.getClassLoader().getResource(path);
            if (url == null || !"file".equals(url.getProtocol())) return false; // a library's jar
            String[] source = new String[1];
            try (InputStream in = url.openStream()) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitSource(String file, String debug) {
                        source[0] = file;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
            } catch (Exception e) {
                return false;
            }
            if (source[0] == null) return false;
            String dir = path.contains("/") ? path.substring(0, path.lastIndexOf('/') + 1) : "";
            for (String root : SOURCES) {
                if (new File(root, dir + source[0]).isFile()) return true;
            }
            return false;
        });
    }

    private interface Step {
        void run() throws Exception;
    }

    /** One step of the end; a step that can't run (its part never started) leaves the others to run. */
    private static void quietly(Step step) {
        try {
            step.run();
        } catch (Throwable ignored) {
            // nothing of this part to end
        }
    }
}
