package com.valnolio.videoeditor;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.makevideo.imageeditor.IEManager;

import app.threading.StoragePaths;

import java.io.File;
import java.util.ArrayList;

public class DashboardManager extends Application {
    // Shared preferences instance
    public static SharedPreferences preferences;

    static
    {
        System.loadLibrary("reelmakingprocess");
    }

    // Editor for the shared preferences
    public static SharedPreferences.Editor editor;

    // Shared list of cached items
    public static final ArrayList cachedItems = new ArrayList<>();

    // Method to store the theme path in shared preferences
    public static void setThemePath(String itemPath) {
        // Save the theme path to shared preferences and commit the changes
        DashboardManager.editor.putString("theme", itemPath);
        DashboardManager.editor.commit();
    }

    // These are JNI methods, that interact with native code
    public static native String buildreel(String path);           // Native method for building reel
    public static native String buildthemeJNI(String theme);      // Native method for building theme
    public static native String buildanimationJNI(String animation); // Native method for building animation
    public static native String buildmusic(String music);         // Native method for building music
    public static native String enterbuildnumber(String buildNumber); // Native method for entering build number

    // Method to store the selected time index in shared preferences
    public static void setTime(int index) {
        // Save the time index to shared preferences and commit the changes
        DashboardManager.editor.putInt("time", index);
        DashboardManager.editor.commit();
    }

    // Method to store the theme photo index in shared preferences
    public static void setThemePhoto(int index) {
        // Save the theme photo index to shared preferences and commit the changes
        DashboardManager.editor.putInt("themephoto", index);
        DashboardManager.editor.commit();
    }

    // Method to store the animation path in shared preferences
    public static void setAnimationPath(String itemPath) {
        // Save the animation path to shared preferences and commit the changes
        DashboardManager.editor.putString("animation_path", itemPath);
        DashboardManager.editor.commit();
    }

    // Method to store the animation photo index in shared preferences
    public static void setAnimationPhoto(int index) {
        // Save the animation photo index to shared preferences and commit the changes
        DashboardManager.editor.putInt("animationphoto", index);
        DashboardManager.editor.commit();
    }

    // Method to read the music flag
    public static Boolean isMusic() {
        // Retrieve the "ismusic" value from shared preferences
        return DashboardManager.preferences.getBoolean("ismusic", false);
    }

    // Method to get the current theme photo index from shared preferences

    public static Integer getThemePhoto() {
        // Return the theme photo index from shared preferences
        return DashboardManager.preferences.getInt("themephoto", 0);
    }

    // Method to get the animation photo index from shared preferences

    public static Integer getAnimationPhoto() {
        // Return the animation photo index from shared preferences
        return DashboardManager.preferences.getInt("animationphoto", 0);
    }

    // Method to get the music file path from shared preferences

    public static String getMusic() {
        // Return the stored music file path from shared preferences, or null if not found
        return DashboardManager.preferences.getString("music", null);
    }

    /**
     * Returns the stored video time.
     */
    public static Integer getVideoTime() {
        return DashboardManager.preferences.getInt("videotime", 0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize the image editor library
        IEManager.getInstance().init(this);

        String mainFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                File.separator + "videostory";

        // Set the storage directory
        StoragePaths.storageDir = new File(mainFolderPath);

        MultiDex.install(this);

        // Preparing to store information
        DashboardManager.preferences = getSharedPreferences("photoslideshow", MODE_PRIVATE);
        DashboardManager.editor = DashboardManager.preferences.edit();
        DashboardManager.editor.commit();
    }
}
