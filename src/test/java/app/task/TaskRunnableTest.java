/*
 * Robolectric tests of two TaskRunnable tasks, each checked only through its effects. Task 0 on an
 * IdentifierClient is observed through a ContentProvider that records each inserted row, and the
 * test sets static counters and expects one statistics row per flush that has something to report.
 * Task 9 on an HttpConnectionPool is observed through fake sockets whose close records a name into
 * closed, with idle times set by back-dating idleAtNanos. Elapsed time shows whether the cleaner
 * waited.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pool.HttpConnectionPool;
import pool.PooledConnection;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Nanoseconds per millisecond, used to convert ms to System.nanoTime units and back.
     */
    private static final long MS = 1_000_000L;
    /**
     * Filled by the fake sockets from idle(). JUnit creates a new instance for each test, so the
     * list starts empty every time.
     */
    private final List<String> closed = new ArrayList<>();

    /** Keeps the rows inserted into the identifier provider. */
    public static class IdProvider extends ContentProvider {
        /**
         * Package-private so that the test can read the rows straight off the provider instance.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void statisticsRowOnlyWhenCountedThenCountersReset() {
        // Registers the provider under the authority the client inserts into, so the client's rows
        // land in provider.rows.
        IdProvider provider = Robolectric.buildContentProvider(IdProvider.class).create("com.vivo.vms.IdProvider").get();
        Runnable flush = new TaskRunnable(new IdentifierClient(), 0);
        flush.run();
        // With every counter at zero, the flush writes nothing.
        assertTrue(provider.rows.isEmpty());

        IdentifierClient.oaidSuccessCount = 2;
        IdentifierClient.aaidQueryFailCount = 1;
        flush.run();
        flush.run(); // all twelve counters were reset: no second row
        assertEquals(1, provider.rows.size());
        ContentValues row = provider.rows.get(0);
        // Each column holds four comma-separated counts. oaidSuccessCount lands in the first slot
        // of oaid and aaidQueryFailCount in the last slot of aaid.
        assertEquals("2,0,0,0", row.getAsString("oaid"));
        assertEquals("0,0,0,0", row.getAsString("vaid"));
        assertEquals("0,0,0,1", row.getAsString("aaid"));
    }

    /** An idle connection named name, idle for idleMs; closing its socket is recorded in closed. */
    private PooledConnection idle(String name, long idleMs) {
        PooledConnection c = new PooledConnection(new Socket() {
            @Override
            public synchronized void close() {
                closed.add(name);
            }
        });
        // Back-dates the idle start so the connection looks idle for idleMs; 400 puts idleAtNanos
        // 400,000,000 ns before now.
        c.idleAtNanos = System.nanoTime() - idleMs * MS;
        return c;
    }

    /** Runs the cleaner on pool until it stops; returns how long it took in ms. */
    private long clean(HttpConnectionPool pool, PooledConnection... connections) {
        pool.connections.addAll(Arrays.asList(connections));
        // Set as if a cleanup had already been started, and the task must clear it before it
        // returns.
        pool.cleanupRunning = true;
        long start = System.nanoTime();
        // run() executes on the test thread, so any keep-alive wait inside the task is included in
        // the measured time.
        new TaskRunnable(pool, 9).run();
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);
        return (System.nanoTime() - start) / MS;
    }

    @Test
    public void cleanerEvictsLongestIdleOverIdleLimitAtOnceThenWaitsOutKeepAlive() {
        // The idle limit is 1 and two connections are idle, so "older" at 800 ms is over the limit
        // and is closed first; the order in closed confirms this.
        long ms = clean(new HttpConnectionPool(1, 1000 * MS), idle("newer", 400), idle("older", 800));
        assertEquals(Arrays.asList("older", "newer"), closed);
        // newer was kept until its keep-alive ran out: 1000 - 400 ms
        assertTrue(ms + " ms", ms >= 550);
    }

    @Test
    public void cleanerEvictsLongestIdleOverKeepAliveFirstWithoutWaiting() {
        // a wait would last at least a minute's keep-alive
        long ms = clean(new HttpConnectionPool(5, 60_000 * MS), idle("b", 61_000), idle("a", 62_000));
        // Both connections exceed the 60 s keep-alive, so "a" (62 s) closes first as the longer
        // idle and then "b", both in the same pass; the idle limit of 5 plays no part.
        assertEquals(Arrays.asList("a", "b"), closed);
        // The 30 s bound is half the keep-alive: well above an immediate pass, yet below any wait.
        assertTrue(ms + " ms", ms < 30_000);
    }
}
