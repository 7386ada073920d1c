/*
 * Stand-in for bzmedia's FFmpeg command runner (com.luoye.bzmedia.FFmpegCMDUtil, native FFmpeg).
 * It runs the one command the app gives, "ffmpeg -y -i <video> -ss <time> -vframes 1 <image>",
 * which writes the video's frame at <time> to the image file, through Android's
 * MediaMetadataRetriever. Other commands fail.
 */
package com.luoye.bzmedia;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FFmpegCMDUtil {

    public interface OnActionListener {
        void start();

        void progress(int progress, long progressTime);

        void fail(int code, String msg);

        void success();

        void cancel();
    }

    /**
     * Runs the command on the calling thread and reports through the listener; returns 0 on
     * success and -1 on failure.
     */
    public static int executeFFmpegCommand(String[] cmd, OnActionListener listener) {
        listener.start();
        String input = null;
        String output = null;
        long timeUs = 0;
        int frames = -1;
        boolean overwrite = false;
        try {
            for (int i = 1; i < cmd.length; i++) {
                switch (cmd[i]) {
                    case "-y":
                        overwrite = true;
                        break;
                    case "-i":
                        input = cmd[++i];
                        break;
                    case "-ss":
                        timeUs = parseTimeUs(cmd[++i]);
                        break;
                    case "-vframes":
                        frames = Integer.parseInt(cmd[++i]);
                        break;
                    default:
                        output = cmd[i];
                        break;
                }
            }
        } catch (RuntimeException e) {
            listener.fail(-1, "bad command: " + e);
            return -1;
        }
        if (input == null || output == null || frames != 1) {
            listener.fail(-1, "unsupported command");
            return -1;
        }
        File outFile = new File(output);
        if (outFile.exists() && !overwrite) {
            listener.fail(-1, output + " already exists");
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                listener.fail(-1, "no frame at " + timeUs + "us in " + input);
                return -1;
            }
            File dir = outFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            Bitmap.CompressFormat format = output.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(outFile)) {
                frame.compress(format, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            listener.fail(-1, String.valueOf(e.getMessage()));
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        listener.success();
        return 0;
    }

    /**
     * "hh:mm:ss[.xx]", "mm:ss" or seconds, as FFmpeg reads a time.
     */
    private static long parseTimeUs(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1000000);
    }
}
