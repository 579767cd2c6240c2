// Stand-in for the UMS pay plugin's entry screen (pay type 5), a billing service that no registry serves.
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain stand-in of the UMS pay plugin: it closes at once, unpaid (RESULT_CANCELED). Only a test's
 * own setPaid(true) makes it pay: as a provider does, it calls the notify address (third "|" field
 * of extra "xml") so that the server has the order as paid, and closes with RESULT_OK.
 */
public class Initialize extends Activity {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String notify = getIntent().getStringExtra("xml").split("\\|")[2];
        if (!paid) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(notify).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK);
        finish();
    }
}
