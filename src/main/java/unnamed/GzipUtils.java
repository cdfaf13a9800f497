/*
 * Compresses and decompresses whole byte arrays in memory with the JDK gzip streams, copying
 * through a 4096-byte buffer; each method closes every stream it opened and ignores failures while
 * closing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtils {
	public static byte[] compress(byte[] iByts) throws IOException {
		ByteArrayInputStream bais = null;
		GZIPOutputStream gzipOut = null;
		ByteArrayOutputStream baos = null;
		try {
			// A null array throws NullPointerException here; an empty one still yields a gzip
			// header and trailer.
			bais = new ByteArrayInputStream(iByts);
			baos = new ByteArrayOutputStream();
			gzipOut = new GZIPOutputStream(baos);
			byte[] b = new byte[4096];
			int len;
			while ((len = bais.read(b)) != -1) {
				gzipOut.write(b, 0, len);
			}
			gzipOut.flush();
			// finish writes the gzip trailer into baos; reading the bytes before it would give a
			// truncated stream.
			gzipOut.finish();
			return baos.toByteArray();

		} finally {
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception e) {
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (Exception e) {
				}
			}
			if (gzipOut != null) {
				try {
					gzipOut.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static byte[] decompress(byte[] iByts) throws IOException {
		ByteArrayInputStream bais = null;
		GZIPInputStream gZIPInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			bais = new ByteArrayInputStream(iByts);
			// The constructor reads the gzip header, so non-gzip or empty input fails here with an
			// IOException.
			gZIPInputStream = new GZIPInputStream(bais);
			byte[] buf = new byte[4096];
			byteArrayOutputStream = new ByteArrayOutputStream();
			int num = -1;
			// A corrupt body throws from read, before any bytes are returned.
			while ((num = gZIPInputStream.read(buf, 0, buf.length)) != -1) {
				byteArrayOutputStream.write(buf, 0, num);
			}
			byteArrayOutputStream.flush();
			return byteArrayOutputStream.toByteArray();
		} finally {
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (Exception e) {
				}
			}
			if (gZIPInputStream != null) {
				try {
					gZIPInputStream.close();
				} catch (Exception e) {
				}
			}
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
