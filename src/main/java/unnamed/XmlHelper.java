/*
 * Converts between XML and objects with the Simple XML Persister. fromXml reads non-strictly and
 * trims errMsg on BaseModule results when the app config's trimErrMsg flag is set. Any exception
 * it hits is rethrown unchecked through sneakyThrow. toXml writes an object using a Format
 * carrying a fixed prolog.
 */
package unnamed;

import com.fennoto.module.tradecomm.bean.BaseModule;

import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

public abstract class XmlHelper {
    public static <T> T fromXml(String xml, Class<T> classType) {
        Persister persist = new Persister();

        try {
            // The false argument turns off strict mode, so XML content without matching fields is
            // ignored rather than failing the read.
            T t = persist.read(classType, xml, false);

            if (AppConfigManager.getInstance().trimErrMsg) {
                if (t instanceof BaseModule) {
                    BaseModule baseModule = (BaseModule) t;
                    String errMsg = baseModule.errMsg;
                    if (errMsg != null) {
                        baseModule.errMsg = errMsg.trim();
                    }
                }
            }

            return t;
        } catch (Exception e) {
            // sneakyThrow always throws, and the throw keyword only satisfies the compiler; the
            // original checked exception reaches callers undeclared.
            throw sneakyThrow(e);
        }
    }

    public static String toXml(Object object) throws Exception {
        Format format = new Format("<?xml version=1.0  encoding=UTF-8?>");
        Serializer s = new Persister(format);
        StringWriter sw = new StringWriter();
        s.write(object, sw);
        return sw.toString();
    }

    /**
     * Rethrows the given exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the throwable propagates as
        // is.
        throw (T) thrown;
    }
}
