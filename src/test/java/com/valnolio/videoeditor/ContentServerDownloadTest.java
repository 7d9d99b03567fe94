package com.valnolio.videoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Every kind of URL the app builds on its content server base is served with the file's bytes.
public class ContentServerDownloadTest {
    private static final File CONTENT = new File("stubs/content");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, CONTENT);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void servesEachKindOfDownload() throws Exception {
        String id = String.format("%07d", 1);
        List<String> paths = new ArrayList<>(List.of("data/reel/image/" + id + ".jpg", "data/reel/video/" + id + ".mp4",
                "data/reel/zip/" + id + ".zip", "theme_music_1.mp3", "theme2.png", "livedesign2.zip"));
        // The online music tabs fetch category + "/" + path of each entry of their raw list.
        for (File list : new File("src/main/res/raw").listFiles((dir, name) -> name.endsWith(".json"))) {
            JSONArray categories = new JSONObject(Files.readString(list.toPath())).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject entry = categories.getJSONObject(i);
                paths.add(entry.getString("category") + "/" + entry.getString("path"));
            }
        }
        String base = System.getProperty("content.server.url");
        for (String path : paths) {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            byte[] expected = Files.readAllBytes(new File(CONTENT, path).toPath());
            assertEquals(path, 200, connection.getResponseCode());
            assertEquals(path, expected.length, connection.getContentLength());
            try (InputStream body = connection.getInputStream()) {
                assertArrayEquals(path, expected, body.readAllBytes());
            }
        }
        assertEquals(26 + 6, paths.size());
        assertEquals(404, ((HttpURLConnection) new URL(base + "data/reel/image/0000099.jpg").openConnection()).getResponseCode());
    }
}
