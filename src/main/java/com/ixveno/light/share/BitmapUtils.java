/*
 * Fetches images over HTTP, reads them back from files and writes Bitmaps as JPEG files. The cache
 * location for a URL is the external storage root plus PATH plus the URL's last path segment.
 * setImageBitmap downloads through ImageLoadTask only when no decodable cached copy exists.
 * setImageBitmapWithCallback and setImageBitmap3 always download through ImageSaveTask, under a
 * file name the caller supplies. Every entry point records its URL in the static currentUrl.
 */
package com.ixveno.light.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils
{
	/**
	 * Set by each setImageBitmap call. ImageLoadTask keeps its own url for naming the saved file.
	 */
	private static String currentUrl;
	public static final String PATH = "/timing/";
	public static final String PATH_SHARE = "/timing/share";
	
	/**
	 * 从网络地址加载图片
	 * @param url
	 * @return
	 */
	public static Bitmap getBitmapByUrl(String url) {
	    // Blocks on network I/O, so here it is only called from the tasks' doInBackground. Any
	    // exception, such as a malformed URL or a connection error, is printed and returns null,
	    // and so does a body that BitmapFactory can't decode.
	    InputStream is = null;
	    Bitmap bitmap = null;
	    try {
	        URL iconUrl = new URL(url);
	        HttpURLConnection http = (HttpURLConnection) iconUrl.openConnection();
	        http.setDoInput(true);
	        http.connect();
	        is = http.getInputStream();
	        bitmap = BitmapFactory.decodeStream(is);
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    } finally {
	        // 必须执行
	        if (is != null) {
	            try {
	                is.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    return bitmap;
	}
	
	public static String getFileName(String pathandname)
	{
		if(null==pathandname)
			return null;
		int start=pathandname.lastIndexOf("/");
		return pathandname.substring(start+1);
	}
	
	public static Bitmap getLoacalBitmap(String url)
	{
	     // A null path returns null without touching the disk. A missing file is caught and
	     // returns null, and an undecodable file gets null from decodeStream.
	     FileInputStream fis = null;
	     try
	     {
	          if(null!=url)
	          {
			       	fis = new FileInputStream(url);
					return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
	          }
	          else
	        	  return null;
	     }
	     catch (FileNotFoundException e)
	     {
	         e.printStackTrace();
	         return null;
	     }
	     finally{
	    	 if(fis!=null)
	    		try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	     }
	}
	
	// 本地目录
	public static String getPath(String url)
	{
		// This is the same path that setImageBitmap checks and ImageLoadTask writes.
		String path = Environment.getExternalStorageDirectory() + BitmapUtils.PATH + BitmapUtils.getFileName(url);
		return path;
	}
	
	
	// 保存Bitmap到本地文件
	public static String saveBitmap2File(Bitmap bitmap, String filePath)
	{
		File file=new File(filePath);
		// Returns "" for a null or recycled bitmap and on any write failure, and returns filePath
		// on success.
		if (bitmap == null || bitmap.isRecycled()) {
			return "";
		} else {
			int options = 100;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// The KB count uses integer division, so anything up to 2024 KB plus 1023 bytes
			// passes. Quality steps 100, 90, ... 10; then 0 is clamped to 5 and stays at 5.
			while (baos.toByteArray().length / 1024 > 2024) {
	             // Without the reset, the next compress would append to the old encoding.
	             baos.reset();
	              options -= 10;
                  if(options  <=  0) {
             	      options = 5;
                   }
	              bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
             }
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(baos.toByteArray());
					out.flush();
				} finally {
					out.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return "";
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}
			// On success the caller's bitmap is recycled and must not be used again. The failure
			// paths return before this point.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return filePath;
		}
	}
	


	/**
	* 保存方法
	*/
	public static File saveImage(Bitmap bm, String filePath, String fileName) {
	    File dir=new File(filePath);
	    if(!dir.exists()){
	    	// mkdir creates only the last directory level.
	    	dir.mkdir();
	    }
	    File myCaptureFile = new File(dir, fileName);
	    try {
	      // Opening the stream creates or truncates the file, so a null bm leaves an empty file.
	      // The File is returned even when the write failed.
	      FileOutputStream out=new FileOutputStream(myCaptureFile);
	      try {
	        if(null!=bm){
	            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
	            out.flush();
	        }
	      } finally {
	        out.close();
	      }
	     } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	         e.printStackTrace();
	     }
	    return myCaptureFile;
	}
	
	public static void setImageBitmap(String url)
	{
		currentUrl = url;
		// Only a missing or undecodable cached file triggers a download. The saved file appears
		// later, once the task ends.
		if(BitmapUtils.getLoacalBitmap(Environment.getExternalStorageDirectory()
				+ PATH+BitmapUtils.getFileName(url))==null)
		{
			 // AsyncTask.execute must be called from the main thread.
			 new ImageLoadTask().execute(url);
		}
	}
	
	public static void setImageBitmapWithCallback(String url, String dirUrl)
	{
		currentUrl = url;
		// ImageSaveTask uses the second argument as the file name under PATH.
		ImageSaveTask imageSaveTask = new ImageSaveTask();
		imageSaveTask.execute(url, dirUrl);
	}
	
	public static void setImageBitmap3(String url, String dirUrl)
	{
			currentUrl = url;
			ImageSaveTask imageSaveTask = new ImageSaveTask();
			imageSaveTask.execute(url, dirUrl);
	}
	
	/**
	 * Downloads in doInBackground, then writes the file in onPostExecute on the main thread.
	 */
	static class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

		private String url;

		@Override
		protected Bitmap doInBackground(String... urls)
		{
			// Kept so onPostExecute names the file from the same URL.
			url = urls[0];
			return getBitmapByUrl(urls[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			super.onPostExecute(result);
			if(null!=result)
			{
			    saveImage(result,Environment.getExternalStorageDirectory()+PATH, 
					    getFileName(url));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * strings[0] is the URL and strings[1] is the file name. A null download skips the write.
	 */
	static class ImageSaveTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... strings)
		{
			Bitmap result = getBitmapByUrl(strings[0]);
			String url = strings[1];
			if(null!=result)
			{
			    saveImage(result,Environment.getExternalStorageDirectory()+PATH, 
					    url);
			}
			return result;
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
}
