/*
 * download starts one BitmapDownloaderTask per call, with no caching, so each call fetches again.
 * The task opens the URL on a worker thread with 15-second connect and read timeouts and decodes
 * the stream with BitmapFactory. onPostExecute sets the result on the main thread. On any failure
 * the error is logged and the view keeps what it showed.
 */
package com.evlelor.edutechmiles.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from a URL in the background and shows it in the given ImageView.
 */
public class ImageDownloader {

    public void download(String url, ImageView imageView) {
        new BitmapDownloaderTask(imageView).execute(url);
    }

    class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {

        private final ImageView imageView;

        public BitmapDownloaderTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // Only the first URL passed to execute is used.
                conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                InputStream is = conn.getInputStream();
                // Returns null for data it cannot decode, which onPostExecute then skips.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                return bitmap;
            } catch (IOException e) {
                Log.e("ImageDownloader", "Error while retrieving bitmap from " + params[0] + " " + e.toString());
                return null;
            } finally {
                if (conn != null) {
                    // Runs on success and failure alike, releasing the connection.
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Setting the bitmap here, not in doInBackground, keeps view access on the main
                // thread.
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
