package com.ixveno.lightlibrary.util;

/**
 * The file helpers of FileUtil2 under this name.
 */
public class FileUtils extends FileUtil2 {
}
