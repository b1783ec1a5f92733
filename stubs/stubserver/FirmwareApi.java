package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in part: the card-reader firmware server (see StubServer), served under /ota/. It holds the
 * firmware releases of each reader model; a release's image starts with the line
 * "&lt;model&gt; firmware &lt;version&gt;" followed by the image data. GET /ota/firmware/{version} sends
 * an image: the BBPOS OTA controller stand-in fetches its target version there, and the gateway's
 * reader records name the newest release of their model, with this URL, as their latestFirmware.
 */
final class FirmwareApi {
    /** One firmware release of a reader model. */
    static final class Release {
        final String model;
        final String version;
        final String title;
        final String message;
        final String releaseDate;
        final byte[] image;

        Release(String model, String version, String title, String message, String releaseDate) {
            this.model = model;
            this.version = version;
            this.title = title;
            this.message = message;
            this.releaseDate = releaseDate;
            byte[] header = (model + " firmware " + version + "\n").getBytes(StandardCharsets.US_ASCII);
            image = new byte[header.length + 32 * 1024];
            System.arraycopy(header, 0, image, 0, header.length);
            // The image data: a fixed sequence seeded by the version, so each release has its own.
            int seed = version.hashCode();
            for (int i = header.length; i < image.length; i++) {
                seed = seed * 1103515245 + 12345;
                image[i] = (byte) (seed >>> 16);
            }
        }
    }

    private final String base;
    /** Releases by version, oldest first within each model. */
    private final Map<String, Release> releases = new LinkedHashMap<>();

    FirmwareApi(String base) {
        this.base = base;
        String message = "Keep the reader charged and near this device while it updates.";
        // The versions the payments SDK asks of a B200, a B250 and the B250's CHB20F variant.
        add(new Release("B200", "1.00.02.27.f976e5dd", "Update Your Card Reader", message, "2023-01-16"));
        add(new Release("B250", "1.00.02.24.97c2dde6", "Update Your Card Reader", message, "2023-01-16"));
        add(new Release("CHB20F", "2.00.00.06", "Update Your Card Reader Now", message, "2023-09-29"));
        add(new Release("B350", "00.02", "Update Your Card Reader", message, "2024-03-04"));
    }

    private void add(Release release) {
        releases.put(release.version, release);
    }

    /** The newest release of a model as a reader record's latestFirmware, or null when it has none. */
    JsonObject latest(String model) {
        Release latest = null;
        for (Release r : releases.values()) {
            if (r.model.equals(model)) {
                latest = r;
            }
        }
        return latest == null ? null : Json.obj("version", latest.version, "fileUrl", base + "firmware/" + latest.version,
                "title", latest.title, "message", latest.message, "releaseDate", latest.releaseDate);
    }

    StubServer.Reply handle(StubServer.Call call) {
        if (call.is("GET", 2) && "firmware".equals(call.seg(0))) {
            Release release = releases.get(call.seg(1));
            if (release != null) {
                return new StubServer.Reply(200, "application/octet-stream", release.image);
            }
            return GatewayApi.error(404, "Firmware not found.");
        }
        return GatewayApi.error(404, "Not found.");
    }
}
