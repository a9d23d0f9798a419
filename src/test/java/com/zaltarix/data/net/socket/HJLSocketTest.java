package com.zaltarix.data.net.socket;

import static org.junit.Assert.assertEquals;

import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The push socket: a reconnect (a second login, a house switch) leaves one connection standing. It
 * runs in the app's sandbox, whose stand-in holds the push port.
 */
@RunWith(RobolectricTestRunner.class)
public class HJLSocketTest {

    @After
    public void tearDown() throws Exception {
        // Ends the backend each test starts.
        Backend.endProcess();
    }

    /** Counts the socket's connects and failed connects. */
    private static class Counts implements HJLSocketListener {
        /**
         * Atomic counters, because the listener may be called from the socket's own threads while
         * the test thread reads them.
         */
        final AtomicInteger connects = new AtomicInteger();
        final AtomicInteger failures = new AtomicInteger();

        public void onConnect() {
            connects.incrementAndGet();
        }

        public void onReceive(String message) {
        }

        public void onConnectFailed() {
            failures.incrementAndGet();
        }

        public void onConnectBreak() {
        }

        public void onSendSuccess(String text) {
        }
    }

    @Test
    public void aReconnectLeavesOneConnectionThatReceivesEachPushOnce() throws Exception {
        BackendStub backend = Backend.start();
        HJLSocket socket = new HJLSocket();
        Counts counts = new Counts();
        socket.setHjlSocketListener(counts);
        List<String> received = new CopyOnWriteArrayList<>();
        // A thread-safe list, since messages are added from the observable's thread.
        socket.getReceiveObservable().subscribe(received::add);

        socket.connect("socket.server.example", 8235, "m1");
        Thread.sleep(500);
        socket.connect("push.example", 8235, "m1");
        // The longer pause gives the second connect time to take over from the first before the
        // push is sent.
        Thread.sleep(1500);
        backend.push("syncUILight{\"deviceType\":\"1\"}");
        Thread.sleep(500);

        // Both connects succeed, yet the single push lands in the list once, so only one
        // connection is still receiving.
        assertEquals(2, counts.connects.get());
        assertEquals(List.of("syncUILight{\"deviceType\":\"1\"}"), received);
    }

    @Test
    public void anUnreachableServerIsTriedAgainAfterAPauseNotAtOnce() throws Exception {
        Backend.start();
        HJLSocket socket = new HJLSocket();
        Counts counts = new Counts();
        socket.setHjlSocketListener(counts);
        int closedPort;
        // Binding port 0 yields a free port; closing the socket at the end of the try leaves
        // nothing listening on it for the connect below.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }

        socket.connect("127.0.0.1", closedPort, "m1");
        Thread.sleep(1000);
        // After one second only the first attempt has failed; an immediate retry would have raised
        // the count.
        assertEquals(1, counts.failures.get());
        // a connect to the push stand-in ends the waiting try
        socket.connect("push.example", 8235, "m1");
    }
}
