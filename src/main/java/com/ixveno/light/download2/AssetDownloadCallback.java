/*
 * Streams an HTTP response body for one asset into a local file and reports progress, success or
 * failure to an AssetListListener, tagged with taskId and assetName. OkHttp calls onFailure when
 * the request itself fails and onResponse when a response arrives. On any error the target file is
 * deleted, so no partial file is kept. Success is reported only after the whole body has been
 * written and both streams are closed.
 */
package com.ixveno.light.download2;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

class AssetDownloadCallback implements Callback {

	final String filePath;
	/**
	 * May be null; every notification point checks it before calling.
	 */
	final AssetListClient.AssetListListener listener;
	final int taskId;
	final String assetName;
	final AssetListClient owner;

	AssetDownloadCallback(AssetListClient owner, String filePath, AssetListClient.AssetListListener listener,
			int taskId, String assetName) {
		this.owner = owner;
		this.filePath = filePath;
		this.listener = listener;
		this.taskId = taskId;
		this.assetName = assetName;
	}

	/*
	 * 文件的请求失败的回调
	 */
	public void onFailure(Call call, IOException e) {
		File file = new File(filePath);
		// 如果文件已经下载一半了，就删除给文件
		if (file.exists()) {
			file.delete();
		}

		if (listener != null)
			listener.onDonwloadAssetFailed(e, taskId, assetName);
	}

	/*
	 * 文件正在下载的回调方法
	 */
	public void onResponse(Call call, Response response) throws IOException {
		// 创建文件的os
		if (response.isSuccessful()) {
			File file = new File(filePath);
			InputStream is = null;
			RandomAccessFile os = null;
			try {
				os = new RandomAccessFile(file, "rw");
				// Truncates any existing file so a shorter download does not keep old trailing
				// bytes.
				os.setLength(0);
				// 文件的长度
				long contentLength = response.body().contentLength();
				is = response.body().byteStream();
				/*
				 * 定义一个缓存，缓存中的内容，每读取一次，已经读取的总长度加上本次读取的长度可以和contentLength进行比较，
				 * 得到百分比，拿百分比可以传递给进度条进行数据的修改
				 */
				byte[] buffer = new byte[1024 * 4];
				int length = 0;// 每次读取到缓存中的长度
				long len = 0;// 已经读取的文件总长度
				while ((length = is.read(buffer)) != -1) {
					len += length;
					// 将内容写入到文件中
					os.write(buffer, 0, length);
					// Integer percent of bytes written so far, e.g. 4096 of 8192 gives 50; when
					// the length is unknown (zero or negative) it stays 0.
					int baifenbi = contentLength > 0 ? (int) (len * 100 / contentLength) : 0;
					// 将当前的百分比传递出去
					if (listener != null)
						listener.onDonwloadAssetProgress(baifenbi, taskId, assetName);
				}
				is.close();
				os.close();
				if (listener != null) {
					// Success is reported only after the streams have been closed.
					listener.onDonwloadAssetSuccess(true, filePath, taskId, assetName);
				}
			} catch (FileNotFoundException e) {
				// 删除文件
				if (file.exists()) {
					file.delete();
				}
				e.printStackTrace();
				if (listener != null) {
					listener.onDonwloadAssetFailed(e, taskId, assetName);
				}
			} catch (IOException l) {
				// 删除文件
				if (file.exists()) {
					file.delete();
				}
				l.printStackTrace();
				if (listener != null) {
					listener.onDonwloadAssetFailed(l, taskId, assetName);
				}
			} finally {
				// If closing fails, the file is deleted and failure is reported.
				try {
					// Closes the response body on every path so the connection is released,
					// whichever branch the try took.
					response.body().close();
					if (is != null)
						is.close();
					if (os != null)
						os.close();
				} catch (IOException e) {
					// 删除文件
					if (file.exists()) {
						file.delete();
					}
					e.printStackTrace();
					if (listener != null) {
						listener.onDonwloadAssetFailed(e, taskId, assetName);
					}
				}
			}

		} else {
			// An unsuccessful HTTP status is logged and reported to the listener.
			Log.e("NvHttpRequest ", "服务器端错误");
			response.body().close();
			if (listener != null)
				listener.onDonwloadAssetFailed(new IOException("HTTP " + response.code()), taskId, assetName);
		}
	}
}
