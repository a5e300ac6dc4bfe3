/*
 * Screen showing four achievement rows for daily launches, points, referrals and unlocks, each
 * with three badges at thresholds 1, 5 and 20, or 1000, 5000 and 20000 for points. onCreate reads
 * each count from preferences, and setupRow picks which badges to show. It greys the top of the
 * badge in progress in proportion to the missing share through applyProgressMask, toGrayscale and
 * overlay. Tapping a badge opens a dialog with the current count. On back press, non-members go
 * through showAdThenRun with the isadcome flag, which is set once enough seconds have been
 * reported.
 */
package in.lorlara.airhorns;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AchievementBoardClickListener;
import app.ui.AppUtils;
import app.ui.BackClickListener;

import app.ui2.BannerAdActivity;

import app.ui.LeaveScreenAction;

public class AchievementBoard extends BannerAdActivity implements View.OnClickListener{
    /**
     * Badge views bound in onCreate, one per row and tier; the names give the row and the tier.
     */
    public ImageView dailyOneImage,dailyFiveImage,dailyTwentyImage,pointOneImage,pointFiveImage,pointTwentyImage,
    referOneImage,referFiveImage,referTwentyImage,unlockOneImage,unlockFiveImage,unlockTwentyImage;
    /**
     * Counts loaded in onCreate and read by setupRow through keyName.
     */
    public int dailyProgress=0,pointProgress=0,referProgress=0,unlockProgress=0;
    /**
     * Passed to showAdThenRun on back press; onCreate sets it at 30 or more seconds, while onClick
     * needs more than 30.
     */
    public boolean isadcome=false;

