/*
 * Decodes the image file whose path comes in the "path" intent extra into a full-screen ImageView,
 * and lets a back button close the screen the same way the system back key does.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;
import app.photoframe.listeners.AdDismissListener;

/** Shows the saved picture named by the "path" extra over the whole screen. */
public class FullScreenActivity extends AdDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        ImageView imageView = findViewById(R.id.imageViewFullScreen);
        // decodeFile returns null when the file can't be decoded, and a null bitmap just leaves
        // the view blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed means a tap behaves exactly like the back key,
                // including any override up the class chain.
                onBackPressed();
            }
        });
    }
}
