/*
 * Tests the VelveTec utilities under Robolectric. It covers FileHelper's line and string files in
 * app storage, the byte-to-hex encoders, ICoreLogger's stream reading and quiet closing, and
 * DependenciesNotFoundException's platform checks at several SDK levels. Process CPU time is
 * shadowed with this JVM's real value. Some tests change SDK_INT through reflection, and
 * restoreSdk puts the saved level back after each test, because the field is static and shared.
 */
package com.velvetec.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VelveTecUtilTest.ShadowProcessWithCpuTime.class)
public class VelveTecUtilTest {
    /** Robolectric gives the process no CPU time (0); a device always has some, as this JVM does. */
    @Implements(Process.class)
    public static class ShadowProcessWithCpuTime extends ShadowProcess {
        @Implementation
        protected static long getElapsedCpuTime() {
            // getProcessCpuTime counts nanoseconds; dividing by one million gives the milliseconds
            // that getElapsedCpuTime returns.
            return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
                    .getProcessCpuTime() / 1_000_000;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the level Robolectric starts with. It is saved so that restoreSdk can undo the
     * reflection writes made by the SDK tests.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void writeLinesAppendsAndEveryReaderReadsThemBack() {
        // writeLines appends to an existing file, so the second call adds c after a and b. Every
        // reader then sees all three lines, and the string readers end each line with a newline.
        FileHelper.writeLines(context, "log", new String[] {"a", "b"});
        FileHelper.writeLines(context, "log", new String[] {"c"});

        assertArrayEquals(new String[] {"a", "b", "c"}, FileHelper.readLines(context, "log"));
        assertEquals(Arrays.asList("a", "b", "c"), FileHelper.readList(context, "log"));
        assertEquals("a\nb\nc\n", FileHelper.readString(context, "log"));
        assertEquals("a\nb\nc\n", FileHelper.readFile(context.getFileStreamPath("log").getPath()));
    }

    @Test
    public void writeStringOverwritesAsIs() {
        FileHelper.writeLines(context, "state", new String[] {"old"});

        // writeString replaces the whole file, old line included. readString gives the text back
        // line by line, so the CRLF comes back as one newline and a final newline is added.
        FileHelper.writeString(context, "state", "x\r\ny");

        assertEquals("x\ny\n", FileHelper.readString(context, "state"));
    }

    @Test
    public void replacementsRewriteEveryLine() {
        FileHelper.writeLines(context, "conf", new String[] {"pay=1", "key=pay", "other=2"});

        // replaceInLines replaces every occurrence on each line, in keys and values alike.
        // replaceLinesStartingWith swaps whole lines by prefix, so key=bill becomes key=9 while
        // the other lines stay.
        FileHelper.replaceInLines(context, "conf", "pay", "bill");
        assertEquals("bill=1\nkey=bill\nother=2\n", FileHelper.readString(context, "conf"));

        FileHelper.replaceLinesStartingWith(context, "conf", "key", "key=9");
        assertEquals(Arrays.asList("bill=1", "key=9", "other=2"), FileHelper.readList(context, "conf"));
    }

    @Test
    public void missingFilesReadEmptyAndDeleteRemoves() {
        // A deleted file reads as empty in every form and reports lastModified 0. deleteFile with
        // a null context does not throw.
        FileHelper.writeString(context, "gone", "x");
        assertTrue(FileHelper.fileExists(context, "gone"));
        assertTrue(FileHelper.lastModified(context, "gone") > 0);

        FileHelper.deleteFile(context, "gone");
        FileHelper.deleteFile(null, "gone");

        assertFalse(FileHelper.fileExists(context, "gone"));
        assertEquals(0, FileHelper.lastModified(context, "gone"));
        assertEquals(0, FileHelper.readLines(context, "gone").length);
        assertEquals(Collections.emptyList(), FileHelper.readList(context, "gone"));
        assertEquals("", FileHelper.readString(context, "gone"));
        assertEquals("", FileHelper.readFile(context.getFileStreamPath("gone").getPath()));
    }

    @Test
    public void hexEncoders() {
        // Bytes are printed unsigned, so 0xff gives FF, not a negative value. One encoder writes
        // uppercase pairs joined by colons, the other lowercase pairs with no separator, and an
        // empty array gives an empty string.
        byte[] bytes = {0x0a, (byte) 0xff, 0x00, 0x7f};

        assertEquals("0A:FF:00:7F", VelveTecClientBootBroadcastReceiver.bindIsolatedService(bytes));
        assertEquals("0aff007f", VelveTecClientBootBroadcastReceiver.isNeedRetry(bytes));
        assertEquals("", VelveTecClientBootBroadcastReceiver.bindIsolatedService(new byte[0]));
    }

    @Test
    public void streamsAreReadWholeInTheirCharset() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1000; i++) {
            text.append("line ").append(i).append('\n');
        }

