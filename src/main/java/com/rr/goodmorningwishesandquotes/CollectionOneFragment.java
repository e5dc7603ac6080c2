/*
 * Shows a grid of drawable images and opens DisplayActivity for the tapped one, sometimes showing
 * a full-screen interstitial ad first. onCreateView inflates the layout, starts loading one
 * interstitial, and binds the fixed images list to the GridView through CustomAdapter. The click
 * listener shares the adcount counter across taps to decide whether a tap may show the ad. In
 * every branch the same Intent is built with the tapped grid position under the "img" extra, so
 * the display screen receives an index, not a resource id.
 */
package com.rr.goodmorningwishesandquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionOneFragment extends Fragment{

    /**
     * Assigned in onCreateView from the inflated layout; the click listener is attached to it
     * there, so it is null until the view is created.
     */
    GridView gridView;

    /**
     * Created and given its one load request in onCreateView; the click listener reads it, so it
     * must be set before any tap can arrive.
     */
    InterstitialAd interstitialAd;

    /**
     * Tap counter that starts at 1 and is raised after every tap, so odd values mean an
     * even-numbered tap is next. It lives on the fragment instance, so recreating only the view
     * does not reset it.
     */
    int adcount = 1;

    /**
     * Drawable ids in grid order; a tap's position is an index into this list. The sequence goes
     * from v3 straight to v5, so from position 3 onward each position holds the drawable numbered
     * one higher (position 3 is v5).
     */
    ArrayList<Integer> images = new ArrayList<>(Arrays.asList(
            R.drawable.v1,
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
            R.drawable.v300
    ));

    /**
     * Builds the grid screen and wires up the ad and click handling; everything the listener needs
     * (gridView, interstitialAd, images) is set before the view is returned.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_collection_one, container, false);

        gridView = view.findViewById(R.id.simpleGridView);

        // The ad needs a Context, so it is created here rather than at field initialisation, when
        // getContext() would still be null.
        interstitialAd = new InterstitialAd(getContext());
        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The only load request in this code, so at most one ad is fetched per view creation;
        // later even taps find it loaded only if the load finished and no ad has been shown yet.
        interstitialAd.loadAd(adRequest);

        // The adapter gets the same images list whose indices are later sent as "img", keeping the
        // grid order and the passed position in step.
        final CustomAdapter customAdapter = new CustomAdapter(getContext(), images);
        gridView.setAdapter(customAdapter);

        // Every second tap shows the interstitial (if loaded) before opening the image
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Runs on the UI thread for each tap; position is final so the ad-close callback can
            // still read it after this method returns.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Trace: first tap adcount is 1 (odd) and opens directly; second tap adcount is 2
                // (even) and tries the ad; third tap is 3 and opens directly again.
                if (adcount % 2 == 0) {
                    // If the ad is still loading or failed to load, the tap falls through to
                    // opening the image at once, so navigation never waits for a load.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Each ad-showing tap sets a new listener that captures that tap's
                        // position, replacing any earlier one. Navigation on this path happens
                        // only in onAdClosed, so the image opens only after the user dismisses the
                        // ad.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // getContext() is called when the ad closes, not when the tap
                                // happens, so it depends on the fragment still being attached at
                                // that point.
                                Intent intent = new Intent(getContext(), DisplayActivity.class);
                                // Only the grid position is sent, not the drawable id. Anything
                                // that reads "img" must index a list in the same order as
                                // images, so reordering or removing entries here changes
                                // which image a position refers to.
                                intent.putExtra("img", position);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Same Intent as the ad path, built immediately because there is no ad to
                        // wait for.
                        Intent intent = new Intent(getContext(), DisplayActivity.class);
                        intent.putExtra("img", position);
                        startActivity(intent);
                    }
                } else {
                    // Odd-numbered taps skip the ad and open the image directly.
                    Intent intent = new Intent(getContext(), DisplayActivity.class);
                    intent.putExtra("img", position);
                    startActivity(intent);
                }
                // Incremented on every tap, whether or not an ad was shown, so the alternation
                // follows tap count rather than ads actually displayed.
                adcount++;
            }
        });

        // The returned view becomes the fragment's content; the grid and listener are already
        // attached to it.
        return view;
    }
}
