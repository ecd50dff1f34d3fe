/*
 * Stand-in for uCrop's crop screen (not served): crops the picture's centre to the aspect ratio,
 * scales it down to the maximum size, writes it to the output as JPEG and returns RESULT_OK.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("output");
        try (InputStream input = getContentResolver().openInputStream(intent.getParcelableExtra("source"));
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap source = BitmapFactory.decodeStream(input);
            float ratio = intent.getFloatExtra("aspectX", 1) / intent.getFloatExtra("aspectY", 1);
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
            int height = Math.min(source.getHeight(), Math.round(width / ratio));
            float scale = Math.min(1, Math.min(intent.getIntExtra("maxWidth", width) / (float) width,
                    intent.getIntExtra("maxHeight", height) / (float) height));
            Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            Bitmap.createScaledBitmap(crop, Math.round(width * scale), Math.round(height * scale), true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Real uCrop also returns the crop's size and offsets under its own keys.
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (Exception e) {
            // On failure real uCrop returns RESULT_ERROR with the throwable; here the result stays
            // canceled.
            e.printStackTrace();
        }
        finish();
    }
}
