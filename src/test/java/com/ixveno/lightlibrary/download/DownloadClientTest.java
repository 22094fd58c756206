/*
 * Downloads a file from the stub OSS server through DownloadClient and checks the progress, the
 * saved bytes and the failure path for an object that does not exist. The listener only records
 * the last file, error and progress into atomic fields, and the test polls those fields with
 * Await. The download runs asynchronously and reports through the listener.
 */
package com.ixveno.lightlibrary.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.download.client.DownloadClient;
import com.ixveno.lightlibrary.download.client.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.OssArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class DownloadClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Atomic holders let the listener write results from whatever thread the client calls back on
     * while the test thread polls them.
     */
    private final AtomicReference<File> finished = new AtomicReference<>();
    private final AtomicReference<Throwable> failed = new AtomicReference<>();
    /**
     * Starts at -1 so that reading 100 afterwards proves a progress callback actually arrived.
     */
    private final AtomicInteger progress = new AtomicInteger(-1);

    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onFail(Throwable error) {
            failed.set(error);
        }

        @Override
        public void onFinishDownload(File file) {
            finished.set(file);
        }

        @Override
        public void onStartDownload() {
        }

        @Override
        public void onProgress(int p) {
            progress.set(p);
        }
    };

    @Test
    public void aFileIsSavedWithProgressAndAMissingOneFails() throws Exception {
        // Fills 300,000 bytes with a pattern that repeats every 251 bytes. Any missing, extra or
        // shifted byte in the download therefore breaks assertArrayEquals.
        byte[] apk = new byte[300_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i % 251);
        }
        StubServer.oss.putObject("release/light.apk", apk, "application/vnd.android.package-archive");
        String dir = folder.getRoot().getAbsolutePath();

        new DownloadClient("", listener).downloadFile(OssArea.objectUrl("release/light.apk"), dir, "light.apk");
        // Waits for either outcome, so a failed download ends the wait and is reported by
        // assertNull instead of a timeout.
        Await.until(() -> finished.get() != null || failed.get() != null);
        assertNull(failed.get());
        assertEquals(100, progress.get());
        assertArrayEquals(apk, Files.readAllBytes(finished.get().toPath()));

        // Clears the finished file so that assertNull below proves the second download never
        // finished. failed is already known to be null from the first check.
        finished.set(null);
        new DownloadClient("", listener).downloadFile(OssArea.objectUrl("release/none.apk"), dir, "none.apk");
        Await.until(() -> failed.get() != null);
        assertNull(finished.get());
    }
}
