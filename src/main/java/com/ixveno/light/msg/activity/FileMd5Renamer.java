/*
 * Names each compressed image after the MD5 of the file at the given path, so compressing the same
 * image again yields the same name.
 */
package com.ixveno.light.msg.activity;

import java.io.File;

import top.zibin.luban.OnRenameListener;

import com.ixveno.lightlibrary.util.Md5Utils;

class FileMd5Renamer implements OnRenameListener {

  final ImageCompressFunction owner;

  FileMd5Renamer(ImageCompressFunction imageCompressFunction) {
    this.owner = imageCompressFunction;
  }

  @Override
  public String rename(String s) {
    String md5 = Md5Utils.getFileMD5(new File(s));
    return md5;
  }
}
