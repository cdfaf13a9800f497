// Stand-in for the unserved data-binding runtime: the aggregator that the data-binding compiler
// generates in the app. It merges the mappers of the app's modules and their dependencies.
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
        "com.ixnelia.module_newsandlive.DataBinderMapperImpl",
        "com.ixnelia.module_newstock.DataBinderMapperImpl",
        "com.ixnelia.module_search.DataBinderMapperImpl",
        "com.ixnelia.module_watchlist.DataBinderMapperImpl",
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
