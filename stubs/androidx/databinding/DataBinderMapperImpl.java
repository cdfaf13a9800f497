// Stand-in for the unserved data-binding runtime: the aggregator that the data-binding compiler
// generates in the app. It merges the mappers of the app's modules and their dependencies, and
// for a layout that no mapper in the build knows it makes the binding class named after the layout.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The modules' generated mappers, app module first. They are loaded by name, so a module whose
     * mapper is not (yet) in the build is skipped.
     */
    static final String[] MODULE_MAPPERS = {
        "com.velverio.market.DataBinderMapperImpl",
        "com.evdevan.comm.DataBinderMapperImpl",
        "com.ixnelia.quotes.DataBinderMapperImpl",
        "com.ixnelia.module_home.DataBinderMapperImpl",
        "com.ixnelia.module_h5andpay.DataBinderMapperImpl",
        "com.ixnelia.module_newsandlive.DataBinderMapperImpl",
        "com.ixnelia.module_newstock.DataBinderMapperImpl",
        "com.ixnelia.module_search.DataBinderMapperImpl",
        "com.ixnelia.module_watchlist.DataBinderMapperImpl",
        "com.ixnelia.chart.DataBinderMapperImpl", // no mapper in the first commit: its bindings are found by name
        "com.ixnelia.compose.ui.DataBinderMapperImpl",
        "com.example.personalandmessage.DataBinderMapperImpl",
        "com.fennoto.css.DataBinderMapperImpl",
        "com.fennoto.loginmodule.DataBinderMapperImpl",
        "com.fennoto.module.personalcenter.DataBinderMapperImpl",
        "com.fennoto.module.tradeassets.DataBinderMapperImpl",
        "com.fennoto.module.tradebase.DataBinderMapperImpl",
        "com.fennoto.module.tradecashio.DataBinderMapperImpl",
        "com.fennoto.module.tradecomm.DataBinderMapperImpl",
        "com.fennoto.module.tradeeipo.DataBinderMapperImpl",
        "com.fennoto.module.tradefunction.DataBinderMapperImpl",
        "com.fennoto.module.tradeorder.DataBinderMapperImpl",
        "com.fennoto.module.tradesettings.DataBinderMapperImpl",
        "com.gs.keyboard.DataBinderMapperImpl",
        "com.solvanix.crypto.DataBinderMapperImpl",
    };

    /** The modules' packages, where a layout's binding class is looked for by name. */
    static final String[] MODULE_PACKAGES;
    static {
        MODULE_PACKAGES = new String[MODULE_MAPPERS.length];
        for (int i = 0; i < MODULE_MAPPERS.length; i++) {
            MODULE_PACKAGES[i] = MODULE_MAPPERS[i].substring(0, MODULE_MAPPERS[i].lastIndexOf('.'));
        }
    }

    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> added = new HashSet<>();

    public DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // module not in the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
    }

    public void addMapper(DataBinderMapper mapper) {
        if (added.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return bindByName(bindingComponent, view, layoutId);
    }

    /**
     * For a layout whose module mapper is not in the build: the binding class is the one the
     * data-binding compiler names after the layout (layout/foo_bar_0 -> <module>.databinding.
     * FooBarBindingImpl), made with its (DataBindingComponent, View) constructor.
     */
    private static ViewDataBinding bindByName(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
            return null;
        }
        String layoutName = view.getResources().getResourceEntryName(layoutId);
        if (!((String) tag).endsWith("/" + layoutName + "_0")) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        StringBuilder className = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("BindingImpl");
        for (String pkg : MODULE_PACKAGES) {
            Class<?> cls;
            try {
                cls = Class.forName(pkg + ".databinding." + className);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (ViewDataBinding) cls.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(bindingComponent, view);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
