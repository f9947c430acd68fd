/*
 * Main screen with two swipeable pages: a card grid built from DataSource.cardList, and a text
 * list. Two title tabs jump to those pages. When a page is selected, the indicator image under the
 * tabs slides to page 0 or 1. On create the activity also starts the share SDK and the push
 * service. The share SDK is stopped again in onDestroy. Analytics page tracking is paired across
 * onResume and onPause, on top of the upgrade listening inherited from the base class.
 */
package com.calneren.android.prettygreeting;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.android.pushservice.PushManager;
import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.fragment.CardGridViewFragment;
import com.calneren.android.prettygreeting.fragment.TextListFragment;
import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.prettygreeting.utils.PushUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GreetingCardActivity extends AbsBaseActivity {
    
    private ViewPager mViewPager;
    private ImageView mImageIndicator;
    private TextView mTextCardTab;
    private TextView mTextMsgTab;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate requests a title-less window, so it must run before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting_card);

        // Started here and stopped in onDestroy, which ties the share SDK to this activity's
        // lifetime.
        ShareSDK.initSDK(this);
        
        initPushServiceWithApiKey();
        
        
        // content view is ViewPager
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Both pages fall within the default offscreen limit of one page, so their fragments stay
        // alive while the user swipes.
        mViewPager.setAdapter(new FragmentCardAdapter(getSupportFragmentManager(), DataSource.cardList));
        // The listener is a field initializer, so it already exists here. It only reads
        // mImageIndicator when a page is actually selected.
        mViewPager.setOnPageChangeListener(onPageChangeListener);
        
        mImageIndicator = (ImageView)findViewById(R.id.image_select_indicator);
        mTextCardTab = (TextView) findViewById(R.id.text_title_card);
        mTextMsgTab = (TextView) findViewById(R.id.text_title_msg);
        
        mTextCardTab.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Changing the page here also fires onPageSelected, which moves the indicator just
                // as a swipe would.
                mViewPager.setCurrentItem(0);
            }
        });
        
        mTextMsgTab.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Always reports two pages, so getItem is only asked for positions 0 and 1. Position 0 gets
     * the card grid and position 1 a new text list fragment.
     */
    public static class FragmentCardAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<CardModel> cards;

        public FragmentCardAdapter(FragmentManager fm, ArrayList<CardModel> cards) {
            super(fm);
            // The list is held by reference and handed to the grid fragment whenever position 0 is
            // created or recreated.
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? CardGridViewFragment.newInstance(cards) : position == 1 ? new TextListFragment() : new TextListFragment();
        }
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The base onResume has already registered the upgrade forwarder. This pairs with
        // onPageEnd in onPause.
        MobclickAgent.onPageStart("GreetingCardActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GreetingCardActivity");
        MobclickAgent.onPause(this);
    }
    
    /**
     * The application context is used so the push service does not keep a reference to this
     * activity.
     */
    private void initPushServiceWithApiKey() {
        // Log in to the push service with the api key stored as manifest meta-data (login type 0)
        PushManager.startWork(getApplicationContext(), 0,
                PushUtils.getMetaValue(getActivity(), "api_key"));
    }
    
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // translationX is absolute. Page 0 returns the indicator to its start, and page 1
            // shifts it by tab_indicator_width pixels, one tab to the right.
            if(position == 0) {
                moveViewToX(mImageIndicator, 0f, 200);                
            } else {
                moveViewToX(mImageIndicator, getResources().getDimensionPixelSize(R.dimen.tab_indicator_width), 200);
            }
        }
    };
    
    /**
     * Animates the view's translationX to the absolute value toX. It waits 100 ms, then runs for
     * the given duration with a slight overshoot; for example, 200 ms gives about 300 ms in total.
     * The running animator is returned so a caller could cancel it.
     */
    public static Animator moveViewToX(View view, float toX, int duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", toX);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new OvershootInterpolator(0.9f));
        objectAnimator.setStartDelay(100);
        objectAnimator.start();
        return objectAnimator;
    }
}
