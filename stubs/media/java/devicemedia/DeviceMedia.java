// Test-side device media stand-in: the entry point that the start and the tests call (the app never
// does). install registers the MediaStore provider for authority "media" and the document picker's
// storage provider, and gives Robolectric's MediaPlayer each clip's real duration; addFolder places a
// folder of media files on the emulated external storage and indexes them, as a phone's media
// scanner would.
package devicemedia;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class DeviceMedia {

    private static MediaStoreProvider provider;
    // Descriptors that the provider opened, with their files (a decoder is handed only the descriptor).
    private static final Map<FileDescriptor, File> OPENED = Collections.synchronizedMap(new WeakHashMap<>());

    private DeviceMedia() {
    }

    /**
     * Registers the media and storage documents providers (in the application, as Robolectric runs
     * providers) and the MediaPlayer hook for the running test, and makes getExternalStorageDirectory
     * the root of the public directories. The first call in a test also adds the folder named by the
     * system property "media" (-Dmedia=DIR), if set.
     */
    public static void install(Context context) {
        hookPlayer();
        // A phone has one external storage root; Robolectric gives getExternalStorageDirectory and
        // getExternalStoragePublicDirectory two, so the stand-in makes the first the second's root.
        File root = Environment.getExternalStoragePublicDirectory(null);
        if (root != null) {
            ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        }
        // FileProvider keeps the roots it read first for the whole process, while Robolectric gives
        // each test new storage folders: each test's FileProvider reads its own, as on a new device.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Uri media = Uri.parse("content://" + MediaStore.AUTHORITY);
        if (provider != null && ShadowContentResolver.getProvider(media) == provider) {
            return;
        }
        if (provider != null) {
            // The previous test's provider.
            provider.shutdown();
        }
        provider = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The picker's documents provider, known to the package manager as a phone's system one is.
        ProviderInfo documents = new ProviderInfo();
        documents.authority = StorageDocumentsProvider.AUTHORITY;
        documents.packageName = context.getPackageName();
        documents.name = StorageDocumentsProvider.class.getName();
        documents.exported = documents.grantUriPermissions = true;
        documents.readPermission = documents.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(StorageDocumentsProvider.class).create(documents);
        ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
        packages.addOrUpdateProvider(documents);
        packages.addIntentFilterForProvider(new ComponentName(documents.packageName, documents.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        String folder = System.getProperty("media");
        if (folder != null && !folder.isEmpty()) {
            addFolder(new File(folder));
        }
    }

    /**
     * Copies the folder's tree onto the emulated external storage (DIR/Trips/a.mp4 becomes
     * <external>/Trips/a.mp4) and indexes every file copied.
     */
    public static void addFolder(File dir) {
        copyTree(dir, Environment.getExternalStorageDirectory());
    }

    /** Indexes one file already on the device, as the media scanner does; returns its content Uri. */
    public static Uri index(File file) {
        return provider.index(file);
    }

    private static void copyTree(File from, File to) {
        File[] children = from.listFiles();
        if (children == null) {
            throw new IllegalArgumentException("Not a folder: " + from);
        }
        Arrays.sort(children);
        to.mkdirs();
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyTree(child, target);
            } else {
                try {
                    Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                            StandardCopyOption.COPY_ATTRIBUTES);
                } catch (IOException e) {
                    throw new IllegalStateException("Failed to copy " + child, e);
                }
                index(target);
            }
        }
    }

    /** Robolectric's MediaPlayer learns each source's duration from the file, by ffprobe. */
    static void hookPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            String source = ReflectionHelpers.getField(dataSource, "dataSource");
            MediaProbe.Info info = MediaProbe.probe(fileOf(RuntimeEnvironment.getApplication(), Uri.parse(source)));
            return info == null ? null : new ShadowMediaPlayer.MediaInfo((int) Math.max(info.durationMs, 0), 0);
        });
        // A player given a descriptor is given the descriptor's file as its source.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            File file = fileOf(fd);
            return file != null ? file.getAbsolutePath() : fd + "@" + offset;
        });
    }

    static void opened(FileDescriptor fd, File file) {
        OPENED.put(fd, file);
    }

    /**
     * The file that a source Uri plays from: a path for file Uris and plain paths, the _data column
     * for providers that keep one (MediaStore), else the file behind the descriptor the provider
     * opens. Null when it cannot be found.
     */
    static File fileOf(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new File(uri.toString());
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        if (provider != null && MediaStore.AUTHORITY.equals(uri.getAuthority())) {
            return provider.fileOf(uri);
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return new File(cursor.getString(column));
            }
        } catch (RuntimeException e) {
            // Providers such as FileProvider have no _data column.
        }
        ParcelFileDescriptor descriptor;
        try {
            descriptor = resolver.openFileDescriptor(uri, "r");
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (descriptor == null) {
            return null;
        }
        File file = fileOf(descriptor.getFileDescriptor());
        try {
            descriptor.close();
        } catch (IOException | RuntimeException e) {
            // Robolectric closes descriptors by reflection into java.io, which needs
            // --add-opens java.base/java.io=ALL-UNNAMED on Java 17.
        }
        return file;
    }

    /**
     * The file behind an open descriptor: known when this provider opened it, else read from
     * /proc/self/fd when the JVM lets the descriptor's number be read, else a copy of its bytes.
     */
    static File fileOf(FileDescriptor fd) {
        File file = OPENED.get(fd);
        if (file != null) {
            return file;
        }
        try {
            int number = ReflectionHelpers.getField(fd, "fd");
            file = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number)).toFile();
            if (file.isFile()) {
                return file;
            }
        } catch (Exception e) {
            // java.io is not opened to reflection on this JVM.
        }
        try {
            // Positional reads leave the descriptor's own position alone; the stream is not closed
            // because closing it would close the caller's descriptor.
            FileChannel channel = new FileInputStream(fd).getChannel();
            File copy = File.createTempFile("devicemedia", ".media");
            copy.deleteOnExit();
            try (OutputStream out = new FileOutputStream(copy)) {
                ByteBuffer buffer = ByteBuffer.allocate(65536);
                long position = 0;
                int n;
                while ((n = channel.read(buffer, position)) > 0) {
                    out.write(buffer.array(), 0, n);
                    buffer.clear();
                    position += n;
                }
            }
            return copy;
        } catch (IOException e) {
            return null;
        }
    }
}
