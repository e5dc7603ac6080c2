/*
 * ViewPager drives this adapter. It calls getCount for the page total, instantiateItem to inflate
 * and attach a page, isViewFromObject to match a child view to its page key, and destroyItem to
 * remove pages that leave its kept range. The page view itself is the key, so instantiateItem,
 * isViewFromObject and destroyItem all deal with the same object. Each page's two click listeners
 * capture that page's position and PhotoView. Sharing splits on the platform level: API 29 and up
 * inserts the drawable's bitmap into the media store and opens a chooser, while older levels pass
 * a drawing-cache bitmap to SaveandShare.save.
 */
package com.rr.goodmorningwishesandquotes;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pager adapter with one page per entry in images. Each page shows a zoomable image with a
 * wallpaper button and a share/save button.
 */
public class ImageAdapterr extends PagerAdapter {
    /**
     * Used for inflating, the wallpaper manager, toasts, the content resolver and starting the
     * chooser. The pre-29 share path also casts it to Activity.
     */
    Context context;
    /**
     * Fetched again on each instantiateItem call rather than in the constructor, so it is null
     * until the first page is built.
     */
    LayoutInflater inflater;

    /**
     * The list index is the page position and the "img" extra the activities pass in, not the
     * number in the resource name. Position 3 is v5, and position 298 is v300. Reordering or
     * inserting entries shifts every later position.
     */
    ArrayList<Integer> images = new ArrayList<>(Arrays.asList(R.drawable.v1,
            R.drawable.v2,
            R.drawable.v3,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9,
            R.drawable.v10,
            R.drawable.v11,
            R.drawable.v12,
            R.drawable.v13,
            R.drawable.v14,
            R.drawable.v15,
            R.drawable.v16,
            R.drawable.v17,
            R.drawable.v18,
            R.drawable.v19,
            R.drawable.v20,
            R.drawable.v21,
            R.drawable.v22,
            R.drawable.v23,
            R.drawable.v24,
            R.drawable.v25,
            R.drawable.v26,
            R.drawable.v27,
            R.drawable.v28,
            R.drawable.v29,
            R.drawable.v30,
            R.drawable.v31,
            R.drawable.v32,
            R.drawable.v33,
            R.drawable.v34,
            R.drawable.v35,
            R.drawable.v36,
            R.drawable.v37,
            R.drawable.v38,
            R.drawable.v39,
            R.drawable.v40,
            R.drawable.v41,
            R.drawable.v42,
            R.drawable.v43,
            R.drawable.v44,
            R.drawable.v45,
            R.drawable.v46,
            R.drawable.v47,
            R.drawable.v48,
            R.drawable.v49,
            R.drawable.v50,
            R.drawable.v51,
            R.drawable.v52,
            R.drawable.v53,
            R.drawable.v54,
            R.drawable.v55,
            R.drawable.v56,
            R.drawable.v57,
            R.drawable.v58,
            R.drawable.v59,
            R.drawable.v60,
            R.drawable.v61,
            R.drawable.v62,
            R.drawable.v63,
            R.drawable.v64,
            R.drawable.v65,
            R.drawable.v66,
            R.drawable.v67,
            R.drawable.v68,
            R.drawable.v69,
            R.drawable.v70,
            R.drawable.v71,
            R.drawable.v72,
            R.drawable.v73,
            R.drawable.v74,
            R.drawable.v75,
            R.drawable.v76,
            R.drawable.v77,
            R.drawable.v78,
            R.drawable.v79,
            R.drawable.v80,
            R.drawable.v81,
            R.drawable.v82,
            R.drawable.v83,
            R.drawable.v84,
            R.drawable.v85,
            R.drawable.v86,
            R.drawable.v87,
            R.drawable.v88,
            R.drawable.v89,
            R.drawable.v90,
            R.drawable.v91,
            R.drawable.v92,
            R.drawable.v93,
            R.drawable.v94,
            R.drawable.v95,
            R.drawable.v96,
            R.drawable.v97,
            R.drawable.v98,
            R.drawable.v99,
            R.drawable.v100,
            R.drawable.v101,
            R.drawable.v102,
            R.drawable.v103,
            R.drawable.v104,
            R.drawable.v105,
            R.drawable.v106,
            R.drawable.v107,
            R.drawable.v108,
            R.drawable.v109,
            R.drawable.v110,
            R.drawable.v111,
            R.drawable.v112,
            R.drawable.v113,
            R.drawable.v114,
            R.drawable.v115,
            R.drawable.v116,
            R.drawable.v117,
            R.drawable.v118,
            R.drawable.v119,
            R.drawable.v120,
            R.drawable.v121,
            R.drawable.v122,
            R.drawable.v123,
            R.drawable.v124,
            R.drawable.v125,
            R.drawable.v126,
            R.drawable.v127,
            R.drawable.v128,
            R.drawable.v129,
            R.drawable.v130,
            R.drawable.v131,
            R.drawable.v132,
            R.drawable.v133,
            R.drawable.v134,
            R.drawable.v135,
            R.drawable.v136,
            R.drawable.v137,
            R.drawable.v138,
            R.drawable.v139,
            R.drawable.v140,
            R.drawable.v141,
            R.drawable.v142,
            R.drawable.v143,
            R.drawable.v144,
            R.drawable.v145,
            R.drawable.v146,
            R.drawable.v147,
            R.drawable.v148,
            R.drawable.v149,
            R.drawable.v150,
            R.drawable.v151,
            R.drawable.v152,
            R.drawable.v153,
            R.drawable.v154,
            R.drawable.v155,
            R.drawable.v156,
            R.drawable.v157,
            R.drawable.v158,
            R.drawable.v159,
            R.drawable.v160,
            R.drawable.v161,
            R.drawable.v162,
            R.drawable.v163,
            R.drawable.v164,
            R.drawable.v165,
            R.drawable.v166,
            R.drawable.v167,
            R.drawable.v168,
            R.drawable.v169,
            R.drawable.v170,
            R.drawable.v171,
            R.drawable.v172,
            R.drawable.v173,
            R.drawable.v174,
            R.drawable.v175,
            R.drawable.v176,
            R.drawable.v177,
            R.drawable.v178,
            R.drawable.v179,
            R.drawable.v180,
            R.drawable.v181,
            R.drawable.v182,
            R.drawable.v183,
            R.drawable.v184,
            R.drawable.v185,
            R.drawable.v186,
            R.drawable.v187,
            R.drawable.v188,
            R.drawable.v189,
            R.drawable.v190,
            R.drawable.v191,
            R.drawable.v192,
            R.drawable.v193,
            R.drawable.v194,
            R.drawable.v195,
            R.drawable.v196,
            R.drawable.v197,
            R.drawable.v198,
            R.drawable.v199,
            R.drawable.v200,
            R.drawable.v201,
            R.drawable.v202,
            R.drawable.v203,
            R.drawable.v204,
            R.drawable.v205,
            R.drawable.v206,
            R.drawable.v207,
            R.drawable.v208,
            R.drawable.v209,
            R.drawable.v210,
            R.drawable.v211,
            R.drawable.v212,
            R.drawable.v213,
            R.drawable.v214,
            R.drawable.v215,
            R.drawable.v216,
            R.drawable.v217,
            R.drawable.v218,
            R.drawable.v219,
            R.drawable.v220,
            R.drawable.v221,
            R.drawable.v222,
            R.drawable.v223,
            R.drawable.v224,
            R.drawable.v225,
            R.drawable.v226,
            R.drawable.v227,
            R.drawable.v228,
            R.drawable.v229,
            R.drawable.v230,
            R.drawable.v231,
            R.drawable.v232,
            R.drawable.v233,
            R.drawable.v234,
            R.drawable.v235,
            R.drawable.v236,
            R.drawable.v237,
            R.drawable.v238,
            R.drawable.v239,
            R.drawable.v240,
            R.drawable.v241,
            R.drawable.v242,
            R.drawable.v243,
            R.drawable.v244,
            R.drawable.v245,
            R.drawable.v246,
            R.drawable.v247,
            R.drawable.v248,
            R.drawable.v249,
            R.drawable.v250,
            R.drawable.v251,
            R.drawable.v252,
            R.drawable.v253,
            R.drawable.v254,
            R.drawable.v255,
            R.drawable.v256,
            R.drawable.v257,
            R.drawable.v258,
            R.drawable.v259,
            R.drawable.v260,
            R.drawable.v261,
            R.drawable.v262,
            R.drawable.v263,
            R.drawable.v264,
            R.drawable.v265,
            R.drawable.v266,
            R.drawable.v267,
            R.drawable.v268,
            R.drawable.v269,
            R.drawable.v270,
            R.drawable.v271,
            R.drawable.v272,
            R.drawable.v273,
            R.drawable.v274,
            R.drawable.v275,
            R.drawable.v276,
            R.drawable.v277,
            R.drawable.v278,
            R.drawable.v279,
            R.drawable.v280,
            R.drawable.v281,
            R.drawable.v282,
            R.drawable.v283,
            R.drawable.v284,
            R.drawable.v285,
            R.drawable.v286,
            R.drawable.v287,
            R.drawable.v288,
            R.drawable.v289,
            R.drawable.v290,
            R.drawable.v291,
            R.drawable.v292,
            R.drawable.v293,
            R.drawable.v294,
            R.drawable.v295,
            R.drawable.v296,
            R.drawable.v297,
            R.drawable.v298,
            R.drawable.v299,
            R.drawable.v300));

