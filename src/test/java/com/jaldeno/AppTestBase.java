package com.jaldeno;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import jsbridge.JsBridge;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as it starts on a device and calls its modules as JavaScript does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;
    protected ReactApplicationContext context;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = activity.getCurrentReactContext();
    }

    /** Calls "Module.method" with the arguments of a JSON array. */
    protected JsBridge.Outcome call(String moduleMethod, String jsonArguments) throws Exception {
        int dot = moduleMethod.indexOf('.');
        return JsBridge.call(context, moduleMethod.substring(0, dot), moduleMethod.substring(dot + 1), jsonArguments);
    }

    /** The maps of the events emitted under this name, oldest first. */
    protected List<JavaOnlyMap> events(String eventName) {
        List<JavaOnlyMap> found = new ArrayList<>();
        for (Object[] jsCall : context.getJSModuleCalls()) {
            if (jsCall[0].equals("emit") && jsCall[1].equals(eventName)) {
                found.add((JavaOnlyMap) jsCall[2]);
            }
        }
        return found;
    }
}
