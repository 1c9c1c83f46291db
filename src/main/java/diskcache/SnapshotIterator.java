/*
 * Walks a DiskCache's entries and yields a Snapshot for each readable one. hasNext looks ahead and
 * stores one snapshot, next hands it out and remembers it, and remove deletes the remembered key
 * from the cache, so remove needs a preceding next.
 */
package diskcache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class SnapshotIterator implements Iterator<DiskCache.Snapshot>, KMutableIterator {
    public final Iterator<DiskCache.Entry> delegate;
    public final DiskCache cache;

    /* Next snapshot to return. */
    public DiskCache.Snapshot nextSnapshot;

    /* Snapshot we returned via next() that may be removed. */
    public DiskCache.Snapshot lastSnapshot;

    public SnapshotIterator(DiskCache cache) {
        this.cache = cache;
        // Copying the values into an ArrayList fixes which entries are visited, so later changes
        // to lruEntries do not affect this walk.
        delegate = new ArrayList<>(cache.lruEntries.values()).iterator();
    }

    @Override
    public boolean hasNext() {
        // This check comes before the lock, so a snapshot already fetched is still returned even
        // if the cache has since been closed.
        if (nextSnapshot != null) return true;

        synchronized (cache) {
            if (cache.closed) return false;

            while (delegate.hasNext()) {
                DiskCache.Entry entry = delegate.next();
                // Null entries, unreadable entries and entries whose snapshot() returns null are
                // skipped, so one hasNext call may step past several entries.
                if (entry == null) continue;

                if (!entry.readable) continue;
                DiskCache.Snapshot snapshot = entry.snapshot();
                if (snapshot == null) continue;
                nextSnapshot = snapshot;
                return true;
            }
        }

        return false;
    }

    @Override
    public DiskCache.Snapshot next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        lastSnapshot = nextSnapshot;
        nextSnapshot = null;
        return lastSnapshot;
    }

    @Override
    public void remove() {
        DiskCache.Snapshot toRemove = lastSnapshot;
        if (toRemove == null) {
            throw new IllegalStateException("remove() before next()");
        }

        try {
            // Removal failures are swallowed. The finally block clears lastSnapshot, so a second
            // remove without a new next throws.
            cache.remove(toRemove.key);
        } catch (IOException ignored) {
            // Do nothing.
        } finally {
            lastSnapshot = null;
        }
    }
}
