/*
 * Stand-in for JavaScript driving the app (no JavaScript engine runs here). It brings MainActivity
 * up under Robolectric, then plays a calls file, one call a line: Module.method and then its
 * arguments as a JSON array. Blank lines and lines starting with # are skipped. For each call it
 * prints the promise's outcome (or the constants, for Module.getConstants), every event the app
 * emitted and every activity it started. After each call two seconds pass on the app's clock, so
 * answers that take a round trip arrive before the next call.
 *
 * Usage: java -cp TEST_CLASSPATH jsbridge.CallsRunner CALLS_FILE
 */
package jsbridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.jaldeno.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallsRunner {
    private static final String CALLS_PROPERTY = "jsbridge.calls";

    public static void main(String[] args) {
        System.setProperty(CALLS_PROPERTY, args[0]);
        Result result = JUnitCore.runClasses(CallsRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty(CALLS_PROPERTY)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactContext context = activity.getCurrentReactContext();
        Application application = RuntimeEnvironment.getApplication();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            String arguments = space < 0 ? "" : line.substring(space + 1).trim();
            String moduleName = name.substring(0, name.indexOf('.'));
            String methodName = name.substring(name.indexOf('.') + 1);
            try {
                if (methodName.equals("getConstants")) {
                    System.out.println("constants: "
                            + ((ReactContextBaseJavaModule) context.getNativeModule(moduleName)).getConstants());
                } else {
                    JsBridge.Outcome outcome = JsBridge.call(context, moduleName, methodName, arguments);
                    if (outcome != null) {
                        System.out.println(outcome);
                    }
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            for (Object[] call : context.getJSModuleCalls()) {
                System.out.println("event: " + Arrays.toString(Arrays.copyOfRange(call, 1, call.length)));
            }
            context.getJSModuleCalls().clear();
            Intent started;
            while ((started = shadowOf(application).getNextStartedActivity()) != null) {
                System.out.println("activity: action=" + started.getAction() + " data=" + started.getData()
                        + " flags=0x" + Integer.toHexString(started.getFlags()));
            }
        }
    }
}
