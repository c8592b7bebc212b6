/*
 * Tests CallbackTask under Robolectric: a callback's getResult is expected to run off the test
 * thread, and its value must then reach setResult on the main looper's thread. A second test
 * checks that TaskManager.cancelAll, called while the worker is still held back, stops any
 * delivery. Two latches coordinate each test: gate holds getResult back and ran reports that it
 * has finished. The AtomicReference fields record what setResult received and on which thread,
 * because they are written on one thread and read on another.
 */
package com.lms.support.task;

import android.os.Looper;

import com.lms.support.async.TaskManager;
import com.lms.support.task.callback.ObjectCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {

    private final AtomicReference<Object> delivered = new AtomicReference<>();
    private final AtomicReference<Thread> deliveredOn = new AtomicReference<>();

    /**
     * Builds a callback whose getResult waits on gate for up to 5 s, ignoring interruption, then
     * counts down ran and returns "done". Passing an already-open latch (count 0) makes it return
     * at once; setResult records the object and the current thread.
     */
    private ObjectCallback callback(final CountDownLatch gate, final CountDownLatch ran) {
        return new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                ran.countDown();
                // Unchecked cast: T is whatever the caller infers, and only a caller expecting a
                // String gets a usable value.
                return (T) "done";
            }

            @Override
            public <T> void setResult(T object) {
                delivered.set(object);
                deliveredOn.set(Thread.currentThread());
            }
        };
    }

    /**
     * With mustRun false the assert always passes, since the right side is true; the 1 s wait then
     * only gives a worker that did start time to finish. The loop then polls at most 50 times, 20
     * ms apart (about 1 s), and stops early once setResult has stored something.
     */
    private void idleUntil(CountDownLatch ran, boolean mustRun) throws InterruptedException {
        // A task cancelled before its worker starts never runs getResult at all.
        assertTrue(ran.await(mustRun ? 5 : 1, TimeUnit.SECONDS) || !mustRun);
        for (int i = 0; i < 50 && delivered.get() == null; i++) {
            Thread.sleep(20);
            // Runs the work queued on the main looper on this thread, which is how a posted
            // setResult gets to execute during the test.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void deliversResultOnMainThread() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // An open gate lets getResult return immediately.
        new CallbackTask().execute(new TaskRequest(callback(new CountDownLatch(0), ran)));
        idleUntil(ran, true);
        assertEquals("done", delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get());
    }

    @Test
    public void deliversNothingAfterCancelAll() throws Exception {
        TaskManager manager = new TaskManager();
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        manager.newTask().execute(new TaskRequest(callback(gate, ran)));
        // Cancel comes while getResult is still blocked on gate, or before it starts, so any later
        // delivery would have to be suppressed by the cancel.
        manager.cancelAll();
        // Releases the worker so a task that was not cancelled would get the chance to deliver
        // within idleUntil's window.
        gate.countDown();
        idleUntil(ran, false);
        assertNull(delivered.get());
    }
}
