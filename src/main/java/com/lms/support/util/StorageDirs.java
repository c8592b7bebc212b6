/*
 * Process-wide singleton that picks a storage root and creates store, cache, save and crash
 * folders under it, plus methods that empty app folders. init must run before the getters, which
 * return null until then. The root is external storage when mounted, otherwise the app's internal
 * files folder, with the package name added as a subfolder.
 */
package com.lms.support.util;

import android.content.Context;
import android.os.Environment;

import com.lms.support.util2.FileUtils;

import java.io.File;

public class StorageDirs
{

    private static StorageDirs instance;
    public String storeDir;
    public String cacheDir;
    public String saveDir;
    public String crashDir;

    private StorageDirs()
    {
    }

    public static StorageDirs getInstance()
    {
        // The lock is taken only while no instance exists, and the inner check stops two threads
        // that both passed the first check from each creating one.
        if (instance == null)
        {
            synchronized (StorageDirs.class)
            {
                if (instance == null)
                {
                    instance = new StorageDirs();
                }
            }
        }
        return instance;
    }

    public void init(Context context)
    {
        String path = android.os.Environment.getExternalStorageDirectory().getPath();
        // Falls back to the internal files folder when external storage is not mounted.
        if (path == null || !android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
        {
            path = context.getFilesDir().getPath();
        }
        // For root /sdcard and package a.b, storeDir becomes /sdcard/a.b/ and cacheDir
        // /sdcard/a.b/cache/.
        if (!path.endsWith("/")) path += "/";
        YiLogger.getInstance().infoFormat("path:%s", path);
        storeDir = path + context.getPackageName() + "/";
        YiLogger.getInstance().infoFormat("storeDir:%s", storeDir);
        cacheDir = storeDir + "cache/";
        saveDir = storeDir + "save/";
        crashDir = storeDir + "crash/";
        // mkdir makes one level only, so storeDir is created before its children; the results of
        // mkdir are not checked.
        File storeFile = new File(storeDir);
        if (!storeFile.exists())
        {
            storeFile.mkdir();
        }
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists())
        {
            cacheFile.mkdir();
        }
        File saveFile = new File(saveDir);
        if (!saveFile.exists())
        {
            saveFile.mkdir();
        }
        File crashFile = new File(crashDir);
        if (!crashFile.exists())
        {
            crashFile.mkdir();
        }
    }

    public String getCrashDir()
    {
        return crashDir;
    }

    public String getCacheDir()
    {
        return cacheDir;
    }

    public String getSaveDir()
    {
        return saveDir;
    }

    public String getStoreDir()
    {
        return storeDir;
    }


    /**
     * Empties internal cache, external cache, databases, shared prefs and internal files in that
     * order, then removes the whole storeDir tree through FileUtils.
     */
    public void clearAll(Context context, String... names)
    {
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        FileUtils.deleteDirectory(storeDir);
    }

    public void clearCache(Context context)
    {
        clearDirectory(context.getCacheDir());
    }

    public void clearDatabases(Context context)
    {
        // The path is built from a fixed /data/data/ prefix and the package name, not from a
        // Context directory call.
        clearDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    public void clearSharedPrefs(Context context)
    {
        clearDirectory(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    public void deleteDatabase(Context context, String databaseName)
    {
        context.deleteDatabase(databaseName);
    }

    public void clearFiles(Context context)
    {
        clearDirectory(context.getFilesDir());
    }

    public void clearExternalCache(Context context)
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            clearDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * A missing path or a non-directory does nothing. Only direct entries are deleted: File.delete
     * fails on non-empty subfolders, so their contents stay.
     */
    private void clearDirectory(File directory)
    {
        if (directory != null && directory.exists() && directory.isDirectory())
        {
            for (File file : directory.listFiles())
            {
                file.delete();
            }
        }
    }

}
