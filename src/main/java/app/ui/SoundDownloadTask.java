/*
 * Downloads one sound file into the app's files directory on a background thread and, when the
 * file is new, has the owning activity continue with downloadSounds. doInBackground turns its
 * arguments into a String array for downloadFile, which reports percentages through
 * publishProgress and returns a status string. onPostExecute hands that string to handleResult on
 * the UI thread. The type picks which class the activity is cast to, 0 for ItemActivity and
 * anything else for MainActivity.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui2.BannerAdActivity;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SoundDownloadTask extends AsyncTask {
    /**
     * Read at each step, so it must stay fixed once the task starts.
     */
    public int type;
    /**
     * Typed as BannerAdActivity, which both MainActivity and ItemActivity pass through the
     * constructors below, and cast back per type.
     */
    public final BannerAdActivity activity;

    /**
     * Pairs an activity with a type without checking, so a mismatch surfaces only when a branch
     * casts the activity.
     */
    public SoundDownloadTask(BannerAdActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    /**
     * values[0] is the source URL and values[1] the file name under AirHornSound in the files dir.
     * Returns "true" only after a new download completes. Returns "false" when the file already
     * exists or any step throws (a partly written file is deleted), and "" when values or the URL
     * is null.
     */
    public final String downloadFile(String... values) {
        int type = this.type;
        String str = "";
        Object activity = this.activity;
        switch (type) {
            case 0:
                try {
                    if (values != null && values[0] != null) {
                        // Files go under a fixed AirHornSound folder in internal storage, the same
                        // folder in both branches, so either activity sees the other's downloads.
                        String filePath = ((ItemActivity) activity).getFilesDir().getAbsolutePath() + "/AirHornSound";
                        File soundDir = new File(filePath);
                        // mkdir creates only this last level. If it fails, the later
                        // FileOutputStream throws and the method returns "false".
                        if (!soundDir.exists()) {
                            soundDir.mkdir();
                        }
                        File file = new File(soundDir, values[1]);
                        String path = soundDir.toString();
                        String objectName = values[1];
                        String sourceUrl = values[0];
                        file.exists();
                        // An existing file of that name is taken as already downloaded, and no
                        // network work happens.
                        if (!file.exists()) {
                            URL url = new URL(values[0]);
                            String str2 = values[0];
                            // This connection is used only to read the content length. The bytes
                            // come from a second stream opened by openStream below.
                            URLConnection connection2 = url.openConnection();
                            connection2.connect();
                            int contentLength = connection2.getContentLength();
                            // Both streams close before the catch block runs, so the delete there
                            // acts on a closed file.
                            try (BufferedInputStream input = new BufferedInputStream(url.openStream());
                                    FileOutputStream output = new FileOutputStream(file.getPath())) {
                                // Reads up to 1024 bytes at a time. write uses the count actually
                                // read, so a short last chunk writes no stale bytes.
                                byte[] buffer = new byte[1024];
                                long offset = 0;
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    offset += (long) read;
                                    // Computed in long arithmetic so 100 times a large offset
                                    // cannot overflow. With a length of 4096, the first full chunk
                                    // gives 102400 / 4096 = 25 and the fourth gives 100.
                                    publishProgress(new Integer[]{Integer.valueOf((int) ((100 * offset) / ((long) contentLength)))});
                                    output.write(buffer, 0, read);
                                }
                                output.flush();
                            } catch (Exception e) {
                                // A partial file would pass the exists check on every later run.
                                file.delete();
                                // Rethrown to the outer catch, which turns the failure into
                                // "false".
                                throw e;
                            }
                            str = "true";
                            return str;
                        }
                        
                        return "false";
                    }
                    
                    return str;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    str = "false";
                }
                break;
            default:
                // Same steps as case 0, reading the files directory from MainActivity instead.
                try {
                    if (values != null && values[0] != null) {
                        String filePath2 = ((MainActivity) activity).getFilesDir().getAbsolutePath() + "/AirHornSound";
                        File soundDir2 = new File(filePath2);
                        if (!soundDir2.exists()) {
                            soundDir2.mkdir();
                        }
                        File file2 = new File(soundDir2, values[1]);
                        if (!file2.exists()) {
                            URL url2 = new URL(values[0]);
                            String str3 = values[0];
                            URLConnection connection3 = url2.openConnection();
                            connection3.connect();
                            int contentLength2 = connection3.getContentLength();
                            try (BufferedInputStream input2 = new BufferedInputStream(url2.openStream());
                                    FileOutputStream output2 = new FileOutputStream(file2.getPath())) {
                                byte[] data = new byte[1024];
                                long offset2 = 0;
                                while (true) {
                                    int read2 = input2.read(data);
                                    if (read2 == -1) {
                                        break;
                                    }
                                    offset2 += (long) read2;
                                    publishProgress(new Integer[]{Integer.valueOf((int) ((100 * offset2) / ((long) contentLength2)))});
                                    output2.write(data, 0, read2);
                                }
                                output2.flush();
                            } catch (Exception e) {
                                file2.delete();
                                throw e;
                            }
                            str = "true";
                            return str;
                        }
                        
                        return "false";
                    }
                    
                    return str;
                } catch (Exception e2) {
                    e2.getMessage();
                    e2.printStackTrace();
                    str = "false";
                }
                break;
        }
        // Reached only after an outer catch, so this returns "false".
        return str;
    }

    /**
     * Runs on the UI thread with the string from downloadFile, and only "true" triggers work. Type
     * 0 hides the progress layout before downloadSounds. Other types call downloadSounds, and any
     * failure there is only logged.
     */
    public final void handleResult(String download) {
        int type = this.type;
        Object activity = this.activity;
        switch (type) {
            case 0:
                super.onPostExecute(download);
                // downloadFile never returns null, so this comparison cannot fail on its argument,
                // and both "" and "false" do nothing.
                if (download.equalsIgnoreCase("true")) {
                    ((ItemActivity) activity).getClass();
                    ((ItemActivity) activity).progressContainer.setVisibility(8);
                    ((ItemActivity) activity).downloadSounds();
                }
                break;
            default:
                super.onPostExecute(download);
                try {
                    if (download.equalsIgnoreCase("true")) {
                        ((MainActivity) activity).downloadSounds();
                    }
                } catch (Exception e) {
                    Exception e2 = e;
                    e2.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] values) {
        switch (this.type) {
            case 0:
                // Copies the Object arguments into a String array. This throws ArrayStoreException
                // if any argument is not a String, and a null argument array throws before
                // downloadFile runs.
                return downloadFile(java.util.Arrays.copyOf(values, values.length, String[].class));
            default:
                return downloadFile(java.util.Arrays.copyOf(values, values.length, String[].class));
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.type) {
            case 0:
                handleResult((String) result);
                break;
            default:
                handleResult((String) result);
                break;
        }
    }

    /**
     * Type 1 routes every step to the MainActivity casts.
     */
    public SoundDownloadTask(MainActivity activity) {
        this(activity, 1);
    }

    /**
     * Type 0 routes every step to the ItemActivity casts, including hiding progressContainer.
     */
    public SoundDownloadTask(ItemActivity activity) {
        this(activity, 0);
        this.type = 0;
    }
}
