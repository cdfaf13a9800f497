/*
 * Fills the settings inherited from EipoConfig: the module path, the agreement text and status
 * labels. The labels map status keys to localized display strings, all read through ResourceUtils
 * when the object is constructed.
 */
package unnamed;

import com.fennoto.css.R;

public class EipoModProvider extends EipoConfig {

    public EipoModProvider() {
        eipoModPath = "/CSSTrade/CSS_EIPOModProvider";
        agreeText = ResourceUtils.getString(R.string.css_eipo_agree_text);
        // "ALL" is a literal key, but the other keys are localized resource strings. Those keys
        // match only status text in the app's current language.
        statusLabels.put("ALL", ResourceUtils.getString(R.string.btrade_suoyouzhuangtai));
        statusLabels.put(ResourceUtils.getString(R.string.cmsp_SIEFA_eipo_state_yizhongqian), ResourceUtils.getString(R.string.btrade_eipo_confirmed));
        statusLabels.put(ResourceUtils.getString(R.string.cmsp_SIEFA_eipo_state_yishenshou), ResourceUtils.getString(R.string.btrade_eipo_frozen));
        statusLabels.put(ResourceUtils.getString(R.string.cmsp_SIEFA_eipo_state_yishenshou), ResourceUtils.getString(R.string.btrade_eipo_frozen));
        statusLabels.put(ResourceUtils.getString(R.string.cmsp_SIEFA_eipo_state_yishenshou), ResourceUtils.getString(R.string.btrade_eipo_frozen));
        statusLabels.put(ResourceUtils.getString(R.string.cmsp_SIEFA_eipo_state_yichedan), ResourceUtils.getString(R.string.btrade_eipo_canceled));

    }
}
