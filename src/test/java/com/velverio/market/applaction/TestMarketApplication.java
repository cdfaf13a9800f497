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
import org.objectweb.asm.Opcodes;
import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.ServiceLocator;
import unnamed.SocketConnectionManager;
import unnamed.TradeUserSession;

/**
 * The application that the tests run (Robolectric takes "Test" + the manifest's application class, in its package).
 * Test classes share a JVM, and with it the app's static state, so after each test the app ends as its own log-out
 * and a process end would end it: the trade session is logged out by the personal log-out's path, the market,
 * crypto, option and stock sockets are closed, the idle-exit timer stops, and what a new process holds afresh is
 * dropped (the app's lazily made singletons, EventBus's default bus with its sticky events, Glide), and ARouter
 * takes the next test's application.
 */
public class TestMarketApplication extends MarketApplication implements TestLifecycleApplication {

    /** Whether a class is of the app's own code (its source stands in src/main/java or stubs), by class name. */
    private static final Map<String, Boolean> OWN = new ConcurrentHashMap<>();
    private static final String[] SOURCES = {"src/main/java", "stubs"};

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
        quietly(this::dropSingletons);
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

    /** A new process makes each lazily made singleton of the app's own code afresh: the kept ones are dropped. */
    private void dropSingletons() throws Exception {
        Field classes = ClassLoader.class.getDeclaredField("classes");
        classes.setAccessible(true);
        List<?> list = (List<?>) classes.get(getClass().getClassLoader());
        List<Class<?>> loaded = new ArrayList<>();
        synchronized (list) {
            for (Object c : list) loaded.add((Class<?>) c);
        }
        for (Class<?> c : loaded) {
            if (c.isInterface() || c.isEnum() || c.isAnnotation() || !own(c)) continue;
            Field[] fields;
            try {
                fields = c.getDeclaredFields();
            } catch (LinkageError e) {
                continue;
            }
            for (Field f : fields) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getType() != c) continue;
                try {
                    f.setAccessible(true);
                    f.set(null, null);
                } catch (ReflectiveOperationException | LinkageError | RuntimeException ignored) {
                    // a class whose initializer fails stays as it is
                }
            }
        }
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