    /**
     * Stores the context only. images is filled by its field initializer, so the 299 entries are
     * in place before ViewPager calls getCount.
     */
    public ImageAdapterr(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        // With the list as initialized, this returns 299, so valid positions run from 0 to 298.
        return images.size() ;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        // instantiateItem returns the inflated page view as its key, so an identity comparison is
        // enough to tell which child belongs to which page.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container,final int position) {
        // attachToRoot is false so the view is not added to the container during inflation. The
        // addView call at the end adds it exactly once.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.swipe_row, container, false);
        final PhotoView imageView = view.findViewById(R.id.slideImage);

        Button wallpaper = view.findViewById(R.id.wallpaper);
        Button share = view.findViewById(R.id.save);


        // Position indexes images directly. ViewPager only asks for positions below getCount, so
        // get stays in range.
        imageView.setImageResource(images.get(position));

        // The listener uses the page's resource ID rather than the displayed bitmap, so any zoom
        // or pan in the PhotoView does not change what becomes the wallpaper.
        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager manager = WallpaperManager.getInstance(context);
                try{
                    // setResource streams the raw resource. An IOException from it skips the
                    // success toast and lands in the catch below.
                    manager.setResource(images.get(position));
                    Toast.makeText(context, "Wallpaper set Succesfully", Toast.LENGTH_LONG).show();

                } catch(IOException e){
                    // The short error toast and the printed stack trace are the only handling. The
                    // wallpaper stays as it was.
                    Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // API 29 and above take the media-store path. Lower levels go to the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Share the shown image through a chooser
                    try {

                        // This cast requires the drawable to be a BitmapDrawable. Any other type
                        // throws here, and the catch below shows an error instead of sharing.
                        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                        // This is the decoded resource bitmap held by the drawable, unaffected by
                        // any zoom in the view.
                        Bitmap  bitmap = drawable.getBitmap();

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // The MIME type tells receiving apps to expect a JPEG at the URI in
                        // EXTRA_STREAM.
                        shareIntent.setType("image/jpeg");

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                        // Insert into the media store to get a shareable URI
                        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);


                        // insertImage returns the new content URI as a string, or null if the
                        // insert fails. Uri.parse throws on null, and the catch turns that into
                        // the error toast.
                        Uri imageUri = Uri.parse(path);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The chooser lets the user pick the receiving app, titled "Select".
                        // Nothing is shared until a target is chosen.
                        context.startActivity(Intent.createChooser(shareIntent, "Select"));

                    } catch (Exception e) {
                        // Every failure in this branch is printed and shown as an error toast.
                        Toast.makeText(context, "Error sharing image", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                else {

                    // The drawing cache renders the PhotoView as it currently appears on screen,
                    // including zoom and any empty margins, rather than the source drawable.
                    imageView.buildDrawingCache();
                    Bitmap bitmap = imageView.getDrawingCache();
                    // The cast requires context to be an Activity. The name is the current time in
                    // milliseconds followed by " _Good Morning Quotes", so 123 gives "123 _Good
                    // Morning Quotes". The message string and the null are passed through as they
                    // are to SaveandShare.save.
                    SaveandShare.save((Activity) context, bitmap, System.currentTimeMillis()+" _Good Morning Quotes",
                            "Awesome Image Download Succesfully", null);

                }

            }
        });

        // Adding the view here and returning that same view keeps the key consistent with
        // isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of swipe_row is a RelativeLayout. A different root type would
        // throw ClassCastException when ViewPager destroys the page.
        container.removeView((RelativeLayout)object);

    }

}
