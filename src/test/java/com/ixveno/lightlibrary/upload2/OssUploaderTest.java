/*
 * Uploads an image to the stub OSS server through OssUploader and checks the progress, the
 * server-assigned file id, the stored bytes and the returned URL. The uid, token and OSS endpoint
 * are saved beforehand because the uploader reads them from the application and from SpUtils. The
 * listener records results into atomics, and the test waits until success is recorded.
 */
package com.ixveno.lightlibrary.upload2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.util.SpUtils;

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
public class OssUploaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anImageGoesUpWithStsCredentialsReportsProgressAndGetsItsFileIdFromTheServerCallback() throws Exception {
        BaseApplication.app.setSPUid("1001");
        BaseApplication.app.setToken("token-1001");
        // Points the uploader at the stub server's OSS endpoint through the saved preference.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        byte[] image = new byte[200_000];
        for (int i = 0; i < image.length; i++) {
            // i * 31 is truncated to a byte, giving a varied 200,000-byte pattern, so any
            // corruption or reordering fails the byte comparison.
            image[i] = (byte) (i * 31);
        }
        File file = folder.newFile("photo.jpg");
        Files.write(file.toPath(), image);
        UploadBean bean = new UploadBean();
        bean.setFilePath(file.getAbsolutePath());
        bean.setFileType(1);
        bean.setModelName("diary");

        AtomicReference<UploadBean> uploaded = new AtomicReference<>();
        AtomicInteger lastProgress = new AtomicInteger(-1);
        OssUploader.getInstance(BaseApplication.app).uploadImage(bean, new UploadListener() {
            @Override
            public void uploadSuccess(UploadBean uploadBean) {
                uploaded.set(uploadBean);
            }

            @Override
            public void uploadFail(UploadBean uploadBean) {
                // Any failure callback raises an error carrying the uploader's error message.
                throw new AssertionError(uploadBean.getErrorMsg());
            }

            @Override
            public void onProgress(long fileSize, int f) {
                lastProgress.set(f);
            }
        });
        Await.until(() -> uploaded.get() != null);

        assertEquals(100, lastProgress.get());
        // A positive file id shows the server callback assigned one.
        assertTrue(uploaded.get().getFileId() > 0);
        // Takes the object key from the newest entry in the server's file list. The bytes stored
        // under that key and the URL built from it must match what was uploaded.
        String key = StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("object");
        assertArrayEquals(image, StubServer.oss.objects.get(key).data);
        assertEquals(OssArea.objectUrl(key), uploaded.get().getUrl());
    }
}
