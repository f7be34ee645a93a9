/*
 * Shows one of three drawable images as the layout background and lets the user cycle through them
 * or apply the current one as the device wallpaper. The img_id field is the state both button
 * handlers share: "next" advances it and repaints the layout, while "set" decodes that same
 * resource and hands it to WallpaperManager. A successful set disables the set button until
 * another image is chosen.
 */
package com.welrelio.wp.nature;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    int img_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the cycle at bg1.
        img_id = R.drawable.bg1;

        final Button btn_set_wp = findViewById(R.id.btn_set_wp);
        final Button btn_next = findViewById(R.id.btn_next);
        btn_set_wp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Setting wallpaper, please wait...", Toast.LENGTH_LONG).show();
                setMyWallpaper();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Cycles bg1 → bg2 → bg3 → bg1; the else branch catches bg3 and any other id, so
                // the cycle always returns to bg1.
                if(img_id == R.drawable.bg1){
                    img_id = R.drawable.bg2;
                }else if(img_id == R.drawable.bg2){
                    img_id = R.drawable.bg3;
                }else{
                    img_id = R.drawable.bg1;
                }
                // Re-enables setting, since a successful set disabled the button for the previous
                // image.
                btn_set_wp.setText("Set Wallpaper");
                btn_set_wp.setEnabled(true);
                ConstraintLayout cl = findViewById(R.id.cc);
                cl.setBackgroundResource(img_id);
            }
        });
    }

    public void setMyWallpaper(){
        Bitmap wallpaperBitmap = BitmapFactory.decodeResource(getResources(), img_id);
        WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
        final Button btn_set_wp = findViewById(R.id.btn_set_wp);
        try{
            wpm.setBitmap(wallpaperBitmap);
            Toast.makeText(this, "Wallpaper set successfully!", Toast.LENGTH_LONG).show();
            btn_set_wp.setText("Wallpaper set!");
            btn_set_wp.setEnabled(false);
        }catch(IOException ioe){
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
