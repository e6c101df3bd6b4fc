/*
 * Mutable tree node: the file and directory flag are fixed at creation, while size, parent and
 * children are set afterwards by whatever builds the tree.
 */
package app.tree;

import java.io.File;
import java.util.List;

/**
 * One file or directory of a tree built by FileUtils.buildFileTree, with its size in bytes.
 */
public class FileNode {
    private final File file;
    private final boolean isDir;
    private long size;
    private FileNode parent;
    /**
     * Null until setChildren is called; the list is stored as given, not copied.
     */
    private List<FileNode> children;

    public FileNode(File file, boolean isDir) {
        this.file = file;
        this.isDir = isDir;
    }

    public File getFile() {
        return file;
    }

    public boolean isDir() {
        return isDir;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public FileNode getParent() {
        return parent;
    }

    public void setParent(FileNode parent) {
        this.parent = parent;
    }

    public List<FileNode> getChildren() {
        return children;
    }

    public void setChildren(List<FileNode> children) {
        this.children = children;
    }
}
