// Stand-in for Firebase Storage (firebase-storage, not served here): a path in the in-memory bucket; uploads keep the bytes, the download URL is a file Uri of a copy.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Stores the file's bytes at this path, replacing what was there. Only file:// Uris can be read here. */
    @NonNull
    public Task<UploadTask.TaskSnapshot> putFile(@NonNull Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return Tasks.forException(new IOException("Cannot read " + uri));
        }
        try (InputStream in = new FileInputStream(uri.getPath())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            synchronized (storage) {
                storage.objects.put(path, bytes.toByteArray());
            }
            return Tasks.forResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** A file Uri of the stored object (copied to the temp folder), so image loaders can open it. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        byte[] data;
        synchronized (storage) {
            data = storage.objects.get(path);
        }
        if (data == null) {
            return Tasks.forException(new IOException("Object does not exist at location."));
        }
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return Tasks.forResult(Uri.fromFile(file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
