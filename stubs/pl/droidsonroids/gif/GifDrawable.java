/*
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is native: the GIF's first frame
 * is decoded with Android's BitmapFactory and drawn to the bounds; the animation does not run, but
 * the playback controls keep their state (playing, position, speed, loop count). The duration is
 * the sum of the frame delays read from the GIF's blocks. Data that is not a GIF throws
 * IOException, as the library does.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Bitmap firstFrame;
    /** Milliseconds of one pass through all frames. */
    private final int duration;
    private boolean playing = true;
    private boolean recycled;
    private int position;
    private float speed = 1f;
    private int loopCount;

    public GifDrawable(Resources resources, int id) throws Resources.NotFoundException, IOException {
        this(readAll(resources.openRawResource(id)));
    }

    public GifDrawable(File file) throws IOException {
        this(readAll(new FileInputStream(file)));
    }

    private GifDrawable(byte[] data) throws IOException {
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("Not a GIF");
        }
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (firstFrame == null) {
            throw new IOException("GIF cannot be decoded");
        }
        duration = frameDelays(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Walks the GIF's blocks after the header and the logical screen descriptor (13 bytes and the
     * global colour table), summing the delays (in hundredths of a second) of the graphic control
     * extensions.
     */
    private static int frameDelays(byte[] data) {
        int i = 13;
        if ((data[10] & 0x80) != 0) {
            i += 3 << ((data[10] & 7) + 1);
        }
        int hundredths = 0;
        while (i + 1 < data.length) {
            int block = data[i] & 0xff;
            if (block == 0x21) {
                // Extension: 0xF9 is a graphic control extension, delay in its bytes 4 and 5.
                if ((data[i + 1] & 0xff) == 0xF9 && i + 5 < data.length) {
                    hundredths += (data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8;
                }
                i = skipSubBlocks(data, i + 2);
            } else if (block == 0x2C && i + 9 < data.length) {
                // Image descriptor, its local colour table, the LZW code size, then the image data.
                int packed = data[i + 9] & 0xff;
                i += 10;
                if ((packed & 0x80) != 0) {
                    i += 3 << ((packed & 7) + 1);
                }
                i = skipSubBlocks(data, i + 1);
            } else {
                break;
            }
        }
        return hundredths * 10;
    }

    private static int skipSubBlocks(byte[] data, int i) {
        while (i < data.length && data[i] != 0) {
            i += (data[i] & 0xff) + 1;
        }
        return i + 1;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void start() {
        playing = !recycled;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Rewinds to the first frame. */
    public void reset() {
        position = 0;
    }

    /** Moves to position milliseconds into the animation, within its duration. */
    public void seekTo(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("Position is not positive");
        }
        this.position = Math.min(position, duration);
    }

    public int getDuration() {
        return duration;
    }

    public void setSpeed(float factor) {
        if (factor <= 0 || Float.isNaN(factor)) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        speed = factor;
    }

    /** 0 loops for ever. */
    public void setLoopCount(int loopCount) {
        if (loopCount < 0 || loopCount > 0xFFFF) {
            throw new IllegalArgumentException("Loop count of range <0, 65535>");
        }
        this.loopCount = loopCount;
    }

    public void recycle() {
        recycled = true;
        playing = false;
        firstFrame.recycle();
    }

    public boolean isRecycled() {
        return recycled;
    }
}
