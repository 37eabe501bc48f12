/*
 * Captures the device's android.os.Build identity fields into a snapshot object and renders them
 * as a JSON object. The values come from the fields, but no key name is written as a literal: each
 * key is produced at runtime by one of two private decoders, decodeShifted or decodeXor. Each
 * decoder writes its result into slot 0 of a one-element array. The two static seeds are read only
 * by these decoders.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.openFileOutput;
import com.velvetec.internal.remove;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from create, because the class has no setters and declares no constructor of
 * its own.
 */
public final class DeviceInfo {
    /**
     * Each use in decodeXor XORs this with a fixed constant. That one result both goes into the
     * decoding call and scales the per-character mask.
     */
    private static long keySeed = -8284811633942253476L;
    /**
     * XORed with a long constant and cast to int, this gives the amount that decodeShifted
     * subtracts from every character.
     */
    private static int shiftSeed = 238956821;
    /**
     * These ten fields are assigned once in create and never changed afterwards, so the getters
     * always return what Build reported at creation.
     */
    private String board;
    private String bootloader;
    private String brand;
    private String device;
    private String fingerprint;
    private String hardware;
    private String manufacturer;
    private String model;
    private String product;
    private String tags;

    /**
     * Copies the static Build values into a new instance, one field each; any null Build value
     * stays null here.
     */
    public static DeviceInfo create() {
        DeviceInfo toReturn = new DeviceInfo();
        toReturn.board = android.os.Build.BOARD;
        toReturn.bootloader = android.os.Build.BOOTLOADER;
        toReturn.brand = android.os.Build.BRAND;
        toReturn.device = android.os.Build.DEVICE;
        toReturn.fingerprint = android.os.Build.FINGERPRINT;
        toReturn.hardware = android.os.Build.HARDWARE;
        toReturn.manufacturer = android.os.Build.MANUFACTURER;
        toReturn.model = android.os.Build.MODEL;
        toReturn.product = android.os.Build.PRODUCT;
        toReturn.tags = android.os.Build.TAGS;
        return toReturn;
    }

    /**
     * The getters below return the stored strings as they are.
     */
    public final String getBoard() {
        return this.board;
    }

