// Stand-in for the ndt7 Android client: measures download then upload throughput over plain HTTP
// against the server that the system property "ndt7.server" names (host:port), each phase lasting
// at most "ndt7.duration" ms (default 10000). GET /ndt/v7/download is read to its end or the time
// limit; POST /ndt/v7/upload streams bytes until the time limit. Progress comes from the worker
// thread every 250 ms and at each phase's end; the finish and error callbacks come on the main thread.
package net.measurementlab.ndt7.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.models.Measurement;

/**
 * The real ndt7 client runs each phase over the ndt7 WebSocket protocol, and the server sends its
 * own readings back during the test. This class sends bare HTTP requests instead, so every number
 * it reports is counted on the client side only.
 */
public abstract class NdtTest {
    private static final long PROGRESS_US = 250_000L;
    private final String server;
    private volatile Thread worker;
    private volatile HttpURLConnection connection;

    /** server: host:port, or null to read the "ndt7.server" setting when a test starts. */
    public NdtTest(String server) {
        this.server = server;
    }

    public void startTest(final e_2 testType) {
        stopTest();
        Thread thread = new Thread(() -> run(testType), "ndt7");
        worker = thread;
        thread.start();
    }

    /** Ends a running test; no further callbacks come from it. */
    public void stopTest() {
        worker = null;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private boolean current() {
        return worker == Thread.currentThread();
    }

    private void run(e_2 testType) {
        String address = server != null ? server : System.getProperty("ndt7.server");
        long limitUs = Long.getLong("ndt7.duration", 10_000L) * 1000L;
        e_2 phase = testType == e_2.UPLOAD ? e_2.UPLOAD : e_2.DOWNLOAD;
        ClientResponse[] last = new ClientResponse[1];
        try {
            if (address == null || address.isEmpty()) {
                throw new IOException("No ndt7 server set (system property ndt7.server)");
            }
            String base = address.startsWith("http") ? address : "http://" + address;
            if (testType != e_2.UPLOAD) {
                download(new URL(base + "/ndt/v7/download"), limitUs, last);
                if (!current()) {
                    return;
                }
                finish(last[0], null, e_2.DOWNLOAD, false);
            }
            if (testType != e_2.DOWNLOAD) {
                phase = e_2.UPLOAD;
                last[0] = null;
                upload(new URL(base + "/ndt/v7/upload"), limitUs, last);
                if (current()) {
                    finish(last[0], null, e_2.UPLOAD, false);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (current()) {
                finish(last[0], e, phase, true);
            }
        } finally {
            connection = null;
        }
    }

    private void download(URL url, long limitUs, ClientResponse[] last) throws IOException {
        HttpURLConnection c = open(url);
        expectOk(c);
        long start = System.nanoTime();
        long bytes = 0;
        long reported = 0;
        byte[] buffer = new byte[65536];
        try (InputStream in = c.getInputStream()) {
            int n;
            while (current() && (n = in.read(buffer)) != -1) {
                bytes += n;
                long us = elapsedUs(start);
                if (us - reported >= PROGRESS_US) {
                    reported = us;
                    last[0] = new ClientResponse(bytes, us);
                    onDownloadProgress(last[0]);
                }
                if (us >= limitUs) {
                    break;
                }
            }
        } catch (IOException e) {
            if (current()) {
                throw e;
            }
        }
        if (current()) {
            last[0] = new ClientResponse(bytes, elapsedUs(start));
            onDownloadProgress(last[0]);
        }
    }

    private void upload(URL url, long limitUs, ClientResponse[] last) throws IOException {
        HttpURLConnection c = open(url);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setChunkedStreamingMode(65536);
        byte[] buffer = new byte[65536];
        new Random().nextBytes(buffer);
        long start = System.nanoTime();
        long bytes = 0;
        long reported = 0;
        try (OutputStream out = c.getOutputStream()) {
            long us = 0;
            while (current() && us < limitUs) {
                out.write(buffer);
                bytes += buffer.length;
                us = elapsedUs(start);
                if (us - reported >= PROGRESS_US) {
                    reported = us;
                    last[0] = new ClientResponse(bytes, us);
                    onUploadProgress(last[0]);
                }
            }
        }
        if (!current()) {
            return;
        }
        last[0] = new ClientResponse(bytes, elapsedUs(start));
        expectOk(c);
        onUploadProgress(last[0]);
    }

    private HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setUseCaches(false);
        connection = c;
        return c;
    }

    private static void expectOk(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        if (code != 200) {
            throw new IOException("Server answered HTTP " + code);
        }
    }

    private static long elapsedUs(long startNanos) {
        return Math.max(1L, (System.nanoTime() - startNanos) / 1000L);
    }

    private void finish(final ClientResponse response, final Throwable error, final e_2 type, final boolean failed) {
        final Thread run = worker;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (worker != run) {
                return;
            }
            if (failed) {
                onFinishedError(response, error, type);
            } else {
                onFinished(response, error, type);
            }
        });
    }

    public void onDownloadProgress(ClientResponse clientResponse) {
    }

    public void onUploadProgress(ClientResponse clientResponse) {
    }

    /**
     * Nothing in this class ever calls this method or the upload one below it. The real client
     * calls both with the server's measurement messages while each phase runs.
     */
    public void onMeasurementDownloadProgress(Measurement measurement) {
    }

    public void onMeasurementUploadProgress(Measurement measurement) {
    }

    public abstract void onFinished(ClientResponse clientResponse, Throwable error, e_2 testType);

    public abstract void onFinishedError(ClientResponse clientResponse, Throwable error, e_2 testType);
}
