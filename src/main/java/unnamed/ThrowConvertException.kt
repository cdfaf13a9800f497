package unnamed

import com.drake.net.exception.ConvertException
import okhttp3.Response

/** Fails a conversion: the converter threw something other than a network error. */
fun throwConvertException(response: Response, message: String?, cause: Throwable?): Nothing =
    throw ConvertException(response, message, cause)
