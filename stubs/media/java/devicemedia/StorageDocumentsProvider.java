// Test-side device media stand-in: the phone's external storage documents provider (authority
// "com.android.externalstorage.documents"), whose Uris the system document picker hands back and
// which Robolectric lacks. A document id is "primary:" and a path under the external storage root;
// the provider describes, lists and opens the files there.
package devicemedia;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Only describing, listing and opening are overridden, so creating, renaming or deleting a
 * document falls to DocumentsProvider's defaults, which throw UnsupportedOperationException, where
 * the real provider carries them out.
 */
public class StorageDocumentsProvider extends DocumentsProvider {

    static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT = "primary";
    /**
     * Roots carry only id, document id and title; the real provider also reports flags, icon and
     * available bytes, so this root advertises no create or search support.
     */
    private static final String[] ROOT_COLUMNS = {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE};
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_SIZE, Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor roots = new MatrixCursor(projection != null ? projection : ROOT_COLUMNS);
        roots.newRow().add(Root.COLUMN_ROOT_ID, ROOT).add(Root.COLUMN_DOCUMENT_ID, ROOT + ":")
                .add(Root.COLUMN_TITLE, "Internal storage");
        return roots;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        add(cursor, documentId, fileOf(documentId));
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder)
            throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        String parent = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
        File[] children = fileOf(parentDocumentId).listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            add(cursor, parent + children[i].getName(), children[i]);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        File file = fileOf(documentId);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        DeviceMedia.opened(descriptor.getFileDescriptor(), file);
        return descriptor;
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        String[] split = documentId.split(":", 2);
        File file = new File(Environment.getExternalStorageDirectory(), split.length > 1 ? split[1] : "");
        if (!ROOT.equals(split[0]) || !file.exists()) {
            throw new FileNotFoundException("No document " + documentId);
        }
        return file;
    }

    private static void add(MatrixCursor cursor, String documentId, File file) {
        String name = file.getName();
        // MIME types come from MediaStoreProvider's table keyed by lowercase extension, with
        // application/octet-stream for anything missing, while the real provider asks the
        // platform's MIME type map.
        String mimeType = file.isDirectory() ? Document.MIME_TYPE_DIR : MediaStoreProvider.MIME_TYPES.get(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, name)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_MIME_TYPE, mimeType != null ? mimeType : "application/octet-stream")
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }
}
