/*
 * Walk-through of four slide fragments in a ViewPager, with next and previous cards. A page
 * listener hides the previous card on the first slide and changes the next label to GOT IT on the
 * last slide. The next card moves forward one page until it reaches slide index 3. There, a
 * non-empty source extra closes the screen, and MainActivity opens first only when source is
 * splash.
 */
package download.video.downloader.free.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.browse.MainPagerAdapter;
import app.home.SlideOneFragment;
import app.home.SlideTwoFragment;
import app.home.SlideThreeFragment;
import app.home.SlideFourFragment;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.util.ArrayList;

public class HintActivity extends AppCompatActivity {
    ViewPager viewPager;
    CardView nextCard;
    CardView prevCard;
    TextView nextText;
    /**
     * onCreate overwrites this with the value extra, so it becomes null when the launching intent
     * sends none.
     */
    String source="hello";

    ArrayList<Fragment> slides;
    MainPagerAdapter slidePagerAdapter;
    SlideOneFragment firstSlide;
    SlideTwoFragment  secondSlide;
    SlideThreeFragment  thirdSlide;
    SlideFourFragment  fourthSlide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);

        source=getIntent().getStringExtra("value");

        viewPager=findViewById(R.id.viewPager);
        nextCard=findViewById(R.id.card_next);
        prevCard=findViewById(R.id.card_prev);
        nextText=findViewById(R.id.tv_next);

        slides=new ArrayList<>();
        firstSlide=new SlideOneFragment();
        secondSlide=new SlideTwoFragment();
        thirdSlide=new SlideThreeFragment();
        fourthSlide=new SlideFourFragment();

        slides.add(firstSlide);
        slides.add(secondSlide);
        slides.add(thirdSlide);
        slides.add(fourthSlide);


        slidePagerAdapter=new MainPagerAdapter(getSupportFragmentManager(),this,slides);
        // A limit of 3 keeps all four slides alive at once, so paging back and forth never
        // rebuilds a slide.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(slidePagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // This runs only on page changes and not for the page shown first, so this branch
                // matters only when the user returns to slide 0.
                if(position==0){
                    prevCard.setVisibility(View.GONE);
                }
                else if(position==1 || position==2) {
                    prevCard.setVisibility(View.VISIBLE);
                    nextText.setText("NEXT");
                }
                else if(position==3){
                    nextText.setText("GOT IT");
                    prevCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        nextCard.setOnClickListener(this::onNextClicked);
        prevCard.setOnClickListener(this::onPrevClicked);
    }

    private void onNextClicked(View view) {
        AppLog.error("jijki", "onClick: "+source);
        AppLog.error("jijki", "onClick: "+viewPager.getCurrentItem());
        // If source is null or empty on the last slide, the else branch asks for index 4, which
        // ViewPager clamps to 3, so the screen stays where it is.
        if(viewPager.getCurrentItem()==3 && source!=null && !source.equals("")){
            if(source.equals("splash")){
                startActivity(new Intent(HintActivity.this,MainActivity.class));
            }
            finish();
        }
        else{
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        }
    }

    private void onPrevClicked(View view) {
        // On slide 0 this asks for index -1, which ViewPager clamps to 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    }

    /**
     * This is the default back handling: it closes the walk-through without opening MainActivity,
     * even when it came from splash.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
