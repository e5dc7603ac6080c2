/*
 * Supplies a ViewPager with one page per drawable id in images2, each showing its image in a
 * zoomable PhotoView with two buttons. instantiateItem inflates the swipe_row layout, loads the
 * image for the page's position and wires both buttons. One button hands the same resource id to
 * WallpaperManager. The other shares the shown bitmap through a MediaStore entry on Android 10 and
 * later, or passes a drawing-cache bitmap to SaveandShare.save on older versions. The inflated
 * page view is also the pager's key object, which isViewFromObject compares by identity and
 * destroyItem removes again.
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

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageAdapterr2 extends PagerAdapter {

    /**
     * Used for inflation, the wallpaper manager, toasts, the content resolver and starting the
     * chooser; the pre-Q save path casts it to Activity, so it must be one there.
     */
    Context context;
    /**
     * Reassigned from the context on every instantiateItem call and read only there, so it holds
     * no state between pages.
     */
    LayoutInflater inflater;
    /**
     * Page order is list order: position 0 shows the first id, position 1 the second, and so on.
     * getCount returns this list's size, so adding or removing an id directly changes how many
     * pages the pager shows.
     */
    ArrayList<Integer> images2 = new ArrayList<>(Arrays.asList(R.drawable.x1, R.drawable.x2, R.drawable.x3, R.drawable.x4,
            R.drawable.x5, R.drawable.x6, R.drawable.x7, R.drawable.x8, R.drawable.x9, R.drawable.x10, R.drawable.x11,
            R.drawable.x12, R.drawable.x13, R.drawable.x14, R.drawable.x15, R.drawable.x16, R.drawable.x17, R.drawable.x18,
            R.drawable.x19, R.drawable.x20, R.drawable.x21, R.drawable.x22, R.drawable.x23, R.drawable.x24, R.drawable.x25,
            R.drawable.x26, R.drawable.x27, R.drawable.x28, R.drawable.x29, R.drawable.x30, R.drawable.x31, R.drawable.x32,
            R.drawable.x33, R.drawable.x34, R.drawable.x35, R.drawable.x36, R.drawable.x37, R.drawable.x38, R.drawable.x39,
            R.drawable.x40, R.drawable.x41, R.drawable.x42, R.drawable.x43, R.drawable.x44, R.drawable.x45, R.drawable.x46,
            R.drawable.x47, R.drawable.x48, R.drawable.x49, R.drawable.x50, R.drawable.x51, R.drawable.x52, R.drawable.x53,
            R.drawable.x54, R.drawable.x55, R.drawable.x56, R.drawable.x57, R.drawable.x58, R.drawable.x59, R.drawable.x60,
            R.drawable.x61, R.drawable.x62, R.drawable.x63, R.drawable.x64, R.drawable.x65, R.drawable.x66, R.drawable.x67,
            R.drawable.x68, R.drawable.x69, R.drawable.x70, R.drawable.x71, R.drawable.x72, R.drawable.x73, R.drawable.x74,
            R.drawable.x75, R.drawable.x76, R.drawable.x77, R.drawable.x78, R.drawable.x79, R.drawable.x80, R.drawable.x81,
            R.drawable.x82, R.drawable.x83, R.drawable.x84, R.drawable.x85, R.drawable.x86, R.drawable.x87, R.drawable.x88,
            R.drawable.x89, R.drawable.x90, R.drawable.x91, R.drawable.x92, R.drawable.x93, R.drawable.x94, R.drawable.x95,
            R.drawable.x96, R.drawable.x97, R.drawable.x98, R.drawable.x99, R.drawable.x100,
            R.drawable.x101, R.drawable.x102, R.drawable.x103, R.drawable.x104, R.drawable.x105, R.drawable.x106, R.drawable.x107,
            R.drawable.x108, R.drawable.x109, R.drawable.x110, R.drawable.x111, R.drawable.x112, R.drawable.x113, R.drawable.x114,
            R.drawable.x115, R.drawable.x116, R.drawable.x117, R.drawable.x118, R.drawable.x119, R.drawable.x120, R.drawable.x121,
            R.drawable.x122, R.drawable.x123, R.drawable.x124, R.drawable.x125, R.drawable.x126, R.drawable.x127, R.drawable.x128,
            R.drawable.x129, R.drawable.x130, R.drawable.x131, R.drawable.x132, R.drawable.x133, R.drawable.x134, R.drawable.x135,
            R.drawable.x136, R.drawable.x137, R.drawable.x138, R.drawable.x139, R.drawable.x140, R.drawable.x141, R.drawable.x142,
            R.drawable.x143, R.drawable.x144, R.drawable.x145, R.drawable.x146, R.drawable.x147, R.drawable.x148, R.drawable.x149,
            R.drawable.x150, R.drawable.x151, R.drawable.x152, R.drawable.x153, R.drawable.x154, R.drawable.x155, R.drawable.x156,
            R.drawable.x157, R.drawable.x158, R.drawable.x159, R.drawable.x160, R.drawable.x161, R.drawable.x162, R.drawable.x163,
            R.drawable.x164, R.drawable.x165, R.drawable.x166, R.drawable.x167, R.drawable.x168, R.drawable.x169, R.drawable.x170,
            R.drawable.x171, R.drawable.x172, R.drawable.x173, R.drawable.x174, R.drawable.x175, R.drawable.x176, R.drawable.x177,
            R.drawable.x178, R.drawable.x179, R.drawable.x180, R.drawable.x181, R.drawable.x182, R.drawable.x183, R.drawable.x184,
            R.drawable.x185, R.drawable.x186, R.drawable.x187, R.drawable.x188, R.drawable.x189, R.drawable.x190, R.drawable.x191,
            R.drawable.x192, R.drawable.x193, R.drawable.x194, R.drawable.x195, R.drawable.x196, R.drawable.x197, R.drawable.x198,
            R.drawable.x199, R.drawable.x200, R.drawable.x201, R.drawable.x202, R.drawable.x203, R.drawable.x204, R.drawable.x205,
            R.drawable.x206, R.drawable.x207, R.drawable.x208, R.drawable.x209, R.drawable.x210, R.drawable.x211, R.drawable.x212,
            R.drawable.x213, R.drawable.x214, R.drawable.x215, R.drawable.x216, R.drawable.x217, R.drawable.x218, R.drawable.x219,
            R.drawable.x220, R.drawable.x221, R.drawable.x222, R.drawable.x223, R.drawable.x224, R.drawable.x225, R.drawable.x226,
            R.drawable.x227, R.drawable.x228, R.drawable.x229, R.drawable.x230, R.drawable.x231, R.drawable.x232, R.drawable.x233,
            R.drawable.x234, R.drawable.x235, R.drawable.x236, R.drawable.x237, R.drawable.x238, R.drawable.x239, R.drawable.x240,
            R.drawable.x241, R.drawable.x242, R.drawable.x243, R.drawable.x244, R.drawable.x245, R.drawable.x246, R.drawable.x247,
            R.drawable.x248, R.drawable.x249, R.drawable.x250, R.drawable.x251, R.drawable.x252, R.drawable.x253, R.drawable.x254,
            R.drawable.x255, R.drawable.x256, R.drawable.x257, R.drawable.x258, R.drawable.x259, R.drawable.x260, R.drawable.x261,
            R.drawable.x262, R.drawable.x263, R.drawable.x264, R.drawable.x265, R.drawable.x266, R.drawable.x267, R.drawable.x268,
            R.drawable.x269, R.drawable.x270, R.drawable.x271, R.drawable.x272, R.drawable.x273, R.drawable.x274, R.drawable.x275,
            R.drawable.x276, R.drawable.x277, R.drawable.x278, R.drawable.x279, R.drawable.x280, R.drawable.x281, R.drawable.x282,
            R.drawable.x283, R.drawable.x284, R.drawable.x285, R.drawable.x286, R.drawable.x287, R.drawable.x288, R.drawable.x289,
            R.drawable.x290, R.drawable.x291, R.drawable.x292, R.drawable.x293, R.drawable.x294, R.drawable.x295, R.drawable.x296,
            R.drawable.x297, R.drawable.x298, R.drawable.x299, R.drawable.x300, R.drawable.x301, R.drawable.x302, R.drawable.x303,
            R.drawable.x304, R.drawable.x305, R.drawable.x306, R.drawable.x307, R.drawable.x308, R.drawable.x309, R.drawable.x310,
            R.drawable.x311, R.drawable.x312, R.drawable.x313, R.drawable.x314, R.drawable.x315, R.drawable.x316, R.drawable.x317,
            R.drawable.x318, R.drawable.x319, R.drawable.x320, R.drawable.x321, R.drawable.x322, R.drawable.x323, R.drawable.x324,
            R.drawable.x325, R.drawable.x326, R.drawable.x327, R.drawable.x328, R.drawable.x329, R.drawable.x330, R.drawable.x331,
            R.drawable.x332, R.drawable.x333, R.drawable.x334, R.drawable.x335, R.drawable.x336, R.drawable.x337, R.drawable.x338,
            R.drawable.x339, R.drawable.x340, R.drawable.x341, R.drawable.x342, R.drawable.x343, R.drawable.x344, R.drawable.x345,
            R.drawable.x346, R.drawable.x347, R.drawable.x348, R.drawable.x349, R.drawable.x350, R.drawable.x351, R.drawable.x352,
            R.drawable.x353, R.drawable.x354, R.drawable.x355, R.drawable.x356, R.drawable.x357, R.drawable.x358, R.drawable.x359,
            R.drawable.x360, R.drawable.x361, R.drawable.x362, R.drawable.x363, R.drawable.x364, R.drawable.x365, R.drawable.x366,
            R.drawable.x367, R.drawable.x368, R.drawable.x369, R.drawable.x370, R.drawable.x371, R.drawable.x372, R.drawable.x373,
            R.drawable.x374, R.drawable.x375, R.drawable.x376, R.drawable.x377, R.drawable.x378, R.drawable.x379, R.drawable.x380,
            R.drawable.x381, R.drawable.x382, R.drawable.x383, R.drawable.x384, R.drawable.x385, R.drawable.x386, R.drawable.x387,
            R.drawable.x388, R.drawable.x389, R.drawable.x390, R.drawable.x391, R.drawable.x392, R.drawable.x393, R.drawable.x394,
            R.drawable.x395, R.drawable.x396, R.drawable.x397, R.drawable.x398, R.drawable.x399, R.drawable.x400, R.drawable.x401,
            R.drawable.x402, R.drawable.x403, R.drawable.x404, R.drawable.x405, R.drawable.x406, R.drawable.x407, R.drawable.x408,
            R.drawable.x409, R.drawable.x410, R.drawable.x411, R.drawable.x412, R.drawable.x413, R.drawable.x414, R.drawable.x415,
            R.drawable.x416, R.drawable.x417, R.drawable.x418, R.drawable.x419, R.drawable.x420, R.drawable.x421, R.drawable.x422,
            R.drawable.x423, R.drawable.x424, R.drawable.x425, R.drawable.x426, R.drawable.x427, R.drawable.x428, R.drawable.x429,
            R.drawable.x430, R.drawable.x431, R.drawable.x432, R.drawable.x433, R.drawable.x434, R.drawable.x435));

    /**
     * Only stores the context; the image list is fixed at field initialisation and cannot be
     * changed through the constructor.
     */
    public ImageAdapterr2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The pager asks only for positions from 0 to size minus 1, which keeps every
        // images2.get(position) in this class in range.
        return images2.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the key object; returning any other key would leave pages unmatched to their views.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false so the container's layout params are applied without adding the
        // view yet; it is added explicitly just before returning.
        View itemView = inflater.inflate(R.layout.swipe_row, container, false);

        // Declared final so the share listener can read this page's current drawable, or its
        // drawing cache, when the button is clicked.
        final PhotoView imageView = itemView.findViewById(R.id.slideImage);

        Button wallpaper = itemView.findViewById(R.id.wallpaper);
        // The button with id save serves as this page's share or save action, depending on the
        // Android version.
        Button share = itemView.findViewById(R.id.save);

        // The PhotoView receives the resource id for this position, the same id the wallpaper
        // button later passes to WallpaperManager.
        imageView.setImageResource(images2.get(position));

        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager manager = WallpaperManager.getInstance(context);
                try {
                    // setResource reads the resource by id, so the wallpaper is the full image
                    // regardless of the zoom or pan shown in the PhotoView. position is captured
                    // per page, so each page's button sets its own image.
                    manager.setResource(images2.get(position));
                    Toast.makeText(context, "Wallpaper set Succesfully", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // Only IOException is handled here; the user sees a short error toast and the
                    // stack trace goes to the log.
                    Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android 10 (Q) and later take the MediaStore share path; older versions take the
                // drawing-cache save path below.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        // The cast holds only while the PhotoView's drawable is a BitmapDrawable,
                        // which is what setImageResource gives for a bitmap resource; any other
                        // drawable type throws ClassCastException, caught below and shown as an error.
                        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // The MIME type is declared as JPEG so the chooser lists apps that accept
                        // images.
                        shareIntent.setType("image/jpeg");

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage can return null when the insert fails; Uri.parse(null) then
                        // throws, and the catch below shows an error instead of the chooser.
                        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
                        Uri uri = Uri.parse(path);
                        // The content URI returned by the MediaStore insert is attached as
                        // EXTRA_STREAM, so the receiving app reads the image from that entry.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The chooser, titled "Select", lets the user pick a target app each time;
                        // it is started from the stored context.
                        context.startActivity(Intent.createChooser(shareIntent, "Select"));
                    } catch (Exception e) {
                        // Any exception in this block, including the cast and null-path cases,
                        // ends here with a short toast and no chooser.
                        Toast.makeText(context, "Error sharing image", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }else {
                    // The drawing cache holds the view as currently drawn, so on older versions
                    // the saved image reflects the current zoom, pan and view size rather than the
                    // resource's own bitmap.
                    imageView.buildDrawingCache();
                    Bitmap bmp = imageView.getDrawingCache();
                    // Prefixing the current millisecond count keeps names distinct between clicks,
                    // giving names of the form "<millis> _Good Morning Quotes".
                    String fileName = System.currentTimeMillis() + " _Good Morning Quotes";
                    String msg = "Awesome Image Download Succesfully";
                    // The cast requires the context to be an Activity; any other context throws
                    // ClassCastException here, outside any catch.
                    SaveandShare.save((Activity) context, bmp, fileName, msg, null);
                }
            }
        });

        // The page must be added to the container before it is returned, because the pager expects
        // instantiateItem to attach the view it hands back.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds only while the
        // swipe_row root is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
