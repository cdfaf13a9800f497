/*
 * Throws IllegalArgumentException whose message is content followed directly by both arguments,
 * with no separators.
 */
package unnamed;

public final class TwoValueArgumentErrors {
   public static void fail( String content , Object a1 , Object a2 )
   {
       StringBuilder sb = new StringBuilder(content);
       sb.append(a1);
       sb.append(a2);
       throw new IllegalArgumentException( sb.toString() );
   }
}