        assertEquals(text.toString(), ICoreLogger.setX(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.US_ASCII))));
        // With a null charset, plain ASCII text still reads back. UTF-16 text, written with its
        // byte-order mark, reads back correctly when UTF-16 is named.
        assertEquals("plain", ICoreLogger.bindIsolatedService(
                new ByteArrayInputStream("plain\n".getBytes(StandardCharsets.US_ASCII)), null).readLine());
        assertEquals("\u00e9t\u00e9", ICoreLogger.bindIsolatedService(
                new ByteArrayInputStream("\u00e9t\u00e9".getBytes(StandardCharsets.UTF_16)), "UTF-16").readLine());
    }

    @Test
    public void resultCallbackClosesQuietly() {
        boolean[] closed = {false};
        // ResultCallback closes its argument, swallows an IOException thrown by close, and accepts
        // null.
        ICoreLogger.ResultCallback(() -> closed[0] = true);
        ICoreLogger.ResultCallback((Closeable) () -> {
            throw new IOException("already closed");
        });
        ICoreLogger.ResultCallback(null);

        assertTrue(closed[0]);
    }

    @Test
    public void platformChecksOnSdk35() {
        // Robolectric runs this test at level 35, where every check except Api$AnyClient is true.
        assertEquals(35, Build.VERSION.SDK_INT);
        assertTrue(DependenciesNotFoundException.setX());
        assertTrue(DependenciesNotFoundException.ResultCallback());
        assertTrue(DependenciesNotFoundException.bindIsolatedService());
        assertTrue(DependenciesNotFoundException.isNeedRetry());
        assertTrue(DependenciesNotFoundException.setY());
        assertTrue(DependenciesNotFoundException.setOnFocusChangeListener());
        assertTrue(DependenciesNotFoundException.setNavigationOnClickListener());
        assertTrue(DependenciesNotFoundException.getObbDir());
        assertFalse(DependenciesNotFoundException.Api$AnyClient());
        assertTrue(DependenciesNotFoundException.isMyIpServiceRunning());
        assertTrue(DependenciesNotFoundException.setLayoutAnimation());
        assertTrue(DependenciesNotFoundException.setOnDragListener());
        assertTrue(DependenciesNotFoundException.DependenciesNotFoundException());
        assertTrue(DependenciesNotFoundException.setAlwaysDrawnWithCacheEnabled());
        assertTrue(DependenciesNotFoundException.setOnLongClickListener());
        assertTrue(DependenciesNotFoundException.setTextAlignment());
        assertTrue(DependenciesNotFoundException.addTag());
    }

    @Test
    public void platformChecksFollowTheirSdkLevels() {
        // Lowering SDK_INT shows where the checks change. Three checks are false at 30.
        // setOnFocusChangeListener is still true at 30 but false at 28, as is setY.
        // setNavigationOnClickListener holds at 28 but is false at 25, as is getObbDir.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        assertFalse(DependenciesNotFoundException.bindIsolatedService());
        assertFalse(DependenciesNotFoundException.isNeedRetry());
        assertFalse(DependenciesNotFoundException.addTag());
        assertTrue(DependenciesNotFoundException.setOnFocusChangeListener());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertFalse(DependenciesNotFoundException.setY());
        assertFalse(DependenciesNotFoundException.setOnFocusChangeListener());
        assertTrue(DependenciesNotFoundException.setNavigationOnClickListener());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertFalse(DependenciesNotFoundException.setNavigationOnClickListener());
        assertFalse(DependenciesNotFoundException.getObbDir());
    }
}
