package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class QRCodeUtil {

    public static Bitmap Create2DCode(Context context, int size, String content, String color, boolean centerCovered) {
        return Create2DCode(context, size, content, color, centerCovered, null);
    }

    /**
     * Draws content as a size x size px QR code.
     *
     * @param context       the caller's context; drawing does not need it
     * @param color         color of the dark modules (e.g. "#1AAD19" or "green"), black when null or
     *                      empty
     * @param centerCovered true when an icon covers the code's centre; the code is then encoded with
     *                      the highest error correction so it still scans
     * @param logo          drawn in the centre at a fifth of the size, or null for none
     * @return the code, or null when content is empty or cannot be encoded
     */
    public static Bitmap Create2DCode(Context context, int size, String content, String color, boolean centerCovered, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, centerCovered ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int darkColor = TextUtils.isEmpty(color) ? Color.BLACK : Color.parseColor(color);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? darkColor : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int logoSize = size / 5;
            Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            new Canvas(bitmap).drawBitmap(scaledLogo, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        }
        return bitmap;
    }
}
