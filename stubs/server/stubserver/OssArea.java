// Part of the backend stand-in (test-only): the OSS side. It hands out STS credentials whose
// endpoint is this server, named "localhost" so that the OSS client addresses it like a bucket's own
// domain (path = object key), stores objects sent by PUT or by multipart upload, makes the upload
// callback the request asks for, registers the uploaded file, and serves stored objects by GET.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class OssArea {
    /** A stored object. */
    public static final class StoredObject {
        public final byte[] data;
        public final String contentType;
        public final String etag;

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
            this.etag = md5(data);
        }
    }

    /** The bucket this server holds, named in new credentials and in upload callbacks. */
    public volatile String bucket = "light-test";
    /** Issued credentials by access key id: the STS request's fields plus the key's secret. */
    public final Map<String, Map<String, String>> credentials = new ConcurrentHashMap<>();
    /** Objects by key. */
    public final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    /** Files registered by upload callbacks, in order: the callback's fields plus fileID and url. */
    public final List<Map<String, String>> files = new CopyOnWriteArrayList<>();

    /** Set by a test: object uploads are refused (403), as when the bucket denies the key. */
    public volatile boolean refuseUploads;
    /** Set by a test: object requests wait until it is counted down, e.g. until a screen is up. */
    public volatile CountDownLatch gate = new CountDownLatch(0);

    private final AtomicInteger nextFileId = new AtomicInteger(1);
    /** Multipart uploads in progress by upload id. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    private static final class Upload {
        final String key;
        final String contentType;
        final Map<Integer, StoredObject> parts = new ConcurrentHashMap<>();

        Upload(String key, String contentType) {
            this.key = key;
            this.contentType = contentType;
        }
    }

    void register() {
        StubServer.route("POST", "api/oss/sts", this::sts);
        StubServer.route("POST", "old-app/oss/callback", this::uploadCallback);
        StubServer.route("POST", "legacy/oss/callback", this::uploadCallback);
        StubServer.route("POST", "old-demo/oss/callback", this::uploadCallback);
    }

    /** Stores an object, e.g. a file for a download test. */
    public void putObject(String key, byte[] data, String contentType) {
        objects.put(key, new StoredObject(data, contentType));
    }

    /**
     * The OSS endpoint of this server, e.g. "http://localhost:41234". The app builds its OSS client
     * from the endpoint stored in preferences (SP_OSS / SP_ENDPOINT) before it first asks for
     * credentials, so a test stores this value there first.
     */
    public static String endpoint() {
        return "http://localhost:" + URI.create(StubServer.baseUrl()).getPort();
    }

    /** The URL of a file registered by an upload callback, by its id; "" for none. */
    String fileUrl(String fileId) {
        for (Map<String, String> file : files) {
            if (file.get("fileID").equals(fileId)) {
                return file.get("url");
            }
        }
        return "";
    }

    /** The URL a stored object is downloaded from. */
    public static String objectUrl(String key) {
        return StubServer.baseUrl() + key;
    }

    /**
     * Stores a plain grey PNG at a key where the real server keeps an image that it draws (a
     * group's poster or a share image), unless one is there, and returns its URL.
     */
    String placeholder(String key) {
        objects.computeIfAbsent(key, k -> {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xCCCCCC);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new StoredObject(png.toByteArray(), "image/png");
        });
        return objectUrl(key);
    }

    private Response sts(Request request) {
        String accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> issued = new TreeMap<>(request.params);
        issued.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        issued.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
        credentials.put(accessKeyId, issued);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> answer = new TreeMap<>();
        answer.put("accessKeyID", accessKeyId);
        answer.put("accessKeySecret", issued.get("accessKeySecret"));
        answer.put("securityToken", issued.get("securityToken"));
        answer.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        answer.put("bucket", bucket);
        answer.put("endpoint", endpoint());
        return Response.json(answer);
    }

    /** The app server's side of an upload callback: registers the file and gives it an id. */
    private Response uploadCallback(Request request) {
        // The body is form-shaped whatever callbackBodyType says.
        Map<String, String> file = register(new TreeMap<>(Request.parseForm(request.bodyText())));
        Map<String, Object> answer = Response.ok();
        answer.put("fileID", Integer.parseInt(file.get("fileID")));
        answer.put("url", file.get("url"));
        answer.put("sn", file.get("sn"));
        return Response.json(answer);
    }

    /** Registers an uploaded file (its fields name the "object") with a new id and its url. */
    private Map<String, String> register(Map<String, String> file) {
        file.put("fileID", String.valueOf(nextFileId.getAndIncrement()));
        file.put("url", objectUrl(file.get("object")));
        files.add(file);
        return file;
    }

    /** Stores an object and registers it as a file, as an upload and its callback do; returns the file id. */
    public String putFile(String key, byte[] data, String contentType) {
        putObject(key, data, contentType);
        Map<String, String> file = new TreeMap<>();
        file.put("object", key);
        return register(file).get("fileID");
    }

    /** Object requests, path = object key, as the OSS client sends them. */
    Response handleObject(Request request) throws IOException {
        String key = request.path;
        String uploadId = request.query.get("uploadId");
        try {
            gate.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (refuseUploads && !request.method.equals("GET")) {
            return error(403, "AccessDenied", "The bucket refuses uploads.");
        }
        switch (request.method) {
            case "GET":
                if (uploadId != null) {
                    return listParts(key, uploadId);
                }
                StoredObject object = objects.get(key);
                if (object == null) {
                    return error(404, "NoSuchKey", "The specified key does not exist.");
                }
                return new Response(200, object.contentType, object.data).header("ETag", quoted(object.etag));
            case "PUT":
                if (uploadId != null) {
                    Upload upload = uploads.get(uploadId);
                    if (upload == null) {
                        return error(404, "NoSuchUpload", "The specified upload does not exist.");
                    }
                    StoredObject part = new StoredObject(request.body, null);
                    upload.parts.put(Integer.parseInt(request.query.get("partNumber")), part);
                    return new Response(200, null, new byte[0]).header("ETag", quoted(part.etag));
                }
                return store(request, key, request.body, request.headers.get("content-type"));
            case "POST":
                if (request.query.containsKey("uploads")) {
                    String newId = UUID.randomUUID().toString().replace("-", "");
                    uploads.put(newId, new Upload(key, request.headers.get("content-type")));
                    return Response.xml(200, "<InitiateMultipartUploadResult><Bucket>" + xml(bucket)
                            + "</Bucket><Key>" + xml(key) + "</Key><UploadId>" + newId
                            + "</UploadId></InitiateMultipartUploadResult>");
                }
                if (uploadId != null) {
                    return completeUpload(request, key, uploadId);
                }
                // The app downloads a long video by posting the signed-in user's fields to its URL.
                StoredObject posted = objects.get(key);
                if (posted != null && StubServer.userApi.signedIn(request) != null) {
                    return new Response(200, posted.contentType, posted.data);
                }
                break;
            case "DELETE":
                if (uploadId != null) {
                    uploads.remove(uploadId);
                    return new Response(204, null, new byte[0]);
                }
                objects.remove(key);
                return new Response(204, null, new byte[0]);
            default:
                break;
        }
        return error(405, "MethodNotAllowed", request.method + " " + request.path);
    }

    private Response listParts(String key, String uploadId) {
        Upload upload = uploads.get(uploadId);
        if (upload == null) {
            return error(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder xml = new StringBuilder("<ListPartsResult><Bucket>").append(xml(bucket))
                .append("</Bucket><Key>").append(xml(key)).append("</Key><UploadId>").append(uploadId)
                .append("</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts>")
                .append("<IsTruncated>false</IsTruncated>");
        for (Map.Entry<Integer, StoredObject> part : new TreeMap<>(upload.parts).entrySet()) {
            xml.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><LastModified>")
                    .append(iso.format(new Date())).append("</LastModified><ETag>")
                    .append(quoted(part.getValue().etag)).append("</ETag><Size>")
                    .append(part.getValue().data.length).append("</Size></Part>");
        }
        return Response.xml(200, xml.append("</ListPartsResult>").toString());
    }

    private Response completeUpload(Request request, String key, String uploadId) throws IOException {
        Upload upload = uploads.get(uploadId);
        if (upload == null || !key.equals(upload.key)) {
            return error(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Matcher partNumber = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(request.bodyText());
        while (partNumber.find()) {
            StoredObject part = upload.parts.get(Integer.parseInt(partNumber.group(1)));
            if (part == null) {
                return error(400, "InvalidPart", "Part " + partNumber.group(1) + " was not uploaded.");
            }
            data.write(part.data);
        }
        uploads.remove(uploadId);
        return store(request, key, data.toByteArray(), upload.contentType);
    }

    /** Stores the object, then answers with the callback's answer when the request asks for one. */
    private Response store(Request request, String key, byte[] data, String contentType)
            throws IOException {
        StoredObject object = new StoredObject(data, contentType);
        objects.put(key, object);
        String callback = request.headers.get("x-oss-callback");
        if (callback == null) {
            if (request.method.equals("POST")) {
                return Response.xml(200, "<CompleteMultipartUploadResult><Bucket>" + xml(bucket)
                        + "</Bucket><Key>" + xml(key) + "</Key><ETag>" + quoted(object.etag)
                        + "</ETag></CompleteMultipartUploadResult>").header("ETag", quoted(object.etag));
            }
            return new Response(200, null, new byte[0]).header("ETag", quoted(object.etag));
        }
        JsonObject params = JsonParser.parseString(
                new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> vars = new TreeMap<>();
        vars.put("bucket", bucket);
        vars.put("object", key);
        vars.put("etag", object.etag);
        vars.put("size", String.valueOf(data.length));
        vars.put("mimeType", contentType == null ? "" : contentType);
        Matcher var = Pattern.compile("\\$\\{([^}]*)}").matcher(params.get("callbackBody").getAsString());
        StringBuffer body = new StringBuffer();
        while (var.find()) {
            String value = vars.containsKey(var.group(1)) ? vars.get(var.group(1)) : "";
            var.appendReplacement(body, Matcher.quoteReplacement(URLEncoder.encode(value, "UTF-8")));
        }
        var.appendTail(body);
        String bodyType = params.has("callbackBodyType")
                ? params.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded";
        HttpURLConnection connection = (HttpURLConnection) new URL(params.get("callbackUrl").getAsString()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", bodyType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status != 200) {
            connection.disconnect();
            return error(203, "CallbackFailed", "The callback server answered " + status + ".");
        }
        byte[] answer = StubServer.readAll(connection.getInputStream());
        connection.disconnect();
        return new Response(200, "application/json", answer).header("ETag", quoted(object.etag));
    }

    private static Response error(int status, String code, String message) {
        return Response.xml(status, "<Error><Code>" + code + "</Code><Message>" + xml(message)
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String quoted(String etag) {
        return "\"" + etag + "\"";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
