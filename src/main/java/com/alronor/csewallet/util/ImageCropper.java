/*
 * Starts the platform crop activity on an image and decides where the cropped JPEG is written.
 * startCrop first deletes any earlier output file. It then sends an intent whose output extra is
 * the URI from getCropOutputUri: external storage when an SD card is available, the activity's
 * cache directory otherwise. The result comes back under the request code, and the picture is read
 * from that URI, since no bitmap travels in the intent.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lms.support.util.YiLogger;
import com.lms.support.util2.StorageUtils;

import java.io.File;
import java.util.List;

/**
 * 图片裁剪相关的一些方法.
 *
 */
public class ImageCropper {

    /**
     * Request code that cropImage and cropImageFromPath pass to startCrop; results come back under
     * it.
     */
    public static final int CROP_REQUEST_CODE = 1001;
    public static final String CROP_FILE_NAME = "crop_file.jpg";

    /**
     * Crops to a 300 by 300 square, because the same numbers set both the aspect ratio and the
     * output size.
     */
    public static void cropImage(Activity activity, Uri imageUri) {
        startCrop(activity, imageUri, CROP_FILE_NAME, 300, 300, CROP_REQUEST_CODE);
    }

    public static void cropImageFromPath(Activity activity, String imagePath) {
        File file = new File(imagePath);
        Uri imageUri = Uri.fromFile(file);
        startCrop(activity, imageUri, CROP_FILE_NAME, 300, 300, CROP_REQUEST_CODE);
    }

    /**
     * 调用系统自带的裁剪工具
     *
     * @param activity    activity
     * @param imageUri    输入文件uri
     * @param outFileName 输出文件名
     * @param width       裁剪宽度
     * @param height      裁剪高度
     * @param requestCode 请求码
     * @return 是否成功
     */
    public static boolean startCrop(Activity activity, Uri imageUri, String outFileName, int width,
                                    int height, int requestCode) {
        boolean result = false;
        // With the old file removed first, any file later found at the output URI comes from this
        // crop. A missing file only logs a warning.
        deleteCropFile(getCropOutputUri(activity, outFileName));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // With return-data false, the crop tool writes to the output URI instead of putting the
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("output", getCropOutputUri(activity, outFileName));
        // Starting an intent that no activity handles would throw, so this is checked first.
        // result stays false when there is no handler or the start fails.
        if (canResolveIntent(activity, intent)) {
            try {
                activity.startActivityForResult(intent, requestCode);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取裁剪结果文件的uri.
     *
     * @param activity   activity
     * @param outputFile 输出文件名
     * @return 输出文件的uri
     */
    public static Uri getCropOutputUri(Activity activity, String outputFile) {
        Uri uri;

        // The choice is made on every call, so the two calls in startCrop agree only if the card
        // state holds between them.
        boolean sdCardAvailable = StorageUtils.isSdCardAvailable();
        if (sdCardAvailable) {
            uri = Uri.fromFile(Environment
                    .getExternalStorageDirectory())
                    .buildUpon()
                    .appendPath(outputFile)
                    .build();
        } else {
            uri = Uri.fromFile(activity.getCacheDir())
                    .buildUpon()
                    .appendPath(outputFile)
                    .build();
        }
        return uri;
    }

    public static boolean canResolveIntent(Activity activity, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities accepting the default category, the category
        // startActivityForResult resolves with.
        List list = activity.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static boolean deleteCropFile(Uri data) {
        boolean result = false;
        // A null URI returns false without logging. true means an existing file was actually
        // deleted.
        if (data != null) {
            File file = new File(data.getPath());
            if (file.exists()) {
                result = file.delete();
                if (result) {
                    YiLogger.getInstance().info("Cached crop file cleared.");
                } else {
                    YiLogger.getInstance().error("Failed to clear cached crop file.");
                }
            } else {
                YiLogger.getInstance().warn("Trying to clear cached crop file but it does not exist.");
            }
        }
        return result;
    }
}
