/*
 * Downloads a file in one of two ways, chosen by the constructor. The listener constructor fetches
 * the URL with OkHttp into a directory, or reports completion at once when the target file already
 * exists. It relays each outcome as a message to the handler, which calls the listener on the
 * thread that built this object. The context constructors enqueue a system DownloadManager job
 * into a public external directory. They register a receiver that calls OnDownloadDone when that
 * job finishes successfully.
 */
package leo.work.support.c;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

	private Context context;
	private long downloadId;
	private DownloadListener listener;

	/**
	 * These are compile-time constants, which lets handleMessage use them as case labels.
	 */
	private final int codeDone = 1;
	private final int codeProgress = 0;
	private final int codeFailed = -1;

	private OnDownloadDone callback;

	public FileDownloader(String url, String dir, DownloadListener listener) {
		this.listener = listener;

		// The existence check joins dir and the file name with no separator, but download builds
		// the path with new File(dir, name). The two paths match only when dir already ends with a
		// separator.
		if (!fileExists(dir + getFileName(url))) {
			download(url, dir, new DownloadListener() {
				@Override
				public void onComplete() {
					Message msg = handler.obtainMessage();
					msg.arg1 = codeDone;
					handler.sendMessage(msg);
				}

				@Override
				public void onProgress(int progress) {
					Message msg = handler.obtainMessage();
					msg.arg1 = codeProgress;
					msg.arg2 = progress;
					handler.sendMessage(msg);
				}

				@Override
				public void onFailed() {
					Message msg = handler.obtainMessage();
					msg.arg1 = codeFailed;
					handler.sendMessage(msg);
				}
			});
		} else {
			// Completion still goes through the handler rather than calling the listener directly,
			// so the listener always runs on the handler's thread.
			Message msg = handler.obtainMessage();
			msg.arg1 = codeDone;
			handler.sendMessage(msg);
		}
	}

	public FileDownloader(Context context, String url, OnDownloadDone callback) {
		this.context = context;
		this.callback = callback;

		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		// downloadReceiver is an instance field initializer, so it already exists when the
		// constructor body registers it.
		this.context.registerReceiver(downloadReceiver, filter);

		DownloadManager downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// The file lands in the public Downloads directory under the last URL segment. Nothing
		// checks whether a file with that name already exists.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(url));

		downloadId = downloadManager.enqueue(request);
	}

	public FileDownloader(Context context, String dir, String url, OnDownloadDone callback) {
		this.context = context;
		this.callback = callback;

		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		this.context.registerReceiver(downloadReceiver, filter);

		DownloadManager downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// dir is passed as the public directory type, not as a path.
		request.setDestinationInExternalPublicDir(dir, getFileName(url));

		downloadId = downloadManager.enqueue(request);
	}

	BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// The completion broadcast fires for every download in the system, failed ones too; only
			// the one enqueued here unregisters, and it reports done only when it succeeded.
			if (completeId == downloadId) {
				context.unregisterReceiver(downloadReceiver);

				Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
						.query(new DownloadManager.Query().setFilterById(downloadId));
				if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
					// OnDownloadDone has only onDone, so a failed or removed download produces no
					// callback.
					callback.onDone();
				}
				cursor.close();
			}
		}
	};

	/**
	 * The no-argument Handler binds to the Looper of the thread constructing this object, and
	 * field initializers run before the constructor body. Messages posted from OkHttp's background
	 * thread are therefore handled on that Looper's thread. Any other arg1 value is ignored.
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case codeDone:
					listener.onComplete();
					break;
				case codeProgress:
					listener.onProgress(msg.arg2);
					break;
				case codeFailed:
					listener.onFailed();
					break;
			}
		}

	};

	public interface DownloadListener {

		void onComplete();

		void onProgress(int progress);

		void onFailed();
	}

	public void download(String urlStr, String dir, DownloadListener listener) {
		try {
			Request request = new Request.Builder().url(urlStr).build();
			OkHttpClient client = new OkHttpClient();
			// Enqueued calls run on OkHttp's worker threads, so this listener is called off the
			// caller's thread.
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					listener.onFailed();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					InputStream in = null;
					FileOutputStream fos = null;
					byte[] buf = new byte[2048];
					int len;

					String path = ensureDir(dir);
					long total, sum;

					try {
						if (!response.isSuccessful()) {
							response.body().close();
							listener.onFailed();
							return;
						}
						in = response.body().byteStream();
						total = response.body().contentLength();

						File file = new File(path, getFileName(urlStr));
						fos = new FileOutputStream(file);
						sum = 0;

						while ((len = in.read(buf)) != -1) {
							fos.write(buf, 0, len);
							sum += len;
							// Reported after each read of up to 2048 bytes: 1024 of 4096 bytes
							// gives 25. When the server sends no length, contentLength is -1 and
							// the value is negative.
							listener.onProgress((int) (sum * 1.0f / total * 100.0f));
						}

						fos.flush();
						listener.onComplete();
					} catch (Exception e) {
						listener.onFailed();
					} finally {
						try {
							if (in != null)
								in.close();
						} catch (IOException e) {
						}
						try {
							if (fos != null)
								fos.close();
						} catch (IOException e) {
						}
					}
				}
			});
		} catch (Exception e) {
			listener.onFailed();
		}
	}

	@NonNull
	public static String getFileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1);
	}

	private static String ensureDir(String path) throws IOException {
		File file = new File(path);
		// mkdirs returns false when the directory already exists; createNewFile then finds the
		// path taken and leaves it as it is.
		if (!file.mkdirs()) {
			file.createNewFile();
		}
		return file.getAbsolutePath();
	}

	public static boolean fileExists(String path) {
		try {
			File file = new File(path);
			return file.exists();
		} catch (Exception e) {
			// A null path makes the File constructor throw, so it yields false here.
			return false;
		}
	}

	public interface OnDownloadDone {

		void onDone();
	}
}
