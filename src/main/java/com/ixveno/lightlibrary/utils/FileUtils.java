package com.ixveno.lightlibrary.utils;

import com.ixveno.lightlibrary.util.FileUtil2;

/**
 * The file helpers of FileUtil2 under this name.
 */
public class FileUtils extends FileUtil2 {
}
