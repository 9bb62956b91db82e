/*
 * Returns the entries of one directory during a tree walk, one per call. The listing happens on
 * the first call, which the onEnter callback can veto by returning false. Children are then
 * returned in listing order, followed by the directory itself; after that onLeave fires and null
 * signals that the directory is done.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileWalker extends DirectoryState {
    public boolean rootVisited;
    public File[] fileList;
    public int fileIndex;
    public boolean failed;
    public final TreeWalk walk;

    public FileWalker(TreeWalk walk, File rootDir) {
        super(rootDir);
        this.walk = walk;
    }

    @Override
    public final File nextFile() {
        WalkCallbacks callbacks = this.walk.callbacks;
        boolean failed = this.failed;
        File root = this.root;
        if (!failed && this.fileList == null) {
            Function1 onEnter = callbacks.onEnter;
            if (onEnter != null && !(Boolean) onEnter.invoke(root)) {
                return null;
            }

            // A null listing makes onFail receive a FileAccessError and sets failed, which stops
            // relisting, so the walk then returns only the directory itself.
            this.fileList = root.listFiles();
            if (this.fileList == null) {
                Function2 onFail = callbacks.onFail;
                if (onFail != null) {
                    File dir = this.root;
                    onFail.invoke(dir, new FileAccessError(dir, null, "Cannot list files in a directory", 2, null));
                }

                this.failed = true;
            }
        }

        // children first, then the directory itself
        File[] files = this.fileList;
        if (files != null && this.fileIndex < files.length) {
            return files[this.fileIndex++];
        }

        if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        }

        Function1 onLeave = callbacks.onLeave;
        if (onLeave != null) {
            onLeave.invoke(root);
        }

        return null;
    }
}
