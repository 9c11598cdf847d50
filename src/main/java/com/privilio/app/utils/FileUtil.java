/*
 * Static helpers that pick app storage directories, derive file names, extensions and MIME types
 * from paths and URLs, classify images by extension, delete files and directory trees, and resolve
 * content URIs to file paths through MediaStore. No state is shared. Storage choice always goes
 * through isExternalStorageExist, which prefers external locations and falls back to internal
 * ones. The deleteDirectory overloads all funnel into the three-argument form, which recurses
 * through the one-argument form and uses the path-based deleteFile for each file.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.UUID;

public class FileUtil {
	
	/**
	 * 获取缓存目录
	 * @param context
	 * @param dir
	 * @return
	 */
	public static File getDiskCacheDir(Context context, String dir) {
		// The subdirectory name is only appended to the cache path; the directory itself is not
		// created here.
		return new File(((isExternalStorageExist()) ? context.getExternalCacheDir().getPath() :
				context.getCacheDir().getPath()) + File.separator + dir);
	}
	
	/**
	 * 获取缓存目录
	 * @param context
	 * @return
	 */
	public static File getDiskCacheDir(Context context) {
		return (isExternalStorageExist()) ? context.getExternalCacheDir() : context.getCacheDir();
	}
	
	/**
	 * 获取文件目录
	 * @param context
	 * @return
	 */
	public static File getFileDir(Context context) {
		return (isExternalStorageExist()) ? context.getExternalFilesDir(null) :
				context.getFilesDir();
	}
	
	public static File getExternalStorageDir(Context context) {
		return (isExternalStorageExist()) ? Environment.getExternalStorageDirectory() :
				context.getFilesDir();
	}
	
	public static File getGalleryDir() {
		return (isExternalStorageExist()) ?
				new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM) :
				new File("");
	}
	
	public static boolean isExternalStorageExist() {
		// External storage counts as present when it is mounted, or when the primary storage is
		// built in (not removable), even if its state is not reported as mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable();
	}
	
	public static String getFileExtensionFromUrl(String url) {
		return MimeTypeMap.getFileExtensionFromUrl(url);
	}
	
	public static String getFileExtensionFromPath(String imgPath) {
		// With no dot, lastIndexOf gives -1, so the whole string comes back: "a/b.jpg" gives
		// "jpg", "a/b" gives "a/b", and "a.d/b" gives "d/b".
		return imgPath.substring(imgPath.lastIndexOf(".") + 1);
	}
	
	public static String getFileNameFromPath(String imgPath) {
		// With no slash, the whole string is returned: "dir/x.png" gives "x.png", "x.png" gives
		// "x.png".
		return imgPath.substring(imgPath.lastIndexOf("/") + 1);
	}
	
	public static String getMimeTypeFromExtension(String extension) {
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
	}
	
	/**
	 * 删除文件
	 * @param file
	 */
	public static void deleteFile(File file) {
		if (file == null)
			return;
		// Recursion removes only the files; directories, including the one passed in, are left in
		// place but emptied.
		if (file.exists()) {
			if (file.isFile()) {
                file.delete();
            } else {
                File[] ff = file.listFiles();
                // A null listing, for example an unreadable directory, is treated as empty.
                int length = ff == null ? 0 : ff.length;
                for (int i = 0; i < length; i++)
                    deleteFile(ff[i]);
            }
		}
	}
	
	/**
	 * 根据文件路径删除文件
	 * @param filePath
	 * @return
	 */
	public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // The result reports whether the file existed, not whether delete succeeded.
        if (file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }
	
	/**
	 * 根据路径删除指定的目录，无论存在与否
	 *
	 * @param directory 要删除的目录路径
	 * @param deleteThisPath 是否删除当前目录，或者只删除当前目录下的内容
	 * @param onlyFile 是否只删除当前目录下的文件
	 * @return 删除成功返回true,否则返回false
	 */
	public static boolean deleteDirectory(String directory, boolean deleteThisPath, boolean onlyFile) {
		if (null == directory) {
			return false;
		}
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!directory.endsWith(File.separator)) {
			directory = directory + File.separator;
		}
		File directoryFile = new File(directory);
		// A missing path, a regular file, or a failed listing all give false without deleting
		// anything.
		if (!directoryFile.exists() || !directoryFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// 删除文件夹中的所有文件包括子目录
		File[] files = directoryFile.listFiles();
		if (files == null) {
			return false;
		}
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				// This is true whenever the file existed, so a failed delete does not stop the
				// loop.
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag) break;
			} // 删除子目录
			else if (!onlyFile) {
				// The one-argument overload removes the subdirectory itself along with all of its
				// contents.
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) break;
			}
		}
		// Any entries after the first failure are left untouched.
		if (!flag) return false;
		if (deleteThisPath) {
			// 删除当前目录
			if (directoryFile.delete()) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
	
	/**
	 * 根据路径删除指定的目录，无论存在与否
	 *
	 * @param directory 要删除的目录路径
	 * @param deleteThisPath 是否删除当前目录，或者只删除当前目录下的内容
	 * @return 删除成功返回true,否则返回false
	 */
	public static boolean deleteDirectory(String directory, boolean deleteThisPath) {
		return deleteDirectory(directory, deleteThisPath, false);
	}
	
	/**
	 * 根据路径删除指定的目录，无论存在与否
	 *
	 * @param directory 要删除的目录路径
	 * @return 删除成功返回true,否则返回false
	 */
	public static boolean deleteDirectory(String directory) {
		return deleteDirectory(directory, true);
	}
	
	/**
	 * 根据url获取文件名
	 * @param url
	 * @param defExt
	 * @return
	 */
	public static String getFileNameFromUrl(String url, String defExt){
		if (TextUtils.isEmpty(url))
			return "";
		String filename = null;
		int end = url.lastIndexOf('?');
		try {
			int start = url.lastIndexOf('/') + 1;
			if (end > 1) {
				if (end < start) {
					return getFileNameFromUrl(url.substring(0, end), defExt);
				}
				filename = url.substring(start, end);
			} else
				filename = url.substring(start);
		} catch (Exception e) {
		}
		// A blank name, or an exception above that leaves filename null, gives a random UUID plus
		// defExt. A name with no dot gets defExt appended.
		if (filename == null || "".equals(filename.trim())) {// 如果获取不到文件名称
			filename = UUID.randomUUID() + defExt;// 默认取一个文件名
		} else {
			if (filename.indexOf(".") == -1) {
				filename = filename + defExt;
			}
		}
		return filename;
	}
	
	/**
	 * 判断是否是图片
	 * @param path
	 * @return
	 */
	public static boolean isImage(String path) {
		try {
			// The suffix check ignores case, and a null path ends up in the catch and returns
			// false.
			String check = path.toLowerCase();
			return (check.endsWith(".jpg") || check.endsWith(".png")
					|| check.endsWith(".jpeg") || check.endsWith(".bmp") || check.endsWith(".gif"));
		} catch (Exception e) {
			return false;
		}
	}
	
	public static boolean isGif(String url) {
		//从路径中获取
		if (TextUtils.isEmpty(url))
			return false;
		// MimeTypeMap removes any query or fragment before taking the extension, and the
		// comparison with "gif" is case-sensitive.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		return "gif".equals(extension);
	}

	public static boolean isPng(String path) {
		//从路径中获取
		String extension = getFileExtensionFromPath(path);
		return extension.equalsIgnoreCase("png");
	}
	
	public static boolean isJpg(String path) {
		String extension = getFileExtensionFromPath(path);
		return extension.equalsIgnoreCase("jpg")
				||extension.equalsIgnoreCase("jpeg");
	}
	
	public static boolean isUrl(String path) {
		if (TextUtils.isEmpty(path))
			return false;
		return path.startsWith("http://") || path.startsWith("https://");
	}
	
	/**
	 * 获取文件在sdcard中的真实路径
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String getRealPathFromUri(Context context, String uri) {
		// Any string without "content:" is treated as a plain path and returned unchanged.
		if (!uri.contains("content:")) {
			return uri;
		}
		Uri contentUri = Uri.parse(uri);
		Cursor cursor = null;
		try {
			String[] proj = {MediaStore.Images.Media.DATA};
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			// A null cursor or an empty result gives null. The finally block closes the cursor on
			// every path.
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			// This throws IllegalArgumentException if the provider does not expose the DATA
			// column.
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
