// Stand-in for Luban (not served by any registry): names a compressed image after its source file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
