package com.pririrel.karatetraininginbrief.database;

import com.pririrel.karatetraininginbrief.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseInstaller {

    /**
     * savePath must be the file DatabaseHelper opens: the context's database path of "Cartoon.sql".
     */
    public static void copyFromAssets(String savePath) {
        try {
            OutputStream outFileStream = new FileOutputStream(savePath);

            byte[] buf = new byte[1024];
            int len;
            // Depends on SplashActivity.cachedStream being set before this runs; if it is null the
            // read throws and the catch drops the partial file.
            InputStream stream =SplashActivity.cachedStream;
            // read returns -1 at end of stream, which the > 0 test ends on.
            while ((len = stream.read(buf)) > 0) {
                outFileStream.write(buf, 0, len);
            }

            stream.close();

            outFileStream.flush();

            outFileStream.close();
        } catch(Exception exp) {
            // A partial copy is not kept as installed: the next resume copies again.
            new File(savePath).delete();
        }
    }

}
