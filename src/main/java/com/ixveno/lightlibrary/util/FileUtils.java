package com.ixveno.lightlibrary.util;

/**
 * The file helpers of FileUtil under this name.
 */
public class FileUtils extends FileUtil {
}
