/*
 * onCreate turns the extensions extra into a filter and opens the external storage root.
 * showFolder rebuilds two parallel lists, the File entries and their labels, and a click on a row
 * either opens a folder or passes a file to returnFile. returnFile reads the whole file into
 * memory, stores it Base64 encoded in the static field and finishes with the result intent. Back
 * climbs folders until it reaches the starting root.
 */
package com.selvitia.toolyt.fileExplorer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File picker. Lists the folders and the files of the current folder whose extension is in the
 * pipe-separated "extensions" extra (".pdf|.doc" or "pdf|doc"; empty shows every file). Picking a
 * file returns RESULT_OK with its folder under Config.FILE_PATH and its name under
 * Config.FILE_NAME and Config.FileName; the content, Base64 encoded, is left in base64String.
 */
public class FileExplorer extends AppCompatActivity {

    /** Content of the last picked file; callers read it in onActivityResult. */
    public static String base64String = "";

    /**
     * Label of the row that leads up to the parent folder.
     */
    private static final String PARENT = "..";

    /**
     * The folder shown now; onBackPressed compares it with the storage root.
     */
    private File currentDir;
    /**
     * Lower-case extensions without their dot; an empty list turns the filter off.
     */
    private List<String> extensions = new ArrayList<>();
    /**
     * Kept in step with names by showFolder: names entry i is the label of files entry i.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvCurrentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_explorer);
        tvCurrentPath = findViewById(R.id.tv_current_path);
        ListView fileList = findViewById(R.id.file_list);

        // For example, ".PDF| doc" becomes "pdf" and "doc"; a missing extra leaves the filter
        // empty.
        String extra = getIntent().getStringExtra("extensions");
        if (extra != null) {
            // The pipe is escaped because split takes a regex, and a bare | there would match the
            // empty string.
            for (String extension : extra.split("\\|")) {
                String clean = extension.trim().toLowerCase(Locale.ENGLISH);
                if (clean.startsWith(".")) {
                    clean = clean.substring(1);
                }
                // Drops empty pieces such as the middle of "pdf||doc" or a lone ".".
                if (!clean.isEmpty()) {
                    extensions.add(clean);
                }
            }
        }

        // The adapter wraps the names list itself, so showFolder edits that list in place and then
        // notifies the adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        fileList.setAdapter(adapter);
        fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes files exactly as it indexes the labels on screen.
                File file = files.get(position);
                if (file.isDirectory()) {
                    showFolder(file);
                } else {
                    returnFile(file);
                }
            }
        });

        // The starting folder, which is also where Back leaves the picker.
        showFolder(Environment.getExternalStorageDirectory());
    }

    private void showFolder(File folder) {
        currentDir = folder;
        tvCurrentPath.setText(folder.getAbsolutePath());
        files.clear();
        names.clear();
        // The filesystem root has no parent and gets no ".." row; when the row exists, it is
        // always first.
        if (folder.getParentFile() != null) {
            files.add(folder.getParentFile());
            names.add(PARENT);
        }
        // listFiles returns null when the folder cannot be read, and the list then shows only the
        // ".." row.
        File[] children = folder.listFiles();
        if (children != null) {
            // File ordering compares pathnames, so folders and files are mixed in name order
            // rather than grouped.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isHidden()) {
                    continue;
                }
                if (child.isDirectory()) {
                    files.add(child);
                    // Folders always show, whatever the filter, and the trailing slash marks them.
                    names.add(child.getName() + "/");
                } else if (isAllowed(child.getName())) {
                    files.add(child);
                    names.add(child.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isAllowed(String fileName) {
        if (extensions.isEmpty()) {
            return true;
        }
        // For example, "report.final.PDF" yields "pdf" and passes a "pdf" filter, while "README"
        // has no dot and is rejected whenever a filter is set.
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && extensions.contains(fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH));
    }

    private void returnFile(File file) {
        // The whole file is held in memory, and the Base64 text adds about a third more.
        try (InputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            // Base64.DEFAULT wraps the output with line breaks; NO_WRAP would give a single line.
            base64String = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // getParent gives the folder as a path string, without the file name.
        result.putExtra(Config.FILE_PATH, file.getParent());
        result.putExtra(Config.FILE_NAME, file.getName());
        result.putExtra(Config.FileName, file.getName());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one folder first and leaves only from the starting folder.
        if (currentDir != null && !currentDir.equals(Environment.getExternalStorageDirectory())
                && currentDir.getParentFile() != null) {
            // Steps up only while the current folder differs from the storage root and still has a
            // parent.
            showFolder(currentDir.getParentFile());
        } else {
            // The caller sees a cancel with no data intent.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
