package com.solnelia.baseapp.FileManager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.solnelia.app.R;

import org.json.JSONObject;

import java.io.File;

/**
 * Lists the files that downloads saved in the storage folder and opens the tapped one with the
 * MIME type that StoreActivity stored for it in "My_map".
 */
public class MyFileManager extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_manager);
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "solnelia");
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or cannot be read. An empty array then
        // gives an empty list instead of a crash in the loop below.
        if (files == null) {
            files = new File[0];
        }
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The click lambda needs an effectively final reference, and files is reassigned above.
        // Both the adapter and the lambda use the same array, so row position n always maps to
        // files[n].
        File[] shown = files;
        list.setOnItemClickListener((parent, view, position, id) -> openFile(shown[position]));
    }

    private void openFile(File file) {
        String mimeType = "*/*";
        try {
            JSONObject map = new JSONObject(getSharedPreferences("MyVariables", MODE_PRIVATE).getString("My_map", "{}"));
            mimeType = map.optString(file.getName(), mimeType);
        } catch (Exception ignored) {
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths that
        // the provider with this authority is set up to share.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.solnelia.app.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // Without this grant, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, "Open File"));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the intent.
            Toast.makeText(this, "برنامه ای برای باز کردن این فایل در گوشی شما یافت نشد", Toast.LENGTH_LONG).show();
        }
    }
}
