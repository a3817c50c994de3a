/*
 * Full-screen image viewer. It reads a serialized list of LinkInfo and a start position from the
 * launching intent, then pages through the images with an ImagePagerAdapter. A page listener keeps
 * the title text in step with the visible page by showing that item's id. The toolbar is a public
 * static field, so other code can reach it while this activity exists.
 */
package download.video.downloader.free.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import app.browse.ImagePagerAdapter;
import app.storage.model.LinkInfo;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.HackyViewPager;
import holi.photo.frame.editor.R;

import java.util.ArrayList;

public class FullImageActivity extends AppCompatActivity {
    ImageView backButton;
    TextView titleView;
    public static LinearLayout toolbar;
    HackyViewPager pager;
    ImagePagerAdapter imageAdapter;
    ArrayList<LinkInfo> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar=findViewById(R.id.toolbar);
        backButton=findViewById(R.id.iv_back);
        titleView=findViewById(R.id.tv_image_title);
        pager=findViewById(R.id.pager);

        // The caller must put an ArrayList of LinkInfo under the key arraylist; getExtras()
        // returns null when the intent carries no extras.
        images= (ArrayList<LinkInfo>) getIntent().getExtras().getSerializable("arraylist");
        // Without a pos extra the start index is 1, which is the second image, not the first.
        int pos=getIntent().getIntExtra("pos",1);

        AppLog.error("csckn", "onCreate: "+images.size());
        titleView.setText(images.get(pos).getId());
        backButton.setOnClickListener(this::onBackClicked);

        imageAdapter=new ImagePagerAdapter(this,images,pos);

        pager.setAdapter(imageAdapter);
        pager.setCurrentItem(pos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same list the adapter was built with, so the title always
                // matches the image being shown.
                titleView.setText(images.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Back only finishes this activity and leaves no other screen behind it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
