// Stand-in for Luban's CompressionPredicate (top.zibin.luban): whether an image path is to be compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
