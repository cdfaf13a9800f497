package unnamed;

import android.content.Context;

/**
 * @ClassName: ProviderFactory
 * @Description: provider 工厂模式
 */
public interface ProviderFactory {
    Provider createProvider(Context context, RefreshLayout mRefreshLayout);
}
