/*
 * Wraps an OSS client for image storage. getInstance lazily builds one static client from TXMCore
 * config values; the instance then turns object keys into presigned image URLs, which can be
 * resized, and uploads or deletes objects. Uploads share one path: loadJpegBytes decodes local
 * files and re-encodes them as JPEG, keys default to a per-user path from buildUserPath, and the
 * bytes go either to a blocking putObject or to putBytesAsync, which forwards progress and
 * completion to an UploadCallback. Every instance method reads the static oss and bucketName
 * fields, so getInstance must have run first.
 */
package com.alronor.csewallet.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.NetworkUtils;
import com.alronor.csewallet.App;
import com.alronor.csewallet.UserSession;
import com.alronor.txmcore.TXMCore;

import java.io.ByteArrayOutputStream;

public class OssManager {

    /**
     * The singleton and the client are static and set up together; getInstance treats instance,
     * oss or bucketName being null as not yet initialised and rebuilds all of them.
     */
    private static OssManager instance = null;
    private static OSS oss;

    /**
     * Filled only by getInstance from TXMCore config; each holds the decoded config bytes with the
     * first character dropped.
     */
    private static String endpoint ;
    private static String accessKey ;
    private static String secretKey ;
    private static String bucketName = null;
    private static String domain = "";

    /**
     * Results of putBytesAsync. onFailure3 can arrive with all three arguments null when no
     * network is available, before any request is sent.
     */
    public interface UploadCallback {
        void onSuccess3(PutObjectRequest request,
                        PutObjectResult result);

        void onFailure3(PutObjectRequest request,
                        ClientException clientException,
                        ServiceException serviceException);

        void onProgress2(PutObjectRequest request, long currentSize,
                         long totalSize);
    }

    /**
     * Only the asynchronous branch of deleteObject uses this; passing one instead of null selects
     * that branch.
     */
    public interface DeleteCallback {
        void onSuccess2(DeleteObjectRequest request,
                        DeleteObjectResult result);

        void onFailure2(DeleteObjectRequest request,
                        ClientException clientException,
                        ServiceException serviceException);
    }