    /**
     * Greys the top percentage of the view's bitmap. It cuts a strip of that height from the top,
     * desaturates it and draws it back over a copy of the original at the origin. For example, a
     * bitmap 200 pixels tall at 75 gives floor(200 * 75 / 100) = 150 grey rows, with the bottom 50
     * left in colour. The view must already hold a BitmapDrawable. At 0 percent, createBitmap gets
     * height 0 and throws, which is caught, so the image stays as it was.
     */
    public static void applyProgressMask(int percentage, ImageView img) {
        try {
            Drawable drawable = img.getDrawable();
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            int height;
            height = bmp.getHeight();
            double visiblePart = height * percentage;
            visiblePart /= 100.0;
            int visibleHeight = (int) Math.floor(visiblePart);
            Bitmap newImg = Bitmap.createBitmap(
                    bmp,
                    0,
                    0,
                    bmp.getWidth(),
                    visibleHeight);
            Bitmap gray_mask = toGrayscale(newImg);
            img.setImageBitmap(overlay(bmp, gray_mask));
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Draws the bitmap onto a new ARGB_8888 bitmap of the same size through a zero-saturation
     * colour matrix. It keeps the source density so both draw at the same scale, and returns null
     * if allocation or drawing fails.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        try {
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();
            Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmpGrayscale.setDensity(bmpOriginal.getDensity());
            Canvas c = new Canvas(bmpGrayscale);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            c.drawBitmap(bmpOriginal, 0, 0, paint);
            return bmpGrayscale;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            e.getMessage();
        }
        return null;
    }

    /**
     * Returns a mutable ARGB_8888 copy of the first bitmap with the second drawn at its top-left
     * without any transform; it returns null if copying or drawing fails.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        try {
            Bitmap bmOverlay = bmp1.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(bmp2, new Matrix(), null);
            return bmOverlay;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            e.getMessage();
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }

        } catch (Exception ignored) {
            ignored.getMessage();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        try {
            if ((!AppUtils.isMember(this)))
                try {
                    showAdThenRun(new LeaveScreenAction(0, this), isadcome, true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("Achievements");

        setContentView(R.layout.activity_achievement_board);
        super.onCreate(savedInstanceState);
        try {

            // setStatusBarColor exists only from Lollipop on, so older devices keep the default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            }

            findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(0, this));

            dailyOneImage=(ImageView)findViewById(R.id.ivD1);
            dailyFiveImage=(ImageView)findViewById(R.id.ivD5);
            dailyTwentyImage=(ImageView)findViewById(R.id.ivD20);
            pointOneImage=(ImageView)findViewById(R.id.ivP1);
            pointFiveImage=(ImageView)findViewById(R.id.ivP5);
            pointTwentyImage=(ImageView)findViewById(R.id.ivP20);
            referOneImage=(ImageView)findViewById(R.id.ivR1);
            referFiveImage=(ImageView)findViewById(R.id.ivR5);
            referTwentyImage=(ImageView)findViewById(R.id.ivR20);
            unlockOneImage=(ImageView)findViewById(R.id.ivU1);
            unlockFiveImage=(ImageView)findViewById(R.id.ivU5);
            unlockTwentyImage=(ImageView)findViewById(R.id.ivU20);


            // The point count defaults to -1 rather than 0. setupRow then only attaches a click
            // listener to that row's first badge and returns, so the point badges keep their
            // layout images.
            dailyProgress=AppUtils.getIntPrefWithDefault("DailyAchivment",0);
            pointProgress=AppUtils.getIntPrefWithDefault("PointAchivment",-1);
            referProgress=AppUtils.getIntPrefWithDefault("ReferralAchivment",0);
            unlockProgress=AppUtils.getIntPrefWithDefault("UnlockAchivment",0);

            // Must run after the counts above are loaded, since setupRow reads them from the
            // fields.
            setupRow(dailyOneImage,dailyFiveImage,dailyTwentyImage,"daily");
            setupRow(pointOneImage,pointFiveImage,pointTwentyImage,"point");
            setupRow(referOneImage,referFiveImage,referTwentyImage,"refer");
            setupRow(unlockOneImage,unlockFiveImage,unlockTwentyImage,"unlock");

            if (!AppUtils.isMember(this)) {
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    isadcome = true;
                }
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
            e.getMessage();
        }

    }

    /**
     * Picks a row's drawables and thresholds by keyName, then shows the badges for the tier
     * reached. From the middle threshold up, the first two badges show in full and the top one is
     * greyed by its missing share. Between the first and middle thresholds, the middle badge is
     * greyed and the top slot shows the next image. Below the first threshold, only the first
     * badge is set and greyed.
     */
    public final void setupRow(ImageView img1,ImageView img5,ImageView img20,String keyName)
    {
        try {

            int oneimg = 0, fiveimg = 0, twentyimg = 0,compOne = 0, compFive = 0, compTwenty = 0,progress=0;
            if (keyName.equals("daily")) {
                progress = dailyProgress;
                oneimg = R.drawable.daily1;
                fiveimg = R.drawable.daily5;
                twentyimg = R.drawable.daily20;
                compOne = 1;
                compFive = 5;
                compTwenty = 20;
            } else if (keyName.equals("point")) {
                progress = pointProgress;
                oneimg = R.drawable.p1k;
                fiveimg = R.drawable.p5k;
                twentyimg = R.drawable.p20k;
                compOne = 1000;
                compFive = 5000;
                compTwenty = 20000;
            } else if (keyName.equals("refer")) {
                progress = referProgress;
                oneimg = R.drawable.ref1;
                fiveimg = R.drawable.ref5;
                twentyimg = R.drawable.ref20;
                compOne = 1;
                compFive = 5;
                compTwenty = 20;
            } else if (keyName.equals("unlock")) {
                progress = unlockProgress;
                oneimg = R.drawable.unl1;
                fiveimg = R.drawable.unl5;
                twentyimg = R.drawable.unl20;
                compOne = 1;
                compFive = 5;
                compTwenty = 20;
            }
            // Second level reached
            if (progress >= compFive) {
                img1.setImageResource(oneimg);
                img5.setImageResource(fiveimg);
                img1.setOnClickListener(this);
                img5.setOnClickListener(this);
                img20.setOnClickListener(this);
                if (progress < compTwenty) {
                    img20.setImageResource(twentyimg);
                    // Integer division truncates; 7 launches give 100 - 700 / 20 = 100 - 35 = 65.
                    int newProgress = 100 - (((progress * 100) / compTwenty));
                    ImageView tempImage = img20;
                    applyProgressMask(newProgress, tempImage);
                } else {

                    img20.setImageResource(twentyimg);

                }
            } else if (progress >= compOne && progress < compFive) {
                img1.setOnClickListener(this);
                img5.setOnClickListener(this);
                img1.setImageResource(oneimg);
                // In this branch the top slot shows the next image and gets no click listener.
                img20.setImageResource(R.drawable.next);
                img5.setImageResource(fiveimg);
                int newProgress = 100 - (((progress * 100) / compFive));
                ImageView tempImage = img5;
                applyProgressMask(newProgress, tempImage);

            }
            else if (progress <= compOne) {
                img1.setOnClickListener(this);
                if (progress == 0) {
                    img1.setImageResource(oneimg);
                    ImageView tempImage = img1;
                    // A count of zero greys the whole first badge.
                    applyProgressMask(100, tempImage);
                } else if (progress > 0) {
                    img1.setImageResource(oneimg);
                    // Only the point row can reach this, since the other rows start at 1. 250
                    // points greys 100 - 250 * 100 / 1000 = 75.
                    int newProgress = 100 - ((progress * 100) / compOne);
                    ImageView tempImage = img1;
                    applyProgressMask(newProgress, tempImage);

                } else {
                    // Negative counts, such as the -1 point default, return before the middle slot
                    // changes.
                    return;
                }

                // Only the middle slot shows the next image; the top slot keeps whatever the
                // layout set.
                img5.setImageResource(R.drawable.next);

            }
        }
        catch (Exception e) {

            e.printStackTrace();
            e.getMessage();
        }

    }

    /**
     * Builds a cancelable dialog showing the badge image and the message. The OK text and the
     * close icon each get an AchievementBoardClickListener holding this dialog, with codes 0 and
     * 1.
     */
    public final void showInfoDialog(String message,int imgId)
    {
        try {
            final Dialog dialog = new Dialog(this);

            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(true);

            dialog.setContentView(R.layout.achivement_info_dialoge);

            TextView dialogButton = (TextView) dialog.findViewById(R.id.btnOk);
            ImageView ivLevel=(ImageView)dialog.findViewById(R.id.ivlevel);
            TextView tvMessage=(TextView)dialog.findViewById(R.id.tvmessage);

            ivLevel.setImageResource(imgId);
            tvMessage.setText(message);

            dialogButton.setOnClickListener(new AchievementBoardClickListener(this,dialog,0));
            ImageView closeButton=(ImageView)dialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new AchievementBoardClickListener(this,dialog,1));

            dialog.show();

        }
        catch (Exception e) {

            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            long timeRemaining = AppUtils.getSecondsSinceShow();
            // A zero reading is skipped, and the check needs strictly more than 30 seconds, unlike
            // the 30-or-more check in onCreate.
            if (timeRemaining != 0) {
                if (timeRemaining > 30) {
                    isadcome = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Within a row, the three tiers differ only in the image. The referral text puts the
            // count first, while the other rows put it after the label.
            switch (v.getId()) {

                case R.id.ivD1:
                    showInfoDialog(getResources().getString(R.string.dailylaunchis)+AppUtils.getIntPrefWithDefault("DailyAchivment",0),R.drawable.daily1);
                    break;
                case R.id.ivD5:
                    showInfoDialog(getResources().getString(R.string.dailylaunchis)+AppUtils.getIntPrefWithDefault("DailyAchivment",0),R.drawable.daily5);
                    break;
                case R.id.ivD20:
                    showInfoDialog(getResources().getString(R.string.dailylaunchis)+AppUtils.getIntPrefWithDefault("DailyAchivment",0),R.drawable.daily20);
                    break;
                case R.id.ivP1:
                    showInfoDialog(getResources().getString(R.string.pointscoreis)+AppUtils.getIntPrefWithDefault("PointAchivment",0), R.drawable.p1k);
                    break;
                case R.id.ivP5:
                    showInfoDialog(getResources().getString(R.string.pointscoreis)+AppUtils.getIntPrefWithDefault("PointAchivment",0),R.drawable.p5k);
                    break;
                case R.id.ivP20:
                    showInfoDialog(getResources().getString(R.string.pointscoreis)+AppUtils.getIntPrefWithDefault("PointAchivment",0),R.drawable.p20k);
                    break;
                case R.id.ivR1:
                    showInfoDialog(AppUtils.getIntPrefWithDefault("ReferralAchivment",0)+getResources().getString(R.string.referralcomplete),R.drawable.ref1);
                    break;
                case R.id.ivR5:
                    showInfoDialog(AppUtils.getIntPrefWithDefault("ReferralAchivment",0)+getResources().getString(R.string.referralcomplete),R.drawable.ref5);
                    break;
                case R.id.ivR20:
                    showInfoDialog(AppUtils.getIntPrefWithDefault("ReferralAchivment",0)+getResources().getString(R.string.referralcomplete),R.drawable.ref20);
                    break;
                case R.id.ivU1:
                    showInfoDialog(getResources().getString(R.string.haveunlock)+AppUtils.getIntPrefWithDefault("UnlockAchivment",0)+getResources().getString(R.string.sound),R.drawable.unl1);
                    break;
                case R.id.ivU5:
                    showInfoDialog(getResources().getString(R.string.haveunlock)+AppUtils.getIntPrefWithDefault("UnlockAchivment",0)+getResources().getString(R.string.sound),R.drawable.unl5);
                    break;
                case R.id.ivU20:
                    showInfoDialog(getResources().getString(R.string.haveunlock)+AppUtils.getIntPrefWithDefault("UnlockAchivment",0)+getResources().getString(R.string.sound),R.drawable.unl20);
                    break;
            }
        }
        catch (Exception e) {

            e.printStackTrace();
            e.getMessage();
        }
    }


}
