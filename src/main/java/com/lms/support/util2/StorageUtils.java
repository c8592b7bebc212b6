/*
 * True only when external storage is mounted read-write; a read-only mount gives false.
 */
package com.lms.support.util2;

import android.os.Environment;

public class StorageUtils {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