    /**
     * Double-checked lock: the outer test skips locking once set up, and the inner test stops two
     * threads that both saw null from building two clients.
     */
    public static OssManager getInstance() {
        if (null == instance || oss == null || bucketName == null) {
            synchronized (OssManager.class) {
                if (null == instance || oss == null || bucketName == null) {
                    // The String is cut from index 1 up to the byte array's length, so the first
                    // character is dropped; for a 5-byte value such as "xabcd" the result is
                    // "abcd".
                    endpoint = new String(TXMCore.getConfig(20225)).substring(1, TXMCore.getConfig(20225).length);
                    accessKey = new String(TXMCore.getConfig(20226)).substring(1, TXMCore.getConfig(20226).length);
                    secretKey = new String(TXMCore.getConfig(20227)).substring(1, TXMCore.getConfig(20227).length);
                    bucketName = new String(TXMCore.getConfig(20228)).substring(1, TXMCore.getConfig(20228).length);
                    domain = new String(TXMCore.getConfig(20229)).substring(1, TXMCore.getConfig(20229).length);
                    instance = new OssManager();

                    // The key pair read above is handed to the SDK as plain-text credentials,
                    // which sign both requests and presigned URLs.
                    OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey);

                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    OSSLog.enableLog();

                    // instance is assigned before this line, so another thread can pass the
                    // instance test while the client is still missing; the oss null test sends it
                    // into the lock, where it waits until this finishes.
                    oss = new OSSClient(App.getContext(), endpoint, credentialProvider, conf);
                }
            }
        }
        return instance;
    }

    /**
     * Type 0 matches no case in buildImageUrl, so the URL has no x-oss-process parameter and
     * serves the object as stored.
     */
    public String getOriginalUrl(String ossKey) {
        String url = buildImageUrl(ossKey, 0);
        return url;
    }

    /**
     * Type 1: 64 by 64 square.
     */
    public String getThumbnailUrl(String ossKey) {
        String url = buildImageUrl(ossKey, 1);
        return url;
    }

    /**
     * Type 2: 128 by 128 square.
     */
    public String getMediumUrl(String ossKey) {
        String url = buildImageUrl(ossKey, 2);
        return url;
    }

    /**
     * Type 3: 300 by 300 square.
     */
    public String getLargeUrl(String ossKey) {
        String url = buildImageUrl(ossKey, 3);
        return url;
    }

    private String buildImageUrl(String ossKey, int imageType) {

        String url = ossKey;

        // A null or empty key returns "" instead of failing, so callers always get a non-null
        // string.
        if (TextUtils.isEmpty(url)) {
            url = "";
            YiLogger.getInstance().error("The key is null string");
        } else if (ossKey.startsWith("http://") || ossKey.startsWith("https://") || ossKey.startsWith("file://") || ossKey.startsWith("/storage/")) {
            // Full URLs and local storage paths are returned unchanged, so callers may pass either
            // a key or an already usable location.
            YiLogger.getInstance().warn(ossKey);
        } else {
            // Stays empty for type 0 or any unknown type, which presignUrl treats as no
            // processing.
            String actionStr = "";
            switch (imageType) {
                case 1:
                    // m_fill scales and crops to exactly the given square, limit_0 allows
                    // enlarging smaller images, auto-orient,0 leaves rotation as stored, and q_90
                    // re-encodes at quality 90.
                    actionStr = "image/resize,m_fill,w_64,h_64,limit_0/auto-orient,0/quality,q_90";
                    break;
                case 2:
                    actionStr = "image/resize,m_fill,w_128,h_128,limit_0/auto-orient,0/quality,q_90";
                    break;
                case 3:
                    actionStr = "image/resize,m_fill,w_300,h_300,limit_0/auto-orient,0/quality,q_90";
                    break;
            }

            url = presignUrl(ossKey, actionStr);
        }

        return url;
    }

    /**
     * Signs a GET URL for bucketName and ossKey that expires 3600 seconds (one hour) after
     * signing; a ClientException is printed and yields "", the same result buildImageUrl gives for
     * an empty key.
     */
    private String presignUrl(String ossKey, String actionStr) {

        String url = "";
        try {
            GeneratePresignedUrlRequest gpur = new GeneratePresignedUrlRequest(bucketName, ossKey, 3600);

            // The processing parameter is added before signing so it is covered by the signature.
            if (!TextUtils.isEmpty(actionStr)) {
                // 添加图片处理参数
                gpur.addQueryParameter("x-oss-process", actionStr);
            }

            url = oss.presignConstrainedObjectURL(gpur);
            YiLogger.getInstance().info("url:" + url);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        return url;
    }


    /**
     * Blocking upload that returns the key it stored under. A missing or undecodable file gives
     * null bytes and so a NullPointerException from uploadBytes. When no user is logged in, the
     * key is the empty string.
     */
    public String uploadImage(final String picPath) throws ClientException, ServiceException {

        String userPath = getUserPath();

        byte[] data = loadJpegBytes(picPath);

        return uploadBytes(userPath, data);
    }


    /**
     * Writes the bytes as-is with content type "raw" and returns ossPath, not anything from the
     * server response. ClientException and ServiceException from putObject, which blocks until the
     * server answers, reach the caller.
     */
    public String uploadBytes(String ossPath, byte[] uploadBytes) throws ClientException, ServiceException {

        // Null is how loadJpegBytes reports a missing or undecodable file; this turns it into an
        // immediate exception before any request is built.
        if (uploadBytes == null) throw new NullPointerException("uploadData is null");


        PutObjectRequest put = new PutObjectRequest(bucketName, ossPath, uploadBytes);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("raw");
        put.setMetadata(metadata);

        oss.putObject(put);

        return ossPath;

    }


    /**
     * @param picPath  文件的本地路径
     * @param callback 回调函数
     */
    public void uploadFileAsync(final String picPath, final UploadCallback callback) {

        String userPath = getUserPath();

        // Decoding and compression run on the calling thread before the async request starts; a
        // null result makes putBytesAsync throw instead of calling the callback.
        byte[] uploadData = loadJpegBytes(picPath);

        putBytesAsync(userPath, uploadData, callback);
    }

    /**
     * Same as uploadFileAsync but with a caller-chosen key; a put to an existing key replaces that
     * object.
     */
    public void uploadFileToKeyAsync(final String ossPath, final String picPath, final UploadCallback callback) {

        byte[] uploadData = loadJpegBytes(picPath);

        putBytesAsync(ossPath, uploadData, callback);
    }

    /**
     * Bytes are uploaded unchanged, unlike the file variants, which re-encode as JPEG.
     */
    public void uploadBytesAsync(final byte[] uploadData, final UploadCallback callback) {

        String userPath = getUserPath();

        putBytesAsync(userPath, uploadData, callback);
    }

    public void uploadBytesToKeyAsync(final String ossPath, final byte[] uploadData, final UploadCallback callback) {

        putBytesAsync(ossPath, uploadData, callback);
    }

    /**
     * Common end of every async upload. Checks run in order: null bytes throw, no network calls
     * onFailure3 at once and returns, and otherwise the put is queued and results come later
     * through callback. callback is used without a null check, so it must be non-null.
     */
    public void putBytesAsync(final String objectKey, final byte[] uploadBytes, final UploadCallback callback) {

        if (uploadBytes == null) throw new NullPointerException("uploadData is null");

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadBytes);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("raw");
        put.setMetadata(metadata);

        // The request built above is dropped here, which is why the failure callback gets a null
        // request rather than put.
        if (!NetworkUtils.isNetworkAvailable(App.getContext())) {
            callback.onFailure3(null, null, null);
            return;
        }

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {

                handleUploadProgress(request, currentSize, totalSize);
            }

            public void handleUploadProgress(PutObjectRequest request,
                                              long currentSize, long totalSize) {
                // The caller is told first and the byte counts are logged after; for example,
                // 51200 of 204800 bytes means a quarter is sent.
                callback.onProgress2(request, currentSize, totalSize);

                YiLogger.getInstance().infoFormat("PutObject %s",
                        "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleUploadSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request,
                                   ClientException clientException,
                                   ServiceException serviceException) {
                handleUploadFailure(request, clientException, serviceException);
            }

            // Logs the ETag and request id from the server before handing the result to
            // onSuccess3.
            public void handleUploadSuccess(PutObjectRequest request,
                                             PutObjectResult result) {
                YiLogger.getInstance().infoFormat("PutObject %s",
                        "UploadSuccess");
                YiLogger.getInstance().infoFormat("ETag %s", result.getETag());
                YiLogger.getInstance().infoFormat("RequestId %s",
                        result.getRequestId());
                callback.onSuccess3(request, result);
            }

            // Either exception may be null; whatever detail is present is printed or logged, and
            // onFailure3 is called in every case with both as received.
            public void handleUploadFailure(PutObjectRequest request,
                                             ClientException clientException,
                                             ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    YiLogger.getInstance().infoFormat("ErrorCode %s",
                            serviceException.getErrorCode());
                    YiLogger.getInstance().infoFormat("RequestId %s",
                            serviceException.getRequestId());
                    YiLogger.getInstance().infoFormat("HostId %s",
                            serviceException.getHostId());
                    YiLogger.getInstance().infoFormat("RawMessage %s",
                            serviceException.getRawMessage());
                }
                callback.onFailure3(request, clientException,
                        serviceException);
            }
        });
    }

    /**
     * Returns null, not an empty array, when picPath is empty or the file cannot be decoded.
     * Otherwise the full-resolution bitmap is re-encoded as JPEG at quality 90, so other formats
     * become JPEG and EXIF metadata is not carried over.
     */
    private byte[] loadJpegBytes(String picPath) {

        byte[] uploadData = null;

        if (!TextUtils.isEmpty(picPath)) {
            // 读取图片并压缩为JPEG
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            if (bitmap != null) {
                // 得到字节数组
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                uploadData = byteArrayOutputStream.toByteArray();
            }
        }

        return uploadData;
    }

    /**
     * 删除Object操作
     */
    public boolean deleteObject(String objectKey, DeleteCallback callback) {

        if (callback == null) {

            // 创建同步删除Object的请求
            DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectKey);
            try {
                // 同步执行删除Object的任务
                DeleteObjectResult deleteObjectResult = oss.deleteObject(delete);
                // A successful OSS delete answers 204 No Content; any other status counts as
                // failure.
                if (deleteObjectResult.getStatusCode() == 204) {
                    YiLogger.getInstance().debugMessageFormat("CopyAndDeleteObject %s", "Success.");
                    return true;
                } else {
                    YiLogger.getInstance().debugMessageFormat("CopyAndDeleteObject %s", "error.");
                    return false;
                }
            } catch (ClientException e) {
                // 本地异常，如网络异常等
                e.printStackTrace();
            } catch (ServiceException e) {
                // 服务异常
                e.printStackTrace();
            }
            return false;

        } else {

            // 创建异步删除Object的请求
            DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectKey);

            // 异步执行删除Object的任务
            OSSAsyncTask deleteTask = oss.asyncDeleteObject(delete,
                    new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                        @Override
                        public void onSuccess(DeleteObjectRequest request,
                                              DeleteObjectResult result) {
                            handleDeleteSuccess(request, result);
                        }

                        @Override
                        public void onFailure(DeleteObjectRequest request,
                                              ClientException clientException,
                                              ServiceException serviceException) {
                            handleDeleteFailure(request, clientException, serviceException);
                        }

                        public void handleDeleteSuccess(
                                DeleteObjectRequest request,
                                DeleteObjectResult result) {
                            callback.onSuccess2(request, result);
                            YiLogger.getInstance().debugMessageFormat("asyncCopyAndDelObject %s", "success!");
                        }

                        public void handleDeleteFailure(
                                DeleteObjectRequest request,
                                ClientException clientException,
                                ServiceException serviceException) {
                            if (clientException != null) {
                                // 客户端异常，如网络异常等
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                // 服务异常
                                YiLogger.getInstance().errorFormat("ErrorCode %s", serviceException.getErrorCode());
                                YiLogger.getInstance().errorFormat("RequestId %s", serviceException.getRequestId());
                                YiLogger.getInstance().errorFormat("HostId %s", serviceException.getHostId());
                                YiLogger.getInstance().errorFormat("RawMessage %s", serviceException.getRawMessage());
                            }
                            callback.onFailure2(request, clientException, serviceException);
                        }
                    });

            // Blocks the caller until the async task completes, so this branch blocks just as the
            // synchronous one does.
            deleteTask.waitUntilFinished();

            // The return value carries no outcome in this branch; success or failure is known only
            // from onSuccess2 or onFailure2.
            return false;

        }
    }

    /**
     * Default upload key, built with large set to false.
     */
    public String getUserPath() {
        return buildUserPath(false);
    }

    /**
     * Gives "" when no user is logged in, so uploads then target an empty key; otherwise the key
     * comes from IdGenerator with the user id and the large flag.
     */
    public String buildUserPath(boolean large) {

        String userPath = "";
        if (UserSession.getInstance().isLogin()) {
            userPath = IdGenerator.generate(UserSession.getInstance().getUserId(), large);
        }

        return userPath;
    }
}
