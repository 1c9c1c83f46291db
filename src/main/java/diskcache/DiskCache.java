package diskcache;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * A cache whose entries keep their data in files under directory: key.0 … key.(valueCount - 1).
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    /* Entries by key, in order of use (least recently used first). */
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public boolean closed;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Drops the entry for key and deletes its files.
     */
    public synchronized void remove(String key) throws IOException {
        Entry entry = lruEntries.remove(key);
        if (entry == null) return;
        for (File file : entry.files) {
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }

    public final class Entry {
        public final String key;
        public final File[] files;

        /* True once the entry's files have been written in full. */
        public boolean readable;

        public Entry(String key) {
            this.key = key;
            files = new File[valueCount];
            for (int i = 0; i < valueCount; i++) {
                files[i] = new File(directory, key + "." + i);
            }
        }

        /**
         * Returns a snapshot of this entry, or null when one of its files can no longer be read.
         */
        public Snapshot snapshot() {
            for (File file : files) {
                if (!file.isFile() || !file.canRead()) return null;
            }
            return new Snapshot(key);
        }
    }

    public static final class Snapshot {
        public final String key;

        public Snapshot(String key) {
            this.key = key;
        }
    }
}
