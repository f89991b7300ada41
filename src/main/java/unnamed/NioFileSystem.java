/*
 * File system backed by java.nio.file. It moves files atomically and reads basic metadata without
 * following symlinks. Paths come from each FsNode's data string. Checked exceptions are rethrown
 * unchanged through sneakyThrow, without being declared.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {

    public static Long toNullableMillis(FileTime fileTime) {
        long millis = fileTime.toMillis();
        // A zero timestamp becomes null, so an epoch time is reported as missing.
        return millis != 0 ? millis : null;
    }

    @Override
    public final void move(FsNode source, FsNode target) {
        try {
            // getClass() throws NullPointerException early if target is null.
            target.getClass();
            try {
                Path sourcePath = Paths.get(source.data.asString());
                Path targetPath = Paths.get(target.data.asString());
                // The move must be atomic and overwrites any existing target.
                Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source is reported as FileNotFoundException, carrying the original
                // message.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                Assertions.fail("atomic move not supported");
            }
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FileMetadata readMetadata(FsNode node) {
        try {
            node.getClass();
            Path path = Paths.get(node.data.asString());
            BasicFileAttributes attrs;
            try {
                // NOFOLLOW_LINKS reads the attributes of a symlink itself rather than of what it
                // points to.
                attrs = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException ignored) {
                // Any FileSystemException, including a missing path, yields null instead of an
                // exception.
                return null;
            }
            // The link target is read only for symlinks and parsed into an FsNode. Regular files
            // and directories get a null link.
            Path linkTarget = attrs.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
            boolean isRegular = attrs.isRegularFile();
            boolean isDirectory = attrs.isDirectory();
            FsNode followedLink;
            if (linkTarget != null) {
                String separator = FsNode.SEPARATOR;
                followedLink = Encoder2.parse(linkTarget.toString());
            } else {
                followedLink = null;
            }
            // Each of the three timestamps may be null, either because the attribute is absent or
            // because it equals zero.
            Long size = attrs.size();
            FileTime creationTime = attrs.creationTime();
            Long createdAt = creationTime != null ? toNullableMillis(creationTime) : null;
            FileTime lastModifiedTime = attrs.lastModifiedTime();
            Long modifiedAt = lastModifiedTime != null ? toNullableMillis(lastModifiedTime) : null;
            FileTime lastAccessTime = attrs.lastAccessTime();
            Long accessedAt = lastAccessTime != null ? toNullableMillis(lastAccessTime) : null;
            return new FileMetadata(isRegular, isDirectory, followedLink, size, createdAt, modifiedAt, accessedAt);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the Throwable is thrown as it is. The RuntimeException return
        // type exists only so callers can write "throw sneakyThrow(...)"; the method never returns
        // normally.
        throw (T) thrown;
    }
}
