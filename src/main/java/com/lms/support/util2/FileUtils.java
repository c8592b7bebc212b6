/*
 * Deletes a file, or a directory tree depth first; a null path gives false.
 */
package com.lms.support.util2;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because only an empty directory can be deleted; a child left
                // behind makes the parent's delete return false.
                delete(child);
            }
        }
        return file.delete();
    }
}
