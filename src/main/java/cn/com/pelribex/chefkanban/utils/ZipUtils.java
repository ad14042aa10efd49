/*
 * Extracts a zip archive entry by entry with java.util.zip, closing the archive and each stream
 * even when an entry fails.
 */
package cn.com.pelribex.chefkanban.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * Unzips every entry of zipFile into folderPath, keeping the entries' folders.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folderPath, entry.getName());
                // A folder entry only creates its folder; the folder's contents arrive as separate
                // entries.
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file's parent folders are made here as well, since an archive need not list
                // folder entries before the files inside them.
                target.getParentFile().mkdirs();
                // An existing file at the target is overwritten; an IOException stops the run and
                // leaves the entries already extracted on disk.
                try (InputStream in = zf.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    // read returns -1 at the end of the entry, which ends the loop of 4 KB copies.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
