/*
 * Helps recover encrypted SharedPreferences that fail to read: isCorruptionException walks a cause
 * chain for a CharConversionException or a protobuf parse error, and clearCorruptedEntries removes
 * the two alias entries plus every key isValidKeysetString accepts, committing synchronously.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.CharConversionException;
import java.io.IOException;

public abstract class EncryptedPrefsCleaner {
   private static final String KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
   private static final String VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__";

   public static boolean isValidKeysetString(String value) {
      if (value == null) {
         return false;
      } else {
         try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            // Accepts text that decodes as Base64 to at least 21 bytes, starts with byte 1, and
            // re-encodes to exactly the same string, so non-canonical text fails.
            return data.length >= 21 && data[0] == 1 && Base64.encodeToString(data, Base64.NO_WRAP).equals(value);
         } catch (IllegalArgumentException ex) {
            return false;
         }
      }
   }

   public static boolean isCorruptionException(Exception ex) {
      for (Throwable t = ex; t != null; t = t.getCause()) {
         if (t instanceof CharConversionException) {
            return true;
         }
         if (isInvalidProtobufException(t)) {
            return true;
         }
         // Stops when a cause points to itself, which would otherwise loop forever.
         if (t == t.getCause()) {
            break;
         }
      }

      return false;
   }

   public static boolean isInvalidProtobufException(Throwable ex) {

      // Matches by class name up the superclass chain, so both protobuf exception types and their
      // subclasses are found without linking either class.
      for (Class<?> clazz = ex.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
         String name = clazz.getName();
         if ("com.google.protobuf.InvalidProtocolBufferException".equals(name) || "com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException".equals(name)) {
            return true;
         }
      }

      return false;
   }

   public static void clearCorruptedEntries(SharedPreferences prefs) throws IOException {
      SharedPreferences.Editor editor = prefs.edit();
      for (String key : prefs.getAll().keySet()) {
         if (KEY_KEYSET_ALIAS.equals(key) || VALUE_KEYSET_ALIAS.equals(key) || isValidKeysetString(key)) {
            editor.remove(key);
         }
      }
      boolean ok = editor.commit();
      if (!ok) {
         Logger3.log("交易加密 SP 清理损坏数据失败");
      }
   }
}
