package com.ixveno.lightlibrary.utils;

import com.ixveno.lightlibrary.util.FileUtil;

/**
 * The file helpers of FileUtil under this name.
 */
public class FileUtils extends FileUtil {
}
