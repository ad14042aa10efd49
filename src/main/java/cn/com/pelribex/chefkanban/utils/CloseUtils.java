/*
 * Closes any number of resources in the order given, skipping nulls and printing each close
 * failure instead of throwing it.
 */
package cn.com.pelribex.chefkanban.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    /**
     * Closes each non-null argument; a failure to close one does not stop the others.
     */
    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // The exception is printed and swallowed, so callers never learn of it.
                    e.printStackTrace();
                }
            }
        }
    }
}