    public final String getBootloader() {
        return this.bootloader;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    public final String getHardware() {
        return this.hardware;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getProduct() {
        return this.product;
    }

    public final String getTags() {
        return this.tags;
    }

    /**
     * Each put takes its key from a decoder and its value from the matching field. With org.json,
     * a null value removes the key instead of storing it, so a field that is null is simply absent
     * from the output.
     */
    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            Object[] objArr = new Object[1];
            // The numeric arguments come from platform calls on empty strings and zeros rather
            // than from literals. Here they set reverse, rotation, offset and length.
            decodeShifted(true, -TextUtils.lastIndexOf("", '0'), "", (ViewConfiguration.getPressedStateDuration() >> 16) + 270, View.combineMeasuredStates(0, 0) + 5, objArr);
            // If two decoders produced the same name, the later put would replace the earlier
            // value.
            jsonObject.put(((String) objArr[0]).intern(), this.board);
            Object[] objArr2 = new Object[1];
            decodeXor("", -1 - TextUtils.lastIndexOf("", '0', 0, 0), objArr2);
            jsonObject.put(((String) objArr2[0]).intern(), this.bootloader);
            Object[] objArr3 = new Object[1];
            decodeShifted(true, View.resolveSize(0, 0) + 2, "", 269 - Color.green(0), TextUtils.getOffsetBefore("", 0) + 5, objArr3);
            jsonObject.put(((String) objArr3[0]).intern(), this.brand);
            Object[] objArr4 = new Object[1];
            decodeShifted(true, TextUtils.lastIndexOf("", '0') + 5, "", 269 - TextUtils.indexOf("", '0', 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 6, objArr4);
            jsonObject.put(((String) objArr4[0]).intern(), this.device);
            Object[] objArr5 = new Object[1];
            // This is the only decodeShifted call with reverse false, so its result is shifted and
            // rotated but not reversed.
            decodeShifted(false, (android.os.Process.myPid() >> 22) + 1, "", 274 - (android.os.Process.myTid() >> 22), 10 - TextUtils.lastIndexOf("", '0', 0), objArr5);
            jsonObject.put(((String) objArr5[0]).intern(), this.fingerprint);
            Object[] objArr6 = new Object[1];
            decodeShifted(true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 2, "", TextUtils.getCapsMode("", 0, 0) + 271, 8 - (ViewConfiguration.getTapTimeout() >> 16), objArr6);
            jsonObject.put(((String) objArr6[0]).intern(), this.hardware);
            // The ternary reduces the float to its sign, -1, 0 or 1, which becomes the shift for
            // decodeXor.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] objArr7 = new Object[1];
            decodeXor("", complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1), objArr7);
            jsonObject.put(((String) objArr7[0]).intern(), this.manufacturer);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] objArr8 = new Object[1];
            decodeXor("", 1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), objArr8);
            jsonObject.put(((String) objArr8[0]).intern(), this.model);
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] objArr9 = new Object[1];
            decodeShifted(true, 5 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), "", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 275, TextUtils.lastIndexOf("", '0', 0, 0) + 8, objArr9);
            jsonObject.put(((String) objArr9[0]).intern(), this.product);
            Object[] objArr10 = new Object[1];
            decodeShifted(true, 3 - ExpandableListView.getPackedPositionGroup(0L), "", 273 - Color.red(0), Gravity.getAbsoluteGravity(0, 0) + 4, objArr10);
            jsonObject.put(((String) objArr10[0]).intern(), this.tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because the exception is swallowed above, this may return a JSON object with only some
        // of the keys.
        return jsonObject.toString();
    }

    // Decodes a key name: shifts each char, rotates the result and optionally reverses it.
    private static void decodeShifted(boolean reverse, int rotation, String encoded, int offset, int length, Object[] returnObjArray) {
        // The encoded string needs at least length chars. Otherwise the loop indexes past its end,
        // and a null string fails as soon as length is above zero.
        char[] encodedChars = encoded == null ? null : encoded.toCharArray();
        openFileOutput openfileoutput = new openFileOutput();
        char[] mResultHolder = new char[length];
        // The helper object's field serves as the loop index here and again in the reversal loop.
        openfileoutput.isNeedRetry = 0;
        while (openfileoutput.isNeedRetry < length) {
            openfileoutput.setY = encodedChars[openfileoutput.isNeedRetry];
            // Adding the offset and then subtracting the seed-derived int wraps modulo 65536
            // because of the char casts.
            mResultHolder[openfileoutput.isNeedRetry] = (char) (openfileoutput.setY + offset);
            mResultHolder[openfileoutput.isNeedRetry] = (char) (mResultHolder[openfileoutput.isNeedRetry] - (int) (shiftSeed ^ 0x855fcffe0e3e31b3L));
            openfileoutput.isNeedRetry++;
        }
        // This is a left rotation by rotation places. For example, with length 5 and rotation 2,
        // "abcde" becomes "cdeab", and reversing that then gives "baedc". A rotation greater than
        // length makes arraycopy throw, and a rotation of zero or less skips this step.
        if (rotation > 0) {
            openfileoutput.ResultCallback = rotation;
            char[] rotated = new char[length];
            System.arraycopy(mResultHolder, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, mResultHolder, length - openfileoutput.ResultCallback, openfileoutput.ResultCallback);
            System.arraycopy(rotated, openfileoutput.ResultCallback, mResultHolder, 0, length - openfileoutput.ResultCallback);
        }
        if (reverse) {
            char[] reversed = new char[length];
            openfileoutput.isNeedRetry = 0;
            while (openfileoutput.isNeedRetry < length) {
                reversed[openfileoutput.isNeedRetry] = mResultHolder[(length - openfileoutput.isNeedRetry) - 1];
                openfileoutput.isNeedRetry++;
            }
            mResultHolder = reversed;
        }
        returnObjArray[0] = new String(mResultHolder);
    }

    // Decodes a key name by XOR against its four-char header; the header is dropped from the result.
    private static void decodeXor(String encoded, int shift, Object[] returnObjArray) {
        // The decoding call receives the derived key, the characters and the shift. The loop below
        // then works on the array it returns.
        char[] encodedChars = encoded == null ? null : encoded.toCharArray();
        remove removeVar = new remove();
        char[] decoded = remove.bindIsolatedService(keySeed ^ 0xfd2d512a23d846b8L, encodedChars, shift);
        // Starting at 4 leaves the first four characters unchanged, so they act as a stable
        // repeating mask.
        removeVar.setY = 4;
        while (removeVar.setY < decoded.length) {
            removeVar.setX = removeVar.setY - 4;
            // For example, the char at index 6 is XORed with the char at index 2 and with 2 times
            // the derived key, then cut to 16 bits.
            decoded[removeVar.setY] = (char) (int) (decoded[removeVar.setY] ^ decoded[removeVar.setY % 4] ^ removeVar.setX * (keySeed ^ 0xfd2d512a23d846b8L));
            removeVar.setY++;
        }
        // An array shorter than four chars gives a negative count, which makes this constructor
        // throw.
        returnObjArray[0] = new String(decoded, 4, decoded.length - 4);
    }
}
